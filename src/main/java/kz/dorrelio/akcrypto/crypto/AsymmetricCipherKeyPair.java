/*
 * Subclass of the Bouncy Castle key pair, so this package's generators can return its own pair
 * type.
 */
package kz.dorrelio.akcrypto.crypto;

public class AsymmetricCipherKeyPair extends kz.dorrelio.org.bouncycastle.crypto.AsymmetricCipherKeyPair {

    public AsymmetricCipherKeyPair(CipherParameters publicParam, CipherParameters privateParam) {
        super(publicParam, privateParam);
    }
}
