/*
 * Binds a StickerCategory to a card showing an icon and a title. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings reads the icon and title strings and
 * applies them. The item isn't registered for change callbacks, so the views change only on
 * setItem or invalidateAll.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemStickerCategoryBindingImpl extends ItemStickerCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemStickerCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root CardView at 0, the icon at 1 and the title at 2, all located by
        // tag because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStickerCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.imageIcon.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it passes the same 0x3 test as a new item.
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
        // The variable id is compared as the literal 7, and setItem notifies with that same value;
        // any other id returns false.
        if (7 == variableId) {
            setItem((com.dalrevik.apimodels.StickerCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalrevik.apimodels.StickerCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // The flags are taken and reset under the lock, so a setItem that arrives during the
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.dalrevik.apimodels.StickerCategory item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and those nulls are still passed on, so
                // the icon adapter and setText receive null instead of being skipped.
                if (item != null) {
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            com.dalrevik.utils.BindingAdapters.setIcon(this.imageIcon, itemIcon);
            // The icon and the title are applied inside the same dirty check, so the two views
            // change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemTitle);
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
