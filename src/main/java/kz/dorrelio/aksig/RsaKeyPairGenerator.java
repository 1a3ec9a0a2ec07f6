/*
 * Generates RSA key pairs through Bouncy Castle's RSAKeyPairGenerator and rewraps them in this
 * provider's key classes. initialize only records the size and random source. Each generateKeyPair
 * call builds a fresh generator from those values.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;

import kz.dorrelio.org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import kz.dorrelio.org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyParameters;
import kz.dorrelio.org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * RSA key pairs (public exponent 65537) as RsaPublicKey and RsaCrtPrivateKey; 2048 bits unless
 * initialized with another size.
 */
public class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
    private int keySize = 2048;
    private SecureRandom random;

    @Override
    public void initialize(int keysize, SecureRandom random) {
        this.keySize = keysize;
        this.random = random;
    }

    @Override
    public KeyPair generateKeyPair() {
        // With no random set, as when initialize was never called, the key-generation source from
        // AkSigProvConf is used.
        SecureRandom rnd = random != null ? random : AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_KEYGEN);
        RSAKeyPairGenerator gen = new RSAKeyPairGenerator();
        // 0x10001 is 65537; 80 is the certainty passed to the prime tests.
        gen.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), rnd, keySize, 80));
        AsymmetricCipherKeyPair pair = gen.generateKeyPair();
        RSAKeyParameters pub = (RSAKeyParameters) pair.getPublic();
        RSAPrivateCrtKeyParameters pri = (RSAPrivateCrtKeyParameters) pair.getPrivate();
        // The private key keeps every CRT value (p, q, dP, dQ, qInv) beside the modulus and both
        // exponents.
        return new KeyPair(new RsaPublicKey(pub.getExponent(), pub.getModulus()),
                new RsaCrtPrivateKey(pri.getModulus(), pri.getExponent(), pri.getPublicExponent(), pri.getP(),
                        pri.getQ(), pri.getDP(), pri.getDQ(), pri.getQInv()));
    }
}
