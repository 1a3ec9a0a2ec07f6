/*
 * SHA-384 MessageDigest over Bouncy Castle's SHA384Digest, giving 48-byte digests.
 */
package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.crypto.digests.SHA384Digest;

public class Sha384Digest extends BcMessageDigest {

    public Sha384Digest() {
        super("SHA384", new SHA384Digest());
    }
}
