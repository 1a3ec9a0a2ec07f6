/*
 * SHA-256 MessageDigest over Bouncy Castle's SHA256Digest, giving 32-byte digests.
 */
package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.digests.SHA256Digest;

public class Sha256Digest extends BcMessageDigest {

    public Sha256Digest() {
        super("SHA256", new SHA256Digest());
    }
}
