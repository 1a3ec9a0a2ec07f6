/*
 * Generates GOST R 34.10-2001 elliptic-curve key pairs over a curve set by a
 * Gost3410KeyGenParameterSpec, or over the CryptoPro-A set when none was given. The private scalar
 * is drawn from the provider's key-generation random source. The public point is the curve's base
 * point multiplied by that scalar. Both keys carry the curve name so they can be encoded later.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import kz.dorrelio.org.bouncycastle.math.ec.ECConstants;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class Gost3410KeyPairGenerator extends KeyPairGeneratorSpi {
	private EcDomainParameters ecParams;
	private String ecParamsName;
	
	public Gost3410KeyPairGenerator() {
		super();
	}

	@Override
	public void initialize(int keysize, SecureRandom random) {
		throw new UnsupportedOperationException("Not supported yet.");	
	}


	@Override
	public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
		if(!(params instanceof Gost3410KeyGenParameterSpec))
			throw new InvalidAlgorithmParameterException("Unsupported alg parameter");
		
		final Gost3410KeyGenParameterSpec spec = (Gost3410KeyGenParameterSpec)params;
		
		this.ecParamsName = spec.getName();
		// The random source passed here is not stored; generateKeyPair takes its own from the
		// provider configuration.
		this.ecParams = spec.getDomainParameters();
		
	}
	
	private void initWithDefault() {
		this.ecParamsName = Gost3410KeyGenParameterSpec.cryptoProA;
		this.ecParams = ECGOST3410NamedCurves.getByName(ecParamsName);			
	}

	@Override
	public KeyPair generateKeyPair() {
		// Without a prior initialize call, the CryptoPro-A curve is used.
		if(this.ecParams == null)
			initWithDefault();
		
		final SecureRandom random = AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_KEYGEN);
		
		final BigInteger q = ecParams.getQ();
		int qBitLength = q.bitLength();
        BigInteger d;
        // Rejection sampling: random numbers of q's bit length are drawn until one lies in 1 to
        // q-1, so d is never zero and never reaches the group order.
        do {
        	d = new BigInteger(qBitLength, random);
        } while (d.equals(ECConstants.ZERO) || (d.compareTo(q) >= 0));
		
        // Public point Q = d·P, with P the base point from the domain parameters.
        final ECPoint Q = ecParams.getP().multiply(d);

        return new KeyPair(new Gost3410PublicKey(Q, this.ecParamsName), new Gost3410PrivateKey(d, this.ecParamsName));
	}
}
