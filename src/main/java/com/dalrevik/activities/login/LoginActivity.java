/*
 * Runs the phone-number sign-in screen: the user enters a number, the server sends an SMS code,
 * and the code is checked before moving on to the profile screen. In onCreate the activity leaves
 * at once for MainActivity if a ProfileEntity is stored, or later if the profile request succeeds.
 * Otherwise login validates the number, requestSmsVerification starts the SMS retriever and calls
 * ApiManager.login, and the userLogged callback stores the response and swaps the phone field for
 * four code boxes with a countdown. The code reaches submitCode by typing, the keyboard action, or
 * smsReceiver filling the boxes, and openMainActivity saves the profile. Promo codes arrive by
 * typing, QR scan or referral broadcast, and referral data can also set mReferredSource, which is
 * sent with login.
 */
package com.dalrevik.activities.login;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.applinks.AppLinkData;
import com.fenchtose.tooltip.Tooltip;
import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.ProfileActivity;
import com.dalrevik.activities.WebActivity;
import com.dalrevik.activities.login.interfaces.LoginPhoneNumberTextWatcher;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.LoginResponse;
import com.dalrevik.apimodels.SubmitCode;
import com.dalrevik.databinding.LoginActivityBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.utils.TooltipUtil;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import dmax.dialog.SpotsDialog;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.realm.Realm;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The submit button and the phone field's keyboard action are rebound as the screen moves between
 * phone mode (login) and code mode (submitCode); resendCode and userLogged do the rebinding.
 */
