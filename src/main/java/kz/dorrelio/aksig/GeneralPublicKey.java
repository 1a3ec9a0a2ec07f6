/*
 * Abstract PublicKey base whose no-argument getEncoded returns null, leaving encoding to
 * getEncoded(String).
 */
package kz.dorrelio.aksig;

import java.security.PublicKey;

public abstract class GeneralPublicKey implements PublicKey {

    public byte[] getEncoded() {
        
        return null;
    }

    protected abstract byte[] getEncoded(String format);
    
}
