/*
 * Converts between SecretKeySpec and AKCSecretKey for one named algorithm. In both directions, the
 * checksummed encoding of AKCSecretKey serves as the key material, so a spec from engineGetKeySpec
 * can be fed straight back into engineGenerateSecret.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

public class AKCSecretKeyFactory extends SecretKeyFactorySpi {

   protected String algName;
   protected DERObjectIdentifier algOid;

   protected AKCSecretKeyFactory(String algName, DERObjectIdentifier algOid) {
      this.algName = algName;
      this.algOid = algOid;
   }

   /**
    * The spec's bytes must be a full AKC-SECRET encoding, not a raw key. Any parse or checksum
    * failure comes back as InvalidKeySpecException.
    */
   protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
      if (keySpec == null) {
         throw new InvalidKeySpecException("keySpec must be not null");
      } else if (!(keySpec instanceof SecretKeySpec)) {
         throw new InvalidKeySpecException("Unsupported KeySpec");
      }
      byte[] encoded = ((SecretKeySpec) keySpec).getEncoded();
      try {
         return new AKCSecretKey(algName, encoded, true);
      } catch (Exception ex) {
         throw new InvalidKeySpecException(ex);
      }
   }

   /**
    * Accepts SecretKeySpec or any of its supertypes as the requested class. The returned spec
    * holds key.getEncoded() under this factory's algorithm name.
    */
   protected KeySpec engineGetKeySpec(SecretKey key, Class keySpec) throws InvalidKeySpecException {
      if (keySpec == null) {
         throw new InvalidKeySpecException("keySpec must be not null");
      } else if (!SecretKeySpec.class.isAssignableFrom(keySpec)) {
         throw new InvalidKeySpecException();
      } 
      if (key == null) {
         throw new InvalidKeySpecException("key must be not null");
      } else {
         return new SecretKeySpec(key.getEncoded(), algName);
      }
   }

   protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
      throw new UnsupportedOperationException("Not supported yet.");
   }
}
