/*
 * Support screen where the user types a message that is sent through sendSupportRequest, with the
 * outcome shown in a dialog. A menu action dials the support phone for the current city. The
 * stored profile is loaded once in onCreate as a detached copy and bound to the layout. The phone
 * number is looked up in Realm by GeoCityPathManager.cityId, and when no entry is stored the
 * support data is requested from the API instead of dialling.
 */
package com.dalrevik.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.databinding.ActivitySupportServiceBinding;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.models.Support;
import com.dalrevik.models.SupportEntity;
import com.dalrevik.views.AlertDialog;

import io.realm.Realm;

public class SupportServiceActivity extends BaseActivity {

    private ActivitySupportServiceBinding mBinding;

    private ProfileEntity mProfileEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_support_service);
        mBinding.buttonSend.setOnClickListener(v -> sendRequest());

        Realm realm = Realm.getDefaultInstance();
        mProfileEntity = realm.where(ProfileEntity.class).findFirst();

        if (mProfileEntity != null) {
            mProfileEntity = realm.copyFromRealm(mProfileEntity);
            // The layout gets a profile only when one is stored; otherwise its profile variable
            // stays unset.
            mBinding.setProfile(mProfileEntity);
        }
        // Closing happens after copyFromRealm, so the bound copy stays readable.
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.support_service, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.support_service_call:
                Realm realm = Realm.getDefaultInstance();
                // cityId is read from the static field when the item is tapped, so it reflects the
                // city selected at that moment.
                SupportEntity supportEntity = realm.where(SupportEntity.class).equalTo("cityId", GeoCityPathManager.cityId).findFirst();
                if (supportEntity != null) {
                    // The number is read while the Realm is still open, because supportEntity is a
                    // managed object and close() comes after.
                    supportCall(supportEntity.getPhoneNumber());
                } else {
                    // With no stored entry for this city, the API is asked for it; this override
                    // only delegates to the base callback.
                    ApiManager.getInstance().getSupport(GeoCityPathManager.cityId, new ApiCallbacks() {
                        @Override
                        public void support(Support support) {
                            super.support(support);
                        }
                    });
                }
                realm.close();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void supportCall(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private void sendRequest() {
        if (mProfileEntity != null) {
            mProfileEntity.getName();
            mProfileEntity.getPhoneNumber();
        }
        String text = mBinding.textMessage.getText().toString();
        // Only an empty string is rejected; a message of spaces passes and is sent.
        if (text.isEmpty()) {
            mBinding.textMessage.setError(getString(R.string.errorEmptyField));
        } else {
            // Clears an error left by an earlier empty attempt.
            mBinding.textMessage.setError(null);
            ApiManager.getInstance().sendSupportRequest(text, new ApiCallbacks() {
                @Override
                public void onSupportSuccess() {
                    // Success and failure share the same dialog helper and differ only in the
                    // message text.
                    showDialog(getString(R.string.alert_support_success));
                }

                @Override
                public void error(Throwable t) {
                    showDialog(getString(R.string.alert_support_failure));
                }
            });
        }
    }

    /**
     * Each of the three dialog callbacks only dismisses the dialog, so the user stays on this
     * screen after either result.
     */
    private void showDialog(String text) {
        AlertDialog alertDialog = new AlertDialog(this, text);

        alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
            @Override
            public void onTapOk() {
                alertDialog.dismiss();
            }

            @Override
            public void onTapAddComment(String comment, boolean shouldDriverCall) {
                alertDialog.dismiss();
            }

            @Override
            public void onTapCancel() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

}
