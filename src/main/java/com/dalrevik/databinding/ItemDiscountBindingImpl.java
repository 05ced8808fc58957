/*
 * Renders one Discount card. The title key and formatted amount go into textView17 and textView21,
 * and the working flag picks the amount's text color and the tints of imageView7 and mboundView4.
 * setItem marks bit 0x1 and requests a rebind. executeBindings snapshots the bits under the lock,
 * reads the item once, and applies the text, text color and tints together whenever bit 0x1 or 0x2
 * is set. imageView8 is located by id, and this class writes no values to it.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemDiscountBindingImpl extends ItemDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView8 is the only id-mapped view and sits in slot 5. Slots 0 to 4 come from index
        // tags, so the constructor clears their tags.
        sViewsWithIds.put(R.id.imageView8, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 is imageView7, 5 is imageView8,
        // 1 is textView17 and 3 is textView21. mboundView0 and mboundView4 are kept privately in
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView7.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView17.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone is enough for the first pass, since every branch tests 0x3.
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
        // Id 7 is the only accepted variable; other ids return false.
        if (7 == variableId) {
            setItem((com.dalrevik.apimodels.Discount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalrevik.apimodels.Discount Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.apimodels.Discount item = mItem;
        boolean itemIsWorking = false;
        java.lang.String itemTitleKey = null;
        java.lang.String itemGetFormattedDiscountUAH = null;
        int mboundView4TintColor = 0;
        int textView21TextColor = 0;
        int imageView7TintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemIsWorking stays false, so both tints and the amount's text
                // color fall back to monsoon, and both texts are set to null.
                if (item != null) {
                    // read item.titleKey
                    itemTitleKey = item.getTitleKey();
                    // read item.working
                    itemIsWorking = item.isWorking();
                    // read item.getFormattedDiscount("\u20b4")
                    itemGetFormattedDiscountUAH = item.getFormattedDiscount("\u20b4");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsWorking) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read itemIsWorking ? @color/discount : @color/monsoon
                mboundView4TintColor = itemIsWorking ? getColorFromResource(mboundView4, com.dalrevik.R.color.discount) : getColorFromResource(mboundView4, com.dalrevik.R.color.monsoon);
                // read itemIsWorking ? @color/oil : @color/monsoon
                textView21TextColor = itemIsWorking ? getColorFromResource(textView21, com.dalrevik.R.color.oil) : getColorFromResource(textView21, com.dalrevik.R.color.monsoon);
                // read itemIsWorking ? @color/discount : @color/monsoon
                imageView7TintColor = itemIsWorking ? getColorFromResource(imageView7, com.dalrevik.R.color.discount) : getColorFromResource(imageView7, com.dalrevik.R.color.monsoon);
        }
        // Example from a clean state: setItem gives 0x1 & 0x3 = 0x1, so the text, text color and
        // tints are all reapplied together; updates are not split per property.
        if ((dirtyFlags & 0x3L) != 0) {
            // image tint lists need API 21
            if(getBuildSdkInt() >= 21) {

                // Below API 21 the tints are skipped while the texts and text color still apply,
                // so both images keep whatever tint they already had.
                this.imageView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imageView7TintColor));
                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView4TintColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, itemTitleKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, itemGetFormattedDiscountUAH);
            // The color is oil when the discount is working and monsoon otherwise, as chosen
            // above.
            this.textView21.setTextColor(textView21TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
