/*
 * Formats a phone number as the user types, using libphonenumber's as-you-type formatter for the
 * device locale's region, and checks whole numbers for validity. On each user edit,
 * afterTextChanged feeds every non-separator character back into a cleared formatter. It then
 * replaces the whole text with the result and moves the cursor to the position the formatter
 * remembered. If the user types or deletes a separator character, formatting is switched off until
 * the field is emptied. The mSelfChange flag keeps the watcher from reacting to its own
 * replacement.
 */
package com.dalrevik.activities.login;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalrevik.App;
import com.dalrevik.R;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Locale;

public class PhoneNumberTextWatcher implements TextWatcher {
    private Context context;
    /**
     * Shared by all instances and used only by the static isValidNumber.
     */
    private static PhoneNumberUtil sPhoneNumberUtil = PhoneNumberUtil.createInstance(App.getInstance());

    private boolean mSelfChange = false;
    private boolean mStopFormatting;
    private AsYouTypeFormatter mFormatter;
    private PhoneNumberUtil phoneUtil;

    private PhoneNumberTextWatcher(String countryCode) {
        if (countryCode == null) {
            throw new IllegalArgumentException();
        }
        phoneUtil = PhoneNumberUtil.createInstance(App.getInstance());
        mFormatter = phoneUtil.getAsYouTypeFormatter(countryCode);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PhoneNumberTextWatcher() {
        this(Locale.getDefault().getCountry());
        phoneUtil = PhoneNumberUtil.createInstance(App.getInstance());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here count is the number of characters about to be replaced, so deleting a separator
        // stops formatting.
        if (!mSelfChange && !mStopFormatting
                && count > 0 && hasSeparator(s, start, count)) {
            stopFormatting();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Here count is the number of newly inserted characters, so typing a separator stops
        // formatting.
        if (!mSelfChange && !mStopFormatting
                && count > 0 && hasSeparator(s, start, count)) {
            stopFormatting();
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable text) {
        if (mStopFormatting) {
            // Restart the formatting when all texts were clear.
            mStopFormatting = text.length() != 0;
            return;
        }
        if (mSelfChange) {
            // Ignore the change caused by text.replace().
            return;
        }
        String formatted = reformat(text, Selection.getSelectionEnd(text));
        // Null means the text held no non-separator characters, and the text is then left as
        // typed.
        if (formatted != null) {
            int rememberedPos = mFormatter.getRememberedPosition();
            // The flag stays set across replace so the nested afterTextChanged call returns early;
            // it is cleared afterwards whether or not the cursor is moved.
            mSelfChange = true;
            text.replace(0, text.length(), formatted, 0, formatted.length());
            // The text could be changed by other TextWatcher after we changed it. If we found the
            // text is not the one we were expecting, just give up calling setSelection().
            if (formatted.equals(text.toString())) {
                Selection.setSelection(text, rememberedPos);
            }
            mSelfChange = false;
        }
    }


    /**
     * Feeding lags one character behind, so the flag set at the cursor index applies to the last
     * non-separator at or before the cursor, which is fed with its position remembered. With text
     * 6501 and cursor 4, the digits 6, 5 and 0 are fed plainly and 1 is fed remembering its
     * position. The result is the formatter's output after the final character.
     */
    private String reformat(CharSequence s, int cursor) {
        // The index of char to the leftward of the cursor.
        int curIndex = cursor - 1;
        String formatted = null;
        // The formatter keeps state between digits, so it is cleared before the full text is fed
        // again.
        mFormatter.clear();
        // Zero marks that no non-separator has been seen yet.
        char lastNonSeparator = 0;
        boolean hasCursor = false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor);
                    hasCursor = false;
                }
                lastNonSeparator = c;
            }
            if (i == curIndex) {
                hasCursor = true;
            }
        }
        if (lastNonSeparator != 0) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor);
        }
        return formatted;
    }

    private String getFormattedNumber(char lastNonSeparator, boolean hasCursor) {
        return hasCursor ? mFormatter.inputDigitAndRememberPosition(lastNonSeparator)
                : mFormatter.inputDigit(lastNonSeparator);
    }

    private void stopFormatting() {
        mStopFormatting = true;
        mFormatter.clear();
    }

    private boolean hasSeparator(final CharSequence s, final int start, final int count) {
        for (int i = start; i < start + count; i++) {
            char c = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the number is valid, even though the variable is named error. With a null
     * region the number must carry its country code after a leading plus. Otherwise parsing fails,
     * the result stays false and the error text is set on the field.
     */
    public static boolean isValidNumber(String phoneNumber, EditText editText) {
        boolean error = false;
        try {
            Phonenumber.PhoneNumber numberProto = sPhoneNumberUtil.parse(phoneNumber, null);
            error = sPhoneNumberUtil.isValidNumber(numberProto);
        } catch (NumberParseException e) {

        }
        if (!error) {
            editText.setError(App.getInstance().getString(R.string.phone_not_valid));
        }
        return error;
    }
}
