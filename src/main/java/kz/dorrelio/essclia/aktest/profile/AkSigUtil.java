/*
 * Converts keys between the aksig classes, akcrypto JCE keys and standard java.security specs. RSA
 * values are read from private aksig fields named modulus, publicExponent and privateExponent, and
 * written through non-public constructors that take two BigInteger arguments, all by reflection.
 * The GOST private key is rebuilt from the JCE key's encoded bytes. Any missing field or
 * constructor surfaces as a reflection exception from the throws Exception signature.
 */
package kz.dorrelio.essclia.aktest.profile;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import kz.dorrelio.akcrypto.jce.JceEcGostPrivateKey;
import kz.dorrelio.akcrypto.jce.JceRsaPrivateCrtKey;
import kz.dorrelio.aksig.Gost3410PrivateKey;
import kz.dorrelio.aksig.RsaPrivateKey;
import kz.dorrelio.aksig.RsaPublicKey;
import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/**
 * Набор внутренних методов для преобразования ключей AkCrypto для kz.dorrelio.aksig и обратно
 */
public class AkSigUtil {
	
	@SuppressWarnings("unchecked")
	public static RSAPublicKeySpec getSpecForRsaPublicKey(RsaPublicKey pub) throws Exception {
		// setAccessible is needed because the field is not public; a renamed field throws
		// NoSuchFieldException.
		Field modulusField = RsaPublicKey.class.getDeclaredField("modulus");
		modulusField.setAccessible(true);		
		BigInteger modulus = (BigInteger) modulusField.get(pub); 

		Field expField = RsaPublicKey.class.getDeclaredField("publicExponent");
		expField.setAccessible(true);		
		BigInteger publicExponent = (BigInteger) expField.get(pub);
		
		return new RSAPublicKeySpec(modulus, publicExponent);
	}

	public static RsaPublicKey constructRsaPublicKey(RSAPublicKeySpec spec) throws Exception {
		// Arguments reach the constructor in the order public exponent, then modulus.
		Constructor c = RsaPublicKey.class.getDeclaredConstructor(BigInteger.class, BigInteger.class);
		c.setAccessible(true);		
		return (RsaPublicKey) c.newInstance(spec.getPublicExponent(), spec.getModulus());
	}

	/**
	 * The JCE key exposes getters, so no reflection is needed; the CRT parameters are dropped and
	 * only the modulus and private exponent are kept.
	 */
	public static RSAPrivateKeySpec getSpecForRsaPrivateKey(JceRsaPrivateCrtKey pri) throws Exception {
		BigInteger modulus = pri.getModulus();
		BigInteger privateExponent = pri.getPrivateExponent();	
		return new RSAPrivateKeySpec(modulus, privateExponent);
	}
	
	@SuppressWarnings("unchecked")
	public static RSAPrivateKeySpec getSpecForRsaPrivateKey(RsaPrivateKey pri) throws Exception {
		Field modulusField = RsaPrivateKey.class.getDeclaredField("modulus");
		modulusField.setAccessible(true);		
		BigInteger modulus = (BigInteger) modulusField.get(pri); 

		Field expField = RsaPrivateKey.class.getDeclaredField("privateExponent");
		expField.setAccessible(true);		
		BigInteger privateExponent = (BigInteger) expField.get(pri);
	
		return new RSAPrivateKeySpec(modulus, privateExponent);
	}

	public static RsaPrivateKey constructRsaPrivateKey(RSAPrivateKeySpec spec) throws Exception {
		Constructor c = RsaPrivateKey.class.getDeclaredConstructor(BigInteger.class, BigInteger.class);
		c.setAccessible(true);		
		// As in the public-key case, the private exponent is passed first and the modulus second.
		return (RsaPrivateKey) c.newInstance(spec.getPrivateExponent(), spec.getModulus());
	}

	/* Закрытый ключ ГОСТ3410 */

	public static Gost3410PrivateKey constructGostPrivateKey(JceEcGostPrivateKey key) throws Exception {
		byte b[] = key.getEncoded();
		Constructor cstr = Gost3410PrivateKey.class.getDeclaredConstructor(PrivateKeyInfo.class);
		cstr.setAccessible(true);
		// The encoded bytes are parsed as a single ASN.1 object, which must be a sequence for the
		// cast to succeed, and then wrapped as PrivateKeyInfo.
		return (Gost3410PrivateKey) cstr.newInstance(new PrivateKeyInfo((ASN1Sequence) new ASN1InputStream(b).readObject()));
	}	
	
	public static boolean isRsa(X509Certificate cert) {
		// A case-insensitive substring test on the signature algorithm name, so "SHA256withRSA"
		// gives true; this reflects how the certificate was signed, not the type of key it holds.
		return cert.getSigAlgName().toLowerCase().contains("rsa");
	}
	
}
