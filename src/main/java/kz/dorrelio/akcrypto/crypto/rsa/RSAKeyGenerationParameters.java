/*
 * Public exponent, random source, modulus size in bits and prime certainty for RSA key generation.
 */
package kz.dorrelio.akcrypto.crypto.rsa;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RSAKeyGenerationParameters extends kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyGenerationParameters {

    public RSAKeyGenerationParameters(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
        super(publicExponent, random, strength, certainty);
    }
}
