/*
 * SHA-512 MessageDigest over Bouncy Castle's SHA512Digest, giving 64-byte digests.
 */
package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.digests.SHA512Digest;

public class Sha512Digest extends BcMessageDigest {

    public Sha512Digest() {
        super("SHA512", new SHA512Digest());
    }
}
