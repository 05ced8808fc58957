/*
 * Binds a StickerModel's title, description and preview text into the sticker card, and uses a
 * dirty-flag bitmask to coalesce updates. setItem and invalidateAll raise bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock and writes all three text
 * views in one pass. The preview image is only located by its id and is not set from the model
 * here.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemStickerStickerBindingImpl extends ItemStickerStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The preview image has an id but no binding tag, so mapBindings places it at index 4
        // through this table. The card and the three text views are found through their binding
        // tags.
        sViewsWithIds.put(R.id.image_preview, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemStickerStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled: 0 is the card, 1 the title, 2 the description, 3 the preview text
        // and 4 the preview image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStickerStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The binding tags served only to locate these views during mapBindings, so they are
        // cleared. setRootTag then marks the root view with this binding.
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textPreview.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment discards the all-ones initial value and any pending item
                // bit, and leaves only 0x2, which makes the next pass refresh every view.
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
        // Variable id 7 is the only one recognised, and it is routed to setItem. The cast throws
        // for a value that is not a StickerModel, and any other id returns false.
        if (7 == variableId) {
            setItem((com.dalrevik.activities.sticker.model.StickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalrevik.activities.sticker.model.StickerModel Item) {
        // The model is stored before the dirty bit is raised. A pass that observes the bit
        // therefore reads this model and not the previous one.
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
            // Taking a snapshot of the flags and zeroing them inside the lock lets a concurrent
            // setItem raise a new bit and trigger another pass, instead of being swallowed by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.activities.sticker.model.StickerModel item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemPreviewText = null;
        java.lang.String itemTitle = null;

        // Mask 0x3 matches either the item bit 0x1 or the refresh-all bit 0x2. For example, the
        // first pass after construction has flags 0x2 and still reads the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // When item is null all three strings stay null, so the title, description and
                // preview text are cleared.
                if (item != null) {
                    // read item.getDescription()
                    itemDescription = item.getDescription();
                    // read item.getPreviewText()
                    itemPreviewText = item.getPreviewText();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, itemDescription);
            // Each setText call is skipped by the adapter when the new contents equal the current
            // contents, so the three views are updated independently of one another.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreview, itemPreviewText);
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
