/*
 * Switches an EC GOST public key to the ECGOST3410-TUMAR output format; any other algorithm name
 * or key type is left untouched.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.PublicKey;

public class PublicKeyConverter {
    public static void convertKey(PublicKey pk, String algorithm) {
        if (algorithm.equals("ECGOST3410-TUMAR")) {
            if (pk instanceof JceEcGostPublicKey) {
                ((JceEcGostPublicKey) pk).setOutputFormat(algorithm);
            }
        }
    }

}
