package kz.dorrelio.essclia.aktest.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.security.Signature;
import java.security.cert.X509Certificate;

import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.essclia.aktest.AppFixture;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.ccm.core.ssl.X509KeyManagerImpl;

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
        assertTrue(sig.verify(p.getCurrentGostKS().sign(data)));

        X509KeyManagerImpl km = new X509KeyManagerImpl(p.getCurrentRsaKS(), PASS);
        String alias = km.chooseClientAlias(new String[] {"EC", "RSA"}, null, null);
        assertEquals(p.getCurrentRsaKS().getPrivateKey(), km.getPrivateKey(alias));
        assertArrayEquals(new X509Certificate[] {rsaCert}, km.getCertificateChain(alias));
    }

    @Test
    public void wrongPasswordIsRefusedAndANewOneReplacesTheOld() throws Exception {
        try {
            open(path, "wrong12".toCharArray());
            fail("a wrong password opened the profile");
        } catch (CoreException expected) {
        }
        char[] newPass = "secret2".toCharArray();
        open(path, PASS).save(newPass);
        assertEquals("user", open(path, newPass).getUserName());
        try {
            open(path, PASS);
            fail("the old password still opens the profile");
        } catch (CoreException expected) {
        }
    }
}
