/*
 * Holds a digest computed elsewhere and returns it through Arrays.clone on each call.
 */
package kz.dorrelio.essclia.aktest.mail;

import kz.dorrelio.akcrypto.util.Arrays;

class BaseDigestCalculator
	implements DigestCalculator
{
	private final byte[] digest;
	
	BaseDigestCalculator (byte[] digest)
	{
		this.digest = digest;
	}

	public byte[] getDigest ()
	{
		return Arrays.clone(digest);
	}
}
