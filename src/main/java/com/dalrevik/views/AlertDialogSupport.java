/*
 * Offers support contacts for the current city. It looks up the SupportEntity whose cityId matches
 * the shared GeoCityPathManager.cityId and uses its email and phone. If the lookup throws for any
 * reason, including no match, it falls back to the field defaults. Three buttons then close the
 * dialog, place a direct phone call, or open an email chooser prefilled with the user's name and
 * phone.
 */
package com.dalrevik.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import com.dalrevik.R;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.SupportEntity;

import io.realm.Realm;

public class AlertDialogSupport extends Dialog {

    /**
     * These defaults are kept when the city lookup in onCreate fails.
     */
    private String supportEmail = "helpdesk@support-desk.example";
    private String supportPhoneNumber = "+380000000000";
    private Activity activity;

    private String phoneNumber;
    private String name;

    public AlertDialogSupport(Activity activity, String phoneNumber, String name) {
        super(activity);
        this.activity = activity;

        this.phoneNumber = phoneNumber;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog_support);

        // Declared outside the try so that finally can close whatever instance was opened, even
        // when the query or a getter throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            SupportEntity entity = realm.where(SupportEntity.class).equalTo("cityId", GeoCityPathManager.cityId).findFirst();
            supportEmail = entity.getEmail();
            supportPhoneNumber = entity.getPhoneNumber();
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        Button btnClose = findViewById(R.id.close);
        btnClose.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnCallUs = findViewById(R.id.call_us);
        btnCallUs.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + supportPhoneNumber));

                // ACTION_CALL dials without confirmation and needs CALL_PHONE. Without that
                // permission the tap does nothing and the dialog stays open.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                activity.startActivity(callIntent);
                dismiss();
            }
        });

        Button btnEmailUs = findViewById(R.id.email_us);
        btnEmailUs.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The rfc822 type steers the chooser toward email apps. EXTRA_EMAIL expects an
                // array of recipient addresses.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                intent.putExtra(Intent.EXTRA_SUBJECT, "GoGo android support");
                // The body is the support_message string formatted with the name and phone number
                // passed to the constructor.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.support_message, name, phoneNumber));

                Intent mailer = Intent.createChooser(intent, null);
                activity.startActivity(mailer);
                dismiss();
            }
        });
    }
}
