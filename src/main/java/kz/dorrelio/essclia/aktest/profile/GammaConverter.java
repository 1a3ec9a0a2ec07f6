/*
 * Replaces characters in a string by table lookup, in one of two ways. The byte version encodes
 * the string with Java's "UNICODE" charset, which adds a byte order mark. It then compares each
 * two-byte unit with consecutive byte pairs of fromTable and writes the pair at the same offset in
 * toTable. The char version replaces each char found in fromChars with the char at the same index
 * in toChars.
 */
package kz.dorrelio.essclia.aktest.profile;

import java.io.UnsupportedEncodingException;

class GammaConverter {
	
    public static final byte[] tablePart1251k = {(byte)0x04, (byte)0xb0, (byte)0x04, (byte)0x92,
		(byte)0x04, (byte)0x93, (byte)0x04, (byte)0xe8, (byte)0x04, (byte)0xa2, (byte)0x04, (byte)0x9a,
		(byte)0x04, (byte)0xba, (byte)0x04, (byte)0xae, (byte)0x04, (byte)0xb1, (byte)0x04, (byte)0xe9,
		(byte)0x04, (byte)0xa3, (byte)0x04, (byte)0x9b, (byte)0x04, (byte)0xbb, (byte)0x04, (byte)0xaf,
		(byte)0x04, (byte)0x96, (byte)0x04, (byte)0xb2, (byte)0x04, (byte)0xb3, (byte)0x04, (byte)0x97,
		(byte)0x04, (byte)0xd8, (byte)0x04, (byte)0xd9}; // {"\u04b0", "\u0492", "\u0493", "\u04e8", "\u04a2", "\u049a", "\u04ba", "\u04ae", "\u04b1", "\u04e9", "\u04a3", "\u049b", "\u04bb", "\u04af", "\u0496", "\u04b2", "\u04b3", "\u0497", "\u04d8", "\u04d9"}
    public static final byte[] tablePart1251 = {(byte)0x04, (byte)0x02, (byte)0x04, (byte)0x03,
		(byte)0x04, (byte)0x53, (byte)0x04, (byte)0x09, (byte)0x04, (byte)0x0a, (byte)0x04, (byte)0x0c,
		(byte)0x04, (byte)0x0b, (byte)0x04, (byte)0x0f, (byte)0x04, (byte)0x52, (byte)0x04, (byte)0x59,
		(byte)0x04, (byte)0x5a, (byte)0x04, (byte)0x5c, (byte)0x04, (byte)0x5b, (byte)0x04, (byte)0x5f,
		(byte)0x04, (byte)0x08, (byte)0x04, (byte)0x90, (byte)0x04, (byte)0x91, (byte)0x04, (byte)0x58,
		(byte)0x04, (byte)0x05, (byte)0x04, (byte)0x55}; // {"\u0402", "\u0403", "\u0453", "\u0409", "\u040a", "\u040c", "\u040b", "\u040f", "\u0452", "\u0459", "\u045a", "\u045c", "\u045b", "\u045f", "\u0408", "\u0490", "\u0491", "\u0458", "\u0405", "\u0455"}

	/**
	 * Both char arrays have 20 entries, so they can act as matching from and to arrays for the
	 * char version of convert.
	 */
	public static final char[] kazChars = {'\u04b0', '\u0492', '\u0493', '\u04e8', '\u04a2', '\u049a', '\u04ba',
	 									'\u04ae', '\u04b1', '\u04e9', '\u04a3', '\u049b', '\u04bb', '\u04af',
	 									'\u0496', '\u04b2', '\u04b3', '\u0497', '\u04d8', '\u04d9'};
    public static final char[] rusChars = {'\u0402', '\u0403', '\u0453', '\u0409', '\u040a', '\u040c', '\u040b',
    								'\u040f', '\u0452', '\u0459', '\u045a', '\u045c', '\u045b', '\u045f',
    								'\u0408', '\u0490', '\u0491', '\u0458', '\u0405', '\u0455'};

	/**
	 * Both tables are read in pairs, so fromTable must have even length and toTable must be at
	 * least as long.
	 */
	static public String convert(final String s, final byte fromTable[], final byte toTable[]) throws UnsupportedEncodingException {
		if (fromTable == null) {
			throw new IllegalArgumentException("fromTable parameter must not be null");
		}
		if (toTable == null) {
			throw new IllegalArgumentException("toTable parameter must not be null");
		}
		byte[] ws = s.getBytes("UNICODE");
		boolean b = false, l = false;
		int i = 0;
		while (i < ws.length) {
			int j = 0;
			// the byte order mark decides how table pairs are matched
			if (i == 0) {
				if (ws[i] == (byte)0xfe && ws[i+1] == (byte)0xff) {
					b = true;
				}
				else if (ws[i] == (byte)0xff && ws[i+1] == (byte)0xfe) {
					l = true;
				}
			}
			// Matching continues after a replacement, so a unit that was just rewritten is also
			// compared with the later pairs.
			while (j < fromTable.length) {
				if (b) {
					if (ws[i] == fromTable[j] && ws[i+1] == fromTable[j+1]) {
						ws[i] = toTable[j];
						ws[i+1] = toTable[j+1];
					}
				}
				else if (l) {
					// For a little-endian stream each pair is compared and written with its two
					// bytes swapped.
					if (ws[i] == fromTable[j+1] && ws[i+1] == fromTable[j]) {
						ws[i] = toTable[j+1];
						ws[i+1] = toTable[j];
					}
				}
				j += 2;
			}
			i += 2;
		}
		return new String(ws, "UNICODE");
	}

	/**
	 * toChars must be at least as long as fromChars; the break means each char is replaced at most
	 * once, at the first matching index.
	 */
	static public String convert(final String s, final char[] fromChars, final char[] toChars) throws UnsupportedEncodingException {
		if (fromChars == null) {
			throw new IllegalArgumentException("fromChars parameter must not be null");
		}
		if (toChars == null) {
			throw new IllegalArgumentException("toChars parameter must not be null");
		}
		char[] wc = new char[s.length()];
		s.getChars(0, s.length(), wc, 0);
		int i = 0;
		while (i < wc.length) {
			int j = 0;
			while (j < fromChars.length) {
				if (wc[i] == fromChars[j]) {
					wc[i] = toChars[j];
					break;
				}
				j++;
			}
			i++;
		}
		return new String(wc);
	}

}
