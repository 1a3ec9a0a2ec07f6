/*
 * Creates a PBEKeySpec from a password with a fresh 20-byte random salt and a fixed iteration
 * count of 2048.
 */
package kz.dorrelio.aksig;

import java.util.Random;

import javax.crypto.spec.PBEKeySpec;

public class PbeSpecGenerator {

    private static final int ITER_COUNT = 2048;
    private static final int SALT_SIZE = 20;

    public static PBEKeySpec generatePbeSpec(char[] password) {
        byte[] salt = new byte[SALT_SIZE];
        Random rnd = AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_DEFAULT);
        rnd.nextBytes(salt);
        return new PBEKeySpec(password, salt, ITER_COUNT);
    }
}
