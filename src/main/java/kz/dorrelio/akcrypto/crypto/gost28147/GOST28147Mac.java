package kz.dorrelio.akcrypto.crypto.gost28147;

import kz.dorrelio.akcrypto.crypto.Mac;

/**
 * GOST 28147-89 MAC (4 bytes).
 */
public class GOST28147Mac extends kz.dorrelio.org.bouncycastle.crypto.macs.GOST28147Mac implements Mac {
}
