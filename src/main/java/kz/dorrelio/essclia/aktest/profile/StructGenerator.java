/*
 * Builds DER structures for certificate requests with the bundled ASN.1 classes. One method wraps
 * a template name as a BMPString inside nested OID-tagged sequences and sets. The other encodes a
 * request that names a certificate by issuer and serial, together with a revocation reason, the
 * current time and a rewritten subject string. Both methods are static and keep no state.
 */
package kz.dorrelio.essclia.aktest.profile;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Date;

import kz.dorrelio.org.bouncycastle.asn1.ASN1EncodableVector;
import kz.dorrelio.org.bouncycastle.asn1.ASN1OctetString;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.BERConstructedOctetString;
import kz.dorrelio.org.bouncycastle.asn1.DERBMPString;
import kz.dorrelio.org.bouncycastle.asn1.DERBoolean;
import kz.dorrelio.org.bouncycastle.asn1.DEREnumerated;
import kz.dorrelio.org.bouncycastle.asn1.DERGeneralizedTime;
import kz.dorrelio.org.bouncycastle.asn1.DERInteger;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.DEROctetString;
import kz.dorrelio.org.bouncycastle.asn1.DERSequence;
import kz.dorrelio.org.bouncycastle.asn1.DERSet;
import kz.dorrelio.org.bouncycastle.asn1.DERUTF8String;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Name;

public class StructGenerator {
	
	public static ASN1Set getASN1Template(String name) throws IOException {
		// The name's bytes in the platform default charset are reread as windows-1251 before the
		// UTF-16 conversion, so the result depends on that default charset.
		String templ = new String(name.getBytes(), "Cp1251"); 
		byte[] tmp = templ.getBytes("Unicode"); 
		byte[] pureUn; 
		// Java's "Unicode" charset writes a two-byte byte-order mark first; the mark is stripped
		// in either byte order.
		if((tmp[0]==(byte)-2)&&(tmp[1]==(byte)-1)){ 
			pureUn = new byte[tmp.length-2]; 
			System.arraycopy(tmp, 2, pureUn, 0, tmp.length-2);
		}else if((tmp[1]==(byte)-2)&&(tmp[0]==(byte)-1)){ 
			pureUn = new byte[tmp.length-2]; 
			System.arraycopy(tmp, 2, pureUn, 0, tmp.length-2); 
		}else{ 
			pureUn = tmp; 
		} 
		byte[] tmp1; 
		// If the first byte is non-zero, every byte pair is swapped; e.g. 0x00 0x41 is copied
		// unchanged, while 0x04 0x10 becomes 0x10 0x04.
		if(pureUn[0]!=(byte)0){ 
			tmp1 = new byte[pureUn.length]; 
			for(int i=0 ;i<pureUn.length ; i=i+2){ 
				tmp1[i+1] = pureUn[i];
				tmp1[i] = pureUn[i+1];
			}
		}else{ 
			tmp1 = new byte[pureUn.length]; 
			System.arraycopy(pureUn, 0, tmp1, 0, pureUn.length);
		} 
		DERBMPString bmpStr = new DERBMPString(tmp1); 
		ASN1OctetString ASNocts = new BERConstructedOctetString(bmpStr.getEncoded());
		DERBoolean ASNtrue = new DERBoolean(true); 
		// The entry is laid out as OID, TRUE, then an octet string that holds the encoded
		// BMPString. It is wrapped in a sequence and then a set, paired with the outer OID, and
		// returned inside a set.
		ASN1EncodableVector vectTemp = new ASN1EncodableVector(); 
		vectTemp.add(new DERObjectIdentifier("1.3.6.1.4.1.311.20.2")); 
		vectTemp.add(ASNtrue); 
		vectTemp.add(ASNocts); 
		DERSequence seqTemplate = new DERSequence(vectTemp); 
		ASN1EncodableVector vecSeqTemplate = new ASN1EncodableVector(); 
		vecSeqTemplate.add(seqTemplate); 
		DERSequence seqvecSeqTemplate = new DERSequence(vecSeqTemplate);
		DERSet setSeqTemplate = new DERSet(seqvecSeqTemplate);
		ASN1EncodableVector vect1 = new ASN1EncodableVector(); 
		vect1.add(new DERObjectIdentifier("1.3.6.1.4.1.311.2.1.14")); 
		vect1.add(setSeqTemplate); 
		DERSequence outer = new DERSequence(vect1); 
		return new DERSet(outer); 
	}
	
	public static byte[] getTBSRequest(X509Certificate revCert, int revReason) throws Exception {
		ASN1EncodableVector seq1 = new ASN1EncodableVector(); 
		ASN1EncodableVector seq2 = new ASN1EncodableVector();
		ASN1EncodableVector seq5 = new ASN1EncodableVector(); 
		seq5.add(new  X509Name(revCert.getIssuerDN().getName())); 
		// The serial's toByteArray form keeps its two's-complement sign byte, so the DER integer
		// has the same value.
		seq5.add(new  DERInteger(revCert.getSerialNumber().toByteArray())); 
		seq5.add(new DEREnumerated(revReason)); 
		seq5.add(new DERGeneralizedTime(new Date())); 
		// Example: subject "CN=Test,SERIALNUMBER=123" becomes "CN=Test;SN=123;" and is then
		// encoded in windows-1251.
		String subject = revCert.getSubjectDN().toString().replaceAll(",", ";");
		subject = subject.replaceAll("GIVENNAME", "G");
		subject = subject.replaceAll("SERIALNUMBER", "SN")+";";
		DEROctetString oct = new BERConstructedOctetString(subject.getBytes("windows-1251")); 
		seq5.add(oct); 
		seq5.add(new DERUTF8String(" ")); 
		ASN1EncodableVector seq3 = new ASN1EncodableVector(); 
		seq3.add(new DERInteger(1)); 
		seq3.add(new DERObjectIdentifier("1.3.6.1.5.5.7.7.5")); 
		// This control's single value is an INTEGER whose content bytes are the DER encoding of
		// the current time, not a count; each new Date() here reads the clock separately.
		seq3.add(new  DERSet(new DERInteger(new DERGeneralizedTime(new Date()).getDEREncoded()))); 
		ASN1EncodableVector seq4 = new ASN1EncodableVector(); 
		seq4.add(new DERInteger(2)); 
		seq4.add(new DERObjectIdentifier("1.3.6.1.5.5.7.7.17")); 
		ASN1EncodableVector seq6 = new  ASN1EncodableVector(); 
		seq6.add(new DERSequence(seq5)); 
		seq4.add(new DERSet(seq6)); 
		seq2.add(new DERSequence(seq3)); 
		seq2.add(new DERSequence(seq4)); 
		// The outer sequence has four members: the sequence of the two numbered controls, then
		// three empty sequences.
		seq1.add(new DERSequence(seq2)); 
		seq1.add(new DERSequence()); 
		seq1.add(new DERSequence()); 
		seq1.add(new DERSequence()); 

		return new DERSequence(seq1).getDEREncoded(); 
	}
}
