/*
 * Models one TLS hello extension as a two-byte type plus a length-prefixed body, decoded from and
 * encoded to a HandshakeIODataStream. parse reads the outer 16-bit total, then decodes extensions
 * one by one, subtracting each one's four-byte header plus body from the remaining budget. It
 * fails unless the budget lands exactly on zero. write emits the same layout and returns the
 * number of bytes written.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.io.IOException;
import java.util.ArrayList;

public class Extension {
	public static final byte[] TYPE_RENEGOTIATION_INFO = {
		(byte) 0xff, (byte) 0x01 };
	byte[] type = new byte[2];
	int dataLen = 0;
	byte[] data;

	public Extension(HandshakeIODataStream in, int available)
	throws IOException {
		// available is the byte budget left; fewer than 4 cannot hold the type and length header.
		if (available < 4) {
			throw new IOException("DECODE Extension. Bad data");
		}
		this.type[0] = (byte) in.read();
		this.type[1] = (byte) in.read();
		this.dataLen = in.readUint16();
		// For example, dataLen 5 needs 9 bytes in all, so available 8 is rejected before the body
		// is read.
		if (available < this.dataLen + 4)
			throw new IOException("DECODE Extension. Bad data");
		this.data = new byte[this.dataLen];
		in.read(this.data, 0, this.dataLen);
	}

	public Extension(byte[] type, byte[] data) {
		if (type.length != 2) {
			throw new RuntimeException("Extension type must be 2 byte length");
		}
		this.type = type;
		this.data = data;
		this.dataLen = data.length;
	}

	public byte[] getData() {
		return this.data;
	}

	public int getDataLen() {
		return this.dataLen;
	}

	public byte[] getType() {
		return this.type;
	}

	public int getExtensionLen() {
		return this.dataLen + 4;
	}

	public static Extension parseOne(HandshakeIODataStream is, int limit)
	throws IOException {
		return new Extension(is, limit);
	}

	public static Extension[] parse(HandshakeIODataStream is, int limit)
	throws IOException {
		int all_len = is.readUint16();
		// The stated total must equal limit minus its own two length bytes; for example, limit 14
		// requires all_len 12.
		if (all_len != limit - 2) {
			throw new IOException("extensions decode error #1");
		}
		ArrayList exts = new ArrayList();
		int lim = limit - 2;
		while (lim > 0) {
			Extension e = parseOne(is, lim);
			lim -= e.getExtensionLen();
			exts.add(e);
		}
		if (lim != 0) {
			throw new IOException("extensions decode error #2");
		}
		Extension[] res = new Extension[exts.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = (Extension) exts.get(i);
		}
		return res;
	}

	public int write(HandshakeIODataStream stream) {
		stream.write(this.type[0]);
		stream.write(this.type[1]);
		stream.writeUint16(this.dataLen);
		stream.write(this.data);
		return this.dataLen + 4;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Extension: type=");
		FormatUtil.printAsHex(16, " ", "", this.type, 0, 2, sb, false);

		sb.append(", data(").append(this.dataLen).append("):\r\n");
		FormatUtil.print(this.data, sb);
		return sb.toString();
	}
}
