/*
 * Bouncy Castle generates the RSA pair. The pair is then copied value by value into this package's
 * key classes, which implement its CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto.rsa;

import kz.dorrelio.akcrypto.crypto.AsymmetricCipherKeyPair;

/**
 * RSA key pairs of the strength and public exponent its RSAKeyGenerationParameters give.
 */
public class RSAKeyPairGenerator extends kz.dorrelio.org.bouncycastle.crypto.generators.RSAKeyPairGenerator {

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        kz.dorrelio.org.bouncycastle.crypto.AsymmetricCipherKeyPair pair = super.generateKeyPair();
        kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyParameters pub = (kz.dorrelio.org.bouncycastle.crypto.params.RSAKeyParameters) pair.getPublic();
        // Bouncy Castle's RSA generator returns a CRT private key, so this cast holds.
        kz.dorrelio.org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters pri = (kz.dorrelio.org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters) pair.getPrivate();
        // false marks the public key. The private key keeps every CRT value: modulus, both
        // exponents, p, q, dP, dQ and qInv.
        return new AsymmetricCipherKeyPair(new RSAKeyParameters(false, pub.getModulus(), pub.getExponent()),
                new RSAPrivateCrtKeyParameters(pri.getModulus(), pri.getPublicExponent(), pri.getExponent(),
                        pri.getP(), pri.getQ(), pri.getDP(), pri.getDQ(), pri.getQInv()));
    }
}
