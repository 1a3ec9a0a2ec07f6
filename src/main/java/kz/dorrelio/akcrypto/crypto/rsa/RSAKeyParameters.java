/*
 * RSA modulus and one exponent, flagged public or private, typed as this package's
 * CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto.rsa;

import java.math.BigInteger;

import kz.dorrelio.akcrypto.crypto.CipherParameters;

public class RSAKeyParameters extends kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyParameters implements CipherParameters {

    public RSAKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
    }
}
