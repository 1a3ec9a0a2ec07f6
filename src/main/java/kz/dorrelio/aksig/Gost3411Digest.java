package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.digests.GOST3411Digest;

/**
 * GOST R 34.11-94 digest; the default uses the CryptoPro S-box, a named one any S-box that
 * Gost28147Engine knows.
 */
public class Gost3411Digest extends BcMessageDigest {

    public Gost3411Digest() {
        super("GOST3411", new GOST3411Digest());
    }

    /**
     * The name is looked up through Gost28147Engine.getSBox, so this constructor knows the same
     * S-box names.
     */
    public Gost3411Digest(String sBoxName) {
        super("GOST3411", new GOST3411Digest(Gost28147Engine.getSBox(sBoxName)));
    }

    /**
     * The digest of TUMAR signatures, over the "D-TEST" S-box.
     */
    public static class Tumar extends Gost3411Digest {

        public Tumar() {
            super("D-TEST");
        }
    }
}
