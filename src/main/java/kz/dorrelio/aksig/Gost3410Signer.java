/*
 * Implements GOST R 34.10 elliptic-curve signing and verification as a JCA SignatureSpi over a
 * GOST R 34.11 digest. An init method stores one key, clears the other and resets the digest;
 * updates feed the digest. engineSign and engineVerify finish the digest, read the byte-reversed
 * hash as the integer e, and work with the key's domain parameters. A signature is 64 bytes: s in
 * the first 32 bytes and r in the last 32, each big-endian. Tumar and Kalkan select the "D-TEST"
 * digest, and Kalkan also passes signature bytes through Arrays.inverse.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.Random;

import kz.dorrelio.aksig.util.Arrays;
import kz.dorrelio.org.bouncycastle.math.ec.ECAlgorithms;
import kz.dorrelio.org.bouncycastle.math.ec.ECConstants;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class Gost3410Signer extends SignatureSpi {

    private Gost3411Digest digest;
    private Gost3410PrivateKey priKey;
    private Gost3410PublicKey pubKey;

    public Gost3410Signer() {
        digest = new Gost3411Digest();
    }

    /**
     * Only "TUMAR" selects the "D-TEST" digest; null or any other name gives the default digest.
     */
    protected Gost3410Signer(String sboxName) {
        if (sboxName == null) {
            digest = new Gost3411Digest();
        } else if (sboxName.equals("TUMAR")) {
            digest = new Gost3411Digest("D-TEST");
        } else {
            digest = new Gost3411Digest();
        }
    }

    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        if (!(publicKey instanceof Gost3410PublicKey)) {
            throw new InvalidKeyException("Bad pub key type");
        }
        pubKey = (Gost3410PublicKey) publicKey;
        // Clearing the private key makes engineSign throw after initVerify; engineInitSign does
        // the reverse for engineVerify.
        priKey = null;
        digest.reset();
    }

    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        if (!(privateKey instanceof Gost3410PrivateKey)) {
            throw new InvalidKeyException("Bad pri key type");
        }
        priKey = (Gost3410PrivateKey) privateKey;
        pubKey = null;
        digest.reset();
    }

    protected void engineUpdate(byte b) throws SignatureException {
        digest.engineUpdate(b);
    }

    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        digest.engineUpdate(b, off, len);
    }

    protected byte[] engineSign() throws SignatureException {
        if (priKey == null) {
            throw new SignatureException("Signature not initialized for sign");
        }
        Random random = AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_DEFAULT);
        byte[] hash = digest.engineDigest();
        // Reversing the hash before reading it big-endian treats the digest bytes as a
        // little-endian integer.
        byte[] mRev = new byte[hash.length];
        for (int i = 0; i != mRev.length; i++) {
            mRev[i] = hash[mRev.length - 1 - i];
        }
        BigInteger q = priKey.getEcParams().getQ();
        BigInteger e = new BigInteger(1, mRev).mod(q);
        // With e = 0, s would equal d·r mod q, which would expose d from r and s; substituting 1
        // keeps k in the equation.
        if (e.equals(BigInteger.ZERO)) {
            e = BigInteger.ONE;
        }
        while (true) {
            // k is a fresh random value of q's bit length, and a zero value is retried.
            BigInteger k = new BigInteger(q.bitLength(), random);
            if (k.equals(ECConstants.ZERO)) {
                continue;
            }
            // r is the x-coordinate of k·P reduced mod q; a zero r or zero s restarts the loop
            // with a new k.
            BigInteger r = priKey.getEcParams().getP().multiply(k).getX().toBigInteger().mod(q);
            if (r.equals(ECConstants.ZERO)) {
                continue;
            }
            BigInteger d = priKey.getD();
            BigInteger s = k.multiply(e).add(d.multiply(r)).mod(q);
            if (s.equals(ECConstants.ZERO)) {
                continue;
            }
            byte[] sigBytes = new byte[64];
            byte[] rb = r.toByteArray();
            byte[] sb = s.toByteArray();
            // toByteArray may prepend a zero sign byte. Dropping it keeps each value within its
            // 32-byte slot, right-aligned. For example, an r with its top bit set is 33 bytes
            // starting 00, and its last 32 bytes fill sigBytes[32..63].
            if (sb[0] != 0) {
                System.arraycopy(sb, 0, sigBytes, 32 - sb.length, sb.length);
            } else {
                System.arraycopy(sb, 1, sigBytes, 32 - (sb.length - 1), sb.length - 1);
            }
            if (rb[0] != 0) {
                System.arraycopy(rb, 0, sigBytes, 64 - rb.length, rb.length);
            } else {
                System.arraycopy(rb, 1, sigBytes, 64 - (rb.length - 1), rb.length - 1);
            }
            return sigBytes;
        }
    }

    /**
     * Computes v = e⁻¹, z1 = s·v and z2 = −r·v mod q, then C = z1·P + z2·Q. The signature is
     * accepted when C.x mod q equals r.
     */
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        if (pubKey == null) {
            throw new SignatureException("Signature not initialized for verify");
        }
        if (sigBytes.length != 64) {
            throw new SignatureException("Bad signature length");
        }
        byte[] rb = new byte[32];
        byte[] sb = new byte[32];
        // Uses the same layout as engineSign: s comes from the first half and r from the second.
        System.arraycopy(sigBytes, 0, sb, 0, 32);
        System.arraycopy(sigBytes, 32, rb, 0, 32);
        BigInteger r = new BigInteger(1, rb);
        BigInteger s = new BigInteger(1, sb);
        BigInteger q = pubKey.getEcParams().getQ();
        // An r or s outside [1, q−1] returns false rather than throwing.
        if (r.compareTo(ECConstants.ONE) < 0 || r.compareTo(q) >= 0) {
            return false;
        }
        if (s.compareTo(ECConstants.ONE) < 0 || s.compareTo(q) >= 0) {
            return false;
        }
        byte[] hash = digest.engineDigest();
        byte[] mRev = new byte[hash.length];
        for (int i = 0; i != mRev.length; i++) {
            mRev[i] = hash[mRev.length - 1 - i];
        }
        BigInteger e = new BigInteger(1, mRev).mod(q);
        if (e.equals(BigInteger.ZERO)) {
            e = BigInteger.ONE;
        }
        BigInteger v = e.modInverse(q);
        BigInteger z1 = s.multiply(v).mod(q);
        // mod returns a non-negative result, so negating r still yields z2 in [0, q).
        BigInteger z2 = (r.negate()).multiply(v).mod(q);
        ECPoint P = pubKey.getEcParams().getP();
        ECPoint Q = pubKey.getQ();
        ECPoint C = ECAlgorithms.sumOfTwoMultiplies(P, z1, Q, z2);
        BigInteger R = C.getX().toBigInteger().mod(q);
        return R.equals(r);
    }

    /**
     * Both parameter calls throw UnsupportedOperationException.
     */
    protected void engineSetParameter(String param, Object value) throws InvalidParameterException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected Object engineGetParameter(String param) throws InvalidParameterException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public static class Tumar extends Gost3410Signer {

        public Tumar() {
            super("TUMAR");
        }
    }

    /**
     * Uses the "D-TEST" digest like Tumar, but passes the signature bytes through Arrays.inverse
     * after signing and before verifying.
     */
    static public class Kalkan extends Gost3410Signer {

        public Kalkan() {
            super("TUMAR");
        }

        protected byte[] engineSign() throws SignatureException {
            return Arrays.inverse(super.engineSign());
        }

        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            return super.engineVerify(Arrays.inverse(sigBytes));
        }
    }
}
