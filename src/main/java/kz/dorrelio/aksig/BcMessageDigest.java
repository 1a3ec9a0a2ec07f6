/*
 * Adapts a Bouncy Castle Digest to the JCA MessageDigest SPI. Each engine call is forwarded to the
 * wrapped digest, which holds all running state.
 */
package kz.dorrelio.aksig;

import java.security.MessageDigest;

import kz.dorrelio.org.bouncycastle.crypto.Digest;

/**
 * A MessageDigest over a Bouncy Castle digest; the digests of this provider extend it.
 */
abstract class BcMessageDigest extends MessageDigest {
    private final Digest digest;

    BcMessageDigest(String algorithm, Digest digest) {
        super(algorithm);
        this.digest = digest;
    }

    @Override
    protected void engineUpdate(byte input) {
        digest.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        digest.update(input, offset, len);
    }

    @Override
    protected byte[] engineDigest() {
        // Bouncy Castle's doFinal writes digestSize bytes at offset 0 and resets the digest, ready
        // for the next message.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    @Override
    protected void engineReset() {
        digest.reset();
    }

    @Override
    protected int engineGetDigestLength() {
        return digest.getDigestSize();
    }
}
