/*
 * Stand-in for the relocated Apache Harmony JSSE's handshake stream, which no package registry
 * serves: a buffer that reads back, in order, what was written to it.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

import java.io.IOException;
import java.util.Arrays;

public class HandshakeIODataStream {
    private byte[] buffer = new byte[64];
    private int readPos;
    private int writePos;

    public int read() throws IOException {
        if (readPos == writePos) {
            throw new EndOfBufferException();
        }
        return buffer[readPos++] & 0xff;
    }

    public int readUint16() throws IOException {
        return (read() << 8) | read();
    }

    public void read(byte[] dst, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            dst[off + i] = (byte) read();
        }
    }

    public void write(byte b) {
        if (writePos == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[writePos++] = b;
    }

    public void writeUint16(long value) {
        write((byte) (value >> 8));
        write((byte) value);
    }

    public void write(byte[] src) {
        for (byte b : src) {
            write(b);
        }
    }
}
