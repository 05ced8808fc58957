/*
 * Shows a fare estimate for a breakdown and price multiplier. It picks a fixed-price or
 * starting-from presentation, tints the icon by whether the multiplier is neutral, and adds
 * discount rows when a bonus applies. The constructor only stores its inputs, and all views are
 * filled in onCreate, partly by direct setText and partly by handing the models to the layout's
 * binding. The close button dismisses first and then forwards the click to the caller's listener,
 * if any.
 */
package com.dalrevik.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.databinding.AlertDialogFareBinding;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

import io.realm.Realm;

public class AlertDialogFare extends Dialog {
    private static final String TAG = "AlertDialogFare";
    private final View.OnClickListener clickListener;
    private final String textButton;
    private final Breakdown mBreakdown;
    private final FareEstimate mFareEstimate;
    private final PriceMultiplier priceMultiplier;

    public AlertDialogFare(Context context, FareEstimate fareEstimate, Breakdown breakdown,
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
        AlertDialogFareBinding binding = AlertDialogFareBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // For a fixed price, the title and fare both show the multiplied fare number plus the
        // currency symbol, and the description is hidden. Otherwise the title uses the "from"
        // wording, the fare shows getFare's value with no symbol, and the description is visible.
        if (mBreakdown.isFixedPrice()) {
            binding.placeTitle.setText(App.getInstance().getString(R.string.fare_estimate,
                    mFareEstimate
                            .getFareNumber(mBreakdown, priceMultiplier.getMultiplier()), mBreakdown.getCurrencySymbol()));
            binding.tvFare.setText(mFareEstimate
                    .getFareNumber(mBreakdown, priceMultiplier.getMultiplier()) + mBreakdown.getCurrencySymbol());
            binding.fareDescription.setVisibility(View.GONE);
        } else {
            binding.placeTitle.setText(App.getInstance().getString(R.string.fare_estimate_from,
                    mFareEstimate
                            .getFareNumber(mBreakdown, priceMultiplier.getMultiplier()), mBreakdown.getCurrencySymbol()));
            binding.tvFare.setText(String.valueOf(mFareEstimate
                    .getFare(mBreakdown, priceMultiplier.getMultiplier(), false)));
            binding.fareDescription.setVisibility(View.VISIBLE);
        }
        binding.setBreakdown(mBreakdown);
        binding.setMultiplier(priceMultiplier);
        binding.setFareEstimate(mFareEstimate);
        binding.setTextButton(textButton);
        // A non-neutral multiplier clears the tint so the icon shows its own colors. A multiplier
        // of exactly 1 tints it with the monsoon color.
        if (priceMultiplier.getMultiplier() != 1) {
            ImageViewCompat.setImageTintList(binding.icon, null);
        } else {
            DrawableCompat.setTint(binding.icon.getDrawable(), ContextCompat.getColor(getContext(), R.color.monsoon));
        }

        // The discount is the first stored Discount record, and its row appears only if one
        // exists. The Realm instance is closed right after that single read.
        if (mBreakdown.isIsBonusApplied()) {
            Realm realm = Realm.getDefaultInstance();
            Discount discount = realm.where(Discount.class).findFirst();
            if (discount != null) {
                binding.layoutDiscount.setVisibility(View.VISIBLE);
                binding.textDiscount.setText(discount.getFormattedDiscount(mBreakdown.getCurrencySymbol()));
            }
            realm.close();
            binding.layoutDiscount2.setVisibility(View.VISIBLE);
            // The difference is cast to int, which truncates toward zero. For example, price 100
            // and bonus price 85.6 give -14.4, shown as -14 followed by the symbol.
            binding.textDiscount2.setText((int) (mBreakdown.getPriceWithAppliedBonus() - mBreakdown.getPrice()) + mBreakdown.getCurrencySymbol());
        }

        binding.close.setOnClickListener(view -> {
            dismiss();
            if (clickListener != null) // if a click handler exists
                clickListener.onClick(view);
        });
    }
}
