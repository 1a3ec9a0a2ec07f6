/*
 * RSA private key with all Chinese Remainder Theorem values, typed as this package's
 * CipherParameters so it can be passed to this package's ciphers.
 */
package kz.dorrelio.akcrypto.crypto.rsa;

import java.math.BigInteger;

import kz.dorrelio.akcrypto.crypto.CipherParameters;

public class RSAPrivateCrtKeyParameters extends kz.dorrelio.org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters implements CipherParameters {

    public RSAPrivateCrtKeyParameters(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        super(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv);
    }
}
