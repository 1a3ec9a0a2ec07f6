/*
 * Static byte array helpers that pass their arguments straight to Bouncy Castle's Arrays; the
 * private constructor prevents instances.
 */
package kz.dorrelio.akcrypto.util;

/**
 * Null-tolerant byte array helpers.
 */
public final class Arrays {

    private Arrays() {
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return kz.dorrelio.org.bouncycastle.util.Arrays.areEqual(a, b);
    }

    public static int hashCode(byte[] data) {
        return kz.dorrelio.org.bouncycastle.util.Arrays.hashCode(data);
    }

    public static byte[] clone(byte[] data) {
        return kz.dorrelio.org.bouncycastle.util.Arrays.clone(data);
    }
}
