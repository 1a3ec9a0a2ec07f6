package kz.dorrelio.aksig.util.encoders;

/**
 * Base64 encoding of the AkSig provider, as Bouncy Castle has it.
 */
public class Base64 extends kz.dorrelio.org.bouncycastle.util.encoders.Base64 {
}
