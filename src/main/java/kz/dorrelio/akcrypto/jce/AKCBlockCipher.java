/*
 * Wraps Bouncy Castle's JCE block cipher so this provider's own secret keys can be used.
 * engineInit optionally runs the key-size policy on an AKCSecretKey's raw bytes. It then hands the
 * superclass a standard SecretKeySpec. The two nested classes are the CBC ciphers that the
 * provider registers for PKCS#12 password-based encryption.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import kz.dorrelio.akcrypto.crypto.BufferedBlockCipher;
import kz.dorrelio.akcrypto.crypto.KeyParameter;
import kz.dorrelio.akcrypto.crypto.modes.CBCBlockCipher;
import kz.dorrelio.org.bouncycastle.crypto.BlockCipher;
import kz.dorrelio.org.bouncycastle.crypto.engines.DESedeEngine;
import kz.dorrelio.org.bouncycastle.crypto.engines.RC2Engine;
import kz.dorrelio.org.bouncycastle.jce.provider.JCEBlockCipher;

/**
 * A block cipher of this provider. It takes AKCSecretKey (its key too short is refused while the
 * policy check is on), AkcPbeKey with PBEParameterSpec, and IvParameterSpec for the modes with an
 * IV; ivLength is in bits.
 */
public class AKCBlockCipher extends JCEBlockCipher {
    /**
     * On by default; a subclass turns it off through setPolicyCheck.
     */
    private boolean policyCheckFlag = true;

    protected AKCBlockCipher(BlockCipher engine) {
        super(engine);
    }

    protected AKCBlockCipher(BlockCipher engine, int ivLength) {
        super(engine, ivLength);
    }

    protected AKCBlockCipher(BufferedBlockCipher engine, int ivLength) {
        super(engine, ivLength);
    }

    protected void setPolicyCheck(boolean policyCheck) {
        policyCheckFlag = policyCheck;
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Other keys, such as AkcPbeKey or a plain SecretKeySpec, reach the superclass unchanged.
        if (key instanceof AKCSecretKey) {
            byte[] raw = ((AKCSecretKey) key).getKey();
            if (policyCheckFlag) {
                AKCProvUtil.checkSymCipherParameters(new KeyParameter(raw));
            }
            // The raw bytes go on as a SecretKeySpec under the key's own algorithm name, so the
            // superclass sees an ordinary secret key.
            key = new SecretKeySpec(raw, key.getAlgorithm());
        }
        super.engineInit(opmode, key, params, random);
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        // Declared here so that code in this package, such as JcePkcs12KeyStore.crypt, may call
        // this protected method.
        return super.engineDoFinal(input, inputOffset, inputLen);
    }

    public static class PBEWithSHAAndDES3Key extends AKCBlockCipher {

        public PBEWithSHAAndDES3Key() {
            // Triple DES in CBC mode. Key and IV come from the AkcPbeKey and PBEParameterSpec, not
            // an IvParameterSpec.
            super(new CBCBlockCipher(new DESedeEngine()));
        }
    }

    public static class PBEWithSHAAnd40BitRC2 extends AKCBlockCipher {

        public PBEWithSHAAnd40BitRC2() {
            // RC2 in CBC mode, matching the 40-bit key size that
            // AkcPbeKeyFactory.PBEWithSHAAnd40BitRC2 sets.
            super(new CBCBlockCipher(new RC2Engine()));
        }
    }
}
