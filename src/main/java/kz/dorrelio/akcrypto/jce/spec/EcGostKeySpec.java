/*
 * Base key spec holding the EC GOST domain parameters shared by its private and public subclasses.
 */
package kz.dorrelio.akcrypto.jce.spec;

import java.security.spec.KeySpec;

public class EcGostKeySpec implements KeySpec {
    private EcGostParameterSpec spec;

    protected EcGostKeySpec(EcGostParameterSpec spec) {
        this.spec = spec;
    }

    public EcGostParameterSpec getParams() {
        return spec;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EcGostKeySpec)) {
            return false;
        }

        EcGostKeySpec dhs = (EcGostKeySpec)obj;

        return dhs.getParams().equals(this.getParams());
    }

    /**
     * Equality and hash use only the parameter spec, not subclass key values; a null spec hashes
     * to 0 + 469 = 469.
     */
    public int hashCode() {
        return (spec != null
                ? spec.hashCode()
                : 0) + 469;
    }
}
