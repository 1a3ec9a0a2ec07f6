/*
 * Signs and verifies with RSA and PKCS#1 v1.5 padding as a JCA SignatureSpi, with one public
 * subclass per digest. engineInitSign or engineInitVerify stores the key and sets opMode, and
 * engineUpdate feeds message bytes into the digest. engineSign or engineVerify then digests those
 * bytes, builds the padded DigestInfo block with emsaEncode and applies the RSA primitive, using
 * i2osp and os2ip to convert between bytes and integers. Calls must go init, update, then sign or
 * verify; any exception in the last two resets opMode, so a new init is needed.
 */
package kz.dorrelio.aksig;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.Arrays;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.DigestInfo;

/**
 * RSA PKCS#1 v1.5 signature engine
 */
public class RsaSigner extends SignatureSpi {
	
	/**
	 * Codes the constructor maps to a digest.
	 */
	public final static int DIG_SHA1 = 1;
	public final static int DIG_SHA256 = 2;
	public final static int DIG_SHA384 = 3;
	public final static int DIG_SHA512 = 4;
	
	/**
	 * Values of opMode: update accepts any initialized state, engineSign needs OP_SIGN and
	 * engineVerify needs OP_VERIFY.
	 */
	private final static int OP_NOT_INITED = 0;
	private final static int OP_SIGN = 1;
	private final static int OP_VERIFY = 2;

	private int opMode = OP_NOT_INITED;
	private MessageDigest md;
	
	private RsaPrivateKey privateKey;
	private RsaPublicKey publicKey;

	/**
	 * sign obj with specified digest alg
	 * @param digAlg
	 */
	protected RsaSigner(int digAlg) {
		// Any code other than the four listed falls back to SHA-256.
		switch (digAlg) {
		case DIG_SHA1:
			md = new Sha1Digest();
			break;
		
		case DIG_SHA256:
			md = new Sha256Digest();
		break;
		case DIG_SHA384:
		md = new Sha384Digest();
		break;
		case DIG_SHA512:
			md = new Sha512Digest();
			break;
		default:
			md = new Sha256Digest();
		break;
	}
		opMode = OP_NOT_INITED;
	}
	

	/**
	 * Only RsaPublicKey instances are accepted; a rejected key also clears opMode, so an earlier
	 * init no longer applies. Resetting the digest drops any bytes fed before this init.
	 */
	@Override
	protected void engineInitVerify(PublicKey pk) throws InvalidKeyException {
		if (pk == null) {
			opMode = OP_NOT_INITED;
			throw new InvalidKeyException("Key is null");
		}
		
		if (!(pk instanceof RsaPublicKey)) {
			opMode = OP_NOT_INITED;
			throw new InvalidKeyException("Bad key");
		}
		
		publicKey = (RsaPublicKey) pk;
		opMode = OP_VERIFY;
		md.reset();
	}
	

	/**
	 * Any RsaPrivateKey, including an RsaCrtPrivateKey, is accepted; anything else clears opMode
	 * and is rejected.
	 */
	@Override
	protected void engineInitSign(PrivateKey pk) throws InvalidKeyException {
		if (pk == null) {
			opMode = OP_NOT_INITED;
			throw new InvalidKeyException("Key is null");
		}
		if (pk instanceof RsaPrivateKey) {
			privateKey = (RsaPrivateKey) pk;
			opMode = OP_SIGN;
		} else if (pk instanceof RsaCrtPrivateKey) {
			privateKey = (RsaPrivateKey) pk;
			opMode = OP_SIGN;
		} else {
			opMode = OP_NOT_INITED;
			throw new InvalidKeyException("Bad key");
		}
		md.reset();
	}
	

	private void resetObjectState() {
		opMode = OP_NOT_INITED;
		md.reset();
	}

	@Override
	protected void engineUpdate(byte b) throws SignatureException {
		if (opMode == OP_NOT_INITED)
			throw new SignatureException("Signature not inited");
		md.update(b);
	}
	

