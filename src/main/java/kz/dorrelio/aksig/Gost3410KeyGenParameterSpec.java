/*
 * Names one of the GOST R 34.10-2001 curve parameter sets and checks the name against
 * ECGOST3410NamedCurves when constructed. The key pair generator reads the curve's domain
 * parameters through getDomainParameters.
 */
package kz.dorrelio.aksig;

import java.security.spec.AlgorithmParameterSpec;

public class Gost3410KeyGenParameterSpec implements AlgorithmParameterSpec {

	public final static String cryptoProA = "GostR3410-2001-CryptoPro-A"; 
	public final static String cryptoProB = "GostR3410-2001-CryptoPro-B"; 
	public final static String cryptoProC = "GostR3410-2001-CryptoPro-C"; 

	
	
	private String name;
	

	public Gost3410KeyGenParameterSpec(String name) {
		this.name = name;

		
		// An unknown name fails here with a RuntimeException, after the field has already been
		// set.
		if(ECGOST3410NamedCurves.getByName(name) == null)
			throw new RuntimeException("Bad ec name");
	}


	public String getName() {
		return name;
	}

	protected EcDomainParameters getDomainParameters() {
		return ECGOST3410NamedCurves.getByName(name);
	}
}
