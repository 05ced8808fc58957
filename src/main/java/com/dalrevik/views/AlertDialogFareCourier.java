/*
 * Shows a courier fare estimate in a titleless dialog, handing the breakdown, multiplier,
 * estimate, button text and a distance label to the layout's data binding. Unlike the ride fare
 * dialog it does no branching of its own, so the layout decides what to show. The close button
 * dismisses, then forwards the click to the caller's listener when one was given.
 */
package com.dalrevik.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dalrevik.R;
import com.dalrevik.databinding.AlertDialogFareCourierBinding;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

public class AlertDialogFareCourier extends Dialog {

    private Breakdown mBreakdown;
    private FareEstimate mFareEstimate;
    private PriceMultiplier priceMultiplier;
    private View.OnClickListener clickListener;
    private String textButton;

    public AlertDialogFareCourier(Context context, FareEstimate fareEstimate, Breakdown breakdown,
                                  PriceMultiplier multiplier, String textButton, View.OnClickListener clickListener) {
        super(context);
        mFareEstimate = fareEstimate;
        mBreakdown = breakdown;
        priceMultiplier = multiplier;
        this.textButton = textButton;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialogFareCourierBinding alertDialogFareBinding = AlertDialogFareCourierBinding.inflate(LayoutInflater
                .from(getContext()));
        setContentView(alertDialogFareBinding.getRoot());
        alertDialogFareBinding.setBreakdown(mBreakdown);
        alertDialogFareBinding.setMultiplier(priceMultiplier);
        alertDialogFareBinding.setFareEstimate(mFareEstimate);
        alertDialogFareBinding.setTextButton(textButton);
        // Built from the breakdown's distance, a space, and then the unit string resource. The
        // distance is printed exactly as Java's string conversion renders it, with no rounding.
        alertDialogFareBinding.setDistance(mBreakdown.getDistance() + " " + getContext().getResources().getString(R.string.distance_measure));

        // Because dismissal comes before the callback, the listener runs while the dialog is
        // already closing.
        alertDialogFareBinding.close.setOnClickListener(view -> {
            dismiss();
            if (clickListener != null) // if a click handler exists
                clickListener.onClick(view);
        });
    }
}
