/*
 * Implements the JCE KeyFactory for ECGOST3410, turning key specs into JceEcGostPublicKey and
 * JceEcGostPrivateKey objects and back. Encoded input (PKCS#8 for private keys, X.509 for public
 * keys) is decoded by KeyFactoryUtil and copied into a new key. EcGost key specs go straight to
 * the key constructors. engineGetKeySpec returns either the key's own EcGost spec or its encoding
 * wrapped in the requested encoded-spec type. Key translation is not supported.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import kz.dorrelio.akcrypto.jce.spec.EcGostPrivateKeySpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPublicKeySpec;

/**
 * 이 클래스는 <tt>EcGostParameterSpec</tt> 객체내의 파라메터와
 * 인코딩된 공개/개인키 스트림을 통해 비대칭 KeyFactory 로 부터
 * 공개키/개인키를 생성해낸다.
 *
 */
public class JceEcGostKeyFactory extends KeyFactorySpi {
	String algorithm = "ECGOST3410";

	public JceEcGostKeyFactory()
	{
		super();
	}

	protected Key engineTranslateKey(
			Key key)
	throws InvalidKeyException
	{
		throw new UnsupportedOperationException("trasnlateKey unsupported.");
	}

	protected KeySpec engineGetKeySpec(
			Key	key,
			Class spec)
	throws InvalidKeySpecException
	{
		if (key == null)
			throw new InvalidKeySpecException("key == null");
		// Only this provider's GOST key classes are accepted, and this is checked before the
		// requested spec type is looked at.
		if (!(key instanceof JceEcGostPrivateKey) && !(key instanceof JceEcGostPublicKey))
			throw new InvalidKeySpecException("Not supported key type");

		KeySpec result;

		// With no requested class, the spec matching the key's kind is returned.
		if (spec == null) {
			result = (key instanceof JceEcGostPrivateKey)
					? this.getSpecForPriKey((JceEcGostPrivateKey) key)
							: getSpecForPubKey((JceEcGostPublicKey)key);
		} else if (spec.isAssignableFrom(PKCS8EncodedKeySpec.class)) {
			// isAssignableFrom also matches supertypes, so branch order decides broad requests:
			// KeySpec.class or EncodedKeySpec.class is caught here, giving PKCS#8 for a private
			// key and refusing a public key.
			if (!(key instanceof JceEcGostPrivateKey)) throw new InvalidKeySpecException("private spec for pub key");
			result = new PKCS8EncodedKeySpec(key.getEncoded());
		} else if (spec.isAssignableFrom(X509EncodedKeySpec.class)) {
			if (key instanceof JceEcGostPrivateKey) throw new InvalidKeySpecException("public spec for pri key");
			result = new X509EncodedKeySpec(key.getEncoded());
		} else if (spec.isAssignableFrom(EcGostPrivateKeySpec.class)) {
			if (!(key instanceof JceEcGostPrivateKey)) throw new InvalidKeySpecException("private spec for pub key");
			result = getSpecForPriKey((JceEcGostPrivateKey)key);
		} else if (spec.isAssignableFrom(EcGostPublicKeySpec.class)) {
			if (!(key instanceof JceEcGostPublicKey)) throw new InvalidKeySpecException("public spec for pri key");
			result = getSpecForPubKey((JceEcGostPublicKey)key);
		} else {
			throw new InvalidKeySpecException();
		}

		return result;
	}

	private EcGostPrivateKeySpec getSpecForPriKey(JceEcGostPrivateKey pk) {
		return pk.getSpec();
	}

	private EcGostPublicKeySpec getSpecForPubKey(JceEcGostPublicKey pk) {
		return pk.getSpec();
	}

	protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
		JceEcGostPrivateKey key;

		if (keySpec instanceof PKCS8EncodedKeySpec) {
			try {
				byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
				// The decoded object is cast to the GOST private key class; any decoding or cast
				// failure becomes InvalidKeySpecException carrying the original exception's text.
				JceEcGostPrivateKey decodedKey = (JceEcGostPrivateKey)KeyFactoryUtil.createPrivateKeyFromDERStream(encoded);
				key = new JceEcGostPrivateKey(decodedKey);
			} catch (Exception e) {
				throw new InvalidKeySpecException(e.toString());
			}
		} else if (keySpec instanceof EcGostPrivateKeySpec) {
			key = new JceEcGostPrivateKey((EcGostPrivateKeySpec)keySpec);
		} else {
			throw new InvalidKeySpecException("Unsupported KeySpec type.");
		}

		return key;
	}

	protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
		JceEcGostPublicKey key;

		if (keySpec instanceof X509EncodedKeySpec) {
			try {
				// Same decode, cast and copy pattern as the private path, with every failure
				// turned into InvalidKeySpecException.
				JceEcGostPublicKey decodedKey = (JceEcGostPublicKey)KeyFactoryUtil.createPublicKeyFromDERStream(((X509EncodedKeySpec)keySpec).getEncoded());
				key = new JceEcGostPublicKey(decodedKey);
			} catch (Exception e) {
				throw new InvalidKeySpecException(e.toString());
			}
		} else if (keySpec instanceof EcGostPublicKeySpec) {
			key = new JceEcGostPublicKey((EcGostPublicKeySpec)keySpec);
		} else {
			throw new InvalidKeySpecException("Unknown KeySpec type: " + keySpec.getClass().getName());
		}

		return key;
	}
}
