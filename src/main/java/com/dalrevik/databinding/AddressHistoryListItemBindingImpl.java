/*
 * Connects a FinishAddressEntity to an address history row by showing the item's address in an
 * untagged-id TextView. setItem stores the item, sets flag bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2. On the next rebind, executeBindings takes the bits under the lock
 * and rewrites the text whenever either bit was set. The row's LinearLayout root and TextView
 * occupy slots 0 and 1, and only the arrow button is found by id.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class AddressHistoryListItemBindingImpl extends AddressHistoryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow has an id entry, at slot 2. Slots 0 and 1 are filled by mapBindings from
        // the layout's tagged views.
        sViewsWithIds.put(R.id.image_arrow, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AddressHistoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2: root, text view and arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddressHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The text view is cleared of its tag the same way as the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the mapping's catch-all flag. Because executeBindings tests mask 0x3,
                // this bit alone forces the address text to be rewritten.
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
        // Only BR.item is accepted. Any other id returns false so the caller knows the value was
        // not taken, and a value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.dalrevik.apimodels.FinishAddressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalrevik.apimodels.FinishAddressEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that item changed, then schedules the rebind that copies the
        // address into the view.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.dalrevik.apimodels.FinishAddressEntity item = mItem;
        java.lang.String itemAddress = null;

        // Example: after setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the address is
        // read. After a pass with no new calls, the flags are 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemAddress null, and that null is passed on to the TextView.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask check as above guards the write, so the view changes only when the
            // item or a full invalidation was flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
