/*
 * Sends a TLS request from the app's own SSL context to a Gateway on localhost. Setup loads the
 * app's texts and resources, starts the gateway with the CA read from ../stubs/ca, and opens an
 * ESSWebView screen before any request. The test issues a profile for alice from that CA and opens
 * it with its password. It then builds the context from the profile's RSA key store; the answer
 * must be a 200 page that names the client certificate's subject.
 */
package kz.dorrelio.essclia.aktest;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.ssl.SSLContextHandler;
import kz.dorrelio.essclia.aktest.profile.ProfileManager;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;
import kz.dorrelio.stubs.Gateway;
import kz.dorrelio.stubs.LaunchApp;
import kz.dorrelio.stubs.ProfileIssuer;
import kz.dorrelio.stubs.StandInCa;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GatewayTlsTest {
    private static final char[] PASS = "secret1".toCharArray();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Gateway gateway;
    private StandInCa ca;

    @Before
    public void startGateway() throws Exception {
        AppFixture.texts("en");
        ESSClient.r = RuntimeEnvironment.getApplication().getResources();
        // proxy.port gets the same 8118 that Gateway publishes as proxy_port.
        ESSClient.props.setProperty("proxy.port", "8118");
        ca = new StandInCa(new File("../stubs/ca"));
        gateway = new Gateway(ca);
        gateway.start();
        // The key manager asks ESSWebView to confirm the key's use; a login a moment ago does.
        Robolectric.setupActivity(ESSWebView.class);
        ESSWebView.cacheDialogForAuth = System.currentTimeMillis();
    }

    @After
    public void stopGateway() {
        // Gateway.stop shuts both servers and their executor, so the next test can bind the same
        // fixed ports again.
        gateway.stop();
    }

    /**
     * GETs /hello over TLS with the context, keeping the main looper turning for the key
     * manager's question.
     */
    private String get(final SSLContext context) throws Exception {
        return LaunchApp.whileLooping(new Callable<String>() {
            public String call() throws Exception {
                SSLSocket s = (SSLSocket) context.getSocketFactory().createSocket("localhost", 443);
                try {
                    // Connection: close makes the server end the stream after its answer, and that
                    // end of stream is what stops the read loop below at -1.
                    s.getOutputStream().write("GET /hello HTTP/1.1\r\nHost: localhost:443\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads one byte at a time until end of stream. The whole raw response is
                    // returned, status line and headers included.
                    for (int c; (c = in.read()) >= 0;) {
                        out.write(c);
                    }
                    return out.toString("UTF-8");
                } finally {
                    s.close();
                }
            }
        });
    }

    @Test
    public void profileCertificateOpensTheGateway() throws Exception {
        File file = new ProfileIssuer(ca).issue("alice", PASS, tmp.getRoot());
        ProfileNG profile = ProfileManager.newProfile(file.getPath(), PASS);
        profile.load();
        String page = get(SSLContextHandler.getContext(new CookieController(), profile.getRsaKS(), PASS));
        // The page is passed as the assertion message, so a failure shows the full response.
        assertTrue(page, page.startsWith("HTTP/1.1 200"));
        assertTrue(page, page.contains("client: O=ESS stand-in,CN=alice"));
    }
}
