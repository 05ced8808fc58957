/*
 * Binds the courier fare dialog, filling the button text, a distance line, the fare and the
 * minimum price from five inputs. Setters store a value, set one bit in mDirtyFlags, notify
 * listeners and request a rebind. executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. The constructor looks up the views, clears their
 * tags and calls invalidateAll, so the first pass fills all four bound views.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

public class AlertDialogFareCourierBindingImpl extends AlertDialogFareCourierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views sit in slots 5 to 7, after the tagged slots 0 to 4, which is why the array
        // size passed to mapBindings is 8.
        sViewsWithIds.put(R.id.place_title, 5);
        sViewsWithIds.put(R.id.fare_description, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // dirty flags: 0x1 breakdown, 0x2 fareEstimate, 0x4 distance, 0x8 multiplier, 0x10 textButton, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public AlertDialogFareCourierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlertDialogFareCourierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is close, 6 fareDescription, 7 linearLayout, 5 placeTitle, 3 tvFare and 1
        // tvFarePriceMinimum; slot 2, the distance text, is kept in this class.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.close.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFare.setTag(null);
        this.tvFarePriceMinimum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every test in executeBindings includes 0x20, so this one bit forces all four
                // views to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Distance uses id 5; the other four ids are the same ones the fare dialog binding uses.
        // An unknown id returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setBreakdown((Breakdown) variable);
        }
        else if (6 == variableId) {
            setFareEstimate((FareEstimate) variable);
        }
        else if (5 == variableId) {
            setDistance((String) variable);
        }
        else if (9 == variableId) {
            setMultiplier((PriceMultiplier) variable);
        }
        else if (15 == variableId) {
            setTextButton((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreakdown(@Nullable Breakdown Breakdown) {
        this.mBreakdown = Breakdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFareEstimate(@Nullable FareEstimate FareEstimate) {
        this.mFareEstimate = FareEstimate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable String Distance) {
        // Bit 0x4 drives only mboundView2, and no model method is called for it.
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMultiplier(@Nullable PriceMultiplier Multiplier) {
        this.mMultiplier = Multiplier;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTextButton(@Nullable String TextButton) {
        this.mTextButton = TextButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this method never has a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass schedules another pass.
            mDirtyFlags = 0;
        }
        // field element variables
        Breakdown breakdown = mBreakdown;
        FareEstimate fareEstimate = mFareEstimate;
        String distance = mDistance;
        PriceMultiplier multiplier = mMultiplier;
        String textButton = mTextButton;
        String fareEstimateGetPriceMinimumBreakdownMultiplier = null;
        CharSequence fareEstimateGetFareBreakdownMultiplierBooleanFalse = null;
        double doubleGetMultiplier = 0.0;

        // 0x2b means breakdown, fareEstimate, multiplier or full refresh. For example, setDistance
        // alone gives 0x4, and 0x4 & 0x2b is 0, so neither fare call runs.
        if ((dirtyFlags & 0x2bL) != 0) {


                // A null multiplier passes 0.0 as the factor to both fare calls.
                if (multiplier != null) {
                    // read multiplier.getMultiplier()
                    doubleGetMultiplier = multiplier.getMultiplier();
                }


                // getFare is called with false as its third argument; with a null fareEstimate
                // both results stay null.
                if (fareEstimate != null) {
                    // read fareEstimate.getPriceMinimum(breakdown, multiplier)
                    fareEstimateGetPriceMinimumBreakdownMultiplier = fareEstimate.getPriceMinimum(breakdown, doubleGetMultiplier);
                    // read fareEstimate.getFare(breakdown, multiplier, false)
                    fareEstimateGetFareBreakdownMultiplierBooleanFalse = fareEstimate.getFare(breakdown, doubleGetMultiplier, false);
                }
                // String.valueOf runs even when fareEstimate is null, so tvFare then shows the
                // text null, while tvFarePriceMinimum receives the null itself.
                fareEstimateGetFareBreakdownMultiplierBooleanFalse = String.valueOf(fareEstimateGetFareBreakdownMultiplierBooleanFalse);
        }

        // The button text follows textButton (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.close, textButton);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // mboundView2 shows the distance string exactly as it was set.
            TextViewBindingAdapter.setText(this.mboundView2, distance);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.tvFare, fareEstimateGetFareBreakdownMultiplierBooleanFalse);
            TextViewBindingAdapter.setText(this.tvFarePriceMinimum, fareEstimateGetPriceMinimumBreakdownMultiplier);
        }
    }
}
