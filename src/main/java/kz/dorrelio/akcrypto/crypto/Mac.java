package kz.dorrelio.akcrypto.crypto;

/**
 * A message authentication code of the lightweight API.
 */
public interface Mac extends kz.dorrelio.org.bouncycastle.crypto.Mac {
}
