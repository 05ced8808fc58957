/*
 * Binds the activity_payment layout by mapping seventeen view slots, observing the included
 * paymentBonus binding, and setting the visibility of textCardsNotWorking from the Flavor
 * singleton. invalidateAll sets bit 0x4L, and a change in paymentBonus sets bit 0x1L.
 * executeBindings takes a snapshot of the bits under a lock, updates the notice only when 0x4L was
 * set, then runs the include. unpaidRide arrives through setVariable or setUnpaidRide and is kept
 * in the base-class field.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.BR;
import com.dalrevik.flavor.Flavor;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the inner ConstraintLayout holding the include, 2
        // textCardsNotWorking, 3 termsAndCond, 4 the paymentBonus include, and 5 to 16 the views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The single include is placed under slot 1 and stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"partial_payment_bonus"},
            new int[] {4},
            new int[] {com.dalrevik.R.layout.partial_payment_bonus});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrevik.R.id.termsAndCond, 3);
        sViewsWithIds.put(com.dalrevik.R.id.appBarLayout, 5);
        sViewsWithIds.put(com.dalrevik.R.id.toolbar, 6);
        sViewsWithIds.put(com.dalrevik.R.id.text_title, 7);
        sViewsWithIds.put(com.dalrevik.R.id.scroll_view, 8);
        sViewsWithIds.put(com.dalrevik.R.id.textView215, 9);
        sViewsWithIds.put(com.dalrevik.R.id.list_cards, 10);
        sViewsWithIds.put(com.dalrevik.R.id.text_discounts, 11);
        sViewsWithIds.put(com.dalrevik.R.id.list_discounts, 12);
        sViewsWithIds.put(com.dalrevik.R.id.progress_loading, 13);
        sViewsWithIds.put(com.dalrevik.R.id.group_discount, 14);
        sViewsWithIds.put(com.dalrevik.R.id.materialRippleLayout, 15);
        sViewsWithIds.put(com.dalrevik.R.id.submit, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the paymentBonus include, which matches localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[15]
            , (com.dalrevik.databinding.PartialPaymentBonusBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // textCardsNotWorking is written by executeBindings, so its tag is cleared like the other
        // bound views.
        this.textCardsNotWorking.setTag(null);
        setRootTag(root);
        // Sets bit 0x4L so the first pass computes the notice visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll is the only place that sets 0x4L, so the notice is recomputed only
                // after a full invalidation.
                mDirtyFlags = 0x4L;
        }
        paymentBonus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentBonus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not handled; the cast
        // unboxes, so a null or non-Boolean value throws.
        if (18 == variableId) {
            setUnpaidRide((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnpaidRide(boolean UnpaidRide) {
        // Stores the value for getUnpaidRide; no dirty bit is set and no rebind is requested here.
        this.mUnpaidRide = UnpaidRide;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        paymentBonus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentBonus((com.dalrevik.databinding.PartialPaymentBonusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentBonus(com.dalrevik.databinding.PartialPaymentBonusBinding PaymentBonus, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1L; other field ids are ignored and return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textCardsNotWorkingVISIBLE = 0;

        // After a paymentBonus change only 0x1L is set, so this block is skipped and only the
        // include re-runs; after invalidateAll the snapshot is 0x4L and the visibility is
        // recomputed.
        if ((dirtyFlags & 0x4L) != 0) {
            // the notice is shown only for flavors with Sberbank payment
            textCardsNotWorkingVISIBLE = Flavor.getInstance().paymentSberbankAvailable() ? View.VISIBLE : View.GONE;
            this.textCardsNotWorking.setVisibility(textCardsNotWorkingVISIBLE);
        }
        // Runs on every pass, whatever bits were set, so the include always executes its own
        // pending bindings.
        executeBindingsOn(paymentBonus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentBonus
        flag 2 (0x4L): null
    flag mapping end*/
}
