/*
 * Wires the order_fragment layout, made of a root FrameLayout and an inner LinearLayout, two
 * included layouts with their own bindings, and seven views found by id. This binding declares no
 * variables, and its work is to coordinate the nested sticker and itemAddressFrom bindings.
 * Invalidation, pending checks, the lifecycle owner and each rebind pass go to both children,
 * sticker first and itemAddressFrom second. A change that either child reports for all of its
 * properties sets its own dirty bit here and requests another pass.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class OrderFragmentBindingImpl extends OrderFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root, at index 0, contains the include of item_sticker_balance, and its binding is
        // stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_sticker_balance"},
            new int[] {2},
            new int[] {R.layout.item_sticker_balance});
        // The inner LinearLayout, at index 1, contains the include of item_from_to_address, and
        // its binding is stored at index 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_from_to_address"},
            new int[] {3},
            new int[] {R.layout.item_from_to_address});
        // The remaining views are located by id, at indexes 4 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_button, 4);
        sViewsWithIds.put(R.id.find_me, 5);
        sViewsWithIds.put(R.id.update_app, 6);
        sViewsWithIds.put(R.id.update_tv, 7);
        sViewsWithIds.put(R.id.address_from_icon, 8);
        sViewsWithIds.put(R.id.address_to_icon, 9);
        sViewsWithIds.put(R.id.item_address_to, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are filled: 0 is the root, 1 the LinearLayout, 2 and 3 the nested bindings,
        // 4 phone, 5 find-me, 6 and 7 the update banner and its text, 8 and 9 the icons, and 10
        // the destination text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 is sticker and slot 1 is itemAddressFrom, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (com.dalrevik.databinding.ItemFromToAddressBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (com.dalrevik.databinding.ItemStickerBalanceBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two container views had binding tags to clear, because the other views were
        // found by id.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. 0x1 and 0x2 are kept for changes in sticker and in
                // itemAddressFrom.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so that a full refresh reaches the views of both
        // included layouts.
        sticker.invalidateAll();
        itemAddressFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child still having pending work makes this binding report pending work.
        if (sticker.hasPendingBindings()) {
            return true;
        }
        if (itemAddressFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sticker.setLifecycleOwner(lifecycleOwner);
        itemAddressFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot numbers decide the bit: slot 0, sticker, sets 0x1, and slot 1,
            // itemAddressFrom, sets 0x2.
            case 0 :
                return onChangeSticker((com.dalrevik.databinding.ItemStickerBalanceBinding) object, fieldId);
            case 1 :
                return onChangeItemAddressFrom((com.dalrevik.databinding.ItemFromToAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSticker(com.dalrevik.databinding.ItemStickerBalanceBinding Sticker, int fieldId) {
        // Only BR._all counts as a change and returns true to request a rebind. Other property ids
        // from the child return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddressFrom(com.dalrevik.databinding.ItemFromToAddressBinding ItemAddressFrom, int fieldId) {
        // This works the same as onChangeSticker but sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // mid-pass raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run here in fixed order, whatever the local flags held.
        executeBindingsOn(sticker);
        executeBindingsOn(itemAddressFrom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sticker
        flag 1 (0x2L): itemAddressFrom
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
