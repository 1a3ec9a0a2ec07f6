/*
 * SHA-1 digest typed as this package's Digest; the copy constructor clones running state.
 */
package kz.dorrelio.akcrypto.crypto.sha;

import kz.dorrelio.akcrypto.crypto.Digest;

public class SHA1Digest extends kz.dorrelio.org.bouncycastle.crypto.digests.SHA1Digest implements Digest {

    public SHA1Digest() {
        super();
    }

    public SHA1Digest(SHA1Digest t) {
        super(t);
    }
}
