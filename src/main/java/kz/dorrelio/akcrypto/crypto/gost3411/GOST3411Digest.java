package kz.dorrelio.akcrypto.crypto.gost3411;

import kz.dorrelio.akcrypto.crypto.Digest;
import kz.dorrelio.akcrypto.crypto.gost28147.GOST28147Engine;

/**
 * GOST R 34.11-94 digest, over the CryptoPro S-box or a named one.
 */
public class GOST3411Digest extends kz.dorrelio.org.bouncycastle.crypto.digests.GOST3411Digest implements Digest {

    public GOST3411Digest() {
        super();
    }

    /**
     * Uses the S-box that GOST28147Engine gives for sBoxName.
     */
    public GOST3411Digest(String sBoxName) {
        super(GOST28147Engine.getSBox(sBoxName));
    }

    /**
     * Starts from t's state, so hashing can go on from a copy.
     */
    public GOST3411Digest(GOST3411Digest t) {
        super(t);
    }
}
