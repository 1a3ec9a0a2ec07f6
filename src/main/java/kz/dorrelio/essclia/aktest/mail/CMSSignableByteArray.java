/*
 * Subtype of CMSProcessableByteArray that only passes its bytes to the parent constructor.
 */
package kz.dorrelio.essclia.aktest.mail;

public class CMSSignableByteArray
	extends CMSProcessableByteArray
{
	public CMSSignableByteArray (byte[] value)
	{
		super(value);
	}
}
