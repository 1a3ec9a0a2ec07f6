package kz.dorrelio.aksig;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Specification of parameters for Gost 28147-89 encryption algorithm.
 */
public class Gost28147AlgorithmParameterSpec implements AlgorithmParameterSpec {

    private byte[] iv;
    private String sBoxName;

    /**
     *
     * @param iv    Initialization vector.
     * @param sBoxName      Name of the S-box set.
     */
    public Gost28147AlgorithmParameterSpec(byte[] iv, String sBoxName) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // getIv.
        this.iv = iv;
        // The name is kept as a plain string and is not checked against any known S-box set here.
        this.sBoxName = sBoxName;
    }

    public byte[] getIv() {
        return iv;
    }

    public String getsBoxName() {
        return sBoxName;
    }

}
