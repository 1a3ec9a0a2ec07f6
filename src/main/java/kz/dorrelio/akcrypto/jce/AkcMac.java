/*
 * Adapts a low-level Mac engine to the JCE MacSpi API. engineInit turns a JCE key and an optional
 * parameter spec into the engine's CipherParameters, enforces the provider's minimum MAC key
 * length and then initialises the engine. After that, update, doFinal and reset pass straight
 * through. Password-based keys arrive as AkcPbeKey, either with parameters already attached or
 * with parameters derived by PbeUtil from a PBEParameterSpec. The nested classes bind HMAC over
 * SHA-1 and the GOST 28147 MAC.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

import kz.dorrelio.akcrypto.crypto.CipherParameters;
import kz.dorrelio.akcrypto.crypto.KeyParameter;
import kz.dorrelio.akcrypto.crypto.Mac;
import kz.dorrelio.akcrypto.crypto.ParametersWithIV;
import kz.dorrelio.akcrypto.crypto.ParametersWithSBox;
import kz.dorrelio.akcrypto.crypto.gost28147.GOST28147Mac;
import kz.dorrelio.akcrypto.crypto.mac.HMac;
import kz.dorrelio.akcrypto.crypto.sha.SHA1Digest;

public class AkcMac extends MacSpi {
	private boolean policyCheckFlag = true;
	private Mac macEngine;

	protected AkcMac(Mac macEngine) {
		this.macEngine = macEngine;
	}

	protected void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException, InvalidAlgorithmParameterException {
		CipherParameters param;

		if (key == null) {
			throw new InvalidKeyException("key is null");
		} else if (key instanceof AKCSecretKey || key instanceof AkcPbeKey) {
			if (key instanceof AkcPbeKey) {
				AkcPbeKey pbeKey = (AkcPbeKey)key;
				// Parameters already carried by the PBE key take precedence; the spec is consulted
				// only when the key has none.
				if (pbeKey.getParam() != null) {
					param = pbeKey.getParam();
				} else if (params instanceof PBEParameterSpec) {
					param = PbeUtil.makePBEMacParameters(pbeKey, params);
				} else {
					throw new InvalidAlgorithmParameterException("PBE requires PBE parameters to be set.");
				}
			} else {
				AKCSecretKey skey = (AKCSecretKey) key;
				// With no spec the raw key bytes become a bare KeyParameter; an IvParameterSpec
				// adds one IV layer around it.
				if (params == null) {
					param = new KeyParameter(skey.getKey());
				} else if (params instanceof IvParameterSpec) {
					IvParameterSpec ivSpec = (IvParameterSpec) params;
					param = new ParametersWithIV(new KeyParameter(skey.getKey()), ivSpec.getIV());
				} else if (params instanceof AKCGost28147.GOST28147ParameterSpec) {
					AKCGost28147.GOST28147ParameterSpec gost28147Param = (AKCGost28147.GOST28147ParameterSpec) params;
					// The S-box wraps the key and an IV, when present, wraps that pair, giving the
					// nesting ParametersWithIV around ParametersWithSBox around KeyParameter.
					param = new ParametersWithSBox(
							new KeyParameter(skey.getKey()), gost28147Param.getSbox());
					if (gost28147Param.getIV() != null)
						param = new ParametersWithIV(param, gost28147Param.getIV());
				} else {
					throw new InvalidAlgorithmParameterException("unknown parameter type.");
				}
			}

			if (policyCheckFlag) {
				// The key is checked under an IV, if any.
				CipherParameters checked = param instanceof ParametersWithIV ? ((ParametersWithIV) param).getParameters() : param;
				// Unwraps at most one S-box layer after the IV layer, matching the nesting built
				// above, to reach the KeyParameter.
				if (checked instanceof ParametersWithSBox) {
					KeyParameter kp = (KeyParameter) ((ParametersWithSBox)checked).getParameters();
					// Length is bytes times 8: a 32-byte key counts as 256 bits and is rejected
					// only if the configured minimum exceeds 256.
					if (kp.getKey().length * 8 < AKCProvConf.getMacKeyMinLen())
						throw new RuntimePolicyException("Unsupported MAC key size");
				} else {
					KeyParameter kp = (KeyParameter) checked;
					if (kp.getKey().length * 8 < AKCProvConf.getMacKeyMinLen())
						throw new RuntimePolicyException("Unsupported MAC key size");
				}
			}

			// The engine is initialised only after the policy check passes, so a rejected key
			// leaves the engine as it was.
			macEngine.init(param);
		} else {
			throw new InvalidKeyException("Unsupported key type.");
		}
	}

	protected int engineGetMacLength() {
		return macEngine.getMacSize();
	}

	protected void engineReset() {
		macEngine.reset();
	}

	protected void engineUpdate(byte input) {
		macEngine.update(input);
	}

	protected void engineUpdate(byte[] input, int offset, int len)	{
		macEngine.update(input, offset, len);
	}

	protected byte[] engineDoFinal() {
		// The buffer is sized from the engine's MAC length, for example 20 bytes for HMAC over
		// SHA-1, and filled from offset 0.
		byte[] out = new byte[engineGetMacLength()];
		macEngine.doFinal(out, 0);
		return out;
	}

	/**
	 * AkcMac이 기본 정책을 무시하도록 설정한다.
	 */
	protected void setPolicyCheck(boolean policyCheck) { policyCheckFlag = policyCheck; }

	/**
	 * AkcMac의 현재 기본 발생 정책 상태를 조회한다.
	 *
	 * @return boolean
	 */
	protected boolean isPolicyCheckEnabled() { return policyCheckFlag; }

	public static class PBEWithSHA extends AkcMac {
		public PBEWithSHA() { super(new HMac(new SHA1Digest())); }
	}

	public static class GOST28147 extends AkcMac {
		public GOST28147() { super(new GOST28147Mac()); }
	}
}
