/*
 * Fills in AddressListItemBinding by mapping the inflated view tree into its view fields and
 * copying the PlaceObject's texts into the title and subtitle views on each rebind. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, and writes the views only when the item changed or a
 * full refresh is pending. Changes made inside the PlaceObject show only after setItem or
 * invalidateAll is called again.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.models.PlaceObject;

public class AddressListItemBindingImpl extends AddressListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 of the bindings array are found by view id, while slots 0 to 2 hold the
        // root, title and subtitle, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.clock_icon, 4);
        sViewsWithIds.put(R.id.address_text_container, 5);
        sViewsWithIds.put(R.id.image_arrow, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, one slot per view, and the private constructor
        // casts each slot into its superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageButton) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeSubtitle.setTag(null);
        this.placeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 a changed item; executeBindings tests both with
                // the mask 0x3.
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
        // variable id of "item"
        if (7 == variableId) {
            // Id 7 is the item variable. A value that is not a PlaceObject throws
            // ClassCastException, and any other id returns false.
            setItem((PlaceObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PlaceObject Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the views are written, so a setItem call that arrives
            // during binding sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        PlaceObject mItem = this.mItem;
        boolean itemFavorite = false;
        String itemSecondaryText = null;
        String itemPrimaryText = null;
        boolean itemSecondaryTextEmpty = false;
        int itemSecondaryTextEmptyViewGONEViewVISIBLE = 0;
        String subtitleText = null;
        String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mItem != null) {
                    // read item.isFavorite()
                    itemFavorite = mItem.isFavorite();
                    // read item.secondaryText
                    itemSecondaryText = mItem.getSecondaryText();
                }

                // Bits 0x4 to 0x80 only record which branch this pass took; they are never stored
                // back into mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemFavorite) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // read item.secondaryText.isEmpty()
                if (itemSecondaryText != null) {
                    // A null secondary text leaves itemSecondaryTextEmpty false, so the subtitle
                    // stays VISIBLE; only an empty string gives GONE.
                    itemSecondaryTextEmpty = itemSecondaryText.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSecondaryTextEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.secondaryText.isEmpty() ? View.GONE : View.VISIBLE
                itemSecondaryTextEmptyViewGONEViewVISIBLE = ((itemSecondaryTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x18 covers both favorite branches (0x8 and 0x10), so the primary text is read whenever
        // 0x3 was set; with a null item it stays null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (mItem != null) {
                    // read item.primaryText
                    itemPrimaryText = mItem.getPrimaryText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // favorites swap primary and secondary text between title and subtitle
                subtitleText = ((itemFavorite) ? (itemPrimaryText) : (itemSecondaryText));
                // Example: favorite true, primary "A", secondary "B" gives title "B" and subtitle
                // "A"; with favorite false it gives title "A" and subtitle "B".
                titleText = ((itemFavorite) ? (itemSecondaryText) : (itemPrimaryText));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.placeSubtitle, subtitleText);
            // Visibility depends only on whether the secondary text is empty, whichever text the
            // subtitle holds.
            this.placeSubtitle.setVisibility(itemSecondaryTextEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.placeTitle, titleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // triggers a rebind.
        return false;
    }

}
