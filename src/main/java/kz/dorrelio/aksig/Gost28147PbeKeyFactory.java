/*
 * Derives GOST 28147 secret keys from passwords using a PKCS#12-style parameter generator, with
 * the password, salt and iteration count taken from a PBEKeySpec. The nested Cipher subclass sets
 * forCiph to true and yields a 256-bit key together with a 64-bit IV. The nested Mac subclass
 * yields only a 256-bit key. The CBC cipher picks up that IV when no spec IV is given.
 */
package kz.dorrelio.aksig;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.PBEKeySpec;

import kz.dorrelio.aksig.etc.p12.KeyWithIv;
import kz.dorrelio.aksig.etc.p12.PKCS12ParametersGenerator;

public class Gost28147PbeKeyFactory extends SecretKeyFactorySpi {
	
	public Gost28147PbeKeyFactory(boolean forCiph) {
		this.forCiph = forCiph;
	}
	
	
	@Override
	protected SecretKey engineGenerateSecret(KeySpec ks) throws InvalidKeySpecException {
		if(ks == null)
			throw new InvalidKeySpecException("keyspec must be not null");
		
		if(!(ks instanceof PBEKeySpec))
			throw new InvalidKeySpecException("key spec must be PBEKeySpec");
		
		PBEKeySpec pbeSpec = (PBEKeySpec)ks;
		
		PKCS12ParametersGenerator pbeGen = new PKCS12ParametersGenerator();		
		pbeGen.init(pbeSpec.getPassword(), pbeSpec.getSalt(), pbeSpec.getIterationCount());
		
		Gost28147Key key;
		
		if(forCiph) {
			// Sizes are given in bits: 256 bits gives a 32-byte key and 64 bits gives an 8-byte
			// IV.
			KeyWithIv ki = pbeGen.generateDerivedParameters(32 * 8 /*gost key size*/, 8 * 8 /*gost iv size*/);
			key = new Gost28147Key(ki.getKey(), ki.getIv());
		} else {
			// The MAC variant derives key bytes only, so the key's PBE IV stays null.
			byte[] keyBytes = pbeGen.generateDerivedMacParameters(32 * 8 /*gost key size*/);
			key = new Gost28147Key(keyBytes);
		}
		
		return key;
	}

	@Override
	protected KeySpec engineGetKeySpec(SecretKey sk, Class type) throws InvalidKeySpecException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	protected SecretKey engineTranslateKey(SecretKey sk) throws InvalidKeyException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	
	private boolean forCiph;
	
	
	public static class Cipher extends Gost28147PbeKeyFactory {
		
		public Cipher() {
			super(true);
		}
		
	}
	
	public static class Mac extends Gost28147PbeKeyFactory {
		
		public Mac() {
			super(false);
		}		
	}
}
