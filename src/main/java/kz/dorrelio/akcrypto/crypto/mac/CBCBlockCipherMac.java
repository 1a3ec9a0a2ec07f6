package kz.dorrelio.akcrypto.crypto.mac;

import kz.dorrelio.akcrypto.crypto.Mac;

/**
 * CBC-MAC of a block cipher, half a block long.
 */
public class CBCBlockCipherMac extends kz.dorrelio.org.bouncycastle.crypto.macs.CBCBlockCipherMac implements Mac {

    /**
     * The MAC is half the cipher's block, for example 8 bytes over AES.
     */
    public CBCBlockCipherMac(kz.dorrelio.org.bouncycastle.crypto.BlockCipher cipher) {
        super(cipher);
    }
}
