/*
 * Binds the edit-address layout. The constructor maps the view tree into five slots and passes the
 * button, the included item_address binding, the marker image and the toolbar to the parent
 * constructor. It then forwards invalidation, lifecycle and rebind work to that included binding.
 * The only local state is mDirtyFlags, changed under synchronized(this). invalidateAll sets bit
 * 0x2, a whole-object change reported by the included binding sets bit 0x1, and executeBindings
 * clears both before running the included binding's pending work.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the included item_address layout, and 2 to
        // 4 are the views looked up by id. The include is declared on the root, which is position
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_address"},
            new int[] {1},
            new int[] {R.layout.item_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.marker_point, 3);
        sViewsWithIds.put(R.id.button_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-element array using sIncludes and sViewsWithIds.
        // The private constructor then casts each slot by index, so these indices and the static
        // tables must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included itemAddress binding, which is observed as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.dalrevik.databinding.ItemAddressBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag used while mapping; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2 alone. That
                // value is still nonzero, so hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches its views.
        itemAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (itemAddress.hasPendingBindings()) {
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
        // Passes the same owner to the included binding, so both layouts follow one lifecycle.
        itemAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAddress((com.dalrevik.databinding.ItemAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAddress(com.dalrevik.databinding.ItemAddressBinding ItemAddress, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false and leaves the flags untouched.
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
            // Snapshot and clear under the lock, so a change arriving during the rebind sets fresh
            // bits instead of being lost. executeBindingsOn then runs the included binding's
            // pending work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemAddress);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemAddress
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
