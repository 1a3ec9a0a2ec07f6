/*
 * Wraps a byte array as CMS content that can be signed or written out.
 */
package kz.dorrelio.essclia.aktest.mail;

import java.io.IOException;
import java.io.OutputStream;

/**
 * CMS content held in a byte array.
 */
public class CMSProcessableByteArray extends kz.dorrelio.org.bouncycastle.cms.CMSProcessableByteArray
        implements CMSProcessable {

    public CMSProcessableByteArray(byte[] bytes) {
        super(bytes);
    }

    @Override
    public void write(OutputStream out) throws IOException {
        // Writes the whole array; the stream is neither flushed nor closed here.
        out.write((byte[]) getContent());
    }
}
