package kz.dorrelio.aksig.util;

/**
 * Byte array helpers of the AkSig provider.
 */
public final class Arrays {

    private Arrays() {
    }

    public static void fill(byte[] array, byte value) {
        java.util.Arrays.fill(array, value);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return kz.dorrelio.org.bouncycastle.util.Arrays.areEqual(a, b);
    }

    /**
     * Returns a new array holding the bytes of data in reverse order.
     */
    public static byte[] inverse(byte[] data) {
        // For data {1, 2, 3} this returns {3, 2, 1}, and data itself is left unchanged. Null data
        // throws NullPointerException.
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }
}
