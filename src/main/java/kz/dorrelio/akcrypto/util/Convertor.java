/*
 * Packs an int into four bytes and back, most significant byte first.
 */
package kz.dorrelio.akcrypto.util;

/**
 * Big-endian conversion between int and four bytes.
 */
public final class Convertor {

    private Convertor() {
    }

    public static int bytesToint(byte[] bytes, int off) {
        // Masking with 0xff stops sign extension, so bytes 0x80,0,0,1 give 0x80000001.
        return ((bytes[off] & 0xff) << 24) | ((bytes[off + 1] & 0xff) << 16)
                | ((bytes[off + 2] & 0xff) << 8) | (bytes[off + 3] & 0xff);
    }

    public static void intToBytes(int value, byte[] bytes, int off) {
        bytes[off] = (byte) (value >>> 24);
        bytes[off + 1] = (byte) (value >>> 16);
        bytes[off + 2] = (byte) (value >>> 8);
        bytes[off + 3] = (byte) value;
    }
}
