package kz.dorrelio.aksig.util.encoders;

/**
 * Hex encoding of the AkSig provider, as Bouncy Castle has it.
 */
public class Hex extends kz.dorrelio.org.bouncycastle.util.encoders.Hex {
}
