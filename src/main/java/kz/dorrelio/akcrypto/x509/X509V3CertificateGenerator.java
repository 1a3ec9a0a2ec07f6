/*
 * Creates a one-year self-signed certificate with Bouncy Castle's generator, using dn as both
 * issuer and subject and the current time in milliseconds as serial number. It then re-reads the
 * encoding through the DorreLio provider's X.509 factory, so the returned object comes from that
 * provider.
 */
package kz.dorrelio.akcrypto.x509;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import kz.dorrelio.akcrypto.jce.DorreLioCryptoEngine;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Name;

/**
 * Self-signed X.509 v3 certificates for RSA key pairs of the AkCrypto provider.
 */
public class X509V3CertificateGenerator {
    /**
     * 365*24*60*60*1000 = 31,536,000,000 ms; the long literal keeps the product from overflowing
     * int.
     */
    private static final long VALIDITY = 365L * 24 * 60 * 60 * 1000;

    /**
     * A certificate for dn, valid for a year, signed SHA256withRSA with the pair's private key.
     */
    public static X509Certificate generateSelfSignedCert(KeyPair pair, String dn) throws Exception {
        // Read once so the serial number and notBefore share one instant.
        long now = System.currentTimeMillis();
        kz.dorrelio.org.bouncycastle.x509.X509V3CertificateGenerator gen =
                new kz.dorrelio.org.bouncycastle.x509.X509V3CertificateGenerator();
        // Two certificates made in the same millisecond get the same serial number.
        gen.setSerialNumber(BigInteger.valueOf(now));
        gen.setIssuerDN(new X509Name(dn));
        gen.setSubjectDN(new X509Name(dn));
        gen.setNotBefore(new Date(now));
        gen.setNotAfter(new Date(now + VALIDITY));
        gen.setPublicKey(pair.getPublic());
        gen.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate cert = gen.generate(pair.getPrivate(), DorreLioCryptoEngine.PROVIDER_NAME);
        return (X509Certificate) CertificateFactory.getInstance("X.509", DorreLioCryptoEngine.PROVIDER_NAME)
                .generateCertificate(new ByteArrayInputStream(cert.getEncoded()));
    }
}
