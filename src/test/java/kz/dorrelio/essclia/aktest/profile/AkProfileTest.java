/*
 * Each test starts from a profile of user "user", saved by AppFixture.profile under one password
 * in a fresh temporary folder. Tests reopen it from the file through ProfileManager. They check
 * the keys it holds, a save made without the GOST key store, and that a wrong password is refused.
 */
package kz.dorrelio.essclia.aktest.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.security.Signature;
import java.security.cert.X509Certificate;

import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.essclia.aktest.AppFixture;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AkProfileTest {
    private static final char[] PASS = "secret1".toCharArray();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String path;

    @Before
    public void makeProfile() throws Exception {
        AppFixture.texts("en");
        path = new File(tmp.getRoot(), "user.profile").getPath();
        AppFixture.profile(path, PASS);
    }

    private static ProfileNG open(String path, char[] pass) throws Exception {
        ProfileNG p = ProfileManager.newProfile(path, pass);
        p.load();
        return p;
    }

    @Test
    public void savedProfileOpensWithItsKeys() throws Exception {
        ProfileNG p = open(path, PASS);
        assertEquals("user", p.getUserName());
        X509Certificate rsaCert = p.getCurrentRsaKS().getCertificate();
        X509Certificate gostCert = p.getCurrentGostKS().getCertificate();
        assertEquals("CN=selfsigned", rsaCert.getSubjectDN().getName());
        assertTrue(gostCert.getPublicKey() instanceof kz.dorrelio.aksig.Gost3410PublicKey);

        byte[] data = "form data".getBytes("UTF-8");
        Signature sig = Signature.getInstance("ECGOST3410", AkSigProv.PROV_NAME);
        sig.initVerify(gostCert.getPublicKey());
        sig.update(data);
        // The profile's GOST key store signs, and AkSigProv's ECGOST3410 must verify that
        // signature with the certificate's public key.
        assertTrue(sig.verify(p.getCurrentGostKS().sign(data)));
    }

    @Test
    public void profileSavedWithoutAGostKeyStoreOpens() throws Exception {
        ProfileNG p = open(path, PASS);
        // After the GOST key store is dropped and the profile saved, the file must still load and
        // keep the user name.
        p.setGostKS(null);
        p.save(PASS);
        assertEquals("user", open(path, PASS).getUserName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try {
            // A password of the same length as the right one must be refused with CoreException.
            open(path, "wrong12".toCharArray());
            fail("a wrong password opened the profile");
        } catch (CoreException expected) {
        }
    }
}
