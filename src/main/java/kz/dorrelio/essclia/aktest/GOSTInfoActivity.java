/*
 * Screen that shows the serial number, expiry date and validity state of the certificate in the
 * profile's current GOST key store. It reads ESSClient.profile in onCreate, so a profile must be
 * loaded before this activity starts. All labels come from ESSClient.RS, so they follow the
 * current language. validityCheck decides the state text shown under the state title.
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

public class GOSTInfoActivity extends Activity {
    private  X509CRL gostCrl=null;

    @Override
    public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.gost_info);
        setTitle(ESSClient.RS.getMessage("main.gost.title"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        TextView t11=(TextView)findViewById(R.id.SerialNumberTitle);
        t11.setText(ESSClient.RS.getMessage("main.serial"));
        // Title cells get a grey background; value cells keep the layout's look.
        t11.setBackgroundColor(Color.parseColor("#707070"));
        TextView t22=(TextView)findViewById(R.id.ExpDateTitle);
        t22.setText(ESSClient.RS.getMessage("main.expdate"));
        t22.setBackgroundColor(Color.parseColor("#707070"));
        TextView t33=(TextView)findViewById(R.id.VerifyTitle);
        t33.setText(ESSClient.RS.getMessage("main.state"));
        t33.setBackgroundColor(Color.parseColor("#707070"));
        Button b1=(Button)findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));

        // A null profile or key store throws here, during onCreate.
        X509Certificate gostCert = ESSClient.profile.getCurrentGostKS().getCertificate();

        TextView t1 = new TextView(this);
        t1=(TextView)findViewById(R.id.SerialNumberTextView);
        t1.setText(X509Tools.getBreakedSN(gostCert));
        TextView t2 = new TextView(this);
        t2=(TextView)findViewById(R.id.ExpDateTextView);
        t2.setText(X509Tools.getExpDate(gostCert));

        String rsaState;
        // The state is computed once in onCreate, so it is not updated while the screen stays
        // open.
        if (validityCheck(gostCert)) {
            rsaState = ESSClient.RS.getMessage("main.state.ok");
        } else {
            rsaState = ESSClient.RS.getMessage("main.state.notok");
        }
        TextView t3 = new TextView(this);
        t3=(TextView)findViewById(R.id.VerifyTextView);
        t3.setText(rsaState);
    }
    private boolean validityCheck(X509Certificate cert) {
        // A certificate is valid until its notAfter time inclusive: notAfter equal to now still
        // passes. While gostCrl is null, only the expiry decides, because the CRL check is
        // skipped.
        return cert.getNotAfter().getTime() >= System.currentTimeMillis() && (gostCrl == null || gostCrl.getRevokedCertificate(cert) == null);
    }
    /**
     * Public with a View parameter, the form Android's XML onClick needs; it closes the activity.
     */
    public void butOk_Click(View v){
        finish();
    }
}
