/*
 * Generates random bytes for the JCA SecureRandom SPI, 8 bytes per block, using three
 * Gost28147Engine instances that share one 32-byte key, plus an 8-byte feedback state. Each block
 * encrypts the current time, XORs that with feedback and encrypts again to give the output, then
 * encrypts the first result XOR the output to form the new feedback. The key and feedback come
 * from SHA1PRNG at construction. The bio-initialized variant reseeds them from
 * SecureRandom.getSeed before its first output.
 */
package kz.dorrelio.aksig;

import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class AnsiSecureRandom extends SecureRandomSpi {

    /**
     * When true, the first engineNextBytes call reseeds through engineSetSeed(null) unless that
     * has already run.
     */
    boolean needBioInit;
    boolean bioInitialized = false;

    private Gost28147Engine gost1;
    private Gost28147Engine gost2;
    private Gost28147Engine gost3;
    /**
     * Chaining value that gost3 rewrites after every block, so the next block's input changes even
     * when the time has not.
     */
    private byte[] feedback;

    protected AnsiSecureRandom(boolean needBioInit) {
        this.needBioInit = needBioInit;
        byte[] key;
        try {
            SecureRandom rng = SecureRandom.getInstance("SHA1PRNG");
            key = rng.generateSeed(32);
            feedback = rng.generateSeed(8);
        } catch (Exception ex) {
            throw new RuntimeException(ex.toString());
        }
        gost1 = new Gost28147Engine(null);
        gost1.init(true, key);
        gost2 = new Gost28147Engine(null);
        gost2.init(true, key);
        gost3 = new Gost28147Engine(null);
        gost3.init(true, key);
    }

    @Override
    protected void engineSetSeed(byte[] seed) {
        // Only a null seed is accepted: it replaces key and feedback with 40 fresh bytes from
        // SecureRandom.getSeed, the first 32 as key and the last 8 as feedback.
        if (seed != null) {
            throw new UnsupportedOperationException("Not supported.");
        }
        byte[] rnd = SecureRandom.getSeed(32 + 8);

        byte[] key = new byte[32];
        System.arraycopy(rnd, 0, key, 0, 32);

        feedback = new byte[8];
        System.arraycopy(rnd, 32, feedback, 0, 8);

        gost1 = new Gost28147Engine(null);
        gost1.init(true, key);
        gost2 = new Gost28147Engine(null);
        gost2.init(true, key);
        gost3 = new Gost28147Engine(null);
        gost3.init(true, key);

        bioInitialized = true;
    }

    @Override
    protected void engineNextBytes(byte[] bytes) {
        if (needBioInit && !bioInitialized) {
            engineSetSeed(null);
        }

        int i = 0;
        while (i < bytes.length) {
            final byte[] block = this.generateNextBlock();
            // Takes at most 8 bytes per block and drops the rest: 20 requested bytes use three
            // blocks, copying 8, 8 and 4.
            for (int j = 0; j < block.length && i < bytes.length; i++, j++) {
                bytes[i] = block[j];
            }
        }
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public static class SimpleGenerator extends AnsiSecureRandom {

        public SimpleGenerator() {
            super(false);
        }
    }

    public static class BioInitializedGenerator extends AnsiSecureRandom {

        public BioInitializedGenerator() {
            super(true);
        }
    }

    private byte[] generateNextBlock() {
        // Locking lets only one thread at a time read and rewrite feedback in place.
        synchronized (this) {
            final long dt = System.currentTimeMillis();
            final byte[] dtb = longToBytes(dt);
            final byte[] temp1 = new byte[8];
            gost1.processBlock(dtb, 0, temp1, 0);
            final byte[] temp2 = xorBytes(feedback, temp1);
            final byte[] r = new byte[8];
            gost2.processBlock(temp2, 0, r, 0);
            final byte[] temp3 = xorBytes(temp1, r);
            gost3.processBlock(temp3, 0, feedback, 0);
            return r;
        }
    }

    private static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];

        for (int i = 0; i < bytes.length; i++) {
            // Big-endian, with the lowest byte last, so 258 becomes 00 00 00 00 00 00 01 02.
            bytes[bytes.length - 1 - i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        byte[] res = new byte[data1.length];
        for (int i = 0; i < data1.length; i++) {
            res[i] = (byte) (data1[i] ^ data2[i]);
        }
        return res;
    }
}
