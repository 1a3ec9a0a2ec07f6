/*
 * Keeps the eight RSA values in an ASN.1 RSAPrivateKey structure, built either from Bouncy Castle
 * CRT parameters or by parsing a PKCS#8 PrivateKeyInfo. Every RSAPrivateCrtKey getter reads from
 * that structure. getEncoded wraps it in a new PrivateKeyInfo on every call, and the bag
 * attributes come from the superclass.
 */
package kz.dorrelio.akcrypto.jce;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

import kz.dorrelio.akcrypto.crypto.rsa.RSAPrivateCrtKeyParameters;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * An RSA private key with its CRT values, encoded as PKCS#8; it carries PKCS#12 bag attributes.
 */
public class JceRsaPrivateCrtKey extends PKCS12BagAttributeCarrierImpl implements RSAPrivateCrtKey {
    /**
     * The single store behind every getter and the encoding.
     */
    private final RSAPrivateKeyStructure key;

    protected JceRsaPrivateCrtKey(RSAPrivateCrtKeyParameters key) {
        // getExponent of the parameters is the private exponent. The order follows the ASN.1
        // structure: n, e, d, p, q, dP, dQ, qInv.
        this.key = new RSAPrivateKeyStructure(key.getModulus(), key.getPublicExponent(), key.getExponent(),
                key.getP(), key.getQ(), key.getDP(), key.getDQ(), key.getQInv());
    }

    protected JceRsaPrivateCrtKey(PrivateKeyInfo info) {
        // The private key field must hold an ASN.1 sequence; anything else fails the cast with
        // ClassCastException.
        this.key = new RSAPrivateKeyStructure((ASN1Sequence) info.getPrivateKey());
    }

    public BigInteger getModulus() {
        return key.getModulus();
    }

    public BigInteger getPrivateExponent() {
        return key.getPrivateExponent();
    }

    public BigInteger getPublicExponent() {
        return key.getPublicExponent();
    }

    public BigInteger getPrimeP() {
        // The structure's prime1 and prime2 are p and q; exponent1, exponent2 and coefficient map
        // to dP, dQ and qInv below.
        return key.getPrime1();
    }

    public BigInteger getPrimeQ() {
        return key.getPrime2();
    }

    public BigInteger getPrimeExponentP() {
        return key.getExponent1();
    }

    public BigInteger getPrimeExponentQ() {
        return key.getExponent2();
    }

    public BigInteger getCrtCoefficient() {
        return key.getCoefficient();
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        // The AlgorithmIdentifier is rsaEncryption with NULL parameters, around the DER of the
        // whole structure.
        return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, new DERNull()),
                key.getDERObject()).getDEREncoded();
    }

    public boolean equals(Object o) {
        // Only RSAPrivateCrtKey objects can be equal; a plain RSAPrivateKey, or null, gives false.
        if (!(o instanceof RSAPrivateCrtKey)) {
            return false;
        }
        RSAPrivateCrtKey other = (RSAPrivateCrtKey) o;
        // Modulus and private exponent decide equality; the other CRT values are not compared.
        return getModulus().equals(other.getModulus()) && getPrivateExponent().equals(other.getPrivateExponent());
    }

    public int hashCode() {
        // Uses the same two values as equals, so equal keys hash alike.
        return getModulus().hashCode() ^ getPrivateExponent().hashCode();
    }
}
