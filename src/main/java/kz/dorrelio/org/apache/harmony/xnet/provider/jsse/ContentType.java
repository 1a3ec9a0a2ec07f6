/*
 * TLS record content type codes 20 to 23, usable only within this package or subclasses.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public class ContentType {
	protected static final byte CHANGE_CIPHER_SPEC = 20;
	protected static final byte ALERT = 21;
	protected static final byte HANDSHAKE = 22;
	protected static final byte APPLICATION_DATA = 23;
}
