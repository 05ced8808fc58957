/*
 * Shows the given discount in a titleless dialog whose views are filled by data binding from the
 * Discount object, with one close button that only dismisses.
 */
package com.dalrevik.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.databinding.AlertDialogDiscountBinding;

public class AlertDialogDiscount extends Dialog {

    private Discount mDiscount;

    public AlertDialogDiscount(Context context, Discount mDiscount) {
        super(context);
        this.mDiscount = mDiscount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialogDiscountBinding alertDialogDiscountBinding = DataBindingUtil.inflate(LayoutInflater
                .from(getContext()), R.layout.alert_dialog_discount, null, false);
        setContentView(alertDialogDiscountBinding.getRoot());
        // The layout's binding expressions read their displayed values from this object once it is
        // set on the binding.
        alertDialogDiscountBinding.setDiscount(mDiscount);
        alertDialogDiscountBinding.close.setOnClickListener(v -> dismiss());
    }
}
