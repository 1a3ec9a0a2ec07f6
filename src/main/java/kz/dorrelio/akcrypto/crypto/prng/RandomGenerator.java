package kz.dorrelio.akcrypto.crypto.prng;

/**
 * A source of random bytes that can be reseeded from the system's entropy.
 */
public interface RandomGenerator {

    /**
     * Reseeds the generator from the system's entropy source.
     */
    void initWithBio();

    /**
     * Fills bytes with random data.
     */
    void generate(byte[] bytes);
}
