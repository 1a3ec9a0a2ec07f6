/*
 * Holds process-wide settings: two SecureRandom instances from the AkSig provider, created on
 * first request and cached per type, fixed minimum lengths, and a read limit that depends on the
 * stream type.
 */
package kz.dorrelio.aksig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public class AkSigProvConf {

    public static final int RNG_DEFAULT = 0;
    public static final int RNG_KEYGEN = 1;
    /**
     * 20 MiB, i.e. 20 * 1,048,576 = 20,971,520 bytes.
     */
    private static int MAX_MEMORY = 20 * (1 << 20);
    /**
     * Indexed by RNG_DEFAULT or RNG_KEYGEN; any other type throws ArrayIndexOutOfBoundsException
     * at the first line of getSecureRandom.
     */
    static SecureRandom[] rngs = new SecureRandom[2];
    
    public synchronized static SecureRandom getSecureRandom(int type) {
        SecureRandom rng = rngs[type];
        
        if (rng == null) {
            if (type == RNG_DEFAULT) {
                try {
                    // Needs the AkSig provider to be installed; otherwise the lookup failure is
                    // wrapped in a RuntimeException.
                    rng = SecureRandom.getInstance("X917", AkSigProv.PROV_NAME);
                } 
                catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            else if (type == RNG_KEYGEN) {
                try {
                    rng = SecureRandom.getInstance("X917WithBio", AkSigProv.PROV_NAME);
                } 
                catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            if (rng == null) { 
                throw new RuntimeException("Can't get rng");
            }
            
            rngs[type] = rng;
        }
        
        return rng;
    }
    
    public static int getSymmetricKeyMinLen() {
        return 100;
    }

    public static int getMacKeyMinLen() {
        return 100;
    }
    
    public static int getDigestMinimalLen() {
        return 160;
    }
    
    public static int getRsaKeyMinimalLen() {
        return 1536;
    }

    public static int getEcMinimalLen() {
        return 160;
    }
    
    public static boolean onlySafeExport() {
        return true;
    }
    
    /**
     * A ByteArrayInputStream is limited to its remaining bytes; every other stream gets the
     * MAX_MEMORY cap.
     */
    public static int getReadLimit(InputStream in) throws IOException {
        int i = Integer.MAX_VALUE;
        
        if (in instanceof ByteArrayInputStream) {
            i = in.available();
        }
        else {
            if (MAX_MEMORY <= Integer.MAX_VALUE)
            i = MAX_MEMORY;
        }
        
        return i;
    }
    
}
