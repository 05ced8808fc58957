/*
 * Runs the coin-sharing screen, where the user enters a recipient phone number and an amount.
 * Pressing Enter in the phone field looks the number up and shows the recipient's profile and
 * photo. The share button checks both fields, looks the number up again, and sends the coins to
 * the returned profile identifier. A success animation hides the form while it plays and restores
 * it when it ends. Permission results go to the phone watcher, which fills in the phone field.
 */
package com.dalrevik.activities.shareCoins;

import android.animation.Animator;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.activities.BaseActivity;
import com.dalrevik.adapters.AnimationListenerAdapter;
import com.dalrevik.adapters.TextWatcherAdapter;
import com.dalrevik.api.ApiManager;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.CheckPhoneNumResponse;
import com.dalrevik.databinding.ActivityShareCoinsBinding;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ShareCoinsActivity extends BaseActivity {

    /**
     * Set in onCreate; every other method reaches its views through it, so none may run before
     * setContentView.
     */
    private ActivityShareCoinsBinding mBinding;

    /**
     * Set only by the Enter-key lookup and read by loadPhoto; the share button does not use it.
     */
    private ProfileEntity profile;
    /**
     * Written by the Enter handler; the share handler declares a local of the same name that hides
     * this field.
     */
    private String recipientPhoneNumber;

    private ShareCoinsPhoneNumberTextWatcher shareCoinsPhoneNumberTextWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_coins);
        SystemUtils.Log("ShareCoinsActivity");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }


        shareCoinsPhoneNumberTextWatcher = new ShareCoinsPhoneNumberTextWatcher(this, mBinding);

        // Any edit to the amount turns its label back from the red set by a failed share check.
        mBinding.coinsSum.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.textCoinsSum.setTextColor(getResources().getColor(R.color.monsoon));
            }
        });
        // Both watchers run on each change; the second also hides a recipient card already shown,
        // so an edited number never shows a stale profile.
        mBinding.phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mBinding.phoneNumber.addTextChangedListener(shareCoinsPhoneNumberTextWatcher);

        // If the permission is already granted, the field is filled at once; otherwise the result
        // arrives later through onRequestPermissionsResult.
        shareCoinsPhoneNumberTextWatcher.requestPhoneStatePermission();

        // Looks the number up only on ACTION_DOWN, so one Enter press makes one request; an empty
        // field makes no request.
        mBinding.phoneNumber.setOnKeyListener((view, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {

                recipientPhoneNumber = mBinding.phoneNumber.getText().toString();
                if (!recipientPhoneNumber.equals("")) {
                    ApiManager.getInstance().checkPhoneNumber(recipientPhoneNumber, new ApiManager.CallbackGeneric<CheckPhoneNumResponse>() {
                        @Override
                        public void onSuccess(CheckPhoneNumResponse responseModel) {
                            onFindExistingNumber(responseModel);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // Every lookup failure shows the same not-found message; the server's
                            // errorMessage is dropped.
                            onErrorFindingNumber(view);
                        }
                    });
                }
            }
            // Returning false lets the EditText still handle Enter itself.
            return false;
        });


        // Phone is checked before amount, so only the first failing field is flagged.
        mBinding.share.setOnClickListener(view -> {
            String recipientPhoneNumber = mBinding.phoneNumber.getText().toString();
            if (recipientPhoneNumber.equals("")) {
                mBinding.textPhoneNumber.setTextColor(getResources().getColor(R.color.red));
                mBinding.phoneNumber.setTextColor(getResources().getColor(R.color.red));
                Snackbar.make(view, R.string.enter_phone_number, Snackbar.LENGTH_LONG).show();
            } else if ((mBinding.coinsSum == null) || (mBinding.coinsSum.getText().toString().equals("")) || (mBinding.coinsSum.getText().toString().equals("0"))) {
                mBinding.textCoinsSum.setTextColor(getResources().getColor(R.color.red));
                Snackbar.make(view, R.string.enter_amount, Snackbar.LENGTH_LONG).show();
            } else {
                // The number is looked up again here, so sharing works even when Enter was never
                // pressed.
                ApiManager.getInstance().checkPhoneNumber(recipientPhoneNumber, new ApiManager.CallbackGeneric<CheckPhoneNumResponse>() {
                    @Override
                    public void onSuccess(CheckPhoneNumResponse responseModel) {
                        shareCoins(view, responseModel);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        onErrorFindingNumber(view);
                    }
                });
            }
        });

    }

    final void shareCoins(View view, CheckPhoneNumResponse response) {
        // The identifier is sent as a decimal string and the amount as the raw field text.
        ApiManager.getInstance().shareCoinByID(Integer.toString(response.getProfile().getIdentifier()), mBinding.coinsSum.getText().toString()
                , new ApiManager.CallbackGeneric<ApiError>() {
                    @Override
                    public void onSuccess(ApiError responseModel) {
                        Log.i("test_check_number", "onSuccess: " + responseModel.getDescription());
                        // The listener removes itself when it fires, so repeated shares don't
                        // stack listeners and restore the form twice.
                        mBinding.lottie.addAnimatorListener(new AnimationListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mBinding.lottie.removeAnimatorListener(this);
                                ShareCoinsActivity.this.getBackViews();
                            }
                        });
                        removeViews();
                        // A repeat count of 0 plays the animation once, which lets onAnimationEnd
                        // fire and bring the form back.
                        mBinding.lottie.setRepeatCount(0);
                        mBinding.lottie.playAnimation();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.i("test_check_number", "onError: " + errorMessage);
                        Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The watcher acts only on its own request code and ignores any other.
        shareCoinsPhoneNumberTextWatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Mirror of getBackViews; a view added to one must be added to the other, or it stays hidden
     * or shown after the animation.
     */
    private void removeViews() {
        mBinding.textCoinsSum.setVisibility(View.GONE);
        mBinding.coinsSum.setVisibility(View.GONE);
        mBinding.textPhoneNumber.setVisibility(View.GONE);
        mBinding.phoneNumber.setVisibility(View.GONE);
        mBinding.userLinearLayout.setVisibility(View.GONE);
        mBinding.materialRippleLayout.setVisibility(View.GONE);
        mBinding.lottie.setVisibility(View.VISIBLE);
        mBinding.shareCoinsInfo.setVisibility(View.GONE);
    }

    private void getBackViews() {
        mBinding.lottie.setVisibility(View.GONE);
        mBinding.textCoinsSum.setVisibility(View.VISIBLE);
        mBinding.coinsSum.setVisibility(View.VISIBLE);
        mBinding.textPhoneNumber.setVisibility(View.VISIBLE);
        mBinding.phoneNumber.setVisibility(View.VISIBLE);
        mBinding.userLinearLayout.setVisibility(View.VISIBLE);
        mBinding.materialRippleLayout.setVisibility(View.VISIBLE);
        mBinding.shareCoinsInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The card shown here stays until the next edit of the phone field, which hides it again
     * through the watcher.
     */
    final void onFindExistingNumber(CheckPhoneNumResponse response) {
        profile = response.getProfile();
        mBinding.setProfile(profile);
        loadPhoto();
        mBinding.userLinearLayout.setVisibility(View.VISIBLE);
    }

    final void onErrorFindingNumber(View view) {
        // Only the label turns red here; the phone text keeps its colour, unlike the empty-field
        // case.
        mBinding.textPhoneNumber.setTextColor(getResources().getColor(R.color.red));
        Snackbar.make(view, R.string.cant_find_number, Snackbar.LENGTH_LONG).show();
    }

    private void loadPhoto() {
        Picasso.get()
                .load(ApiManager.BASE_URL + profile.getPhoto()).into(mBinding.recipientImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                mBinding.recipientImage.setImageResource(R.drawable.user);
                e.printStackTrace();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
