/*
 * Extends Bouncy Castle's certificate object so that the public key class is chosen by the key's
 * algorithm OID. It also carries PKCS#12 bag attributes.
 */
package kz.dorrelio.aksig;

import java.security.PublicKey;
import java.security.cert.CertificateParsingException;

import kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrier;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509CertificateStructure;

/**
 * An X.509 certificate whose RSA and GOST R 34.10 public keys are this provider's key classes.
 */
public class X509CertificateObject extends kz.dorrelio.org.bouncycastle.jce.provider.X509CertificateObject
        implements PKCS12BagAttributeCarrier {
    /**
     * Captured at construction so getPublicKey can re-read the algorithm OID and the key bits.
     */
    private final SubjectPublicKeyInfo keyInfo;

    public X509CertificateObject(X509CertificateStructure c) throws CertificateParsingException {
        super(c);
        keyInfo = c.getSubjectPublicKeyInfo();
    }

    @Override
    public PublicKey getPublicKey() {
        DERObjectIdentifier oid = keyInfo.getAlgorithmId().getObjectId();
        // rsaEncryption gives RsaPublicKey, an OID that Gost3410PublicKey accepts gives
        // Gost3410PublicKey, and any other OID falls back to the superclass's key.
        if (oid.equals(PKCSObjectIdentifiers.rsaEncryption)) {
            return new RsaPublicKey(keyInfo);
        }
        if (Gost3410PublicKey.isSupportedOid(oid)) {
            return new Gost3410PublicKey(keyInfo);
        }
        return super.getPublicKey();
    }
}
