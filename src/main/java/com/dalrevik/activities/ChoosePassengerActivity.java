package com.dalrevik.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.databinding.ActivityChoosePassengerBinding;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.utils.SystemUtils;

/**
 * Chooses who rides: another person (name and phone, typed or picked from the contacts) or, with
 * the phone left empty, the user. The choice is saved on the current order.
 */
public class ChoosePassengerActivity extends BaseActivity {

    private static final int REQUEST_CONTACT = 1;

    private ActivityChoosePassengerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_passenger);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OrderEntity orderEntity = OrderEntity.getInstance();
        if (orderEntity.isForSomeoneElse()) {
            mBinding.passengerName.setText(orderEntity.getCustomerName());
            mBinding.passengerPhone.setText(orderEntity.getPhoneNumber());
        } else {
            mBinding.passengerPhone.setText(R.string.default_phone_code);
        }
        mBinding.passengerPhone.setSelection(mBinding.passengerPhone.getText().length());
        mBinding.passengerPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        mBinding.openContactsBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, REQUEST_CONTACT);
        });
        mBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = mBinding.passengerName.getText().toString().trim();
        String phone = mBinding.passengerPhone.getText().toString().trim();
        OrderEntity orderEntity = OrderEntity.getInstance();

        // As in the order form, fewer than 8 characters (the phone code alone) means the user
        // rides.
        if (phone.length() < 8) {
            orderEntity.setPhoneNumber(null);
            orderEntity.setCustomerName(null);
        } else if (!SystemUtils.isValidNumber(phone)) {
            mBinding.passengerPhone.setError(getString(R.string.phone_number_error));
            return;
        } else if (name.isEmpty()) {
            mBinding.passengerName.setError(getString(R.string.errorEmptyField));
            return;
        } else {
            orderEntity.setPhoneNumber(phone);
            orderEntity.setCustomerName(name);
        }
        // The confirmation screen reads the order again when it comes back to the front.
        orderEntity.saveSilently();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            mBinding.passengerName.setText(cursor.getString(0));
            mBinding.passengerPhone.setText(SystemUtils.formatPhoneNumber(this, cursor.getString(1)));
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
