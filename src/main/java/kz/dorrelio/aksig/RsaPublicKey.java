/*
 * Holds an RSA public key as modulus and public exponent, and converts it to and from the X.509
 * SubjectPublicKeyInfo form. Both constructors reject a modulus whose bit length is below
 * AkSigProvConf.getRsaKeyMinimalLen(). RsaSigner reads the two fields directly to verify.
 */
package kz.dorrelio.aksig;

import java.io.IOException;
import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * implementation for non-CRT RSA public key
 */
public class RsaPublicKey extends GeneralPublicKey {
	
	BigInteger publicExponent;
	BigInteger modulus;

	/**
	 * The length check runs before any field is set, so no key object is created for a short
	 * modulus. For example, a 1024-bit modulus fails whenever the configured minimum is above
	 * 1024.
	 */
	protected RsaPublicKey(BigInteger publicExponent, BigInteger modulus) {
		if (modulus.bitLength() < AkSigProvConf.getRsaKeyMinimalLen())
			throw new RuntimeException("Unsupported RSA key len. Must be at least 1536 bits");
		this.publicExponent = publicExponent;
		this.modulus = modulus;
	}

	/**
	 * Parse failures raised as IOException become IllegalArgumentException. The too-short
	 * RuntimeException is not an IOException, so it propagates unchanged.
	 */
	protected RsaPublicKey(SubjectPublicKeyInfo ki) {
		try {
			RSAPublicKeyStructure ps = new RSAPublicKeyStructure((ASN1Sequence) ki.getPublicKey());
			modulus = ps.getModulus();
			if (modulus.bitLength() < AkSigProvConf.getRsaKeyMinimalLen())
				throw new RuntimeException("Unsupported RSA key len. Must be at least 1536 bits");
			publicExponent = ps.getPublicExponent();
		} catch (IOException e) {
			throw new IllegalArgumentException("invalid info structure in RSA public key");
		}
	}
	
	@Override
	public String getAlgorithm() {
		return "RSA";
	}

	@Override
	public String getFormat() {
		return "X.509";
	}

	/**
	 * Ignores the format argument and always emits a DER SubjectPublicKeyInfo, with rsaEncryption
	 * and NULL parameters, around the PKCS#1 RSAPublicKey of modulus then exponent.
	 */
	@Override
	protected byte[] getEncoded(String format) {
		AlgorithmIdentifier ali = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,new DERNull());
		SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(
				ali, 
				new RSAPublicKeyStructure(modulus, publicExponent).getDERObject());
		return info.getDEREncoded();
	}
        
    /**
     * Compares both fields null-tolerantly; a subclass instance never equals this class because of
     * the getClass test.
     */
    @Override
    public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass()) 
			return false;
		final RsaPublicKey other = (RsaPublicKey) obj;
		if (publicExponent != other.publicExponent && (publicExponent == null || !publicExponent.equals(other.publicExponent)))
			return false;
		if (modulus != other.modulus && (modulus == null || !modulus.equals(other.modulus)))
			return false;
		return true;

    }
    
    @Override
    public int hashCode() {
		int hash = 3;
		hash = 53 * hash + (this.publicExponent != null ? this.publicExponent.hashCode() : 0);
		hash = 53 * hash + (this.modulus != null ? this.modulus.hashCode() : 0);
		return hash;
    	
    }
}
