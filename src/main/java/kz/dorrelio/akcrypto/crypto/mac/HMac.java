/*
 * HMAC over one of this package's digests, usable wherever this package's Mac is expected.
 */
package kz.dorrelio.akcrypto.crypto.mac;

import kz.dorrelio.akcrypto.crypto.Digest;
import kz.dorrelio.akcrypto.crypto.Mac;

/**
 * HMAC (RFC 2104) over a digest.
 */
public class HMac extends kz.dorrelio.org.bouncycastle.crypto.macs.HMac implements Mac {

    public HMac(Digest digest) {
        super(digest);
    }
}
