/*
 * Builds the Kazakh-language table of interface texts and a few settings by copying a
 * caller-supplied Properties into kz and then adding or overwriting keys, grouped by screen: tray
 * menu, buttons, main window, the reissue, new-profile and revocation wizards, dialogs, error
 * texts and notices. Three values, the tray tooltip, the browser label and the application name,
 * come from "kz."-prefixed keys of the input rather than from literals. initialize runs the
 * English, Russian and Kazakh builders in that order on the same input, so initializeKz runs last.
 * The three constants hold the matching language codes.
 */
package kz.dorrelio.essclia.aktest.ccm;

import java.util.Properties;

/**
 * Every member is static, so the class is used without instances. The unqualified names kz,
 * initializeEn and initializeRu are not declared here, so they resolve through the superclass
 * chain starting at BCCInitializerRu.
 */
public class BCCInitializer extends BCCInitializerRu {
    /**
     * ISO 639-1 language codes. The Kazakh code is "kk", while the table field and the input-key
     * prefix read below use "kz", so code that picks a table from one of these constants has to
     * map "kk" to kz itself.
     */
    public static final String LOCALE_KZ = "kk";
    /**
     * Russian, the code of the language whose builder is initializeRu.
     */
    public static final String LOCALE_RU = "ru";
    /**
     * English, the code of the language whose builder is initializeEn.
     */
    public static final String LOCALE_EN = "en";
    /**
     * Precondition: props must be non-null, because clone is called on it, and it must hold
     * kz.tray.tooltip, kz.label.browser and kz.app.name, because their values are passed to
     * setProperty, which rejects a null value with a NullPointerException. The input table itself
     * is never written, and each call rebuilds kz from scratch.
     */
    public static void initializeKz(Properties props) throws Exception {
        // The clone copies every entry of props into a new table, so any input key not overwritten
        // below stays in kz with its input value. Assigning the copy to kz discards whatever kz
        // held before this call. The cast is needed because clone is declared to return Object.
        kz = (Properties) props.clone();
        // Demo mode messages
        kz.setProperty("demo.revoke", "<html>Бағдарлама көрсету режимінде жұмыс жасап жатыр. <br/>Сертификаттарды кері қайтаруы орындалмайды.</html>");
        kz.setProperty("demo.reissue", "<html>Бағдарлама көрсету режимінде жұмыс жасап жатыр. <br/>Сертификаттарды қайта шығаруы орындалмайды.</html>");
        // Profile Manager
        kz.setProperty("profman.new", "Жаңа профильді құру...");
        // The trailing ellipsis is part of the stored value, as with profman.new above and
        // button.browse and button.edit below.
        kz.setProperty("profman.choose", "Басқа профильду таңдау...");
        // App ECS properties
        kz.setProperty("ecs.reg.port", "443");
        // Also stored as text and needing the same parsing; the code gives no unit for this value.
        kz.setProperty("ecs.reg.sotimeout", "20000");
        // Tray menu
        kz.setProperty("tray.start.ccm", "Сертификаттарды басқару");
        kz.setProperty("tray.stop.proxy", "Сеансты бітіру");
        kz.setProperty("tray.lang", "Тіл");
        // The key is spelled "tray.setings", as are the three keys under it, and lookups must use
        // that exact spelling. A differently spelled key finds nothing here and returns null
        // unless the input table happened to contain it.
        kz.setProperty("tray.setings", "Күйге келтіру");
        kz.setProperty("tray.setings.proxy", "Қосылысты күйге келтіру");
        kz.setProperty("tray.setings.apl", "Сенiмдi қолданбалар");
        // The word "Trace" is kept in Latin letters inside the Kazakh text.
        kz.setProperty("tray.setings.trace", "Trace ережесі жүргізу");
        kz.setProperty("tray.exit", "Шығу");
        // Button
        kz.setProperty("button.next", "Бұдан әрі >");
        kz.setProperty("button.back", "< Артқа");
        kz.setProperty("button.cancel", "Болдырмау");
        kz.setProperty("button.browse", "Шолу...");
        kz.setProperty("button.finish", "Дайын");
        kz.setProperty("button.start", "Қорғалынған ресурсқа кіру");
        kz.setProperty("button.view", "Қарау");
        kz.setProperty("button.ok", "Дұрыс");
        kz.setProperty("button.close", "Жабу");
        // Remove and add are paired texts with no link between them in the table; each is read
        // separately by its key.
        kz.setProperty("button.remove", "Жою");
        kz.setProperty("button.add", "Қосу");
        kz.setProperty("button.apply", "Қолдану");
        kz.setProperty("button.retry", "Қайтадан талпыну");
        // The three install texts share the button.install prefix and differ only by the last key
        // part, one per browser; unlike the other buttons they are not in Kazakh.
        kz.setProperty("button.install.ie", "Установить в Internet Explorer, Safari");
        kz.setProperty("button.install.firefox", "Установить в Firefox");
        kz.setProperty("button.install.opera", "Установить в Opera");
        // The proxy button text is identical to dialog.proxyconf further down but is a separate
        // key, so either can change alone.
        kz.setProperty("button.proxy", "Проксиді күйге келтіру");
        // Other
        kz.setProperty("button.edit", "Өзгерту...");
        kz.setProperty("button.yes", "Иә");
        kz.setProperty("button.no", "Жоқ");
        kz.setProperty("button.save", "Сақтау");
        // The four revocation reasons are separate keys. Properties is a hash table and keeps no
        // insertion order, so any list of reasons shown to the user gets its order from the code
        // that reads these keys, not from the order written here.
        kz.setProperty("revoke.reason.unknown", "Анықталмаған");
        kz.setProperty("revoke.reason.comprometation", "Кілттің атына кір келтіру");
        kz.setProperty("revoke.reason.changes", "Сертификат ауыстырылған");
        kz.setProperty("revoke.reason.stop", "Іс-әрекетті тоқтату");
        // A width template: the text put in place of {0} is wrapped in a div whose CSS width is
        // 220 pixels, which makes long values wrap at that width. The same key is written again
        // further down with identical text, so the later write leaves the value unchanged.
        kz.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        /**** MAIN ****/
        kz.setProperty("main.title", "  {0} - Сертификаттарды басқару");
        kz.setProperty("main.menu.file", "Файл");
        kz.setProperty("main.menu.action", "Сертификаттар");
        // Each menu text pairs the Kazakh word with the borrowed term in parentheses.
        kz.setProperty("main.menu.import", "Сырттан келтіру (Импорт)");
        // The import submenu keys end in a short browser tag and hold the browser names verbatim
        // rather than a translation.
        kz.setProperty("main.menu.import.ie", "Internet Explorer");
        kz.setProperty("main.menu.import.ff", "Mozilla FireFox");
        kz.setProperty("main.menu.import.opera", "Opera");
        kz.setProperty("main.menu.export", "Сыртқа шығару (Экспорт)");
        // Export is split by key type, one entry for GOST and one for RSA, mirroring the two
        // certificate titles main.gost.title and main.rsa.title.
        kz.setProperty("main.menu.export.gost", "ГОСТ-ты сыртқа шығару");
        kz.setProperty("main.menu.export.rsa", "RSA-ны сыртқа шығару");
        kz.setProperty("main.menu.exit", "Шығу");
        kz.setProperty("main.menu.profman", "Профильдердің менеджері");
        kz.setProperty("main.menu.addprof", "Профильді қосу");
        kz.setProperty("main.menu.profiles", "Профильдер");
        kz.setProperty("main.menu.chprof", "Профильді ауыстыру");
        kz.setProperty("main.menu.revoke", "Қайтару");
        kz.setProperty("main.menu.chpass", "Құпиясөзді ауыстыру");
        kz.setProperty("main.menu.reissue", "Қайта шығару");
        kz.setProperty("main.menu.show", "Сертификатты ашу");
        kz.setProperty("main.menu.updatecrls", "Мәртебесін тексеру");
        kz.setProperty("main.menu.cabinet", "Кабинетке кіру");
        kz.setProperty("main.menu.help", "Көмек");
        kz.setProperty("main.menu.docs", "Құжаттама");
        kz.setProperty("main.menu.about", "Бағдарлама туралы");
        kz.setProperty("main.username", "Профиль");
        kz.setProperty("main.profile", "Жол");
        kz.setProperty("main.subject", "Иесі");
        kz.setProperty("main.serial", "Сериялық нөмірі");
        kz.setProperty("main.expdate", "Дейін қолдануға болады");
        // The yes and no values of the state column repeat the texts of button.yes and button.no
        // but are separate keys, so a change to one pair does not affect the other.
        kz.setProperty("main.state", "Активті");
        kz.setProperty("main.state.ok", "Иә");
        kz.setProperty("main.state.notok", "Жоқ");
        // The same 220-pixel width template as the other strongwidth keys, kept under the main
        // prefix so the main window reads its own copy.
        kz.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        kz.setProperty("main.profile.title", "Профильдің деректері");
        kz.setProperty("main.rsa.title", "Бірдейлестіру сертификаты (RSA)");
        kz.setProperty("main.gost.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("main.profiles.chprof", "Профильді ауыстыру");
        /**** REISSUE ****/
        kz.setProperty("reissue.title", "Сертификаттарды қайта шығару шебері");
        // The escaped quotes become literal double quotes in the value, so the page quotes the
        // next-button label "Бұдан әрі" as written at button.next, without its arrow. The page
        // uses an h2 heading and a 20-pixel left margin, unlike the smaller page headers that
        // follow.
        kz.setProperty("reissue.startpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сізге сертификаттарды қайта шығару шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-на қайта шығаруға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        // Page headers share one layout: a div with a 7-pixel margin and a 9-pixel font, a bold
        // title, a line break, then one line of instructions.
        kz.setProperty("reissue.inputpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Тіркеу деректері</b><br/>Тіркеу деректерін толтырып, профильдің құпиясөзін көрсету қажет</div></html>");
        kz.setProperty("reissue.inputpanel.p1.title", "Тіркеу деректері");
        kz.setProperty("reissue.inputpanel.p2.title", "Профиль");
        kz.setProperty("reissue.inputpanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("reissue.inputpanel.label.pin", "ДСН (ПИН):");
        kz.setProperty("reissue.inputpanel.label.path", "Жол:");
        kz.setProperty("reissue.inputpanel.label.password", "Құпиясөз");
        // The recover page text asks the user to enter the registration data again so an
        // interrupted reissue can continue.
        kz.setProperty("reissue.recoverpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды қайта шығару операцияның жалғастыруы</b><br/>Жалғастыру үшін тіркеу деректерін қайтадан енгізу қажет.</div></html>");
        kz.setProperty("reissue.confirmdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО КО-да сертификаттарды алу процессін бастауға және оларды қауіпсіздік жүйесінде тіркеуге дайын</div></html>");
        kz.setProperty("reissue.confirmdatapanel.panel.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("reissue.confirmdatapanel.label.name", "Аты:");
        kz.setProperty("reissue.confirmdatapanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("reissue.confirmdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("reissue.confirmdatapanel.label.profile", "Профиль:");
        // The confirmation sentence is in the first person, a statement the user affirms before
        // the reissue starts.
        kz.setProperty("reissue.confirmdatapanel.label.valid", "Сертификаттарды қайта шығаруға ниетімді растаймын.");
        kz.setProperty("reissue.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        // The process header puts "please wait" on its own bold line after a <br/>; the
        // new-profile header below keeps it on the same line.
        kz.setProperty("reissue.processpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі</b><br/>Сертификаттарды алу және оларды қауіпсіздік жүйесінде тіркеу процессі жүріп жатыр.<br/><b>Күтуге өтінеміз.</b></div></html>");
        // The nine step labels from echo to ecs describe the process in sequence, but the hash
        // table keeps no order, so the order on screen comes from the code that reads them. The
        // same nine step names exist under nu.processpanel with their own texts.
        kz.setProperty("reissue.processpanel.label.echo", "Куәландырушы орталығынан қажетті деректерді алу");
        kz.setProperty("reissue.processpanel.label.keygen", "Кілттерді генерациялау");
        kz.setProperty("reissue.processpanel.label.req", "Сертификаттарға сұранысты қалыптастыру");
        kz.setProperty("reissue.processpanel.label.savestate", "Ағымды жағдайды сақтау");
        kz.setProperty("reissue.processpanel.label.order", "Куәландырушы орталығына тапсырысты құру");
        kz.setProperty("reissue.processpanel.label.reqpost", "Сертификаттарды алуға сұранысты жіберу");
        kz.setProperty("reissue.processpanel.label.reqgostget", "Қолтаңба үшін сертификатты алу");
        kz.setProperty("reissue.processpanel.label.reqrsaget", "Бірдейлестіру үшін сертификатты алу");
        kz.setProperty("reissue.processpanel.label.ecs", "Қауіпсіздік жүйесінде сертификаттарды тіркеу");
        // The failure page reuses the start page layout, an h2 heading and a 20-pixel left margin,
        // rather than the small header layout.
        kz.setProperty("reissue.failedpanel.headtext", "<html><div style='margin-left:20px;'><h2>Қателік</h2>Сертификаттарды қайта шығару операцияның орындалу уақытында қателік пайда болды. <br>Операцияны кейінірек қайталаңыз, немесе техникалық қолдау қызметіне қатынасып алыңыз</div></html>");
        kz.setProperty("reissue.successpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі аяқталған</b><br/>Қолтаңба және бірдейлестіру үшін сертификаттар куәландырушы орталықта алынған және қауіпсіздік жүйеде тіркелінген</div></html>");
        // The RSA and GOST titles repeat main.rsa.title and main.gost.title word for word but are
        // separate keys.
        kz.setProperty("reissue.successpanel.panel.rsa.title", "Бірдейлестіру сертификаты (RSA)");
        kz.setProperty("reissue.successpanel.panel.gost.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("reissue.successpanel.label.subject", "Аты:");
        kz.setProperty("reissue.successpanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("reissue.successpanel.label.path", "Кілт контейнері:");
        // The final page header is identical to nu.finalpanel.headtext; each wizard reads its own
        // key.
        kz.setProperty("reissue.finalpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Браузерлерге кілттерді сырттан келтіру</b><br/>RSA кілттік контейнерді браузерге сырттан келтіру үшін, сәйкес пернені басыңыз</div></html>");
        /**** END REISSUE ****/
        /**** NEW PROFILE ****/
        kz.setProperty("nu.title", "Профильді құру шебері");
        kz.setProperty("nu.startpanel.headtext", "<html><div align='left' style='margin-left:20px'><h2>Сізге профильді құру шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-нан алуға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        // The token start page has the same text as the regular start page; the separate key lets
        // the token variant change without touching the other.
        kz.setProperty("nu.token.startpanel.headtext", "<html><div align='left' style='margin-left:20px'><h2>Сізге профильді құру шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-нан алуға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        kz.setProperty("nu.regdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Тіркеу деректер</b><br/>Тіркеу деректерін толтыру және сертификаттың алғашқы жұмыстандыру файлын көрсету қажет</div></html>");
        kz.setProperty("nu.regdatapanel.p1.title", "Тіркеу деректер");
        kz.setProperty("nu.regdatapanel.p2.title", "Алғашқы жұмыстандыру қолтаңбасы үшін сертификат");
        kz.setProperty("nu.regdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("nu.regdatapanel.label.pin", "ДСН (ПИН):");
        kz.setProperty("nu.regdatapanel.label.container", "Кілт контейнері:");
        kz.setProperty("nu.regdatapanel.label.password", "Құпиясөз:");
        // The value states that the password and the PIN are the same; it sits under the page's
        // "other" group rather than with the field labels.
        kz.setProperty("nu.regdatapanel.other.pineqpass", "Құпиясөз және ДСН бір-біріне келеді");
        kz.setProperty("nu.profiledatapanel.headtext", "Профильді таңдау");
        kz.setProperty("nu.profiledatapanel.p1.title", "Профиль");
        kz.setProperty("nu.profiledatapanel.p2.title", "Жаңа құпиясөз");
        // The extra spaces before the value are outside the string and have no effect; only the
        // quoted html reaches the table.
        kz.setProperty("nu.profiledatapanel.p1.text",   "<html>Профильге алғашқы жұмыстандыру сертификаты және қауіпсіздік жүйесінде жұмыс істеу <br/>үшін жұмыс сертификаты көшіріледі</html>");
        kz.setProperty("nu.profiledatapanel.p2.text",   "<html>Осы құпиясөз профильдегі кілттерге қол жеткізу үшін қолданылады</html>");
        kz.setProperty("nu.profiledatapanel.label.path", "Жол:");
        kz.setProperty("nu.profiledatapanel.label.password", "Құпиясөз:");
        kz.setProperty("nu.profiledatapanel.label.confirm", "Растау:");
        kz.setProperty("nu.confirmdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО куәландырушы орталығынан сертификаттарды алу процессін бастауға және оларды қауіпсіздік жүйесінде тіркеуге дайын</div></html>");
        // Unlike the reissue confirm page, whose title names the GOST signature certificate, this
        // title names the certificate used for the initial signature.
        kz.setProperty("nu.confirmdatapanel.panel.title", "Алғашқы жұмыстандыру қолтаңбасы (ГОСТ) үшін сертификат");
        kz.setProperty("nu.confirmdatapanel.label.name", "Аты:");
        kz.setProperty("nu.confirmdatapanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("nu.confirmdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("nu.confirmdatapanel.label.profile", "Профиль:");
        kz.setProperty("nu.confirmdatapanel.label.valid", "Мен енгізілген деректердің дұрыстығын растаймын.");
        // Second write of this key with the same text as the first; setProperty replaces the
        // earlier value, so the result is unchanged.
        kz.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        // Same step labels as the reissue process page, apart from a one-letter difference in
        // reqgostget, stored under separate keys.
        kz.setProperty("nu.processpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі</b><br/>Сертификаттарды алу және оларды қауіпсіздік жүйесінде тіркеу процессі жүріп жатыр. <b>Күтуге өтінеміз</b>.</div></html>");
        kz.setProperty("nu.processpanel.label.echo", "Куәландырушы орталығынан қажетті деректерді алу");
        kz.setProperty("nu.processpanel.label.keygen", "Кілттерді генерациялау");
        kz.setProperty("nu.processpanel.label.req", "Сертификаттарға сұранысты қалыптастыру");
        kz.setProperty("nu.processpanel.label.savestate", "Ағымды жағдайды сақтау");
        kz.setProperty("nu.processpanel.label.order", "Куәландырушы орталығына тапсырысты құру");
        kz.setProperty("nu.processpanel.label.reqpost", "Сертификаттарды алуға сұранысты жіберу");
        kz.setProperty("nu.processpanel.label.reqgostget", "Қолтаңба үшін сертификатты алуи");
        kz.setProperty("nu.processpanel.label.reqrsaget", "Бірдейлестіру үшін сертификатты алу");
        kz.setProperty("nu.processpanel.label.ecs", "Қауіпсіздік жүйесінде сертификаттарды тіркеу");
        kz.setProperty("nu.recoverpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу операцияның жалғастыруы</b><br/>Жалғастыру үшін тіркеу деректерін енгізу қажет.</div></html>");
        kz.setProperty("nu.failedpanel.headtext", "<html><div style='margin-left:20px;'><h2>Қателік</h2>Сертикаттарды алу операцияның орындалу уақытында қателік пайда болды. <br>Операцияны кейінірек қайталаңыз, немесе техникалық қолдау қызметіне қатынасып алыңыз</div></html>");
        kz.setProperty("nu.successpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі аяқталған</b><br/>Қолтаңба және бірдейлестіру үшін сертификаттар куәландырушы орталықта алынған және қауіпсіздік жүйесінде тіркелінген</div></html>");
        kz.setProperty("nu.successpanel.panel.rsa.title", "Бірдейлестіру сертификаты (RSA)");
        kz.setProperty("nu.successpanel.panel.gost.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("nu.successpanel.label.subject", "Аты:");
        kz.setProperty("nu.successpanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("nu.successpanel.label.path", "Кілт контейнері:");
        kz.setProperty("nu.finalpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Браузерлерге кілттерді сырттан келтіру</b><br/>RSA кілттік контейнерді браузерге сырттан келтіру үшін, сәйкес пернені басыңыз</div></html>");
        /**** END NEW PROFILE ****/
        /** USERNAME AND PIN DIALOG ***/
        kz.setProperty("dialog.usernamepin.title", "Тіркеу деректерін қайтадан енгізу");
        kz.setProperty("dialog.usernamepin.text1", "Қауіпсіздік жүйесінде тіркелу үшін пайдаланушының ");
        kz.setProperty("dialog.usernamepin.text2", "атын және ДСН-н енгізіңіз");
        /** END USERNAME AND PIN DIALOG ***/
        /** Profile Manager dialog ***/
        kz.setProperty("dialog.profilemanager.title", "Профильдерді басқару");
        kz.setProperty("dialog.profilemanager.currentprofile", "Ағымды профиль");
        kz.setProperty("dialog.profilemanager.profiles", "Профильдердің тізімі");
        // The descriptive line says the list shows every profile registered in the program.
        kz.setProperty("dialog.profilemanager.profiles.descr", "Бағдарламада тіркелген барлық профильдердің тізімі.");
        /** END Profile Manager dialog ***/
        /** Change Password dialog ***/
        kz.setProperty("dialog.changepassword.title", "Құпиясөзді ауыстыру");
        kz.setProperty("dialog.changepassword.old", "Ескі құпиясөз:");
        kz.setProperty("dialog.changepassword.new", "Жаңа құпиясөз:");
        kz.setProperty("dialog.changepassword.confirm", "Растау:");
        // The {0} slot sits inside <b>, so the substituted value appears bold within the html
        // text.
        kz.setProperty("dialog.changepassword.text", "<html>Профильдің құпиясөзін ауыстыру <b>{0}</b></html>");
        /** Password dialog ***/
        kz.setProperty("dialog.password.title", "Профильдің құпиясөзі: {0}");
        /** Revocation Center ***/
        kz.setProperty("revc.title", "Сертификаттарды кері шақыру шебері");
        kz.setProperty("revc.startpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сізге сертификаттарды кері шақыру шебері сәлем береді</h2><br/>Бұл шебер сізге ҚБЕО КО-нан сертификаттарды (тіркеу куәліктерді) кері шақыруға көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        kz.setProperty("revc.datapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Кері шақырудің себебі</b><br/>Мұнда сізге сертификаттарды кері шақырудың себебін және ағымды профильдің құпиясөзін көрсету қажет.</div></html>");
        kz.setProperty("revc.datapanel.panel.title", "Сертификаттың деректері");
        // The reason label heads the choice among the four revoke.reason texts defined near the
        // top.
        kz.setProperty("revc.datapanel.label.reason", "Кері шақырудің себебі:");
        kz.setProperty("revc.datapanel.label.subject", "Аты:");
        // GOST and RSA serial numbers have separate labels because the page lists both
        // certificates of the profile.
        kz.setProperty("revc.datapanel.label.gostsn", "ГОСТ сериялық нөмірі:");
        kz.setProperty("revc.datapanel.label.rsasn", "RSA сериялық нөмірі:");
        kz.setProperty("revc.datapanel.password", "Профильдің құпиясөзі:");
        kz.setProperty("revc.datapanel.password.title", "Профильдің құпиясөзі");
        // The same 220-pixel width template again, under the revocation data page.
        kz.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        kz.setProperty("revc.confirmpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО КО-да сертификаттарды кері шақыру процессін бастауға дайын.</div></html>");
        kz.setProperty("revc.confirmpanel.valid", "Сертификаттарды кері шақыруға ниетімді растаймын.");
        kz.setProperty("revc.failedpanel.headtext", "<html><div style='margin-left:20px;'><h2>Қателік</h2>Сертификаттарды кері шақыру операцияның орындалу уақытында қателік пайда болды. <br>Операцияны кейінірек қайталаңыз, немесе техникалық қолдау қызметіне қатынасып алыңыз</div></html>");
        // The success page uses the h2 layout like the start and failure pages, with a plain <br>
        // instead of <br/>.
        kz.setProperty("revc.successpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сертификаттарды кері шақыруы сәтті аяқталған</h2><br>Сіздің сертификаттарыңыз сәтті кері шақырылған</div></html>");
        kz.setProperty("revc.recoverpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Кері шақыру операцияның жалғастыруы</b><br/>Жалғастыру үшін тіркеу деректерін енгізу қажет.</div></html>");
        kz.setProperty("revc.processpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды кері шақырудың процессі</b><br/>Сертификаттарды кері қайтару және  оларды қауіпсіздік жүйесінде бұғаттау процессі жүріп жатыр.<br/>Күтуге өтінеміз.</div></html>");
        // Five step labels for the revocation process; as with the other wizards, the table does
        // not record their order.
        kz.setProperty("revc.processpanel.label.check", "Куәландырушы орталығынан қажетті деректерді алу");
        kz.setProperty("revc.processpanel.label.genreqs", "Сертификаттарды кері шақыруға сұранысын қалыптастыру");
        kz.setProperty("revc.processpanel.label.revrsa", "RSA сертификатын кері шақыру");
        kz.setProperty("revc.processpanel.label.revgost", "ГОСТ сертификатын кері шақыру");
        kz.setProperty("revc.processpanel.label.block", "Қауіпсіздік жүйесінде сертификаттарды бұғаттау");
        /**** REGEXPS ****/
        kz.setProperty("filter.username", "([^а-яА-Я]+){3,}");
        /**** ERROR ****/
        kz.setProperty("error.title", "Қателік");
        kz.setProperty("error.general", "Жүйелік қателік");
        // The error.step keys broadly follow the process steps above, with separate GOST and RSA
        // variants for key generation, request generation and certificate download.
        kz.setProperty("error.step.connection", "Байланыс орнатылмайды.");
        kz.setProperty("error.step.init", "Қажетті деректер алу кезіндегі  қателік");
        kz.setProperty("error.step.initrestore", "Шатасудан кейін операцияны қалпына келтіру кезіндегі қателік");
        kz.setProperty("error.step.genkeys.gost", "ГОСТ кілттерді генерацияланған кезіндегі қателік");
        kz.setProperty("error.step.genkeys.rsa", "RSA кілттерді генерацияланған кезіндегі қателік");
        kz.setProperty("error.step.genreqs", "Кілттерді генерацияланған кезіндегі қателік");
        kz.setProperty("error.step.genreqs.gost", "ГОСТ сертификатқа сұранысын генерацияланған кезіндегі қателік");
        kz.setProperty("error.step.genreqs.rsa", "RSA сертификатқа сұранысын генерацияланған кезіндегі қателік");
        kz.setProperty("error.step.savestate", "Жағдайды сақтау кезіндегі қателік");
        kz.setProperty("error.step.createorder", "Тапсырысты құру кезіндегі қателік");
        kz.setProperty("error.step.post", "Сертификаттарға сұрынысты жіберу кезіндегі қателік");
        kz.setProperty("error.step.get.gost", "ГОСТ сертификатын алу кезіндегі қателік");
        kz.setProperty("error.step.get.rsa", "RSA сертификатын алу кезіндегі қателік");
        kz.setProperty("error.step.savecerts", "Сертификаттарды сақтау кезіндегі қателік");
        kz.setProperty("error.step.regcerts", "Қауіпсіздік жүйесінде сертификаттарды тіркеу кезіндегі қателік");
        kz.setProperty("error.step.setpin", "Қауіпсіздік жүйесінде ДСН-ін орнату кезіндегі қателік");
        kz.setProperty("error.step.import", "Сертификаттарды сырттан келтіру кезіндегі қателік");
        kz.setProperty("error.step.final", "Профильді қосу кезіндегі қателік");
        // The {0} slot follows the colon at the end of the text.
        kz.setProperty("error.step.chpass", "Үшін құпиясөзді ауыстыру кезіндегі қателік: {0}");
        // Each error.nce and error.ce value carries its error number inside the text after
        // "Қателік:"; the number is not derived from the key, so changing a code means editing the
        // value.
        kz.setProperty("error.nce.emptyform", "Қателік: 02001001. Нысан толтырылмаған");
        kz.setProperty("error.nce.invalidconfirm", "Қателік: 02001002. Растау дұрыс емес");
        kz.setProperty("error.nce.filter.username", "Қателік: 02001003. Пайдаланушының атының құрамында орыс әріптер болмау және кемінде екі символ болу қажет");
        kz.setProperty("error.nce.filter.password", "Қателік: 02001004. Құпиясөздің құрамында орыс әріптер болмау, кемінде бес символ және латын әріптер болу қажет");
        kz.setProperty("error.nce.filter.pin", "Қателік: 02001005. ДСН-ң құрамында орыс әріптер болмау және кемінде екі символ болу қажет");
        kz.setProperty("error.nce.browsernotfound.ie", "Қателік: 02001006. Internet Explorer табылмаған");
        kz.setProperty("error.nce.browsernotfound.opera", "Қателік: 02001007. Opera табылмаған");
        kz.setProperty("error.nce.deletedefaultprofile", "Қателік: 02001008. Профильді үнсіз келісім бойынша жоюға болмайды");
        // Same text and {0} slot as error.ce.profileexists further down, apart from the number,
        // under a different family.
        kz.setProperty("error.nce.profileexists", "Қателік: 02001009. Мұндай атымен профиль бар {0}");
        kz.setProperty("error.nce.invalidpassword", "Қателік: 02001010. Құпиясөз дұрыс емес");
        kz.setProperty("error.nce.invalidport", "Қателік: 02001011. Порт үшiн жарамсыз мән. Порттың нөмiрi 0 және 65536  аралығында болу қажет");
        // The number sequence in the error.nce texts goes from 02001012 to 02001014; the texts are
        // looked up by key, not by number.
        kz.setProperty("error.nce.notcomplop", "Қателік: 02001012. Аяқталмаған операция, профильдегі барлық операцияларды бітіру қажет");
        kz.setProperty("error.nce.progstarted", "Қателік: 02001014. Бағдарлама іске қосылған");
        kz.setProperty("error.nce.tokenprof", "Қателік: 02001015. Бұл операция токенде орналасқан профиль үшін қолжетімді емес");
        kz.setProperty("error.nce.tokennotfound", "Қателік: 02001016. Токен табылмаған");
        kz.setProperty("error.nce.equalpassword", "Қателік: 02001017. Жаңа құпиясөз ескі құпиясөзден өзгеше болу керек");
        kz.setProperty("error.nce.needgost", "Қателік: 02001018. Қолтаңба үшін сертификат және кілт қоймасы керек");
        kz.setProperty("error.nce.needrsa", "Қателік: 02001019. Бірдейлестіру сертификаты және кілт қоймасы керек");
        kz.setProperty("error.nce.gwpasspolitic", "Қателік: 02001020. Құпиясөз саясатқа сәйкес келмейді: {0}");
        // The error.ce numbers have seven digits, while the error.nce numbers have eight; both are
        // plain text in the values.
        kz.setProperty("error.ce.badfileaddress", "Қателік: 0200001. Файлдың адресі дұрыс емес");
        kz.setProperty("error.ce.containerexists", "Қателік: 0200002. Құрылған контейнер бар");
        kz.setProperty("error.ce.invalidpassword", "Қателік: 0200003. Құпиясөз немесе профиль дұрыс емес");
        // The key is spelled "notainernotexists" and must be used exactly as written.
        kz.setProperty("error.ce.notainernotexists", "Қателік: 0200004. Контейнер табылмаған");
        kz.setProperty("error.ce.certnotset", "Қателік: 0200005. Контейнерде сертификат жоқ");
        // The key is spelled "aliastoomutch" and must be used exactly as written.
        kz.setProperty("error.ce.aliastoomutch", "Қателік: 0200006. Контейнерде өте көп обьеткілер орналасқан");
        kz.setProperty("error.ce.emptycontainer", "Қателік: 0200007. Контейнерде обьектілер жоқ");
        kz.setProperty("error.ce.profilenotempty", "Қателік: 0200008. Таңдалған папкада профиль бар");
        kz.setProperty("error.ce.cantdeletefile", "Қателік: 0200009. Файлдар жойылған жоқ: {0}");
        kz.setProperty("error.ce.connectionkcmr", "Қателік: 0200010. КО-мен байланыс орнатылған жоқ");
        kz.setProperty("error.ce.connectionecs", "Қателік: 0200011. Қауіпсіздік сервермен байланыс отрнатылған жоқ");
        kz.setProperty("error.ce.kcmkerror", "Қателік: 0200012. ҚБЕО сервистің қателігі: {0}");
        // Several service texts take one {0} slot, here placed after the word for status.
        kz.setProperty("error.ce.kcmr.pkcs7", "Қателік: 0200013. ҚБЕО сервистің қателігі: pkcs7 жауабы бос, мәртебесі: {0}");
        kz.setProperty("error.ce.kcmr.unknown", "Қателік: 0200014. . ҚБЕО сервистің қателігі: қателік берілмеген");
        kz.setProperty("error.ce.kcmr.certnotsetinresp", "Қателік: 0200015. ҚБЕО сервистің қателігі: жауапта сертификаттар берілмеген, мәртебесі: {0}");
        kz.setProperty("error.ce.savecertreqstruct", "Қателік: 0200016. Сертификаттардың сұраныс құрылымы сақталынбаған");
        kz.setProperty("error.ce.loadcertreqstruct", "Қателік: 0200017. Сертификаттардың сұраныс құрылымы жүктелген жоқ");
        kz.setProperty("error.ce.notariff", "Қателік: 0200018. ҚБЕО-та тариф немесе тапсырыс табылмаған");
        kz.setProperty("error.ce.runprocess", "Қателік: 0200019. Процесс іске қосылмаған: {0}");
        kz.setProperty("error.ce.getprofiles", "Қателік: 0200020. Профильдердің тізімі алынған жоқ");
        kz.setProperty("error.ce.saveprofiles", "Қателік: 0200021. Профильдердің тізімі сақталынбаған");
        kz.setProperty("error.ce.profileempty", "Қателік: 0200022. Бұл папканың файлдары профильдің файлдарына сәйкес келмейді");
        kz.setProperty("error.ce.loadcrls", "Қателік: 0200023. CRL алынбаған {0}");
        kz.setProperty("error.ce.downloadcrls", "Қателік: 0200024. CRL жүктелінбеген");
        kz.setProperty("error.ce.cantrenamefile", "Қателік: 0200025. Файлдың аты өзгертілмеген: {0}");
        kz.setProperty("error.ce.profilenotfound", "Қателік: 0200026. Профиль табылмаған: {0}");
        kz.setProperty("error.ce.cantparsepkcs10", "Қателік: 0200027. PKCS10 алынбаған");
        kz.setProperty("error.ce.certificate", "Қателік: 0200028. Сертификат алынбаған {0}");
        kz.setProperty("error.ce.filenotfound", "Қателік: 0200029. Файл табылмаған: {0}");
        kz.setProperty("error.ce.tariffnotfound", "Қателік: 0200030. Тариф табылмаған: {0}");
        kz.setProperty("error.ce.banknotfound", "Қателік: 0200031. Банк табылмаған");
        kz.setProperty("error.ce.banktoomatch", "Қателік: 0200032. Бірнеше банктар табылған");
        kz.setProperty("error.ce.requeststoomatch", "Қателік: 0200033. Сертификатқа бірден көп ашық сұраныстар табылған");
        kz.setProperty("error.ce.profileexists", "Қателік: 0200034. Мұндай атымен профиль бар {0}");
        kz.setProperty("error.ce.copyfile", "Қателік: 0200035. Файл көшіріп алынбаған: {0}");
        kz.setProperty("error.ce.backupexists", "Қателік: 0200036. Резервтік файл бар: {0}");
        kz.setProperty("error.ce.cantwritefile", "Қателік: 0200037. Файл жазылған жоқ: {0}");
        kz.setProperty("error.ce.cantreadfile", "Қателік: 0200038. Файл оқылған жоқ: {0}");
        kz.setProperty("error.ce.integritycheck", "Қателік: 0200039. Тұтастықты тексеру кезіндегі қателік: {0}");
        kz.setProperty("error.ce.invalidcontpass", "Қателік: 0200040. Кілт контейнері немесе құпиясөз дұрыс емес: {0}");
        kz.setProperty("error.ce.invalidsignature", "Қателік: 0200041. Қолтаңба дұрыс емес {0}");
        kz.setProperty("error.ce.badpin", "Қателік: 0200042. Құпиясөз токеннің саясатына сәйкес келмейді");
        kz.setProperty("error.ce.toomuchslots", "Қателік: 0200043. Өте көп токендер кірістірілген, тек қана бір токенді қалдырыңыз");
        kz.setProperty("error.ce.noslots", "Қателік: 0200044. Токендер табылмаған");
        kz.setProperty("error.ce.badargs", "Қателік: 0200045. Аргументтердің мәні дұрыс емес");
        kz.setProperty("error.ce.loadprox", "Қателік: 0200046. Қосымша күйге келтірулер жүктелінбеген");
        kz.setProperty("error.ce.resourceconnect", "Қателік: 0200047. Ресурсқа қосылыс орнатылмаған");
        kz.setProperty("error.ce.invrespcodeecs", "Қателік: 0200048. AKESS жауаптың коды дұрыс емес {0}");
        kz.setProperty("error.ce.ecsheadersneed", "Қателік: 0200049. AKESS бастамалары табылмаған");
        kz.setProperty("error.ce.tokenwrite", "Қателік: 0200050. Сіздің токеніңіз БҚ-мен жұмыс істеуге дайын емес");
        kz.setProperty("error.ce.gwpass", "Қателік: 0200051. Бірдейлестірудің құпиясөзі немесе пайдаланушының ID дұрыс емес");
        kz.setProperty("error.ce.chgwpass", "Қателік: 0200052. Бірдейлестірудің құпиясөзін ауыстыру керек");
        // Generic module error prefix: a {0} slot followed by a colon and a space, so the value
        // ends with ": ".
        kz.setProperty("error.ce.module", "Қателік: {0}: ");
        // Module errors are keyed by a numeric suffix. A code with no entry here returns whatever
        // the input table held for that key, because kz starts as a copy of it, and null
        // otherwise.
        kz.setProperty("error.ce.module.00100001", "Анонимді қол жеткізу рұқсат етілмеген");
        kz.setProperty("error.ce.module.00100002", "Осы IP-адрестен қол жеткізу рұқсат етілмеген");
        kz.setProperty("error.ce.module.00100003", "Осы пайдаланушы жүйеде авторландырылған");
        kz.setProperty("error.ce.module.00100004", "Доменнің аты белгісіз");
        kz.setProperty("error.ce.module.00100005", "Сертификаттармен жұмыс істеу кезіндегі қателік");
        kz.setProperty("error.ce.module.00100006", "Сертификат бұғатталған");
        kz.setProperty("error.ce.module.00100007", "Сертификаттың қолдану мерзімі аяқталған");
        kz.setProperty("error.ce.module.00100008", "Сертификаттың қолдану мерзімі әлі басталмаған");
        kz.setProperty("error.ce.module.00100009", "Сертификат кері шақырылған");
        kz.setProperty("error.ce.module.00100010", "Қауіпсіздік сервердің жүйелік қателігі");
        // Same text as the entry two lines up, under a different code.
        kz.setProperty("error.ce.module.00100011", "Сертификат кері шақырылған");
        kz.setProperty("error.ce.module.00100012", "Ресурспен қосылыс орнатылған жоқ");
        kz.setProperty("error.ce.module.00100013", "Ресурқа қол жеткізуге құқығы жоқ");
        kz.setProperty("error.ce.module.00100014", "Пайдаланушының есептік жазбасы бұғатталған");
        kz.setProperty("error.ce.module.00100015", "Бірдейлестірудің деректері пайдаланушының деректеріне сәкес келмейді");
        kz.setProperty("error.ce.module.00017003", "Тіркеу процессінде қажетті параметрлер тасымалданбаған");
        // Three consecutive codes share one text about a wrong PIN or user ID.
        kz.setProperty("error.ce.module.00017004", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017005", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017006", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017009", "Қолтаңба дұрыс емес");
        kz.setProperty("error.ce.module.00017015", "ДСН-коды келтірілген саясатқа сәйкес келмейді");
        kz.setProperty("error.ce.module.00017016", "Пайдаланушы бұғатта");
        kz.setProperty("error.ce.module.00017017", "Құпиясөз келтірілген саясатқа сәйкес келмейді: {0}");
        // Nine codes in the 00027 and 00037 groups share one text about a system error of the
        // security server.
        kz.setProperty("error.ce.module.00027001", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027002", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027003", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027004", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027005", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027006", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027007", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00037001", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00037002", "Қауіпсіздік сервердің жүйелік қателігі");
        // The 00047 group has eleven codes, each with its own text.
        kz.setProperty("error.ce.module.00047001", "Қолтаңба үшін сертификаттың мерзімі сәйкесті емес");
        kz.setProperty("error.ce.module.00047002", "Бірдейлестіру сертификаттың мерзімі сәйкесті емес");
        kz.setProperty("error.ce.module.00047003", "Шлюз арқылы бірдейлестіру жоқ");
        kz.setProperty("error.ce.module.00047004", "Сұраныс үлгісі дұрыс емес");
        kz.setProperty("error.ce.module.00047005", "PIN арқылы бірдейлестіру жоқ");
        kz.setProperty("error.ce.module.00047006", "Сұраныс ескертілген");
        kz.setProperty("error.ce.module.00047007", "Құпиясөздің растауы дұрыс емес");
        kz.setProperty("error.ce.module.00047008", "Пайдаланушы anonymus болу қажет");
        kz.setProperty("error.ce.module.00047009", "ДСН-ң растауы дұрыс емес");
        kz.setProperty("error.ce.module.00047010", "Құпиясөз дұрыс емес");
        kz.setProperty("error.ce.module.00047011", "IP-адрестің мәні дұрыс емес");
        /**** MESSAGES ****/
        kz.setProperty("message.title", "Хабарлама");
        kz.setProperty("message.lang", "Бағдарлама келесі рет іске қосылғанда, өзгертулер күшіне енеді");
        // The guillemet-quoted button name matches the button.ok value "Дұрыс", so a change to
        // that label should be mirrored here.
        kz.setProperty("message.initprng", "<html><b>Назар аударыңыз: </b>Қазір кілттердің генераторы үшін кездейсоқтың тізбегі жүзеге асырылады.<br/> «Дұрыс» пернені басып, келесі терезеде индикатор 100%-ға жету кезіне дейін, пернетақтада <br/>кездейсоқ әдіспен пернелерді басыңыз</html>");
        kz.setProperty("message.alreadyrevoked", "ГОСТ сертификатың қолданысы тоқтатылған");
        kz.setProperty("message.crls.downloaded", "Мәртебелер сәтті жаңартылған");
        kz.setProperty("message.password.changed", "Құпиясөз сәтті өзгертілген");
        kz.setProperty("message.inprogress", "Операция қол жеткізілімді емес, себебі бағдарламада аяқталмаған іс-әрекеттер бар");
        // The notice tells the user to wait for order confirmation and then restart the program to
        // continue registration.
        kz.setProperty("message.gotopay", "Тапсырыс құрылған. Енді тапсырыстың растауын күту керек, осыдан кейін бағдарламаны қайтадан іске қосып, сертификаттарды тіркеу процедурасын жалғастыру керек");
        kz.setProperty("message.revreqnotconf", "Кері қайтару тапсырысы құрылған, енді менеджерге звондау керек");
        kz.setProperty("message.rejected", "ҚБЕО-ң КО – на сіз жасалынған,  сертификаттарды шығару сұранысыңыз қабылданған жоқ");
        kz.setProperty("message.rejected.revoke", "ҚБЕО-ң КО – на сіз жасалынған,  сертификаттарды кері қайтару сұранысыңыз қабылданған жоқ");
        kz.setProperty("message.export.success", "Кілттер сәтті сыртқа шығарылған");
        kz.setProperty("message.generate.success", "Профиль сәтті генерацияланған");
        // A fixed title literal, unlike app.name below, which comes from the input table.
        kz.setProperty("message.signconfirm.title", "Ak Kamal e-Security Android Client");
        kz.setProperty("message.signconfirm", "Деректерге қол қою керек пе?");
        kz.setProperty("message.exportcert.success", "Сертификаттар сәтті сыртқа шағырылған");
        kz.setProperty("message.createprof.confirm", "Осы токенде профиль табылмаған, құру керек пе?");
        kz.setProperty("message.createprof.error", "Сіздің токеніңіз бағдарламалық қамтамамен жұмыс істеуге дайын емес");
        kz.setProperty("message.getprof.changepass", "Осы профиль үшін құпиясөзді ауыстыру мүмкін емес");
        kz.setProperty("message.file.exists", "Мұндай атымен файл бар, алмастыру керек пе?");
        kz.setProperty("message.file.notdel", "Профильдің файлдары жойылған жоқ");
        // The new and update texts each take one {0} slot after a colon.
        kz.setProperty("message.apl.new", "Жаңа: {0}");
        kz.setProperty("message.apl.upd", "Жаңарту: {0}");
        // Both confirmation texts are html and break the question onto a second line with <br/>.
        kz.setProperty("message.confirm.reissue", "<html>Сіз сертификатты қайта шағарайын деп жатырсыз. Сертификатты қайта шағаруы <br/> ақылы болу мүмкін,  жалғастыру керек пе?</html>");
        kz.setProperty("message.confirm.revoke", "<html>Сіз сертификатты қайтарайын деп жатырсыз. Осы процесс аяқталғанда,  <br/>сертификаттың қолдануы мүмкін емес болады, жалғастыру керек пе?</html>");
        kz.setProperty("message.continue.reissue", "Қайта шығару операциясы аяқталмаған, жалғастыру керек пе?");
        // Uses three slots: {0} three times, {1} once and {2} twice, so whatever fills them must
        // supply at least three values.
        kz.setProperty("message.armor.newapp", "<html>«{1}»<br/>адресте орнатылған {0} бағдарламалық қамтамасы «{2}» <br/>жүйсіне қосылуды орнатылып жатыр. <br/><br/><b>{0}–ға «{2}» жүйесіне қосылуға рұқсат беру? <br/></b>{0} сенімді қолданбалар тізіміне енгізіліді.</html>");
        // Same three slots: {0} three times, {1} once and {2} once, with bold html around the two
        // possible causes of the change.
        kz.setProperty("message.armor.update", "<html>«{1}»<br/>адресте орнатылған {0} сенімді қолданбасы өзгертілген.<br/>Бұл <b>вирустық әсердің</b> немесе <b>қолданбаны жаңартылудың</b> нәтижесі.<br/><br/><b>{0}–ға «{2}» жүйесіне қосылуға рұқсат беру?</b><br/>{0} сенімді қолданбалар тізімінде жаңартылады.</html>");
        kz.setProperty("message.armor.header", "Назар аударыңыз");
        // The value is taken from the input under its "kz."-prefixed key and stored unprefixed. If
        // the input lacks the key, getProperty returns null and setProperty throws a
        // NullPointerException, leaving kz only partly filled. The prefixed key stays in kz as
        // well, since the clone copied it.
        kz.setProperty("tray.tooltip", props.getProperty("kz.tray.tooltip"));
        // Same copying rule as the line above: the input must contain kz.label.browser.
        kz.setProperty("label.browser", props.getProperty("kz.label.browser"));
        // Same rule: the input must contain kz.app.name, which becomes app.name.
        kz.setProperty("app.name", props.getProperty("kz.app.name"));
        kz.setProperty("dialog.newpass", "Жаңа құпиясөз");
        kz.setProperty("dialog.confirm", "Растау");
        // Html warning with a bold lead word, telling the user that old key stores will be
        // deleted.
        kz.setProperty("dialog.delkswarn", "<html><b>Назар аударыңыз:</b> Ескі кілт қоймалары жойылады</html>");
        kz.setProperty("dialog.details", "Нақтылау");
        kz.setProperty("dialog.copytobuff", "Буферге көшіріп алу");
        // Written again near the end of the method with the same text; the later write keeps the
        // value.
        kz.setProperty("dialog.proxyconf", "Проксиді күйге келтіру");
        kz.setProperty("dialog.storepass", "Кілт контейнері үшін құпиясөз");
        // Html text that announces the move to a single-file profile format holding all
        // certificates, keys and other data.
        kz.setProperty("dialog.migrate", "<html>Ak Kamal e-Security Client профильдің жаңа пішімін <br/>пайдаланып жатыр. Енді профиль бір тұтас файл болып, <br/> барлық сертификттарды және кілттерді, <br/> сонымен қатар басқа қажеті ақпаратты сақтайды.<br/><br/> <b>Профиль жаңа пішімге қайта өзгеріледі.</b> </html>");
        kz.setProperty("dialog.newfpf", "Профильдің жаңа файлы");
        kz.setProperty("dialog.deloldfiles", "Профильдің ескі файлдарды жою");
        kz.setProperty("dialog.profile", "Профиль");
        kz.setProperty("dialog.password", "Құпиясөз");
        kz.setProperty("dialog.useproxy", "Проксиді пайдалану");
        kz.setProperty("dialog.authneed", "Авторландыру керек");
        // Written again eight lines down with the same text, so the second write changes nothing.
        kz.setProperty("dialog.authpassneed", "Бірдейлестіру үшін құпиясөзді енгізіңіз");
        kz.setProperty("dialog.authpasssave", "Құпиясөзді сақтау");
        kz.setProperty("dialog.host", "Хост");
        kz.setProperty("dialog.port", "Порт");
        kz.setProperty("dialog.username", "Пайдаланушының ID");
        // Full html form of the sentence split across dialog.usernamepin.text1 and text2 above.
        kz.setProperty("dialog.unp.text", "<html>Қауіпсіздік жүйесінде тіркелу үшін <br/>пайдаланушының атын және ДСН-н енгізіңіз</html>");
        kz.setProperty("dialog.pin", "ДСН (ПИН)");
        kz.setProperty("dialog.chpassneed", "Құпиясөзді ауыстыру керек, жаңа құпиясөзді енгізіңіз");
        // Repeat of the value set at dialog.authpassneed above; setProperty replaces it with the
        // identical string.
        kz.setProperty("dialog.authpassneed", "Бірдейлестіру үшін құпиясөзді енгізіңіз");
        kz.setProperty("dialog.chpass", "Құпиясөзді ауыстыру");
        kz.setProperty("dialog.kspass", "Кілт контейнері үшін құпиясөз");
        // Repeat of dialog.proxyconf with the identical value.
        kz.setProperty("dialog.proxyconf", "Проксиді күйге келтіру");
        // The text is the same as tray.setings.apl, under a separate key.
        kz.setProperty("dialog.armor", "Сенiмдi қолданбалар");
        // The escaped quotes put literal double quotes around the {0} slot, and this is the last
        // key written, after which kz is complete.
        kz.setProperty("dialog.armor.chbox", "\"{0}\" жүйесіне тек қана сенімді қолданбаларға қол жеткізуге рұқсат беру");
    }

    /**
     * Builds the three language tables from one input table. If a builder throws, the exception
     * propagates and the builders after it do not run.
     */
    public static void initialize(Properties props) throws Exception {
        // English runs first. What it stores is not read by the other two calls in this method.
        initializeEn(props);
        // Russian runs second, with the same input reference.
        initializeRu(props);
        // Kazakh runs last and starts by assigning a fresh copy of props to kz, so whatever kz
        // held before this call is replaced.
        initializeKz(props);
    }
}
