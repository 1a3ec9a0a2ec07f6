package kz.dorrelio.akcrypto.jce;

import javax.crypto.spec.PBEKeySpec;

import kz.dorrelio.akcrypto.crypto.CipherParameters;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.jce.provider.JCEPBEKey;
import kz.dorrelio.org.bouncycastle.jce.provider.PBE;

/**
 * A password for PKCS#12 key derivation over SHA-1; the cipher derives its key and IV from it
 * with the salt and iteration count it is given.
 */
public class AkcPbeKey extends JCEPBEKey {
    /**
     * Null when the key came from AkcPbeKeyFactory, and then the cipher derives the key and IV
     * itself.
     */
    private final CipherParameters param;

    protected AkcPbeKey(String algorithm, DERObjectIdentifier oid, int keySize, int ivSize, PBEKeySpec spec,
            CipherParameters param) {
        // The scheme and digest are fixed: PKCS#12 derivation over SHA-1.
        super(algorithm, oid, PBE.PKCS12, PBE.SHA1, keySize, ivSize, spec, param);
        this.param = param;
    }

    /**
     * The parameters derived when the key was made, or null when they are left to the cipher.
     */
    public CipherParameters getParam() {
        return param;
    }
}
