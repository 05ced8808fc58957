/*
 * Shows an order's driver details. It pulls photo, name, car, car number and rating title out of
 * OrderEntity.getDriverInfo() and writes them to one ImageView and four TextViews. setOrder stores
 * the order, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the flags, clears them under the lock, and reads the values
 * if either bit is set. A null order or null driver info turns every value into null rather than
 * skipping the write.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class PartialOrderDetailDriverBindingImpl extends PartialOrderDetailDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so the six views reach the bindings array through
        // mapBindings with the slot count alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PartialOrderDetailDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6 holds the root LinearLayout in slot 0 and the five bound views in slots 1
        // to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialOrderDetailDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: order is held as a plain reference and is not observed. Changes
        // inside an OrderEntity therefore reach the views only after another setOrder or
        // invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its plain tag reset once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable. It still passes the 0x3 test in executeBindings,
                // so a full invalidation rewrites all five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flags are all ones, and again after any setOrder or
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted. A variable that is not an OrderEntity throws
        // ClassCastException in the cast, and any other id returns false with nothing stored.
        if (BR.order == variableId) {
            setOrder((com.dalrevik.models.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is stored before the bit is set, so the pass that requestRebind schedules always
     * reads the new value. Listeners hear about BR.order right away, but the views change only
     * when executeBindings runs.
     */
    public void setOrder(@Nullable com.dalrevik.models.OrderEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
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
        // Flags are taken and zeroed under the lock. A setOrder that lands after this point sets
        // 0x1 again and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOrder is read once, after the flags are taken, and every value below comes from this
        // single reference.
        com.dalrevik.models.OrderEntity order = mOrder;
        com.dalrevik.models.DriverInfo orderDriverInfo = null;
        java.lang.String orderDriverInfoPhoto = null;
        java.lang.String orderDriverInfoName = null;
        java.lang.String orderDriverInfoCar = null;
        java.lang.String orderDriverInfoCarNumber = null;
        java.lang.String orderDriverInfoRatingTitle = null;

        // Example: after setOrder alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the values are
        // read. The initial all-ones value and invalidateAll's 0x2 pass the same test.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null order, orderDriverInfo stays null, which skips the next block and
                // leaves all five strings null.
                if (order != null) {
                    // read order.driverInfo
                    orderDriverInfo = order.getDriverInfo();
                }
                if (orderDriverInfo != null) {
                    // read order.driverInfo.photo
                    orderDriverInfoPhoto = orderDriverInfo.getPhoto();
                    // read order.driverInfo.name
                    orderDriverInfoName = orderDriverInfo.getName();
                    // read order.driverInfo.car
                    orderDriverInfoCar = orderDriverInfo.getCar();
                    // read order.driverInfo.carNumber
                    orderDriverInfoCarNumber = orderDriverInfo.getCarNumber();
                    // read order.driverInfo.ratingTitle
                    orderDriverInfoRatingTitle = orderDriverInfo.getRatingTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same 0x3 test guards the writes, so the views are updated only on a pass where
            // the values were read. The photo string, which may be null, goes to the setIconRound
            // adapter from BindingAdapters.
            com.dalrevik.utils.BindingAdapters.setIconRound(this.mboundView1, orderDriverInfoPhoto);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding an unchanged order does not reset the TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDriverInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDriverInfoCar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDriverInfoCarNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderDriverInfoRatingTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
