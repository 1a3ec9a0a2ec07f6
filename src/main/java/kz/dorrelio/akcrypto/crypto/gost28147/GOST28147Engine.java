package kz.dorrelio.akcrypto.crypto.gost28147;

/**
 * GOST 28147-89 block cipher; getSBox gives a named S-box.
 */
public class GOST28147Engine extends kz.dorrelio.org.bouncycastle.crypto.engines.GOST28147Engine {
}
