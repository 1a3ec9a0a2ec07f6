/*
 * Raw symmetric key bytes, typed as this package's CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto;

public class KeyParameter extends kz.dorrelio.org.bouncycastle.crypto.params.KeyParameter implements CipherParameters {

    public KeyParameter(byte[] key) {
        super(key);
    }
}
