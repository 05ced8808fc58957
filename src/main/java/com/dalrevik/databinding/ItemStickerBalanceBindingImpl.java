/*
 * Binds a StickerItem to a row with one image and one text. The icon URL goes to the image through
 * BindingAdapters.setIconRound. The preview text goes to the text view through setText, and its
 * color string goes to the same view through BindingAdapters.setFont. The item is not observed, so
 * only setItem or invalidateAll schedule a new pass. executeBindings clears the pending bits under
 * the object lock and writes both views whenever any bit is set.
 */
package com.dalrevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemStickerBalanceBindingImpl extends ItemStickerBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table is needed: apart from the root, both views carry expressions and are found
        // through their tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStickerBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemStickerBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[2]);
        this.imagePreview.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.textPreview.setTag(null);
        setRootTag(root);
        // Forces a first pass, which hands null to both adapters and to setText while no item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; mask 0x3 in executeBindings treats it like a new
            // item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id of the "item" variable
        if (7 == variableId) {
            // A null item passes the cast; an object of any other type throws ClassCastException.
            setItem((com.dalrevik.models.StickerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalrevik.models.StickerItem Item) {
        // No observer is registered, so later changes inside the same StickerItem do not rebind
        // the row.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observer slots, so nothing here ever reports a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means bits set during binding survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.dalrevik.models.StickerItem item = mItem;
        java.lang.String itemPreviewIconUrl = null;
        java.lang.String itemPreviewText = null;
        java.lang.String itemPreviewTextColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and they are still passed to the
                // adapters below.
                if (item != null) {
                    // read item.previewIconUrl
                    itemPreviewIconUrl = item.getPreviewIconUrl();
                    // read item.previewText
                    itemPreviewText = item.getPreviewText();
                    // read item.previewTextColor
                    itemPreviewTextColor = item.getPreviewTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalrevik.utils.BindingAdapters.setIconRound(this.imagePreview, itemPreviewIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreview, itemPreviewText);
            com.dalrevik.utils.BindingAdapters.setFont(this.textPreview, itemPreviewTextColor);
        }
    }
}
