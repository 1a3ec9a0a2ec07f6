package kz.dorrelio.akcrypto.util;

/**
 * Chooses the objects a store returns.
 */
public interface Selector extends kz.dorrelio.org.bouncycastle.util.Selector {
}
