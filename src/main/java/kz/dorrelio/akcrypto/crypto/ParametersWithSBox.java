/*
 * Key parameters paired with a GOST 28147 S-box, typed as this package's CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto;

public class ParametersWithSBox extends kz.dorrelio.org.bouncycastle.crypto.params.ParametersWithSBox implements CipherParameters {

    public ParametersWithSBox(CipherParameters parameters, byte[] sBox) {
        super(parameters, sBox);
    }
}
