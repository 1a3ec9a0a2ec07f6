/*
 * Wraps certificates from the Bouncy Castle JDK factory so that their public key is built by
 * KeyFactoryUtil from the subject public key info. The superclass parses the stream first. The
 * result's DER encoding is then re-parsed into an X509CertificateStructure and wrapped in Cert,
 * which keeps that structure for getPublicKey.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509CertificateStructure;
import kz.dorrelio.org.bouncycastle.jce.provider.JDKX509CertificateFactory;
import kz.dorrelio.org.bouncycastle.jce.provider.X509CertificateObject;

/**
 * Reads X.509 certificates (DER or PEM) whose public keys are this provider's key classes.
 */
public class JceX509CertificateFactory extends JDKX509CertificateFactory {

    @Override
    public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
        Certificate cert = super.engineGenerateCertificate(in);
        // A null from the superclass is returned as is, without any re-encoding.
        if (cert == null) {
            return cert;
        }
        try {
            return new Cert(X509CertificateStructure.getInstance(ASN1Object.fromByteArray(cert.getEncoded())));
        } catch (IOException e) {
            throw new CertificateParsingException(e.toString());
        }
    }

    static class Cert extends X509CertificateObject {
        /**
         * Kept so getPublicKey can read the subject public key info directly, bypassing the
         * superclass's key handling.
         */
        private final X509CertificateStructure c;

        Cert(X509CertificateStructure c) throws CertificateParsingException {
            super(c);
            this.c = c;
        }

        @Override
        public PublicKey getPublicKey() {
            return KeyFactoryUtil.createPublicKeyFromPublicKeyInfo(c.getSubjectPublicKeyInfo());
        }
    }
}
