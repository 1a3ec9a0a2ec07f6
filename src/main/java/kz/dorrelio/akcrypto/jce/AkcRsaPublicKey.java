/*
 * Holds only the modulus and public exponent, taken from Bouncy Castle key parameters or parsed
 * from a SubjectPublicKeyInfo. getEncoded rebuilds the DER encoding from those two numbers on
 * every call. Equality is by value against any RSAPublicKey, whichever provider made it.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import kz.dorrelio.akcrypto.crypto.rsa.RSAKeyParameters;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * An RSA public key, encoded as an X.509 SubjectPublicKeyInfo.
 */
public class AkcRsaPublicKey implements RSAPublicKey {
    private final BigInteger modulus;
    private final BigInteger publicExponent;

    protected AkcRsaPublicKey(RSAKeyParameters key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getExponent();
    }

    protected AkcRsaPublicKey(SubjectPublicKeyInfo info) {
        try {
            // The key bits are read as the ASN.1 RSAPublicKey sequence of modulus and exponent.
            RSAPublicKeyStructure s = new RSAPublicKeyStructure((ASN1Sequence) info.getPublicKey());
            this.modulus = s.getModulus();
            this.publicExponent = s.getPublicExponent();
        } catch (IOException e) {
            throw new IllegalArgumentException("invalid info structure in RSA public key");
        }
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        // The AlgorithmIdentifier is rsaEncryption with NULL parameters. A new byte array is built
        // on each call, so callers may change the result.
        return new SubjectPublicKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, new DERNull()),
                new RSAPublicKeyStructure(modulus, publicExponent).getDERObject()).getDEREncoded();
    }

    public boolean equals(Object o) {
        // null and non-RSA objects give false. A key from another provider is equal when its
        // modulus and exponent match.
        if (!(o instanceof RSAPublicKey)) {
            return false;
        }
        RSAPublicKey key = (RSAPublicKey) o;
        return modulus.equals(key.getModulus()) && publicExponent.equals(key.getPublicExponent());
    }

    public int hashCode() {
        // Built from the same two values as equals, so equal keys hash alike.
        return modulus.hashCode() ^ publicExponent.hashCode();
    }
}
