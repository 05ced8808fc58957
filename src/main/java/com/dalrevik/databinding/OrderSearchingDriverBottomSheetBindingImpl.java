/*
 * Concrete binding for the order bottom sheet. The static tables fix where each view and nested
 * layout sits in a 26-slot array, and the constructor fills that array from the inflated tree and
 * hands the slots to the base class. Changes are recorded as bits in mDirtyFlags: setOrder sets
 * 0x40, invalidateAll sets 0x80, and a change reported by one of the six nested bindings sets its
 * own bit from 0x1 to 0x20. executeBindings takes and clears those bits under the lock, updates
 * the comment text when an order change or full invalidation is pending, and then runs each nested
 * binding's pending work.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderSearchingDriverBottomSheetBindingImpl extends OrderSearchingDriverBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 25 are used: views at 0 to 3, nested bindings at 4 to 9, id-mapped views at
        // 10 to 25. So 26 is one past the highest slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The four detail layouts nest inside the view at slot 1 and land in slots 6 to 9 in the
        // listed order (payment 6, arrival 7, status 8, driver 9), which is the order the
        // constructor reads them back.
        sIncludes.setIncludes(1, 
            new String[] {"partial_order_detail_payment", "partial_order_detail_arrival", "partial_order_detail_status", "partial_order_detail_driver"},
            new int[] {6, 7, 8, 9},
            new int[] {com.dalrevik.R.layout.partial_order_detail_payment,
                com.dalrevik.R.layout.partial_order_detail_arrival,
                com.dalrevik.R.layout.partial_order_detail_status,
                com.dalrevik.R.layout.partial_order_detail_driver});
        // The same item layout nests twice inside slot 2, the address container; slot 4 becomes
        // itemAddressFrom and slot 5 itemAddressTo, so swapping these entries would swap the two
        // address handles.
        sIncludes.setIncludes(2, 
            new String[] {"item_from_to_address", "item_from_to_address"},
            new int[] {4, 5},
            new int[] {com.dalrevik.R.layout.item_from_to_address,
                com.dalrevik.R.layout.item_from_to_address});
        // Maps each view id to a fixed slot. Slots 0 to 3 have no entry here, and those are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrevik.R.id.bottom_sheet_grip, 10);
        sViewsWithIds.put(com.dalrevik.R.id.zacepDown, 11);
        sViewsWithIds.put(com.dalrevik.R.id.zacep, 12);
        sViewsWithIds.put(com.dalrevik.R.id.address_from_icon, 13);
        sViewsWithIds.put(com.dalrevik.R.id.view3, 14);
        sViewsWithIds.put(com.dalrevik.R.id.address_to_icon, 15);
        sViewsWithIds.put(com.dalrevik.R.id.waypoints_recycler, 16);
        sViewsWithIds.put(com.dalrevik.R.id.view4, 17);
        sViewsWithIds.put(com.dalrevik.R.id.divider1, 18);
        sViewsWithIds.put(com.dalrevik.R.id.appCompatImageView, 19);
        sViewsWithIds.put(com.dalrevik.R.id.image_edit_comment, 20);
        sViewsWithIds.put(com.dalrevik.R.id.view, 21);
        sViewsWithIds.put(com.dalrevik.R.id.button_call, 22);
        sViewsWithIds.put(com.dalrevik.R.id.button_sms, 23);
        sViewsWithIds.put(com.dalrevik.R.id.button_cancel_order, 24);
        sViewsWithIds.put(com.dalrevik.R.id.button_go_back_to_my_orders, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public OrderSearchingDriverBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be built inside the this(...) argument because nothing may run
        // before a constructor call; mapBindings walks the inflated tree once and returns the
        // filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OrderSearchingDriverBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, one per nested binding, matching cases 0 to 5 in
        // onFieldChange; each cast must match the object at that slot or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[23]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.dalrevik.databinding.ItemFromToAddressBinding) bindings[4]
            , (com.dalrevik.databinding.ItemFromToAddressBinding) bindings[5]
            , (com.dalrevik.databinding.PartialOrderDetailArrivalBinding) bindings[7]
            , (com.dalrevik.databinding.PartialOrderDetailDriverBinding) bindings[9]
            , (com.dalrevik.databinding.PartialOrderDetailPaymentBinding) bindings[6]
            , (com.dalrevik.databinding.PartialOrderDetailStatusBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Slots 2, 0, 1 and 3 hold views without an id entry; clearing their tags after mapping
        // leaves the tag property free for other use.
        this.addressesContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textComment.setTag(null);
        // Marks the root so DataBindingUtil can map the root view back to this binding.
        setRootTag(root);
        // Requests the first pass so the comment text and nested layouts are bound without waiting
        // for setOrder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 alone is enough, since 0x80 & 0xc0 is nonzero
                // and executeBindings treats it like an order change; the children are invalidated
                // separately below.
                mDirtyFlags = 0x80L;
        }
        this.itemAddressFrom.invalidateAll();
        this.itemAddressTo.invalidateAll();
        this.layoutPayment.invalidateAll();
        this.layoutArrival.invalidateAll();
        this.layoutStatus.invalidateAll();
        this.layoutDriver.invalidateAll();
        // By now each child has marked itself fully dirty, so the pass requested here rebinds them
        // along with this binding's own views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, under the lock; then each child is checked in turn, and the
        // first one with work ends the search with true.
        if (itemAddressFrom.hasPendingBindings()) {
            return true;
        }
        if (itemAddressTo.hasPendingBindings()) {
            return true;
        }
        if (layoutPayment.hasPendingBindings()) {
            return true;
        }
        if (layoutArrival.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutDriver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 10 is recognised; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        // 10 is the id of the "order" variable
        if (10 == variableId) {
            // A value of another type under id 10 throws ClassCastException; null passes through
            // and clears the order.
            setOrder((com.dalrevik.models.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.dalrevik.models.OrderEntity Order) {
        // The field is written before the bit is set and the rebind requested.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners under the same id 10 that setVariable uses, then requests
        // the rebind that will act on bit 0x40.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so observers inside them follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemAddressFrom.setLifecycleOwner(lifecycleOwner);
        this.itemAddressTo.setLifecycleOwner(lifecycleOwner);
        this.layoutPayment.setLifecycleOwner(lifecycleOwner);
        this.layoutArrival.setLifecycleOwner(lifecycleOwner);
        this.layoutStatus.setLifecycleOwner(lifecycleOwner);
        this.layoutDriver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 each map to one nested binding and set bits 0x1 to 0x20; for
        // example, id 3 is layoutArrival and sets 0x8. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDriver((com.dalrevik.databinding.PartialOrderDetailDriverBinding) object, fieldId);
            case 1 :
                return onChangeLayoutStatus((com.dalrevik.databinding.PartialOrderDetailStatusBinding) object, fieldId);
            case 2 :
                return onChangeItemAddressTo((com.dalrevik.databinding.ItemFromToAddressBinding) object, fieldId);
            case 3 :
                return onChangeLayoutArrival((com.dalrevik.databinding.PartialOrderDetailArrivalBinding) object, fieldId);
            case 4 :
                return onChangeLayoutPayment((com.dalrevik.databinding.PartialOrderDetailPaymentBinding) object, fieldId);
            case 5 :
                return onChangeItemAddressFrom((com.dalrevik.databinding.ItemFromToAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDriver(com.dalrevik.databinding.PartialOrderDetailDriverBinding LayoutDriver, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other field id sets nothing and
        // returns false. The five handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStatus(com.dalrevik.databinding.PartialOrderDetailStatusBinding LayoutStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddressTo(com.dalrevik.databinding.ItemFromToAddressBinding ItemAddressTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutArrival(com.dalrevik.databinding.PartialOrderDetailArrivalBinding LayoutArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPayment(com.dalrevik.databinding.PartialOrderDetailPaymentBinding LayoutPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddressFrom(com.dalrevik.databinding.ItemFromToAddressBinding ItemAddressFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderComment = null;
        com.dalrevik.models.OrderEntity order = mOrder;

        // 0xc0 covers bits 0x40 (order set) and 0x80 (full invalidation). If only layoutDriver
        // changed, the flags are 0x1; 0x1 & 0xc0 is 0, so the comment text is left alone.
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null order leaves orderComment null, so the comment view is cleared rather
                // than left showing an earlier order's text.
                if (order != null) {
                    // read order.comment
                    orderComment = order.getComment();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textComment, orderComment);
        }
        // Nested bindings run after this binding's own views on every pass, whatever bits were
        // set; each returns at once if it has nothing pending.
        executeBindingsOn(itemAddressFrom);
        executeBindingsOn(itemAddressTo);
        executeBindingsOn(layoutPayment);
        executeBindingsOn(layoutArrival);
        executeBindingsOn(layoutStatus);
        executeBindingsOn(layoutDriver);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDriver
        flag 1 (0x2L): layoutStatus
        flag 2 (0x4L): itemAddressTo
        flag 3 (0x8L): layoutArrival
        flag 4 (0x10L): layoutPayment
        flag 5 (0x20L): itemAddressFrom
        flag 6 (0x40L): order
        flag 7 (0x80L): null
    flag mapping end*/
}
