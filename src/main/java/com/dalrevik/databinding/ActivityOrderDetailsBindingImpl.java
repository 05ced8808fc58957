/*
 * Binds the order-details layout by mapping fifteen view slots, handing most of them to the base
 * class, and forwarding every binding operation to five included sub-bindings. When an include
 * reports a change, onFieldChange sets one bit per include in mDirtyFlags, and invalidateAll sets
 * a separate bit. executeBindings clears the bits and re-runs each include, and binds no value of
 * its own. After construction, every read and write of mDirtyFlags happens under a lock on this
 * object.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.BR;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the inner ConstraintLayout holding the includes, 2 to 6
        // the included bindings, and 7 to 14 the views found by id; mapBindings sizes its result
        // array from this count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Places the five included layouts under slot 1 and stores them in slots 2 to 6, matched
        // by index, so the name, slot and layout arrays must stay aligned.
        sIncludes.setIncludes(1, 
            new String[] {"partial_order_detail_address", "partial_order_detail_payment", "partial_order_detail_arrival", "partial_order_detail_status", "partial_order_detail_driver"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.dalrevik.R.layout.partial_order_detail_address,
                com.dalrevik.R.layout.partial_order_detail_payment,
                com.dalrevik.R.layout.partial_order_detail_arrival,
                com.dalrevik.R.layout.partial_order_detail_status,
                com.dalrevik.R.layout.partial_order_detail_driver});
        // Maps each view id to the bindings-array slot that the private constructor later reads it
        // from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrevik.R.id.appBarLayout2, 7);
        sViewsWithIds.put(com.dalrevik.R.id.toolbar, 8);
        sViewsWithIds.put(com.dalrevik.R.id.text_title, 9);
        sViewsWithIds.put(com.dalrevik.R.id.view, 10);
        sViewsWithIds.put(com.dalrevik.R.id.button_call, 11);
        sViewsWithIds.put(com.dalrevik.R.id.button_sms, 12);
        sViewsWithIds.put(com.dalrevik.R.id.button_cancel_order, 13);
        sViewsWithIds.put(com.dalrevik.R.id.button_go_back_to_my_orders, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per include, matching localFieldId 0 to 4
        // in onFieldChange; each cast reads the slot set up in the static block, so reordering
        // slots means changing both places.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (com.dalrevik.databinding.PartialOrderDetailAddressBinding) bindings[2]
            , (com.dalrevik.databinding.PartialOrderDetailArrivalBinding) bindings[4]
            , (com.dalrevik.databinding.PartialOrderDetailDriverBinding) bindings[6]
            , (com.dalrevik.databinding.PartialOrderDetailPaymentBinding) bindings[3]
            , (com.dalrevik.databinding.PartialOrderDetailStatusBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are mapped their tags are cleared, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts dirty so the first executeBindings pass runs every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending include bits are dropped; the cascade
                // below invalidates every include anyway.
                mDirtyFlags = 0x20L;
        }
        layoutAddress.invalidateAll();
        layoutPayment.invalidateAll();
        layoutArrival.invalidateAll();
        layoutStatus.invalidateAll();
        layoutDriver.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each include in order, and the first one with
            // pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutPayment.hasPendingBindings()) {
            return true;
        }
        if (layoutArrival.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutDriver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAddress.setLifecycleOwner(lifecycleOwner);
        layoutPayment.setLifecycleOwner(lifecycleOwner);
        layoutArrival.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
        layoutDriver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order (address, driver, arrival, status, payment) differs from the
        // include order in the static block; for example id 1 leads to the driver handler and bit
        // 0x2L.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAddress((com.dalrevik.databinding.PartialOrderDetailAddressBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDriver((com.dalrevik.databinding.PartialOrderDetailDriverBinding) object, fieldId);
            case 2 :
                return onChangeLayoutArrival((com.dalrevik.databinding.PartialOrderDetailArrivalBinding) object, fieldId);
            case 3 :
                return onChangeLayoutStatus((com.dalrevik.databinding.PartialOrderDetailStatusBinding) object, fieldId);
            case 4 :
                return onChangeLayoutPayment((com.dalrevik.databinding.PartialOrderDetailPaymentBinding) object, fieldId);
        }
        // Unknown local field ids report no change.
        return false;
    }
    private boolean onChangeLayoutAddress(com.dalrevik.databinding.PartialOrderDetailAddressBinding LayoutAddress, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1L and returns true; any other field id
        // leaves the flags untouched.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutDriver(com.dalrevik.databinding.PartialOrderDetailDriverBinding LayoutDriver, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutArrival(com.dalrevik.databinding.PartialOrderDetailArrivalBinding LayoutArrival, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutStatus(com.dalrevik.databinding.PartialOrderDetailStatusBinding LayoutStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPayment(com.dalrevik.databinding.PartialOrderDetailPaymentBinding LayoutPayment, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because every pass re-runs all five
            // includes, whichever one changed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAddress);
        executeBindingsOn(layoutPayment);
        executeBindingsOn(layoutArrival);
        executeBindingsOn(layoutStatus);
        executeBindingsOn(layoutDriver);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAddress
        flag 1 (0x2L): layoutDriver
        flag 2 (0x4L): layoutArrival
        flag 3 (0x8L): layoutStatus
        flag 4 (0x10L): layoutPayment
        flag 5 (0x20L): null
    flag mapping end*/
}
