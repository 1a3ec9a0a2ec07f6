/*
 * Stand-in for the gateway in front of the protected site and the cabinet, which can't be had
 * here. Plain HTTP serves esscli.js, the client's settings, built from its own settings; TLS, which
 * requires a client certificate of the stand-in CA, answers as the proxy expects: the session
 * cookie, the ECS_INT encoding probe, GOST-signed forms (verified against the certificate sent with
 * the signature), the ECS_NEED_PASS_AUTH exchange, ECS_LOGOUT. Every page is computed from the
 * request: host, path, the client certificate's subject, cookies and the fields posted.
 */
package kz.dorrelio.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import kz.dorrelio.aksig.AkSigProv;

public class Gateway {
    public static final String SESSION_COOKIE = "964CD74171F427720480EFDEC41A7C7F6E58426A";
    public static final String PASS_AUTH_URL = "/passauth";

    /** The session cookies that ECS_LOGOUT ended, in order. */
    public final List<String> logouts = new CopyOnWriteArrayList<String>();

    private final StandInCa ca;
    private final Properties settings = new Properties();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer settingsServer;
    private HttpsServer tlsServer;

    private static class Session {
        volatile boolean passwordChecked;
    }

    private static class Account {
        volatile String password;
        volatile boolean mustChange;
    }

    public Gateway(StandInCa ca) {
        this.ca = ca;
        settings.setProperty("settings.port", "8090");
        settings.setProperty("tls.port", "443");
        settings.setProperty("proxy_port", "8118");
        settings.setProperty("proxy.resource", "localhost");
        settings.setProperty("ecs.reg.host", "127.0.0.1");
        settings.setProperty("cache.pass", "600000");
        settings.setProperty("cache.ask", "false");
        settings.setProperty("remove.cache.headers", "on");
        settings.setProperty("logout.uri", "/logout");
    }

    /**
     * Changes one of the client's settings that esscli.js serves, such as cache.ask.
     */
    public Gateway set(String key, String value) {
        settings.setProperty(key, value);
        return this;
    }

    /**
     * A user of the password exchange; mustChange asks for a new password at the next check.
     */
    public Gateway account(String user, String password, boolean mustChange) {
        Account a = new Account();
        a.password = password;
        a.mustChange = mustChange;
        accounts.put(user, a);
        return this;
    }

    /**
     * esscli.js: `key = "value";` for the login screen, `key="value";` for the start page.
     */
    public String settingsScript() {
        String p = "\"";
        StringBuilder sb = new StringBuilder("// ESS client settings\n");
        for (String key : new String[] {"cache.pass", "cache.ask", "remove.cache.headers", "logout.uri", "proxy.resource",
                "ecs.reg.host"}) {
            sb.append(key).append(" = ").append(p).append(settings.getProperty(key)).append(p).append(";\n");
        }
        sb.append("proxy_port = ").append(settings.getProperty("proxy_port")).append(";\n");
        String host = settings.getProperty("proxy.resource");
        String[][] start = {{"proxy_resource", host}, {"ecs_reg_host", settings.getProperty("ecs.reg.host")},
            {"ecs_reg_dn", "CN=" + host}, {"wsdl_location", "https://" + host + "/cabinet/ws?wsdl"},
            {"tariff_name", "standard"}, {"crl_dist_host", host}, {"crl_dist_uri_gost", "/crl/gost.crl"},
            {"crl_dist_url_rsa", "/crl/rsa.crl"}};
        for (String[] kv : start) {
            sb.append(kv[0]).append("=").append(p).append(kv[1]).append(p).append(";\n");
        }
        return sb.toString();
    }

