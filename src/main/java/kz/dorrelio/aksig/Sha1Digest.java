/*
 * SHA-1 MessageDigest forwarding every call to Bouncy Castle's SHA1Digest.
 */
package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.digests.SHA1Digest;

public class Sha1Digest extends BcMessageDigest {

    public Sha1Digest() {
        super("SHA1", new SHA1Digest());
    }
}
