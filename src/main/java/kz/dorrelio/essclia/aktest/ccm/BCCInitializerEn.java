/*
 * Builds the English message table for a certificate-management desktop client. Its one static
 * method copies the caller's Properties into the shared static field en, then writes a long, fixed
 * run of key/value pairs onto that copy. Keys are grouped by dotted prefixes such as tray, button,
 * main, reissue, nu, revc, dialog, error and message. Every fixed write comes after the copy is
 * made, so it replaces any supplied value under the same key, while supplied keys never written
 * here stay in the table unchanged. Only three entries take their text from the caller, through
 * en.-prefixed keys, and en stays null until initializeEn has run.
 */
package kz.dorrelio.essclia.aktest.ccm;

import java.util.Properties;

/**
 * The English message table is built from a copy of the supplied properties
 * plus the fixed English labels, messages and error texts used by the
 * application's windows and wizards. It also holds the three locale maps; BCCInitializer
 * reaches both through BCCInitializerRu.
 */
public class BCCInitializerEn {
    /**
     * Holds the English table once initializeEn has run, and null before that. Being static, there
     * is one table per loaded class, and each call to initializeEn swaps in a new table rather
     * than merging into the old one.
     */
    protected static Properties en;
    /**
     * initializeEn never assigns this field or kz. As static references they stay null until some
     * other code sets them, so any reader must not assume they are filled just because en is.
     */
    protected static Properties ru;
    /**
     * All three locale tables are protected static, so code in the same package or in subclasses
     * can read them without an instance.
     */
    protected static Properties kz;

