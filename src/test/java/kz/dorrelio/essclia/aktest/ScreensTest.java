/*
 * Robolectric tests of the app's screens. Before each test the English texts are loaded through
 * AppFixture. A test then builds an activity, drives it through its views with the helpers below,
 * and checks shown texts, started intents, results, alert messages and saved files. Some tests
 * first save a profile in a temporary folder with AppFixture.profile, which also makes it
 * ESSClient's current profile. ESSClient and ESSWebView static fields carry state between screens
 * and tests, so each test sets what it reads.
 */
package kz.dorrelio.essclia.aktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.ccm.core.X509Tools;
import kz.dorrelio.essclia.aktest.profile.ProfileManager;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final char[] PASS = "secret1".toCharArray();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void texts() throws Exception {
        AppFixture.texts("en");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void tap(ListView list, int position) {
        // Builds the row's view through the adapter and passes the position both as position and
        // as id, so a listener sees the same number in either.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void everyResourceIdIsTheOneRJavaGives() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int matched = 0;
        // Walks each nested class of R and looks up each field by name and type. getIdentifier
        // gives 0 for a name the resources don't know, and those fields are skipped rather than
        // failed, so the count below fixes how many must match.
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = res.getIdentifier(f.getName(), type.getSimpleName(), "kz.dorrelio.essclia.aktest");
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
                    matched++;
                }
            }
        }
        assertEquals(83, matched);
    }

    @Test
    public void aboutShowsItsTextsAndOkCloses() {
        // Set before the screen is built, since the version view is read right after setup.
        ESSClient.app_ver = "1.0";
        About about = Robolectric.setupActivity(About.class);
        assertEquals("ESS Client", text(about, R.id.NameProductTextView));
        assertEquals("1.0", text(about, R.id.VersionTextView));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_text), text(about, R.id.AboutTextView));
        click(about, R.id.OkButton);
        assertTrue(about.isFinishing());
    }

    @Test
    public void certControllingOpensTheProfileRsaAndGostScreens() throws Exception {
        String path = new File(tmp.getRoot(), "user.profile").getPath();
        ProfileNG profile = AppFixture.profile(path, PASS);
        CertControlling cc = Robolectric.setupActivity(CertControlling.class);
        ListView list = (ListView) cc.findViewById(R.id.CertControlling);
        // Taps rows 0, 1 and 2; each tap starts one activity. The started intent is taken off the
        // shadow's queue and that activity is built with it, so it gets the same extras. screens
        // keeps them in row order: profile, RSA, then GOST.
        Activity[] screens = new Activity[3];
        for (int i = 0; i < 3; i++) {
            tap(list, i);
            Intent started = shadowOf(cc).getNextStartedActivity();
            screens[i] = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    started.getComponent().getClassName()), started).setup().get();
        }
        assertEquals("user", text(screens[0], R.id.ProfileTextView));
        assertEquals(path, text(screens[0], R.id.PathTextView));
        X509Certificate rsa = profile.getCurrentRsaKS().getCertificate();
        X509Certificate gost = profile.getCurrentGostKS().getCertificate();
        assertEquals(X509Tools.getBreakedSN(rsa), text(screens[1], R.id.SerialNumberTextView));
        assertEquals(X509Tools.getBreakedSN(gost), text(screens[2], R.id.SerialNumberTextView));
        assertEquals("Yes", text(screens[2], R.id.VerifyTextView));
        click(cc, R.id.BackButton);
        assertTrue(cc.isFinishing());
    }

    /**
     * Types the old, new and confirmation passwords into the three fields and presses OK. The
     * caller gets the activity back to check whether it finished.
     */
    private static ChangePassActivity changePass(String old, String fresh, String confirm) {
        ChangePassActivity a = Robolectric.setupActivity(ChangePassActivity.class);
        ((EditText) a.findViewById(R.id.ProfilePasswordChangePass)).setText(old);
        ((EditText) a.findViewById(R.id.NewProfilePassword)).setText(fresh);
        ((EditText) a.findViewById(R.id.ConfirmNewProfilePassword)).setText(confirm);
        click(a, R.id.OkButton);
        return a;
    }

    @Test
    public void changePassSavesTheProfileUnderTheNewPassword() throws Exception {
        String path = new File(tmp.getRoot(), "user.profile").getPath();
        AppFixture.profile(path, PASS);

        // A confirmation that differs from the new password must raise the invalidconfirm alert
        // and keep the screen open.
        ChangePassActivity differing = changePass("secret1", "secret2", "secret3");
        assertEquals(ESSClient.RS.getMessage("error.nce.invalidconfirm"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!differing.isFinishing());

        // With matching fields the screen finishes and the profile is saved under secret2. It now
        // opens with secret2, while loading it with the old password throws CoreException.
        assertTrue(changePass("secret1", "secret2", "secret2").isFinishing());
        ProfileManager.newProfile(path, "secret2".toCharArray()).load();
        try {
            ProfileManager.newProfile(path, PASS).load();
            fail("the old password still opens the profile");
        } catch (CoreException expected) {
        }
    }

    @Test
    public void languageIsSavedAndTheTextsChange() throws Exception {
        // ApplicationProps must be initialised first, because the locale file read back below
        // comes from it.
        AppFixture.appProps();
        LangActivity lang = Robolectric.setupActivity(LangActivity.class);
        // Row 1 must write "kk" to the locale file, switch ESSClient.RS to the Kazakh texts at
        // once, and close the screen.
        tap((ListView) lang.findViewById(R.id.LangList), 1);
        assertEquals("kk", new String(Files.readAllBytes(new File(ApplicationProps.getLocaleFile()).toPath())));
        assertEquals("Болдырмау", ESSClient.RS.getMessage("button.cancel"));
        assertTrue(lang.isFinishing());
    }

    @Test
    public void profileListReturnsTheTappedProfileOr102OnBack() throws Exception {
        // Two files are made in external storage, but the list must show only one. Tapping it
        // returns user.profile's path with result 101, and back without a pick gives 102.
        File storage = Environment.getExternalStorageDirectory();
        File profile = new File(storage, "user.profile");
        assertTrue(profile.createNewFile());
        new File(storage, "notes.txt").createNewFile();
        ProfileList list = Robolectric.setupActivity(ProfileList.class);
        ListView view = (ListView) list.findViewById(R.id.ProfileNameList);
        assertEquals(1, view.getAdapter().getCount());
        tap(view, 0);
        assertEquals(101, shadowOf(list).getResultCode());
        assertEquals(profile.getPath(), shadowOf(list).getResultIntent().getStringExtra("profile"));

        ProfileList back = Robolectric.setupActivity(ProfileList.class);
        back.onBackPressed();
        assertEquals(102, shadowOf(back).getResultCode());
    }

    @Test
    public void backOnAPasswordScreenAnswersAsCancel() throws Exception {
        AppFixture.profile(new File(tmp.getRoot(), "user.profile").getPath(), PASS);
        for (Class<? extends Activity> screen : Arrays.asList(PasswordDialog.class, PasswordAuthDialog.class,
                PasswordChangeAuthDialog.class)) {
            // Permits are drained and flag is set to true first, so afterwards a permit to take
            // and a false flag can only come from the back press.
            ESSWebView.dialogStarted.drainPermits();
            ESSWebView.flag = true;
            Activity a = Robolectric.setupActivity(screen);
            a.onBackPressed();
            assertTrue(screen.getName(), a.isFinishing() && !ESSWebView.flag && ESSWebView.dialogStarted.tryAcquire());
        }
        // Gives back one permit, since each pass of the loop took the one its screen released.
        ESSWebView.dialogStarted.release();
    }

    @Test
    public void startPageAlertsWhenNoAddressIsGiven() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        click(start, R.id.StartResource);
        // The alert text is expected in Russian even though the English texts are loaded.
        assertEquals("Не указан адрес ресурса",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!start.isFinishing());
    }
}
