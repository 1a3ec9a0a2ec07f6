/*
 * Key parameters paired with an IV, typed as this package's CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto;

public class ParametersWithIV extends kz.dorrelio.org.bouncycastle.crypto.params.ParametersWithIV implements CipherParameters {

    public ParametersWithIV(CipherParameters parameters, byte[] iv) {
        super(parameters, iv);
    }

    @Override
    public CipherParameters getParameters() {
        // The cast holds because the only constructor accepts this package's CipherParameters.
        return (CipherParameters) super.getParameters();
    }
}
