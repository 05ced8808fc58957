/*
 * Keeps the fare dialog's views in step with four inputs: a breakdown, a fare estimate, a price
 * multiplier and the close button's text. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then recomputes and writes only the texts and visibilities whose inputs changed.
 * The constructor resolves the views from the inflated root and ends with invalidateAll, so the
 * first pass writes every bound view. All flag reads and writes go through synchronized(this), so
 * a bit set during a pass is kept for the next pass.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

public class AlertDialogFareBindingImpl extends AlertDialogFareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get fixed slots 14 to 22 in the bindings
        // array, after the tagged slots 0 to 13; the 23 passed to mapBindings in the constructor
        // is the size that covers all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_title, 14);
        sViewsWithIds.put(R.id.icon, 15);
        sViewsWithIds.put(R.id.tv_fare, 16);
        sViewsWithIds.put(R.id.layout_discount, 17);
        sViewsWithIds.put(R.id.text_discount, 18);
        sViewsWithIds.put(R.id.layout_discount2, 19);
        sViewsWithIds.put(R.id.text_discount2, 20);
        sViewsWithIds.put(R.id.fare_description, 21);
        sViewsWithIds.put(R.id.linearLayout, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // dirty flags: 0x1 breakdown, 0x2 fareEstimate, 0x4 multiplier, 0x8 textButton, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public AlertDialogFareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 23-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AlertDialogFareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; a wrong index either
        // throws ClassCastException or binds text to the wrong widget.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (TextView) bindings[21]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Tags are cleared once each view is held in a field; only views written by
        // executeBindings are listed here, so the id-only views keep theirs.
        this.close.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFarePriceMinimum.setTag(null);
        this.tvFarePriceTime.setTag(null);
        this.tvFreeWaitingTime.setTag(null);
        this.tvMultiplier.setTag(null);
        setRootTag(root);
        // Must come last: it sets the full-refresh bit 0x10, so the first executeBindings writes
        // every bound view even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because every update test in executeBindings
                // includes 0x10 and the other bits add nothing once it is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one only for the button text, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each variable id is routed to its typed setter, and that setter passes the same id to
        // notifyPropertyChanged. An unknown id changes nothing and returns false; a value of the
        // wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setBreakdown((Breakdown) variable);
        }
        else if (6 == variableId) {
            setFareEstimate((FareEstimate) variable);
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
        // Stores the value, marks bit 0x1, notifies listeners of id 1 and then schedules a pass;
        // the other three setters follow the same pattern with bits 0x2, 0x4 and 0x8.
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
    public void setMultiplier(@Nullable PriceMultiplier Multiplier) {
        this.mMultiplier = Multiplier;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTextButton(@Nullable String TextButton) {
        this.mTextButton = TextButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is no observed field whose change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs after this marks a
        // new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        Breakdown breakdown = mBreakdown;
        // Inputs are read once into locals, so every value derived in this pass comes from the
        // same set of inputs.
        FareEstimate fareEstimate = mFareEstimate;
        PriceMultiplier multiplier = mMultiplier;
        String textButton = mTextButton;
        // Derived values start as null, 0 or 0.0; when fareEstimate or multiplier is null they
        // keep these defaults and are written to the views as they are.
        String fareEstimateGetTimePriceBreakdownMultiplier = null;
        String fareEstimateGetInCityDistanceBreakdown = null;
        String fareEstimateGetPriceMinimumBreakdownMultiplier = null;
        String fareEstimateGetTimeBreakdown = null;
        int fareEstimateIsPriceOutCityVisibleBreakdown = 0;
        String fareEstimateGetFreeWaitingTimeBreakdown = null;
        double doubleGetMultiplier = 0.0;
        String fareEstimateGetOutCityDistanceBreakdown = null;
        String fareEstimateGetDistanceOutCityPriceBreakdownMultiplier = null;
        int fareEstimateIsPriceInCityVisibleBreakdown = 0;
        String fareEstimateGetDistanceInCityPriceBreakdownMultiplier = null;
        String multiplierGetFormattedMultiplier = null;

        // 0x17 covers breakdown, fareEstimate, multiplier and full refresh; a change to the button
        // text alone (0x8) skips every model read.
        if ((dirtyFlags & 0x17L) != 0) {


            // Distances, time, free waiting time and the two visibility values depend only on
            // breakdown and fareEstimate (0x13), so a multiplier-only change (0x4) leaves them and
            // their views untouched.
            if ((dirtyFlags & 0x13L) != 0) {

                    // With a null fareEstimate both visibility ints stay 0, which equals
                    // View.VISIBLE, so both price rows are shown.
                    if (fareEstimate != null) {
                        // read fareEstimate.getFreeWaitingTime(breakdown)
                        fareEstimateGetFreeWaitingTimeBreakdown = fareEstimate.getFreeWaitingTime(breakdown);
                        // read fareEstimate.getInCityDistance(breakdown)
                        fareEstimateGetInCityDistanceBreakdown = fareEstimate.getInCityDistance(breakdown);
                        // read fareEstimate.getOutCityDistance(breakdown)
                        fareEstimateGetOutCityDistanceBreakdown = fareEstimate.getOutCityDistance(breakdown);
                        // read fareEstimate.isPriceInCityVisible(breakdown)
                        fareEstimateIsPriceInCityVisibleBreakdown = fareEstimate.isPriceInCityVisible(breakdown);
                        // read fareEstimate.isPriceOutCityVisible(breakdown)
                        fareEstimateIsPriceOutCityVisibleBreakdown = fareEstimate.isPriceOutCityVisible(breakdown);
                        // read fareEstimate.getTime(breakdown)
                        fareEstimateGetTimeBreakdown = fareEstimate.getTime(breakdown);
                    }
            }


                // A null multiplier leaves the factor at 0.0, and that 0.0 is what the four price
                // methods below receive.
                if (multiplier != null) {
                    // read multiplier.getMultiplier()
                    doubleGetMultiplier = multiplier.getMultiplier();
                }

                // Price texts are recomputed for any 0x17 change because they depend on breakdown,
                // fareEstimate and the factor together; for example, setMultiplier alone gives
                // flags 0x4, which passes the 0x17 test but not the 0x13 test.
                if (fareEstimate != null) {
                    // read fareEstimate.getDistanceOutCityPrice(breakdown, multiplier)
                    fareEstimateGetDistanceOutCityPriceBreakdownMultiplier = fareEstimate.getDistanceOutCityPrice(breakdown, doubleGetMultiplier);
                    // read fareEstimate.getPriceMinimum(breakdown, multiplier)
                    fareEstimateGetPriceMinimumBreakdownMultiplier = fareEstimate.getPriceMinimum(breakdown, doubleGetMultiplier);
                    // read fareEstimate.getDistanceInCityPrice(breakdown, multiplier)
                    fareEstimateGetDistanceInCityPriceBreakdownMultiplier = fareEstimate.getDistanceInCityPrice(breakdown, doubleGetMultiplier);
                    // read fareEstimate.getTimePrice(breakdown, multiplier)
                    fareEstimateGetTimePriceBreakdownMultiplier = fareEstimate.getTimePrice(breakdown, doubleGetMultiplier);
                }

            // 0x14 means multiplier or full refresh; the formatted multiplier depends on neither
            // the fare nor the breakdown.
            if ((dirtyFlags & 0x14L) != 0 && multiplier != null) {
                // read multiplier.getFormattedMultiplier()
                multiplierGetFormattedMultiplier = multiplier.getFormattedMultiplier();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // record which branch of showPaidRoadsText() applies
            dirtyFlags |= Flavor.getInstance().showPaidRoadsText() ? 0x40L : 0x20L;
        }

        // 0x18 means textButton or full refresh; the close button is the only view driven by
        // textButton.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.close, textButton);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The paid-roads line is set only on a full refresh, because its visibility comes from
            // Flavor and not from any variable, so no setter changes it.
            this.mboundView12.setVisibility(Flavor.getInstance().showPaidRoadsText() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The ints from fareEstimate go straight to setVisibility, so they have to be View
            // visibility constants such as VISIBLE or GONE.
            this.mboundView2.setVisibility(fareEstimateIsPriceInCityVisibleBreakdown);
            TextViewBindingAdapter.setText(this.mboundView3, fareEstimateGetInCityDistanceBreakdown);
            this.mboundView5.setVisibility(fareEstimateIsPriceOutCityVisibleBreakdown);
            TextViewBindingAdapter.setText(this.mboundView6, fareEstimateGetOutCityDistanceBreakdown);
            TextViewBindingAdapter.setText(this.mboundView8, fareEstimateGetTimeBreakdown);
            // String.valueOf turns a null free waiting time into the text null, while mboundView3,
            // 6 and 8 receive their values unchanged.
            TextViewBindingAdapter.setText(this.tvFreeWaitingTime, String.valueOf(fareEstimateGetFreeWaitingTimeBreakdown));
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The same String.valueOf rule applies to three of the price texts; tvFarePriceMinimum
            // gets its value unchanged.
            TextViewBindingAdapter.setText(this.mboundView4, String.valueOf(fareEstimateGetDistanceInCityPriceBreakdownMultiplier));
            TextViewBindingAdapter.setText(this.mboundView7, String.valueOf(fareEstimateGetDistanceOutCityPriceBreakdownMultiplier));
            TextViewBindingAdapter.setText(this.tvFarePriceMinimum, fareEstimateGetPriceMinimumBreakdownMultiplier);
            TextViewBindingAdapter.setText(this.tvFarePriceTime, String.valueOf(fareEstimateGetTimePriceBreakdownMultiplier));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // tvMultiplier follows only the multiplier; after setMultiplier(null) the formatted
            // text stays null, and that null is what gets written.
            TextViewBindingAdapter.setText(this.tvMultiplier, multiplierGetFormattedMultiplier);
        }
    }
}
