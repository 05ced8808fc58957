/*
 * Hosts the login flow in a single content frame. On creation it shows registration when the
 * intent carries a true IS_REG extra, and login otherwise. Other code can swap in the login,
 * registration or phone confirmation screen through the public methods. Every swap replaces the
 * frame's fragment and pushes an unnamed back-stack entry.
 */
package com.dalrevik.activities.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalrevik.R;
import com.dalrevik.activities.BaseActivity;
import com.dalrevik.activities.login.fragments.LoginFragment;
import com.dalrevik.activities.login.fragments.PhoneConfirmationFragment;
import com.dalrevik.activities.login.fragments.RegistrationFragment;

public class LoginSelectorActivity extends BaseActivity {

    public static final String IS_REG = "is_registration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_selector);
        Intent intent = getIntent();
        // A missing intent, or an absent or false extra, falls through to login.
        if (intent != null
                && intent.getBooleanExtra(IS_REG, false)) {
            startRegistration();
        } else {
            showLoginFragment();
        }
    }

    public interface OnBackPressed {
        void onBackPressed();
    }

    private void startFragment(Fragment fragment, String fragmentTag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, fragmentTag)
                .addToBackStack(null)
                .commit();
    }

    public void showLoginFragment() {
        startFragment(new LoginFragment(), "LoginFragment");
    }

    public void startRegistration() {
        startFragment(new RegistrationFragment(), "RegistrationFragment");
    }

    public void showPhoneConfirmationFragment(String phoneNumber, String receivedSmsCode) {
        startFragment(PhoneConfirmationFragment.newInstance(phoneNumber, receivedSmsCode), "PhoneConfirmationFragment");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default handling, so one back press closes the whole activity even
        // when fragment entries remain on the back stack.
        finish();
    }
}
