/*
 * Identifies a CMS signer by the subject key identifier, serial number and issuer from
 * X509CertSelector. equals and hashCode use only these three values, so they stay consistent with
 * each other.
 */
package kz.dorrelio.essclia.aktest.mail;

import java.security.cert.X509CertSelector;

import kz.dorrelio.akcrypto.util.Arrays;

public class SignerId
	extends X509CertSelector
{
	public int hashCode ()
	{
		// Serial and issuer are XORed in only when set, so an id holding just a key identifier
		// hashes from that alone.
		int code = Arrays.hashCode(getSubjectKeyIdentifier());
		if (getSerialNumber() != null)
		{
			code ^= getSerialNumber().hashCode();
		}
		if (getIssuerAsString() != null)
		{
			code ^= getIssuerAsString().hashCode();
		}
		return code;
	}

	/**
	 * Two nulls count as a match for serial or issuer, so ids with the same key identifier and
	 * neither value set are equal.
	 */
	public boolean equals (Object o)
	{
		boolean result = false;
		if (o instanceof SignerId)
		{
			SignerId other = (SignerId)o;
			result = Arrays.areEqual(this.getSubjectKeyIdentifier(), other.getSubjectKeyIdentifier()) && equalsObj(this.getSerialNumber(), other.getSerialNumber()) && equalsObj(this.getIssuerAsString(), other.getIssuerAsString());
		}
		return result;
	}

	private boolean equalsObj (Object a, Object b)
	{
		return a != null ? a.equals(b) : b == null;
	}
}
