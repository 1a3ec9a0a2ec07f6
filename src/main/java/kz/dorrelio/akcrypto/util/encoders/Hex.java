package kz.dorrelio.akcrypto.util.encoders;

/**
 * Hex encoding, as Bouncy Castle has it.
 */
public class Hex extends kz.dorrelio.org.bouncycastle.util.encoders.Hex {
}
