package kz.dorrelio.essclia.aktest;

import java.io.File;
import java.security.Security;
import java.util.Properties;

import kz.dorrelio.akcrypto.jce.DorreLioCryptoEngine;
import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ccm.BCCInitializer;
import kz.dorrelio.essclia.aktest.profile.AkProfile;
import kz.dorrelio.essclia.aktest.profile.ProfileManager;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

/**
 * The state ESSClient.init sets up, for tests that open a screen without it: texts, providers,
 * the app folder, and a profile issued with self-signed certificates.
 */
public final class AppFixture {

    /**
     * The app folder, one for the whole run: ApplicationProps keeps the folder it first sees.
     */
    private static final File HOME;

    static {
        try {
            // Created once per JVM; a static initializer cannot throw a checked exception, so the
            // failure is wrapped.
            HOME = java.nio.file.Files.createTempDirectory("essclient").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppFixture() {
    }

    public static void texts(String lang) throws Exception {
        Properties props = new Properties();
        // Every language gets the same three keys, each set to an empty string.
        for (String l : new String[] {"ru", "kz", "en"}) {
            props.setProperty(l + ".label.browser", "");
            props.setProperty(l + ".tray.tooltip", "");
            props.setProperty(l + ".app.name", "");
        }
        BCCInitializer.initialize(props);
        // APPDATA always points at the single run-wide folder.
        ESSClient.APPDATA = HOME.getPath();
        ESSClient.locale = lang;
        ESSClient.RS = BCCInitializer.getApplicationResources(lang);
    }

    public static void appProps() {
        Properties props = new Properties();
        props.setProperty("cache.pass", "0");
        props.setProperty("cache.ask", "false");
        props.setProperty("permitted_cookies", "has_js;");
        ApplicationProps.init(props);
    }

    /**
     * Saves a profile of user "user" at path and returns it opened, as ESSClient.login has it.
     */
    public static ProfileNG profile(String path, char[] password) throws Exception {
        // Security.addProvider returns -1 and changes nothing when a provider of that name is
        // already installed, so repeated calls are harmless.
        Security.addProvider(new AkSigProv());
        Security.addProvider(new DorreLioCryptoEngine());
        ProfileNG made = new AkProfile(path);
        made.setUserName("user");
        // Both key stores are generated and the profile is saved under the same password.
        made.getRsaKS().generate(password);
        made.getGostKS().generate(password);
        made.save(password);
        // The saved file is opened again through ProfileManager, so callers get the profile as
        // read back from disk rather than the object that wrote it.
        ProfileNG p = ProfileManager.newProfile(path, password);
        p.load();
        // These static fields are set the way a login sets them.
        ESSClient.profile = p;
        ESSClient.profilePath = path;
        return p;
    }
}
