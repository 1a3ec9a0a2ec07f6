/*
 * Holds an RSA private key in Chinese Remainder Theorem form. On top of the modulus and private
 * exponent kept by RsaPrivateKey, it stores the public exponent, both primes, both prime exponents
 * and the coefficient. RsaPrivateKey.generateFromPrivateKeyInfo builds it when the decoded first
 * prime is non-zero. RsaSigner reads the CRT fields directly to sign, and getEncoded(String)
 * writes them all back out as PKCS#8.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * implementation for CRT private keys
 */
public class RsaCrtPrivateKey extends RsaPrivateKey {
	
	protected BigInteger publicExponent;
	protected BigInteger primeP;
	protected BigInteger primeQ;
	protected BigInteger primeExponentP;
	protected BigInteger primeExponentQ;
	protected BigInteger crtCoefficient;
	
	/**
	 * Arguments arrive in PKCS#1 order, starting with the modulus, but the superclass constructor
	 * takes the private exponent first, so the first two are swapped when passed up.
	 */
	protected RsaCrtPrivateKey(BigInteger modulus, BigInteger privateExponent,
			BigInteger publicExponent, BigInteger primeP, BigInteger primeQ,
			BigInteger primeExponentP, BigInteger primeExponentQ,
			BigInteger crtCoefficient) {
		super(privateExponent, modulus);
		this.publicExponent = publicExponent;
		this.primeP = primeP;
		this.primeQ = primeQ;
		this.primeExponentP = primeExponentP;
		this.primeExponentQ = primeExponentQ;
		this.crtCoefficient = crtCoefficient;
	}

	@Override
	public String getFormat() {
		return "PKCS#8";
	}
	

	@Override
	public byte[] getEncoded() {
		return null;
	}
	
	/**
	 * The format argument is not consulted: the result is always a DER PrivateKeyInfo with
	 * algorithm rsaEncryption and NULL parameters, whose key holds all eight values in PKCS#1
	 * order. A non-zero first prime makes generateFromPrivateKeyInfo rebuild an RsaCrtPrivateKey
	 * from it.
	 */
	@Override
	protected byte[] getEncoded(String format) {
		PrivateKeyInfo info = new PrivateKeyInfo(
				new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, new DERNull()), 
				new RSAPrivateKeyStructure(modulus, 
						publicExponent, 
						privateExponent, 
						primeP, 
						primeQ, 
						primeExponentP, 
						primeExponentQ, 
						crtCoefficient).getDERObject());
		return info.getDEREncoded();
	}
	

    /**
     * Keys match only when both are exactly this class and the six fields declared here are equal
     * by value, checked in declaration order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass()) 
			return false;
		final RsaCrtPrivateKey other = (RsaCrtPrivateKey) obj;
		if (!publicExponent.equals(other.publicExponent))
			return false;
		if (!primeP.equals(other.primeP))
			return false;
		if (!primeQ.equals(other.primeQ))
			return false;
		if (!primeExponentP.equals(other.primeExponentP))
			return false;
		if (!primeExponentQ.equals(other.primeExponentQ))
			return false;
		if (!crtCoefficient.equals(other.crtCoefficient))
			return false;
		return true;

    }
    
    /**
     * Folds the same six fields in the same order as equals, multiplying by 97 at each step, with
     * 0 for a null field, so equal keys get equal hashes.
     */
    @Override
    public int hashCode() {
    	int hash = 5;
		hash = 97 * hash + (this.publicExponent != null ? this.publicExponent.hashCode() : 0);
		hash = 97 * hash + (this.primeP != null ? this.primeP.hashCode() : 0);
		hash = 97 * hash + (this.primeQ != null ? this.primeQ.hashCode() : 0);
		hash = 97 * hash + (this.primeExponentP != null ? this.primeExponentP.hashCode() : 0);
		hash = 97 * hash + (this.primeExponentQ != null ? this.primeExponentQ.hashCode() : 0);
		hash = 97 * hash + (this.crtCoefficient != null ? this.crtCoefficient.hashCode() : 0);
		return hash;

    	
    }
}