    /**
     * Call this before anything reads en. properties must not be null, since clone is invoked on
     * it. It must also hold en.tray.tooltip, en.label.browser and en.app.name, because a missing
     * key yields null and Properties rejects null values with a NullPointerException. A failure
     * partway through leaves en pointing at a half-filled table, because the field is assigned
     * before the first write.
     */
    public static void initializeEn(Properties properties) throws Exception{
	
		// clone gives a separate table, so the writes below change en without altering the
		// caller's object. The cast is needed because clone is declared to return Object. Starting
		// from the copy also means every supplied key, including the en.-prefixed source keys read
		// near the end, is present in en as well.
		en = (Properties) properties.clone();

        // The html prefix makes a Swing component render the br tag as a line break. Without it,
        // the tags would appear as literal text.
        en.setProperty("demo.revoke",
                "<html>Demo mode. <br/>Certificate revocation will not be performed.</html>");
		en.setProperty("demo.reissue",
                "<html>Demo mode. <br/>Reissue of certificates will not be performed.</html>");
		
		// Profile manager
		en.setProperty("profman.new", "New profile..."); //"Новый профиль..."
		// Entries are written one at a time, and Properties keeps no insertion order. The section
		// comments here group keys for the reader only; nothing about lookup depends on that
		// grouping.
		en.setProperty("profman.choose", "Select profile...");	//Выбрать профиль...
		
		//ECS Settings
		en.setProperty("ecs.reg.port", "443");
		// The port and the timeout are stored as text like every other entry, so whoever reads
		// them must parse them into numbers. Because they are written after the clone, these fixed
		// values override any ecs.reg.port or ecs.reg.sotimeout the caller supplied.
		en.setProperty("ecs.reg.sotimeout", "20000");
		
		//tray menu
		en.setProperty("tray.start.ccm", "Manage certificates");	//Управлять сертификатами...
		// The trailing comments give the matching text in the other language for reference. Only
		// the string argument ends up in the table.
		en.setProperty("tray.stop.proxy", "Logout");	//Выйти из сервиса
		en.setProperty("tray.lang", "Language");	//Язык
		// The key is spelled tray.setings, with a single t, and the two keys below extend that
		// prefix. A lookup must use exactly this spelling or it will find nothing.
		en.setProperty("tray.setings", "Settings");	//Настройки
		en.setProperty("tray.setings.proxy", "Connection settings");	//Параметры соединения
		// setProperty stores the string exactly as given, so the trailing space after the caption
		// is part of the value.
		en.setProperty("tray.setings.apl", "Trusted applications "); // Доверенные приложения
		en.setProperty("tray.setings.trace", "Switch on the trace mode"); // Включить трассировку
		en.setProperty("tray.exit", "Exit");	//Выход
		
		// jbutton
        en.setProperty("button.next", "Next >"); //Вперед >
        en.setProperty("button.back", "< Back"); //< Назад
        en.setProperty("button.cancel", "Cancel");//Отмена
        en.setProperty("button.browse", "Browse..."); //Обзор...
        en.setProperty("button.finish", "Finish"); //Готово
        // Unlike the other one- or two-word button captions, this one is a full phrase, so a
        // fixed-width button showing it may need more room.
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
        // Save is the last generic button caption. The revocation reasons that follow are display
        // texts only.
        en.setProperty("button.save", "Save"); //Сохранить
		
		// Revocation reason
        en.setProperty("revoke.reason.unknown", "Unspecified");
        en.setProperty("revoke.reason.comprometation", "Key compromised");
        en.setProperty("revoke.reason.changes", "Certificate replaced");
        en.setProperty("revoke.reason.stop", "Termination");

        // Narrow text for label by default is displayed without a tag <html>.
        en.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // Main Frame
        en.setProperty("main.title", "  {0} - Manage certificates");
        
        // Each menu item has its own key under main.menu. Export has a generic caption plus
        // separate GOST and RSA variants, and a menu built from them needs all three keys.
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
        // Go by the values, not the key names: main.username shows Profile and main.profile shows
        // Path.
        en.setProperty("main.profile", "Path");

        en.setProperty("main.subject", "Owner");
        en.setProperty("main.serial", "Serial number");
        en.setProperty("main.expdate", "Valid until");
        // main.state is the column caption, and main.state.ok and main.state.notok are the Yes or
        // No values shown under it.
        en.setProperty("main.state", "Active");
        en.setProperty("main.state.ok", "Yes");
        en.setProperty("main.state.notok", "No");

        en.setProperty("main.menu.cabinet", "Login to cabinet");

        // This is the 220-pixel width template again, stored under the main prefix. Each prefix
        // holds its own copy, so changing the width in one place does not change the others.
        en.setProperty("main.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");
        
        // Three section titles for the main panel: the profile data block and one block each for
        // the RSA and GOST certificates.
        en.setProperty("main.profile.title", "Profile data");
        en.setProperty("main.rsa.title", "Certificate of authentication (RSA)");
        // The GOST certificate is captioned as the signature certificate and the RSA one as the
        // authentication certificate. The same pairing recurs in the wizards and in the error
        // texts below.
        en.setProperty("main.gost.title", "Certificate of signature (GOST)");
        	        
        // This holds the same caption as main.menu.chprof, but under a separate key, so each can
        // be changed alone.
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

        // p1 and p2 are the two titled groups on the reissue input panel: registration data, then
        // the profile.
        en.setProperty("reissue.inputpanel.p1.title", "Registration data");

        en.setProperty("reissue.inputpanel.p2.title", "Profile");

        en.setProperty("reissue.inputpanel.label.username", "UserID:");

        en.setProperty("reissue.inputpanel.label.pin", "PIN:");

        // The Path and Password labels belong to the profile group, while UserID and PIN belong to
        // the registration group.
        en.setProperty("reissue.inputpanel.label.path", "Path:");
        
        // This label has no trailing colon, unlike its neighbours.
        en.setProperty("reissue.inputpanel.label.password", "Password");

        // RECOVER PANEL
        en.setProperty("reissue.recoverpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificate reissuing resumed</b><br/>Enter the registration data again to continue.</div></html>");

        // CONFIRM PANEL
        en.setProperty("reissue.confirmdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>The wizard is ready to obtain and register KISC certificates</div></html>");

        // The reissue confirmation shows the GOST (signature) certificate data under this title.
        en.setProperty("reissue.confirmdatapanel.panel.title", "Certificate of signature (GOST)");

        en.setProperty("reissue.confirmdatapanel.label.name", "Name:");

        en.setProperty("reissue.confirmdatapanel.label.enddate", "End Date:");

        en.setProperty("reissue.confirmdatapanel.label.username", "UserID:");

        en.setProperty("reissue.confirmdatapanel.label.profile", "Profile:");

        // Consent text for the reissue confirmation. Its wording differs from
        // nu.confirmdatapanel.label.valid, so the two flows confirm different statements.
        en.setProperty("reissue.confirmdatapanel.label.valid", "I agree to reissue certificates.");

        // The reissue prefix gets its own copy of the 220-pixel template, with {0} filled in by
        // the caller.
        en.setProperty("reissue.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // PROCESS PANEL
        en.setProperty("reissue.processpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Obtaining certificates</b><br/>Obtaining and registering.<br/><b>Please wait.</b></div></html>");

        // Nine step captions follow for the reissue process: echo, keygen, req, savestate, order,
        // reqpost, reqgostget, reqrsaget and ecs. The nu.processpanel block repeats the same nine
        // texts under its own prefix, so a wording change must be made in both.
        en.setProperty("reissue.processpanel.label.echo", "Obtaining the necessary data from the CA");

        en.setProperty("reissue.processpanel.label.keygen", "Key generation");

        // The req step covers building the certificate request. Sending it to the CA is the
        // separate reqpost step below.
        en.setProperty("reissue.processpanel.label.req", "Certificate request generation");

        // The savestate step comes before the order step. The recover panels further down speak of
        // resuming after an interruption.
        en.setProperty("reissue.processpanel.label.savestate", "Current state saving");

        en.setProperty("reissue.processpanel.label.order", "Creating order in the CA");

        en.setProperty("reissue.processpanel.label.reqpost", "Sending certificate request");

        // Two separate fetch captions follow, one per certificate type: GOST first, then RSA.
        en.setProperty("reissue.processpanel.label.reqgostget", "Obtaining signature certificate");
        
        en.setProperty("reissue.processpanel.label.reqrsaget", "Obtaining authentication certificate");

        // This is the last reissue step: registering the obtained certificates with the security
        // system.
        en.setProperty("reissue.processpanel.label.ecs", "Registering certificates in the security system");

        // FAILED PANEL
        en.setProperty("reissue.failedpanel.headtext",
                "<html><div style='margin-left:20px;'><h2>Error</h2>Failed to reissue certificates. <br>" +
                "Try again later or contact technical support</div></html>");

        // SUCCESS PANEL
        en.setProperty("reissue.successpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Certificates obtained</b><br/>Signature and authentication certificates obtained and registered</div></html>");

        // The success panel shows two groups, RSA then GOST, each using the subject, end date and
        // path labels below.
        en.setProperty("reissue.successpanel.panel.rsa.title", "Authentication certificate (RSA)");

        en.setProperty("reissue.successpanel.panel.gost.title", "Signature certificate (GOST)");

        en.setProperty("reissue.successpanel.label.subject", "Name:");

        en.setProperty("reissue.successpanel.label.enddate", "End Date:");

        // Although the key ends in path, the caption reads Keystore.
        en.setProperty("reissue.successpanel.label.path", "Keystore:");

        // New Profile Wizard
        en.setProperty("nu.title", "Profile creation wizard");

        // STARTpac
        en.setProperty("nu.startpanel.headtext",
                "<html><div align='left' style='margin-left:20px'><h2>Welcome to the profile creation wizard</h2><br/>" +
                "The wizard will help you to obtain and register KISC certificates.<br/><br/><br/>" +
                "Click Next to continue</div></html>");

        // Once the two pieces are joined, this produces exactly the same string as
        // nu.startpanel.headtext, because only the position of a br tag across the join differs.
        // They are still separate keys, so an edit to one does not reach the other.
        en.setProperty("nu.token.startpanel.headtext",
                "<html><div align='left' style='margin-left:20px'><h2>Welcome to the profile creation wizard</h2>" +
                "<br/>The wizard will help you to obtain and register KISC certificates." +
                "<br/><br/><br/>Click Next to continue</div></html>");

        // INPUT PANEL
        en.setProperty("nu.regdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Registration data</b><br/>" +
                "Enter registration data and the primary initialization certificate</div></html>");
        // The registration step has two groups: the user's registration data and the primary
        // initialization certificate, which is picked through the container label.
        en.setProperty("nu.regdatapanel.p1.title", "Registration data");

        en.setProperty("nu.regdatapanel.p2.title", "The primary initialization certificate");

        en.setProperty("nu.regdatapanel.label.username", "UserID:");

        en.setProperty("nu.regdatapanel.label.pin", "PIN:");

        // The key says container but the caption reads Keystore; the same wording is used across
        // the other panels.
        en.setProperty("nu.regdatapanel.label.container", "Keystore:");

        en.setProperty("nu.regdatapanel.label.password", "Password:");
        
        // The label under the other suffix is shown with the registration fields when the password
        // equals the PIN.
        en.setProperty("nu.regdatapanel.other.pineqpass", "Password matches PIN");

        // PROFILE PANEL
        en.setProperty("nu.profiledatapanel.headtext",
                "Select profile");

        // The profile step has two groups: where the profile lives (p1) and the new password for
        // it (p2). Each has an explanatory text below.
        en.setProperty("nu.profiledatapanel.p1.title", "Profile");

        en.setProperty("nu.profiledatapanel.p2.title", "New password");

        // This text has html wrapping and a br tag, so in a Swing component it renders as two
        // lines.
        en.setProperty("nu.profiledatapanel.p1.text",
                "<html>The primary initialization certificate and your personal certificates <br/>" +
                "will be copied to your profile</html>");

        en.setProperty("nu.profiledatapanel.p2.text",
                "<html>Please choose and remember password for your profile</html>");

        en.setProperty("nu.profiledatapanel.label.path", "Path:");

        en.setProperty("nu.profiledatapanel.label.password", "Password:");

        // Confirmation is the second password field. error.nce.invalidconfirm below is the
        // matching error text.
        en.setProperty("nu.profiledatapanel.label.confirm", "Confirmation:");

        // CONFIRM PANEL

        en.setProperty("nu.confirmdatapanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>" +
                "The wizard is ready to obtain and register KISC certificates</div></html>");

        // The new-profile confirmation shows the primary initialization certificate, also marked
        // GOST, under this title.
        en.setProperty("nu.confirmdatapanel.panel.title", "The primary initialization certificate (GOST)");

        en.setProperty("nu.confirmdatapanel.label.name", "Name:");

        en.setProperty("nu.confirmdatapanel.label.enddate", "End date:");

        en.setProperty("nu.confirmdatapanel.label.username", "UserID:");

        en.setProperty("nu.confirmdatapanel.label.profile", "Profile:");

        // Consent text for the new-profile flow.
        en.setProperty("nu.confirmdatapanel.label.valid", "I confirm that entered data is correct.");

        // This is the second write of this key with the same template as the earlier one, so the
        // value is unchanged. If the two ever differ, this later write wins.
        en.setProperty("nu.confirmdatapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // PROCESS PANEL
        en.setProperty("nu.processpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Obtaining certificates</b><br/>" +
                "Obtaining and registering certificates. <b>Please wait</b>.</div></html>");

        // Same nine step captions as the reissue process, under the nu prefix. Keep the two blocks
        // in step when editing either.
        en.setProperty("nu.processpanel.label.echo", "Obtaining the necessary data from the CA");

        en.setProperty("nu.processpanel.label.keygen", "Key generation");

        en.setProperty("nu.processpanel.label.req", "Certificate request generation");

        en.setProperty("nu.processpanel.label.savestate", "Current state saving");

        en.setProperty("nu.processpanel.label.order", "Creating order in the CA");

        en.setProperty("nu.processpanel.label.reqpost", "Sending certificate request");

        en.setProperty("nu.processpanel.label.reqgostget", "Obtaining signature certificate");
        
        en.setProperty("nu.processpanel.label.reqrsaget", "Obtaining authentication certificate");

        // This is the last step caption of the new-profile process.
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

        // Success groups for the new-profile wizard, mirroring the reissue success panel key for
        // key.
        en.setProperty("nu.successpanel.panel.rsa.title", "Authentication certificate (RSA)");

        en.setProperty("nu.successpanel.panel.gost.title", "Signature certificate (GOST)");

        en.setProperty("nu.successpanel.label.subject", "Name:");

        // This end-date label starts in lower case, unlike the matching reissue label.
        en.setProperty("nu.successpanel.label.enddate", "end date:");

        en.setProperty("nu.successpanel.label.path", "Keystore:");

        // DIALOGS

        // UsernamePinDialog
        en.setProperty("dialog.usernamepin.title", "Please enter registration data again");
        // The prompt is split across text1 and text2, which together read as one sentence. Both
        // must be shown for it to make sense.
        en.setProperty("dialog.usernamepin.text1", "Enter your userID and PIN for security system");
        en.setProperty("dialog.usernamepin.text2", "registration");

        // ProfileManagerDialog
        en.setProperty("dialog.profilemanager.title", "Manage profiles");
        // Caption for the current profile area of the profile manager.
        en.setProperty("dialog.profilemanager.currentprofile", "Current profile");
        
        en.setProperty("dialog.profilemanager.profiles", "List of profiles");
        // Description text that goes with the profiles list caption.
        en.setProperty("dialog.profilemanager.profiles.descr", "List of all registered profiles.");
        
        // ChangePasswordDialog
        en.setProperty("dialog.changepassword.title", "Change password");
        // Old, new and confirmation labels for the change-password dialog. Their colons are part
        // of each caption.
        en.setProperty("dialog.changepassword.old", "Old password:");
        en.setProperty("dialog.changepassword.new", "New password:");
        en.setProperty("dialog.changepassword.confirm", "Confirmation:");
        // The {0} slot, filled by the caller, is shown in bold thanks to the html wrapping.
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

        // Title of the data group that lists the subject name and both serial numbers.
        en.setProperty("revc.datapanel.panel.title", "Certificates data");

        en.setProperty("revc.datapanel.label.reason", "Revocation reason:");

        en.setProperty("revc.datapanel.label.subject", "Name:");

        // The GOST and RSA serial numbers have separate labels, so the revocation data panel can
        // show both certificates at once.
        en.setProperty("revc.datapanel.label.gostsn", "Serial number of GOST:");

        en.setProperty("revc.datapanel.label.rsasn", "Serial number of RSA:");

        // The password field label and the titled-border caption are two keys, differing only by
        // the colon.
        en.setProperty("revc.datapanel.password", "Profile password:");

        en.setProperty("revc.datapanel.password.title", "Profile password");

        // The revocation data panel gets its own copy of the 220-pixel width template.
        en.setProperty("revc.datapanel.strongwidth", "<html><div style='width:220px;'>{0}</div></html>");

        // CONFIRM PANEL
        en.setProperty("revc.confirmpanel.headtext",
                "<html><div style='margin:7px;font-size:9px'><b>Confirmation</b><br/>" +
                "The wizard is ready to revoke KISC certificates.</div></html>");

        // Consent text for revocation, shown on the confirmation step.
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


        // The first revocation step reuses the wording of the echo steps in the other two
        // processes, but under the key check.
        en.setProperty("revc.processpanel.label.check", "Obtaining the necessary data from the CA");

        // Five revocation step captions in all: check, genreqs, revrsa, revgost and block. RSA is
        // listed before GOST here, the reverse of the fetch order in the issuing flows.
        en.setProperty("revc.processpanel.label.genreqs", "Certificate revocation request generation");

        en.setProperty("revc.processpanel.label.revrsa", "RSA certificate revocation");

        en.setProperty("revc.processpanel.label.revgost", "GOST certificate revocation");

        // Caption for the final revocation step.
        en.setProperty("revc.processpanel.label.block", "Certificate blockage");

        // Фильтр для Имени пользователя (UserName)
        en.setProperty("filter.username", "([^а-яА-Я]+){3,}");

        // Отладочные сообщения
        en.setProperty("error.title", "Error");

        // Generic error caption, next to the per-step failure captions that follow.
        en.setProperty("error.general", "System error");

        en.setProperty("error.step.connection", "Failed to establish connection.");

        // init and initrestore split the start-up failure into a normal start and a restart after
        // an interruption.
        en.setProperty("error.step.init", "Unable to get the necessary data");

        en.setProperty("error.step.initrestore", "Unable to restore after a failure");

        // Key generation failures have one entry per algorithm, GOST and RSA.
        en.setProperty("error.step.genkeys.gost", "Failed to generate GOST keys");

        en.setProperty("error.step.genkeys.rsa", "Failed to generate RSA keys ");

        en.setProperty("error.step.genreqs", "Failed to generate keys ");

        // Request generation failures are likewise split by algorithm, beside the general genreqs
        // entry.
        en.setProperty("error.step.genreqs.gost", "Failed to generate GOST certificate request");

        en.setProperty("error.step.genreqs.rsa", "Failed to generate RSA certificate request");

        // Each error.step text names one stage of the processes above, so a stage can be reported
        // by its own key.
        en.setProperty("error.step.savestate", "Unable to save state");

        en.setProperty("error.step.createorder", "Failed to create order");

        en.setProperty("error.step.post", "Failed to send certificate request");

        en.setProperty("error.step.get.gost", "Failed to get GOST certificate");

        en.setProperty("error.step.get.rsa", "Failed to get RSA certificate");

        // The save and register failures are distinct: one for storing the certificates, one for
        // registering them in the security system.
        en.setProperty("error.step.savecerts", "Unable to save certificates");

        en.setProperty("error.step.regcerts", "Unable to register certificates in security system");

        en.setProperty("error.step.setpin", "Unable to set PIN in security system");

        en.setProperty("error.step.import", "Unable to import certificate");

        // Final-stage failure, for when the new profile cannot be added.
        en.setProperty("error.step.final", "Unable to add new profile");
        
        // The {0} slot takes the caller's argument and is the only placeholder among the
        // error.step texts.
        en.setProperty("error.step.chpass", "Unable to change password of: {0}");
        
        // Ошибки		
        en.setProperty("error.nce.emptyform", "Error: 02001001. Please fill out the form");

        // Each error.nce value embeds its numeric code in the text after the word Error, so the
        // code a user sees changes only by editing these strings.
        en.setProperty("error.nce.invalidconfirm", "Error: 02001002. Invalid confirmation");

        // Validation message for the UserID field. The caller decides when it is shown.
        en.setProperty("error.nce.filter.username",
                "Error: 02001003. UserID must not contain non-English letters and be at least two characters long");

        en.setProperty("error.nce.filter.password",
                "Error: 02001004. Password must be alphanumeric and longer than four characters " +
                "and not contain non-English letters");

        // The PIN rule text matches the UserID rule text apart from the field name and code.
        en.setProperty("error.nce.filter.pin",
                "Error: 02001005. PIN must not contain non-English letters and be at least two characters long");

        en.setProperty("error.nce.browsernotfound.ie", "Error: 02001006. Internet Explorer not found");

        en.setProperty("error.nce.browsernotfound.opera", "Error: 02001007. Opera not found");

        en.setProperty("error.nce.deletedefaultprofile", "Error: 02001008. The default profile cannot be removed ");

        // {0} follows the sentence directly, so any spacing or quoting around the name has to come
        // with the argument.
        en.setProperty("error.nce.profileexists", "Error: 02001009. Profile with that name already exists {0}");

        en.setProperty("error.nce.invalidpassword", "Error: 02001010. Invalid password ");

        // Shown for a port value the caller rejects.
        en.setProperty("error.nce.invalidport",
                "Error: 02001011. Invalid value. The port number must be in the range from 0 to 65536");

        en.setProperty("error.nce.notcomplop",
                "Error: 02001012. Unfinished task, you must complete all tasks in the profile.");

        en.setProperty("error.nce.progstarted", "Error: 02001014. Application is already running");

        // Several error.nce texts concern token profiles: this one, tokennotfound and needgost or
        // needrsa below.
        en.setProperty("error.nce.tokenprof", "Error: 02001015. This action is not allowed on a token profile");

        en.setProperty("error.nce.tokennotfound", "Error: 02001016. Token not found");
        
        en.setProperty("error.nce.equalpassword", "Error: 02001017. New password must be different than your old password");
        
        // needgost and needrsa ask for a keystore holding the signature or the authentication
        // certificate respectively.
        en.setProperty("error.nce.needgost", "Error: 02001018. A keystore with the certificate of signature is required"); // Необходимы контейнер с сертификатом подписи 
        
        en.setProperty("error.nce.needrsa", "Error: 02001019. A keystore with the certificate of authentication is required"); // Необходим контейнер с сертификатом аутентификации
        
        // The {0} slot carries the policy text supplied by the caller.
        en.setProperty("error.nce.gwpasspolitic", "Error: 02001020. Password does not match policy: {0}"); //Пароль не отвечает политике: {0}
        
        
        // Ошибки ядра

        en.setProperty("error.ce.badfileaddress", "Error: 0200001. Invalid file path");

        // The error.ce values carry seven-digit codes, while the error.nce values above carry
        // eight. Either way the code is plain text inside the value, not a separate field.
        en.setProperty("error.ce.containerexists", "Error: 0200002. Keystore already exists");

        en.setProperty("error.ce.invalidpassword", "Error: 0200003. Invalid password or profile");

        // Key names such as notainernotexists, aliastoomutch, banktoomatch and requeststoomatch
        // must be looked up exactly as spelled here.
        en.setProperty("error.ce.notainernotexists", "Error: 0200004. Keystore not found");
        
        en.setProperty("error.ce.certnotset", "Error: 0200005. No certificate in the keystore");
        
        en.setProperty("error.ce.aliastoomutch", "Error: 0200006. Too many objects in the keystore");

        en.setProperty("error.ce.emptycontainer", "Error: 0200007. Keystore is empty");

        en.setProperty("error.ce.profilenotempty", "Error: 0200008. The selected directory already contains a profile");

        en.setProperty("error.ce.cantdeletefile", "Error: 0200009. Unable to delete file: {0}");

        en.setProperty("error.ce.connectionkcmr", "Error: 0200010. Unable to connect to the CA server");

        en.setProperty("error.ce.connectionecs", "Error: 0200011. Could not connect to the security server");

        // The {0} slot receives the caller's service error detail.
        en.setProperty("error.ce.kcmkerror", "Error: 0200012. KISC service error: {0}");

        // In this text and in certnotsetinresp below, {0} stands where a status is shown.
        en.setProperty("error.ce.kcmr.pkcs7", "Error: 0200013. KISC service error: Empty pkcs7 response, status {0}");

        en.setProperty("error.ce.kcmr.unknown", "Error: 0200014. KISC service error: Error is undefined ");

        en.setProperty("error.ce.kcmr.certnotsetinresp",
                "Error: 0200015. KISC service error: Response does not contain certificates, status  - {0}");

        en.setProperty("error.ce.savecertreqstruct",
                "Error: 0200016. Failed to save structure of the certificate request");

        en.setProperty("error.ce.loadcertreqstruct",
                "Error: 0200017. Failed to load structure of the certificate request");

        // Shown when the order or rate lookup fails on the CA side.
        en.setProperty("error.ce.notariff", "Error: 0200018. Order or rate absent in KISC");

        en.setProperty("error.ce.runprocess", "Error: 0200019. Failed to initiate: {0}");

        // getprofiles and saveprofiles cover reading and writing the profile list.
        en.setProperty("error.ce.getprofiles", "Error: 0200020. Failed to obtain list of profiles");

        en.setProperty("error.ce.saveprofiles", "Error: 0200021. Failed to save list of profiles");

        en.setProperty("error.ce.profileempty",
                "Error: 0200022. Files in the folder do not correspond to the profile files");

        // loadcrls takes the item in {0}, while downloadcrls has no placeholder.
        en.setProperty("error.ce.loadcrls", "Error: 0200023. Unable to parse CRL {0}");

        en.setProperty("error.ce.downloadcrls", "Error: 0200024. Unable to download the CRL");

        en.setProperty("error.ce.cantrenamefile", "Error: 0200025. Unable to rename file: {0}");

        // A profile name or path fills {0}, like the other file-related ce texts.
        en.setProperty("error.ce.profilenotfound", "Error: 0200026. Profile not found: {0}");

        en.setProperty("error.ce.cantparsepkcs10", "Error: 0200027. Failed to parse PKCS10");

        en.setProperty("error.ce.certificate", "Error: 0200028. Failed to parse certificate {0}");

        en.setProperty("error.ce.filenotfound", "Error: 0200029. File not found: {0}");

        en.setProperty("error.ce.tariffnotfound", "Error: 0200030. Rates not found: {0}");

        // banknotfound and banktoomatch cover the zero and several cases of a bank lookup.
        en.setProperty("error.ce.banknotfound", "Error: 0200031. Bank not found");
        
        en.setProperty("error.ce.banktoomatch", "Error: 0200032. Several banks are found");
        
        en.setProperty("error.ce.requeststoomatch", "Error: 0200033. More than one unfinished certificate request");
        
        // Same wording as error.nce.profileexists but with a different code, so each source of the
        // error keeps its own number.
        en.setProperty("error.ce.profileexists", "Error: 0200034. Profile with that name already exists {0}");
        
        en.setProperty("error.ce.copyfile", "Error: 0200035. Unable to copy file: {0}");
        
        en.setProperty("error.ce.backupexists", "Error: 0200036. Backup file already exists: {0}");
        
        // The file-operation messages take the affected file in {0}: copy, backup exists, write,
        // read.
        en.setProperty("error.ce.cantwritefile", "Error: 0200037. Unable to write file: {0}");

        en.setProperty("error.ce.cantreadfile", "Error: 0200038. Unable to read file: {0}");

        en.setProperty("error.ce.integritycheck", "Error: 0200039. Integrity check fail: {0}");

        // Unlike error.ce.invalidpassword, this variant names the keystore in {0}.
        en.setProperty("error.ce.invalidcontpass", "Error: 0200040. Invalid password or keystore: {0}");
        
        en.setProperty("error.ce.invalidsignature", "Error: 0200041. Invalid signature {0}"); // Невалидная подпись: {0}  

        // Token-related core errors follow: policy mismatch, several tokens, no token, and token
        // not ready.
        en.setProperty("error.ce.badpin", "Error: 0200042. Password does not match token policy"); // Пароль не отвечает политике ключевого носителя  

        en.setProperty("error.ce.toomuchslots", "Error: 0200043. Too many tokens, please use only one");// Слишком много носителей, оставьте один

        en.setProperty("error.ce.noslots", "Error: 0200044. Token not found"); //Ключевой носитель не найден 

        en.setProperty("error.ce.badargs", "Error: 0200045. Invalid argument values"); // Некорректные значения аргументов 
        
        en.setProperty("error.ce.loadprox", "Error: 0200046. Failed to load additional settings"); // Не удалось загрузить дополнительные настройки 
        
        // resourceconnect has the same text as module code 00100012 below, but its own code.
        en.setProperty("error.ce.resourceconnect", "Error: 0200047. Unable to connect to the resource"); // Не удается соединиться с сервером 
        
        // The {0} slot takes the response code the caller received.
        en.setProperty("error.ce.invrespcodeecs", "Error: 0200048. Invalid response code AKESS {0}"); // Некорректный код ответа AKESS {0} 
        
        en.setProperty("error.ce.ecsheadersneed", "Error: 0200049. AKESS headers not found"); //Заголовки AKESS не найдены 
        
        en.setProperty("error.ce.tokenwrite", "Error: 0200050. Your token is not ready"); //Ключевой носитель не готов 
        
        en.setProperty("error.ce.gwpass", "Error: 0200051. . Invalid authentication userID or password"); //Неправильно указаны данные для аутентификации (userID или пароль).
        
        // Shown when the authentication password must be changed. The dialog.chpassneed prompt
        // below is separate.
        en.setProperty("error.ce.chgwpass", "Error: 0200052. Changing authentication password is required"); // Требуется смена пароля для аутентификации 
        
        //Модули
        en.setProperty("error.ce.module", "Error: {0}: ");
        // The module prefix holds no description, only a {0} slot followed by a colon and a space,
        // so the descriptive text has to come from one of the numbered entries below.
        en.setProperty("error.ce.module.00100001", "Anonymous access denied");
        // Every module key is error.ce.module. followed by an eight-digit code with leading zeros
        // kept, so a lookup must use that exact zero-padded form.
        en.setProperty("error.ce.module.00100002", "IP address banned ");
        en.setProperty("error.ce.module.00100003", "User already logged in the system");
        en.setProperty("error.ce.module.00100004", "Unknown domain name");
        en.setProperty("error.ce.module.00100005", "Failed to process certificate");
        en.setProperty("error.ce.module.00100006", "Certificate blocked");
        en.setProperty("error.ce.module.00100007", "Certificate expired");
        en.setProperty("error.ce.module.00100008", "Certificate is to valid in future period");
        // Codes 00100009 and 00100011 map to the same text. Each still needs its own key so that
        // both codes resolve.
        en.setProperty("error.ce.module.00100009", "Certificate revoked");
        en.setProperty("error.ce.module.00100010", "System error of the security server");
        en.setProperty("error.ce.module.00100011", "Certificate revoked");
        en.setProperty("error.ce.module.00100012", "Unable to connect to the resource");
        en.setProperty("error.ce.module.00100013", "No permission to access the resource");
        en.setProperty("error.ce.module.00100014", "User account blocked");
        // This is the last entry of the 001000 group of module codes.
        en.setProperty("error.ce.module.00100015", "Authentication data does not match to user data"); // Данные аутентификации не соответствуют данным пользователя
        
        
        // Next comes the 00017 group of module codes. It has gaps in its numbering, and a code
        // without a key finds nothing in this table.
        en.setProperty("error.ce.module.00017003", "Failed to register due to non transferred parameters");
        // Three consecutive codes share one message, so the user cannot tell them apart from the
        // text alone.
        en.setProperty("error.ce.module.00017004", "Invalid user name or PIN");
        en.setProperty("error.ce.module.00017005", "Invalid user name or PIN");
        en.setProperty("error.ce.module.00017006", "Invalid user name or PIN");
        en.setProperty("error.ce.module.00017009", "Invalid signature");
        en.setProperty("error.ce.module.00017015", "PIN-code does not match policy");
        en.setProperty("error.ce.module.00017016", "User account blocked");
        // This is the only module text with a {0} slot. The caller supplies the policy detail.
        en.setProperty("error.ce.module.00017017", "Password does not match policy: {0}");// Пароль не соответствует политике {0}
        
        // All seven codes in this group resolve to the same generic text.
        en.setProperty("error.ce.module.00027001", "A system error of the security server");
        en.setProperty("error.ce.module.00027002", "A system error of the security server");
        en.setProperty("error.ce.module.00027003", "A system error of the security server");
        en.setProperty("error.ce.module.00027004", "A system error of the security server");
        en.setProperty("error.ce.module.00027005", "A system error of the security server");
        en.setProperty("error.ce.module.00027006", "A system error of the security server");
        en.setProperty("error.ce.module.00027007", "A system error of the security server");
        
        // Two more codes that resolve to the generic security-server text.
        en.setProperty("error.ce.module.00037001", "A system error of the security server");
        en.setProperty("error.ce.module.00037002", "A system error of the security server");
        
        // The 00047 group distinguishes period, request-type, confirmation and address problems.
        // Each code has its own text.
        en.setProperty("error.ce.module.00047001", "Invalid period of the certificate of signature");
        en.setProperty("error.ce.module.00047002", "Invalid period of the certificate of authentication");
        en.setProperty("error.ce.module.00047003", "Authentication via gateway absent");
        en.setProperty("error.ce.module.00047004", "Invalid request type");
        en.setProperty("error.ce.module.00047005", "Authentication via PIN absent");
        en.setProperty("error.ce.module.00047006", "Request outdated");
        en.setProperty("error.ce.module.00047007", "Invalid password confirmation");
        en.setProperty("error.ce.module.00047008", "The user must be ‘anonymus’");
        en.setProperty("error.ce.module.00047009", "Invalid PIN confirmation");
        en.setProperty("error.ce.module.00047010", "Invalid password");
        en.setProperty("error.ce.module.00047011", "Invalid value of IP address");
        
        // Generic title for informational message boxes, the counterpart of error.title.
        en.setProperty("message.title", "Message");
        
        // Prompt shown before key generation, asking the user to type random keys. The html
        // wrapping and br split it across two lines.
        en.setProperty("message.initprng",
                "<html><b>Warning: </b>Key generation procedure. Click OK to continue. Press random <br/>" +
                "keys on your keyboard until the percentage indicator reaches 100% complete" +
                "</html>");

        // The message tells the user a restart is needed. en itself changes only when initializeEn
        // runs again.
        en.setProperty("message.lang",
                "The changes will take effect after restart application");
        
        // Despite its key name, alreadyrevoked reports that the GOST certificate is not valid.
        en.setProperty("message.alreadyrevoked",
                "GOST certificate is not valid");
        
        en.setProperty("message.crls.downloaded",
        		"Statuses successfully updated");
        en.setProperty("message.password.changed",
        		"Password successfully changed");
        en.setProperty("message.inprogress",
                "Action is not available due to unfinished tasks");

        // Shown once an order has been created. The user is told to rerun the program later to
        // finish registration.
        en.setProperty("message.gotopay",
                "Order created.  Please wait for confirmation notice, run the program again " +
                "and continue for certificate registration");

        en.setProperty("message.revreqnotconf",
                "Revocation order created. Please call your manager");

        // rejected and rejected.revoke separate refusals of an issue request from refusals of a
        // revoke request.
        en.setProperty("message.rejected",
                "Your certificate issue request rejected by the CA of KISC");

        en.setProperty("message.rejected.revoke",
                "Your certificate revoke request rejected by the CA of KISC");

        en.setProperty("message.export.success",
                "Keys successfully exported");

        // Success texts for export and profile generation follow the same short pattern as the
        // other success messages.
        en.setProperty("message.generate.success",
                "Profile successfully generated");
        
        // This window title is fixed text. Unlike app.name below, it is not taken from the
        // supplied properties, so the two can differ.
        en.setProperty("message.signconfirm.title",
                "Acme e-Security Android Client");

        en.setProperty("message.signconfirm",
                "Sign the data?");

        en.setProperty("message.exportcert.success",
                "Certificates successfully exported");
        
        // The confirm variant asks a yes or no question, while createprof.error reports that the
        // token is not ready.
        en.setProperty("message.createprof.confirm",
                "Profile not found on the token, create?");
        
        en.setProperty("message.createprof.error",
                "Token not ready");
        
        en.setProperty("message.getprof.changepass",
                "Profile password cannot be changed");
        
        en.setProperty("message.file.exists",
                "File with that name already exists, replace?");
        
        en.setProperty("message.file.notdel",
                "Failed to delete profile files");
        
        // new and upd prefix the application name in {0} for entries in the trusted-applications
        // list.
        en.setProperty("message.apl.new",
                "New: {0}");
        
        en.setProperty("message.apl.upd",
                "Update: {0}"); 
        
        // Both confirmation texts are html, and the br splits the warning from the question.
        en.setProperty("message.confirm.reissue",
                "<html>Certificate reissue is chargeable service. <br/>Do you wish to continue?</html>"); // Перевыпуск сертификатов носит платный характер. Вы желаете продолжить?  
        
        en.setProperty("message.confirm.revoke",
                "<html>Certificate revocation is permanent and irreversible. <br/>Do you wish to continue?</html>"); // Отзыв сертификатов необратимая операция. Вы желаете продолжить?

        en.setProperty("message.continue.reissue",
                "Certificate reissue is unfinished. Do you wish to continue?"); // Перевыпуск не закончен. Вы желаете продолжить?   
        
        // A placeholder may occur more than once. Here {0} appears three times, {1} once and {2}
        // twice, and every occurrence of the same number receives the same argument.
        en.setProperty("message.armor.newapp",
                "<html>The {0} program, located at <br/>«{1}», <br/>is trying to connect to the «{2}». " +
                "<br/><br/><b>Allow {0} to connect to the «{2}»? <br/></b>{0} will be added to the " +
                "trusted applications list.</html>"); // Приложение будет добавлено в список доверенных  
        
        // The update variant uses {0} three times, {1} once and {2} once. It warns that the
        // trusted application has changed since it was added.
        en.setProperty("message.armor.update",
                "<html>A trusted application {0} located at <br/>«{1}», changed.<br/>" +
                "This is the result of the <b>application update</b> or of <b>virus activity</b>.<br/>" +
                "<br/><b>Allow {0} to connect to the «{2}»?</b><br/>{0} will be updated in the " +
                "trusted applications list.</html>");

        // Header used with the armor prompts above.
        en.setProperty("message.armor.header", "Warning");
        
        en.setProperty("message.auto.change.auth.pass", "A password is  changed automatically. To work on other devices, copy the profile file to the desired device."); // Пароль для аутентификации был автоматически сменен. Чтобы работать на других устройствах скопируйте файл профиля на необходимое устройство

        // Language-specific values taken from the supplied properties
        en.setProperty("tray.tooltip", properties.getProperty("en.tray.tooltip"));
        // These lookups read en.-prefixed keys from the caller's object, not from en. A missing
        // key returns null, and setProperty then throws a NullPointerException. These three are
        // the only entries whose text the caller controls, and any same-named key the caller
        // supplied is overwritten.
        en.setProperty("label.browser", properties.getProperty("en.label.browser"));
        en.setProperty("app.name", properties.getProperty("en.app.name"));
        
        // From here the dialog entries are written in no particular grouping. Some keys are
        // written more than once, and the last write of each key is the one that remains.
        en.setProperty("dialog.newpass", "New password");
        en.setProperty("dialog.confirm", "Confirmation");
        en.setProperty("dialog.delkswarn", "<html><b>Warning:</b> Old keystores will be removed</html>");
        en.setProperty("dialog.details", "Details");
        en.setProperty("dialog.copytobuff", "Copy to buffer");
        // dialog.proxyconf is written again further down with Proxy settings. That later value
        // replaces Configure proxy, so the table ends up holding Proxy settings.
        en.setProperty("dialog.proxyconf", "Configure proxy");
        en.setProperty("dialog.storepass", "Keystore password");
        en.setProperty("dialog.migrate",
                "<html>Acme e-Security Client uses new profile format.<br/>" +
                " Profile is a file on your hard drive, <br/>" +
                " which holds your private keys and certificates, <br/>" +
                "as well as other necessary information.<br/><br/>" +
                " <b>Profile will be converted in new profile format.</b> </html>");
        
        // Captions for the profile-conversion dialog, which uses the dialog.migrate text above.
        en.setProperty("dialog.newfpf", "New profile");
        en.setProperty("dialog.deloldfiles", "Delete old profile files");
        en.setProperty("dialog.profile", "Profile");
        // dialog.password is written again a few lines below with the same value, so the entry
        // reads Password either way.
        en.setProperty("dialog.password", "Password");
        en.setProperty("dialog.useproxy", "Use proxy");
        en.setProperty("dialog.authneed", "Authorization required");
        en.setProperty("dialog.host", "Host");
        en.setProperty("dialog.port", "Port");
        en.setProperty("dialog.username", "UserID");
        en.setProperty("dialog.password", "Password");
        // The html wrapping and br split the prompt across two lines, like
        // dialog.usernamepin.text1 and text2 above.
        en.setProperty("dialog.unp.text", "<html>Please type userID and PIN for security<br/> system registration</html>");
        en.setProperty("dialog.pin", "PIN");
        en.setProperty("dialog.chpass", "Change password");
        en.setProperty("dialog.kspass", "Keystore password");
        en.setProperty("dialog.chpassneed", "Please change your password");
        // dialog.authpassneed is written twice with identical text, so the second write changes
        // nothing. Both copies must be edited together to change the wording.
        en.setProperty("dialog.authpassneed", "Please enter your authentication password");
        // This second write of dialog.proxyconf is the value that remains in the table.
        en.setProperty("dialog.proxyconf", "Proxy settings");
        en.setProperty("dialog.armor", "Trusted applications");
        en.setProperty("dialog.authpassneed", "Please enter your authentication password"); //Пожалуйста, введите ваш пароль для аутентификации
        // Caption offering to remember the authentication password, next to the password prompt.
        en.setProperty("dialog.authpasssave", "Remember password"); //Запомнить пароль
        
        // The escaped double quotes put literal quote marks around the {0} value, which is the
        // name the caller fills in.
        en.setProperty("dialog.armor.chbox", "Only trusted applications may access the \"{0}\"");// Только доверенным приложениям разрешен доступ к "{0}"
    
		
	}

}
