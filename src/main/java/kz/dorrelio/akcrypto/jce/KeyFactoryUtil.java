/*
 * Rebuilds JCE key objects from encoded key info: the DER methods parse bytes into
 * SubjectPublicKeyInfo or PrivateKeyInfo, then the info methods choose a key class by algorithm
 * OID. OIDs accepted by RSAUtil.isRsaOid yield the package's RSA key classes and the GOST R
 * 34.10-2001 OIDs yield the EC GOST classes; any other OID raises an unchecked RuntimeException
 * naming it.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyFactoryUtil {

    public static PublicKey createPublicKeyFromDERStream(byte[] in)
            throws IOException {
        // The top-level DER object must be a sequence; any other type fails this cast with
        // ClassCastException before key info is built.
        ASN1Sequence seq = (ASN1Sequence) ASN1Object.fromByteArray(in);
        SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo(seq);
        return createPublicKeyFromPublicKeyInfo(keyInfo);
    }

    protected static PublicKey createPublicKeyFromPublicKeyInfo(SubjectPublicKeyInfo spki) {
        DERObjectIdentifier algOid = spki.getAlgorithmId().getObjectId();
        PublicKey result;
        if (RSAUtil.isRsaOid(algOid)) {
            result = new AkcRsaPublicKey(spki);
        } else if (algOid.equals(CryptoProObjectIdentifiers.gostR3410_2001)) {
            result = new JceEcGostPublicKey(spki);
        } else if (algOid.equals(GammaTechObjectIdentifiers.ecgost3410Key)
                || algOid.equals(GammaTechObjectIdentifiers.ecgost3410)) {
            // The two GammaTech OIDs are accepted for public keys only; the private-key method
            // below recognises just the CryptoPro OID, so a GammaTech private key reaches its
            // error branch.
            result = new JceEcGostPublicKey(spki);
        } else {
            throw new RuntimeException("OID " + algOid + " not supported");
        }
        return result;
    }


    protected static PrivateKey createPrivateKeyFromDERStream(byte[] in)
            throws IOException {
        ASN1Sequence seq = (ASN1Sequence) ASN1Object.fromByteArray(in);
        PrivateKeyInfo keyInfo = new PrivateKeyInfo(seq);
        return createPrivateKeyFromPrivateKeyInfo(keyInfo);
    }

    protected static PrivateKey createPrivateKeyFromPrivateKeyInfo(PrivateKeyInfo pki) {
        DERObjectIdentifier algOid = pki.getAlgorithmId().getObjectId();
        PrivateKey result;
        if (RSAUtil.isRsaOid(algOid)) {
            result = new JceRsaPrivateCrtKey(pki);
        } else if (algOid.equals(CryptoProObjectIdentifiers.gostR3410_2001)) {
            result = new JceEcGostPrivateKey(pki);
        } else {
            throw new RuntimeException("OID " + algOid + " not supported");
        }
        return result;
    }

}
