/*
 * Binds one sticker-category card: a StickerCategoryModel supplies the icon and title, and an
 * OnCategoryClickListener receives clicks on the root CardView. Each setter stores its variable,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits under the lock, then pushes only the affected values into the views. Clicks go through
 * mCallback1, which calls back into _internalCallbackOnClick, so the listener and category are
 * read when the click happens, not when the views are bound.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding implements com.dalrevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 is filled by looking up imageView11's id. The other slots come from index tags,
        // which is why only those views get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView11, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root card, 1 and 2 are imageView10 and textView7, and 3 is the
        // id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which matches
        // onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView10.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalrevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone triggers both branches of
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x4 are both nonzero.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 2 route to setClickListener and setCategory; any other id changes nothing and
        // is reported as false.
        if (3 == variableId) {
            setClickListener((com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter.OnCategoryClickListener) variable);
        }
        else if (2 == variableId) {
            setCategory((com.dalrevik.activities.sticker.model.StickerCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter.OnCategoryClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so a new listener causes
            // no view update. A click still reaches it, because _internalCallbackOnClick reads
            // mClickListener when it is invoked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.dalrevik.activities.sticker.model.StickerCategoryModel Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Example from a clean state: 0x2 & 0x6 = 0x2, so the next pass rebinds the icon and
            // title, while 0x2 & 0x4 = 0 leaves the click listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // The bits are copied, then zeroed, inside the lock, so a setter running during the
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter.OnCategoryClickListener clickListener = mClickListener;
        com.dalrevik.activities.sticker.model.StickerCategoryModel category = mCategory;
        java.lang.String categoryIcon = null;
        java.lang.String categoryTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null category leaves the icon and title null, and those nulls are still passed
                // to setIcon and setText, clearing both views.
                if (category != null) {
                    // read category.icon
                    categoryIcon = category.getIcon();
                    // read category.title
                    categoryTitle = category.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalrevik.utils.BindingAdapters.setIcon(this.imageView10, categoryIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, categoryTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when the flags were invalidated; mCallback1 never changes, so later
            // passes skip it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter.OnCategoryClickListener clickListener = mClickListener;
        // category
        com.dalrevik.activities.sticker.model.StickerCategoryModel category = mCategory;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // category != null
        boolean categoryJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        categoryJavaLangObjectNull = (category) != (null);
        // The click is dropped unless both the category and the listener are non-null; the
        // listener receives the category's id and title.
        if (categoryJavaLangObjectNull) {
            if (clickListenerJavaLangObjectNull) {

                clickListener.onCategoryClicked(category.getId() ,category.getTitle());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/
}
