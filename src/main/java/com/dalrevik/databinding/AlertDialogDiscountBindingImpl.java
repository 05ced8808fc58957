/*
 * Fills in AlertDialogDiscountBinding by mapping the dialog's view tree into its fields and
 * copying four values from the Discount into text views on each rebind. setDiscount and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the object lock, and writes the views only when either bit was set. Changes made
 * inside the Discount object show only after setDiscount or invalidateAll is called again.
 */
package com.dalrevik.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;

public class AlertDialogDiscountBindingImpl extends AlertDialogDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are found by view id; slots 0 to 4 hold the root and the four bound text
        // views, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.close, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlertDialogDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, and the private constructor casts each slot into
        // its superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertDialogDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeTitle.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 a changed discount; executeBindings tests both
                // with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // variable id of "discount"
        if (4 == variableId) {
            // Id 4 is the discount variable. A value of another type throws ClassCastException,
            // and any other id returns false.
            setDiscount((Discount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscount(@Nullable Discount Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the views are written, so a setDiscount call during
            // binding sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        Discount mDiscount = this.mDiscount;
        String discountDescriptionKey = null;
        SpannableString discountFormattedAmountLeft = null;
        String discountTitleKey = null;
        SpannableString discountFormattedDaysLeft = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null discount all four values stay null, and null is passed to every text
                // view.
                if (mDiscount != null) {
                    // read discount.descriptionKey
                    discountDescriptionKey = mDiscount.getDescriptionKey();
                    // read discount.formattedAmountLeft()
                    discountFormattedAmountLeft = mDiscount.formattedAmountLeft();
                    // read discount.titleKey
                    discountTitleKey = mDiscount.getTitleKey();
                    // read discount.formattedDaysLeft()
                    discountFormattedDaysLeft = mDiscount.formattedDaysLeft();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.placeTitle, discountTitleKey);
            TextViewBindingAdapter.setText(this.textView25, discountDescriptionKey);
            // The amount and days values are SpannableStrings, so any spans they carry reach the
            // views; the title and description keys are set as plain strings.
            TextViewBindingAdapter.setText(this.textView26, discountFormattedAmountLeft);
            TextViewBindingAdapter.setText(this.textView27, discountFormattedDaysLeft);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

}
