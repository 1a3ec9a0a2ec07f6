/*
 * The start command: starts the stand-in gateway, has a profile issued for the user and password
 * given (-Dess.user, -Dess.password), and runs the launcher ESSClient with Robolectric as the host,
 * printing what the screens show: the login screen, then, logged in, the page the WebView opens
 * through the proxy. Run it as the README says; it is no test of the build.
 */
package kz.dorrelio.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.ESSService;
import kz.dorrelio.essclia.aktest.ESSWebView;
import kz.dorrelio.essclia.aktest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * The app folder the launcher lists profiles from (raw/props: ecs.android_folder_clifolder).
     */
    public static File appFolder() throws Exception {
        Properties props = new Properties();
        props.load(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.props));
        File folder = new File(Environment.getExternalStorageDirectory().getPath()
                + props.getProperty("ecs.android_folder_clifolder"));
        folder.mkdirs();
        return folder;
    }

    /**
     * Runs call on a worker thread while the main looper turns, as it does on a device while the
     * proxy waits for the user.
     */
    public static <T> T whileLooping(Callable<T> call) throws Exception {
        return whileLooping(call, null);
    }

    /**
     * As whileLooping(call), with user run on the main thread at each turn to answer what the app
     * asks.
     */
    public static <T> T whileLooping(Callable<T> call, Runnable user) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = worker.submit(call);
            while (!result.isDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (user != null) {
                    user.run();
                }
                Thread.sleep(10);
            }
            return result.get();
        } finally {
            worker.shutdown();
        }
    }

    /**
     * The response to a request to url (an HTTP status line, headers as name: value lines, then
     * the body), taken on a worker thread while the main looper turns.
     */
    public static String fetch(String url, String method, String form) throws Exception {
        return fetch(url, method, form, null, true);
    }

    /**
     * As fetch(url, method, form), answering with user; close asks the proxy to close the
     * connection after the response, which keeps it open otherwise, as a WebView's.
     */
    public static String fetch(final String url, final String method, final String form, Runnable user,
            final boolean close) throws Exception {
        return whileLooping(new Callable<String>() {
            public String call() throws Exception {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setReadTimeout(60000);
                c.setRequestMethod(method);
                if (close) {
                    c.setRequestProperty("Connection", "close");
                }
                if (form != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    c.getOutputStream().write(form.getBytes("UTF-8"));
                }
                StringBuilder sb = new StringBuilder("HTTP " + c.getResponseCode() + "\n");
                for (int i = 1; c.getHeaderFieldKey(i) != null; i++) {
                    sb.append(c.getHeaderFieldKey(i)).append(": ").append(c.getHeaderField(i)).append("\n");
                }
                InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                }
                return sb.append("\n").append(out.toString("UTF-8")).toString();
            }
        }, user);
    }

    /**
     * Logs in on the login screen with password: the LaunchClient button, then the service and
     * the browser screen it started.
     */
    public static ESSWebView logIn(ESSClient client, String password) {
        ((EditText) client.findViewById(R.id.ProfilePassword)).setText(password);
        client.findViewById(R.id.LaunchClient).performClick();
        return startedBrowser(client);
    }

    /**
     * The service and the browser screen that a login on client started, running.
     */
    public static ESSWebView startedBrowser(ESSClient client) {
        Intent service = shadowOf(client).getNextStartedService();
        Robolectric.buildService(ESSService.class, service).create().startCommand(0, 1);
        return Robolectric.buildActivity(ESSWebView.class, shadowOf(client).getNextStartedActivity()).setup().get();
    }

    /**
     * ESSClient.logout, while the main looper turns for the key manager's question.
     */
    public static void logOut() throws Exception {
        whileLooping(new Callable<Object>() {
            public Object call() {
                ESSClient.logout();
                return null;
            }
        });
    }

    public static void print(Activity screen) {
        System.out.println("== " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            for (int i = 0; i < s.getCount(); i++) {
                System.out.println("  [" + s.getItemAtPosition(i) + "]");
            }
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    @Test
    public void run() throws Exception {
        String user = System.getProperty("ess.user", "alice");
        String password = System.getProperty("ess.password", "secret1");
        StandInCa ca = new StandInCa(new File("../stubs/ca"));
        Gateway gateway = new Gateway(ca);
        gateway.start();
        try {
            new ProfileIssuer(ca).issue(user, password.toCharArray(), appFolder());
            ESSClient client = Robolectric.buildActivity(ESSClient.class).setup().get();
            print(client);
            ESSWebView browser = logIn(client, password);
            print(browser);
            String address = ((EditText) browser.findViewById(R.id.AdressBar)).getText().toString();
            fetch(address, "GET", null);
            System.out.println(fetch(address, "GET", null));
            logOut();
        } finally {
            gateway.stop();
        }
    }
}
