/*
 * Collects a birthday and an optional gender, sends them as plain-text multipart parts to the
 * profile update API, and merges the returned profile into the locally stored Realm profile.
 * onCreate loads a detached copy of the first stored ProfileEntity and limits the date picker to
 * the last 100 years. submit builds the request, and on success copies the server's fields into
 * that detached copy inside a transaction. The isLogin extra set by getStartIntent decides whether
 * success opens MainActivity or simply closes with a toast.
 */
package com.dalrevik.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.databinding.ActivityProfileDetailsBinding;
import com.dalrevik.models.ProfileEntity;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfileDetailsActivity extends BaseActivity {

    private ActivityProfileDetailsBinding mBinding;

    private static final String EXTRA_IS_LOGIN = "isLogin";

    private boolean isLogin;

    private ProfileEntity mProfileEntity;

    /**
     * Passing true marks entry from the login flow, which makes a successful save continue to
     * MainActivity instead of returning to the previous screen.
     */
    public static Intent getStartIntent(Context context, boolean isLogin) {
        Intent intent = new Intent(context, ProfileDetailsActivity.class);
        intent.putExtra(EXTRA_IS_LOGIN, isLogin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_details);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A missing extra defaults to false, so the screen behaves as a plain profile edit.
        isLogin = getIntent().getBooleanExtra(EXTRA_IS_LOGIN, false);
        Realm realm = Realm.getDefaultInstance();
        mProfileEntity = realm.where(ProfileEntity.class).findFirst();

        if (mProfileEntity != null) {
            // copyFromRealm detaches the object so it can still be read and changed after
            // realm.close() below; a managed object from a closed Realm could not be accessed.
            mProfileEntity = realm.copyFromRealm(mProfileEntity);
        }
        realm.close();

        Calendar calendar = Calendar.getInstance();
        // The upper bound is the current moment, so future birthdays cannot be picked.
        mBinding.picker.setMaxDate(calendar.getTime().getTime());

        // The same Calendar is moved back exactly 100 years, keeping month, day and time, to form
        // the lower bound.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);
        mBinding.picker.setMinDate(calendar.getTime().getTime());

        mBinding.submit.setOnClickListener(view -> submit());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void submit() {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based like Calendar's, so it passes through unchanged; for
        // example 1990, 0, 5 later formats as "1990-01-05".
        calendar.set(mBinding.picker.getYear(), mBinding.picker.getMonth(), mBinding.picker.getDayOfMonth());
        // Locale.US keeps ASCII digits whatever the device locale is; the time of day carried in
        // the Calendar is dropped by the pattern.
        String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());

        // Gender stays null when neither radio button is checked, and then no gender part is added
        // to the request.
        String gender = null;
        switch (mBinding.groupGender.getCheckedRadioButtonId()) {
            case R.id.radio_male:
                gender = "male";
                break;
            case R.id.radio_female:
                gender = "female";
                break;
        }

        RequestBody birthdayBody = RequestBody.create(MediaType.parse("text/plain"), birthday);

        HashMap<String, RequestBody> params = new HashMap<>();
        if (gender != null) {
            params.put("gender", RequestBody.create(MediaType.parse("text/plain"), gender));
        }
        params.put("birthday", birthdayBody);

        SpotsDialog dialog = new SpotsDialog(this, " ");
        dialog.show();

        ApiManager.getInstance().updateProfile(params, new ApiCallbacks() {
            @Override
            public void profileUpdated(ProfileEntity profileEntity) {
                dialog.dismiss();
                // A null profile skips the local save, but navigation below still happens.
                if (profileEntity != null) {
                    Realm realm = null;
                    try {
                        realm = Realm.getDefaultInstance();
                        // With no profile stored locally, the server object itself becomes the
                        // copy, so the setters below assign its fields onto itself before it is
                        // saved.
                        if (mProfileEntity == null) {
                            mProfileEntity = profileEntity;
                        }
                        realm.executeTransaction(r -> {
                            mProfileEntity.setName(profileEntity.getName());
                            mProfileEntity.setPhoto(profileEntity.getPhoto());
                            mProfileEntity.setPhotoThumb(profileEntity.getPhotoThumb());
                            mProfileEntity.setEmail(profileEntity.getEmail());
                            mProfileEntity.setVkId(profileEntity.getVkId());
                            mProfileEntity.setFacebookId(profileEntity.getFacebookId());
                            mProfileEntity.setCurrencySymbol(profileEntity.getCurrencySymbol());
                            mProfileEntity.setGender(profileEntity.getGender());
                            mProfileEntity.setBirthday(profileEntity.getBirthday());

                            // The setters above only change the unmanaged object; this call is
                            // what writes the values into Realm.
                            r.copyToRealmOrUpdate(mProfileEntity);
                        });

                    } catch (Exception e) {
                        // Realm failures are only logged; the user still moves on as if the save
                        // worked.
                        e.printStackTrace();
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }

                if (isLogin) {
                    finish();
                    Intent intent = new Intent(ProfileDetailsActivity.this, MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity in the back
                    // stack instead of stacking a new one on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(ProfileDetailsActivity.this, R.string.profile_updated, Toast.LENGTH_LONG).show();
                    ProfileDetailsActivity.this.finish();
                }
            }

            @Override
            public void fail() {
                // On failure only the progress dialog closes, leaving the form filled in so the
                // user can submit again.
                dialog.dismiss();
            }
        });
    }
}
