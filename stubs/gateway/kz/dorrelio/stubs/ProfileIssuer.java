/*
 * Stand-in for the registration that issues profiles, which can't be had here: for a user name and
 * a password it makes RSA and GOST key pairs with the app's key stores (the self-signed certificate
 * they start with is replaced by the stand-in CA's) and saves the .profile as the app reads it.
 */
package kz.dorrelio.stubs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import kz.dorrelio.akcrypto.jce.DorreLioCryptoEngine;
import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.essclia.aktest.profile.AkProfile;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreNG;

public class ProfileIssuer {
    private final StandInCa ca;

    public ProfileIssuer(StandInCa ca) {
        this.ca = ca;
    }

    /**
     * Saves dir/&lt;user&gt;.profile under password and returns its file.
     */
    public File issue(String user, char[] password, File dir) throws Exception {
        File file = new File(dir, user + ".profile");
        ProfileNG profile = new AkProfile(file.getPath());
        profile.setUserName(user);
        String dn = "CN=" + user + ", O=ESS stand-in";
        KeyStoreNG rsa = profile.getRsaKS();
        rsa.generate(password);
        rsa.setCertificate(read(ca.issueRsa(StandInCa.publicKeyInfo(rsa.getCertificate()), dn),
                DorreLioCryptoEngine.PROVIDER_NAME), password);
        KeyStoreNG gost = profile.getGostKS();
        gost.generate(password);
        gost.setCertificate(read(ca.issueGost(StandInCa.publicKeyInfo(gost.getCertificate()), dn),
                AkSigProv.PROV_NAME), password);
        profile.save(password);
        return file;
    }

    private static X509Certificate read(byte[] der, String provider) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509", provider)
                .generateCertificate(new ByteArrayInputStream(der));
    }
}
