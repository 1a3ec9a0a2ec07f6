/*
 * Stand-in for the relocated Apache Harmony JSSE provider, which no package registry serves: the
 * provider "AkHarmonyJSSE" whose SSLContext "TLS" hands all the work on to the platform's TLS.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The sole service registered here is SSLContext "TLS", and each instance wraps one the platform
 * supplies. Harmony's own provider instead registers its own TLS implementation under several
 * SSLContext protocol names, together with key and trust manager factories.
 */
public final class JSSEProvider extends Provider {

    public JSSEProvider() {
        super("AkHarmonyJSSE", 1.0, "TLS of the platform");
        put("SSLContext.TLS", PlatformTls.class.getName());
    }

    /**
     * An SSLContext "TLS" of the platform's default provider.
     */
    public static class PlatformTls extends SSLContextSpi {
        private final SSLContext context;

        public PlatformTls() throws NoSuchAlgorithmException {
            context = SSLContext.getInstance("TLS");
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) throws KeyManagementException {
            context.init(km, tm, sr);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return context.getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return context.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return context.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return context.createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return context.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return context.getClientSessionContext();
        }
    }
}
