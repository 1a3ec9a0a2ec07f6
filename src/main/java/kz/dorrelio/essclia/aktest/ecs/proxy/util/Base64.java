package kz.dorrelio.essclia.aktest.ecs.proxy.util;

/**
 * Base64 encoding, as Bouncy Castle has it.
 */
public class Base64 extends kz.dorrelio.org.bouncycastle.util.encoders.Base64 {
}
