/*
 * Holds a raw GOST 28147 key with an optional PBE-derived IV, which the CBC cipher uses when no IV
 * is given. The public getEncoded returns null, while the protected getEncoded(String) returns the
 * raw key bytes used for wrapping.
 */
package kz.dorrelio.aksig;

import java.util.Arrays;

import javax.crypto.SecretKey;

public class Gost28147Key implements SecretKey {
	private byte[] key;
	private byte[] pbeIv;
	
	/**
	 * The array is stored as passed, not copied.
	 */
	protected Gost28147Key(byte[] key) {
		this.key = key;
	}
	
	protected Gost28147Key(byte[] key, byte[] pbeIv) {
		this.key = key;
		this.pbeIv = pbeIv;
	}	
	
	@Override
	public String getAlgorithm() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String getFormat() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public byte[] getEncoded() {	
		return null;
	}
	
	protected byte[] getEncoded(String format) {
		return key;
	}

	protected byte[] getKey() {
		return key;
	}

	protected byte[] getPbeIv() {
		return pbeIv;
	}
	
	@Override
	public boolean equals(Object obj) {
	   boolean eq = false;
	
	   if (obj != null && this.getClass() == obj.getClass()) {	
	       final Gost28147Key other = (Gost28147Key) obj;
	       // Equality compares the contents of both the key and the IV arrays, and the runtime
	       // class must match exactly.
	       eq = Arrays.equals(this.key, other.key) && Arrays.equals(this.pbeIv, other.pbeIv);
	   }
	
	   return eq;		
	}

	@Override
	public int hashCode() {
	   int hash = 5;
	   hash = 37 * hash + Arrays.hashCode(this.key);
	   hash = 37 * hash + Arrays.hashCode(this.pbeIv);
	
	   return hash;
	}
}
