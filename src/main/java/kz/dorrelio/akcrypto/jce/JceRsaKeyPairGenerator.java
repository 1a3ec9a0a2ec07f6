/*
 * Adapts the RSA engine to the JCE key pair generator interface. The constructor sets 2048-bit
 * keys, exponent 65537 and the configured key-generation random source, so generateKeyPair works
 * even if initialize is never called. Both initialize variants reject sizes below the configured
 * minimum with an unchecked RuntimePolicyException, then replace the held parameters and re-init
 * the engine. generateKeyPair wraps the engine's output in this package's RSA public and CRT
 * private key classes.
 */
package kz.dorrelio.akcrypto.jce;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

import kz.dorrelio.akcrypto.crypto.AsymmetricCipherKeyPair;
import kz.dorrelio.akcrypto.crypto.rsa.RSAKeyGenerationParameters;
import kz.dorrelio.akcrypto.crypto.rsa.RSAKeyPairGenerator;
import kz.dorrelio.akcrypto.crypto.rsa.RSAKeyParameters;
import kz.dorrelio.akcrypto.crypto.rsa.RSAPrivateCrtKeyParameters;

public class JceRsaKeyPairGenerator
        extends KeyPairGeneratorSpi {
    private static final int defKeySize = 2048;
    /**
     * Fixed test count put into every parameter set built here; no initialize variant lets callers
     * change it.
     */
    private static final int defTests = 12;
    private static final BigInteger defPublicExponent = BigInteger.valueOf(0x10001L);

    /**
     * engine and param are shared by all methods: param holds the last accepted settings, and
     * generateKeyPair reads its random source and re-applies it to engine.
     */
    private RSAKeyPairGenerator engine;
    private RSAKeyGenerationParameters param;

    public JceRsaKeyPairGenerator() {
        SecureRandom random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
        engine = new RSAKeyPairGenerator();
        param = new RSAKeyGenerationParameters(defPublicExponent, random,
                defKeySize, defTests);
        engine.init(param);
    }

    public void initialize(int strength, SecureRandom random) {
        if (strength < AKCProvConf.getRsaMinimalLen()) {
            throw new RuntimePolicyException("RSA key too short");
        }
        // A null random falls back to the configured key-generation source; otherwise the value
        // returned by AKCProvUtil.checkSecureRandom for the caller's generator is used.
        SecureRandom prng = random == null
                ? AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN)
                : AKCProvUtil.checkSecureRandom(random);
        param = new RSAKeyGenerationParameters(defPublicExponent, prng,
                strength, defTests);
        engine.init(param);
    }

    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof RSAKeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Parameter object not a RSAKeyGenParameterSpec");
        }
        RSAKeyGenParameterSpec rsaGenParams = (RSAKeyGenParameterSpec) params;
        if (rsaGenParams.getKeysize() < AKCProvConf.getRsaMinimalLen()) {
            throw new RuntimePolicyException("RSA key size too small");
        }
        SecureRandom prng = random == null
                ? AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN)
                : AKCProvUtil.checkSecureRandom(random);
        // The spec's public exponent is taken as given; only its key size is checked against the
        // policy minimum.
        param = new RSAKeyGenerationParameters(rsaGenParams.getPublicExponent(),
                prng,
                rsaGenParams.getKeysize(),
                defTests);
        engine.init(param);
    }

    public KeyPair generateKeyPair() {
        // When the configuration asks for it, the held generator gets a null seed before every
        // pair; a JceSecureRandom treats a null seed as a reseed request.
        if (AKCProvConf.needSeedForKeyPairGen()) {
            param.getRandom().setSeed(null);
        }
        engine.init(param);
        AsymmetricCipherKeyPair orig = engine.generateKeyPair();
        RSAKeyParameters pub = (RSAKeyParameters) orig.getPublic();
        // These casts hold only if the engine returns RSAKeyParameters and
        // RSAPrivateCrtKeyParameters halves; any other type fails here with ClassCastException.
        RSAPrivateCrtKeyParameters priv = (RSAPrivateCrtKeyParameters) orig.getPrivate();
        return new KeyPair(new AkcRsaPublicKey(pub), new JceRsaPrivateCrtKey(priv));
    }
}
