package kz.dorrelio.akcrypto.jce;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

public class RSAUtil {

    /**
     * True for the OIDs that name an RSA key: rsaEncryption and X.509's id-ea-rsa.
     */
    public static boolean isRsaOid(DERObjectIdentifier algOid) {
        // algOid must not be null, or the equals call throws NullPointerException.
        return algOid.equals(PKCSObjectIdentifiers.rsaEncryption) || algOid.equals(X509ObjectIdentifiers.id_ea_rsa);
    }
}
