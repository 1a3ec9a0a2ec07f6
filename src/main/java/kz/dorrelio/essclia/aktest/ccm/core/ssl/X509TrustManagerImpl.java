/*
 * Checks peer certificate chains against the trust store from ApplicationProps. The constructor
 * loads that store as PKCS#12 with the configured password and asks the platform's default
 * TrustManagerFactory for its managers. It keeps an X509 one, and the three check methods delegate
 * to it unchanged.
 */
package kz.dorrelio.essclia.aktest.ccm.core.ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;

/**
 * Trusts the servers whose certificates chain to one that the app's trust store (PKCS#12,
 * R.raw.server_truststore) holds.
 */
public class X509TrustManagerImpl implements X509TrustManager {
    private final X509TrustManager trustManager;

    public X509TrustManagerImpl() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = ApplicationProps.getTrustStoreStream();
        try {
            ks.load(in, ApplicationProps.getTrustStorePassword().toCharArray());
        } finally {
            // Closing in finally releases the stream even when a wrong password or corrupt data
            // makes load throw.
            in.close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        X509TrustManager found = null;
        // When the factory returns several X509 trust managers the last one wins; the field is
        // assigned once and does not change afterwards.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
            }
        }
        trustManager = found;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
