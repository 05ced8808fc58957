package com.dalrevik.activities.login.interfaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.utils.Loger;
import com.dalrevik.utils.SystemUtils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Watches the login phone field. It also fills the field with the device number or a country code
 * once phone-state permission allows.
 */
public class LoginPhoneNumberTextWatcher implements TextWatcher {

    private Activity mContext;

    private String regionCode;
    private PhoneNumberUtil mPhoneUtil;
    private EditText mPhoneNumber;
    private TelephonyManager mManager;


    public PhoneNumberUtil getPhoneUtil() {
        return mPhoneUtil;
    }

    public LoginPhoneNumberTextWatcher(Activity context, EditText phoneNumber) {
        mPhoneNumber = phoneNumber;
        mContext = context;

        mManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The SIM country is checked against the locale tables and kept as an upper-case 2-letter
        // region code. A code the locale tables lack throws, and the empty string is used instead.
        String countryCodeValue = mManager.getSimCountryIso();
        try {
            new Locale("", countryCodeValue).getISO3Country();
            regionCode = countryCodeValue.toUpperCase(Locale.ROOT);
        } catch (MissingResourceException e) {
            e.printStackTrace();
            regionCode = "";
        }


        mPhoneUtil = PhoneNumberUtil.createInstance(App.getInstance());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Nothing to do here
    }


    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field is refilled with a lone "+". That setText calls this method again with
        // length 1, so it does not loop.
        if (s.toString().length() == 0) {
            mPhoneNumber.setText("+" + s.toString());
            if (mPhoneNumber.getText().length() > 0) {
                mPhoneNumber.setSelection(mPhoneNumber.getText().length());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //Nothing to do here
    }

    /**
     * Parse failures are logged and count as invalid, without setting the field error.
     */
    public boolean isValidNumber() {
        try {
            return isValidNumber(mPhoneNumber.getText().toString(), mPhoneUtil, regionCode);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Shows or clears the field error as a side effect. Callers get the same result the user sees.
     */
    private boolean isValidNumber(String numberToParse, PhoneNumberUtil mPhoneUtil, String regionCode) throws NumberParseException {
        Phonenumber.PhoneNumber phoneNumber = mPhoneUtil.parse(numberToParse, regionCode);
        boolean isValid = mPhoneUtil.isValidNumber(phoneNumber);
        if (isValid) {
            mPhoneNumber.setError(null);
        } else {
            mPhoneNumber.setError(App.getInstance().getResources().getString(R.string.phone_number_error));
        }
        return isValid;
    }


    /**
     * This code must match the one passed to requestPermissions and checked in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_PHONE_STATE = 9999;

    /**
     * The host activity must forward its permission results here, or setPhoneNumber never runs
     * after the user grants access.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                //User confirm permissions. So we will call for setPhoneNumber method again
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    setPhoneNumber();
                }
                break;
        }
    }

    public void requestPhoneStatePermission() {

        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        List<Integer> list = new ArrayList<Integer>();
        for (String permission : permissions) {
            list.add(ContextCompat.checkSelfPermission(mContext, permission));
        }

        // With only READ_PHONE_STATE in the list, this asks the user whenever that permission is
        // not granted. Otherwise it fills the field at once.
        if (!list.contains(PackageManager.PERMISSION_GRANTED)) {
            //if permissions was not granted then call for requesting permissions from user.
            ActivityCompat.requestPermissions(mContext,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    },
                    REQUEST_READ_PHONE_STATE
            );

        } else
            setPhoneNumber();

    }

    //Fills the phone field with the device number, or a default or country code when it is unavailable
    private void setPhoneNumber() {
        try {

            String phone = mContext.getString(R.string.default_phone_code);//default

            // READ PHONE NUMBER ONLY BEFORE ANDROID 11 AND AFTER USER CONFIRM THIS
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // If this returns null, phone.equals below throws, and the catch falls back to
                    // the country code.
                    phone = mManager.getLine1Number(); /*User phone number*/
                }
            }

            try {
                if (phone.equals("")) {//this means that phone number in the phone is empty
                    phone = SystemUtils.getCountryCode(mContext);//then we will get the phone code of the user country
                }
            } catch (Exception e) {//if we will have error then take the phone code of the user country
                phone = SystemUtils.getCountryCode(mContext);
                Loger.LogException(e);
            }

            mPhoneNumber.setText(phone);
            // Puts the cursor after the filled-in number.
            mPhoneNumber.setSelection(mPhoneNumber.getText().length());
        } catch (Exception e) {
            Loger.LogException(e);
        }

    }
}
