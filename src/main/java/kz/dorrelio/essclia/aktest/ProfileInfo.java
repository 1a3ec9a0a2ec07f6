/*
 * Shows a read-only summary of the current profile: its user name, the file path in
 * ESSClient.profilePath and the formatted subject of the profile's current RSA certificate.
 * onCreate fills the grey heading labels from ESSClient.RS and the value fields from
 * ESSClient.profile, and OK just closes the screen.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.security.cert.X509Certificate;

import kz.dorrelio.essclia.aktest.ccm.core.X509Tools;

public class ProfileInfo extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.profile_info);
        // requestWindowFeature still comes before setContentView, as Android requires; the title
        // and icon are applied after the layout is set.
        setTitle(ESSClient.RS.getMessage("main.profile.title"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.logo);

        TextView t11 = (TextView) findViewById(R.id.ProfileTitle);
        t11.setText(ESSClient.RS.getMessage("main.username"));
        // Color.parseColor reads the #RRGGBB string as the heading background, the same grey used
        // for all three headings.
        t11.setBackgroundColor(Color.parseColor("#707070"));
        TextView t22 = (TextView) findViewById(R.id.PathTitle);
        t22.setText(ESSClient.RS.getMessage("main.profile"));
        t22.setBackgroundColor(Color.parseColor("#707070"));
        TextView t33 = (TextView) findViewById(R.id.ProfileFIOTitle);
        t33.setText(ESSClient.RS.getMessage("main.subject"));
        t33.setBackgroundColor(Color.parseColor("#707070"));
        Button b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        
        TextView t1 = new TextView(this);
        // The TextView created on the line above is replaced at once by the view from the layout,
        // so the text lands in the displayed widget.
        t1 = (TextView) findViewById(R.id.ProfileTextView);
        t1.setText(ESSClient.profile.getUserName());
        TextView t2 = new TextView(this);
        t2 = (TextView) findViewById(R.id.PathTextView);
        t2.setText(ESSClient.profilePath);
        
        TextView t3 = new TextView(this);
        t3 = (TextView) findViewById(R.id.FIOTextView);
        // This line expects getCurrentRsaKS to return a key store that holds a certificate; the
        // subject shown is built from that certificate by X509Tools.
        X509Certificate rsaCert = ESSClient.profile.getCurrentRsaKS().getCertificate();
        String subject = X509Tools.getFormattedSubject(rsaCert);
        t3.setText(subject);
    }

    public void butOk_Click(View v) {
        finish();

    }

}
