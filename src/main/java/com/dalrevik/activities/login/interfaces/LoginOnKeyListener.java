/*
 * Moves focus back one box when the delete key is released in the second, third or fourth
 * confirmation-code field, so the user can erase the code box by box.
 */
package com.dalrevik.activities.login.interfaces;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalrevik.R;
import com.dalrevik.databinding.FragmentPhoneConfirmationBinding;

public class LoginOnKeyListener implements View.OnKeyListener {
    private FragmentPhoneConfirmationBinding mBinding;

    public LoginOnKeyListener(FragmentPhoneConfirmationBinding binging) {
        this.mBinding = binging;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The cast assumes this listener is set only on EditText views; any other view throws
        // ClassCastException here.
        final EditText view = (EditText) v;
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_UP)) {

            switch (view.getId()) {
                case R.id.code2:
                    mBinding.textCode1.requestFocus();
                    break;
                case R.id.code3:
                    mBinding.textCode2.requestFocus();
                    break;
                case R.id.code4:
                    mBinding.textCode3.requestFocus();
                    break;
            }
        }
        // Returning false leaves the key event unconsumed, so the field still runs its own delete
        // handling.
        return false;
    }
}
