/*
 * Generates GOST R 34.10-2001 elliptic-curve key pairs for the JCE KeyPairGenerator API. The
 * random source and curve parameters start out as the provider's key-generation RNG and the
 * default named curve, so generateKeyPair works without any initialize call. initialize only
 * replaces them with a caller's SecureRandom and EcGostParameterSpec. Each call rebuilds the
 * domain parameters, reinitialises the engine and converts the engine's parameter objects into JCE
 * keys through EcGostUtil.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import kz.dorrelio.akcrypto.crypto.AsymmetricCipherKeyPair;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECDomainParameters;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECKeyGenerationParameters;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECKeyPairGenerator;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECPrivateKeyParameters;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECPublicKeyParameters;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;

public class JceEcGostKeyPairGenerator extends KeyPairGeneratorSpi {
	SecureRandom random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
	EcGostParameterSpec paramSpec = EcGostNamedCurveTable.getDefaultParameterSpec();
	ECKeyPairGenerator engine = new ECKeyPairGenerator();
	String algorithm = "ECGOST3410";

	/**
	 * 키 크기로 초기화하는 것은 지원하지 않는다.
	 */
	public void initialize(int strength, SecureRandom random) {
		// Curves are chosen by parameter spec, not by bit size, so this variant always throws.
		throw new UnsupportedOperationException("use another initiaize method");
	}

	public void initialize(AlgorithmParameterSpec params, SecureRandom random)
	throws InvalidAlgorithmParameterException {
		// A null random keeps the current source; a given one is first passed through
		// AKCProvUtil.checkSecureRandom.
		if (random != null)
			this.random = AKCProvUtil.checkSecureRandom(random);

		if (params instanceof EcGostParameterSpec)
			this.paramSpec = (EcGostParameterSpec)params;
		else if (params == null)
			this.paramSpec = EcGostNamedCurveTable.getDefaultParameterSpec();
		else
			throw new InvalidAlgorithmParameterException("params must be EcGostParameterSpec or null");
	}

	public KeyPair generateKeyPair() {
		// When the provider configuration asks for it, setSeed is called on the random source
		// before each pair.
		if (AKCProvConf.needSeedForKeyPairGen())
			random.setSeed(null);

		ECKeyGenerationParameters param = new ECKeyGenerationParameters(
				new ECDomainParameters(paramSpec.getCurve(),paramSpec.getP(),paramSpec.getQ()), random);

		// Because the engine is reinitialised on every call, a later initialize takes effect from
		// the next pair.
		engine.init(param);
		AsymmetricCipherKeyPair pair = engine.generateKeyPair();
		ECPublicKeyParameters pub = (ECPublicKeyParameters)pair.getPublic();
		ECPrivateKeyParameters priv = (ECPrivateKeyParameters)pair.getPrivate();

		JceEcGostPublicKey pubKey = new JceEcGostPublicKey(EcGostUtil.generatePublicKeySpec(pub));
		JceEcGostPrivateKey priKey = new JceEcGostPrivateKey(EcGostUtil.generatePrivateKeySpec(priv));

		return new KeyPair(pubKey, priKey);
	}
}
