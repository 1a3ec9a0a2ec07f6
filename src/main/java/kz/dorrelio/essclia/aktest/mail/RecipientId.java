/*
 * Identifies a CMS recipient by an extra key identifier plus the subject key identifier, serial
 * number and issuer held by X509CertSelector. hashCode and equals use exactly these four values,
 * so two ids with the same four values are equal and share a hash code. All other selector
 * criteria are ignored by both methods.
 */
package kz.dorrelio.essclia.aktest.mail;

import java.math.BigInteger;
import java.security.cert.X509CertSelector;

import kz.dorrelio.akcrypto.util.Arrays;

public class RecipientId
	extends X509CertSelector
{
	/**
	 * Stored as given, without copying; callers that alter the array later change the id.
	 */
	byte[] keyIdentifier = null;

	public void setKeyIdentifier (byte[] keyIdentifier)
	{
		this.keyIdentifier = keyIdentifier;
	}

	public byte[] getKeyIdentifier ()
	{
		return keyIdentifier;
	}

	public int hashCode ()
	{
		// XOR mixes the parts. A part that is null or unset is skipped, so unset fields don't add
		// to the hash.
		int code = Arrays.hashCode(keyIdentifier) ^ Arrays.hashCode(getSubjectKeyIdentifier());
		BigInteger serialNumber = getSerialNumber();
		if (serialNumber != null)
		{
			code ^= serialNumber.hashCode();
		}
		String issuer = getIssuerAsString();
		if (issuer != null)
		{
			code ^= issuer.hashCode();
		}
		return code;
	}

	public boolean equals (Object o)
	{
		boolean result = false;
		if (o instanceof RecipientId)
		{
			RecipientId other = (RecipientId)o;
			// Serial numbers compare with BigInteger.equals, and issuers compare as strings.
			result = Arrays.areEqual(this.keyIdentifier, other.keyIdentifier) && Arrays.areEqual(this.getSubjectKeyIdentifier(), other.getSubjectKeyIdentifier()) && equalsObj(this.getSerialNumber(), other.getSerialNumber()) && equalsObj(this.getIssuerAsString(), other.getIssuerAsString());
		}
		return result;
	}

	private boolean equalsObj (Object a, Object b)
	{
		// Two nulls count as equal; one null against a value does not.
		return a != null ? a.equals(b) : b == null;
	}
}
