package kz.dorrelio.essclia.aktest.ccm;

import java.util.Properties;

/**
 * Holds one Properties map per UI language and fills each from a shared base map. Lookups go by
 * key, so every locale map is expected to carry the same key set.
 */
public class BCCInitializer {
    /**
     * The Kazakh language code is "kk", while the field, the method and the key prefix below all
     * use "kz". Keep both spellings as they are when adding a locale.
     */
    public static final String LOCALE_KZ = "kk";
    public static final String LOCALE_RU = "ru";
    public static final String LOCALE_EN = "en";
    /**
     * These three are replaced as a whole on each initialize call. Code holding an older reference
     * keeps the old map.
     */
    protected static Properties en;
    protected static Properties ru;
    protected static Properties kz;

    /**
     * Builds the Kazakh map as a copy of props plus the entries below. props itself is left
     * unmodified by this method. A key that is both in props and set here ends up with the value
     * set here, because setProperty replaces the copied entry.
     */
    public static void initializeKz(Properties props) throws Exception {
        // The clone is assigned to the static field before any entry is added. A reader on another
        // thread can therefore see a partly filled map until this method returns. If an exception
        // is thrown further down, the field stays pointing at that partial map.
        kz = (Properties) props.clone();
        // Demo mode messages
        kz.setProperty("demo.revoke", "<html>Бағдарлама көрсету режимінде жұмыс жасап жатыр. <br/>Сертификаттарды кері қайтаруы орындалмайды.</html>");
        kz.setProperty("demo.reissue", "<html>Бағдарлама көрсету режимінде жұмыс жасап жатыр. <br/>Сертификаттарды қайта шығаруы орындалмайды.</html>");
        // Profile Manager
        kz.setProperty("profman.new", "Жаңа профильді құру...");
        kz.setProperty("profman.choose", "Басқа профильду таңдау...");
        // App ECS properties
        kz.setProperty("ecs.reg.port", "443");
        kz.setProperty("ecs.reg.sotimeout", "20000");
        // Tray menu
        kz.setProperty("tray.start.ccm", "Сертификаттарды басқару");
        kz.setProperty("tray.stop.proxy", "Сеансты бітіру");
        kz.setProperty("tray.lang", "Тіл");
        kz.setProperty("tray.setings", "Күйге келтіру");
        kz.setProperty("tray.setings.proxy", "Қосылысты күйге келтіру");
        kz.setProperty("tray.setings.apl", "Сенiмдi қолданбалар");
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
        kz.setProperty("button.remove", "Жою");
        kz.setProperty("button.add", "Қосу");
        kz.setProperty("button.apply", "Қолдану");
        kz.setProperty("button.retry", "Қайтадан талпыну");
        kz.setProperty("button.install.ie", "Установить в Internet Explorer, Safari");
        kz.setProperty("button.install.firefox", "Установить в Firefox");
        kz.setProperty("button.install.opera", "Установить в Opera");
        kz.setProperty("button.proxy", "Проксиді күйге келтіру");
        // Other
        kz.setProperty("button.edit", "Өзгерту...");
        kz.setProperty("button.yes", "Иә");
        kz.setProperty("button.no", "Жоқ");
        kz.setProperty("button.save", "Сақтау");
        kz.setProperty("revoke.reason.unknown", "Анықталмаған");
        kz.setProperty("revoke.reason.comprometation", "Кілттің атына кір келтіру");
        kz.setProperty("revoke.reason.changes", "Сертификат ауыстырылған");
        kz.setProperty("revoke.reason.stop", "Іс-әрекетті тоқтату");
        // This key is set again with the same value in the new-profile section. setProperty keeps
        // only the last value, so the two calls must be edited together.
        kz.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        /**** MAIN ****/
        kz.setProperty("main.title", "  {0} - Сертификаттарды басқару");
        kz.setProperty("main.menu.file", "Файл");
        kz.setProperty("main.menu.action", "Сертификаттар");
        kz.setProperty("main.menu.import", "Сырттан келтіру (Импорт)");
        kz.setProperty("main.menu.import.ie", "Internet Explorer");
        kz.setProperty("main.menu.import.ff", "Mozilla FireFox");
        kz.setProperty("main.menu.import.opera", "Opera");
        kz.setProperty("main.menu.export", "Сыртқа шығару (Экспорт)");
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
        kz.setProperty("main.state", "Активті");
        kz.setProperty("main.state.ok", "Иә");
        kz.setProperty("main.state.notok", "Жоқ");
        // This width wrapper has the same value in several sections: main, nu, reissue and revc.
        // Each section reads its own key, so a change must be repeated in every copy.
        kz.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        kz.setProperty("main.profile.title", "Профильдің деректері");
        kz.setProperty("main.rsa.title", "Бірдейлестіру сертификаты (RSA)");
        kz.setProperty("main.gost.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("main.profiles.chprof", "Профильді ауыстыру");
        /**** REISSUE ****/
        kz.setProperty("reissue.title", "Сертификаттарды қайта шығару шебері");
        // The \" escapes produce literal double quotes around the button name. The button name
        // must match button.next, so edit the two together.
        kz.setProperty("reissue.startpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сізге сертификаттарды қайта шығару шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-на қайта шығаруға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        kz.setProperty("reissue.inputpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Тіркеу деректері</b><br/>Тіркеу деректерін толтырып, профильдің құпиясөзін көрсету қажет</div></html>");
        kz.setProperty("reissue.inputpanel.p1.title", "Тіркеу деректері");
        kz.setProperty("reissue.inputpanel.p2.title", "Профиль");
        kz.setProperty("reissue.inputpanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("reissue.inputpanel.label.pin", "ДСН (ПИН):");
        kz.setProperty("reissue.inputpanel.label.path", "Жол:");
        kz.setProperty("reissue.inputpanel.label.password", "Құпиясөз");
        kz.setProperty("reissue.recoverpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды қайта шығару операцияның жалғастыруы</b><br/>Жалғастыру үшін тіркеу деректерін қайтадан енгізу қажет.</div></html>");
        kz.setProperty("reissue.confirmdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО КО-да сертификаттарды алу процессін бастауға және оларды қауіпсіздік жүйесінде тіркеуге дайын</div></html>");
        kz.setProperty("reissue.confirmdatapanel.panel.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("reissue.confirmdatapanel.label.name", "Аты:");
        kz.setProperty("reissue.confirmdatapanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("reissue.confirmdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("reissue.confirmdatapanel.label.profile", "Профиль:");
        kz.setProperty("reissue.confirmdatapanel.label.valid", "Сертификаттарды қайта шығаруға ниетімді растаймын.");
        kz.setProperty("reissue.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        kz.setProperty("reissue.processpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі</b><br/>Сертификаттарды алу және оларды қауіпсіздік жүйесінде тіркеу процессі жүріп жатыр.<br/><b>Күтуге өтінеміз.</b></div></html>");
        kz.setProperty("reissue.processpanel.label.echo", "Куәландырушы орталығынан қажетті деректерді алу");
        kz.setProperty("reissue.processpanel.label.keygen", "Кілттерді генерациялау");
        kz.setProperty("reissue.processpanel.label.req", "Сертификаттарға сұранысты қалыптастыру");
        kz.setProperty("reissue.processpanel.label.savestate", "Ағымды жағдайды сақтау");
        kz.setProperty("reissue.processpanel.label.order", "Куәландырушы орталығына тапсырысты құру");
        kz.setProperty("reissue.processpanel.label.reqpost", "Сертификаттарды алуға сұранысты жіберу");
        kz.setProperty("reissue.processpanel.label.reqgostget", "Қолтаңба үшін сертификатты алу");
        kz.setProperty("reissue.processpanel.label.reqrsaget", "Бірдейлестіру үшін сертификатты алу");
        kz.setProperty("reissue.processpanel.label.ecs", "Қауіпсіздік жүйесінде сертификаттарды тіркеу");
        kz.setProperty("reissue.failedpanel.headtext", "<html><div style='margin-left:20px;'><h2>Қателік</h2>Сертификаттарды қайта шығару операцияның орындалу уақытында қателік пайда болды. <br>Операцияны кейінірек қайталаңыз, немесе техникалық қолдау қызметіне қатынасып алыңыз</div></html>");
        kz.setProperty("reissue.successpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды алу процессі аяқталған</b><br/>Қолтаңба және бірдейлестіру үшін сертификаттар куәландырушы орталықта алынған және қауіпсіздік жүйеде тіркелінген</div></html>");
        kz.setProperty("reissue.successpanel.panel.rsa.title", "Бірдейлестіру сертификаты (RSA)");
        kz.setProperty("reissue.successpanel.panel.gost.title", "Электрондық цифрлық қолтаңбаның сертификаты (ГОСТ)");
        kz.setProperty("reissue.successpanel.label.subject", "Аты:");
        kz.setProperty("reissue.successpanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("reissue.successpanel.label.path", "Кілт контейнері:");
        kz.setProperty("reissue.finalpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Браузерлерге кілттерді сырттан келтіру</b><br/>RSA кілттік контейнерді браузерге сырттан келтіру үшін, сәйкес пернені басыңыз</div></html>");
        /**** END REISSUE ****/
        /**** NEW PROFILE ****/
        kz.setProperty("nu.title", "Профильді құру шебері");
        kz.setProperty("nu.startpanel.headtext", "<html><div align='left' style='margin-left:20px'><h2>Сізге профильді құру шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-нан алуға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        // The token variant currently has exactly the same text as nu.startpanel.headtext. It is a
        // separate key so the two can diverge.
        kz.setProperty("nu.token.startpanel.headtext", "<html><div align='left' style='margin-left:20px'><h2>Сізге профильді құру шебері сәлем береді</h2><br/>Бұл шебер сізге сертификаттарды (тіркеу куәліктерді) ҚБЕО КО-нан алуға және оларды қауіпсіздік жүйесінде тіркеуге көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        kz.setProperty("nu.regdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Тіркеу деректер</b><br/>Тіркеу деректерін толтыру және сертификаттың алғашқы жұмыстандыру файлын көрсету қажет</div></html>");
        kz.setProperty("nu.regdatapanel.p1.title", "Тіркеу деректер");
        kz.setProperty("nu.regdatapanel.p2.title", "Алғашқы жұмыстандыру қолтаңбасы үшін сертификат");
        kz.setProperty("nu.regdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("nu.regdatapanel.label.pin", "ДСН (ПИН):");
        kz.setProperty("nu.regdatapanel.label.container", "Кілт контейнері:");
        kz.setProperty("nu.regdatapanel.label.password", "Құпиясөз:");
        kz.setProperty("nu.regdatapanel.other.pineqpass", "Құпиясөз және ДСН бір-біріне келеді");
        kz.setProperty("nu.profiledatapanel.headtext", "Профильді таңдау");
        kz.setProperty("nu.profiledatapanel.p1.title", "Профиль");
        kz.setProperty("nu.profiledatapanel.p2.title", "Жаңа құпиясөз");
        kz.setProperty("nu.profiledatapanel.p1.text",   "<html>Профильге алғашқы жұмыстандыру сертификаты және қауіпсіздік жүйесінде жұмыс істеу <br/>үшін жұмыс сертификаты көшіріледі</html>");
        kz.setProperty("nu.profiledatapanel.p2.text",   "<html>Осы құпиясөз профильдегі кілттерге қол жеткізу үшін қолданылады</html>");
        kz.setProperty("nu.profiledatapanel.label.path", "Жол:");
        kz.setProperty("nu.profiledatapanel.label.password", "Құпиясөз:");
        kz.setProperty("nu.profiledatapanel.label.confirm", "Растау:");
        kz.setProperty("nu.confirmdatapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО куәландырушы орталығынан сертификаттарды алу процессін бастауға және оларды қауіпсіздік жүйесінде тіркеуге дайын</div></html>");
        kz.setProperty("nu.confirmdatapanel.panel.title", "Алғашқы жұмыстандыру қолтаңбасы (ГОСТ) үшін сертификат");
        kz.setProperty("nu.confirmdatapanel.label.name", "Аты:");
        kz.setProperty("nu.confirmdatapanel.label.enddate", "Аяқталу күні:");
        kz.setProperty("nu.confirmdatapanel.label.username", "Пайдаланушының ID:");
        kz.setProperty("nu.confirmdatapanel.label.profile", "Профиль:");
        kz.setProperty("nu.confirmdatapanel.label.valid", "Мен енгізілген деректердің дұрыстығын растаймын.");
        kz.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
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
        kz.setProperty("dialog.profilemanager.profiles.descr", "Бағдарламада тіркелген барлық профильдердің тізімі.");
        /** END Profile Manager dialog ***/
        /** Change Password dialog ***/
        kz.setProperty("dialog.changepassword.title", "Құпиясөзді ауыстыру");
        kz.setProperty("dialog.changepassword.old", "Ескі құпиясөз:");
        kz.setProperty("dialog.changepassword.new", "Жаңа құпиясөз:");
        kz.setProperty("dialog.changepassword.confirm", "Растау:");
        kz.setProperty("dialog.changepassword.text", "<html>Профильдің құпиясөзін ауыстыру <b>{0}</b></html>");
        /** Password dialog ***/
        kz.setProperty("dialog.password.title", "Профильдің құпиясөзі: {0}");
        /** Revocation Center ***/
        kz.setProperty("revc.title", "Сертификаттарды кері шақыру шебері");
        kz.setProperty("revc.startpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сізге сертификаттарды кері шақыру шебері сәлем береді</h2><br/>Бұл шебер сізге ҚБЕО КО-нан сертификаттарды (тіркеу куәліктерді) кері шақыруға көмектеседі.<br/><br/><br/>Жалғастыру үшін \"Бұдан әрі\" пернені басыңыз</div></html>");
        kz.setProperty("revc.datapanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Кері шақырудің себебі</b><br/>Мұнда сізге сертификаттарды кері шақырудың себебін және ағымды профильдің құпиясөзін көрсету қажет.</div></html>");
        kz.setProperty("revc.datapanel.panel.title", "Сертификаттың деректері");
        kz.setProperty("revc.datapanel.label.reason", "Кері шақырудің себебі:");
        kz.setProperty("revc.datapanel.label.subject", "Аты:");
        kz.setProperty("revc.datapanel.label.gostsn", "ГОСТ сериялық нөмірі:");
        kz.setProperty("revc.datapanel.label.rsasn", "RSA сериялық нөмірі:");
        kz.setProperty("revc.datapanel.password", "Профильдің құпиясөзі:");
        kz.setProperty("revc.datapanel.password.title", "Профильдің құпиясөзі");
        kz.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        kz.setProperty("revc.confirmpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Растау</b><br/>Шебер ҚБЕО КО-да сертификаттарды кері шақыру процессін бастауға дайын.</div></html>");
        kz.setProperty("revc.confirmpanel.valid", "Сертификаттарды кері шақыруға ниетімді растаймын.");
        kz.setProperty("revc.failedpanel.headtext", "<html><div style='margin-left:20px;'><h2>Қателік</h2>Сертификаттарды кері шақыру операцияның орындалу уақытында қателік пайда болды. <br>Операцияны кейінірек қайталаңыз, немесе техникалық қолдау қызметіне қатынасып алыңыз</div></html>");
        kz.setProperty("revc.successpanel.headtext", "<html><div style='margin-left:20px;'><h2>Сертификаттарды кері шақыруы сәтті аяқталған</h2><br>Сіздің сертификаттарыңыз сәтті кері шақырылған</div></html>");
        kz.setProperty("revc.recoverpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Кері шақыру операцияның жалғастыруы</b><br/>Жалғастыру үшін тіркеу деректерін енгізу қажет.</div></html>");
        kz.setProperty("revc.processpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Сертификаттарды кері шақырудың процессі</b><br/>Сертификаттарды кері қайтару және  оларды қауіпсіздік жүйесінде бұғаттау процессі жүріп жатыр.<br/>Күтуге өтінеміз.</div></html>");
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
        kz.setProperty("error.step.chpass", "Үшін құпиясөзді ауыстыру кезіндегі қателік: {0}");
        kz.setProperty("error.nce.emptyform", "Қателік: 02001001. Нысан толтырылмаған");
        kz.setProperty("error.nce.invalidconfirm", "Қателік: 02001002. Растау дұрыс емес");
        // This message describes the username rule. Its wording is separate from the
        // filter.username pattern, so changing one does not change the other.
        kz.setProperty("error.nce.filter.username", "Қателік: 02001003. Пайдаланушының атының құрамында орыс әріптер болмау және кемінде екі символ болу қажет");
        kz.setProperty("error.nce.filter.password", "Қателік: 02001004. Құпиясөздің құрамында орыс әріптер болмау, кемінде бес символ және латын әріптер болу қажет");
        kz.setProperty("error.nce.filter.pin", "Қателік: 02001005. ДСН-ң құрамында орыс әріптер болмау және кемінде екі символ болу қажет");
        kz.setProperty("error.nce.browsernotfound.ie", "Қателік: 02001006. Internet Explorer табылмаған");
        kz.setProperty("error.nce.browsernotfound.opera", "Қателік: 02001007. Opera табылмаған");
        kz.setProperty("error.nce.deletedefaultprofile", "Қателік: 02001008. Профильді үнсіз келісім бойынша жоюға болмайды");
        kz.setProperty("error.nce.profileexists", "Қателік: 02001009. Мұндай атымен профиль бар {0}");
        kz.setProperty("error.nce.invalidpassword", "Қателік: 02001010. Құпиясөз дұрыс емес");
        // The port range is only text here. No range check is done in this class.
        kz.setProperty("error.nce.invalidport", "Қателік: 02001011. Порт үшiн жарамсыз мән. Порттың нөмiрi 0 және 65536  аралығында болу қажет");
        kz.setProperty("error.nce.notcomplop", "Қателік: 02001012. Аяқталмаған операция, профильдегі барлық операцияларды бітіру қажет");
        kz.setProperty("error.nce.progstarted", "Қателік: 02001014. Бағдарлама іске қосылған");
        kz.setProperty("error.nce.tokenprof", "Қателік: 02001015. Бұл операция токенде орналасқан профиль үшін қолжетімді емес");
        kz.setProperty("error.nce.tokennotfound", "Қателік: 02001016. Токен табылмаған");
        kz.setProperty("error.nce.equalpassword", "Қателік: 02001017. Жаңа құпиясөз ескі құпиясөзден өзгеше болу керек");
        kz.setProperty("error.nce.needgost", "Қателік: 02001018. Қолтаңба үшін сертификат және кілт қоймасы керек");
        kz.setProperty("error.nce.needrsa", "Қателік: 02001019. Бірдейлестіру сертификаты және кілт қоймасы керек");
        kz.setProperty("error.nce.gwpasspolitic", "Қателік: 02001020. Құпиясөз саясатқа сәйкес келмейді: {0}");
        kz.setProperty("error.ce.badfileaddress", "Қателік: 0200001. Файлдың адресі дұрыс емес");
        kz.setProperty("error.ce.containerexists", "Қателік: 0200002. Құрылған контейнер бар");
        kz.setProperty("error.ce.invalidpassword", "Қателік: 0200003. Құпиясөз немесе профиль дұрыс емес");
        kz.setProperty("error.ce.notainernotexists", "Қателік: 0200004. Контейнер табылмаған");
        kz.setProperty("error.ce.certnotset", "Қателік: 0200005. Контейнерде сертификат жоқ");
        kz.setProperty("error.ce.aliastoomutch", "Қателік: 0200006. Контейнерде өте көп обьеткілер орналасқан");
        kz.setProperty("error.ce.emptycontainer", "Қателік: 0200007. Контейнерде обьектілер жоқ");
        kz.setProperty("error.ce.profilenotempty", "Қателік: 0200008. Таңдалған папкада профиль бар");
        kz.setProperty("error.ce.cantdeletefile", "Қателік: 0200009. Файлдар жойылған жоқ: {0}");
        kz.setProperty("error.ce.connectionkcmr", "Қателік: 0200010. КО-мен байланыс орнатылған жоқ");
        kz.setProperty("error.ce.connectionecs", "Қателік: 0200011. Қауіпсіздік сервермен байланыс отрнатылған жоқ");
        kz.setProperty("error.ce.kcmkerror", "Қателік: 0200012. ҚБЕО сервистің қателігі: {0}");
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
        // This is the prefix format for server module errors. Specific texts are looked up under
        // "error.ce.module." followed by the code, for example "error.ce.module.00100006". A code
        // with no entry here or in props returns null from getProperty.
        kz.setProperty("error.ce.module", "Қателік: {0}: ");
        // The codes below are looked up by their full zero-padded string. Adding a code needs an
        // exact key match, including the leading zeros.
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
        kz.setProperty("error.ce.module.00100011", "Сертификат кері шақырылған");
        kz.setProperty("error.ce.module.00100012", "Ресурспен қосылыс орнатылған жоқ");
        kz.setProperty("error.ce.module.00100013", "Ресурқа қол жеткізуге құқығы жоқ");
        kz.setProperty("error.ce.module.00100014", "Пайдаланушының есептік жазбасы бұғатталған");
        kz.setProperty("error.ce.module.00100015", "Бірдейлестірудің деректері пайдаланушының деректеріне сәкес келмейді");
        kz.setProperty("error.ce.module.00017003", "Тіркеу процессінде қажетті параметрлер тасымалданбаған");
        kz.setProperty("error.ce.module.00017004", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017005", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017006", "ДСН немесе пайдаланушының ID дұрыс емес келтірілген");
        kz.setProperty("error.ce.module.00017009", "Қолтаңба дұрыс емес");
        kz.setProperty("error.ce.module.00017015", "ДСН-коды келтірілген саясатқа сәйкес келмейді");
        kz.setProperty("error.ce.module.00017016", "Пайдаланушы бұғатта");
        kz.setProperty("error.ce.module.00017017", "Құпиясөз келтірілген саясатқа сәйкес келмейді: {0}");
        // Many codes share one generic text. Each still needs its own key, because lookup is by
        // exact code.
        kz.setProperty("error.ce.module.00027001", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027002", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027003", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027004", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027005", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027006", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00027007", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00037001", "Қауіпсіздік сервердің жүйелік қателігі");
        kz.setProperty("error.ce.module.00037002", "Қауіпсіздік сервердің жүйелік қателігі");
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
        // The percent sign and the angle quotes are literal text. Only {n} sequences act as
        // placeholders.
        kz.setProperty("message.initprng", "<html><b>Назар аударыңыз: </b>Қазір кілттердің генераторы үшін кездейсоқтың тізбегі жүзеге асырылады.<br/> «Дұрыс» пернені басып, келесі терезеде индикатор 100%-ға жету кезіне дейін, пернетақтада <br/>кездейсоқ әдіспен пернелерді басыңыз</html>");
        kz.setProperty("message.alreadyrevoked", "ГОСТ сертификатың қолданысы тоқтатылған");
        kz.setProperty("message.crls.downloaded", "Мәртебелер сәтті жаңартылған");
        kz.setProperty("message.password.changed", "Құпиясөз сәтті өзгертілген");
        kz.setProperty("message.inprogress", "Операция қол жеткізілімді емес, себебі бағдарламада аяқталмаған іс-әрекеттер бар");
        kz.setProperty("message.gotopay", "Тапсырыс құрылған. Енді тапсырыстың растауын күту керек, осыдан кейін бағдарламаны қайтадан іске қосып, сертификаттарды тіркеу процедурасын жалғастыру керек");
        kz.setProperty("message.revreqnotconf", "Кері қайтару тапсырысы құрылған, енді менеджерге звондау керек");
        kz.setProperty("message.rejected", "ҚБЕО-ң КО – на сіз жасалынған,  сертификаттарды шығару сұранысыңыз қабылданған жоқ");
        kz.setProperty("message.rejected.revoke", "ҚБЕО-ң КО – на сіз жасалынған,  сертификаттарды кері қайтару сұранысыңыз қабылданған жоқ");
        kz.setProperty("message.export.success", "Кілттер сәтті сыртқа шығарылған");
        kz.setProperty("message.generate.success", "Профиль сәтті генерацияланған");
        kz.setProperty("message.signconfirm.title", "Ak Kamal e-Security Android Client");
        kz.setProperty("message.signconfirm", "Деректерге қол қою керек пе?");
        kz.setProperty("message.exportcert.success", "Сертификаттар сәтті сыртқа шағырылған");
        kz.setProperty("message.createprof.confirm", "Осы токенде профиль табылмаған, құру керек пе?");
        kz.setProperty("message.createprof.error", "Сіздің токеніңіз бағдарламалық қамтамамен жұмыс істеуге дайын емес");
        kz.setProperty("message.getprof.changepass", "Осы профиль үшін құпиясөзді ауыстыру мүмкін емес");
        kz.setProperty("message.file.exists", "Мұндай атымен файл бар, алмастыру керек пе?");
        kz.setProperty("message.file.notdel", "Профильдің файлдары жойылған жоқ");
        kz.setProperty("message.apl.new", "Жаңа: {0}");
        kz.setProperty("message.apl.upd", "Жаңарту: {0}");
        kz.setProperty("message.confirm.reissue", "<html>Сіз сертификатты қайта шағарайын деп жатырсыз. Сертификатты қайта шағаруы <br/> ақылы болу мүмкін,  жалғастыру керек пе?</html>");
        kz.setProperty("message.confirm.revoke", "<html>Сіз сертификатты қайтарайын деп жатырсыз. Осы процесс аяқталғанда,  <br/>сертификаттың қолдануы мүмкін емес болады, жалғастыру керек пе?</html>");
        kz.setProperty("message.continue.reissue", "Қайта шығару операциясы аяқталмаған, жалғастыру керек пе?");
        // {0}, {1} and {2} are each used more than once. A caller must supply at least three
        // arguments, and they must be in this order.
        kz.setProperty("message.armor.newapp", "<html>«{1}»<br/>адресте орнатылған {0} бағдарламалық қамтамасы «{2}» <br/>жүйсіне қосылуды орнатылып жатыр. <br/><br/><b>{0}–ға «{2}» жүйесіне қосылуға рұқсат беру? <br/></b>{0} сенімді қолданбалар тізіміне енгізіліді.</html>");
        kz.setProperty("message.armor.update", "<html>«{1}»<br/>адресте орнатылған {0} сенімді қолданбасы өзгертілген.<br/>Бұл <b>вирустық әсердің</b> немесе <b>қолданбаны жаңартылудың</b> нәтижесі.<br/><br/><b>{0}–ға «{2}» жүйесіне қосылуға рұқсат беру?</b><br/>{0} сенімді қолданбалар тізімінде жаңартылады.</html>");
        kz.setProperty("message.armor.header", "Назар аударыңыз");
        // These three values come from props under "kz."-prefixed keys rather than fixed text.
        // Properties is a Hashtable, which rejects null values. If props lacks any of these keys,
        // setProperty throws NullPointerException and the method stops with kz only partly filled.
        kz.setProperty("tray.tooltip", props.getProperty("kz.tray.tooltip"));
        kz.setProperty("label.browser", props.getProperty("kz.label.browser"));
        kz.setProperty("app.name", props.getProperty("kz.app.name"));
        kz.setProperty("dialog.newpass", "Жаңа құпиясөз");
        kz.setProperty("dialog.confirm", "Растау");
        kz.setProperty("dialog.delkswarn", "<html><b>Назар аударыңыз:</b> Ескі кілт қоймалары жойылады</html>");
        kz.setProperty("dialog.details", "Нақтылау");
        kz.setProperty("dialog.copytobuff", "Буферге көшіріп алу");
        // This key is set again later with the same value. The later call wins, so both must be
        // changed together.
        kz.setProperty("dialog.proxyconf", "Проксиді күйге келтіру");
        kz.setProperty("dialog.storepass", "Кілт контейнері үшін құпиясөз");
        kz.setProperty("dialog.migrate", "<html>Ak Kamal e-Security Client профильдің жаңа пішімін <br/>пайдаланып жатыр. Енді профиль бір тұтас файл болып, <br/> барлық сертификттарды және кілттерді, <br/> сонымен қатар басқа қажеті ақпаратты сақтайды.<br/><br/> <b>Профиль жаңа пішімге қайта өзгеріледі.</b> </html>");
        kz.setProperty("dialog.newfpf", "Профильдің жаңа файлы");
        kz.setProperty("dialog.deloldfiles", "Профильдің ескі файлдарды жою");
        kz.setProperty("dialog.profile", "Профиль");
        kz.setProperty("dialog.password", "Құпиясөз");
        kz.setProperty("dialog.useproxy", "Проксиді пайдалану");
        kz.setProperty("dialog.authneed", "Авторландыру керек");
        // This key is set again further down with the same text. Only the last setProperty call
        // takes effect.
        kz.setProperty("dialog.authpassneed", "Бірдейлестіру үшін құпиясөзді енгізіңіз");
        kz.setProperty("dialog.authpasssave", "Құпиясөзді сақтау");
        kz.setProperty("dialog.host", "Хост");
        kz.setProperty("dialog.port", "Порт");
        kz.setProperty("dialog.username", "Пайдаланушының ID");
        kz.setProperty("dialog.unp.text", "<html>Қауіпсіздік жүйесінде тіркелу үшін <br/>пайдаланушының атын және ДСН-н енгізіңіз</html>");
        kz.setProperty("dialog.pin", "ДСН (ПИН)");
        kz.setProperty("dialog.chpassneed", "Құпиясөзді ауыстыру керек, жаңа құпиясөзді енгізіңіз");
        // This repeats an earlier key. Editing only the earlier line would have no effect, because
        // this call overwrites it.
        kz.setProperty("dialog.authpassneed", "Бірдейлестіру үшін құпиясөзді енгізіңіз");
        kz.setProperty("dialog.chpass", "Құпиясөзді ауыстыру");
        kz.setProperty("dialog.kspass", "Кілт контейнері үшін құпиясөз");
        // This repeats dialog.proxyconf from above. This later value is the one that stays in the
        // map.
        kz.setProperty("dialog.proxyconf", "Проксиді күйге келтіру");
        kz.setProperty("dialog.armor", "Сенiмдi қолданбалар");
        // The \" escapes put literal quotes around the {0} placeholder in the displayed text.
        kz.setProperty("dialog.armor.chbox", "\"{0}\" жүйесіне тек қана сенімді қолданбаларға қол жеткізуге рұқсат беру");
    }

    /**
     * Rebuilds all three locale maps from the same props. Each map starts from its own clone of
     * props, so no map shares entries with another. Any exception from one step stops the
     * remaining steps. For example, a missing "kz.app.name" leaves kz partly built. The English
     * and Russian maps, built first, stay as they were.
     */
    public static void initialize(Properties props) throws Exception {
        initializeEn(props);
        initializeRu(props);
        // Kazakh is built last. A missing "kz."-prefixed key in props therefore fails only after
        // the other two locales are complete.
        initializeKz(props);
    }

    /**
     * Builds the English table from the supplied properties. A null argument fails at the clone
     * call with a NullPointerException, before any key is set. Every key below overrides a key of
     * the same name in the supplied properties, so entries here always win over the input.
     */
    public static void initializeEn(Properties properties) throws Exception{
	
		// Works on a clone so the caller's Properties object is never modified by the setProperty
		// calls below. The clone is shallow, but Properties keys and values here are strings, so
		// nothing shared can change underneath the table.
		en = (Properties) properties.clone();

        // Demo-mode notices are HTML so the line break renders inside a Swing label or dialog;
        // plain text would show the tags literally.
        en.setProperty("demo.revoke",
                "<html>Demo mode. <br/>Certificate revocation will not be performed.</html>");
		en.setProperty("demo.reissue",
                "<html>Demo mode. <br/>Reissue of certificates will not be performed.</html>");
		
		// Profile manager
		en.setProperty("profman.new", "New profile..."); //"Новый профиль..."
		// Profile manager entries; the trailing ellipsis signals a follow-up dialog, keep it when
		// rewording.
		en.setProperty("profman.choose", "Select profile...");	//Выбрать профиль...
		
		//ECS Settings
		en.setProperty("ecs.reg.port", "443");
		// Socket timeout for registration, kept as a string because Properties holds only strings;
		// readers must parse it, and a non-numeric value would fail there, not here. Port 443 is
		// stored the same way.
		en.setProperty("ecs.reg.sotimeout", "20000");
		
		//tray menu
		en.setProperty("tray.start.ccm", "Manage certificates");	//Управлять сертификатами...
		// Tray menu keys. The spelling "setings" in the keys below is part of the key name and
		// must match the lookups elsewhere; correcting it here alone would leave those lookups
		// without a value.
		en.setProperty("tray.stop.proxy", "Logout");	//Выйти из сервиса
		en.setProperty("tray.lang", "Language");	//Язык
		en.setProperty("tray.setings", "Settings");	//Настройки
		en.setProperty("tray.setings.proxy", "Connection settings");	//Параметры соединения
		// The trailing space in this value is shown as is.
		en.setProperty("tray.setings.apl", "Trusted applications "); // Доверенные приложения
		en.setProperty("tray.setings.trace", "Switch on the trace mode"); // Включить трассировку
		en.setProperty("tray.exit", "Exit");	//Выход
		
		// jbutton
        en.setProperty("button.next", "Next >"); //Вперед >
        // Wizard navigation labels; the angle brackets in Next and Back are literal characters,
        // not HTML, because these values carry no html tag.
        en.setProperty("button.back", "< Back"); //< Назад
        en.setProperty("button.cancel", "Cancel");//Отмена
        en.setProperty("button.browse", "Browse..."); //Обзор...
        en.setProperty("button.finish", "Finish"); //Готово
        en.setProperty("button.start", "Login to the protected resource"); //Войти на защищаемы ресурс
        en.setProperty("button.view", "View"); //Просмотр
        en.setProperty("button.ok", "OK"); //Ок
        en.setProperty("button.close", "Close"); //Закрыть
        en.setProperty("button.remove", "Delete"); //Удалить
        en.setProperty("button.add", "Add"); //Добавить       
        en.setProperty("button.apply", "Apply"); //Применить
        en.setProperty("button.retry", "Try again"); //Повторить
        en.setProperty("button.proxy", "Configure proxy"); //Настроить прокси
        en.setProperty("button.edit", "Edit..."); //Изменить...
        en.setProperty("button.yes", "Yes"); //Да
        en.setProperty("button.no", "No"); //Нет
        en.setProperty("button.save", "Save"); //Сохранить
		
		// Revocation reason
        en.setProperty("revoke.reason.unknown", "Unspecified");
        // Revocation reason labels; the key names, including their spelling, are what other code
        // looks up, so rename only together with those lookups.
        en.setProperty("revoke.reason.comprometation", "Key compromised");
        en.setProperty("revoke.reason.changes", "Certificate replaced");
        en.setProperty("revoke.reason.stop", "Termination");

        // Narrow text for label by default is displayed without a tag <html>.
        en.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // Main Frame
        en.setProperty("main.title", "  {0} - Manage certificates");
        
        // Main window menu labels. "main.menu.action" is shown as "Certificates", so the key name
        // does not describe the text.
        en.setProperty("main.menu.file", "File");
        en.setProperty("main.menu.action", "Certificates");
        en.setProperty("main.menu.import", "Import");
        en.setProperty("main.menu.export", "Export");
        en.setProperty("main.menu.export.gost", "Export GOST");
        en.setProperty("main.menu.export.rsa", "Export RSA");
        en.setProperty("main.menu.exit", "Exit");
        en.setProperty("main.menu.profman", "Profile manager");
        en.setProperty("main.menu.addprof", "Add profile");
        en.setProperty("main.menu.profiles", "Profiles");
        en.setProperty("main.menu.chprof", "Change profile");
        en.setProperty("main.menu.revoke", "Revoke");
        en.setProperty("main.menu.chpass", "Change password");
        en.setProperty("main.menu.reissue", "Reissue");
        en.setProperty("main.menu.show", "View certificate");
        en.setProperty("main.menu.updatecrls", "Check status");
        en.setProperty("main.menu.help", "Help");
        en.setProperty("main.menu.about", "About");

        // Main Panel
        en.setProperty("main.username", "Profile");
        // "main.username" is shown as "Profile" and "main.profile" as "Path"; the keys and labels
        // do not line up by name, so change them by key, not by guessing from the text.
        en.setProperty("main.profile", "Path");

        // Column or field labels for the certificate details in the main panel.
        en.setProperty("main.subject", "Owner");
        en.setProperty("main.serial", "Serial number");
        en.setProperty("main.expdate", "Valid until");
        en.setProperty("main.state", "Active");
        // Values for the "Active" state field; "ok" maps to Yes and "notok" to No.
        en.setProperty("main.state.ok", "Yes");
        en.setProperty("main.state.notok", "No");

        // Menu entry for logging into the cabinet.
        en.setProperty("main.menu.cabinet", "Login to cabinet");

        // Width-limiting wrapper; {0} is a MessageFormat-style placeholder for the value to show,
        // and the fixed 220px div makes long text wrap instead of widening the window. The same
        // pattern appears under several prefixes, so each panel can change its width alone.
        en.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        
        // Section titles of the main panel; RSA is the authentication certificate and GOST the
        // signature certificate throughout this table.
        en.setProperty("main.profile.title", "Profile data");
        en.setProperty("main.rsa.title", "Certificate of authentication (RSA)");
        en.setProperty("main.gost.title", "Certificate of signature (GOST)");
        	        
        // Same label as main.menu.chprof under a separate key, so each one can be changed on its
        // own.
        en.setProperty("main.profiles.chprof", "Change profile");

        // Reissue certificate wizard
        en.setProperty("reissue.title", "Certificate reissue wizard");

        // STARTpac
        en.setProperty("reissue.startpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Welcome to the certificate reissue wizard</h2><br/>" +
                "The wizard will help you to reissue and register KISC certificates.<br/><br/><br/>" +
                "Click Next to continue</div></html>");

        // INPUT PANEL
        en.setProperty("reissue.inputpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Registration data</b><br/>You must fill the registration data and specify password of the profile</div></html>");

        // Titles of the two groups on the reissue input panel.
        en.setProperty("reissue.inputpanel.p1.title", "Registration data");

        en.setProperty("reissue.inputpanel.p2.title", "Profile");

        // Field labels for the reissue input panel. Only "password" has no trailing colon, unlike
        // its neighbours.
        en.setProperty("reissue.inputpanel.label.username", "UserID:");

        en.setProperty("reissue.inputpanel.label.pin", "PIN:");

        en.setProperty("reissue.inputpanel.label.path", "Path:");
        
        // No colon here, unlike the other labels of this panel.
        en.setProperty("reissue.inputpanel.label.password", "Password");

        // RECOVER PANEL
        en.setProperty("reissue.recoverpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificate reissuing resumed</b><br/>Enter the registration data again to continue.</div></html>");

        // CONFIRM PANEL
        en.setProperty("reissue.confirmdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>The wizard is ready to obtain and register KISC certificates</div></html>");

        // Title of the confirmation panel box; it names the GOST signature certificate only.
        en.setProperty("reissue.confirmdatapanel.panel.title", "Certificate of signature (GOST)");

        // Confirmation panel field labels.
        en.setProperty("reissue.confirmdatapanel.label.name", "Name:");

        en.setProperty("reissue.confirmdatapanel.label.enddate", "End Date:");

        en.setProperty("reissue.confirmdatapanel.label.username", "UserID:");

        en.setProperty("reissue.confirmdatapanel.label.profile", "Profile:");

        // Checkbox text the user must accept to confirm the reissue.
        en.setProperty("reissue.confirmdatapanel.label.valid", "I agree to reissue certificates.");

        // Same 220px wrapper as main.strongwidth; {0} receives the value text.
        en.setProperty("reissue.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // PROCESS PANEL
        en.setProperty("reissue.processpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Obtaining certificates</b><br/>Obtaining and registering.<br/><b>Please wait.</b></div></html>");

        // Step labels of the reissue progress panel, listed in the order the steps are named here:
        // echo, key generation, request, state save, order, post, GOST and RSA retrieval,
        // registration.
        en.setProperty("reissue.processpanel.label.echo", "Obtaining the necessary data from the CA");

        en.setProperty("reissue.processpanel.label.keygen", "Key generation");

        en.setProperty("reissue.processpanel.label.req", "Certificate request generation");

        // The state is saved before the order and the post, which matches the separate recover
        // panel text for resuming an unfinished reissue.
        en.setProperty("reissue.processpanel.label.savestate", "Current state saving");

        en.setProperty("reissue.processpanel.label.order", "Creating order in the CA");

        en.setProperty("reissue.processpanel.label.reqpost", "Sending certificate request");

        // GOST is fetched as the signature certificate and RSA as the authentication certificate.
        en.setProperty("reissue.processpanel.label.reqgostget", "Obtaining signature certificate");
        
        en.setProperty("reissue.processpanel.label.reqrsaget", "Obtaining authentication certificate");

        // Final step: registering the certificates in the security system.
        en.setProperty("reissue.processpanel.label.ecs", "Registering certificates in the security system");

        // FAILED PANEL
        en.setProperty("reissue.failedpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Error</h2>Failed to reissue certificates. <br>" +
                "Try again later or contact technical support</div></html>");

        // SUCCESS PANEL
        en.setProperty("reissue.successpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificates obtained</b><br/>Signature and authentication certificates obtained and registered</div></html>");

        // Titles of the success panel boxes, one for each certificate type.
        en.setProperty("reissue.successpanel.panel.rsa.title", "Authentication certificate (RSA)");

        en.setProperty("reissue.successpanel.panel.gost.title", "Signature certificate (GOST)");

        // Success panel field labels.
        en.setProperty("reissue.successpanel.label.subject", "Name:");

        en.setProperty("reissue.successpanel.label.enddate", "End Date:");

        // Path is labelled "Keystore:" on this panel.
        en.setProperty("reissue.successpanel.label.path", "Keystore:");

        // New Profile Wizard
        en.setProperty("nu.title", "Profile creation wizard");

        // STARTpac
        en.setProperty("nu.startpanel.headtext",
                "<html><div align='left' style='margin-left:20px'><h2>Welcome to the profile creation wizard</h2><br/>" +
                "The wizard will help you to obtain and register KISC certificates.<br/><br/><br/>" +
                "Click Next to continue</div></html>");

        // Same text as nu.startpanel.headtext apart from where the line break sits in the string;
        // kept as a separate key for the token flow so it can differ.
        en.setProperty("nu.token.startpanel.headtext",
                "<html><div align='left' style='margin-left:20px'><h2>Welcome to the profile creation wizard</h2>" +
                "<br/>The wizard will help you to obtain and register KISC certificates." +
                "<br/><br/><br/>Click Next to continue</div></html>");

        // INPUT PANEL
        en.setProperty("nu.regdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Registration data</b><br/>" +
                "Enter registration data and the primary initialization certificate</div></html>");
        // Titles of the new-profile registration panel groups.
        en.setProperty("nu.regdatapanel.p1.title", "Registration data");

        en.setProperty("nu.regdatapanel.p2.title", "The primary initialization certificate");

        // Registration input labels for the new-profile wizard.
        en.setProperty("nu.regdatapanel.label.username", "UserID:");

        en.setProperty("nu.regdatapanel.label.pin", "PIN:");

        // Keystore of the primary initialization certificate.
        en.setProperty("nu.regdatapanel.label.container", "Keystore:");

        en.setProperty("nu.regdatapanel.label.password", "Password:");
        
        // Label used when the chosen password is the same as the PIN.
        en.setProperty("nu.regdatapanel.other.pineqpass", "Password matches PIN");

        // PROFILE PANEL
        en.setProperty("nu.profiledatapanel.headtext",
                "Select profile");

        // Titles and explanatory texts of the profile selection panel.
        en.setProperty("nu.profiledatapanel.p1.title", "Profile");

        en.setProperty("nu.profiledatapanel.p2.title", "New password");

        // HTML is used for the manual line break.
        en.setProperty("nu.profiledatapanel.p1.text",
                "<html>The primary initialization certificate and your personal certificates <br/>" +
                "will be copied to your profile</html>");

        en.setProperty("nu.profiledatapanel.p2.text",
                "<html>Please choose and remember password for your profile</html>");

        // Labels of the path and new password fields; "Confirmation" is the repeated password.
        en.setProperty("nu.profiledatapanel.label.path", "Path:");

        en.setProperty("nu.profiledatapanel.label.password", "Password:");

        // Repeat of the new password for the check that both entries match.
        en.setProperty("nu.profiledatapanel.label.confirm", "Confirmation:");

        // CONFIRM PANEL

        en.setProperty("nu.confirmdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>" +
                "The wizard is ready to obtain and register KISC certificates</div></html>");

        // The confirm box for a new profile shows the primary initialization certificate, not the
        // user's own.
        en.setProperty("nu.confirmdatapanel.panel.title", "The primary initialization certificate (GOST)");

        // Confirmation panel field labels of the new-profile wizard.
        en.setProperty("nu.confirmdatapanel.label.name", "Name:");

        // Lowercase "date" differs from the reissue variant "End Date:".
        en.setProperty("nu.confirmdatapanel.label.enddate", "End date:");

        en.setProperty("nu.confirmdatapanel.label.username", "UserID:");

        en.setProperty("nu.confirmdatapanel.label.profile", "Profile:");

        // Checkbox the user ticks to confirm the entered data.
        en.setProperty("nu.confirmdatapanel.label.valid", "I confirm that entered data is correct.");

        // Same width wrapper; this key is set twice in this method with the same value, so the
        // later call leaves the first result unchanged.
        en.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // PROCESS PANEL
        en.setProperty("nu.processpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Obtaining certificates</b><br/>" +
                "Obtaining and registering certificates. <b>Please wait</b>.</div></html>");

        // New-profile progress steps; same sequence and wording as the reissue wizard, under
        // separate keys.
        en.setProperty("nu.processpanel.label.echo", "Obtaining the necessary data from the CA");

        en.setProperty("nu.processpanel.label.keygen", "Key generation");

        en.setProperty("nu.processpanel.label.req", "Certificate request generation");

        // State saved here is what the recover panel below resumes from.
        en.setProperty("nu.processpanel.label.savestate", "Current state saving");

        en.setProperty("nu.processpanel.label.order", "Creating order in the CA");

        en.setProperty("nu.processpanel.label.reqpost", "Sending certificate request");

        // Signature certificate retrieval (GOST).
        en.setProperty("nu.processpanel.label.reqgostget", "Obtaining signature certificate");
        
        // Authentication certificate retrieval (RSA).
        en.setProperty("nu.processpanel.label.reqrsaget", "Obtaining authentication certificate");

        // Last step: registration in the security system.
        en.setProperty("nu.processpanel.label.ecs", "Registering certificates in the security system");

        // RECOVER PANEL
        en.setProperty("nu.recoverpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificate reissuing resumed</b><br/>" +
                "Enter the registration data again to continue.</div></html>");

        // FAILED PANEL
        en.setProperty("nu.failedpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Error</h2>An error occurred during the operation, " +
                "enter the registration data again to continue. <br>" +
                "Try again later or contact technical support</div></html>");

        // SUCCESS PANEL
        en.setProperty("nu.successpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificates obtained</b><br/>" +
                "Signature and authentication certificates obtained and registered </div></html>");

        // Success panel box titles for the new-profile wizard.
        en.setProperty("nu.successpanel.panel.rsa.title", "Authentication certificate (RSA)");

        en.setProperty("nu.successpanel.panel.gost.title", "Signature certificate (GOST)");

        // Success panel field labels.
        en.setProperty("nu.successpanel.label.subject", "Name:");

        // Lowercase label, unlike the other "End date" labels.
        en.setProperty("nu.successpanel.label.enddate", "end date:");

        // Keystore path label.
        en.setProperty("nu.successpanel.label.path", "Keystore:");

        // DIALOGS

        // UsernamePinDialog
        en.setProperty("dialog.usernamepin.title", "Please enter registration data again");
        // The prompt is split over two keys, so the code that shows it joins them; keep both when
        // rewording.
        en.setProperty("dialog.usernamepin.text1", "Enter your userID and PIN for security system");
        // Second half of the userID and PIN prompt.
        en.setProperty("dialog.usernamepin.text2", "registration");

        // ProfileManagerDialog
        en.setProperty("dialog.profilemanager.title", "Manage profiles");
        // Profile manager dialog labels.
        en.setProperty("dialog.profilemanager.currentprofile", "Current profile");
        
        // List heading and its tooltip or description text.
        en.setProperty("dialog.profilemanager.profiles", "List of profiles");
        // Description text for the list of registered profiles.
        en.setProperty("dialog.profilemanager.profiles.descr", "List of all registered profiles.");
        
        // ChangePasswordDialog
        en.setProperty("dialog.changepassword.title", "Change password");
        // Change-password dialog field labels.
        en.setProperty("dialog.changepassword.old", "Old password:");
        // New password field label.
        en.setProperty("dialog.changepassword.new", "New password:");
        // Repeat of the new password.
        en.setProperty("dialog.changepassword.confirm", "Confirmation:");
        // {0} is the profile name, shown in bold by the HTML b tag.
        en.setProperty("dialog.changepassword.text", "<html>Change profile password <b>{0}</b></html>");

        // Password Dialog
        en.setProperty("dialog.password.title", "Profile password: {0}");

        // Revoke Certificate Wizard
        en.setProperty("revc.title", "Certificate revocation master");

        // STARTpac
        en.setProperty("revc.startpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Welcome to the certificate revocation master</h2>" +
                "<br/>The wizard will help you to revoke KISC certificate.<br/><br/><br/>" +
                "Click Next to continue </div></html>");

        // DATA PANEL
        en.setProperty("revc.datapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Revocation reason</b><br/>" +
                "Please enter revocation reason and your profile password.</div></html>");

        // Revocation data panel box title.
        en.setProperty("revc.datapanel.panel.title", "Certificates data");

        // Label of the revocation reason choice; the choices come from the revoke.reason.* keys.
        en.setProperty("revc.datapanel.label.reason", "Revocation reason:");

        // Certificate owner name.
        en.setProperty("revc.datapanel.label.subject", "Name:");

        // Serial numbers are shown separately for the GOST and the RSA certificate.
        en.setProperty("revc.datapanel.label.gostsn", "Serial number of GOST:");

        // RSA certificate serial number label.
        en.setProperty("revc.datapanel.label.rsasn", "Serial number of RSA:");

        // Password field label and its separate box title.
        en.setProperty("revc.datapanel.password", "Profile password:");

        // Box title for the profile password.
        en.setProperty("revc.datapanel.password.title", "Profile password");

        // Width wrapper for the revocation data panel; {0} is the value text.
        en.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // CONFIRM PANEL
        en.setProperty("revc.confirmpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>" +
                "The wizard is ready to revoke KISC certificates.</div></html>");

        // Checkbox the user must tick to confirm the revocation.
        en.setProperty("revc.confirmpanel.valid", "I confirm that I really to revoke KISC certificates.");

        // FAILED PANEL
        en.setProperty("revc.failedpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Error</h2>Failed to revoke certificates. <br>" +
                "Try again later or contact technical support</div></html>");

        // SUCCESS PANEL
        en.setProperty("revc.successpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Certificates successfully revoked</h2><br>" +
                "Your certificates have been successfully revoked</div></html>");

        // Процесс Отзыва сертификатов
        en.setProperty("revc.recoverpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificate revocation resumed</b><br/>" +
                "Enter the registration data again to continue.</div></html>");

        // PROCESS PANEL
        en.setProperty("revc.processpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Revoking certificates</b><br/>" +
                "Revoking and blocking certificates.<br/>Please wait.</div></html>");


        // Revocation progress steps: data check, request generation, RSA revocation, GOST
        // revocation, blockage.
        en.setProperty("revc.processpanel.label.check", "Obtaining the necessary data from the CA");

        // Revocation request generation.
        en.setProperty("revc.processpanel.label.genreqs", "Certificate revocation request generation");

        // RSA is revoked before GOST in the order listed here.
        en.setProperty("revc.processpanel.label.revrsa", "RSA certificate revocation");

        // GOST certificate revocation.
        en.setProperty("revc.processpanel.label.revgost", "GOST certificate revocation");

        // Final step of revocation: blocking the certificates.
        en.setProperty("revc.processpanel.label.block", "Certificate blockage");

        // Фильтр для Имени пользователя (UserName)
        en.setProperty("filter.username", "([^а-яА-Я]+){3,}");

        // Отладочные сообщения
        en.setProperty("error.title", "Error");

        // Fallback text for errors that have no more specific key.
        en.setProperty("error.general", "System error");

        // Step-level errors for each stage of the wizards; the names follow the progress steps
        // above.
        en.setProperty("error.step.connection", "Failed to establish connection.");

        // Failure of the initial data step.
        en.setProperty("error.step.init", "Unable to get the necessary data");

        // Failure while resuming after an earlier failure.
        en.setProperty("error.step.initrestore", "Unable to restore after a failure");

        // Key generation errors are split by algorithm.
        en.setProperty("error.step.genkeys.gost", "Failed to generate GOST keys");

        // RSA key generation failure; the trailing space is part of the value.
        en.setProperty("error.step.genkeys.rsa", "Failed to generate RSA keys ");

        // The generic genreqs key reads "Failed to generate keys" even though it sits among the
        // request errors.
        en.setProperty("error.step.genreqs", "Failed to generate keys ");

        // GOST certificate request generation failure.
        en.setProperty("error.step.genreqs.gost", "Failed to generate GOST certificate request");

        // RSA certificate request generation failure.
        en.setProperty("error.step.genreqs.rsa", "Failed to generate RSA certificate request");

        // Saving the state failed.
        en.setProperty("error.step.savestate", "Unable to save state");

        // Creating the order failed.
        en.setProperty("error.step.createorder", "Failed to create order");

        // Sending the certificate request failed.
        en.setProperty("error.step.post", "Failed to send certificate request");

        // Certificate retrieval errors, one for each type.
        en.setProperty("error.step.get.gost", "Failed to get GOST certificate");

        // RSA certificate retrieval failure.
        en.setProperty("error.step.get.rsa", "Failed to get RSA certificate");

        // Saving the received certificates failed.
        en.setProperty("error.step.savecerts", "Unable to save certificates");

        // Registration in the security system failed.
        en.setProperty("error.step.regcerts", "Unable to register certificates in security system");

        // Setting the PIN in the security system failed.
        en.setProperty("error.step.setpin", "Unable to set PIN in security system");

        // Certificate import failed.
        en.setProperty("error.step.import", "Unable to import certificate");

        // The last step of adding a new profile failed.
        en.setProperty("error.step.final", "Unable to add new profile");
        
        // {0} is the name of the profile whose password change failed.
        en.setProperty("error.step.chpass", "Unable to change password of: {0}");
        
        // Ошибки		
        en.setProperty("error.nce.emptyform", "Error: 02001001. Please fill out the form");

        // Client-side validation errors carry fixed codes in the 02001xxx range; code 02001013
        // does not appear in this table.
        en.setProperty("error.nce.invalidconfirm", "Error: 02001002. Invalid confirmation");

        // The text says "at least two characters", while filter.username above is
        // ([^а-яА-Я]+){3,}: at least three groups of one or more non-Cyrillic characters, so at
        // least three characters in total. The text and the pattern give different lengths.
        en.setProperty("error.nce.filter.username",
                "Error: 02001003. UserID must not contain non-English letters and be at least two characters long");

        // Password rule text; the check that enforces it is done outside this table.
        en.setProperty("error.nce.filter.password",
                "Error: 02001004. Password must be alphanumeric and longer than four characters " +
                "and not contain non-English letters");

        // PIN rule text; the check that enforces it is done outside this table.
        en.setProperty("error.nce.filter.pin",
                "Error: 02001005. PIN must not contain non-English letters and be at least two characters long");

        // Browser lookup errors, one for each browser.
        en.setProperty("error.nce.browsernotfound.ie", "Error: 02001006. Internet Explorer not found");

        // Error shown when Opera is not found.
        en.setProperty("error.nce.browsernotfound.opera", "Error: 02001007. Opera not found");

        // The default profile cannot be deleted.
        en.setProperty("error.nce.deletedefaultprofile", "Error: 02001008. The default profile cannot be removed ");

        // Same text as error.ce.profileexists, but with a different code.
        en.setProperty("error.nce.profileexists", "Error: 02001009. Profile with that name already exists {0}");

        // Invalid password; the trailing space is part of the value.
        en.setProperty("error.nce.invalidpassword", "Error: 02001010. Invalid password ");

        // The text says 0 to 65536, while the largest TCP port number is 65535; the check itself
        // is made elsewhere.
        en.setProperty("error.nce.invalidport",
                "Error: 02001011. Invalid value. The port number must be in the range from 0 to 65536");

        // Refuses an action while a task in the profile is unfinished.
        en.setProperty("error.nce.notcomplop",
                "Error: 02001012. Unfinished task, you must complete all tasks in the profile.");

        // Error shown when a second instance is started.
        en.setProperty("error.nce.progstarted", "Error: 02001014. Application is already running");

        // Token-related errors.
        en.setProperty("error.nce.tokenprof", "Error: 02001015. This action is not allowed on a token profile");

        // Error shown when no token is found.
        en.setProperty("error.nce.tokennotfound", "Error: 02001016. Token not found");
        
        // The new password must differ from the old one.
        en.setProperty("error.nce.equalpassword", "Error: 02001017. New password must be different than your old password");
        
        // A keystore with the signature (GOST) certificate is required.
        en.setProperty("error.nce.needgost", "Error: 02001018. A keystore with the certificate of signature is required"); // Необходимы контейнер с сертификатом подписи 
        
        // A keystore with the authentication (RSA) certificate is required.
        en.setProperty("error.nce.needrsa", "Error: 02001019. A keystore with the certificate of authentication is required"); // Необходим контейнер с сертификатом аутентификации
        
        // {0} receives the password policy description.
        en.setProperty("error.nce.gwpasspolitic", "Error: 02001020. Password does not match policy: {0}"); //Пароль не отвечает политике: {0}
        
        
        // Ошибки ядра

        en.setProperty("error.ce.badfileaddress", "Error: 0200001. Invalid file path");

        // Core errors use the 0200xxxx codes, a different length from the 02001xxx client codes.
        en.setProperty("error.ce.containerexists", "Error: 0200002. Keystore already exists");

        // The password or the profile is invalid.
        en.setProperty("error.ce.invalidpassword", "Error: 0200003. Invalid password or profile");

        // The key name is spelled "notainernotexists"; the lookup must use the same spelling.
        en.setProperty("error.ce.notainernotexists", "Error: 0200004. Keystore not found");
        
        // No certificate in the keystore.
        en.setProperty("error.ce.certnotset", "Error: 0200005. No certificate in the keystore");
        
        // Too many objects in the keystore; the key name keeps its spelling.
        en.setProperty("error.ce.aliastoomutch", "Error: 0200006. Too many objects in the keystore");

        // The keystore is empty.
        en.setProperty("error.ce.emptycontainer", "Error: 0200007. Keystore is empty");

        // The chosen directory already holds a profile.
        en.setProperty("error.ce.profilenotempty", "Error: 0200008. The selected directory already contains a profile");

        // {0} is the file name in the file errors that follow.
        en.setProperty("error.ce.cantdeletefile", "Error: 0200009. Unable to delete file: {0}");

        // Connection errors, one for the CA server and one for the security server.
        en.setProperty("error.ce.connectionkcmr", "Error: 0200010. Unable to connect to the CA server");

        // Could not connect to the security server.
        en.setProperty("error.ce.connectionecs", "Error: 0200011. Could not connect to the security server");

        // {0} is the detail of the KISC service error.
        en.setProperty("error.ce.kcmkerror", "Error: 0200012. KISC service error: {0}");

        // {0} is the status that came with an empty PKCS#7 response.
        en.setProperty("error.ce.kcmr.pkcs7", "Error: 0200013. KISC service error: Empty pkcs7 response, status {0}");

        // KISC service error with no known cause.
        en.setProperty("error.ce.kcmr.unknown", "Error: 0200014. KISC service error: Error is undefined ");

        // {0} is the status of a response that contains no certificates; the double space is part
        // of the value.
        en.setProperty("error.ce.kcmr.certnotsetinresp",
                "Error: 0200015. KISC service error: Response does not contain certificates, status  - {0}");

        // The certificate request structure is saved and loaded for resuming.
        en.setProperty("error.ce.savecertreqstruct",
                "Error: 0200016. Failed to save structure of the certificate request");

        // Loading the saved request structure failed.
        en.setProperty("error.ce.loadcertreqstruct",
                "Error: 0200017. Failed to load structure of the certificate request");

        // The order or rate is missing in KISC.
        en.setProperty("error.ce.notariff", "Error: 0200018. Order or rate absent in KISC");

        // {0} names the process that failed to start.
        en.setProperty("error.ce.runprocess", "Error: 0200019. Failed to initiate: {0}");

        // Errors while reading or writing the list of profiles.
        en.setProperty("error.ce.getprofiles", "Error: 0200020. Failed to obtain list of profiles");

        // Saving the list of profiles failed.
        en.setProperty("error.ce.saveprofiles", "Error: 0200021. Failed to save list of profiles");

        // The files in the folder do not match the profile files.
        en.setProperty("error.ce.profileempty",
                "Error: 0200022. Files in the folder do not correspond to the profile files");

        // {0} is the CRL that failed to parse.
        en.setProperty("error.ce.loadcrls", "Error: 0200023. Unable to parse CRL {0}");

        // Downloading the CRL failed.
        en.setProperty("error.ce.downloadcrls", "Error: 0200024. Unable to download the CRL");

        // {0} is the file that could not be renamed.
        en.setProperty("error.ce.cantrenamefile", "Error: 0200025. Unable to rename file: {0}");

        // {0} is the profile that was not found.
        en.setProperty("error.ce.profilenotfound", "Error: 0200026. Profile not found: {0}");

        // Parsing the PKCS#10 request failed.
        en.setProperty("error.ce.cantparsepkcs10", "Error: 0200027. Failed to parse PKCS10");

        // {0} is the certificate that failed to parse.
        en.setProperty("error.ce.certificate", "Error: 0200028. Failed to parse certificate {0}");

        // {0} is the file that was not found.
        en.setProperty("error.ce.filenotfound", "Error: 0200029. File not found: {0}");

        // {0} is the rate that was not found.
        en.setProperty("error.ce.tariffnotfound", "Error: 0200030. Rates not found: {0}");

        // Bank lookup found no match.
        en.setProperty("error.ce.banknotfound", "Error: 0200031. Bank not found");
        
        // Bank lookup found more than one match; "toomatch" is how the key is spelled.
        en.setProperty("error.ce.banktoomatch", "Error: 0200032. Several banks are found");
        
        // More than one unfinished certificate request exists.
        en.setProperty("error.ce.requeststoomatch", "Error: 0200033. More than one unfinished certificate request");
        
        // Same message text as error.nce.profileexists, with the core code.
        en.setProperty("error.ce.profileexists", "Error: 0200034. Profile with that name already exists {0}");
        
        // {0} is the file that could not be copied.
        en.setProperty("error.ce.copyfile", "Error: 0200035. Unable to copy file: {0}");
        
        // {0} is the backup file that already exists.
        en.setProperty("error.ce.backupexists", "Error: 0200036. Backup file already exists: {0}");
        
        // File read and write errors; {0} is the file.
        en.setProperty("error.ce.cantwritefile", "Error: 0200037. Unable to write file: {0}");

        // {0} is the file that could not be read.
        en.setProperty("error.ce.cantreadfile", "Error: 0200038. Unable to read file: {0}");

        // {0} is the item that failed the integrity check.
        en.setProperty("error.ce.integritycheck", "Error: 0200039. Integrity check fail: {0}");

        // {0} names the keystore whose password or content is invalid.
        en.setProperty("error.ce.invalidcontpass", "Error: 0200040. Invalid password or keystore: {0}");
        
        // {0} is what the invalid signature belongs to.
        en.setProperty("error.ce.invalidsignature", "Error: 0200041. Invalid signature {0}"); // Невалидная подпись: {0}  

        // The password does not match the token policy.
        en.setProperty("error.ce.badpin", "Error: 0200042. Password does not match token policy"); // Пароль не отвечает политике ключевого носителя  

        // Token slot errors: too many tokens, or none.
        en.setProperty("error.ce.toomuchslots", "Error: 0200043. Too many tokens, please use only one");// Слишком много носителей, оставьте один

        // No token was found.
        en.setProperty("error.ce.noslots", "Error: 0200044. Token not found"); //Ключевой носитель не найден 

        // Invalid argument values.
        en.setProperty("error.ce.badargs", "Error: 0200045. Invalid argument values"); // Некорректные значения аргументов 
        
        // Loading additional settings failed.
        en.setProperty("error.ce.loadprox", "Error: 0200046. Failed to load additional settings"); // Не удалось загрузить дополнительные настройки 
        
        // Connecting to the resource failed.
        en.setProperty("error.ce.resourceconnect", "Error: 0200047. Unable to connect to the resource"); // Не удается соединиться с сервером 
        
        // {0} is the response code received from AKESS.
        en.setProperty("error.ce.invrespcodeecs", "Error: 0200048. Invalid response code AKESS {0}"); // Некорректный код ответа AKESS {0} 
        
        // AKESS headers were not found.
        en.setProperty("error.ce.ecsheadersneed", "Error: 0200049. AKESS headers not found"); //Заголовки AKESS не найдены 
        
        // The token is not ready.
        en.setProperty("error.ce.tokenwrite", "Error: 0200050. Your token is not ready"); //Ключевой носитель не готов 
        
        // The doubled period is part of the value.
        en.setProperty("error.ce.gwpass", "Error: 0200051. . Invalid authentication userID or password"); //Неправильно указаны данные для аутентификации (userID или пароль).
        
        // The authentication password must be changed.
        en.setProperty("error.ce.chgwpass", "Error: 0200052. Changing authentication password is required"); // Требуется смена пароля для аутентификации 
        
        //Модули
        en.setProperty("error.ce.module", "Error: {0}: ");
        // Module error texts are looked up by appending the server's 8-digit code to
        // "error.ce.module."; error.ce.module is the "Error: {0}: " prefix with the code put in. A
        // code with no entry here has no text, so add new server codes as new keys.
        en.setProperty("error.ce.module.00100001", "Anonymous access denied");
        // The trailing space is part of the value.
        en.setProperty("error.ce.module.00100002", "IP address banned ");
        // The user is already logged in.
        en.setProperty("error.ce.module.00100003", "User already logged in the system");
        // The domain name is unknown.
        en.setProperty("error.ce.module.00100004", "Unknown domain name");
        // The certificate could not be processed.
        en.setProperty("error.ce.module.00100005", "Failed to process certificate");
        // The certificate is blocked.
        en.setProperty("error.ce.module.00100006", "Certificate blocked");
        // The certificate has expired.
        en.setProperty("error.ce.module.00100007", "Certificate expired");
        // The certificate is not yet valid.
        en.setProperty("error.ce.module.00100008", "Certificate is to valid in future period");
        // Codes 00100009 and 00100011 both read "Certificate revoked"; they are separate keys for
        // separate server codes.
        en.setProperty("error.ce.module.00100009", "Certificate revoked");
        // System error of the security server.
        en.setProperty("error.ce.module.00100010", "System error of the security server");
        // Same text as 00100009.
        en.setProperty("error.ce.module.00100011", "Certificate revoked");
        // Connecting to the resource failed.
        en.setProperty("error.ce.module.00100012", "Unable to connect to the resource");
        // No permission to access the resource.
        en.setProperty("error.ce.module.00100013", "No permission to access the resource");
        // The user account is blocked.
        en.setProperty("error.ce.module.00100014", "User account blocked");
        // The authentication data does not match the user data.
        en.setProperty("error.ce.module.00100015", "Authentication data does not match to user data"); // Данные аутентификации не соответствуют данным пользователя
        
        
        // The 00017xxx codes have gaps (no 7007, 7008, 7010–7014); those codes get no module text.
        en.setProperty("error.ce.module.00017003", "Failed to register due to non transferred parameters");
        // Three separate codes share the same text.
        en.setProperty("error.ce.module.00017004", "Invalid user name or PIN");
        // Same text as 00017004.
        en.setProperty("error.ce.module.00017005", "Invalid user name or PIN");
        // Same text as 00017004.
        en.setProperty("error.ce.module.00017006", "Invalid user name or PIN");
        // Invalid signature.
        en.setProperty("error.ce.module.00017009", "Invalid signature");
        // The PIN-code does not match the policy.
        en.setProperty("error.ce.module.00017015", "PIN-code does not match policy");
        // The user account is blocked.
        en.setProperty("error.ce.module.00017016", "User account blocked");
        // {0} is the password policy.
        en.setProperty("error.ce.module.00017017", "Password does not match policy: {0}");// Пароль не соответствует политике {0}
        
        // Every 00027xxx code maps to the same generic server error text.
        en.setProperty("error.ce.module.00027001", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027002", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027003", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027004", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027005", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027006", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00027007", "A system error of the security server");
        
        // The 00037xxx codes also map to the generic server error text.
        en.setProperty("error.ce.module.00037001", "A system error of the security server");
        // Same generic server error text.
        en.setProperty("error.ce.module.00037002", "A system error of the security server");
        
        // Request validation errors of the 00047xxx group.
        en.setProperty("error.ce.module.00047001", "Invalid period of the certificate of signature");
        // Invalid validity period of the authentication certificate.
        en.setProperty("error.ce.module.00047002", "Invalid period of the certificate of authentication");
        // Authentication via the gateway is absent.
        en.setProperty("error.ce.module.00047003", "Authentication via gateway absent");
        // Invalid request type.
        en.setProperty("error.ce.module.00047004", "Invalid request type");
        // Authentication via PIN is absent.
        en.setProperty("error.ce.module.00047005", "Authentication via PIN absent");
        // The request is outdated.
        en.setProperty("error.ce.module.00047006", "Request outdated");
        // Invalid password confirmation.
        en.setProperty("error.ce.module.00047007", "Invalid password confirmation");
        // The typographic quotes and the spelling "anonymus" are part of the text shown.
        en.setProperty("error.ce.module.00047008", "The user must be ‘anonymus’");
        // Invalid PIN confirmation.
        en.setProperty("error.ce.module.00047009", "Invalid PIN confirmation");
        // Invalid password.
        en.setProperty("error.ce.module.00047010", "Invalid password");
        // Invalid value of the IP address.
        en.setProperty("error.ce.module.00047011", "Invalid value of IP address");
        
        // Information messages follow.
        en.setProperty("message.title", "Message");
        
        // Shown before key generation; the keystrokes feed the random generator, and the text
        // tells the user to keep typing until 100%.
        en.setProperty("message.initprng",
                "<html><b>Warning: </b>Key generation procedure. Click OK to continue. Press random <br/>" +
                "keys on your keyboard until the percentage indicator reaches 100% complete" +
                "</html>");

        // The language change takes effect only after a restart.
        en.setProperty("message.lang",
                "The changes will take effect after restart application");
        
        // The key says "alreadyrevoked", but the text says the GOST certificate is not valid.
        en.setProperty("message.alreadyrevoked",
                "GOST certificate is not valid");
        
        // Status update finished.
        en.setProperty("message.crls.downloaded",
        		"Statuses successfully updated");
        // Password change succeeded.
        en.setProperty("message.password.changed",
        		"Password successfully changed");
        // The action is blocked while tasks are unfinished.
        en.setProperty("message.inprogress",
                "Action is not available due to unfinished tasks");

        // The order is created; registration goes on when the program is run again after
        // confirmation.
        en.setProperty("message.gotopay",
                "Order created.  Please wait for confirmation notice, run the program again " +
                "and continue for certificate registration");

        // The revocation order is created and needs the manager to confirm it.
        en.setProperty("message.revreqnotconf",
                "Revocation order created. Please call your manager");

        // The CA rejected the issue request.
        en.setProperty("message.rejected",
                "Your certificate issue request rejected by the CA of KISC");

        // The CA rejected the revoke request.
        en.setProperty("message.rejected.revoke",
                "Your certificate revoke request rejected by the CA of KISC");

        // The keys were exported.
        en.setProperty("message.export.success",
                "Keys successfully exported");

        // The profile was generated.
        en.setProperty("message.generate.success",
                "Profile successfully generated");
        
        // Title of the signing confirmation.
        en.setProperty("message.signconfirm.title",
                "Acme e-Security Android Client");

        // Question asked before signing.
        en.setProperty("message.signconfirm",
                "Sign the data?");

        // The certificates were exported.
        en.setProperty("message.exportcert.success",
                "Certificates successfully exported");
        
        // Token prompt shown when no profile is found on it.
        en.setProperty("message.createprof.confirm",
                "Profile not found on the token, create?");
        
        // The token is not ready.
        en.setProperty("message.createprof.error",
                "Token not ready");
        
        // The profile password cannot be changed.
        en.setProperty("message.getprof.changepass",
                "Profile password cannot be changed");
        
        // Asks before overwriting an existing file.
        en.setProperty("message.file.exists",
                "File with that name already exists, replace?");
        
        // Deleting the profile files failed.
        en.setProperty("message.file.notdel",
                "Failed to delete profile files");
        
        // {0} is the application name in the trusted-list notices.
        en.setProperty("message.apl.new",
                "New: {0}");
        
        // {0} is the application name that was updated.
        en.setProperty("message.apl.upd",
                "Update: {0}"); 
        
        // Confirmation before a paid reissue.
        en.setProperty("message.confirm.reissue",
                "<html>Certificate reissue is chargeable service. <br/>Do you wish to continue?</html>"); // Перевыпуск сертификатов носит платный характер. Вы желаете продолжить?  
        
        // Confirmation before an irreversible revocation.
        en.setProperty("message.confirm.revoke",
                "<html>Certificate revocation is permanent and irreversible. <br/>Do you wish to continue?</html>"); // Отзыв сертификатов необратимая операция. Вы желаете продолжить?

        // Offers to resume an unfinished reissue.
        en.setProperty("message.continue.reissue",
                "Certificate reissue is unfinished. Do you wish to continue?"); // Перевыпуск не закончен. Вы желаете продолжить?   
        
        // Placeholders: {0} program name, {1} its path, {2} the target; {0} and {2} appear more
        // than once, and each one gets the same value.
        en.setProperty("message.armor.newapp",
                "<html>The {0} program, located at <br/>«{1}», <br/>is trying to connect to the «{2}». " +
                "<br/><br/><b>Allow {0} to connect to the «{2}»? <br/></b>{0} will be added to the " +
                "trusted applications list.</html>"); // Приложение будет добавлено в список доверенных  
        
        // Same placeholders as message.armor.newapp: {0} program name, {1} its path, {2} the
        // target.
        en.setProperty("message.armor.update",
                "<html>A trusted application {0} located at <br/>«{1}», changed.<br/>" +
                "This is the result of the <b>application update</b> or of <b>virus activity</b>.<br/>" +
                "<br/><b>Allow {0} to connect to the «{2}»?</b><br/>{0} will be updated in the " +
                "trusted applications list.</html>");

        // Header of the trusted-applications warnings.
        en.setProperty("message.armor.header", "Warning");
        
        // Told to the user after an automatic change of the authentication password.
        en.setProperty("message.auto.change.auth.pass", "A password is  changed automatically. To work on other devices, copy the profile file to the desired device."); // Пароль для аутентификации был автоматически сменен. Чтобы работать на других устройствах скопируйте файл профиля на необходимое устройство

        // Language-specific values taken from the supplied properties
        en.setProperty("tray.tooltip", properties.getProperty("en.tray.tooltip"));
        // The value must exist under "en."-prefixed keys in the input; Properties.setProperty
        // calls Hashtable.put, which throws NullPointerException on a null value, so a missing
        // en.label.browser, en.app.name or en.tray.tooltip aborts the method, and the keys after
        // it are never set.
        en.setProperty("label.browser", properties.getProperty("en.label.browser"));
        // Same rule: a missing en.app.name throws NullPointerException here.
        en.setProperty("app.name", properties.getProperty("en.app.name"));
        
        // General dialog labels. Several keys below (dialog.password, dialog.proxyconf,
        // dialog.authpassneed) are set twice; the later call wins.
        en.setProperty("dialog.newpass", "New password");
        // Confirmation field label.
        en.setProperty("dialog.confirm", "Confirmation");
        // Warns that the old keystores will be removed.
        en.setProperty("dialog.delkswarn", "<html><b>Warning:</b> Old keystores will be removed</html>");
        // Label for the details section.
        en.setProperty("dialog.details", "Details");
        // Label for copying to the buffer.
        en.setProperty("dialog.copytobuff", "Copy to buffer");
        // Overwritten below by "Proxy settings".
        en.setProperty("dialog.proxyconf", "Configure proxy");
        // Keystore password label.
        en.setProperty("dialog.storepass", "Keystore password");
        // Shown before converting a profile to the new format.
        en.setProperty("dialog.migrate",
                "<html>Acme e-Security Client uses new profile format.<br/>" +
                " Profile is a file on your hard drive, <br/>" +
                " which holds your private keys and certificates, <br/>" +
                "as well as other necessary information.<br/><br/>" +
                " <b>Profile will be converted in new profile format.</b> </html>");
        
        // Profile migration labels.
        en.setProperty("dialog.newfpf", "New profile");
        // Option to delete the old profile files.
        en.setProperty("dialog.deloldfiles", "Delete old profile files");
        // Profile label.
        en.setProperty("dialog.profile", "Profile");
        // Overwritten later with the same text.
        en.setProperty("dialog.password", "Password");
        // Proxy settings labels.
        en.setProperty("dialog.useproxy", "Use proxy");
        // Label for the authorization option.
        en.setProperty("dialog.authneed", "Authorization required");
        // Host field label.
        en.setProperty("dialog.host", "Host");
        // Port field label.
        en.setProperty("dialog.port", "Port");
        // UserID field label.
        en.setProperty("dialog.username", "UserID");
        // Same value as the earlier dialog.password, so nothing changes.
        en.setProperty("dialog.password", "Password");
        // Prompt for the userID and PIN for security system registration.
        en.setProperty("dialog.unp.text", "<html>Please type userID and PIN for security<br/> system registration</html>");
        // PIN field label.
        en.setProperty("dialog.pin", "PIN");
        // Change password label.
        en.setProperty("dialog.chpass", "Change password");
        // Keystore password label.
        en.setProperty("dialog.kspass", "Keystore password");
        // Asks the user to change the password.
        en.setProperty("dialog.chpassneed", "Please change your password");
        // Set again below with the same text.
        en.setProperty("dialog.authpassneed", "Please enter your authentication password");
        // This later value replaces "Configure proxy".
        en.setProperty("dialog.proxyconf", "Proxy settings");
        // Trusted applications dialog title.
        en.setProperty("dialog.armor", "Trusted applications");
        // Duplicate of the earlier setting.
        en.setProperty("dialog.authpassneed", "Please enter your authentication password"); //Пожалуйста, введите ваш пароль для аутентификации
        // Label for the remember-password option.
        en.setProperty("dialog.authpasssave", "Remember password"); //Запомнить пароль
        
        // {0} is the protected resource; the escaped quotes surround it in the text.
        en.setProperty("dialog.armor.chbox", "Only trusted applications may access the \"{0}\"");// Только доверенным приложениям разрешен доступ к "{0}"
    
		
	}

    /**
	 * Builds the Russian resource set from a copy of the given properties.
	 */
	public static void initializeRu(Properties props) throws Exception {
		// The clone is a shallow copy of the table, so the setProperty calls below never change
		// the caller's props. Keys from props that are not set again below carry through into ru
		// unchanged, and keys set below replace any same-named entry from props.
		ru = (Properties) props.clone();

		// Both demo texts start with an html marker and use br to force a line break.
		ru.setProperty("demo.revoke",
				"<html>Программа работает в демонстрационном режиме. <br/>Отзыв сертификатов не будет произведен.</html>");
		ru.setProperty("demo.reissue",
				"<html>Программа работает в демонстрационном режиме. <br/>Перевыпуск сертификатов не будет произведен.</html>");

		ru.setProperty("profman.new", "Создать новый профиль...");
		ru.setProperty("profman.choose", "Выбрать другой профиль...");

		// Connection settings are stored as strings like the labels. Readers must parse them, for
		// example "443" to the integer 443.
		ru.setProperty("ecs.reg.port", "443");

		// Stored as the string "20000". Its unit is fixed by whoever parses it, not here.
		ru.setProperty("ecs.reg.sotimeout", "20000");

		ru.setProperty("tray.start.ccm", "Управление сертификатами");
		ru.setProperty("tray.stop.proxy", "Завершить сеанс");
		ru.setProperty("tray.lang", "Язык");
		ru.setProperty("tray.setings", "Настройки");
		ru.setProperty("tray.setings.proxy", "Настройки соединения");
		ru.setProperty("tray.setings.apl", "Доверенные приложения");
		ru.setProperty("tray.setings.trace", "Включить trace режим");
		ru.setProperty("tray.exit", "Выход");

		ru.setProperty("button.next", "Далее >");
		ru.setProperty("button.back", "< Назад");
		ru.setProperty("button.cancel", "Отмена");
		ru.setProperty("button.browse", "Обзор...");
		ru.setProperty("button.finish", "Готово");
		ru.setProperty("button.start", "Зайти на защищенный ресурс");
		ru.setProperty("button.view", "Посмотреть");
		ru.setProperty("button.ok", "OK");

		ru.setProperty("button.close", "Закрыть");
		ru.setProperty("button.remove", "Удалить");
		ru.setProperty("button.add", "Добавить");
		ru.setProperty("button.apply", "Применить");
		ru.setProperty("button.retry", "Попробовать снова");
		ru.setProperty("button.install.ie", "Установить в Internet Explorer, Safari");
		ru.setProperty("button.install.firefox", "Установить в Firefox");
		ru.setProperty("button.install.opera", "Установить в Opera");
		ru.setProperty("button.proxy", "Настроить прокси");
		ru.setProperty("button.edit", "Изменить...");
		ru.setProperty("button.yes", "Да");
		ru.setProperty("button.no", "Нет");
		ru.setProperty("button.save", "Сохранить");

		ru.setProperty("revoke.reason.unknown", "Не определена");
		ru.setProperty("revoke.reason.comprometation", "Компрометация ключа");
		ru.setProperty("revoke.reason.changes", "Сертификат заменен");
		ru.setProperty("revoke.reason.stop", "Прекращение действия");

		// The {0} placeholder is filled in by the caller. The wrapping div caps the rendered width
		// at 220 pixels, so a long value wraps instead of widening the layout.
		ru.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

		// The title starts with two spaces, and {0} is the caller-supplied name placed before the
		// fixed suffix.
		ru.setProperty("main.title", "  {0} - Управление сертификатами");

		ru.setProperty("main.menu.file", "Файл");
		ru.setProperty("main.menu.action", "Сертификаты");
		ru.setProperty("main.menu.import", "Импорт");
		ru.setProperty("main.menu.import.ie", "Internet Explorer");
		ru.setProperty("main.menu.import.ff", "Mozilla FireFox");
		ru.setProperty("main.menu.import.opera", "Opera");
		ru.setProperty("main.menu.export", "Экспорт");
		ru.setProperty("main.menu.export.gost", "Экспорт Гост");
		ru.setProperty("main.menu.export.rsa", "Экспорт Rsa");
		ru.setProperty("main.menu.exit", "Выход");
		ru.setProperty("main.menu.profman", "Менеджер профилей");
		ru.setProperty("main.menu.addprof", "Добавить профиль");
		ru.setProperty("main.menu.profiles", "Профили");
		ru.setProperty("main.menu.chprof", "Сменить профиль");
		ru.setProperty("main.menu.revoke", "Отозвать");
		ru.setProperty("main.menu.chpass", "Сменить пароль");
		ru.setProperty("main.menu.reissue", "Перевыпустить");
		ru.setProperty("main.menu.show", "Открыть сертификат");
		ru.setProperty("main.menu.updatecrls", "Проверить статус");
		ru.setProperty("main.menu.updateenv", "Обновить окружение");
		ru.setProperty("main.menu.cabinet", "Зайти в кабинет");

		ru.setProperty("main.menu.help", "Помощь");
		ru.setProperty("main.menu.docs", "Документация");
		ru.setProperty("main.menu.about", "О программе");

		ru.setProperty("main.username", "Профиль");
		ru.setProperty("main.profile", "Путь");
		ru.setProperty("main.subject", "Владелец");
		ru.setProperty("main.serial", "Серийный номер");
		ru.setProperty("main.expdate", "Действителен до");
		ru.setProperty("main.state", "Активен");
		ru.setProperty("main.state.ok", "Да");
		ru.setProperty("main.state.notok", "Нет");
		// Same width-capping wrapper as the other strongwidth keys. It is kept under each panel's
		// own prefix so every panel can look it up by its own key.
		ru.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		ru.setProperty("main.profile.title", "Данные профиля");
		ru.setProperty("main.rsa.title", "Сертификат аутентификации (RSA)");
		ru.setProperty("main.gost.title", "Сертификат электронной цифровой подписи (ГОСТ)");

		ru.setProperty("main.profiles.chprof", "Сменить профиль");

		ru.setProperty("reissue.title", "Мастер перевыпуска сертификатов");

		// Escaped quotes are needed because the button name is quoted inside a Java string
		// literal.
		ru.setProperty("reissue.startpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Вас приветствует мастер перевыпуска сертификатов</h2><br/>Этот мастер поможет Вам перевыпустить сертификаты (регистрационные свидетельства) в УЦ КЦМР и зарегистрировать их в системе безопасности.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");

		ru.setProperty("reissue.inputpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Регистрационные данные</b><br/>Необходимо заполнить регистрационные данные и указать пароль от профиля</div></html>");
		ru.setProperty("reissue.inputpanel.p1.title", "Регистрационные данные");
		ru.setProperty("reissue.inputpanel.p2.title", "Профиль");
		ru.setProperty("reissue.inputpanel.label.username", "ID пользователя:");
		ru.setProperty("reissue.inputpanel.label.pin", "ПИН:");
		ru.setProperty("reissue.inputpanel.label.path", "Путь:");
		ru.setProperty("reissue.inputpanel.label.password", "Пароль");

		ru.setProperty("reissue.recoverpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Продолжение операции перевыпуска сертификатов</b><br/>Для продолжения необходимо повторить ввод регистрационных данных.</div></html>");

		ru.setProperty("reissue.confirmdatapanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Подтверждение</b><br/>Мастер готов начать процесс получения сертификатов в Удостоверяющем центре КЦМР и регистрации их в системе безопасности</div></html>");
		ru.setProperty("reissue.confirmdatapanel.panel.title", "Сертификат электронной цифровой подписи (ГОСТ)");
		ru.setProperty("reissue.confirmdatapanel.label.name", "Имя:");
		ru.setProperty("reissue.confirmdatapanel.label.enddate", "Дата окончания:");
		ru.setProperty("reissue.confirmdatapanel.label.username", "ID пользователя:");
		ru.setProperty("reissue.confirmdatapanel.label.profile", "Профиль:");
		ru.setProperty("reissue.confirmdatapanel.label.valid", "Я подтверждаю, что действительно хочу перевыпустить сертификаты.");
		ru.setProperty("reissue.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		
		ru.setProperty("reissue.processpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс получения сертификатов</b><br/>Идет процесс получения сертификатов и регистрации их в системе безопасности.<br/><b>Пожалуйста, подождите.</b></div></html>");

		// These nine processpanel labels have matching keys under the nu prefix with the same
		// texts. A step added to one wizard needs its label added under both prefixes if both
		// wizards show it.
		ru.setProperty("reissue.processpanel.label.echo", "Получение необходимых данных из Удостоверяющего центра");
		ru.setProperty("reissue.processpanel.label.keygen", "Генерация ключей");
		ru.setProperty("reissue.processpanel.label.req", "Формирование запроса на сертификаты");
		ru.setProperty("reissue.processpanel.label.savestate", "Сохранение текущего состояния");
		ru.setProperty("reissue.processpanel.label.order", "Создание заказа в Удостоверяющем центре");
		ru.setProperty("reissue.processpanel.label.reqpost", "Отправка запроса на получение сертификатов");
		ru.setProperty("reissue.processpanel.label.reqgostget", "Получение сертификата подписи");
		ru.setProperty("reissue.processpanel.label.reqrsaget", "Получение сертификата аутентификации");
		ru.setProperty("reissue.processpanel.label.ecs", "Регистрация сертификатов в системе безопасности");

		// The concatenated pieces form a single constant string. The split only keeps the source
		// lines short.
		ru.setProperty("reissue.failedpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Ошибка</h2>" +
				"Во время выполнения операции перевыпуска сертификатов произошла ошибка. <br>Попробуйте повторить операцию позднее, либо обратитесь в службу технической поддержки</div></html>");

		ru.setProperty("reissue.successpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс получения сертификатов завершен</b><br/>" +
				"Сертификаты подписи и аутентификации получены в Удостоверяющем центре и<br/>зарегистрированы в системе безопасности</div></html>");
		ru.setProperty("reissue.successpanel.panel.rsa.title", "Сертификат аутентификации (RSA)");
		ru.setProperty("reissue.successpanel.panel.gost.title", "Сертификат электронной цифровой подписи (ГОСТ)");
		ru.setProperty("reissue.successpanel.label.subject", "Имя:");
		ru.setProperty("reissue.successpanel.label.enddate", "Дата окончания:");
		ru.setProperty("reissue.successpanel.label.path", "Ключевой контейнер:");

		ru.setProperty("reissue.finalpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'>" +
				"<b>Импорт ключей в браузеры</b><br/>" +
				"Для импорта ключевого контейнера RSA в браузер, кликните по соответствующей кнопке" +
				"</div></html>");

		ru.setProperty("nu.title", "Мастер создания профиля");

		ru.setProperty("nu.startpanel.headtext",
				"<html><div align='left' style='margin-left:20px'><h2>Вас приветствует мастер создания профиля</h2><br/>Этот мастер поможет Вам получить сертификаты (регистрационные свидетельства) в УЦ КЦМР и зарегистрировать их в системе безопасности.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");

		ru.setProperty("nu.token.startpanel.headtext",
				"<html><div align='left' style='margin-left:20px'><h2>Вас приветствует мастер создания профиля</h2><br/>Этот мастер поможет Вам зарегистрировать сертификаты (регистрационные свидетельства) в системе безопасности.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");
		// The changemethodpanel texts embed bold headings and br breaks. The whole value must stay
		// inside a single html element.
		ru.setProperty("nu.changemethodpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Метод добавления</b><br/>На даном этапе необходимо выбрать метод добавления профиля</div></html>");
		ru.setProperty("nu.changemethodpanel.init", "<html><b>Создать новый</b><br/>Создает новый профиль и проводит Вас через процедуры получения<br/> сертификатов в УЦ КЦМР и регистрации их в системе безопасности.</html>");
		ru.setProperty("nu.changemethodpanel.fromfile", "<html><b>Импорт</b><br/>Позволяет импортировать существующий профиль.</html>");

		ru.setProperty("nu.fromfilepanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Регистрационные данные</b><br/>Необходимо указать путь до профиля и пароль</div></html>");

		ru.setProperty("nu.fromfilepanel.p1.title", "Профиль");
		ru.setProperty("nu.fromfilepanel.p2.title", "Пароль");
		
		ru.setProperty("nu.fromfilepanel.p1.text", "<html>Данная папка будет использоваться в качестве профиля и должна содержать.<br/>в себе ключи ГОСТ и RSA</html>");
		// The div fixes the text width at 420 pixels so the description wraps inside the panel.
		ru.setProperty("nu.fromfilepanel.p2.text", "<html><div style='width:420px;'>Пароль от ключевых контейнеров (пароль от профиля).<div></html>");
		
		ru.setProperty("nu.fromfilepanel.label.path", "Путь:");
		ru.setProperty("nu.fromfilepanel.label.password", "Пароль:");

		ru.setProperty("nu.regdatapanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Регистрационные данные</b><br/>Необходимо заполнить регистрационные данные и указать файл сертификата первичной инициализации</div></html>");
		ru.setProperty("nu.regdatapanel.p1.title", "Регистрационные данные");
		ru.setProperty("nu.regdatapanel.p2.title", "Сертификат подписи первичной инициализации");
		ru.setProperty("nu.regdatapanel.label.username", "ID пользователя:");
		ru.setProperty("nu.regdatapanel.label.pin", "ПИН:");
		ru.setProperty("nu.regdatapanel.label.container", "Ключевой файл:");
		ru.setProperty("nu.regdatapanel.label.password", "Пароль:");
		// This is a checkbox-style label for the case where the password equals the PIN.
		ru.setProperty("nu.regdatapanel.other.pineqpass", "Пароль совпадает с ПИНом");

		ru.setProperty("nu.profiledatapanel.headtext", "Выбор профиля");

		ru.setProperty("nu.profiledatapanel.p1.title", "Профиль");
		ru.setProperty("nu.profiledatapanel.p2.title", "Новый пароль");

		ru.setProperty("nu.profiledatapanel.p1.text", "<html>В профиль будет скопирован сертификат первичной инициализации и рабочие<br/>сертификаты для работы в системе безопасности</html>");
		ru.setProperty("nu.profiledatapanel.p2.text", "<html>Данный пароль будет использоваться для доступа к ключам в профиле</html>");

		ru.setProperty("nu.profiledatapanel.label.path", "Путь:");
		ru.setProperty("nu.profiledatapanel.label.password", "Пароль:");
		ru.setProperty("nu.profiledatapanel.label.confirm", "Подтверждение:");
		ru.setProperty("nu.confirmdatapanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Подтверждение</b><br/>Мастер готов начать процесс получения сертификатов в Удостоверяющем центре КЦМР и регистрации их в системе безопасности</div></html>");
		ru.setProperty("nu.confirmdatapanel.panel.title", "Сертификат подписи (ГОСТ) первичной инициализации");
		ru.setProperty("nu.confirmdatapanel.label.name", "Имя:");
		ru.setProperty("nu.confirmdatapanel.label.enddate", "Дата окончания:");
		ru.setProperty("nu.confirmdatapanel.label.username", "ID пользователя:");
		ru.setProperty("nu.confirmdatapanel.label.profile", "Профиль:");
		ru.setProperty("nu.confirmdatapanel.label.valid", "Я подтверждаю, что введенные данные верны.");
		ru.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		
		ru.setProperty("nu.processpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс получения сертификатов</b><br/>Идет процесс получения сертификатов и регистрации их в системе безопасности. <b>Пожалуйста, подождите</b>.</div></html>");

		ru.setProperty("nu.processpanel.label.echo", "Получение необходимых данных из Удостоверяющего центра");
		ru.setProperty("nu.processpanel.label.keygen", "Генерация ключей");
		ru.setProperty("nu.processpanel.label.req", "Формирование запроса на сертификаты");
		ru.setProperty("nu.processpanel.label.savestate", "Сохранение текущего состояния");
		ru.setProperty("nu.processpanel.label.order", "Создание заказа в Удостоверяющем центре");
		ru.setProperty("nu.processpanel.label.reqpost", "Отправка запроса на получение сертификатов");
		ru.setProperty("nu.processpanel.label.reqgostget", "Получение сертификата подписи");
		ru.setProperty("nu.processpanel.label.reqrsaget", "Получение сертификата аутентификации");
		ru.setProperty("nu.processpanel.label.ecs", "Регистрация сертификатов в системе безопасности");

		ru.setProperty("nu.recoverpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Продолжение операции получения сертификатов</b><br/>Для продолжения необходимо повторить ввод регистрационных данных.</div></html>");

		ru.setProperty("nu.failedpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Ошибка</h2>" +
				"Во время выполнения операции получения сертификатов произошла ошибка. <br>Попробуйте повторить операцию позднее, либо обратитесь в службу технической поддержки</div></html>");

		ru.setProperty("nu.successpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс получения сертификатов завершен</b><br/>" +
				"Сертификаты подписи и аутентификации получены в Удостоверяющем центре и зарегистрированы в системе безопасности</div></html>");
		ru.setProperty("nu.successpanel.panel.rsa.title", "Сертификат аутентификации (RSA)");
		ru.setProperty("nu.successpanel.panel.gost.title", "Сертификат электронной цифровой подписи (ГОСТ)");
		ru.setProperty("nu.successpanel.label.subject", "Имя:");
		ru.setProperty("nu.successpanel.label.enddate", "Дата окончания:");
		ru.setProperty("nu.successpanel.label.path", "Ключевой контейнер:");
		ru.setProperty("nu.finalpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'>" +
				"<b>Импорт ключей в браузеры</b><br/>" +
				"Для импорта ключевого контейнера RSA в браузер, кликните по соответствующей кнопке</div></html>");

		// text1 and text2 are two separate keys, so the caller controls how the two halves are
		// laid out.
		ru.setProperty("dialog.usernamepin.title", "Повторный ввод рег. данных");
		ru.setProperty("dialog.usernamepin.text1", "Введите ID пользователя и ПИН для регистрации");
		ru.setProperty("dialog.usernamepin.text2", "в системе безопасности");
		
		ru.setProperty("dialog.profilemanager.title", "Управление профилями");
		ru.setProperty("dialog.profilemanager.currentprofile", "Текущий профиль");
		ru.setProperty("dialog.profilemanager.profiles", "Список профилей");
		ru.setProperty("dialog.profilemanager.profiles.descr", "Список всех профилей зарегистрированных в программе.");
		ru.setProperty("dialog.profilemanager.currentprofile.descr", "<html>Текуший профиль, это профиль который сейчас используется, <br/>а также загружается по умолчанию.</html>");
		
		ru.setProperty("dialog.changepassword.title", "Сменить пароль");
		ru.setProperty("dialog.changepassword.old", "Старый пароль:");
		ru.setProperty("dialog.changepassword.new", "Новый пароль:");
		ru.setProperty("dialog.changepassword.confirm", "Подтверждение:");
		// {0} receives the profile name and is shown in bold.
		ru.setProperty("dialog.changepassword.text", "<html>Смена пароля профиля <b>{0}</b></html>");	
		
		// {0} receives the profile name in the dialog title.
		ru.setProperty("dialog.password.title", "Пароль профиля: {0}");
		// This key is assigned again further down with the same text. The later assignment is the
		// one that remains.
		ru.setProperty("dialog.authpassneed", "Введите пароль аутентификации");
		ru.setProperty("dialog.authpasssave", "Запомнить пароль");
		

		ru.setProperty("revc.title", "Мастер отзыва сертификатов");

		ru.setProperty("revc.startpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Вас приветствует мастер отзыва сертификатов</h2><br/>Этот мастер поможет Вам произвести отзыва сертификатов (регистрационных свидетельств) в УЦ КЦМР.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");
		
		ru.setProperty("revc.datapanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Причина отзыва</b><br/>Здесь вам необходимо указать причину отзыва сертификатов и указать пароль от текущего профиля.</div></html>");
		ru.setProperty("revc.datapanel.panel.title", "Данные сертификатов");
		ru.setProperty("revc.datapanel.label.reason", "Причина отзыва:");
		ru.setProperty("revc.datapanel.label.subject", "Имя:");
		ru.setProperty("revc.datapanel.label.gostsn", "Серийный номер ГОСТ:");
		ru.setProperty("revc.datapanel.label.rsasn", "Серийный номер RSA:");
		ru.setProperty("revc.datapanel.password", "Пароль от профиля:");
		ru.setProperty("revc.datapanel.password.title", "Пароль от профиля");
		// Same 220-pixel width cap as the other strongwidth keys, kept under the revc prefix.
		ru.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		
		ru.setProperty("revc.confirmpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Подтверждение</b><br/>Мастер готов начать процесс отзыва сертификатов в Удостоверяющем центре КЦМР.</div></html>");
		ru.setProperty("revc.confirmpanel.valid", "Я подтверждаю, что действительно хочу отозвать сертификаты.");
		
		ru.setProperty("revc.failedpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Ошибка</h2>" +
				"Во время выполнения операции отзыва сертификатов произошла ошибка. <br>Попробуйте повторить операцию позднее, либо обратитесь в службу технической поддержки</div></html>");
				
		ru.setProperty("revc.successpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Отзыв сертификатов успешно завершен</h2><br>" +
				"Ваши сертификаты были успшено отозваны</div></html>");
		
		ru.setProperty("revc.recoverpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Продолжение операции отзыва сертификатов</b><br/>Для продолжения необходимо повторить ввод данных.</div></html>");
		
		ru.setProperty("revc.processpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс отзыва сертификатов</b><br/>Идет процесс отзыва сертификатов и блокирования их в системе безопасности.<br/>Пожалуйста, подождите.</div></html>");

		ru.setProperty("revc.processpanel.label.check", "Получение необходимых данных из Удостоверяющего центра");
		ru.setProperty("revc.processpanel.label.genreqs", "Формирование запросов на отзыв сертификатов");
		ru.setProperty("revc.processpanel.label.revrsa", "Отзыв сертификата RSA");
		ru.setProperty("revc.processpanel.label.revgost", "Отзыв сертификата ГОСТ");
		ru.setProperty("revc.processpanel.label.block", "Блокирование сертификатов в системе безопасности");
		
		
		// When matched against the whole input, this accepts only strings of three or more
		// characters, none of which fall in the ranges а-я or А-Я. For example, "abc" matches,
		// while "ab" and "abв" do not. The letters ё and Ё lie outside both ranges in Unicode, so
		// this pattern does not exclude them.
		ru.setProperty("filter.username", "([^а-яА-Я]+){3,}");

		ru.setProperty("error.title", "Ошибка");
		ru.setProperty("error.general", "Системная ошибка");

		// The error.step keys name the failing step of a wizard run. error.step.chpass expects the
		// affected name as {0}.
		ru.setProperty("error.step.connection", "Не удалось установить соединение");
		ru.setProperty("error.step.init", "Ошибка при получении необходимых даных");
		ru.setProperty("error.step.initrestore", "Ошибка при восстановлении операции после сбоя");
		ru.setProperty("error.step.genkeys.gost", "Ошибка при генерации ключей ГОСТ");
		ru.setProperty("error.step.genkeys.rsa", "Ошибка при генерации ключей RSA");
		ru.setProperty("error.step.genreqs", "Ошибка при генерации ключей");
		ru.setProperty("error.step.genreqs.gost", "Ошибка при генерации запроса на сертификат ГОСТ");
		ru.setProperty("error.step.genreqs.rsa", "Ошибка при генерации запроса на сертификат RSA");
		ru.setProperty("error.step.savestate", "Ошибка при сохранении состояния");
		ru.setProperty("error.step.createorder", "Ошибка при создании заказа");
		ru.setProperty("error.step.post", "Ошибка при отправке запроса на сертификаты");
		ru.setProperty("error.step.get.gost", "Ошибка при получении сертификата ГОСТ");
		ru.setProperty("error.step.get.rsa", "Ошибка при получении сертификата RSA");
		ru.setProperty("error.step.savecerts", "Ошибка при сохранеии сертификатов");
		ru.setProperty("error.step.regcerts", "Ошибка при регистрации сертификатов в системе безопасности");
		ru.setProperty("error.step.setpin", "Ошибка при установке ПИНа в системе безопасности");
		ru.setProperty("error.step.import", "Ошибка при импорте сертификата");
		ru.setProperty("error.step.final", "Ошибка при добавлении профиля");
		ru.setProperty("error.step.chpass", "Ошибка при смене пароля для: {0}");

		// The numeric code is part of the message text itself. Changing a code changes what users
		// report, so existing codes should stay stable. The nce codes use an eight-digit form and
		// the ce codes below use a seven-digit form.
		ru.setProperty("error.nce.emptyform", "Ошибка: 02001001. Форма не заполнена");
		ru.setProperty("error.nce.invalidconfirm", "Ошибка: 02001002. Неверное подтверждение");
		ru.setProperty("error.nce.filter.username", "Ошибка: 02001003. ID пользователя не должно содержать русских букв и должно быть не короче двух символов");
		ru.setProperty("error.nce.filter.password", "Ошибка: 02001004. Пароль не должен содержать русских букв и должен быть не короче пяти символов и содержать латинские буквы");
		ru.setProperty("error.nce.filter.pin", "Ошибка: 02001005. Пин не должен содержать русских букв и должен быть не короче двух символов");
		ru.setProperty("error.nce.browsernotfound.ie", "Ошибка: 02001006. Internet Explorer не найден");
		ru.setProperty("error.nce.browsernotfound.opera", "Ошибка: 02001007. Opera не найдена");
		ru.setProperty("error.nce.deletedefaultprofile", "Ошибка: 02001008. Профиль по умолчанию не может быть удален");
		ru.setProperty("error.nce.profileexists", "Ошибка: 02001009. Профиль с таким именем уже существует {0}");
		ru.setProperty("error.nce.invalidpassword", "Ошибка: 02001010. Неверный пароль");
		ru.setProperty("error.nce.invalidport", "Ошибка: 02001011. Недопустимое значение для порта. Номер порта должен находиться в интервале от 0 до 65536");
		ru.setProperty("error.nce.notcomplop", "Ошибка: 02001012. Не законченая операция, необходимо завершить все операции в профиле.");
		// No nce entry with the code ending in 13 appears in this sequence.
		ru.setProperty("error.nce.progstarted", "Ошибка: 02001014. Программа уже запущена");
		ru.setProperty("error.nce.tokenprof", "Ошибка: 02001015. Данная операция недоступна для профиля на токене");
		ru.setProperty("error.nce.tokennotfound", "Ошибка: 02001016. Токен не найден");
		ru.setProperty("error.nce.equalpassword", "Ошибка: 02001017. Новый пароль должен отличаться от старого");
		ru.setProperty("error.nce.needgost", "Ошибка: 02001018. Требуется ключевое хранилище с сертификатом подписи");
		ru.setProperty("error.nce.needrsa", "Ошибка: 02001019. Требуется ключевое хранилище с сертификатом аутентификации");
		ru.setProperty("error.nce.gwpasspolitic", "Ошибка: 02001020. Пароль не соответствует политике: {0}");



		// These ce messages use {0} where a file name, status or detail is supplied by the caller.
		ru.setProperty("error.ce.badfileaddress", "Ошибка: 0200001. Неверный адрес файла");
		ru.setProperty("error.ce.containerexists", "Ошибка: 0200002. Контейнер уже существует");
		ru.setProperty("error.ce.invalidpassword", "Ошибка: 0200003. Неверный пароль или профиль");
		ru.setProperty("error.ce.notainernotexists", "Ошибка: 0200004. Контейнер не найден");
		ru.setProperty("error.ce.certnotset", "Ошибка: 0200005. В контейнере нет сертификата");
		ru.setProperty("error.ce.aliastoomutch", "Ошибка: 0200006. В контейнере слишком много объектов");
		ru.setProperty("error.ce.emptycontainer", "Ошибка: 0200007. В контейнере нет объектов");
		ru.setProperty("error.ce.profilenotempty", "Ошибка: 0200008. Выбранная папка уже содержит профиль");
		ru.setProperty("error.ce.cantdeletefile", "Ошибка: 0200009. Не удалось удалить файл: {0}");
		ru.setProperty("error.ce.connectionkcmr", "Ошибка: 0200010. Не удалось установить соединение с сервером УЦ");
		ru.setProperty("error.ce.connectionecs", "Ошибка: 0200011. Не удалось установить соединение с сервером безопасности");
		ru.setProperty("error.ce.kcmkerror", "Ошибка: 0200012. Ошибка сервиса КЦМР: {0}");
		// {0} receives the status value that came with the empty response.
		ru.setProperty("error.ce.kcmr.pkcs7", "Ошибка: 0200013. Ошибка сервиса КЦМР: Пустой ответ pkcs7, статус {0}");
		ru.setProperty("error.ce.kcmr.unknown", "Ошибка: 0200014. Ошибка сервиса КЦМР: Ошибка не задана");
		ru.setProperty("error.ce.kcmr.certnotsetinresp", "Ошибка: 0200015. Ошибка сервиса КЦМР: В ответе не заданы сертификаты, статус - {0}");
		ru.setProperty("error.ce.savecertreqstruct", "Ошибка: 0200016. Неудалось сохранить структуру запроса сертификатов");
		ru.setProperty("error.ce.loadcertreqstruct", "Ошибка: 0200017. Неудалось загрузить структуру запроса сертификатов");
		ru.setProperty("error.ce.notariff", "Ошибка: 0200018. В КЦМР не найден заказ или тариф");
		ru.setProperty("error.ce.runprocess", "Ошибка: 0200019. Неудалось запустить процесс: {0}");
		ru.setProperty("error.ce.getprofiles", "Ошибка: 0200020. Неудалось получить список профилей");
		ru.setProperty("error.ce.saveprofiles", "Ошибка: 0200021. Неудалось сохранить список профилей");
		ru.setProperty("error.ce.profileempty", "Ошибка: 0200022. Файлы данной папки не соответствуют файлам профиля");
		ru.setProperty("error.ce.loadcrls", "Ошибка: 0200023. Неудалось распарсить CRL {0}");
		ru.setProperty("error.ce.downloadcrls", "Ошибка: 0200024. Неудалось закачать CRL");
		ru.setProperty("error.ce.cantrenamefile", "Ошибка: 0200025. Не удалось переименовать файл: {0}");
		ru.setProperty("error.ce.profilenotfound", "Ошибка: 0200026. Профиль не найден: {0}");
		ru.setProperty("error.ce.cantparsepkcs10", "Ошибка: 0200027. Не удалось распарсить PKCS10");
		ru.setProperty("error.ce.certificate", "Ошибка: 0200028. Не удалось распарсить сертификат {0}");
		ru.setProperty("error.ce.filenotfound", "Ошибка: 0200029. Файл не найден: {0}");
		ru.setProperty("error.ce.tariffnotfound", "Ошибка: 0200030. Тариф не найден: {0}");
		ru.setProperty("error.ce.banknotfound", "Ошибка: 0200031. Банк не найден");
		ru.setProperty("error.ce.banktoomatch", "Ошибка: 0200032. Найдено несколько банков");
		ru.setProperty("error.ce.requeststoomatch", "Ошибка: 0200033. Найдено больше одного открытого запроса на сертификат");
		ru.setProperty("error.ce.profileexists", "Ошибка: 0200034. Профиль с таким именем уже существует {0}");
		ru.setProperty("error.ce.copyfile", "Ошибка: 0200035. Не удалось скопировать файл: {0}");
		ru.setProperty("error.ce.backupexists", "Ошибка: 0200036. Резервный файл уже существует: {0}");
		ru.setProperty("error.ce.cantwritefile", "Ошибка: 0200037. Не удалось записать в файл: {0}");
		ru.setProperty("error.ce.cantreadfile", "Ошибка: 0200038. Не удалось прочитать файл: {0}");
		ru.setProperty("error.ce.integritycheck", "Ошибка: 0200039. Ошибка при проверке целостности: {0}");
		ru.setProperty("error.ce.invalidcontpass", "Ошибка: 0200040. Неверный пароль или ключевой контейнер: {0}");
		ru.setProperty("error.ce.invalidsignature", "Ошибка: 0200041. Подпись неверна {0}");
		ru.setProperty("error.ce.badpin", "Ошибка: 0200042. Пароль не соответствует политике токена");
		ru.setProperty("error.ce.toomuchslots", "Ошибка: 0200043. Вставлено слишком много токенов, оставьте только один");
		ru.setProperty("error.ce.noslots", "Ошибка: 0200044. Токенов не обнаружено");
		ru.setProperty("error.ce.badargs", "Ошибка: 0200045. Неверное значение аргументов");
		ru.setProperty("error.ce.loadprox", "Ошибка: 0200046. Не удалось загрузить дополнительные настройки");
    
		ru.setProperty("error.ce.resourceconnect", "Ошибка: 0200047. Не удалось подключиться к ресурсу");
		ru.setProperty("error.ce.invrespcodeecs", "Ошибка: 0200048. Неверный код ответа AKESS {0}");
		ru.setProperty("error.ce.ecsheadersneed", "Ошибка: 0200049. Заголовки AKESS не найдены");
		ru.setProperty("error.ce.tokenwrite", "Ошибка: 0200050. Ваш токен не подготовлен к работе с ПО");
		ru.setProperty("error.ce.gwpass", "Ошибка: 0200051. Неверный ID пользователя или пароль аутентификации");
		ru.setProperty("error.ce.chgwpass", "Ошибка: 0200052. Требуется смена пароля аутентификации");
		// This is a prefix pattern where {0} is the module code. The error.ce.module.NNNNNNNN keys
		// that follow supply the text for each specific code, looked up by appending the code to
		// this key name.
		ru.setProperty("error.ce.module", "Ошибка: {0}: ");
		// The module keys are grouped by leading digits. Several codes in one group map to the
		// same generic text, so a lookup only needs the exact code to find a message.
		ru.setProperty("error.ce.module.00100001", "Анонимный доступ запрещен");
		ru.setProperty("error.ce.module.00100002", "Доступ с данного ip-адреса запрещен");
		ru.setProperty("error.ce.module.00100003", "Данный пользователь уже авторизован в системе");
		ru.setProperty("error.ce.module.00100004", "Неизвестное доменное имя");
		ru.setProperty("error.ce.module.00100005", "Ошибка при работе с сертификатом");
		ru.setProperty("error.ce.module.00100006", "Сертификат заблокирован");
		ru.setProperty("error.ce.module.00100007", "Срок действия сертификата истек");
		ru.setProperty("error.ce.module.00100008", "Срок действия сертификата еще не наступил");
		ru.setProperty("error.ce.module.00100009", "Сертификат был отозван");
		ru.setProperty("error.ce.module.00100010", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00100011", "Cертификат был отозван");
		ru.setProperty("error.ce.module.00100012", "Не удалось подключиться к ресурсу");
		ru.setProperty("error.ce.module.00100013", "Нет прав для доступа к ресурсу");
		ru.setProperty("error.ce.module.00100014", "Учетная запись пользователя заблокирована");
		ru.setProperty("error.ce.module.00100015", "Данные аутентификации не соответствуют данным пользователя");
		ru.setProperty("error.ce.module.00017003", "В процессе регистрации не были переданы необходимые параметры");
		ru.setProperty("error.ce.module.00017004", "Предоставлено неверный ID пользователя или ПИН");
		ru.setProperty("error.ce.module.00017005", "Предоставлено неверное ID пользователя или ПИН");
		ru.setProperty("error.ce.module.00017006", "Предоставлено неверное ID пользователя или ПИН");
		ru.setProperty("error.ce.module.00017009", "Подпись неверна");
		ru.setProperty("error.ce.module.00017015", "Не соответствие ПИН-кода предъявляемой политике");
		ru.setProperty("error.ce.module.00017016", "Пользователь заблокирован");
		// {0} receives the detail of the policy that was not met.
		ru.setProperty("error.ce.module.00017017", "Не соответствие пароля предъявляемой политике: {0}");
    
		// Each of these codes maps to the same generic server-error text. They still need separate
		// keys because lookup is by exact code.
		ru.setProperty("error.ce.module.00027001", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027002", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027003", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027004", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027005", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027006", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027007", "Системная ошибка сервера безопасности");
		
		ru.setProperty("error.ce.module.00037001", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00037002", "Системная ошибка сервера безопасности");
		
		ru.setProperty("error.ce.module.00047001", "Не соответствующий срок действия сертификата подписи");
		ru.setProperty("error.ce.module.00047002", "Не соответствующий срок действия сертификата аутентификации");
		ru.setProperty("error.ce.module.00047003", "Нет аутентификации через шлюз");
		ru.setProperty("error.ce.module.00047004", "Неверный тип запроса");
		ru.setProperty("error.ce.module.00047005", "Нет аутентификации через PIN");
		ru.setProperty("error.ce.module.00047006", "Запрос устарел");
		ru.setProperty("error.ce.module.00047007", "Неверное подтверждение пароля");
		ru.setProperty("error.ce.module.00047008", "Пользователь должен быть anonymus");
		ru.setProperty("error.ce.module.00047009", "Неверное подтверждение ПИН-а");
		ru.setProperty("error.ce.module.00047010", "Неверный пароль");
		ru.setProperty("error.ce.module.00047011", "Неверное значение ip-адреса");



		ru.setProperty("message.title", "Сообщение");
		// This only informs the user. Switching language takes effect at the next start because
		// the resource sets are built once.
		ru.setProperty("message.lang", "Изменения вступят в силу при следующем запуске программы");
		ru.setProperty("message.alreadyrevoked", "Сертификат ГОСТ не действителен");
		ru.setProperty("message.crls.downloaded", "Статусы успешо обновлены");
		ru.setProperty("message.password.changed", "Пароль успешно изменен");
		ru.setProperty("message.inprogress", "Операция не доступна, т.к. у программы имеются неоконченные действия");
		// This message tells the user to restart and continue later, so the order must persist
		// across runs.
		ru.setProperty("message.gotopay", "Заказ был создан. Теперь необходимо дождаться подтверждения заказа, после чего запустить программу снова и продолжить процедуру регистрации сертификатов");
		ru.setProperty("message.revreqnotconf", "Заказ на отзыв создан, теперь необходимо позвонить менеджеру");
		ru.setProperty("message.docinprogress", "Документация находится на стадии разработки");
		ru.setProperty("message.rejected", "Ваш запрос на выпуск сертификатов в УЦ КЦМР был отклонен");
		ru.setProperty("message.rejected.revoke", "Ваш запрос на отзыв сертификатов в УЦ КЦМР был отклонен");
		ru.setProperty("message.env.updated",
				"<html>Программа обнаружила новую версию JRE.<br/>Библиотеки были успешно обновлены</html>");
		ru.setProperty("message.env.updateneed",
				"<html>Программа обнаружила новую версию JRE.<br/>Необходимо произвести обновление Java-библиотек.<br/>" +
				" Для этого запустите программу CertManager под учетной записью администратора</html>");
		ru.setProperty("message.export.success", "Ключи успешно экспортированы");
		ru.setProperty("message.generate.success", "Профиль успешно сгенерирован");
		ru.setProperty("message.signconfirm.title", "Acme e-Security Android Client");
		ru.setProperty("message.signconfirm", "Подписать данные?");
		ru.setProperty("message.exportcert.success", "Сертификаты успешно экспортированы");
		ru.setProperty("message.import.ff", "Импорт сертификатов в FireFox, выполняется вручную (см. документацию)");
		ru.setProperty("message.createprof.confirm", "На данном токене профиль не найден, создать?");
		ru.setProperty("message.createprof.error", "Ваш токен не подготовлен к работе с ПО");
		ru.setProperty("message.getprof.changepass", "Для данного профиля смена пароля невозможна");
		ru.setProperty("message.file.exists", "Файл с таким именем уже существует, заменить?");
		ru.setProperty("message.file.notdel", "Не удалось удалить файлы профиля");
		// {0} receives the application name in both the new and the updated notices.
		ru.setProperty("message.apl.new", "Новое: {0}");
		ru.setProperty("message.apl.upd", "Обновление: {0}");
		ru.setProperty("message.confirm.reissue",
				"<html>Вы собираетесь перевыпустить сертификат. Перевыпуск сертификата <br/>может быть платным, продолжить?</html>");
		ru.setProperty("message.confirm.revoke",
				"<html>Вы собираетесь отозвать сертификат. По окончании этого процесса <br/>использование сертификата станет не возможным, продолжить?</html>");
		
		ru.setProperty("message.continue.reissue",
				"Операция перевыпуска не была закончена, продолжить?");

		// {0} is the application name and appears three times, {1} is its location and {2} is the
		// system name. Callers must pass all three arguments in this order.
		ru.setProperty("message.armor.newapp",
				"<html>Программное обеспечение {0}, расположенное по адресу <br/>" +
		"«{1}», <br/>пытается подключиться к системе «{2}». <br/><br/>" +
		"<b>Разрешить {0} подключаться к системе «{2}»? <br/></b>" +
		"{0} будет добавлено в список доверенных приложений.</html>");
		
		// Uses the same three placeholders, in the same order, as message.armor.newapp.
		ru.setProperty("message.armor.update",
				"<html>Доверенное приложение {0}, расположенное по адресу <br/>" +
		"«{1}», изменилось.<br/>" +
		"Это могло произойти в результате <b>обновления приложения</b> или <b>воздействия вируса</b>.<br/><br/>" +
		"<b>Разрешить {0} подключаться к системе «{2}»?</b><br/>" +
		"{0} будет обновлено в списке доверенных приложений.</html>");
		
		ru.setProperty("message.armor.header", "Внимание");
		
		ru.setProperty("message.auto.change.auth.pass",
				"Пароль для входа изменен автоматически. Для работы на других устройствах скопируйте "
				+ "файл профиля на требуемое устройство.");
		// These three values come from props under an added "ru." prefix. Properties.getProperty
		// returns null for a missing key, and setProperty rejects a null value with a
		// NullPointerException. The caller's props must therefore contain ru.tray.tooltip,
		// ru.label.browser and ru.app.name, or initialization stops here with the earlier keys
		// already set.
		ru.setProperty("tray.tooltip", props.getProperty("ru.tray.tooltip"));
		ru.setProperty("label.browser", props.getProperty("ru.label.browser"));
		ru.setProperty("app.name", props.getProperty("ru.app.name"));

		ru.setProperty("dialog.newpass", "Новый пароль");
		ru.setProperty("dialog.confirm", "Подтверждение");
		ru.setProperty("dialog.delkswarn", "<html><b>Внимание:</b> Старые ключевые хранилища будут удалены</html>");
		ru.setProperty("dialog.details", "Подробнее");
		ru.setProperty("dialog.copytobuff", "Скопировать в буффер");
		// This key is assigned again below with a different text. The later value, "Настройки
		// прокси", is what ends up in the set.
		ru.setProperty("dialog.proxyconf", "Настроить прокси");
		ru.setProperty("dialog.storepass", "Пароль для ключевого контейнера");
		// This is a multi-line html message. Each piece ends with br, so the concatenation must
		// keep those breaks to preserve the layout.
		ru.setProperty("dialog.migrate",
				"<html> Acme e-Security Client использует новый формат профиля.<br/>" +
		" Теперь профиль представляет собой один файл, в котором<br/>" +
		" хранятся все сертификаты и ключи, а также другая<br/>" +
		" необходимая информация.<br/><br/>" +
		" <b>Профиль будет преобразован в новый формат.</b> </html>");
		ru.setProperty("dialog.newfpf", "Новый файл профиля");
		ru.setProperty("dialog.deloldfiles", "Удалить старые файлы профиля");
		ru.setProperty("dialog.profile", "Профиль");
		ru.setProperty("dialog.password", "Пароль");
		ru.setProperty("dialog.useproxy", "Использовать прокси");
		ru.setProperty("dialog.authneed", "Требуется авторизация");
		ru.setProperty("dialog.host", "Хост");
		ru.setProperty("dialog.port", "Порт");
		ru.setProperty("dialog.username", "ID пользователя");
		// dialog.password was already set above with the same text, so this assignment leaves the
		// value unchanged.
		ru.setProperty("dialog.password", "Пароль");
		ru.setProperty("dialog.pin", "ПИН");
		ru.setProperty("dialog.chpassneed", "Требуется смена пароля, введите новый пароль");
		// This repeats the earlier dialog.authpassneed assignment with an identical value.
		ru.setProperty("dialog.authpassneed", "Введите пароль аутентификации");
		ru.setProperty("dialog.chpass", "Сменить пароль");
		ru.setProperty("dialog.kspass", "Пароль для ключевого котейнера");
		// This is the second assignment to dialog.proxyconf, and it replaces the earlier text.
		ru.setProperty("dialog.proxyconf", "Настройки прокси");
		
		// Armor
		ru.setProperty("dialog.armor",
				"Доверенные приложения");
		// {0} receives the system name shown in quotes, and the escaped quotes keep it inside the
		// Java literal.
		ru.setProperty("dialog.armor.chbox",
				"Разрешать доступ к системе \"{0}\" только доверенным приложениям");
	}

	/**
	 * Returns the English set for "en", the Kazakh set for "kk" and the Russian set otherwise.
	 */
	public static ResourceStrings getApplicationResources(String lang) {
		// The comparison ignores case, so "EN" and "Kk" also match. A null lang throws a
		// NullPointerException here. Any other value, including an empty string, falls through to
		// the Russian set. A new ResourceStrings wrapper is created on every call around the
		// shared Properties object.
		if(lang.equalsIgnoreCase("en"))
			return new ResourceStrings(en);
		// The language code checked is "kk", while the field it selects is named kz.
		if(lang.equalsIgnoreCase("kk"))
			return new ResourceStrings(kz);
		// Russian is the fallback for every unmatched code. It holds whatever initializeRu last
		// stored, and it is null if initializeRu has not yet run.
		return new ResourceStrings(ru);
	}
}
