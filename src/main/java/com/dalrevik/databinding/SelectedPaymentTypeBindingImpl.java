/*
 * Keeps a payment type card's icon and title in step with a TabItemInOrderModel. setModel stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 to force a
 * pass. executeBindings takes and clears the flags under the lock and, if either bit is set, reads
 * mIconResId and mTitle from the model. It passes them to BindingAdapters.bindSrcCompat and
 * TextViewBindingAdapter.setText. The checkbox and arrow are only found by id and get no values
 * here.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;

public class SelectedPaymentTypeBindingImpl extends SelectedPaymentTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the image and title, are not listed because they are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectedPaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root CardView at 0, image 1, title 2, checkbox 3, arrow 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectedPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTypeImage.setTag(null);
        this.paymentTypeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings covers both it
                // and the model bit 0x1.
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
        // 8 is the binding id of the "model" variable
        if (8 == variableId) {
            // A value of another type throws ClassCastException here, and null clears the model.
            setModel((com.dalrevik.fragments.order.model.TabItemInOrderModel) variable);
        }
        else {
            // Any other id is ignored and reported by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalrevik.fragments.order.model.TabItemInOrderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a refresh requested before this
            // call is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property id 8 before scheduling the rebind; the views themselves
        // update only when executeBindings runs later.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: the adapters then receive resource id 0 and a null title.
        int modelIconResId = 0;
        android.text.SpannableString modelTitle = null;
        // Reads mModel once, so the whole pass uses one model even if setModel runs meanwhile.
        com.dalrevik.fragments.order.model.TabItemInOrderModel model = mModel;

        // Example: setModel alone leaves 0x1 and invalidateAll alone leaves 0x2; 0x1 & 0x3 and 0x2
        // & 0x3 are both nonzero, so either one triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mIconResId
                    modelIconResId = model.mIconResId;
                    // read model.mTitle
                    modelTitle = model.mTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls run whenever a pass is due, even if the icon or title has not changed.
            com.dalrevik.utils.BindingAdapters.bindSrcCompat(this.paymentTypeImage, modelIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeTitle, modelTitle);
        }
    }
}