@Deprecated
public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Action of the in-app broadcast that carries referral data; the receiver for it is registered
     * as not exported, so only broadcasts from this app reach it.
     */
    public static final String REFERRING_PARAMS_BROADCAST_FILTER = "referring_params_broadcast_filter";
    /**
     * Extra key whose value must be a JSON object string; an empty or missing value is ignored by
     * branchDataReceiver.
     */
    public static final String REFERRING_PARAMS_KEY = "referring_params_key";

    /**
     * Set by userLogged.login; submitCode refuses to run unless it is non-null and not an error,
     * because it supplies the SMS session id.
     */
    private LoginResponse loginResponse;
    private LoginActivityBinding mBinding;
    private SpotsDialog dialog;
    private Realm realm;
    private LoginPhoneNumberTextWatcher mLoginPhoneNumberTextWatcher;
    /**
     * Returning false leaves the action unconsumed, so the keyboard's own handling of DONE still
     * runs after login starts.
     */
    private TextView.OnEditorActionListener loginDoneListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
            }
            return false;
        }
    };
    /**
     * Installed on the phone field, not the code boxes, once the screen switches to code mode.
     */
    private TextView.OnEditorActionListener smsDoneListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCode();
            }
            return false;
        }
    };
    /**
     * The promo field keeps this listener in both modes; only the DONE action triggers a check.
     */
    private TextView.OnEditorActionListener promoDoneListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                App.getInstance().getAnalytics().logEvent("Promo_insert_manual");
                checkPromoCode(mBinding.promoCode.getText().toString());
            }
            return false;
        }
    };
    /**
     * Captured from the phone field when the login response arrives; shown in the countdown text
     * and written back into the field by resendCode.
     */
    private String phoneNumber;
    /**
     * Shared by all four code boxes: focusing a box empties it, so tapping a filled box replaces
     * its digit, and auto-advance by CodesTextWatcher lands on an empty box.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                editText.setText("");
            }
        }
    };
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login();
        }
    };
    private View.OnClickListener submitCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitCode();
        }
    };
    /**
     * Does not call the server itself; it returns the screen to phone mode so the user can press
     * submit again, which runs login and requests a new code.
     */
    private View.OnClickListener resendCode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.getInstance().getAnalytics().logEvent("SMS_resend");
            if (phoneNumber != null) {
                mBinding.phoneNumber.setText(phoneNumber);
            }
            YoYo.with(Techniques.FadeIn)
                    .duration(700)
                    .playOn(mBinding.promoContainer);

            YoYo.with(Techniques.FadeOutRight)
                    .duration(700)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            YoYo.with(Techniques.FadeInLeft)
                                    .duration(700)
                                    .playOn(mBinding.phoneNumber);
                            // Rebinding only after the fade-out ends keeps the button from acting
                            // in code mode mid-animation.
                            mBinding.submit.setOnClickListener(loginClickListener);
                            mBinding.submit.setText(R.string.further);
                            mBinding.phoneNumber.setOnEditorActionListener(loginDoneListener);
                            mBinding.timer.setText(getString(R.string.profile_phone_number));
                            // Removes the resend link handler so the plain label is not clickable
                            // in phone mode.
                            mBinding.timer.setOnClickListener(null);
                            mBinding.codes.setVisibility(View.INVISIBLE);
                            // Hides the keyboard only when some view holds focus, since there is
                            // no window token otherwise.
                            View view = LoginActivity.this.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .playOn(mBinding.codes);
        }
    };
    /**
     * Guards against sending the same code twice; set before the request, reset only on an error
     * or null reply, and left true on success because the activity then finishes.
     */
    private boolean isSendingCode = false;
    /**
     * Held so onDestroy can cancel it and stop onTick from updating views of a destroyed activity.
     */
    private CountDownTimer countDownTimer;
    /**
     * Receives the result of ApiManager.login; both paths dismiss the progress dialog shown by
     * requestSmsVerification and the gift tooltip if it was created.
     */
    private ApiCallbacks userLogged = new ApiCallbacks() {
        @Override
        public void login(LoginResponse loginResponse) {
            dialog.dismiss();
            if (mTooltipGift != null) mTooltipGift.dismiss(true);
            LoginActivity.this.loginResponse = loginResponse;
            phoneNumber = mBinding.phoneNumber.getText().toString();
            if (!loginResponse.isError()) {
                // A nonzero code in the response is shown in a long toast; zero shows nothing.
                if (loginResponse.getCodeEntity().getCode() != 0) {
                    Toast.makeText(LoginActivity.this, loginResponse.getCodeEntity().getCode() + "", Toast.LENGTH_LONG).show();
                }
                YoYo.with(Techniques.FadeOut)
                        .duration(700)
                        .playOn(mBinding.promoContainer);
                YoYo.with(Techniques.FadeOutLeft)
                        .duration(700)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The boxes are cleared after focusing code1, so the whole code is
                                // entered fresh even when returning from a resend.
                                mBinding.codes.setVisibility(View.VISIBLE);
                                mBinding.code1.requestFocus();
                                mBinding.code1.setText("");
                                mBinding.code2.setText("");
                                mBinding.code3.setText("");
                                mBinding.code4.setText("");
                                YoYo.with(Techniques.FadeInRight)
                                        .duration(700)
                                        .playOn(mBinding.codes);
                                mBinding.submit.setOnClickListener(submitCodeClickListener);
                                mBinding.phoneNumber.setOnEditorActionListener(smsDoneListener);
                                mBinding.submit.setText(R.string.submit_code_title_bt);
                                // Each successful login response starts a new 60-second countdown.
                                addCountDownTimer();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(mBinding.phoneNumber);
            } else {
                String text;
                // Falls back to the generic invalid-number text when the server sends no
                // description.
                if (loginResponse.getDescription() != null) {
                    text = loginResponse.getDescription();
                } else {
                    text = getString(R.string.phone_number_error);
                }
                mBinding.phoneNumber.setError(text);
            }
        }

        @Override
        public void error(Throwable err) {
            err.printStackTrace();
            dialog.dismiss();
            if (mTooltipGift != null) mTooltipGift.dismiss(true);
            // A transport failure is shown as the exception message on the phone field.
            mBinding.phoneNumber.setError(err.getMessage());
        }

    };
    /**
     * Only successful retrievals are handled; other status codes fall through the switch and leave
     * the boxes untouched.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // Extract the four-digit code from the message, fill the code fields and submit it
                        Matcher matcher = Pattern.compile("\\d{4}").matcher(message);
                        // The first run of four digits wins, for example "Code 12345" yields
                        // "1234". Setting code4 fires CodesTextWatcher, which already calls
                        // submitCode; the call after it then returns early because isSendingCode
                        // is set, or because the code or login response is not ready.
                        if (matcher.find()) {
                            message = matcher.group(0);
                            mBinding.code1.setText(String.valueOf(message.charAt(0)));
                            mBinding.code2.setText(String.valueOf(message.charAt(1)));
                            mBinding.code3.setText(String.valueOf(message.charAt(2)));
                            mBinding.code4.setText(String.valueOf(message.charAt(3)));
                            submitCode();
                        }
                        break;
                }
            }
        }
    };
    private String mReferredSource;

    /**
     * An empty or missing extra becomes "", which JSONObject rejects with a JSONException, so
     * branchData stays null and nothing is handled; an empty object {} is also skipped by the
     * length check.
     */
    private BroadcastReceiver branchDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject branchData = null;
            try {
                String referringParamsJSON = "";
                if (intent.getExtras() != null) {
                    referringParamsJSON = intent.getExtras().getString(REFERRING_PARAMS_KEY, "");
                }
                branchData = new JSONObject(referringParamsJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (branchData != null && branchData.length() > 0) {
                handleBranchDeepLinkData(branchData);
            }
        }
    };
    /**
     * Created two seconds after onCreate by a delayed post; it can still be null when the login
     * response arrives, hence the null checks.
     */
    private Tooltip mTooltipGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Registered before the early return below, so onDestroy can always unregister it.
        ContextCompat.registerReceiver(this, branchDataReceiver,
                new IntentFilter(REFERRING_PARAMS_BROADCAST_FILTER), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Runs before the layout is set because it reads only the intent and writes to
        // OrderEntity, not to any view.
        handleDeepLink(this.getIntent());

        mBinding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        mLoginPhoneNumberTextWatcher = new LoginPhoneNumberTextWatcher(this, mBinding.phoneNumber);
        dialog = new SpotsDialog(this, " ");
        // Kept open for the activity's life and closed in onDestroy.
        realm = Realm.getDefaultInstance();
        // Two watchers sit on the phone field: this one formats while typing, and
        // mLoginPhoneNumberTextWatcher, added below, tracks validity for login.
        mBinding.phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // An existing stored profile means the user is already signed in, so the screen is skipped
        // before any UI wiring or smsReceiver registration. In that case onDestroy's try block
        // catches the failure to unregister smsReceiver.
        ProfileEntity profile = realm.where(ProfileEntity.class).findFirst();
        if (profile != null) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginActivity.this.startActivity(intent);
            finish();
            return;
        }

        // Asynchronous check with the server; the UI below is wired in the meantime and stays in
        // use when the request fails.
        ApiManager.getInstance().getProfile(new ApiCallbacks() {
            @Override
            public void getProfile(boolean success, boolean fromServer, @Nullable ProfileEntity profile) {
                if (!success) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LoginActivity.this.startActivity(intent);
                finish();
            }
        });

        Typeface open_sans = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");
        mBinding.headerTitle.setTypeface(open_sans);
        // Puts the cursor after any prefilled text.
        if (mBinding.phoneNumber.getText().length() > 0) {
            mBinding.phoneNumber.setSelection(mBinding.phoneNumber.getText().length());
        }
        mBinding.submit.setOnClickListener(loginClickListener);
        mBinding.phoneNumber.addTextChangedListener(mLoginPhoneNumberTextWatcher);
        mBinding.code1.addTextChangedListener(new CodesTextWatcher(mBinding.code1));
        mBinding.code2.addTextChangedListener(new CodesTextWatcher(mBinding.code2));
        mBinding.code3.addTextChangedListener(new CodesTextWatcher(mBinding.code3));
        mBinding.code4.addTextChangedListener(new CodesTextWatcher(mBinding.code4));
        mBinding.code1.setOnFocusChangeListener(focusChangeListener);
        mBinding.code2.setOnFocusChangeListener(focusChangeListener);
        mBinding.code3.setOnFocusChangeListener(focusChangeListener);
        mBinding.code4.setOnFocusChangeListener(focusChangeListener);
        mBinding.termsAndCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra(WebActivity.URL_MESSAGE, getString(R.string.privacy_policy_url));
                startActivity(intent);
            }
        });
        mBinding.promoInfo.setPaintFlags(mBinding.promoInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.promoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        // The scan result comes back through onActivityResult.
        mBinding.scanBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().getAnalytics().logEvent("Promo_screen_open_reg");
                IntentIntegrator integrator = new IntentIntegrator(LoginActivity.this);
                integrator.setOrientationLocked(true);
                integrator.setPrompt(getString(R.string.scan_promo));
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The permission argument limits delivery to senders that hold
        // SmsRetriever.SEND_PERMISSION.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        // The permission result is forwarded to the watcher in onRequestPermissionsResult.
        mLoginPhoneNumberTextWatcher.requestPhoneStatePermission();
        mBinding.phoneNumber.setOnEditorActionListener(loginDoneListener);
        mBinding.promoCode.setOnEditorActionListener(promoDoneListener);
        // Delays the gift tooltip by 2000 ms.
        mBinding.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTooltipGift = TooltipUtil.showTooltipBelow(LoginActivity.this, mBinding.layoutRootGift,
                        mBinding.buttonGift,
                        getString(R.string.tooltip_gift), 250, null);
            }
        }, 2000);

        // A deferred app link sets the referral source sent with login; a later referral broadcast
        // with "+non_branch_link" overwrites it.
        AppLinkData.fetchDeferredAppLinkData(this,
                appLinkData -> {
                    if (appLinkData != null && appLinkData.getTargetUri() != null) {
                        mReferredSource = appLinkData.getTargetUri().toString();
                    }
                }
        );


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets the phone watcher act on the permission result it requested in onCreate.
        mLoginPhoneNumberTextWatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Returns null for results that are not from the scanner, which go to the default handling
        // below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null)
        {
            // Null contents mean the scan was cancelled.
            if(result.getContents() == null)
            {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            }
            else
            {
                try {
                    // Expects a URL whose query holds promoCode, e.g. query "promoCode=ABC&x=1"
                    // gives {promoCode=ABC, x=1} and the code "ABC".
                    URL url = new URL(result.getContents());
                    // Scanned text that is not a URL, or has no query, ends in the catch below,
                    // which shows the invalid promo message.
                    Map<String, String> splittedQuery = getQueryMap(url.getQuery());
                    String promoCode = splittedQuery.get("promoCode");
                    mBinding.promoCode.setText(promoCode);
                    checkPromoCode(promoCode);
                } catch (Exception e) {
                    Log.e(TAG, "onActivityResult: ", e);
                    Toast.makeText(this, getString(R.string.promo_not_valid),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent returns from now on; handleDeepLink is called from onCreate
        // only.
        this.setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown first so no tick touches views during teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The steps share one try block, so if unregistering branchDataReceiver throws, realm and
        // smsReceiver are left as they are.
        try {
            unregisterReceiver(branchDataReceiver);
            realm.close();
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            Log.e(TAG, "onDestroy: ", e);
        }
        super.onDestroy();
    }

    private void submitCode() {
        if (isSendingCode) {
            return;
        }
        // Joins the four boxes; any empty box makes the result shorter than four characters and
        // the method returns silently.
        String code = mBinding.code1.getText().toString() + mBinding.code2.getText().toString() +
                mBinding.code3.getText().toString() + mBinding.code4.getText().toString();
        if (code.length() != 4) {
            return;
        }
        if (loginResponse == null) {
            return;
        } else if (loginResponse.isError()) {
            return;
        }
        // A local dialog, separate from the field used by login, so the two progress indicators
        // are dismissed independently.
        final SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        isSendingCode = true;
        ApiManager.getInstance().submitCode(code, loginResponse.getCodeEntity().getSessionId(), new ApiCallbacks() {
            @Override
            public void submitCode(SubmitCode submitCode) {
                dialog.dismiss();
                // A null reply resets the guard without a message, so the user can retry.
                if (submitCode != null) {
                    if (!submitCode.isError()) {
                        App.getInstance().getAnalytics().logEvent("SMS_number_verified");
                        openMainActivity(submitCode);
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.submit_code_error), Toast.LENGTH_LONG).show();
                        isSendingCode = false;
                    }
                } else {
                    isSendingCode = false;
                }
            }
        });
    }

    /**
     * Success is silent; only an error reply clears the promo field and shows the invalid-promo
     * toast.
     */
    private void checkPromoCode(String promoCode) {
        ApiManager.getInstance().checkPromoCode(promoCode, new ApiCallbacks() {
            @Override
            public void checkPromoCode(ApiError apiError) {
                if (apiError.isError()) {
                    mBinding.promoCode.setText("");
                    Toast.makeText(LoginActivity.this, getString(R.string.promo_not_valid),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void login() {
        // The watcher's check comes first; when it fails, the number is parsed again here with
        // libphonenumber before giving up.
        if (mLoginPhoneNumberTextWatcher.isValidNumber()) {
            try {
                requestSmsVerification();
            } catch (Exception e) {
                Toast.makeText(LoginActivity.this, getString(R.string.problems_with_sms),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            String number = mBinding.phoneNumber.getText().toString();
            // The empty check also makes the substring below safe from an index error.
            if (number.length() == 0) {
                Toast.makeText(LoginActivity.this, getString(R.string.invalid_number),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            PhoneNumberUtil numberUtil = PhoneNumberUtil.createInstance(this);
            try {
                // A missing plus is added so the number is parsed as international, e.g. "44
                // 20..." becomes "+44 20...". The default region from Flavor is used only when the
                // text can't be read that way.
                if (!number.substring(0, 1).equals("+")) {
                    number = "+" + number;
                }
                Phonenumber.PhoneNumber phoneNumber = numberUtil.parse(number, Flavor.getInstance().getDefaultRegion());
                boolean isValid = numberUtil.isValidNumber(phoneNumber);
                if (isValid) {
                    // Rewrites the field as country code then national number, digits only with no
                    // plus, so the server and the later phoneNumber capture get this form.
                    mBinding.phoneNumber.setText(phoneNumber.getCountryCode() + "" + phoneNumber.getNationalNumber());
                    try {
                        requestSmsVerification();
                    } catch (Exception e) {
                        Toast.makeText(LoginActivity.this, getString(R.string.problems_with_sms),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mBinding.phoneNumber.setError(getString(R.string.invalid_number));
                }
            } catch (NumberParseException e) {
                Log.e(TAG, "login: ", e);
                Toast.makeText(LoginActivity.this, getString(R.string.invalid_number),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The progress dialog is dismissed by userLogged. ApiManager.login is called whether the
     * retriever starts or fails, so the retriever only decides whether the SMS can fill the boxes
     * automatically.
     */
    private void requestSmsVerification() {
        dialog.show();
        SmsRetrieverClient client = SmsRetriever.getClient(LoginActivity.this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            // Successfully started retriever, expect broadcast intent
            App.getInstance().getAnalytics().logEvent("pnumber_entered", mBinding.phoneNumber.getText().toString());
            ApiManager.getInstance().login(mBinding.phoneNumber.getText().toString(),
                    mBinding.promoCode.getText().toString(),
                    mReferredSource,
                    userLogged);
        });
        task.addOnFailureListener(e -> {
            // Failed to start retriever, log the error and request the code anyway
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
            // Logs an analytics event named after the failure message, then requests the code
            // anyway.
            firebaseAnalytics.logEvent(e.getMessage(), null);
            ApiManager.getInstance().login(mBinding.phoneNumber.getText().toString(),
                    mBinding.promoCode.getText().toString(),
                    mReferredSource,
                    userLogged);
        });
    }

    /**
     * Stores the id and session token, then replaces every stored ProfileEntity with the returned
     * one in a single transaction, so at most that one profile remains. Any exception in the outer
     * try ends the method without navigating, and isSendingCode stays true.
     */
    private void openMainActivity(final SubmitCode submitCode) {
        try {
            SystemUtils.setId(submitCode.getProfile().getIdentifier());
            SystemUtils.setToken(submitCode.getProfile().getSessionToken());
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(ProfileEntity.class);
                        realm.copyToRealmOrUpdate(submitCode.getProfile());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The realm opened here is separate from the activity's field and is closed even
                // when the transaction throws.
                if (realm != null) {
                    realm.close();
                }
            }
            Intent intent = ProfileActivity.getStartIntent(LoginActivity.this, true, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginActivity.this.startActivity(intent);
            LoginActivity.this.finish();
        } catch (Exception e) {

        }
    }

    /**
     * Counts down 60 seconds in one-second ticks. While more than 2000 ms remain, the label shows
     * the phone number and the time left; below that it turns into an underlined resend link that
     * stays after the timer ends, because onFinish does nothing.
     */
    private void addCountDownTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millis) {
                // The 2001 threshold lets a final tick that arrives slightly under two seconds
                // still switch the label to the link.
                if (millis < 2001) {
                    SpannableString content = new SpannableString(getResources().getString(R.string.resend_code));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    mBinding.timer.setText(content);
                    mBinding.timer.setOnClickListener(resendCode);
                } else {
                    mBinding.timer.setOnClickListener(null);
                    // Treating the remaining milliseconds as a UTC date makes "mm:ss" read as
                    // minutes and seconds left, e.g. 45000 ms formats as "00:45".
                    Date currentDate = new Date(millis);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String date = dateFormat.format(currentDate);
                    String phoneNumberText = String.format("%1$s:  %2$s;\n%3$s:  %4$s", getString(R.string.profile_phone_number), phoneNumber, getString(R.string.login_wait), date);
                    mBinding.timer.setText(phoneNumberText);
                }
            }


            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Splits on & and then on =, without URL decoding. A pair without "=" throws an index error
     * and a null query throws too; both are caught by onActivityResult. For "a=b=c" the value is
     * "b".
     */
    private Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            String name = param.split("=")[0];
            String value = param.split("=")[1];
            map.put(name, value);
        }
        return map;
    }

    /**
     * Three independent try blocks let the address, promo code and referral source each fail
     * alone. Flavor's referral handling and the final log run regardless.
     */
    private void handleBranchDeepLinkData(JSONObject deepLinkData) {
        try {
            // All three keys are read before anything is written, so a missing key stores none of
            // them.
            String addressFinish = deepLinkData.getString("addressFinish");
            String latitudeFinish = deepLinkData.getString("latitudeFinish");
            String longitudeFinish = deepLinkData.getString("longitudeFinish");
            SystemUtils.Log("address from branch: " + addressFinish + ", " + latitudeFinish + ", " + longitudeFinish);
            getSharedPreferences("Branch", Context.MODE_PRIVATE)
                    .edit()
                    .putString("addressFinish", addressFinish)
                    .putString("latitudeFinish", latitudeFinish)
                    .putString("longitudeFinish", longitudeFinish)
                    .apply();
            // The "Branch" broadcast follows the preference writes so a receiver can read the
            // saved address.
            sendBroadcast(new Intent("Branch"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // get().toString() accepts non-string values such as numbers; a missing key throws and
            // the promo step is skipped.
            String promoString = deepLinkData.get("promoCode").toString();
            ApiManager.getInstance().setPromoCode(this, promoString);
            checkPromoCode(promoString);
            mBinding.promoCode.setText(promoString);
        } catch (JSONException e) {
        }
        try {
            // Overrides any source set by the deferred app link.
            mReferredSource = deepLinkData.getString("+non_branch_link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Flavor.getInstance().handleBranchReferral(deepLinkData);
        SystemUtils.Log("deep link data: " + deepLinkData.toString());
    }

    /**
     * Reads the launch URI's query: "from" is required as "lat,lng", e.g. "50.45,30.52" gives
     * latitude 50.45 and longitude 30.52. "to" is optional and defaults to 0.0, 0.0, and "oid"
     * defaults to 0.
     */
    private void handleDeepLink(final Intent intent) {
        Log.d(TAG, "handleDeepLink");
        final Uri key = intent.getData();
        if (key != null) {
            Log.d(TAG, "handle deeplink -> data is not null " + key.toString());
            OrderEntity orderEntity = OrderEntity.getInstance();
            try {
                String orderIdString = key.getQueryParameter("oid");
                int orderId = 0;
                if (orderIdString != null) {
                    orderId = Integer.valueOf(orderIdString);
                }
                String from_str = key.getQueryParameter("from_str");
                String from = key.getQueryParameter("from");
                String[] latlngStart;

                double latitudeStart, longitudeStart;
                // When "from" is absent or malformed, the split or number parsing throws, the
                // catch logs it, and no order is saved.
                latlngStart = TextUtils.split(from, ",");
                latitudeStart = Double.valueOf(latlngStart[0]);
                longitudeStart = Double.valueOf(latlngStart[1]);

                double latitudeFinish = 0.0, longitudeFinish = 0.0;
                String to_str = key.getQueryParameter("to_str");
                String to = key.getQueryParameter("to");
                if (to != null) {
                    String[] latlngFinish;
                    latlngFinish = TextUtils.split(to, ",");
                    latitudeFinish = Double.valueOf(latlngFinish[0]);
                    longitudeFinish = Double.valueOf(latlngFinish[1]);
                }

                // Marks the order as coming from a link both on the saved entity and in
                // FragmentMain's static state.
                orderEntity.setStatus(FragmentMain.OrderState.FROM_LINK.ordinal());
                FragmentMain.CurrentOrderState = FragmentMain.OrderState.FROM_LINK;
                orderEntity.setAddressStart(from_str);
                orderEntity.setAddressFinish(to_str);
                orderEntity.setLongitudeStart(longitudeStart);
                orderEntity.setLatitudeStart(latitudeStart);
                orderEntity.setLongitudeFinish(longitudeFinish);
                orderEntity.setLatitudeFinish(latitudeFinish);
                orderEntity.setOid(orderId);
                orderEntity.save();
                Log.d(TAG, "deeplink has been handled successfully");
            } catch (Exception e) {
                Log.d(TAG, "handle deeplink -> error " + e);
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "handle deeplink -> data is null");
        }
    }

    /**
     * Moves focus along the code boxes by their view tag, which must parse as 1 to 4, otherwise
     * parseInt throws.
     */
    private class CodesTextWatcher implements TextWatcher {

        private EditText mEditText;

        CodesTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One character in a box advances focus; the next box is then cleared by
            // focusChangeListener. Box 4 drops focus and submits, with submitCode returning early
            // unless all four boxes hold a digit.
            if (s.length() == 1) {
                int tag = Integer.parseInt(mEditText.getTag().toString());
                switch (tag) {
                    case 1:
                        mBinding.code2.requestFocus();
                        break;
                    case 2:
                        mBinding.code3.requestFocus();
                        break;
                    case 3:
                        mBinding.code4.requestFocus();
                        break;
                    case 4:
                        mBinding.code4.clearFocus();
                        submitCode();

                }
            } else
                mBinding.phoneNumber.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
