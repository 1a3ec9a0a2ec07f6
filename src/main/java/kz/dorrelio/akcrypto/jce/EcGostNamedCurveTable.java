/*
 * Looks up named GOST R 34.10-2001 curve parameter sets by name or OID through
 * ECGOST3410NamedCurves and wraps them as EcGostNamedParameterSpec. determineName maps a spec back
 * to a name by scanning the known names. The default set is GostR3410-2001-CryptoPro-A.
 */
package kz.dorrelio.akcrypto.jce;

import java.util.Enumeration;

import kz.dorrelio.akcrypto.crypto.gost34102001.ECDomainParameters;
import kz.dorrelio.akcrypto.jce.spec.EcGostNamedParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

public class EcGostNamedCurveTable {
	public static EcGostNamedParameterSpec getParameterSpec(String name) {
		EcGostNamedParameterSpec spec = null;

		ECDomainParameters ecP = ECGOST3410NamedCurves.getByName(name);
		if (ecP == null) {
			// A name the table does not know is retried as a dotted OID string. Text that is not a
			// valid OID makes the constructor throw IllegalArgumentException, and null is
			// returned.
			try {
				ecP = ECGOST3410NamedCurves.getByOID(
						new DERObjectIdentifier(name));
			} catch (IllegalArgumentException e) {
				return spec;
			}
		}

		if (ecP != null)
			spec = new EcGostNamedParameterSpec(
					name, ecP.getCurve(), ecP.getP(), ecP.getQ());

		return spec;
	}

	public static EcGostNamedParameterSpec getParameterSpec(DERObjectIdentifier oid) {
		String name = getName(oid);
		return getParameterSpec(name);
	}

	public static EcGostNamedParameterSpec getDefaultParameterSpec() {
		return getParameterSpec("GostR3410-2001-CryptoPro-A");
	}

	public static Enumeration getNames() {
		return ECGOST3410NamedCurves.getNames();
	}

	public static String determineName(EcGostParameterSpec spec) {
		Enumeration<String> e = getNames();

		while (e.hasMoreElements()) {
			// Each known name is rebuilt into a spec and compared with equals; null is returned
			// when nothing matches.
			EcGostNamedParameterSpec p = getParameterSpec(e.nextElement());
			if (spec.equals(p))
				return p.getName();
		}

		return null;
	}

	public static String getName(DERObjectIdentifier oid) {
		return ECGOST3410NamedCurves.getName(oid);
	}

	public static DERObjectIdentifier getOID(String name) {
		return ECGOST3410NamedCurves.getOID(name);
	}
}
