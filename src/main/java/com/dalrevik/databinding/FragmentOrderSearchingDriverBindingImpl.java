/*
 * Concrete binding for fragment_order_searching_driver that builds the included bottom-sheet
 * binding alongside its own views and keeps the two in step. mapBindings fills a four-slot array
 * in which slot 2 holds the included binding instead of a view. The constructor passes that
 * binding up with a local field count of 1, so it is watched as field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the child, and a
 * change the child reports for BR._all sets flag 0.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class FragmentOrderSearchingDriverBindingImpl extends FragmentOrderSearchingDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots in all. The include sits inside the view in slot 1, the bottom
        // sheet container, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"order_searching_driver_bottom_sheet"},
            new int[] {2},
            new int[] {R.layout.order_searching_driver_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        // The grip view is the only id lookup, and it takes slot 3.
        sViewsWithIds.put(R.id.bottom_sheet_grip_out, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOrderSearchingDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSearchingDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for orderDetail, which onFieldChange
        // handles below.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The container in slot 1 is not in the id table, and its tag is cleared the same way as
        // the root's.
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, this binding's own flag. Flag 0, which belongs to orderDetail,
                // stays clear because the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        orderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the included binding also counts. So this returns true when
        // either this binding or the child has work.
        if (orderDetail.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included binding uses the same lifecycle owner as this one.
        orderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is orderDetail. Any other local field id falls through to false.
                return onChangeOrderDetail((com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding OrderDetail, int fieldId) {
        // Only a whole-object change marks flag 0, and a change to a single property returns false
        // and sets nothing. For example, BR._all with mDirtyFlags at 0 leaves 0x1, and
        // hasPendingBindings then returns true.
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
            mDirtyFlags = 0;
        }
        // The child runs its own pending bindings after the flags are cleared, so each execution
        // pass here also covers the bottom sheet.
        executeBindingsOn(orderDetail);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
