/*
 * Fills the invoice_activity views from an OrderEntity, showing start and finish addresses, the
 * cost formatted through the invoice_cost string and any payment error, and hands the paid label
 * to the included isPaid binding. Three dirty bits, 0x1 for an isPaid change, 0x2 for a new order
 * and 0x4 for a full invalidate, accumulate under a lock until executeBindings takes and clears
 * them. Texts are recomputed only when 0x2 or 0x4 is among them. Each invalidate, pending check,
 * lifecycle change and binding pass is also forwarded to isPaid.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class InvoiceActivityBindingLandImpl extends InvoiceActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts sized for ten slots, with the partial_is_paid_label include placed under
        // the root view at index 0 and its binding stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"partial_is_paid_label"},
            new int[] {5},
            new int[] {R.layout.partial_is_paid_label});
        // Index entries for views located by id: route list 6, rating bar 7, comment 8, submit 9;
        // indices 1 to 4 come from view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_points_container, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.comment, 8);
        sViewsWithIds.put(R.id.submit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public InvoiceActivityBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the ten-slot array; the private constructor then casts each slot to
        // the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InvoiceActivityBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used by isPaid at index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (com.dalrevik.databinding.PartialIsPaidLabelBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RatingBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and the text views used during mapping are removed once their slots are
        // known; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.paymentError.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops the all-ones starting value and any stale bits; 0x4
                // alone passes the 0x6 check, so every text is recomputed on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Without this the nested label would keep its old values after a full invalidate.
        isPaid.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending state counts because its pass is driven from
        // executeBindings here.
        if (isPaid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.order returns false without touching state.
        if (BR.order == variableId) {
            setOrder((com.dalrevik.models.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.dalrevik.models.OrderEntity Order) {
        // Storing before flagging ensures the pass triggered by bit 0x2 reads this order; a null
        // order is accepted.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        // Schedules a pass instead of binding synchronously, so several setter calls before the
        // next frame merge into one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes under the same lifecycle.
        isPaid.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsPaid((com.dalrevik.databinding.PartialIsPaidLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPaid(com.dalrevik.databinding.PartialIsPaidLabelBinding IsPaid, int fieldId) {
        // A BR._all change from isPaid marks 0x1 and returns true; that bit is outside 0x6, so the
        // text views here are left as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and zeroing under one lock keeps a bit set concurrently for the
            // following pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.dalrevik.models.OrderEntity order = mOrder;
        java.lang.String orderAddressStart = null;
        java.lang.String orderAddressFinish = null;
        java.lang.String orderPaymentError = null;
        com.dalrevik.models.OrderInfo orderOrderInfo = null;
        java.lang.String orderCurrencySymbol = null;
        double orderOrderInfoCost = 0.0;
        java.lang.String invoiceCostOrderOrderInfoCostOrderCurrencySymbol = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With no order, addresses and payment error stay null and the cost stays 0.0.
                if (order != null) {
                    // read order.addressStart
                    orderAddressStart = order.getAddressStart();
                    // read order.addressFinish
                    orderAddressFinish = order.getAddressFinish();
                    // read order.paymentError
                    orderPaymentError = order.getPaymentError();
                    // read order.orderInfo
                    orderOrderInfo = order.getOrderInfo();
                    // read order.currencySymbol
                    orderCurrencySymbol = order.getCurrencySymbol();
                }
                // A missing orderInfo also leaves the cost at 0.0, so the formatted cost line is
                // still set.
                if (orderOrderInfo != null) {
                    // read order.orderInfo.cost
                    orderOrderInfoCost = orderOrderInfo.getCost();
                }
                // read @string/invoice_cost(order.orderInfo.cost, order.currencySymbol ?? "")
                invoiceCostOrderOrderInfoCostOrderCurrencySymbol = mboundView3.getResources().getString(R.string.invoice_cost, orderOrderInfoCost, ((orderCurrencySymbol) != (null) ? (orderCurrencySymbol) : ("")));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderAddressStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderAddressFinish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, invoiceCostOrderOrderInfoCostOrderCurrencySymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentError, orderPaymentError);
        }
        // The nested pass runs after this one's text updates, whatever the snapshot held.
        executeBindingsOn(isPaid);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPaid
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
