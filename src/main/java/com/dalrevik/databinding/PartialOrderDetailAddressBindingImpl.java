/*
 * Binds an order entity's comment and start-address editability into a layout that includes two
 * item_address sub-bindings. Two observable local fields, the included bindings, feed dirty bits
 * 0x1 and 0x2 when they report a change. setOrder sets 0x4 and invalidateAll sets 0x8.
 * executeBindings applies order values only when 0x4 or 0x8 is set, then always asks both
 * sub-bindings to run their own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to both sub-bindings.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalrevik.R;

public class PartialOrderDetailAddressBindingImpl extends PartialOrderDetailAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. setIncludes on slot 0 (the root) places two item_address layouts in slots 3
        // and 4, the same positions later cast to ItemAddressBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"item_address", "item_address"}
            , new int[] {3, 4}
            , new int[] {R.layout.item_address, R.layout.item_address});
        // Slots 5 and 6 hold views found by id; slots 1 and 2 hold the comment text and edit icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_points_container, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PartialOrderDetailAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartialOrderDetailAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields, ids 0 and 1, which onFieldChange routes to
        // the two included bindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (ItemAddressBinding) bindings[3]
            , (ItemAddressBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.imageEditComment.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means rebind everything; it falls inside the 0xc mask, so the order block
                // runs.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes both address
        // rows.
        itemAddressFrom.invalidateAll();
        itemAddressTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding still has work.
        if (itemAddressFrom.hasPendingBindings()) {
            return true;
        }
        if (itemAddressTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id used for the order property; other ids return false.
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
            // 0x4 marks the order changed; only it and 0x8 trigger the order block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner so their own observers follow this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        itemAddressFrom.setLifecycleOwner(lifecycleOwner);
        itemAddressTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the to-address binding and 1 the from-address binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAddressTo((ItemAddressBinding) object, fieldId);
            case 1 :
                return onChangeItemAddressFrom((ItemAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAddressTo(ItemAddressBinding ItemAddressTo, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled. A pass woken only
            // by 0x1 or 0x2 skips the order block and just runs the included bindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemAddressFrom(ItemAddressBinding ItemAddressFrom, int fieldId) {
        switch (fieldId) {
            // Same as above, for the from-address binding with bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock so bits set during this pass survive for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderIsAddressStartEditableViewVISIBLEViewGONE = 0;
        java.lang.String orderComment = null;
        com.dalrevik.models.OrderEntity Order = mOrder;
        boolean orderIsAddressStartEditable = false;

        // Mask 0xc is 0x4 (order changed) or 0x8 (full rebind). With a null order the comment is
        // null, the edit icon is GONE and the comment is not clickable.
        if ((dirtyFlags & 0xcL) != 0) {



                if (Order != null) {
                    // read order.isAddressStartEditable
                    orderIsAddressStartEditable = Order.isAddressStartEditable();
                    // read order.comment
                    orderComment = Order.getComment();
                }
                // Bits 0x10 and 0x20 only record the chosen ternary branch in the local mask.
                if((dirtyFlags & 0xcL) != 0) {
                    if(orderIsAddressStartEditable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read order.isAddressStartEditable ? View.VISIBLE : View.GONE
                    orderIsAddressStartEditableViewVISIBLEViewGONE = ((orderIsAddressStartEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Icon visibility and comment clickability both follow isAddressStartEditable; true
            // gives a VISIBLE icon and a tappable comment, false gives GONE and not clickable.
            this.imageEditComment.setVisibility(orderIsAddressStartEditableViewVISIBLEViewGONE);
            this.textComment.setClickable(orderIsAddressStartEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textComment, orderComment);
        }
        // Runs on every pass, whatever the mask; each included binding rebinds only if it has
        // pending bits of its own.
        executeBindingsOn(itemAddressFrom);
        executeBindingsOn(itemAddressTo);
    }
    // dirty flag: 0x1 itemAddressTo, 0x2 itemAddressFrom, 0x4 order, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
