package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.CipherParameters;
import kz.dorrelio.org.bouncycastle.crypto.engines.GOST28147Engine;
import kz.dorrelio.org.bouncycastle.crypto.params.KeyParameter;
import kz.dorrelio.org.bouncycastle.crypto.params.ParametersWithSBox;

/**
 * GOST 28147-89 block cipher (8-byte blocks, 32-byte keys) over a named S-box; a null name takes
 * the default S-box.
 */
public class Gost28147Engine {
    private final GOST28147Engine engine = new GOST28147Engine();
    private final byte[] sBox;

    public Gost28147Engine(String sBoxName) {
        // A null name leaves sBox null. An unknown name also yields null, so init falls back to
        // the engine's default S-box.
        sBox = sBoxName == null ? null : getSBox(sBoxName);
    }

    /**
     * Returns the S-box of that name, or null for a name that is not known.
     */
    public static byte[] getSBox(String sBoxName) {
        try {
            // Bouncy Castle throws IllegalArgumentException for an unknown name; it is turned into
            // null.
            return GOST28147Engine.getSBox(sBoxName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void init(boolean forEncryption, byte[] key) {
        CipherParameters params = new KeyParameter(key);
        // The key must be 32 bytes for the engine to accept it.
        engine.init(forEncryption, sBox == null ? params : new ParametersWithSBox(params, sBox));
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }
}
