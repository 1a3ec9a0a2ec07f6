/*
 * Exposes a RandomGenerator through the SecureRandom service interface: nextBytes fills the whole
 * array from the generator, and seed generation always throws UnsupportedOperationException. The
 * nested X917 class binds the interface to an AnsiX917PRNG.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.SecureRandomSpi;

import kz.dorrelio.akcrypto.crypto.prng.AnsiX917PRNG;
import kz.dorrelio.akcrypto.crypto.prng.RandomGenerator;

public class JceSecureRandom
        extends SecureRandomSpi {
    RandomGenerator rng;

    protected JceSecureRandom(RandomGenerator r) {
        rng = r;
    }

    protected void engineSetSeed(byte[] bytes) {
        if (bytes != null) {
            // explicit seeds are rejected; only a null seed reseeds from the bio source
            throw new UnsupportedOperationException("Not supported.");
        }
        rng.initWithBio();
    }

    protected void engineNextBytes(byte[] bytes) {
        rng.generate(bytes);
    }

    protected byte[] engineGenerateSeed(int i) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public static class X917 extends JceSecureRandom {
        public X917() {
            super(new AnsiX917PRNG());
        }
    }


}
