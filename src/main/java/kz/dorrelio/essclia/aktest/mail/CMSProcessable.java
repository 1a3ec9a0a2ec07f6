/*
 * Content that exposes its value and can write itself to a stream, failing with IOException or
 * CMSException.
 */
package kz.dorrelio.essclia.aktest.mail;

import java.io.IOException;
import java.io.OutputStream;

public interface CMSProcessable
{
	public Object getContent();

	public void write (OutputStream out)
			throws IOException, CMSException;
}
