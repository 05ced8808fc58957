/*
 * Fills an item_comment row from a DriverRating. setItem stores the rating, marks bit 0x1 and
 * requests a rebind, and executeBindings copies the name and rating comment into the two
 * TextViews. driverImage and rating are found by id and handed to the base class, but this class
 * writes no values to them. The dirty bits are read and cleared under the instance lock, so an
 * update that arrives mid-bind waits for the next pass.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemCommentBindingImpl extends ItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from these ids; slots 0 to 2 hold the tagged root, name and comment
        // views.
        sViewsWithIds.put(R.id.driverImage, 3);
        sViewsWithIds.put(R.id.rating, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (io.techery.properratingbar.ProperRatingBar) bindings[4]
            );
        // Only the index-tagged views have their tags cleared; driverImage and rating keep theirs.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass writes both texts even if setItem is never
        // called; in that case both views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 is the only variable this binding accepts; any other id returns false and leaves
        // the state untouched.
        if (7 == variableId) {
            setItem((com.dalrevik.models.DriverRating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalrevik.models.DriverRating Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 | 0x2 = 0x3 is the mask that executeBindings tests, so either a new item or a
            // full invalidation rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot followed by a clear means a setItem that races with this pass sets a bit
            // the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.models.DriverRating item = mItem;
        java.lang.String nameName = null;
        java.lang.String itemRatingComment = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, nameName and itemRatingComment stay null, and both TextViews
                // are set to null.
                if (item != null) {
                    // read item.name
                    nameName = item.getName();
                    // read item.ratingComment
                    itemRatingComment = item.getRatingComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, itemRatingComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
