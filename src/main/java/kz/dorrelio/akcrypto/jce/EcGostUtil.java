/*
 * Converts between the provider's JCE-facing GOST EC keys and specs and the engine-level key
 * parameter objects. Public and private variants mirror each other. The curve, P and Q of an
 * EcGostParameterSpec map one-to-one onto ECDomainParameters, carried alongside either the public
 * point Q or the private scalar D.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidKeyException;

import kz.dorrelio.akcrypto.crypto.gost34102001.ECDomainParameters;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECPrivateKeyParameters;
import kz.dorrelio.akcrypto.crypto.gost34102001.ECPublicKeyParameters;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPrivateKeySpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPublicKeySpec;

class EcGostUtil {
	protected static ECPublicKeyParameters generatePublicKeyParameter(JceEcGostPublicKey key) throws InvalidKeyException {
		EcGostParameterSpec spec = key.getParameters();
		// Domain parameters are rebuilt from the key's spec on every call rather than kept.
		ECDomainParameters ecDomParams = new ECDomainParameters(spec.getCurve(), spec.getP(), spec.getQ());
		return new ECPublicKeyParameters(key.getQ(), ecDomParams);
	}

	protected static ECPrivateKeyParameters generatePrivateKeyParameter(JceEcGostPrivateKey key) throws InvalidKeyException {
		EcGostParameterSpec spec = key.getParameters();
		ECDomainParameters ecDomParams = new ECDomainParameters(spec.getCurve(), spec.getP(), spec.getQ());
		return new ECPrivateKeyParameters(key.getD(), ecDomParams);
	}

	protected static EcGostPublicKeySpec generatePublicKeySpec(ECPublicKeyParameters params) {
		EcGostParameterSpec paramSpec = convertDomainParameters(params.getParameters());
		return new EcGostPublicKeySpec(params.getQ(), paramSpec);
	}

	protected static EcGostPrivateKeySpec generatePrivateKeySpec(ECPrivateKeyParameters params) {
		EcGostParameterSpec paramSpec = convertDomainParameters(params.getParameters());
		return new EcGostPrivateKeySpec(params.getD(), paramSpec);
	}

	/**
	 * Shared by both spec builders; it is the reverse of the domain-parameter construction in the
	 * key-parameter methods above.
	 */
	protected static EcGostParameterSpec convertDomainParameters(ECDomainParameters params) {
		return new EcGostParameterSpec(params.getCurve(), params.getP(), params.getQ());
	}
}
