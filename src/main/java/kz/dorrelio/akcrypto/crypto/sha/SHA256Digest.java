/*
 * SHA-256 digest typed as this package's Digest; the copy constructor clones running state.
 */
package kz.dorrelio.akcrypto.crypto.sha;

import kz.dorrelio.akcrypto.crypto.Digest;

public class SHA256Digest extends kz.dorrelio.org.bouncycastle.crypto.digests.SHA256Digest implements Digest {

    public SHA256Digest() {
        super();
    }

    public SHA256Digest(SHA256Digest t) {
        super(t);
    }
}
