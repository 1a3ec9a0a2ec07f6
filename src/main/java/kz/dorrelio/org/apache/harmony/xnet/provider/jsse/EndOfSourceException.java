/*
 * IOException subtype with no added state, distinct from the end-of-buffer one.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.io.IOException;

public class EndOfSourceException extends IOException {
	private static final long serialVersionUID = -4673611435974054413L;
}
