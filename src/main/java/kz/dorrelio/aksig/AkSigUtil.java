/*
 * Parses encoded certificate bytes with the AkSig provider's X509 factory; an uninstalled provider
 * becomes a RuntimeException, while malformed bytes raise CertificateException.
 */
package kz.dorrelio.aksig;

import java.io.ByteArrayInputStream;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AkSigUtil {
    public static X509Certificate getCertificate(byte[] data) throws CertificateException {
        CertificateFactory fact;
        try {
            fact = CertificateFactory.getInstance("X509", AkSigProv.PROV_NAME);
        } catch (NoSuchProviderException ex) {
            throw new RuntimeException(ex);
        }
        X509Certificate cert = (X509Certificate) fact.generateCertificate(new ByteArrayInputStream(data));
        
        return cert;
    }
}
