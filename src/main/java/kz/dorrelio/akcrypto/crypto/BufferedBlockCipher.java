/*
 * Block cipher with buffering and block-size padding handling, exposed under this package's name.
 */
package kz.dorrelio.akcrypto.crypto;

public class BufferedBlockCipher extends kz.dorrelio.org.bouncycastle.crypto.BufferedBlockCipher {

    public BufferedBlockCipher(kz.dorrelio.org.bouncycastle.crypto.BlockCipher cipher) {
        super(cipher);
    }
}
