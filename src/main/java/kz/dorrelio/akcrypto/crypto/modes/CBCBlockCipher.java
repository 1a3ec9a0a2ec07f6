/*
 * CBC mode over any Bouncy Castle block cipher, under this package's name.
 */
package kz.dorrelio.akcrypto.crypto.modes;

public class CBCBlockCipher extends kz.dorrelio.org.bouncycastle.crypto.modes.CBCBlockCipher {

    public CBCBlockCipher(kz.dorrelio.org.bouncycastle.crypto.BlockCipher cipher) {
        super(cipher);
    }
}
