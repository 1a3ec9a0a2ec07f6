/*
 * Makes an eight-character password by drawing each character independently from a SecureRandom.
 */
package kz.dorrelio.essclia.aktest.ccm.core;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Random passwords of letters and digits.
 */
public class PinGenerator {
    /**
     * 57 characters: the letters and digits without I, O, l, 0 and 1.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
    private static final int LENGTH = 8;

    public static char[] generate() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when no installed provider offers SHA1PRNG.
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        char[] pin = new char[LENGTH];
        for (int i = 0; i < pin.length; i++) {
            pin[i] = CHARS.charAt(random.nextInt(CHARS.length()));
        }
        return pin;
    }
}
