package kz.dorrelio.akcrypto.crypto.prng;

import java.security.SecureRandom;

import kz.dorrelio.akcrypto.crypto.KeyParameter;
import kz.dorrelio.akcrypto.crypto.gost28147.GOST28147Engine;

/**
 * ANSI X9.17 generator over GOST 28147-89: each 8-byte block is E(E(T) ^ V), and the next V is
 * E(E(T) ^ R), where T is the current time, V the feedback block and R the output.
 */
public class AnsiX917PRNG implements RandomGenerator {
    private final GOST28147Engine engine = new GOST28147Engine();
    private final byte[] feedback = new byte[8];

    public AnsiX917PRNG() {
        initWithBio();
    }

    public synchronized void initWithBio() {
        byte[] seed = SecureRandom.getSeed(32 + 8);
        byte[] key = new byte[32];
        System.arraycopy(seed, 0, key, 0, 32);
        System.arraycopy(seed, 32, feedback, 0, 8);
        engine.init(true, new KeyParameter(key));
    }

    public synchronized void generate(byte[] bytes) {
        byte[] time = new byte[8];
        byte[] block = new byte[8];
        byte[] out = new byte[8];
        for (int off = 0; off < bytes.length; off += 8) {
            long t = System.nanoTime();
            for (int i = 7; i >= 0; i--, t >>>= 8) {
                time[i] = (byte) t;
            }
            engine.processBlock(time, 0, time, 0);
            xor(block, time, feedback);
            engine.processBlock(block, 0, out, 0);
            xor(block, time, out);
            engine.processBlock(block, 0, feedback, 0);
            System.arraycopy(out, 0, bytes, off, Math.min(8, bytes.length - off));
        }
    }

    private static void xor(byte[] result, byte[] a, byte[] b) {
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
    }
}
