/*
 * Fills an order history row from an OrderHistory item: the start and finish address titles, the
 * formatted date, and a price string from StringFormatter.priceFormat. The item is not observed;
 * only setItem (bit 0x1) and invalidateAll (bit 0x2) mark the row dirty. Changes made inside an
 * item that is already bound therefore appear only after setItem is called again. executeBindings
 * takes and clears those bits under the object lock and rewrites all four text views in one pass.
 * The other views are located once and handed to the superclass without being written.
 */
package com.dalrevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.driver_image, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.address_start, 8);
        sViewsWithIds.put(R.id.address_start_icon, 9);
        sViewsWithIds.put(R.id.address_finish, 10);
        sViewsWithIds.put(R.id.address_finish_icon, 11);
        sViewsWithIds.put(R.id.history_address_recyclerview, 12);
        sViewsWithIds.put(R.id.linear_layout, 13);
        sViewsWithIds.put(R.id.rating, 14);
        sViewsWithIds.put(R.id.status, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, four bound text views and twelve views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observer slots (0). Slot 1 is date, 2 addressStartTitle, 3
        // addressFinishTitle and 4 orderPrice. The fixed-id slots fill the remaining parameters in
        // constructor order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[3], (RelativeLayout) bindings[8]
                , (ImageView) bindings[9], (TextView) bindings[2], (CardView) bindings[7], (TextView) bindings[1]
                , (CircleImageView) bindings[5], (Guideline) bindings[16], (RecyclerView) bindings[12], (LinearLayout) bindings[13]
                , (View) bindings[6], (TextView) bindings[4], (ProperRatingBar) bindings[14], (TextView) bindings[15]);
        this.addressFinishTitle.setTag(null);
        this.addressStartTitle.setTag(null);
        this.date.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.orderPrice.setTag(null);
        setRootTag(root);
        // The first pass runs with no item, so the three address and date texts get null and the
        // price view gets priceFormat's result for 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; executeBindings treats it like 0x1 because both fall
            // under mask 0x3.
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
            setItem((com.dalrevik.apimodels.OrderHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalrevik.apimodels.OrderHistory Item) {
        // No observer is registered on the item, so only a fresh setItem or invalidateAll updates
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
        // With no observer slots the switch has no cases and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a change made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dalrevik.apimodels.OrderHistory item = mItem;
        java.lang.String itemAddressStart = null;
        java.lang.String itemGetFinish = null;
        // Remains 0.0 when item is null, and that value still reaches priceFormat.
        double itemGetCost = 0.0;
        java.lang.String itemDataFormat = null;
        java.lang.String javaLangObjectItemGetCost = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // priceFormat is called even when item is null, receiving 0.0 boxed as a Double
                // together with the null item.
                if (item != null) {
                    // read item.addressStart
                    itemAddressStart = item.getAddressStart();
                    // read item.cost
                    itemGetCost = item.getCost();
                    // read item.dataFormat()
                    itemDataFormat = item.dataFormat();
                    // read item.finish
                    itemGetFinish = item.getFinish();
                }


                // read com.dalrevik.utils.StringFormatter.priceFormat(item.cost, item)
                javaLangObjectItemGetCost = com.dalrevik.utils.StringFormatter.priceFormat(Double.valueOf(itemGetCost), item);
        }
        // Any pending bit rewrites all four text views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFinishTitle, itemGetFinish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStartTitle, itemAddressStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDataFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPrice, javaLangObjectItemGetCost);
        }
    }
}
