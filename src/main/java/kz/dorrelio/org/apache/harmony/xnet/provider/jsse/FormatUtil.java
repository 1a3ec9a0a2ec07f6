/*
 * Renders bytes as uppercase two-digit hex into a StringBuilder, perLine values per line with CRLF
 * breaks; the print overloads fix 16 per line, a space prefix and no delimiter.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public class FormatUtil {
	public static void print(byte[] data, StringBuilder sb) {
		printAsHex(16, " ", "", data, 0, data.length, sb, true);
	}

	public static void print(byte[] data, int offset, int len, StringBuilder sb) {
		printAsHex(16, " ", "", data, offset, len, sb, true);
	}

	public static void printAsHex(int perLine, String prefix,
			String delimiter, byte[] data, StringBuilder sb) {
		printAsHex(perLine, prefix, delimiter, data, 0, data.length, sb, true);
	}

	public static void printAsHex(int perLine, String prefix,
			String delimiter, byte[] data, int offset, int len,
			StringBuilder sb, boolean crlfAtEnd) {
		String line = "";
		for (int i = 0; i < len; i++) {
			String tail = Integer.toHexString(data[(i + offset)] & 0xFF)
			.toUpperCase();
			// toHexString drops leading zeros, so 0x0A becomes "A" and is padded to "0A".
			if (tail.length() == 1) {
				tail = "0" + tail;
			}
			line = line + prefix + tail + delimiter;

			if ((i + 1) % perLine == 0) {
				sb.append(line).append("\r\n");
				line = "";
			}
		}
		// A partial last line is flushed here.
		sb.append(line);
		if (crlfAtEnd) {
			sb.append("\r\n");
		}
	}
}
