/*
 * Recognises the AkSig PKCS12 store by parsing the bytes as a PFX and checking the algorithm OID
 * of its MAC.
 */
package kz.dorrelio.aksig;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.dorrelio.DorreLioObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.MacData;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.Pfx;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.DigestInfo;

/**
 * Class for determining that given key storage is AkSig PKCS12.
 */
public class KeyStoreUtil {

    /**
     * Returns true only when the data starts with a SEQUENCE tag (0x30), parses as a Pfx, has
     * MacData, and uses gost28147_mac_pbe as its MAC algorithm. Every exception, including the
     * IOException raised for missing MacData and any cast failure, is caught and yields false.
     */
    public static boolean isAks(byte[] bytes) throws Exception {
        boolean result = false;
        try {
            BufferedInputStream bufIn = new BufferedInputStream(new ByteArrayInputStream(bytes));
            // mark and reset let the tag byte be peeked and then re-read by ASN1InputStream from
            // the start.
            bufIn.mark(10);
            if (bufIn.read() == 0x30) {
                bufIn.reset();
                ASN1InputStream bIn = new ASN1InputStream(bufIn);
                ASN1Sequence obj = (ASN1Sequence) bIn.readObject();
                Pfx bag = new Pfx(obj);
                if (bag.getMacData() == null) {
                    throw new IOException("No macData in keystore");
                }
                MacData mData = bag.getMacData();
                DigestInfo dInfo = mData.getMac();
                AlgorithmIdentifier algId = dInfo.getAlgorithmId();
                if (algId.getObjectId().equals(DorreLioObjectIdentifiers.gost28147_mac_pbe)) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        }
        return result;
    }
}
