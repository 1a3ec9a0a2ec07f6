/*
 * Shows the same certificate details as the activity version, but as a dialog. Everything is
 * filled in by the constructor, so the dialog shows the profile's state at the moment it was
 * built. ESSClient.profile and its current GOST key store must be non-null when it is constructed,
 * or the constructor throws.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import kz.dorrelio.essclia.aktest.ccm.core.X509Tools;

/**
 * Modal dialog for displaying information about certificate
 */
public class GOSTInfoDialog extends Dialog {
    private  X509CRL gostCrl=null;
    public GOSTInfoDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls below, which search this dialog's
        // content.
        this.setContentView(R.layout.gost_info);

        TextView t11=(TextView)findViewById(R.id.SerialNumberTitle);
        t11.setText(ESSClient.RS.getMessage("main.serial"));
        t11.setBackgroundColor(Color.parseColor("#707070"));
        TextView t22=(TextView)findViewById(R.id.ExpDateTitle);
        t22.setText(ESSClient.RS.getMessage("main.expdate"));
        t22.setBackgroundColor(Color.parseColor("#707070"));
        TextView t33=(TextView)findViewById(R.id.VerifyTitle);
        t33.setText(ESSClient.RS.getMessage("main.state"));
        t33.setBackgroundColor(Color.parseColor("#707070"));
        Button b1=(Button)findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        
        // The certificate is read once here; later changes to the profile do not update an
        // existing dialog.
        X509Certificate gostCert = ESSClient.profile.getCurrentGostKS().getCertificate();
        
        TextView t1=(TextView)findViewById(R.id.SerialNumberTextView);
        t1.setText(X509Tools.getBreakedSN(gostCert));
        TextView t2=(TextView)findViewById(R.id.ExpDateTextView);
        t2.setText(X509Tools.getExpDate(gostCert));

        // Validity is decided once here, so a dialog kept open past the expiry time still shows
        // the old state.
        String rsaState;
        if (validityCheck(gostCert)) {
            rsaState = ESSClient.RS.getMessage("main.state.ok");
        } else {
            rsaState = ESSClient.RS.getMessage("main.state.notok");
        }
        TextView t3=(TextView)findViewById(R.id.VerifyTextView);
        t3.setText(rsaState);
    }
    private boolean validityCheck(X509Certificate cert) {
        // Passes through the notAfter instant inclusive, and the CRL is consulted only when
        // gostCrl is non-null.
        return cert.getNotAfter().getTime() >= System.currentTimeMillis() && (gostCrl == null || gostCrl.getRevokedCertificate(cert) == null);
    }  
    public void butOk_Click(View v){
        // Dismissing closes the dialog without touching the profile.
        this.dismiss();
    }
}
