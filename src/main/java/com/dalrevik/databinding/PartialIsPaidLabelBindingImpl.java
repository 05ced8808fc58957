/*
 * Binds an order entity's formatted payment method into a small label layout that also holds an
 * isPayed view. setOrder stores the entity, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock and, if either
 * bit of 0x3 is set, writes the payment text, which becomes null when the order is null.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class PartialIsPaidLabelBindingImpl extends PartialIsPaidLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The isPayed view takes slot 2 and has no bound expression; the parent receives it only
        // as a field.
        sViewsWithIds.put(R.id.isPayed, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView paymentMethodView;

    public PartialIsPaidLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the payment-method text, 2 the isPayed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialIsPaidLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentMethodView = (android.widget.TextView) bindings[1];
        this.paymentMethodView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; it lies inside the 0x3 mask that executeBindings
                // tests.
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
        // Id 10 expects a models OrderEntity here, not the OrderHistory type used by the
        // order-history binding; another type under this id fails the cast.
        if (10 == variableId) {
            setOrder((com.dalrevik.models.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.dalrevik.models.OrderEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.models.OrderEntity Order = mOrder;
        java.lang.String orderFormattedPaymentMethod = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves the text null, which clears the label.
                if (Order != null) {
                    // read order.formattedPaymentMethod()
                    orderFormattedPaymentMethod = Order.formattedPaymentMethod();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodView, orderFormattedPaymentMethod);
        }
    }
    // dirty flag: 0x1 order changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
