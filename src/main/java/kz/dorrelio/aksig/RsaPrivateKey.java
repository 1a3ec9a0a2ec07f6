/*
 * Holds an RSA private key as just a modulus and a private exponent, and is the base class of the
 * CRT form in RsaCrtPrivateKey. generateFromPrivateKeyInfo decodes a PKCS#8 PrivateKeyInfo and
 * picks the class by whether the first prime is zero. getEncoded(String) writes zeros into every
 * field this form lacks, so a key of this class encodes and then decodes back to this class.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * implementation for non-CRT RSA private keys. In fact this is a general key class,
 * the subclass RsaCrtPrivateKey extends this class. 
 */
public class RsaPrivateKey extends GeneralPrivateKey {
	
	/**
	 * Fills the public exponent and the five CRT slots of the PKCS#1 structure, which this key
	 * form does not hold.
	 */
	private static BigInteger ZERO = BigInteger.valueOf(0);
	
	BigInteger privateExponent;
	BigInteger modulus;
	
	protected RsaPrivateKey(BigInteger privateExponent, BigInteger modulus) {
		this.privateExponent = privateExponent;
		this.modulus = modulus;
	}
	
	@Override
	public String getAlgorithm() {
		return "RSA";
	}

	@Override
	public String getFormat() {
		return "PKCS#8";
	}
	

	@Override
	protected byte[] getEncoded(String format) {
		PrivateKeyInfo info = new PrivateKeyInfo(
				new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, new DERNull()), 
				new RSAPrivateKeyStructure(modulus, 
						ZERO, 
						privateExponent, 
						ZERO, 
						ZERO, 
						ZERO, 
						ZERO, 
						ZERO).getDERObject());
		return info.getDEREncoded();
	}

	/**
	 * Any algorithm other than rsaEncryption is rejected, and the private key must be an ASN.1
	 * sequence or the cast throws ClassCastException. A zero first prime marks a non-CRT key, as
	 * written by getEncoded here; any other value yields an RsaCrtPrivateKey carrying all eight
	 * values.
	 */
	protected static RsaPrivateKey generateFromPrivateKeyInfo(PrivateKeyInfo pi) throws Exception {
		if (!pi.getAlgorithmId().getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption))
			throw new Exception("Unsupported RSA priv key oid");
		RSAPrivateKeyStructure s = new RSAPrivateKeyStructure((ASN1Sequence) pi.getPrivateKey());
		if (s.getPrime1().equals(BigInteger.ZERO)) {
			return new RsaPrivateKey(s.getPrivateExponent(), s.getModulus());
		} else {
			return new RsaCrtPrivateKey(s.getModulus(), 
					s.getPrivateExponent(),
					s.getPublicExponent(),
					s.getPrime1(),
					s.getPrime2(),
					s.getExponent1(),
					s.getExponent2(),
					s.getCoefficient());
		}
	}

    /**
     * Fields are compared null-tolerantly: two nulls match, while a null against a value does not.
     * The getClass test keeps an RsaPrivateKey from ever equalling an RsaCrtPrivateKey.
     */
    @Override
    public boolean equals(Object obj) {
            if (obj == null || getClass() != obj.getClass()) 
                    return false;
            final RsaPrivateKey other = (RsaPrivateKey) obj;
            if (modulus != other.modulus && (modulus == null || !modulus.equals(other.modulus)))
                    return false;
            if (privateExponent != other.privateExponent && (privateExponent == null || !privateExponent.equals(other.privateExponent)))
                    return false;
            return true;
    }

    /**
     * Hashes the two fields equals compares, with multiplier 53 and 0 for a null field.
     */
    @Override
    public int hashCode() {
            int hash = 7;
            hash = 53 * hash + (this.modulus != null ? this.modulus.hashCode() : 0);
            hash = 53 * hash + (this.privateExponent != null ? this.privateExponent.hashCode() : 0);
            return hash;
    }
}
