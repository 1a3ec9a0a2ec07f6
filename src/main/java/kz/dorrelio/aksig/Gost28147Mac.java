/*
 * Exposes Bouncy Castle's GOST 28147-89 MAC through the JCA MacSpi. engineInit keys it from a
 * Gost28147Key's raw bytes, the updates feed data in, and engineDoFinal returns a buffer sized by
 * getMacSize.
 */
package kz.dorrelio.aksig;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;

import kz.dorrelio.org.bouncycastle.crypto.macs.GOST28147Mac;
import kz.dorrelio.org.bouncycastle.crypto.params.KeyParameter;

/**
 * GOST 28147-89 MAC (4 bytes) under a Gost28147Key.
 */
public class Gost28147Mac extends MacSpi {
    private final GOST28147Mac mac = new GOST28147Mac();

    @Override
    protected int engineGetMacLength() {
        return mac.getMacSize();
    }

    @Override
    protected void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException {
        // Any other key type is refused. params is never read, so the MAC runs with its default
        // settings.
        if (!(key instanceof Gost28147Key)) {
            throw new InvalidKeyException("Bad key object");
        }
        mac.init(new KeyParameter(((Gost28147Key) key).getKey()));
    }

    @Override
    protected void engineUpdate(byte input) {
        mac.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        mac.update(input, offset, len);
    }

    @Override
    protected byte[] engineDoFinal() {
        // Sized from getMacSize, so the output length matches engineGetMacLength.
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }

    @Override
    protected void engineReset() {
        mac.reset();
    }
}
