package kz.dorrelio.akcrypto.jce;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.PBEParameterSpec;

import kz.dorrelio.akcrypto.crypto.CipherParameters;
import kz.dorrelio.akcrypto.crypto.KeyParameter;
import kz.dorrelio.akcrypto.crypto.sha.SHA1Digest;
import kz.dorrelio.org.bouncycastle.crypto.PBEParametersGenerator;
import kz.dorrelio.org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;

class PbeUtil {

    /**
     * Derives a 160-bit HMAC-SHA1 key from the key's password and the salt and iteration count of
     * spec (PKCS#12 key derivation over SHA-1).
     */
    static CipherParameters makePBEMacParameters(AkcPbeKey key, AlgorithmParameterSpec spec) {
        // spec must be a PBEParameterSpec; any other spec throws ClassCastException.
        PBEParameterSpec pbeSpec = (PBEParameterSpec) spec;
        PBEParametersGenerator generator = new PKCS12ParametersGenerator(new SHA1Digest());
        generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(key.getPassword()), pbeSpec.getSalt(),
                pbeSpec.getIterationCount());
        // 160 bits gives a 20-byte key, the size of a SHA-1 output. The Bouncy Castle key is
        // rewrapped in this package's KeyParameter.
        return new KeyParameter(((kz.dorrelio.org.bouncycastle.crypto.params.KeyParameter)
                generator.generateDerivedMacParameters(160)).getKey());
    }
}
