/*
 * Supplies digest bytes on demand; fails when the needed algorithm is unavailable.
 */
package kz.dorrelio.essclia.aktest.mail;

import java.security.NoSuchAlgorithmException;

interface DigestCalculator
{
	public byte[] getDigest ()
		throws NoSuchAlgorithmException;
}
