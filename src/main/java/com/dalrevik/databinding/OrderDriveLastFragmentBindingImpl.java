/*
 * Concrete binding for the last-order driver screen. It maps nine view slots, links two included
 * bindings and sets no values of its own. The constructor sets up the slots, clears tags and calls
 * invalidateAll. After that, each pass only clears this binding's bits and runs the two included
 * bindings. Whole-object changes of those includes, reported through onFieldChange, set bits 0x1
 * and 0x2, while 0x4 marks a full rebind.
 */
package com.dalrevik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class OrderDriveLastFragmentBindingImpl extends OrderDriveLastFragmentBinding {

    /**
     * Slot 1, the LinearLayout, holds both includes, whose bindings land in slots 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to slots 4 to 8, and slot 0 is the root, which gives 9 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"header_last_order_driver", "order_searching_driver_bottom_sheet"}, new int[]{2, 3}, new int[]{R.layout.header_last_order_driver, R.layout.order_searching_driver_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_anchor, 4);
        sViewsWithIds.put(R.id.driver_is_finishing_current_order, 5);
        sViewsWithIds.put(R.id.orderPopupView, 6);
        sViewsWithIds.put(R.id.itemAddressFrom, 7);
        sViewsWithIds.put(R.id.bottom_sheet_card, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set and is narrowed to 0x4 by invalidateAll in the constructor. 0x1
     * tracks orderDetail and 0x2 tracks the header.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderDriveLastFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array from tags, the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderDriveLastFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 means two local fields: slot 0 observes orderDetail and slot 1 observes the
        // header, as onFieldChange expects.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.github.library.bubbleview.BubbleTextView) bindings[5]
                , (com.dalrevik.databinding.HeaderLastOrderDriverBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding) bindings[3]
                , (com.dalrevik.views.OrderPopupView) bindings[6]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view is held in the bindings array; the same is done for
        // mboundView1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up from that view, before
        // invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; each include is invalidated on its own below.
            mDirtyFlags = 0x4L;
        }
        headerLastOrderDriver.invalidateAll();
        orderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then the header, then orderDetail, stopping at the first
        // with pending work.
        if (headerLastOrderDriver.hasPendingBindings()) {
            return true;
        }
        if (orderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLastOrderDriver.setLifecycleOwner(lifecycleOwner);
        orderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is orderDetail and slot 1 is the header; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetail((com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding) object, fieldId);
            case 1:
                return onChangeHeaderLastOrderDriver((com.dalrevik.databinding.HeaderLastOrderDriverBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderDetail(com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding OrderDetail, int fieldId) {
        // Only field id 0, a whole-object change, sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHeaderLastOrderDriver(com.dalrevik.databinding.HeaderLastOrderDriverBinding HeaderLastOrderDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, because no view here depends on them; the
            // includes check their own pending state.
            mDirtyFlags = 0;
        }
        // The header is run first, then orderDetail.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerLastOrderDriver);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.orderDetail);
    }
}
