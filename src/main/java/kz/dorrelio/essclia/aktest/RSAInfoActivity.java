/*
 * Shows the serial number, expiry date and a state line for the current profile's RSA certificate.
 * onCreate reads the certificate from ESSClient.profile, formats the serial and date with
 * X509Tools, and picks the state message from validityCheck. validityCheck treats a certificate as
 * good while it has not expired. When a CRL matching the certificate's signature algorithm is held
 * in rsaCrl or gostCrl, the certificate must also not be listed there as revoked.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import kz.dorrelio.essclia.aktest.ccm.core.X509Tools;

public class RSAInfoActivity extends Activity {

    private X509CRL rsaCrl;
    private X509CRL gostCrl;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.rsa_info);
        setTitle(ESSClient.RS.getMessage("main.rsa.title"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.logo);

        TextView t11 = (TextView) findViewById(R.id.SerialNumberTitle);
        t11.setText(ESSClient.RS.getMessage("main.serial"));
        t11.setBackgroundColor(Color.parseColor("#707070"));
        TextView t22 = (TextView) findViewById(R.id.ExpDateTitle);
        t22.setText(ESSClient.RS.getMessage("main.expdate"));
        t22.setBackgroundColor(Color.parseColor("#707070"));
        TextView t33 = (TextView) findViewById(R.id.VerifyTitle);
        t33.setText(ESSClient.RS.getMessage("main.state"));
        t33.setBackgroundColor(Color.parseColor("#707070"));
        Button b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        // The serial, expiry and state lines below all come from this one certificate.
        X509Certificate rsaCert = ESSClient.profile.getCurrentRsaKS().getCertificate();
        TextView t1 = new TextView(this);
        t1 = (TextView) findViewById(R.id.SerialNumberTextView);
        t1.setText(X509Tools.getBreakedSN(rsaCert));
        TextView t2 = new TextView(this);
        t2 = (TextView) findViewById(R.id.ExpDateTextView);
        t2.setText(X509Tools.getExpDate(rsaCert));
        String rsaState;
        // A true result shows main.state.ok and anything else shows main.state.notok.
        if (validityCheck(rsaCert)) {
            rsaState = ESSClient.RS.getMessage("main.state.ok");
        } else {
            rsaState = ESSClient.RS.getMessage("main.state.notok");
        }
        TextView t3 = new TextView(this);
        t3 = (TextView) findViewById(R.id.VerifyTextView);
        t3.setText(rsaState);
    }

    private boolean validityCheck(X509Certificate cert) {
        // Expiry is checked first. A notAfter equal to the current millisecond still counts as
        // valid; one millisecond earlier does not.
        boolean result = cert.getNotAfter().getTime() >= System.currentTimeMillis();
        if (result) {
            // The CRL is chosen by signature algorithm name, ignoring case. "SHA256withRSA"
            // contains "rsa" and is checked against rsaCrl; a name without it goes to gostCrl.
            if (cert.getSigAlgName().toLowerCase().contains("rsa")) {
                // When there is no CRL for that branch, the expiry result stands, so an unexpired
                // certificate is reported as good.
                if (rsaCrl != null) {
                    // getRevokedCertificate returns null when the certificate is not in the list,
                    // which keeps it valid.
                    result = rsaCrl.getRevokedCertificate(cert) == null;
                }
            } else {
                if (gostCrl != null) {
                    result = gostCrl.getRevokedCertificate(cert) == null;
                }
            }
        }
        return result;
    }

    public void butOk_Click(View v) {
        finish();

    }
}
