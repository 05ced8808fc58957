/*
 * Binds a StickerModel to a card row, writing its title, description and preview text into three
 * text views. The image preview and the barrier are only located by id; nothing here writes to the
 * image. The model is not observed, so only setItem (bit 0x1) or invalidateAll (bit 0x2) trigger a
 * pass. executeBindings clears those bits under the object lock and rewrites all three texts
 * together.
 */
package com.dalrevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemStickerBindingImpl extends ItemStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions get fixed slots: the image in slot 4 and the barrier in slot
        // 5.
        sViewsWithIds.put(R.id.image_preview, 4);
        sViewsWithIds.put(R.id.barrier, 5);
    }

    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public ItemStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root card, three bound text views, the image and the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observer slots (0). Slot 1 is textDescription, 2 textTitle and 3 textPreview.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5], (ImageView) bindings[4], (TextView) bindings[1]
                , (TextView) bindings[3], (TextView) bindings[2]);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textPreview.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The first pass writes null to all three texts when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and falls under the same 0x3 mask as a new item.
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
            // A null model passes the cast; an object of any other type throws ClassCastException.
            setItem((com.dalrevik.activities.sticker.model.StickerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalrevik.activities.sticker.model.StickerModel Item) {
        // No observer is registered on the model, so changes inside it reach the views only
        // through another setItem.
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
        // The switch has no cases because no observer slots exist; the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setItem during binding is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.dalrevik.activities.sticker.model.StickerModel item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemPreviewText = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves description, preview text and title null.
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.previewText
                    itemPreviewText = item.getPreviewText();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreview, itemPreviewText);
            // Any pending bit rewrites all three texts, so a new model never leaves stale text
            // behind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemTitle);
        }
    }
}
