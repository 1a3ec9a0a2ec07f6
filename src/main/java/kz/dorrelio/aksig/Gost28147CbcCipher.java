/*
 * Implements a JCE cipher that runs the 8-byte GOST 28147 block engine in CBC mode with
 * PKCS#5-style padding, for encryption, decryption, key wrapping and unwrapping. engineInit
 * chooses the S-box and IV and keys the engine. engineUpdate buffers input and passes whole blocks
 * to processBlock, which chains them through cbcV. The doFinal helpers pad or strip the last
 * block, then call reset, which replays engineInit with the stored mode, key and spec. Every
 * non-empty update holds back the last full block, so decryption can strip the padding at the end.
 */
package kz.dorrelio.aksig;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import kz.dorrelio.aksig.etc.PKCS5Padding;
import kz.dorrelio.aksig.util.Arrays;
import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class Gost28147CbcCipher extends CipherSpi {
	private final static int BLOCK_SIZE = 8;
	
	private int mode;
	private byte[] iv = new byte[BLOCK_SIZE];
	/**
	 * Current CBC chaining value: a copy of the IV after init, then the last ciphertext block.
	 */
	private byte[] cbcV = new byte[BLOCK_SIZE];
	/**
	 * Scratch block used during decryption to save the incoming ciphertext, then swapped with
	 * cbcV.
	 */
	private byte[] cbcNextV = new byte[BLOCK_SIZE];
	/**
	 * Pending input not yet processed; bufOff counts its bytes, from 0 to BLOCK_SIZE.
	 */
	private byte[] buf;
	private Gost28147Engine cipher = null;
	private boolean initialized = false;
	/**
	 * The spec and key are kept so that reset can re-run engineInit with them after each doFinal.
	 */
	private AlgorithmParameterSpec algSpec = null;
	private Key key = null;
	private int bufOff = 0;
	
	@Override
	protected void engineSetMode(String modeName) throws NoSuchAlgorithmException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	protected void engineSetPadding(String paddingName) throws NoSuchPaddingException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	protected int engineGetBlockSize() {
		return BLOCK_SIZE;
	}

	@Override
	protected int engineGetOutputSize(int inLen) {
		// One extra block covers the held-back block or the padding block that doFinal emits.
		return getUpdateOutputSize(inLen)+BLOCK_SIZE;
	}

	@Override
	protected byte[] engineGetIV() {
		return iv;
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		return null;
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		try {
			// Delegates with a null spec, so the IV comes from the key's PBE IV, from random, or
			// is all zeros.
			engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
		} catch(InvalidAlgorithmParameterException e) {
			throw new RuntimeException();
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		try {
			engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
		} catch(InvalidAlgorithmParameterException e) {
			throw new RuntimeException();
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec paramSpec, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		// The cipher is marked unusable and the IV cleared first, so a failed check leaves no
		// stale state, and a null iv below means the spec supplied none.
		initialized = false;
		iv = null;
		this.mode = opmode;
		
		if(mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE
				&& mode != Cipher.WRAP_MODE && mode != Cipher.UNWRAP_MODE)
			throw new UnsupportedOperationException("Bad operation mode");	

		if(!(key instanceof Gost28147Key))
			throw new InvalidKeyException("Bad key object");
		
		Gost28147Key gKey = (Gost28147Key)key;
		
		if(paramSpec == null)
			cipher = new Gost28147Engine(null);
		else {
			if(!(paramSpec instanceof Gost28147AlgorithmParameterSpec))
				throw new InvalidAlgorithmParameterException();

			Gost28147AlgorithmParameterSpec spec = (Gost28147AlgorithmParameterSpec)paramSpec;
			
			byte[] pIv = spec.getIv();
			if(pIv != null) {
				if(pIv.length != BLOCK_SIZE)
					throw new InvalidAlgorithmParameterException("Bad iv len, must be 8");
				
				iv = pIv;
			}
				
			String pSBoxName = spec.getsBoxName();
			if(pSBoxName == null)
				cipher = new Gost28147Engine(null);	
			else {
				// The S-box name is checked before the engine is built, so an unknown name fails
				// as a parameter error.
				if(Gost28147Engine.getSBox(pSBoxName) == null)
					throw new InvalidAlgorithmParameterException("Bad sbox name");
				
				cipher = new Gost28147Engine(pSBoxName);			
			}
		}
		
		// IV precedence: the spec's IV, then the key's PBE IV, then random bytes (only for encrypt
		// or wrap with a random source), otherwise eight zero bytes.
		if(iv == null) {
			if(gKey.getPbeIv() != null)
				iv = gKey.getPbeIv();
			else if(random != null && (mode == Cipher.ENCRYPT_MODE || mode == Cipher.WRAP_MODE)) {
				// A fresh IV for each init, kept for reset and given by getIV.
				this.iv = new byte[BLOCK_SIZE];
				random.nextBytes(iv);
				// The generated IV is stored in the spec, so reset, which passes no random source,
				// reuses this same IV.
				paramSpec = new Gost28147AlgorithmParameterSpec(iv, null);
			}
			else {
				this.iv = new byte[BLOCK_SIZE];
				Arrays.fill(iv, (byte)0);
			}			
		}
		
		cipher.init(mode == Cipher.ENCRYPT_MODE || mode == Cipher.WRAP_MODE, gKey.getKey());
		this.buf = new byte[BLOCK_SIZE];
		this.bufOff = 0;
		// CBC chaining starts from a copy of the IV, so processing never alters iv itself.
		System.arraycopy(iv, 0, cbcV, 0, iv.length);
		Arrays.fill(cbcNextV, (byte)0);		
		this.key = gKey;
		this.algSpec = paramSpec;
		this.initialized = true;
	}

	@Override
	protected byte[] engineUpdate(byte[] in, int inOff, int inLen) {
		byte[] out = null;
		// out stays null when no whole block is released, for example when 5 bytes arrive on an
		// empty buffer.
		int outLen = getUpdateOutputSize(inLen);
		if (outLen != 0)
			out = new byte[outLen];
		try {
			engineUpdate(in, inOff, inLen, out, 0);
		} catch (ShortBufferException ex) {
			throw new CryptoRuntimeException("#", ex);
		}
		return out;		
	}

	@Override
	protected int engineUpdate(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException {
		if(!initialized)
			throw new CryptoRuntimeException("Cipher not initialized");
		
		if (inLen < 0)
			throw new IllegalArgumentException("Negative input length!");	
	
		
		int resultLen = 0;
		if(inLen==0)
			resultLen = 0;
		else {
			final int length = getUpdateOutputSize(inLen);
			// The size check uses the same held-back rule as getUpdateOutputSize, so the caller
			// must supply exactly that many bytes.
			if (length > 0 && outOff + length > out.length)
				throw new ShortBufferException();		
			
			int gapLen = buf.length - bufOff;
			// Strict comparison: input that only fills the buffer is kept unprocessed. With bufOff
			// 3 and inLen 13, one block goes out, then 8 bytes refill buf, leaving bufOff 8.
			if (inLen > gapLen) {
				System.arraycopy(in, inOff, buf, bufOff, gapLen);
				resultLen += processBlock(buf, 0, out, outOff);
				bufOff = 0;
				inLen -= gapLen;
				inOff += gapLen;
				// The loop stops while 1 to 8 bytes remain, so the final whole block is always
				// buffered rather than processed.
				while (inLen > buf.length) {
					resultLen += processBlock(in, inOff, out, outOff + resultLen);
					inLen -= BLOCK_SIZE;
					inOff += BLOCK_SIZE;
				}
			}
			System.arraycopy(in, inOff, buf, bufOff, inLen);
			bufOff += inLen;			
		}
		
		return resultLen;				
	}

	@Override
	protected byte[] engineDoFinal(byte[] in, int inOff, int inLen) throws IllegalBlockSizeException,
			BadPaddingException {
		try {
			// Two spare blocks cover the flushed held-back block plus the padding block on
			// encryption.
			byte[] out = new byte[getUpdateOutputSize(inLen) + BLOCK_SIZE * 2];
			int resultLen = engineDoFinal(in, inOff, inLen, out, 0);

			byte[] bs;
			if (resultLen < out.length) {
				bs = new byte[resultLen];
				System.arraycopy(out, 0, bs, 0, resultLen);
			} else
				bs = out;
				
			return bs;
		} catch (ShortBufferException ex) {
			throw new CryptoRuntimeException(ex);
		}
	}

	@Override
	protected int engineDoFinal(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException,
			IllegalBlockSizeException, BadPaddingException {
		if (!initialized)
			throw new CryptoRuntimeException("Cipher not initialized");

		return (mode == Cipher.ENCRYPT_MODE || mode == Cipher.WRAP_MODE) ? 
				doFinalForEncrypt(in, inOff, inLen, out, outOff) : doFinalForDecrypt(in, inOff, inLen, out, outOff);	
	 
	}

	@Override
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
		byte[] keyEncoded;
		
		if(key instanceof Gost28147Key)
			keyEncoded = ((Gost28147Key)key).getEncoded(null);
		else if(key instanceof Gost3410PrivateKey)
			keyEncoded = ((Gost3410PrivateKey)key).getEncoded(null);
		else if(key instanceof RsaPrivateKey)
			keyEncoded = ((RsaPrivateKey)key).getEncoded(null);		
		else
			throw new InvalidKeyException("Unsupported key type");

		
		if(keyEncoded == null)
			throw new InvalidKeyException("Cannot wrap key, null encoding.");
			
		try {
			// Wrapping runs the encoding through the normal CBC and padding path; the result
			// depends on the mode passed to init.
			return engineDoFinal(keyEncoded, 0, keyEncoded.length);
		} catch(BadPaddingException e) {
			throw new IllegalBlockSizeException(e.getMessage());
		}
	}

	@Override
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException {
		byte[] keyEncoded;
		
		try {
			// Unwrapping first decrypts and removes padding; any failure there is reported as an
			// invalid key.
			keyEncoded = engineDoFinal(wrappedKey, 0, wrappedKey.length);
		}catch(Exception e) {
			throw new InvalidKeyException(e);
		}

		Key key;		
		
		switch(wrappedKeyType) {
			case Cipher.SECRET_KEY:
				// A secret key is taken directly from the decrypted raw bytes.
				key = new Gost28147Key(keyEncoded);
				break;
			case Cipher.PRIVATE_KEY:
				ASN1InputStream bIn = new ASN1InputStream(keyEncoded);
				try {
				    ASN1Sequence s = (ASN1Sequence)bIn.readObject();
				    PrivateKeyInfo in = new PrivateKeyInfo(s);
	
				    DERObjectIdentifier oid = in.getAlgorithmId().getObjectId();
				    
				    // The algorithm OID selects the key class; the "Bad private key oid" exception
				    // is caught below and rethrown as "Invalid key encoding".
				    if(oid.equals(CryptoProObjectIdentifiers.gostR3410_2001))
				    	key = new Gost3410PrivateKey(in);
				    else if(oid.equals(PKCSObjectIdentifiers.rsaEncryption))
				    	key = RsaPrivateKey.generateFromPrivateKeyInfo(in);
				    else
				    	throw new InvalidKeyException("Bad private key oid");
				    
					break;
			    } catch (Exception e) {
		    		throw new InvalidKeyException("Invalid key encoding",e);
			    }
			// Any other key type, including public keys, is rejected.
			default:
				throw new InvalidKeyException("Unknown key type");
		}
		
		return key;
	}
	
	private int doFinalForEncrypt(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {	
		// The update first releases every whole block except the last one, which remains in buf.
		int resultLen = engineUpdate(in, inOff, inLen, out, outOff);

		// A full buffer is encrypted first, leaving bufOff at 0, so padding then fills a whole
		// extra block; room for 16 more bytes is checked.
		if(bufOff == BLOCK_SIZE) {
			if(outOff + resultLen + BLOCK_SIZE * 2 > out.length)
				throw new ShortBufferException("output buffer too short");
			
			resultLen += processBlock(buf, 0, out, outOff+resultLen);
			bufOff = 0;			
		}

		PKCS5Padding.addPadding(buf, bufOff);

		resultLen += processBlock(buf, 0, out, outOff+resultLen);
		
		// Reset restores the IV and clears the buffer so the same instance can encrypt again.
		this.reset();
		
		return resultLen;
	}

	private int doFinalForDecrypt(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {	
		int updLen = engineUpdate(in, inOff, inLen, out, outOff);

		// Valid ciphertext leaves exactly one full block held back; for example, 20 input bytes
		// leave bufOff 4 and fail here.
		if(bufOff != BLOCK_SIZE) {
			this.reset();
			throw new IllegalBlockSizeException();
		}
			
		
		// Decrypting in place is possible because decryptBlock saves the ciphertext into cbcNextV
		// before the engine overwrites it.
		this.processBlock(buf, 0, buf, 0);
		this.bufOff = 0;
		
		int padLen;
		try {
			padLen = PKCS5Padding.padCount(buf, 0, buf.length);
			// Only the unpadded bytes are copied: a padding count of 3 yields 5 bytes from the
			// final block.
			System.arraycopy(buf, 0, out, outOff+updLen, BLOCK_SIZE-padLen);
		} catch (Exception ex) {
			// After a padding failure the cipher is not reset; engineInit must be called again
			// before reuse.
			this.initialized = false;				            
			ex.printStackTrace();
			throw new BadPaddingException();	
		}
		
		this.reset();
		return updLen + (BLOCK_SIZE - padLen);		
	}
	
	private void reset() {	
		try {
			engineInit(this.mode, this.key, this.algSpec, null);
		} catch(Exception ex) {
			throw new RuntimeException("#",ex);
		}
	}
	
	private int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		return mode == Cipher.ENCRYPT_MODE || mode == Cipher.WRAP_MODE ? 
					encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff);
	}	
	
	private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
		if (inOff + BLOCK_SIZE > in.length)
			throw new CryptoRuntimeException("input buffer too short");
		
		// CBC encryption: the plaintext is XORed into the chaining value, which is then encrypted
		// into out.
		for (int i = 0; i < BLOCK_SIZE; i++)
			cbcV[i] ^= in[inOff + i];

		int length = cipher.processBlock(cbcV, 0, out, outOff);
		// The new ciphertext becomes the chaining value for the next block.
		System.arraycopy(out, outOff, cbcV, 0, cbcV.length);
		
		return length;
	}

	private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
		if (inOff + BLOCK_SIZE > in.length)
			throw new CryptoRuntimeException("input buffer too short");
		
		System.arraycopy(in, inOff, cbcNextV, 0, BLOCK_SIZE);

		int length = cipher.processBlock(in, inOff, out, outOff);

		for (int i = 0; i < BLOCK_SIZE; i++)
			out[outOff + i] ^= cbcV[i];
		
		byte[] tmp;
		
		// The saved ciphertext becomes the chaining value; the old array is reused as the next
		// scratch block.
		tmp = cbcV;
		cbcV = cbcNextV;
		cbcNextV = tmp;

		return length;		
	}
	
	/**
	 * Bytes released by an update, always holding back the last full block: bufOff 3 with len 13
	 * gives total 16 and returns 8; bufOff 0 with len 20 gives leftover 4 and returns 16.
	 */
	private int getUpdateOutputSize(int len) {
		int total = len + bufOff;
		int leftOver = total % buf.length;
		return ((leftOver == 0) ? (total - buf.length) : (total - leftOver));
	}	
}
