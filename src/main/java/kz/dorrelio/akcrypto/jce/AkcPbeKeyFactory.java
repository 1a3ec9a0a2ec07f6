/*
 * Each nested factory fixes an algorithm name, an OID, and key and IV sizes in bits.
 * engineGenerateSecret wraps the caller's PBEKeySpec in an AkcPbeKey carrying those values and
 * leaves derivation to the cipher at init.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * Makes AkcPbeKey from a PBEKeySpec for the PKCS#12 PBE ciphers.
 */
public class AkcPbeKeyFactory extends AKCSecretKeyFactory {
    /**
     * Sizes in bits, copied into each AkcPbeKey made.
     */
    private final int keySize;
    private final int ivSize;

    protected AkcPbeKeyFactory(String algName, DERObjectIdentifier algOid, int keySize, int ivSize) {
        super(algName, algOid);
        this.keySize = keySize;
        this.ivSize = ivSize;
    }

    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        // Any other spec, and null, is refused, since instanceof is false for null.
        if (!(keySpec instanceof PBEKeySpec)) {
            throw new InvalidKeySpecException("Unsupported KeySpec");
        }
        // A null param means no key is derived here; the cipher derives it from the password, salt
        // and iteration count.
        return new AkcPbeKey(algName, algOid, keySize, ivSize, (PBEKeySpec) keySpec, null);
    }

    public static class PBEWithSHAAndDES3Key extends AkcPbeKeyFactory {

        public PBEWithSHAAndDES3Key() {
            // 192-bit key, three 64-bit DES keys, and a 64-bit IV, one DES block.
            super("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC, 192, 64);
        }
    }

    public static class PBEWithSHAAnd40BitRC2 extends AkcPbeKeyFactory {

        public PBEWithSHAAnd40BitRC2() {
            // 40-bit RC2 key and a 64-bit IV, one RC2 block.
            super("PBEWITHSHAAND40BITRC2-CBC", PKCSObjectIdentifiers.pbewithSHAAnd40BitRC2_CBC, 40, 64);
        }
    }
}
