package kz.dorrelio.akcrypto.crypto.prng;

import java.security.SecureRandom;

import kz.dorrelio.aksig.AnsiSecureRandom;

/**
 * ANSI X9.17 generator over GOST 28147-89: the one of the AkSig provider.
 */
public class AnsiX917PRNG implements RandomGenerator {
    /**
     * The anonymous subclass is needed because SecureRandom's SecureRandomSpi constructor is
     * protected; no provider is named.
     */
    private final SecureRandom random = new SecureRandom(new AnsiSecureRandom.SimpleGenerator(), null) {
    };

    public void initWithBio() {
        random.setSeed((byte[]) null);
    }

    public void generate(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