    public void start() throws Exception {
        settingsServer = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(settings.getProperty("settings.port"))), 0);
        settingsServer.createContext("/esscli.js", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                // streamed, with no Content-Length
                ex.sendResponseHeaders(200, 0);
                OutputStream out = ex.getResponseBody();
                out.write(settingsScript().getBytes(StandardCharsets.UTF_8));
                out.close();
            }
        });
        settingsServer.setExecutor(executor);
        settingsServer.start();

        KeyStore keys = ca.gatewayKeyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, StandInCa.PASSWORD);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca.rsaCert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(settings.getProperty("tls.port"))), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = getSSLContext().getDefaultSSLParameters();
                p.setNeedClientAuth(true);
                params.setSSLParameters(p);
            }
        });
        tlsServer.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    answer((HttpsExchange) ex);
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    send(ex, 500, e.toString());
                }
            }
        });
        tlsServer.setExecutor(executor);
        tlsServer.start();
    }

    public void stop() {
        if (settingsServer != null) {
            settingsServer.stop(0);
        }
        if (tlsServer != null) {
            tlsServer.stop(0);
        }
        executor.shutdownNow();
    }

    private void answer(HttpsExchange ex) throws Exception {
        Headers rq = ex.getRequestHeaders();
        Headers rs = ex.getResponseHeaders();
        byte[] body = readAll(ex.getRequestBody());
        if ("explicit".equals(rq.getFirst("ECS_INT"))) {
            rs.add("ECS_INT", "explicit");
            rs.add("ECS_RESOURCE_ENCODING", "UTF-8");
            send(ex, 200, "");
            return;
        }
        Map<String, String> cookies = cookies(rq);
        String logout = rq.getFirst("ECS_LOGOUT");
        if (logout != null) {
            sessions.remove(logout);
            logouts.add(logout);
            send(ex, 200, page("session ended"));
            return;
        }
        String cookie = cookies.remove(SESSION_COOKIE);
        Session session = cookie == null ? null : sessions.get(cookie);
        if (session == null && logouts.contains(cookie)) {
            rs.add("ECS_LAST_RESPONSE", "1");
            send(ex, 200, page("session ended"));
            return;
        }
        if (session == null) {
            byte[] id = new byte[16];
            new SecureRandom().nextBytes(id);
            cookie = new java.math.BigInteger(1, id).toString(16);
            session = new Session();
            sessions.put(cookie, session);
            rs.add("Set-Cookie", SESSION_COOKIE + "=" + cookie + "; Path=/");
        }
        String path = ex.getRequestURI().getPath();
        Map<String, String> fields = fields(new String(body, StandardCharsets.UTF_8));
        if (path.equals(PASS_AUTH_URL)) {
            passAuth(ex, session, fields);
        } else if (path.startsWith("/secure") && !session.passwordChecked) {
            needPassAuth(ex, null, null);
        } else if (path.equals("/redirect")) {
            rs.add("Location", "https://" + rq.getFirst("Host") + ex.getRequestURI().getQuery());
            send(ex, 302, "");
        } else {
            X509Certificate client = (X509Certificate) ex.getSSLSession().getPeerCertificates()[0];
            StringBuilder sb = new StringBuilder();
            sb.append("<p>host: ").append(rq.getFirst("Host")).append("</p>\n");
            sb.append("<p>path: ").append(path).append("</p>\n");
            sb.append("<p>client: ").append(client.getSubjectX500Principal().getName()).append("</p>\n");
            sb.append("<p>session: ").append(cookie).append("</p>\n");
            for (Map.Entry<String, String> c : cookies.entrySet()) {
                sb.append("<p>cookie ").append(c.getKey()).append(": ").append(c.getValue()).append("</p>\n");
            }
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (!f.getKey().equals("p_signature")) {
                    sb.append("<p>field ").append(f.getKey()).append(": ").append(f.getValue()).append("</p>\n");
                }
            }
            if (ex.getRequestMethod().equals("POST")) {
                sb.append("<p>signature: ").append(signature(new String(body, StandardCharsets.UTF_8))).append("</p>\n");
            }
            send(ex, 200, page(sb.toString()));
        }
    }

    /**
     * "valid, signer <subject>" when p_signature holds a GOST signature of the form data before it
     * by a certificate of the stand-in GOST CA; "invalid" or "none" otherwise.
     */
    private String signature(String form) throws Exception {
        int at = form.indexOf("p_signature=");
        if (at < 0 || at + "p_signature=".length() == form.length()) {
            return "none";
        }
        String tbs = form.substring(0, at);
        if (tbs.endsWith("&")) {
            tbs = tbs.substring(0, tbs.length() - 1);
        }
        String[] parts = URLDecoder.decode(form.substring(at + "p_signature=".length()), "UTF-8").split("::");
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509", AkSigProv.PROV_NAME)
                .generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(parts[1])));
        try {
            cert.verify(ca.gostCert.getPublicKey(), AkSigProv.PROV_NAME);
        } catch (Exception e) {
            return "invalid, certificate not issued by the CA";
        }
        Signature sig = Signature.getInstance("ECGOST3410", AkSigProv.PROV_NAME);
        sig.initVerify(cert.getPublicKey());
        sig.update(URLDecoder.decode(tbs, "UTF-8").getBytes(StandardCharsets.UTF_8));
        return sig.verify(Base64.getMimeDecoder().decode(parts[0]))
                ? "valid, signer " + cert.getSubjectX500Principal().getName() : "invalid";
    }

    private void passAuth(HttpsExchange ex, Session session, Map<String, String> f) throws IOException {
        Account a = accounts.get(String.valueOf(f.get("username")));
        String fresh = f.get("newpassword");
        if (a == null || !a.password.equals(f.get("password"))) {
            needPassAuth(ex, "1", null);
        } else if (fresh == null && a.mustChange) {
            needPassAuth(ex, "2", null);
        } else if (fresh != null && fresh.length() < 8) {
            needPassAuth(ex, "2", "at least 8 characters");
        } else {
            if (fresh != null) {
                a.password = fresh;
                a.mustChange = false;
                ex.getResponseHeaders().add("ECS_NEW_PASS_AUTH", fresh);
            }
            session.passwordChecked = true;
            send(ex, 200, page("<p>password accepted: " + f.get("username") + "</p>"));
        }
    }

    private static void needPassAuth(HttpExchange ex, String code, String message) throws IOException {
        Headers rs = ex.getResponseHeaders();
        rs.add("ECS_NEED_PASS_AUTH", "1");
        rs.add("ECS_PASS_AUTH_URL", PASS_AUTH_URL);
        if (code != null) {
            rs.add("ECS_PASS_AUTH_ERROR_CODE", code);
        }
        if (message != null) {
            rs.add("ECS_PASS_AUTH_ERROR_MESSAGE", message);
        }
        send(ex, 200, page("<p>password needed</p>"));
    }

    private static Map<String, String> cookies(Headers rq) {
        Map<String, String> cookies = new LinkedHashMap<String, String>();
        List<String> headers = rq.get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2) {
                        cookies.put(kv[0], kv[1].replace("\"", ""));
                    }
                }
            }
        }
        return cookies;
    }

    private static Map<String, String> fields(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return fields;
    }

    private static String page(String content) {
        return "<html><body>\n" + content + "</body></html>\n";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (!text.isEmpty()) {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
