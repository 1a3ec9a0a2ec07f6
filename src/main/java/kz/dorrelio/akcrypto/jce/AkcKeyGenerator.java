/*
 * Generates symmetric secret keys for the JCE KeyGenerator API by passing work to a
 * CipherKeyGenerator engine and wrapping each result in an AKCSecretKey tagged with the algorithm
 * name. The engineInit variants seed the engine with a KeyGenerationParameters built from a random
 * source and a size. If no init call comes first, engineGenerateKey initialises the engine itself
 * with the provider's key-generation RNG and the default size. While the policy flag is set, sizes
 * below the provider's minimum symmetric key length raise RuntimePolicyException. HMACSHA1 fixes
 * the name and a 160-bit default.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import kz.dorrelio.akcrypto.crypto.CipherKeyGenerator;
import kz.dorrelio.akcrypto.crypto.KeyGenerationParameters;

/**
 * The 'SPI' reveals supported algorithm is derived from the <code>KeyGeneratorSpi</code>
 * base class.
 * 
 */ 
public class AkcKeyGenerator extends KeyGeneratorSpi {
	/**
	 * Field initialisers run before the constructor body, so the constructor's size check always
	 * sees true here; setPolicyCheck can only affect later engineInit calls.
	 */
	private boolean policyCheckFlag = true;
	protected boolean uninitialised = true;	
	protected String algName;
	protected int defaultKeySize;
	protected int keySize;
	protected CipherKeyGenerator engine;

	protected AkcKeyGenerator(String algName, int defaultKeySize, CipherKeyGenerator engine) {
		if (policyCheckFlag && defaultKeySize < AKCProvConf.getSymmetricKeyMinLen())
			throw new RuntimePolicyException("Not supported default key size");

		this.algName = algName;
		this.defaultKeySize = defaultKeySize;
		this.keySize = defaultKeySize;
		this.engine = engine;
	}

	protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)	throws InvalidAlgorithmParameterException {
		throw new InvalidAlgorithmParameterException("Not Implemented");
	}

	protected void engineInit(SecureRandom random) {
		SecureRandom keyRandom;

		// A null random falls back to the provider's key-generation RNG; a caller-supplied one is
		// passed through AKCProvUtil.checkSecureRandom first.
		keyRandom = random == null
				? AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN)
						: AKCProvUtil.checkSecureRandom(random);

				engine.init(new KeyGenerationParameters(keyRandom, defaultKeySize));
				uninitialised = false;
	}

	protected void engineInit(int keySize, SecureRandom random) {
		if (policyCheckFlag && keySize < AKCProvConf.getSymmetricKeyMinLen())
			throw new RuntimePolicyException("Not supported key size");

		SecureRandom keyRandom;

		keyRandom = random == null
				? AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN)
						: AKCProvUtil.checkSecureRandom(random);

				try {
					engine.init(new KeyGenerationParameters(keyRandom, keySize));
					uninitialised = false;
					return;
				} catch (IllegalArgumentException e) {
					throw new InvalidParameterException(e.getMessage());
				}
	}

	protected SecretKey engineGenerateKey() {
		// Lazy setup lets a caller skip init entirely: a new HMACSHA1 followed by generateKey sets
		// up the engine for 160 bits from the provider RNG.
		if (uninitialised) {
			SecureRandom random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
			engine.init(new KeyGenerationParameters(random, defaultKeySize));
			uninitialised = false;
		}

		return new AKCSecretKey(algName, engine.generateKey());
	}

	/**
	 * AkcKeyGenerator 이 예외를 발생시키기 하는 기본 정책을
	 * 무시하도록 활성화한다.
	 */
	protected void setPolicyCheck(boolean policyCheck) { policyCheckFlag = policyCheck; }

	/**
	 * AkcKeyGenerator 의 현재 예외 기본 발생 정책을
	 * 내돌린다.
	 *
	 * @return boolean
	 */
	protected boolean isPolicyCheckEnabled() { return policyCheckFlag; }

	/**
	 * RFC 2104:
	 * HMAC: Keyed-Hashing for Message Authentication
	 */
	public static class HMACSHA1 extends AkcKeyGenerator {
		public HMACSHA1() {
			super("HMACSHA1", 160, new CipherKeyGenerator());
		}
	}
}
