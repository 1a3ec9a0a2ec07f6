package kz.dorrelio.akcrypto.crypto;

/**
 * A message digest of the lightweight API.
 */
public interface Digest extends kz.dorrelio.org.bouncycastle.crypto.Digest {
}
