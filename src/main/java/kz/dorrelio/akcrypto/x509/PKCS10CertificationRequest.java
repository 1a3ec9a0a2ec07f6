/*
 * Builds a PKCS#10 request by handing every argument to the Bouncy Castle constructor, which
 * encodes subject, key and attributes and signs them with signingKey under signatureAlgorithm via
 * the provider named by provider.
 */
package kz.dorrelio.akcrypto.x509;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Name;

/**
 * A PKCS#10 certification request signed through the named provider.
 */
public class PKCS10CertificationRequest extends kz.dorrelio.org.bouncycastle.jce.PKCS10CertificationRequest {

    public PKCS10CertificationRequest(String signatureAlgorithm, X509Name subject, PublicKey key, ASN1Set attributes,
            PrivateKey signingKey, String provider)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, SignatureException {
        // The checked exceptions thrown are exactly those the superclass constructor declares.
        super(signatureAlgorithm, subject, key, attributes, signingKey, provider);
    }
}
