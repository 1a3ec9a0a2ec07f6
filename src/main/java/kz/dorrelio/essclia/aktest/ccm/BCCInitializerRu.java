/*
 * Builds one table of Russian key-to-text pairs and picks among three prebuilt tables by a
 * language code. initializeRu copies the caller's Properties into the ru field and then writes
 * several hundred fixed entries over that copy. The entries cover the tray, menus, buttons, wizard
 * pages, dialogs, coded error texts and messages, plus two connection settings. Three entries are
 * copied from ru.-prefixed keys of the argument instead of being written as literals.
 * getApplicationResources later wraps the en, kz or ru field in a new ResourceStrings, so a
 * Russian lookup sees a full set only after initializeRu has returned. The en and kz fields are
 * not written here, so those branches hand out whatever those fields already hold.
 */
package kz.dorrelio.essclia.aktest.ccm;

import java.util.Properties;

/**
 * Holds the Russian UI strings and a few connection settings. Nothing here synchronizes access,
 * so the Russian set is built by initializeRu and read by getApplicationResources through the
 * shared static fields of BCCInitializerEn.
 */
public class BCCInitializerRu extends BCCInitializerEn {

    /**
	 * Builds the Russian resource set from a copy of the given properties.
	 */
	public static void initializeRu(Properties props) throws Exception {
		// Properties.clone returns a new Properties with the same key/value pairs, so the cast
		// always succeeds and the setProperty calls below change only ru, never props. Every key
		// of props that is not overwritten below stays in the Russian set, including the
		// ru.-prefixed source keys read near the end. The field is assigned before any entry is
		// written, so until this method returns, ru can be reached while only partly filled. A
		// second call discards the earlier set and starts again from a fresh copy of its own
		// argument.
		ru = (Properties) props.clone();

		// These two demo entries are HTML fragments split over two lines by <br/>. They hold the
		// Russian notices for demo.revoke and demo.reissue; no other entry written here uses the
		// demo prefix.
		ru.setProperty("demo.revoke",
				"<html>Программа работает в демонстрационном режиме. <br/>Отзыв сертификатов не будет произведен.</html>");
		ru.setProperty("demo.reissue",
				"<html>Программа работает в демонстрационном режиме. <br/>Перевыпуск сертификатов не будет произведен.</html>");

		ru.setProperty("profman.new", "Создать новый профиль...");
		ru.setProperty("profman.choose", "Выбрать другой профиль...");

		// The port is stored as the string "443", not as a number, so whoever reads it must parse
		// it. Because this write comes after the clone, it replaces any ecs.reg.port supplied in
		// props, so the Russian set cannot take its port from the argument.
		ru.setProperty("ecs.reg.port", "443");

		// Same rule as the port: the text "20000" overwrites any ecs.reg.sotimeout from props, and
		// it stays text until a reader parses it. A non-numeric edit here would only surface as a
		// failure at that parse, not in this method.
		ru.setProperty("ecs.reg.sotimeout", "20000");

		// Lookups must use each key exactly as written, because Properties keys are matched
		// character for character. The settings entries use the prefix tray.setings as spelled
		// here, so a lookup under any other spelling finds nothing unless props supplied it.
		ru.setProperty("tray.start.ccm", "Управление сертификатами");
		ru.setProperty("tray.stop.proxy", "Завершить сеанс");
		ru.setProperty("tray.lang", "Язык");
		ru.setProperty("tray.setings", "Настройки");
		ru.setProperty("tray.setings.proxy", "Настройки соединения");
		ru.setProperty("tray.setings.apl", "Доверенные приложения");
		ru.setProperty("tray.setings.trace", "Включить trace режим");
		ru.setProperty("tray.exit", "Выход");

		// The arrow characters of the next and back captions are part of the stored values.
		// Several wizard head texts below quote the next caption's word without its arrow, so
		// renaming this button does not change those sentences.
		ru.setProperty("button.next", "Далее >");
		ru.setProperty("button.back", "< Назад");
		ru.setProperty("button.cancel", "Отмена");
		ru.setProperty("button.browse", "Обзор...");
		ru.setProperty("button.finish", "Готово");
		ru.setProperty("button.start", "Зайти на защищенный ресурс");
		ru.setProperty("button.view", "Посмотреть");
		ru.setProperty("button.ok", "OK");

		// These captions have no per-screen prefix. Every screen that looks up a key such as
		// button.close gets the same text, so changing one value changes it everywhere that key is
		// used.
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

		// The four revoke.reason values are display text only. Nothing in this method ties a
		// chosen text to any reason value, so reordering or renaming them here changes only what
		// is shown.
		ru.setProperty("revoke.reason.unknown", "Не определена");
		ru.setProperty("revoke.reason.comprometation", "Компрометация ключа");
		ru.setProperty("revoke.reason.changes", "Сертификат заменен");
		ru.setProperty("revoke.reason.stop", "Прекращение действия");

		// Each strongwidth value wraps its {0} argument in a div fixed at 220px. The same template
		// is stored under the nu.confirmdatapanel, main, reissue.confirmdatapanel and
		// revc.datapanel prefixes. This key is written again further down with identical text, and
		// that later write is the one that stands.
		ru.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

		// The title starts with two spaces and keeps {0} as literal text. Nothing here substitutes
		// arguments, so whatever displays the title must fill the placeholder.
		ru.setProperty("main.title", "  {0} - Управление сертификатами");

		// Submenu items are separate dotted child keys of their parent, such as
		// main.menu.import.ie or main.menu.export.gost, not items of one list value. Adding a menu
		// entry therefore means adding one more key.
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
		// main.strongwidth repeats the 220px template under the main prefix as its own key.
		// Editing one strongwidth template leaves the other copies unchanged.
		ru.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		ru.setProperty("main.profile.title", "Данные профиля");
		// The RSA and GOST titles appear under several prefixes: main, reissue.successpanel and
		// nu.successpanel, and the GOST text also under reissue.confirmdatapanel. Each is a
		// separate key, so changing one title leaves the others as they are.
		ru.setProperty("main.rsa.title", "Сертификат аутентификации (RSA)");
		ru.setProperty("main.gost.title", "Сертификат электронной цифровой подписи (ГОСТ)");

		ru.setProperty("main.profiles.chprof", "Сменить профиль");

		// Several reissue panels (confirmdatapanel, processpanel, recoverpanel, failedpanel,
		// successpanel, finalpanel) have nu counterparts below with matching sub-keys. The values
		// are stored twice and independently, so keeping the two wizards worded alike needs edits
		// in both places.
		ru.setProperty("reissue.title", "Мастер перевыпуска сертификатов");

		// The escaped \" marks enclose the next-button word "Далее", typed here a second time
		// rather than taken from button.next. The start and failure pages share one layout, a 20px
		// left margin with an h2 heading, while most inner panels use a 7px margin with 9px text.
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

		// This head text is identical to nu.confirmdatapanel.headtext further down. The two
		// confirm panels differ only in panel.title and in the label.valid checkbox sentence.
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

		// These nine process labels (echo, keygen, req, savestate, order, reqpost, reqgostget,
		// reqrsaget, ecs) have the same sub-keys and the same texts as the nu.processpanel labels
		// below. Each set is still stored separately, so a wording change must be made in both.
		ru.setProperty("reissue.processpanel.label.echo", "Получение необходимых данных из Удостоверяющего центра");
		ru.setProperty("reissue.processpanel.label.keygen", "Генерация ключей");
		ru.setProperty("reissue.processpanel.label.req", "Формирование запроса на сертификаты");
		ru.setProperty("reissue.processpanel.label.savestate", "Сохранение текущего состояния");
		ru.setProperty("reissue.processpanel.label.order", "Создание заказа в Удостоверяющем центре");
		ru.setProperty("reissue.processpanel.label.reqpost", "Отправка запроса на получение сертификатов");
		ru.setProperty("reissue.processpanel.label.reqgostget", "Получение сертификата подписи");
		ru.setProperty("reissue.processpanel.label.reqrsaget", "Получение сертификата аутентификации");
		ru.setProperty("reissue.processpanel.label.ecs", "Регистрация сертификатов в системе безопасности");

		// The + between literals only splits the source line; the stored value is one continuous
		// string. The failure pages break lines with <br>, while most other entries use <br/>.
		ru.setProperty("reissue.failedpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Ошибка</h2>" +
				"Во время выполнения операции перевыпуска сертификатов произошла ошибка. <br>Попробуйте повторить операцию позднее, либо обратитесь в службу технической поддержки</div></html>");

		// This success text has a <br/> inside its second sentence, while nu.successpanel.headtext
		// has the same sentence without it. The two success pages therefore wrap their text
		// differently.
		ru.setProperty("reissue.successpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс получения сертификатов завершен</b><br/>" +
				"Сертификаты подписи и аутентификации получены в Удостоверяющем центре и<br/>зарегистрированы в системе безопасности</div></html>");
		ru.setProperty("reissue.successpanel.panel.rsa.title", "Сертификат аутентификации (RSA)");
		ru.setProperty("reissue.successpanel.panel.gost.title", "Сертификат электронной цифровой подписи (ГОСТ)");
		ru.setProperty("reissue.successpanel.label.subject", "Имя:");
		ru.setProperty("reissue.successpanel.label.enddate", "Дата окончания:");
		// The success panels caption label.path as the key container, while the input panels
		// caption their own label.path as a path. The sub-key name is the same, but the text
		// differs per panel.
		ru.setProperty("reissue.successpanel.label.path", "Ключевой контейнер:");

		ru.setProperty("reissue.finalpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'>" +
				"<b>Импорт ключей в браузеры</b><br/>" +
				"Для импорта ключевого контейнера RSA в браузер, кликните по соответствующей кнопке" +
				"</div></html>");

		// nu.token.startpanel.headtext below is a second start text for this wizard. It describes
		// only registering certificates in the security system and leaves out the step of
		// obtaining them from the certificate authority that nu.startpanel.headtext mentions.
		ru.setProperty("nu.title", "Мастер создания профиля");

		ru.setProperty("nu.startpanel.headtext",
				"<html><div align='left' style='margin-left:20px'><h2>Вас приветствует мастер создания профиля</h2><br/>Этот мастер поможет Вам получить сертификаты (регистрационные свидетельства) в УЦ КЦМР и зарегистрировать их в системе безопасности.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");

		ru.setProperty("nu.token.startpanel.headtext",
				"<html><div align='left' style='margin-left:20px'><h2>Вас приветствует мастер создания профиля</h2><br/>Этот мастер поможет Вам зарегистрировать сертификаты (регистрационные свидетельства) в системе безопасности.<br/><br/><br/>Нажмите кнопку \"Далее\" для продолжения</div></html>");
		// The change-method panel has two choice texts, init and fromfile, each a bold title
		// followed by a description inside one HTML value.
		ru.setProperty("nu.changemethodpanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Метод добавления</b><br/>На даном этапе необходимо выбрать метод добавления профиля</div></html>");
		ru.setProperty("nu.changemethodpanel.init", "<html><b>Создать новый</b><br/>Создает новый профиль и проводит Вас через процедуры получения<br/> сертификатов в УЦ КЦМР и регистрации их в системе безопасности.</html>");
		ru.setProperty("nu.changemethodpanel.fromfile", "<html><b>Импорт</b><br/>Позволяет импортировать существующий профиль.</html>");

		ru.setProperty("nu.fromfilepanel.headtext", "<html><div style='margin:7px;font-size:9px'><b>Регистрационные данные</b><br/>Необходимо указать путь до профиля и пароль</div></html>");

		ru.setProperty("nu.fromfilepanel.p1.title", "Профиль");
		ru.setProperty("nu.fromfilepanel.p2.title", "Пароль");
		
		// Each p1.text and p2.text pairs by sub-key with the p1.title and p2.title keys of the
		// same panel. Here p1.text breaks its lines with <br/>, while p2.text sets a 420px width
		// instead.
		ru.setProperty("nu.fromfilepanel.p1.text", "<html>Данная папка будет использоваться в качестве профиля и должна содержать.<br/>в себе ключи ГОСТ и RSA</html>");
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
		ru.setProperty("nu.regdatapanel.other.pineqpass", "Пароль совпадает с ПИНом");

		// Unlike the other head texts, this value is plain text with no <html> wrapper or bold
		// heading.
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
		// This is the second write of nu.confirmdatapanel.strongwidth with the same value as the
		// earlier one. Properties keeps one value per key, so this later write is the one that
		// stands.
		ru.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		
		// This text differs from reissue.processpanel.headtext in small ways: there is no <br/>
		// before the closing request, and the bold ends before the final period.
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

		// text1 and text2 read as one sentence split over two keys, so a change to the wording
		// normally touches both.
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
		// {0} sits inside a <b> element, so whatever value fills it is shown in bold within the
		// HTML text.
		ru.setProperty("dialog.changepassword.text", "<html>Смена пароля профиля <b>{0}</b></html>");	
		
		ru.setProperty("dialog.password.title", "Пароль профиля: {0}");
		// dialog.authpassneed is written here and again further down with the same text; the later
		// write is the one kept.
		ru.setProperty("dialog.authpassneed", "Введите пароль аутентификации");
		ru.setProperty("dialog.authpasssave", "Запомнить пароль");
		

		// The revc keys cover the revocation wizard. They reuse the panel naming of the other two
		// wizards but add datapanel and confirmpanel and have no finalpanel.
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
		ru.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
		
		ru.setProperty("revc.confirmpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Подтверждение</b><br/>Мастер готов начать процесс отзыва сертификатов в Удостоверяющем центре КЦМР.</div></html>");
		ru.setProperty("revc.confirmpanel.valid", "Я подтверждаю, что действительно хочу отозвать сертификаты.");
		
		ru.setProperty("revc.failedpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Ошибка</h2>" +
				"Во время выполнения операции отзыва сертификатов произошла ошибка. <br>Попробуйте повторить операцию позднее, либо обратитесь в службу технической поддержки</div></html>");
				
		// Unlike the other wizards' success texts, this success page uses the failure-page layout
		// with a 20px margin and an h2 heading.
		ru.setProperty("revc.successpanel.headtext",
				"<html><div style='margin-left:20px;'><h2>Отзыв сертификатов успешно завершен</h2><br>" +
				"Ваши сертификаты были успшено отозваны</div></html>");
		
		ru.setProperty("revc.recoverpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Продолжение операции отзыва сертификатов</b><br/>Для продолжения необходимо повторить ввод данных.</div></html>");
		
		ru.setProperty("revc.processpanel.headtext",
				"<html><div style='margin:7px;font-size:9px'><b>Процесс отзыва сертификатов</b><br/>Идет процесс отзыва сертификатов и блокирования их в системе безопасности.<br/>Пожалуйста, подождите.</div></html>");

		// The five revocation labels list the RSA step before the GOST step. Their sub-keys
		// (check, genreqs, revrsa, revgost, block) have no counterparts in the other two wizards.
		ru.setProperty("revc.processpanel.label.check", "Получение необходимых данных из Удостоверяющего центра");
		ru.setProperty("revc.processpanel.label.genreqs", "Формирование запросов на отзыв сертификатов");
		ru.setProperty("revc.processpanel.label.revrsa", "Отзыв сертификата RSA");
		ru.setProperty("revc.processpanel.label.revgost", "Отзыв сертификата ГОСТ");
		ru.setProperty("revc.processpanel.label.block", "Блокирование сертификатов в системе безопасности");
		
		
		// This value is a regular expression, not display text: one or more characters outside the
		// ranges а-я and А-Я, repeated at least three times. Matched against a whole string, it
		// accepts "abc" and "a1_" but rejects "ab", which is too short, and "abв", which holds a
		// Cyrillic letter. ё and Ё lie outside both ranges, so they pass.
		ru.setProperty("filter.username", "([^а-яА-Я]+){3,}");

		ru.setProperty("error.title", "Ошибка");
		ru.setProperty("error.general", "Системная ошибка");

		// The error.step texts take no arguments, except error.step.chpass, which carries a {0}
		// that must be filled for the message to read correctly.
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

		// These texts carry their code inside the message, written as eight digits after "Ошибка:
		// ". There are 19 entries, but the codes run from 02001001 to 02001020 with 02001013
		// absent, so the next free code is 02001021, not one found by counting entries.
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
		ru.setProperty("error.nce.progstarted", "Ошибка: 02001014. Программа уже запущена");
		ru.setProperty("error.nce.tokenprof", "Ошибка: 02001015. Данная операция недоступна для профиля на токене");
		ru.setProperty("error.nce.tokennotfound", "Ошибка: 02001016. Токен не найден");
		ru.setProperty("error.nce.equalpassword", "Ошибка: 02001017. Новый пароль должен отличаться от старого");
		ru.setProperty("error.nce.needgost", "Ошибка: 02001018. Требуется ключевое хранилище с сертификатом подписи");
		ru.setProperty("error.nce.needrsa", "Ошибка: 02001019. Требуется ключевое хранилище с сертификатом аутентификации");
		// The {0} here is left for whatever shows the message to fill in.
		ru.setProperty("error.nce.gwpasspolitic", "Ошибка: 02001020. Пароль не соответствует политике: {0}");



		// The error.ce codes use seven digits, numbered 0200001 through 0200052 in key order with
		// no gaps, so a new one would take 0200053.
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
		// This sentence matches error.nce.profileexists except for its code, 0200034 against
		// 02001009. Which code the user sees depends only on which key is looked up.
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
		// This key holds only a prefix, "Ошибка: {0}: ", which ends in a colon and a space. The
		// module texts below carry no code in their values, so the key suffix is the only place
		// their code appears.
		ru.setProperty("error.ce.module", "Ошибка: {0}: ");
		// Module keys are error.ce.module. followed by an eight-digit code kept as text, and the
		// leading zeros are part of the key. A key built from a number without padding, such as
		// error.ce.module.100001, finds nothing. Codes not listed here resolve only if props
		// supplied them.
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
		ru.setProperty("error.ce.module.00017017", "Не соответствие пароля предъявляемой политике: {0}");
    
		// Seven 00027 codes and two 00037 codes all map to the same general server-error sentence,
		// so the text alone cannot tell them apart.
		ru.setProperty("error.ce.module.00027001", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027002", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027003", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027004", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027005", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027006", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00027007", "Системная ошибка сервера безопасности");
		
		ru.setProperty("error.ce.module.00037001", "Системная ошибка сервера безопасности");
		ru.setProperty("error.ce.module.00037002", "Системная ошибка сервера безопасности");
		
		// Only 00047010 and 00047011 are distinct from the earlier module texts. The rest name
		// specific request checks, one sentence per code.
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



		// The message keys take no arguments except apl.new and apl.upd, which carry {0}, and the
		// two armor texts further down.
		ru.setProperty("message.title", "Сообщение");
		ru.setProperty("message.lang", "Изменения вступят в силу при следующем запуске программы");
		ru.setProperty("message.alreadyrevoked", "Сертификат ГОСТ не действителен");
		ru.setProperty("message.crls.downloaded", "Статусы успешо обновлены");
		ru.setProperty("message.password.changed", "Пароль успешно изменен");
		ru.setProperty("message.inprogress", "Операция не доступна, т.к. у программы имеются неоконченные действия");
		ru.setProperty("message.gotopay", "Заказ был создан. Теперь необходимо дождаться подтверждения заказа, после чего запустить программу снова и продолжить процедуру регистрации сертификатов");
		ru.setProperty("message.revreqnotconf", "Заказ на отзыв создан, теперь необходимо позвонить менеджеру");
		ru.setProperty("message.docinprogress", "Документация находится на стадии разработки");
		ru.setProperty("message.rejected", "Ваш запрос на выпуск сертификатов в УЦ КЦМР был отклонен");
		ru.setProperty("message.rejected.revoke", "Ваш запрос на отзыв сертификатов в УЦ КЦМР был отклонен");
		// The two env messages are HTML with <br/> breaks. The second joins three literals with +
		// into one stored string.
		ru.setProperty("message.env.updated",
				"<html>Программа обнаружила новую версию JRE.<br/>Библиотеки были успешно обновлены</html>");
		ru.setProperty("message.env.updateneed",
				"<html>Программа обнаружила новую версию JRE.<br/>Необходимо произвести обновление Java-библиотек.<br/>" +
				" Для этого запустите программу CertManager под учетной записью администратора</html>");
		ru.setProperty("message.export.success", "Ключи успешно экспортированы");
		ru.setProperty("message.generate.success", "Профиль успешно сгенерирован");
		// This title is a fixed name written as a literal. It is not taken from props the way
		// app.name is taken below.
		ru.setProperty("message.signconfirm.title", "Acme e-Security Android Client");
		ru.setProperty("message.signconfirm", "Подписать данные?");
		ru.setProperty("message.exportcert.success", "Сертификаты успешно экспортированы");
		ru.setProperty("message.import.ff", "Импорт сертификатов в FireFox, выполняется вручную (см. документацию)");
		ru.setProperty("message.createprof.confirm", "На данном токене профиль не найден, создать?");
		ru.setProperty("message.createprof.error", "Ваш токен не подготовлен к работе с ПО");
		ru.setProperty("message.getprof.changepass", "Для данного профиля смена пароля невозможна");
		ru.setProperty("message.file.exists", "Файл с таким именем уже существует, заменить?");
		ru.setProperty("message.file.notdel", "Не удалось удалить файлы профиля");
		ru.setProperty("message.apl.new", "Новое: {0}");
		ru.setProperty("message.apl.upd", "Обновление: {0}");
		ru.setProperty("message.confirm.reissue",
				"<html>Вы собираетесь перевыпустить сертификат. Перевыпуск сертификата <br/>может быть платным, продолжить?</html>");
		ru.setProperty("message.confirm.revoke",
				"<html>Вы собираетесь отозвать сертификат. По окончании этого процесса <br/>использование сертификата станет не возможным, продолжить?</html>");
		
		ru.setProperty("message.continue.reissue",
				"Операция перевыпуска не была закончена, продолжить?");

		// This text takes three arguments. {0} appears three times, {2} twice and {1} once, so one
		// formatting call must supply all three. The «» marks around {1} and {2} are literal
		// characters.
		ru.setProperty("message.armor.newapp",
				"<html>Программное обеспечение {0}, расположенное по адресу <br/>" +
		"«{1}», <br/>пытается подключиться к системе «{2}». <br/><br/>" +
		"<b>Разрешить {0} подключаться к системе «{2}»? <br/></b>" +
		"{0} будет добавлено в список доверенных приложений.</html>");
		
		// As in message.armor.newapp, {0} appears three times. {1} and {2} appear once each, again
		// inside literal «» marks.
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
		// These three values are copied from ru.-prefixed keys of the argument instead of being
		// written as literals. If props lacks one, getProperty returns null and setProperty throws
		// NullPointerException, because Properties rejects null values. The method then exits with
		// ru assigned but only partly filled, and none of the later entries set.
		ru.setProperty("tray.tooltip", props.getProperty("ru.tray.tooltip"));
		ru.setProperty("label.browser", props.getProperty("ru.label.browser"));
		ru.setProperty("app.name", props.getProperty("ru.app.name"));

		ru.setProperty("dialog.newpass", "Новый пароль");
		ru.setProperty("dialog.confirm", "Подтверждение");
		ru.setProperty("dialog.delkswarn", "<html><b>Внимание:</b> Старые ключевые хранилища будут удалены</html>");
		ru.setProperty("dialog.details", "Подробнее");
		ru.setProperty("dialog.copytobuff", "Скопировать в буффер");
		// dialog.proxyconf is written here and again further down with different text. Only the
		// later value, "Настройки прокси", survives, so changing this line alone has no visible
		// effect.
		ru.setProperty("dialog.proxyconf", "Настроить прокси");
		ru.setProperty("dialog.storepass", "Пароль для ключевого контейнера");
		// The migrate text joins five literals with + into one HTML value. The leading spaces
		// inside each piece are kept in the stored string.
		ru.setProperty("dialog.migrate",
				"<html> Acme e-Security Client использует новый формат профиля.<br/>" +
		" Теперь профиль представляет собой один файл, в котором<br/>" +
		" хранятся все сертификаты и ключи, а также другая<br/>" +
		" необходимая информация.<br/><br/>" +
		" <b>Профиль будет преобразован в новый формат.</b> </html>");
		ru.setProperty("dialog.newfpf", "Новый файл профиля");
		ru.setProperty("dialog.deloldfiles", "Удалить старые файлы профиля");
		ru.setProperty("dialog.profile", "Профиль");
		// dialog.password is written here and again a few entries later with the same value; the
		// second write is the one kept.
		ru.setProperty("dialog.password", "Пароль");
		ru.setProperty("dialog.useproxy", "Использовать прокси");
		ru.setProperty("dialog.authneed", "Требуется авторизация");
		ru.setProperty("dialog.host", "Хост");
		ru.setProperty("dialog.port", "Порт");
		ru.setProperty("dialog.username", "ID пользователя");
		ru.setProperty("dialog.password", "Пароль");
		ru.setProperty("dialog.pin", "ПИН");
		ru.setProperty("dialog.chpassneed", "Требуется смена пароля, введите новый пароль");
		ru.setProperty("dialog.authpassneed", "Введите пароль аутентификации");
		ru.setProperty("dialog.chpass", "Сменить пароль");
		ru.setProperty("dialog.kspass", "Пароль для ключевого котейнера");
		// This is the last write of dialog.proxyconf, and it replaces the earlier "Настроить
		// прокси" entry in ru.
		ru.setProperty("dialog.proxyconf", "Настройки прокси");
		
		// Armor
		ru.setProperty("dialog.armor",
				"Доверенные приложения");
		// The escaped quotes around {0} are literal characters in the stored text, and {0} is left
		// for whatever shows the message to fill in.
		ru.setProperty("dialog.armor.chbox",
				"Разрешать доступ к системе \"{0}\" только доверенным приложениям");
	}

	/**
	 * Returns the English set for "en", the Kazakh set for "kk" and the Russian set otherwise.
	 */
	public static ResourceStrings getApplicationResources(String lang) {
		// equalsIgnoreCase lets "EN" and "En" select English, but lang must not be null: a null
		// argument throws NullPointerException here. Only the exact two letters count, so "en-US"
		// or "eng" fall through to Russian.
		if(lang.equalsIgnoreCase("en"))
			return new ResourceStrings(en);
		// The code "kk" selects the kz field. The string "kz" itself is not matched and falls
		// through to Russian.
		if(lang.equalsIgnoreCase("kk"))
			return new ResourceStrings(kz);
		// Every other value, including "ru", "" and any unknown code, gets the Russian set. Each
		// call builds a new ResourceStrings from the ru field as it stands at call time, so a call
		// before initializeRu has run passes whatever ru held before.
		return new ResourceStrings(ru);
	}
}
