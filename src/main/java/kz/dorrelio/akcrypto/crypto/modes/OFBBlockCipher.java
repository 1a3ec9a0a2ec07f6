/*
 * OFB mode with a feedback size in bits over a Bouncy Castle block cipher.
 */
package kz.dorrelio.akcrypto.crypto.modes;

public class OFBBlockCipher extends kz.dorrelio.org.bouncycastle.crypto.modes.OFBBlockCipher {

    public OFBBlockCipher(kz.dorrelio.org.bouncycastle.crypto.BlockCipher cipher, int bitBlockSize) {
        super(cipher, bitBlockSize);
    }
}
