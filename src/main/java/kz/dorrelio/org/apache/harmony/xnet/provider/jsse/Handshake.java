/*
 * Handshake message type codes as single bytes, from hello request (0) through finished (20), with
 * values 3 to 10 and 17 to 19 not defined here.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public class Handshake {
	public static final byte HELLO_REQUEST = 0;
	public static final byte CLIENT_HELLO = 1;
	public static final byte SERVER_HELLO = 2;
	public static final byte CERTIFICATE = 11;
	public static final byte SERVER_KEY_EXCHANGE = 12;
	public static final byte CERTIFICATE_REQUEST = 13;
	public static final byte SERVER_HELLO_DONE = 14;
	public static final byte CERTIFICATE_VERIFY = 15;
	public static final byte CLIENT_KEY_EXCHANGE = 16;
	public static final byte FINISHED = 20;
}
