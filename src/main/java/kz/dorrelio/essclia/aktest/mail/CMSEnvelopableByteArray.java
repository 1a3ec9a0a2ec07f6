/*
 * Subtype of CMSProcessableByteArray that only passes its bytes to the parent constructor.
 */
package kz.dorrelio.essclia.aktest.mail;

public class CMSEnvelopableByteArray
	extends CMSProcessableByteArray
{
	public CMSEnvelopableByteArray (byte[] value)
	{
		super(value);
	}
}
