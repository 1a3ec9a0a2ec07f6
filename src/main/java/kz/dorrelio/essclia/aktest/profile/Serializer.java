/*
 * Encodes Boolean, Integer, String and byte[] values into a big-endian byte format and reads them
 * back. The output has no type tag, so deserialize must be told which of the four type constants
 * to expect, in the order the values were written. Strings and byte arrays get a two-byte length
 * prefix. Null is written as the marker 0xFF 0xFF, which reads back as length -1 and so as null
 * for the string and byte-array types.
 */
package kz.dorrelio.essclia.aktest.profile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Serializer {
    public static final int BOOLEAN_TYPE = 1;
    public static final int INT_TYPE = 2;
    public static final int STRING_TYPE = 3;
    public static final int BYTEA_TYPE = 4;
    private static final byte[] NULL = new byte[] {(byte)-1, (byte)-1 };

    public static byte[] serialize(Object object) {
        if(object == null) {
            return NULL;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Any other type matches no branch and yields an empty array.
            if (object instanceof Boolean) {
                baos.write(new byte[] {(Boolean) object ? (byte) 1 : (byte) 0});
            } else if (object instanceof Integer) {
                baos.write(intToBytes((Integer) object));
            } else if (object instanceof String) {
                String string = (String) object;
                // The prefix counts encoded bytes in the platform default charset, not characters;
                // e.g. three characters of two bytes each give the prefix 0x00 0x06.
                baos.write(shortToBytes((short) ((string.getBytes().length))));
                baos.write(string.getBytes());
            } else if (object instanceof byte[]) {
                byte[] b = (byte[]) object;
                baos.write(shortToBytes((short) (b.length)));
                baos.write(b);
            }
            return baos.toByteArray();
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object deserialize(InputStream is, int type) throws Exception {
        Object object = null;
        if(type == BOOLEAN_TYPE) {
            byte[] buf = new byte[1];
            is.read(buf);
            object = buf[0] == (byte) 1;
        } else if(type == INT_TYPE) {
            byte[] buf = new byte[4];
            is.read(buf);
            object = bytesToInt(buf);
        } else if(type == STRING_TYPE) {
            byte[] buf = new byte[2];
            is.read(buf);
            short size = bytesToShort(buf);
            // A negative length, such as the -1 of the null marker, reads no payload and leaves
            // object null.
            if(size >= 0) {
                buf = new byte[size];
                is.read(buf);
                object = new String(buf);
            }
        } else if(type == BYTEA_TYPE) {
            byte[] buf = new byte[2];
            is.read(buf);
            short size = bytesToShort(buf);
            if(size >= 0) {
                buf = new byte[size];
                object = buf;
                is.read(buf);
            }
        }
        return object;
    }

    private static int bytesToInt(byte[] arr) {
        int r = 0;
        // Each byte is sign-extended to int before shifting, so the mask keeps only its own eight
        // bits; e.g. byte 0xFF in the last position is -1 as an int and becomes 0xFF after
        // masking.
        r |= arr[0] << 24 & 0xff000000;
        r |= arr[1] << 16 & 0xff0000;
        r |= arr[2] << 8 & 0xff00;
        r |= arr[3] << 0 & 0xff;
        return r;
    }
    
    private static byte[] intToBytes(int i) {
        byte res[] = {(byte)(i >> 24), (byte)(i >> 16), (byte)(i >>  8), (byte)i }; 
        return res; 
    }

    private static short bytesToShort(byte[] arr) 
    {
        short r = 0;
        // The compound |= narrows the int back to short, so bytes 0xFF 0xFF give 0xFFFF, which is
        // -1 as a short.
        r |= arr[0] << 8 & 0xff00;
        r |= arr[1] << 0 & 0xff; 
        return r;
    }

    private static byte[] shortToBytes(short i)
    {
        byte res[] = {(byte)(i >> 8), (byte)i }; 
        return res; 
    }
}
