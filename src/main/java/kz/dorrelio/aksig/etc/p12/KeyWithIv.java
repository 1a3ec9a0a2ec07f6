package kz.dorrelio.aksig.etc.p12;

/**
 * A derived key with the IV derived beside it.
 */
public class KeyWithIv {
    private final byte[] key;
    private final byte[] iv;

    /**
     * Both arrays are stored by reference, and the getters return those same arrays.
     */
    public KeyWithIv(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }
}
