/*
 * Checks both sides of CookieController. On a response it handles the Set-Cookie headers going to
 * the client; on a later request it fills the Cookie header. It also checks how CookieHandler
 * treats the authentication permit when the same session cookie keeps arriving.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import kz.dorrelio.essclia.aktest.AppFixture;

import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.DefaultHttpResponse;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.HttpResponseStatus;
import org.jboss.netty.handler.codec.http.HttpVersion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieControllerTest {
    private static HttpResponse response(String... setCookies) {
        HttpResponse r = new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK);
        for (String c : setCookies) {
            r.addHeader("Set-Cookie", c);
        }
        return r;
    }

    @Test
    public void cookiesGoBackOnePerHeaderAndStoredOnesByPath() throws Exception {
        CookieController controller = new CookieController();
        List<String> permitted = Arrays.asList("a", "b");
        HttpResponse toClient = response("a=1", "b=2", "c=3; Path=/", "d=4; Path=/docs");
        // a and b are in the permitted list and must still reach the client, each in its own
        // Set-Cookie header. c and d are not permitted, and the request below shows the controller
        // kept them.
        controller.processResponse("/", toClient, permitted);
        assertTrue(toClient.getHeaders("Set-Cookie").toString(),
                toClient.getHeaders("Set-Cookie").containsAll(Arrays.asList("a=1", "b=2")));

        // Both stored cookies match /docs/x, c through Path / and d through Path /docs, so the
        // request must carry both.
        HttpRequest request = new DefaultHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.GET, "/docs/x");
        controller.processRequest(request, permitted, "s1");
        String cookie = request.getHeader("Cookie");
        assertTrue(cookie, cookie.contains("c=3") && cookie.contains("d=4"));
    }

    @Test
    public void theAuthenticationPermitIsReleasedOnlyByItsHolder() throws Exception {
        // ApplicationProps is set up before the controller's init.
        AppFixture.appProps();
        CookieController controller = new CookieController();
        controller.init();
        DecoderEmbedder<Object> side = new DecoderEmbedder<Object>(new CookieHandler(controller));
        // Three responses carrying the same session cookie pass through the handler. The permit
        // count must end at 1 rather than rise with each response.
        for (int i = 0; i < 3; i++) {
            side.offer(response(CookieController.SESSION_COOKIE + "=s1"));
        }
        assertEquals(1, controller.authStarted.availablePermits());
    }
}
