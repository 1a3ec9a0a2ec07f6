/*
 * Adapts the library's Digest interface to the JCA MessageDigest API: each engine call is
 * forwarded to the wrapped Digest, and the nested classes bind two GOST 34.11 digests, SHA-256 and
 * SHA-1. Construction enforces a provider-wide minimum digest length in bits.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.MessageDigest;

import kz.dorrelio.akcrypto.crypto.Digest;
import kz.dorrelio.akcrypto.crypto.gost3411.GOST3411Digest;
import kz.dorrelio.akcrypto.crypto.sha.SHA1Digest;
import kz.dorrelio.akcrypto.crypto.sha.SHA256Digest;

/**
 * Digester wrapper
 */
public class JceMessageDigest extends MessageDigest {
  Digest digest;

  protected JceMessageDigest(Digest digest) {
    super(digest.getAlgorithmName());

    // Digest size is given in bytes, so it is multiplied by 8 to compare with the minimum in bits.
    // For example, SHA-1 gives 20*8 = 160 and is rejected with RuntimePolicyException whenever the
    // configured minimum exceeds 160.
    if(digest.getDigestSize()*8 < AKCProvConf.getDigestMinimalLen())
        throw new RuntimePolicyException("This digest mech not supported.");

    this.digest = digest;
  }

  public void engineReset(){
    this.digest.reset();
  }

  public void engineUpdate(byte input) {
    this.digest.update(input);
  }

  public void engineUpdate(byte[] input, int offset, int len) {
    this.digest.update(input, offset, len);
  }

  public byte[] engineDigest() {
    // Allocates a new array of exactly the digest size on each call, and doFinal fills it from
    // offset 0.
    byte[] digestBytes = new byte[this.digest.getDigestSize()];
    this.digest.doFinal(digestBytes, 0);
    return digestBytes;
  }

  public static class GOST3411Tumar  extends JceMessageDigest implements Cloneable {
      public GOST3411Tumar () {
          super(new GOST3411Digest("D-TEST"));
      }
       /**
        * Clones the wrapped digest object
        */
       public Object clone() throws CloneNotSupportedException {
           // MessageDigest.clone succeeds only because this subclass implements Cloneable, and it
           // copies just the field reference. Replacing digest with a copy-constructed instance
           // gives the clone its own running state, so updating one does not affect the other.
           GOST3411Tumar d = (GOST3411Tumar)super.clone();
           d.digest = new GOST3411Digest((GOST3411Digest)digest);
           return d;
       }

  }

  public static class GOST3411 extends JceMessageDigest implements Cloneable {
        public GOST3411() {
            super(new GOST3411Digest());
        }
       /**
        * Clones the wrapped digest object
        */
       public Object clone() throws CloneNotSupportedException {
           // Uses the same independent-copy step as GOST3411Tumar.clone, for the digest made with
           // the no-argument constructor.
           GOST3411 d = (GOST3411)super.clone();
           d.digest = new GOST3411Digest((GOST3411Digest)digest);
           return d;
       }

  }

    public static class SHA256 extends JceMessageDigest implements Cloneable {
        public SHA256() {
            super(new SHA256Digest());
        }

       /**
        * Clones the wrapped digest object
        */
       public Object clone() throws CloneNotSupportedException {
           SHA256 d = (SHA256)super.clone();
           d.digest = new SHA256Digest((SHA256Digest)digest);
           return d;
       }

    }

    public static class SHA1 extends JceMessageDigest implements Cloneable {
        public SHA1() {
            super(new SHA1Digest());
        }

       /**
        * Clones the wrapped digest object
        */
       public Object clone() throws CloneNotSupportedException {
           SHA1 d = (SHA1)super.clone();
           d.digest = new SHA1Digest((SHA1Digest)digest);
           return d;
       }

    }

}
