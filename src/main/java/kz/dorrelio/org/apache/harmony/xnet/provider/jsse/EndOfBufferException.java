/*
 * IOException subtype with no added state beyond the default constructor.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.io.IOException;

public class EndOfBufferException extends IOException {
	private static final long serialVersionUID = 1838636631255369519L;
}
