package kz.dorrelio.essclia.aktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kz.dorrelio.essclia.aktest.profile.ProfileManager;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;
import kz.dorrelio.stubs.Gateway;
import kz.dorrelio.stubs.LaunchApp;
import kz.dorrelio.stubs.ProfileIssuer;
import kz.dorrelio.stubs.StandInCa;
import kz.dorrelio.stubs.TunnelProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs as a user drives them: the launcher and its screens built by Robolectric, their own
 * buttons clicked and dialogs answered, the real service and proxy, the stand-in gateway behind.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String PASS = "secret1";
    /**
     * Port 8118 is the browser side of the proxy; 8119, checked below, is the cabinet side.
     */
    private static final String PROXY = "http://localhost:8118";

    private Gateway gateway;
    private ESSClient client;
    private ESSWebView browser;

    @Before
    public void issueProfile() throws Exception {
        StandInCa ca = new StandInCa(new File("../stubs/ca"));
        gateway = new Gateway(ca).account("alice", "gwpass12", true);
        // The profile is written into the app folder, so the launcher lists it as alice.profile.
        new ProfileIssuer(ca).issue("alice", PASS.toCharArray(), LaunchApp.appFolder());
    }

    @After
    public void stop() throws Exception {
        // Tests whose login fails leave profile null, and logOut is only called for a logged-in
        // profile.
        if (ESSClient.profile != null) {
            LaunchApp.logOut();
        }
        gateway.stop();
    }

    private void openAndLogIn() throws Exception {
        gateway.start();
        client = Robolectric.buildActivity(ESSClient.class).setup().get();
        browser = LaunchApp.logIn(client, PASS);
    }

    /**
     * The user: answers the app's dialogs and screens as they come, and notes what they said.
     */
    private class User implements Runnable {
        boolean confirmSign = true;
        boolean pressBack = false;
        final Deque<String[]> authPasswords = new ArrayDeque<String[]>();
        final List<String> seen = new ArrayList<String>();

        public void run() {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Dialogs already dismissed stay in the shown list, so only those still showing
                // are answered.
                if (shown instanceof AlertDialog && shown.isShowing()) {
                    AlertDialog dialog = (AlertDialog) shown;
                    String message = shadowOf(dialog).getMessage().toString();
                    seen.add(message);
                    boolean sign = message.equals(ESSClient.RS.getMessage("message.signconfirm"));
                    // Back is tried first and its effect noted; a button is clicked afterwards
                    // either way, so a dialog that ignores Back still gets answered.
                    if (pressBack) {
                        dialog.onBackPressed();
                        seen.add(dialog.isShowing() ? "kept on Back" : "dismissed by Back");
                    }
                    // Only the sign confirmation can be refused; every other dialog gets the
                    // positive button.
                    dialog.getButton(sign && !confirmSign ? DialogInterface.BUTTON_NEGATIVE
                            : DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            // Each call handles at most one newly started screen.
            Intent next = shadowOf(browser).getNextStartedActivity();
            if (next == null) {
                return;
            }
            String screen = next.getComponent().getClassName();
            seen.add(screen);
            if (screen.equals(PasswordDialog.class.getName())) {
                Activity a = Robolectric.buildActivity(PasswordDialog.class, next).setup().get();
                ((EditText) a.findViewById(R.id.ProfilePassword)).setText(PASS);
                a.findViewById(R.id.OkButton).performClick();
            } else if (screen.equals(PasswordAuthDialog.class.getName())) {
                Activity a = Robolectric.buildActivity(PasswordAuthDialog.class, next).setup().get();
                ((EditText) a.findViewById(R.id.ProfilePasswordAuth)).setText(authPasswords.poll()[0]);
                a.findViewById(R.id.OkButton).performClick();
            } else if (screen.equals(PasswordChangeAuthDialog.class.getName())) {
                Activity a = Robolectric.buildActivity(PasswordChangeAuthDialog.class, next).setup().get();
                // The change screen stays open until it accepts a pair. An empty answer presses
                // Back, and a mismatched pair notes how long the first field is after the click;
                // the gateway password test expects 0.
                while (!a.isFinishing()) {
                    String[] answer = authPasswords.poll();
                    if (answer.length == 0) {
                        a.onBackPressed();
                        break;
                    }
                    ((EditText) a.findViewById(R.id.ProfilePasswordChangeAuth)).setText(answer[0]);
                    ((EditText) a.findViewById(R.id.ProfilePasswordChangeAuthConfirm)).setText(answer[1]);
                    a.findViewById(R.id.OkButton).performClick();
                    if (!answer[0].equals(answer[1])) {
                        seen.add("confirmation differs, cleared: "
                                + ((EditText) a.findViewById(R.id.ProfilePasswordChangeAuth)).getText().length());
                    }
                }
            }
        }
    }

    private static String session(String page) {
        Matcher m = Pattern.compile("session: (\\w+)").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    private static boolean listening(int port) throws Exception {
        try {
            // Only ConnectException counts as not listening; any other I/O error fails the test.
            new Socket("127.0.0.1", port).close();
            return true;
        } catch (ConnectException e) {
            return false;
        }
    }

    @Test
    public void openTheAppOrCloseWhenTheSettingsServerIsDown() throws Exception {
        // With the gateway not started the settings fetch fails, so the launcher must finish and
        // log "Connection fail".
        ESSClient down = Robolectric.buildActivity(ESSClient.class).create().get();
        assertTrue(down.isFinishing());
        assertTrue(new String(Files.readAllBytes(new File(ESSClient.APPDATA, "log.txt").toPath()), "UTF-8")
                .contains("Connection fail"));

        gateway.start();
        ESSClient up = Robolectric.buildActivity(ESSClient.class).setup().get();
        Spinner profiles = (Spinner) up.findViewById(R.id.spinner);
        assertEquals(1, profiles.getCount());
        assertEquals("alice.profile", profiles.getItemAtPosition(0));
    }

    @Test
    public void logInWithTheRightPasswordOnlyAndBrowse() throws Exception {
        gateway.start();
        client = Robolectric.buildActivity(ESSClient.class).setup().get();
        EditText password = (EditText) client.findViewById(R.id.ProfilePassword);
        password.setText("wrong12");
        client.findViewById(R.id.LaunchClient).performClick();
        assertEquals(ESSClient.RS.getMessage("error.ce.invalidpassword"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A wrong password must clear the field and leave no profile logged in.
        assertEquals("", password.getText().toString());
        assertEquals(null, ESSClient.profile);

        browser = LaunchApp.logIn(client, PASS);
        assertEquals(PROXY, ((EditText) browser.findViewById(R.id.AdressBar)).getText().toString());
        assertTrue(listening(8118) && listening(8119));

        String first = LaunchApp.fetch(PROXY + "/", "GET", null, new User(), false);
        assertTrue(first, first.contains("client: O=ESS stand-in,CN=alice"));
        // The proxy must keep the gateway's session cookie to itself.
        assertFalse("the session cookie reached the browser: " + first, first.contains(Gateway.SESSION_COOKIE));
        assertTrue(first, first.contains("Cache-Control: no-cache"));
        // A second request must reuse the same gateway session.
        assertEquals(session(first), session(LaunchApp.fetch(PROXY + "/again", "GET", null, new User(), false)));

        String moved = LaunchApp.fetch(PROXY + "/redirect?/page", "GET", null, new User(), false);
        assertTrue(moved, moved.contains("Location: " + PROXY + "/page"));
        // Location is decoded one level: %2520 becomes %20, %3F becomes ?, %3D becomes =, and
        // %2526 becomes %26.
        moved = LaunchApp.fetch(PROXY + "/redirect?/a%2520b%3Fq%3D1%2526r%3D2", "GET", null, new User(), false);
        assertTrue(moved, moved.contains("Location: " + PROXY + "/a%20b?q=1%26r=2"));

        String toCabinet = LaunchApp.fetch(PROXY + "/cabinet/office", "GET", null, new User(), false);
        assertTrue(toCabinet, toCabinet.contains("Location: http://localhost:8119/office"));
        String cabinet = LaunchApp.fetch("http://localhost:8119/office", "GET", null, new User(), false);
        assertTrue(cabinet, cabinet.contains("host: 127.0.0.1:443"));
    }

    @Test
    public void aProfileInTheMiddleOfAnOperationStaysLoggedOut() throws Exception {
        gateway.start();
        client = Robolectric.buildActivity(ESSClient.class).setup().get();
        ProfileNG busy = ProfileManager.newProfile(new File(LaunchApp.appFolder(), "alice.profile").getPath(),
                PASS.toCharArray());
        busy.load();
        // A saved operation type of 1 must make login refuse: no profile and no service started.
        busy.setOperationType(1);
        busy.save(PASS.toCharArray());
        ((EditText) client.findViewById(R.id.ProfilePassword)).setText(PASS);
        client.findViewById(R.id.LaunchClient).performClick();
        assertEquals(null, ESSClient.profile);
        assertEquals(null, shadowOf(client).getNextStartedService());
    }

    @Test
    public void signFormsOnlyWhenConfirmed() throws Exception {
        // cache.ask set to "true" makes the app ask for confirmation before signing.
        gateway.set("cache.ask", "true");
        openAndLogIn();
        LaunchApp.fetch(PROXY + "/", "GET", null, new User(), false);
        String form = "amount=100&note=%D0%BF%D1%80%D0%B8%D0%B2%D0%B5%D1%82&p_signature=";

        User refusing = new User();
        refusing.confirmSign = false;
        // Back on the sign confirmation must leave it open, after which it is refused.
        refusing.pressBack = true;
        String unsigned = LaunchApp.fetch(PROXY + "/pay", "POST", form, refusing, false);
        assertTrue(unsigned, unsigned.contains("signature: none"));
        assertTrue(refusing.seen.toString(), refusing.seen.contains("kept on Back"));

        // Clearing the cached confirmation makes the next signing ask for the profile password
        // again.
        ESSWebView.clearCacheDialogForAuth();
        User user = new User();
        String signed = LaunchApp.fetch(PROXY + "/pay", "POST", form, user, false);
        // The note is sent percent-encoded as UTF-8 and must arrive decoded.
        assertTrue(signed, signed.contains("field note: привет"));
        assertTrue(signed, signed.contains("signature: valid, signer O=ESS stand-in,CN=alice"));
        assertTrue(user.seen.toString(), user.seen.contains(ESSClient.RS.getMessage("message.signconfirm")));
        assertTrue(user.seen.toString(), user.seen.contains(PasswordDialog.class.getName()));

        // After a signed request, a refusal must still leave the form unsigned.
        refusing = new User();
        refusing.confirmSign = false;
        refusing.pressBack = true;
        String refusedAgain = LaunchApp.fetch(PROXY + "/pay", "POST", form, refusing, false);
        assertTrue(refusedAgain, refusedAgain.contains("signature: none"));
        assertTrue(refusing.seen.toString(), refusing.seen.contains("kept on Back"));
    }

    @Test
    public void gatewayPasswordIsAskedAndChanged() throws Exception {
        openAndLogIn();
        User user = new User();
        user.authPasswords.add(new String[] {"gwpass12"});
        // The first answer unlocks the gateway password; the empty one backs out of the change
        // screen, so the page is refused.
        user.authPasswords.add(new String[0]);
        String refused = LaunchApp.fetch(PROXY + "/secure/account", "GET", null, user, false);
        assertTrue(refused, refused.contains("password needed"));
        // A mismatched pair, then one that breaks the length rule, then an accepted one.
        user.authPasswords.add(new String[] {"newpass123", "newpass124"});
        user.authPasswords.add(new String[] {"short", "short"});
        user.authPasswords.add(new String[] {"newpass123", "newpass123"});
        String page = LaunchApp.fetch(PROXY + "/secure/account", "GET", null, user, false);
        assertTrue(page, page.contains("password accepted: alice"));
        assertTrue(user.seen.toString(), user.seen.contains("confirmation differs, cleared: 0"));
        assertTrue(user.seen.toString(), user.seen.contains(
                ESSClient.RS.getMessage("error.nce.gwpasspolitic", "at least 8 characters")));
        // The new gateway password must be stored in the profile.
        assertEquals("newpass123", ESSClient.profile.getAuthPassword());
        // With nothing queued, this request must succeed without any password screen.
        assertTrue(LaunchApp.fetch(PROXY + "/secure/account", "GET", null, new User(), false).contains("path: /secure/account"));
    }

    @Test
    public void browseThroughTheProxyTheProfileNames() throws Exception {
        TunnelProxy tunnels = new TunnelProxy();
        gateway.start();
        client = Robolectric.buildActivity(ESSClient.class).setup().get();
        ((EditText) client.findViewById(R.id.ProfilePassword)).setText(PASS);
        client.findViewById(R.id.LaunchClient).performClick();
        // The upstream proxy is set after login but before the browser starts, and every gateway
        // connection must go through it as a single CONNECT.
        ESSClient.profile.setProxyHost("127.0.0.1");
        ESSClient.profile.setProxyPort(tunnels.port());
        browser = LaunchApp.startedBrowser(client);
        String page = LaunchApp.fetch(PROXY + "/", "GET", null, new User(), false);
        assertTrue(page, page.contains("client: O=ESS stand-in,CN=alice"));
        assertEquals("[CONNECT localhost:443 HTTP/1.1]", tunnels.connects.toString());
        LaunchApp.logOut();
        // Logout must end exactly the session the page reported.
        assertEquals("[" + session(page) + "]", gateway.logouts.toString());
    }

    /**
     * One page on each side of the proxy (one connection each), then logout; the gateway ends
     * both sessions and the proxy's ports close. A question nobody can answer while the main
     * thread is blocked is refused after a while, so that a freeze fails instead of hanging.
     */
    private void assertLogsOutBothSides(Runnable logout) throws Exception {
        openAndLogIn();
        String resource = session(LaunchApp.fetch(PROXY + "/", "GET", null, new User(), true));
        String cabinet = session(LaunchApp.fetch("http://localhost:8119/office", "GET", null, new User(), true));
        // Every 10 s this clears ESSWebView.flag and releases dialogStarted, so a question left
        // waiting during logout is refused instead of blocking.
        Thread refuse = new Thread() {
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(10000);
                        ESSWebView.flag = false;
                        ESSWebView.dialogStarted.release();
                    }
                } catch (InterruptedException done) {
                    // logout returned
                }
            }
        };
        refuse.start();
        try {
            logout.run();
        } finally {
            refuse.interrupt();
        }
        // Polls for up to 500 × 10 ms = 5 s until both sessions are ended and both ports are
        // closed.
        for (int i = 0; i < 500 && !(gateway.logouts.contains(resource) && gateway.logouts.contains(cabinet) && !listening(8118) && !listening(8119)); i++) {
            Thread.sleep(10);
        }
        assertTrue(gateway.logouts.toString(), gateway.logouts.contains(resource) && gateway.logouts.contains(cabinet));
        assertFalse(listening(8118) || listening(8119));
    }

    @Test
    public void logOutFromTheMenu() throws Exception {
        assertLogsOutBothSides(new Runnable() {
            public void run() {
                shadowOf(browser).clickMenuItem(R.id.menu_logout);
            }
        });
    }

    @Test
    public void logOutAtTheSitesLogoutAddress() throws Exception {
        assertLogsOutBothSides(new Runnable() {
            public void run() {
                try {
                    LaunchApp.fetch(PROXY + "/logout", "GET", null, new User(), false);
                } catch (Exception closed) {
                    // the proxy closes the browser's connection
                }
                // Fetching the logout address must end the login by itself.
                assertEquals(null, ESSClient.profile);
            }
        });
    }

    @Test
    public void traceWritesTheTrafficOnlyWhenOn() throws Exception {
        openAndLogIn();
        File trace = new File(ESSClient.APPDATA, "trace.log");
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Each click toggles the box: on here, off again below.
        settings.findViewById(R.id.TraceCheckBox).performClick();
        settings.findViewById(R.id.OkButton).performClick();
        LaunchApp.fetch(PROXY + "/traced", "GET", null, new User(), false);
        assertTrue(new String(Files.readAllBytes(trace.toPath()), "UTF-8").contains("GET /traced"));

        settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.TraceCheckBox).performClick();
        settings.findViewById(R.id.OkButton).performClick();
        // The file is deleted first, so its reappearance would mean tracing is still on.
        trace.delete();
        LaunchApp.fetch(PROXY + "/untraced", "GET", null, new User(), false);
        assertFalse(trace.exists());
    }

    @Test
    public void startPageFetchesTheSettingsAndOpensTheLoginScreen() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ((EditText) start.findViewById(R.id.ResourceName)).setText("http://localhost:8090");
        start.findViewById(R.id.StartResource).performClick();
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());

        gateway.start();
        start.findViewById(R.id.StartResource).performClick();
        File script = new File(start.getFilesDir(), "ESSCli.js");
        // The downloaded settings script must be saved byte for byte.
        assertEquals(gateway.settingsScript(), new String(Files.readAllBytes(script.toPath()), "UTF-8"));
        assertEquals("localhost", StartActivity.proxy_resource);
        assertEquals(ESSClient.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
