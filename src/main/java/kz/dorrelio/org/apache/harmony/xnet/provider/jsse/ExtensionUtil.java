/*
 * Linear search for the first extension whose two-byte type matches by content; a null array or no
 * match yields null.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.util.Arrays;

public class ExtensionUtil {
	public static Extension findWithType(Extension[] exts, byte b1, byte b2) {
		byte[] type = { b1, b2 };
		return findWithType(exts, type);
	}

	public static Extension findWithType(Extension[] exts, byte[] type) {
		if (exts != null) {
			for (int i = 0; i < exts.length; i++) {
				if (Arrays.equals(exts[i].type, type)) {
					return exts[i];
				}
			}
		}
		return null;
	}
}