	@Override
	protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
		if (opMode == OP_NOT_INITED)
			throw new SignatureException("Signature not inited");
		md.update(b, off, len);
	}
	
	/**
	 * md.digest() also resets the digest, and opMode stays OP_SIGN after success, so the next
	 * message can be signed without a new init.
	 */
	@Override
	protected byte[] engineSign() throws SignatureException {
		if (opMode != OP_SIGN) {
			resetObjectState();
			throw new SignatureException("sign operation not inited");
		}
		try {
			byte[] hash = md.digest();
			
			// Rounded up, for example a 2048-bit modulus gives 256 bytes and a 2047-bit one too.
			int modLen = ((privateKey.modulus.bitLength() + 7) / 8);
			
			byte em[] = emsaEncode(hash, modLen);
			BigInteger m = os2ip(em);
			BigInteger s = rsaSP1(m);
			byte sb[] = i2osp(s, modLen);
			return sb;
		} catch (SignatureException ex) {
			resetObjectState();
			throw ex;
		} catch (Exception ex) {
			resetObjectState();
			throw new SignatureException(ex);
		}
	}

	@Override
	protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
		if (opMode != OP_VERIFY) {
			resetObjectState();
			throw new SignatureException("sign verify operation not inited");
		}
		try {
			byte expectedHash[] = md.digest();
			int modLen = ((publicKey.modulus.bitLength() + 7) / 8);
			boolean verifyOp;
			
			// A signature whose length differs from the modulus byte length yields false rather
			// than an exception.
			if (sigBytes.length != modLen) {
				md.reset();
				verifyOp = false;
			} else {
				BigInteger s = os2ip(sigBytes);
				BigInteger m = rsaVP1(s);
				byte[] em = i2osp(m, modLen);
				// The recovered block is accepted if it matches either encoding of the digest
				// AlgorithmIdentifier, without or with explicit NULL parameters.
				verifyOp = MessageDigest.isEqual(em, emsaEncode(expectedHash, modLen, false))
						|| MessageDigest.isEqual(em, emsaEncode(expectedHash, modLen, true));
			}
			return verifyOp;
		} catch (SignatureException ex) {
			resetObjectState();
			throw ex;
		} catch (Exception ex) {
			resetObjectState();
			throw new SignatureException(ex);
		}
	}

	@Override
	protected void engineSetParameter(String param, Object value) throws InvalidParameterException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	protected Object engineGetParameter(String param) throws InvalidParameterException {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	/** integer to octet string primitive */
	private static byte[] i2osp(BigInteger x, int xLen) throws SignatureException {
		// toByteArray gives two's complement, which adds a leading zero byte when the top bit is
		// set. For example, a 256-byte value starting 0x80 comes out as 257 bytes, and that zero
		// is stripped. The result is then left-padded with zeros to xLen, so 0x01 with xLen 4
		// becomes 00 00 00 01.
		byte t[] = x.toByteArray();
		
		if ((t.length > xLen) && (t[0] == 0)) {
			byte tt[] = new byte[xLen];
			System.arraycopy(t, 1, tt, 0, tt.length);
			t = tt;
		}
		
		if (t.length > xLen)
			throw new SignatureException("integer too large");
		
		byte r[] = new byte[xLen];
		System.arraycopy(t, 0, r, xLen - t.length, t.length);
		return r;
	}

	/** octet string to integer primitive */
	private static BigInteger os2ip(byte[] x) {
		// Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading 0xFF byte
		// does not make the value negative.
		return new BigInteger(1, x);
	}

	/**
	 * The representative must lie in [0, n). With a CRT key it computes s = mQ + q·((mP − mQ)·qInv
	 * mod p). For example, p=5, q=3, dP=3, dQ=1, qInv=2 and m=7 give mP=3, mQ=1, h=2 and
	 * s=1+3·4=13, matching 7^3 mod 15. Otherwise s is m^d mod n.
	 */
	private BigInteger rsaSP1(BigInteger m) throws SignatureException {
		BigInteger s;
		
		if ((m.compareTo(BigInteger.ZERO) < 0) ||
			(m.compareTo(privateKey.modulus) >= 0))
			throw new SignatureException("message representative out of range");
		
		
		if (privateKey instanceof RsaCrtPrivateKey) {
			RsaCrtPrivateKey cpk = (RsaCrtPrivateKey) privateKey;
			BigInteger	p = cpk.primeP,
				q = cpk.primeQ,
				dP = cpk.primeExponentP,
				dQ = cpk.primeExponentQ,
				qInv = cpk.crtCoefficient,
				mP,
				mQ,
				h;
		
			mP = m.remainder(p).modPow(dP, p);
			mQ = m.remainder(q).modPow(dQ, q);
			h = mP.subtract(mQ);
			// mod, unlike remainder, returns a value in [0, p) even when mP is below mQ and h is
			// negative.
			s = h.multiply(qInv).mod(p).multiply(q);
			s = s.add(mQ);
		} else {
			s = m.modPow(privateKey.privateExponent, privateKey.modulus);
                    }
		
		
		return s;
	}

	/**
	 * s must lie in [0, n) before s^e mod n is taken. An out-of-range value throws, so
	 * engineVerify resets and rethrows instead of returning false.
	 */
	private BigInteger rsaVP1(BigInteger s) throws SignatureException {
		if ((s.compareTo(BigInteger.ZERO) < 0))
			throw new SignatureException("signature representative out of range");
		if ((s.compareTo(publicKey.modulus) >= 0)) 		
			throw new SignatureException("signature representative out of range");
		
		return s.modPow(publicKey.publicExponent, publicKey.modulus);
	}
	
	private byte[] emsaEncode(byte[] hData, int emLen) throws SignatureException {
		return emsaEncode(hData, emLen, false);
	}
	
	/**
	 * Builds EM = 00 01 FF…FF 00 T, where T is the DER DigestInfo naming the OID that AkSigProv
	 * maps from the digest's algorithm name. The length check guarantees at least eight FF bytes.
	 * For a 256-byte modulus and a 49-byte T, FF fills indices 2 to 205, 00 sits at 206 and T
	 * takes 207 to 255.
	 */
	private byte[] emsaEncode(byte[] hData, int emLen, boolean nullParams) throws SignatureException {
		AlgorithmIdentifier algId = nullParams
				? new AlgorithmIdentifier(new DERObjectIdentifier(AkSigProv.getDigestOid(md.getAlgorithm())), new DERNull())
				: new AlgorithmIdentifier(AkSigProv.getDigestOid(md.getAlgorithm()));
		DigestInfo info = new DigestInfo(algId, hData);
		byte t[];
		
		try {
			t = info.getEncoded("DER");
		} catch (IOException ex) {
			throw new SignatureException(ex);
		}
		
		if (emLen < (t.length +11))
			throw new SignatureException("intended encoded message length too short”");
		
		byte[] em = new byte[emLen];
		em[0] = 0;
		em[1] = 1;
		
		int i = 2;
		// Stops when exactly one byte remains before T; that byte receives the 00 separator.
		while (i != em.length - t.length - 1)
			em[i++] = (byte) 0xff;
		
		em[i++] = 0;
		System.arraycopy(t, 0, em, i, t.length);
		return em;
	}
	
	private byte[] emsaDecode(byte em[]) throws SignatureException {
		if (((em[0] != 0)) |
			((em[1] != 1))) {
			throw new SignatureException("Bad signature: bad emsa encoding");
		}
		
		int i = 1;
		while (++i < em.length) {
			if (em[i] == (byte) 0xff) {
				continue;
					}
			if (em[i] != 0)
				throw new SignatureException("Bad signature: bad emsa encoding");
			break;
		}
		
		if (i == em.length)
			throw new SignatureException("Bad signature: bad emsa encoding");
				
		i++;
		
		byte t[] = new byte[em.length - i];
		System.arraycopy(em, i, t, 0, t.length);
		
		DigestInfo dInfo;
		
		try {
			dInfo = new DigestInfo((ASN1Sequence) ASN1Object.fromByteArray(t));
		} catch (IOException ex) {
			throw new SignatureException(ex);
		}
		if (!dInfo.getAlgorithmId().getObjectId().getId().equals(AkSigProv.getDigestOid(md.getAlgorithm()))) {
			throw new SignatureException("Digest algs are different: " + md.getAlgorithm() + "-" + dInfo.getAlgorithmId().getObjectId().getId());
		}
		return dInfo.getDigest();
	}
	
	
	/**
	 * rsa with sha1 fabrique
	 */
	public static class SHA1WithRSA extends RsaSigner {
		/**
		 * Each subclass fixes one digest through a public no-argument constructor.
		 */
		public SHA1WithRSA() {
			super(DIG_SHA1);
		}
	}
	/**
	 * rsa with sha256 fabrique
	 */
	public static class SHA256WithRSA extends RsaSigner {
		public SHA256WithRSA() {
			super(DIG_SHA256);
		}
	}
	/**
	 * rsa with sha384 fabrique
	 */
	public static class SHA384WithRSA extends RsaSigner {
		public SHA384WithRSA() {
			super(DIG_SHA384);
		}
	}
	/**
	 * rsa with sha512 fabrique
	 */
	public static class SHA512WithRSA extends RsaSigner {
		public SHA512WithRSA() {
			super(DIG_SHA512);
		}
	}
}
