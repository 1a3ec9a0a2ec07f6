package kz.dorrelio.aksig.etc;

import kz.dorrelio.org.bouncycastle.crypto.InvalidCipherTextException;
import kz.dorrelio.org.bouncycastle.crypto.paddings.PKCS7Padding;

/**
 * PKCS#5 block padding: each pad byte holds the number of pad bytes.
 */
public class PKCS5Padding {

    private static final PKCS7Padding PADDING = new PKCS7Padding();

    /**
     * Pads block from inOff to its end and returns the number of bytes added.
     */
    public static int addPadding(byte[] block, int inOff) {
        // For an 8-byte block with inOff 5, three bytes of 0x03 are added and 3 is returned.
        return PADDING.addPadding(block, inOff);
    }

    /**
     * Returns the number of pad bytes ending the len bytes at off; throws on a corrupt padding.
     */
    public static int padCount(byte[] in, int off, int len) throws InvalidCipherTextException {
        // padCount reads a whole array, so the range is copied out first.
        byte[] block = new byte[len];
        System.arraycopy(in, off, block, 0, len);
        return PADDING.padCount(block);
    }
}
