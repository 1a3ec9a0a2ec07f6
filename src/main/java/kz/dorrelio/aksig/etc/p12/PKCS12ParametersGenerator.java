/*
 * Wraps Bouncy Castle's PKCS#12 generator with a GOST R 34.11-94 digest and returns raw byte
 * arrays instead of parameter objects. init must be called before either generate method. The
 * password is turned into PKCS#12 bytes: two bytes per char, followed by a zero pair.
 */
package kz.dorrelio.aksig.etc.p12;

import kz.dorrelio.org.bouncycastle.crypto.PBEParametersGenerator;
import kz.dorrelio.org.bouncycastle.crypto.digests.GOST3411Digest;
import kz.dorrelio.org.bouncycastle.crypto.params.KeyParameter;
import kz.dorrelio.org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * PKCS#12 key derivation (RFC 7292, appendix B) from a password, salt and iteration count, over
 * the GOST R 34.11-94 digest. Sizes are in bits.
 */
public class PKCS12ParametersGenerator {
    private final kz.dorrelio.org.bouncycastle.crypto.generators.PKCS12ParametersGenerator generator =
            new kz.dorrelio.org.bouncycastle.crypto.generators.PKCS12ParametersGenerator(new GOST3411Digest());

    public void init(char[] password, byte[] salt, int iterationCount) {
        generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(password), salt, iterationCount);
    }

    public KeyWithIv generateDerivedParameters(int keySize, int ivSize) {
        // Sizes are in bits, so keySize 256 and ivSize 64 give a 32-byte key and an 8-byte IV.
        ParametersWithIV params = (ParametersWithIV) generator.generateDerivedParameters(keySize, ivSize);
        return new KeyWithIv(((KeyParameter) params.getParameters()).getKey(), params.getIV());
    }

    public byte[] generateDerivedMacParameters(int keySize) {
        // Uses the PKCS#12 MAC purpose byte, so the result differs from a cipher key derived from
        // the same inputs.
        return ((KeyParameter) generator.generateDerivedMacParameters(keySize)).getKey();
    }
}
