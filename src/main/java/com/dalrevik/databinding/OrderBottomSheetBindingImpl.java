/*
 * Connects the order bottom-sheet layout to its views, to seven included sub-bindings and to two
 * bound values, an order model and an order entity. The constructor resolves 43 slots through
 * mapBindings, hands them to the base class, clears the binding tags and calls invalidateAll, so
 * the first pass does all the work. Later changes arrive through setOrderEntity or through
 * onFieldChange callbacks from the observed model and sub-bindings. Each of these sets a bit in
 * mDirtyFlags, and a rebind follows. executeBindings then takes and clears those bits, sets the
 * additional-comment text and, on a full pass, the visibility of two rows, and finally runs every
 * sub-binding.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.flavor.Flavor;

public class OrderBottomSheetBindingImpl extends OrderBottomSheetBinding {

    /**
     * Table of included layouts. Each setIncludes call names the slot of a parent view (1 to 6)
     * and the slots (10 to 16) that receive the bindings of the layouts inside it. For example,
     * slot 1 holds two item_from_to_address includes, whose bindings land in slots 10 and 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id rather than by tag to slots 17 to 42. Together with slot 0
     * for the root and slots 1 to 16 from tags and includes, this fills all 43 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, new String[]{"item_from_to_address", "item_from_to_address"}, new int[]{10, 11}, new int[]{R.layout.item_from_to_address, R.layout.item_from_to_address});
        sIncludes.setIncludes(2, new String[]{"order_price_drive"}, new int[]{12}, new int[]{R.layout.order_price_drive});
        sIncludes.setIncludes(3, new String[]{"tab_item_in_order"}, new int[]{13}, new int[]{R.layout.tab_item_in_order});
        sIncludes.setIncludes(4, new String[]{"tab_item_in_order"}, new int[]{14}, new int[]{R.layout.tab_item_in_order});
        sIncludes.setIncludes(5, new String[]{"tab_item_in_order"}, new int[]{15}, new int[]{R.layout.tab_item_in_order});
        sIncludes.setIncludes(6, new String[]{"tab_item_in_order"}, new int[]{16}, new int[]{R.layout.tab_item_in_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_grip, 17);
        sViewsWithIds.put(R.id.address_from_icon, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.address_to_icon, 20);
        sViewsWithIds.put(R.id.waypoints_recycler, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.divider1, 23);
        sViewsWithIds.put(R.id.four_btns_panel, 24);
        sViewsWithIds.put(R.id.recommended_cost_tv, 25);
        sViewsWithIds.put(R.id.tariffs_container, 26);
        sViewsWithIds.put(R.id.tariffs_scroll_view, 27);
        sViewsWithIds.put(R.id.active_tariff_parent, 28);
        sViewsWithIds.put(R.id.tariffs, 29);
        sViewsWithIds.put(R.id.skeleton_view, 30);
        sViewsWithIds.put(R.id.check_payment_container, 31);
        sViewsWithIds.put(R.id.payment_method_icon, 32);
        sViewsWithIds.put(R.id.payment_method_tv, 33);
        sViewsWithIds.put(R.id.ic_taxi_for_friend, 34);
        sViewsWithIds.put(R.id.taxi_for_friend_tv, 35);
        sViewsWithIds.put(R.id.ic_recall, 36);
        sViewsWithIds.put(R.id.recall_switch, 37);
        sViewsWithIds.put(R.id.comment_container, 38);
        sViewsWithIds.put(R.id.comment_title_container, 39);
        sViewsWithIds.put(R.id.comment_iv, 40);
        sViewsWithIds.put(R.id.comment_tv, 41);
        sViewsWithIds.put(R.id.empty_container, 42);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Pending-change bits. 0x1 to 0x80 are the eight observed fields in onFieldChange slot order,
     * 0x100 is the order entity and 0x200 is a full rebind. The field starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 43-element array from the root's tags, the include table and the id
        // table. The private constructor then casts each slot to its view or sub-binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private OrderBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local fields this binding can observe, matching cases 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[38]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[23]
                , (androidx.cardview.widget.CardView) bindings[42]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[34]
                , (com.dalrevik.databinding.ItemFromToAddressBinding) bindings[10]
                , (com.dalrevik.databinding.ItemFromToAddressBinding) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (com.dalrevik.databinding.OrderPriceDriveBinding) bindings[12]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.suke.widget.SwitchButton) bindings[37]
                , (android.widget.TextView) bindings[25]
                , (android.widget.FrameLayout) bindings[30]
                , (com.dalrevik.databinding.TabItemInOrderBinding) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (com.dalrevik.databinding.TabItemInOrderBinding) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (com.dalrevik.databinding.TabItemInOrderBinding) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (com.dalrevik.databinding.TabItemInOrderBinding) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.HorizontalScrollView) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        );
        // Views located through their binding tag have that tag cleared once they sit in the
        // bindings array.
        this.additionalCommentInfo.setTag(null);
        this.addressesContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.multiplierContainer.setTag(null);
        this.recallContainer.setTag(null);
        this.tabItemInOrder1Container.setTag(null);
        this.tabItemInOrder2Container.setTag(null);
        this.tabItemInOrder3Container.setTag(null);
        this.tabItemInOrder4Container.setTag(null);
        this.taxiForFriend.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned, because it calls into each sub-binding and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-rebind bit remains. A full pass runs both
            // the comment and the visibility blocks, so the single-field bits add nothing.
            mDirtyFlags = 0x200L;
        }
        // Each sub-binding is invalidated as well, because executeBindings only forwards to them
        // and they rebind from their own flags.
        itemAddressFrom.invalidateAll();
        itemAddressTo.invalidateAll();
        orderMultiplier.invalidateAll();
        tabItemInOrder1.invalidateAll();
        tabItemInOrder4.invalidateAll();
        tabItemInOrder2.invalidateAll();
        tabItemInOrder3.invalidateAll();
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock first. It then asks each sub-binding
            // in turn and returns at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemAddressFrom.hasPendingBindings()) {
            return true;
        }
        if (itemAddressTo.hasPendingBindings()) {
            return true;
        }
        if (orderMultiplier.hasPendingBindings()) {
            return true;
        }
        if (tabItemInOrder1.hasPendingBindings()) {
            return true;
        }
        if (tabItemInOrder4.hasPendingBindings()) {
            return true;
        }
        if (tabItemInOrder2.hasPendingBindings()) {
            return true;
        }
        if (tabItemInOrder3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ids 8 and 11 are accepted. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (8 == variableId) {
            setModel((com.dalrevik.fragments.order.model.OrderAddressModel) variable);
        } else if (11 == variableId) {
            setOrderEntity((com.dalrevik.models.OrderEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalrevik.fragments.order.model.OrderAddressModel Model) {
        this.mModel = Model;
    }

    @Override
    public void setOrderEntity(@Nullable com.dalrevik.models.OrderEntity OrderEntity) {
        this.mOrderEntity = OrderEntity;
        synchronized (this) {
            // Bit 0x100 marks the entity as changed. executeBindings tests it through the 0x300
            // mask together with the full-rebind bit.
            mDirtyFlags |= 0x100L;
        }
        // Id 11 is the same id setVariable uses for the entity, so listeners on this binding are
        // told which property changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every sub-binding, so they observe under the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemAddressFrom.setLifecycleOwner(lifecycleOwner);
        itemAddressTo.setLifecycleOwner(lifecycleOwner);
        orderMultiplier.setLifecycleOwner(lifecycleOwner);
        tabItemInOrder1.setLifecycleOwner(lifecycleOwner);
        tabItemInOrder4.setLifecycleOwner(lifecycleOwner);
        tabItemInOrder2.setLifecycleOwner(lifecycleOwner);
        tabItemInOrder3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot of the observed object and fieldId is the property
        // that changed. Slot 0 is the model and slots 1 to 7 are sub-bindings. Each slot owns bit
        // 0x1 shifted left by the slot number, e.g. slot 5, tabItemInOrder1, sets 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.dalrevik.fragments.order.model.OrderAddressModel) object, fieldId);
            case 1:
                return onChangeTabItemInOrder3((com.dalrevik.databinding.TabItemInOrderBinding) object, fieldId);
            case 2:
                return onChangeTabItemInOrder4((com.dalrevik.databinding.TabItemInOrderBinding) object, fieldId);
            case 3:
                return onChangeItemAddressFrom((com.dalrevik.databinding.ItemFromToAddressBinding) object, fieldId);
            case 4:
                return onChangeItemAddressTo((com.dalrevik.databinding.ItemFromToAddressBinding) object, fieldId);
            case 5:
                return onChangeTabItemInOrder1((com.dalrevik.databinding.TabItemInOrderBinding) object, fieldId);
            case 6:
                return onChangeOrderMultiplier((com.dalrevik.databinding.OrderPriceDriveBinding) object, fieldId);
            case 7:
                return onChangeTabItemInOrder2((com.dalrevik.databinding.TabItemInOrderBinding) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }

    private boolean onChangeModel(com.dalrevik.fragments.order.model.OrderAddressModel Model, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty. A change to a single
        // property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, which leads to a rebind.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern as onChangeModel, using bit 0x2 for slot 1.
     */
    private boolean onChangeTabItemInOrder3(com.dalrevik.databinding.TabItemInOrderBinding TabItemInOrder3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTabItemInOrder4(com.dalrevik.databinding.TabItemInOrderBinding TabItemInOrder4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemAddressFrom(com.dalrevik.databinding.ItemFromToAddressBinding ItemAddressFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemAddressTo(com.dalrevik.databinding.ItemFromToAddressBinding ItemAddressTo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTabItemInOrder1(com.dalrevik.databinding.TabItemInOrderBinding TabItemInOrder1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 sets bit 0x40; as with the other handlers, only a whole-object change counts.
     */
    private boolean onChangeOrderMultiplier(com.dalrevik.databinding.OrderPriceDriveBinding OrderMultiplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTabItemInOrder2(com.dalrevik.databinding.TabItemInOrderBinding TabItemInOrder2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderEntityCommentOptionsAdditionalComment = null;
        com.dalrevik.models.OrderEntity.OptionsComment orderEntityCommentOptions = null;
        // Read once into a local, so the whole pass works on one entity even if setOrderEntity
        // runs in the meantime.
        com.dalrevik.models.OrderEntity orderEntity = mOrderEntity;

        // 0x300 covers an entity change or a full rebind. Each link in the chain is null-checked,
        // so a null entity or null comment options leave the text null. Example: setOrderEntity
        // alone gives 0x100, so this block and the setText below run while the visibility block is
        // skipped.
        if ((dirtyFlags & 0x300L) != 0) {


            if (orderEntity != null) {
                // read orderEntity.commentOptions
                orderEntityCommentOptions = orderEntity.getCommentOptions();
            }

            if (orderEntityCommentOptions != null) {
                // read orderEntity.commentOptions.additionalComment
                orderEntityCommentOptionsAdditionalComment = orderEntityCommentOptions.getAdditionalComment();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (Flavor.getInstance().isGoGo()) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A null string leaves the view with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalCommentInfo, orderEntityCommentOptionsAdditionalComment);
        }
        // Runs only when 0x200 is set, that is after invalidateAll, so the flavor is checked again
        // only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            // both rows are shown only in the GoGo flavor
            this.recallContainer.setVisibility(Flavor.getInstance().isGoGo() ? View.VISIBLE : View.GONE);
            this.taxiForFriend.setVisibility(!Flavor.getInstance().isGoGo() ? View.GONE : View.VISIBLE);
        }
        // Sub-bindings are run on every pass whatever this binding's bits are, and each binds only
        // what it has pending.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemAddressFrom);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemAddressTo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.orderMultiplier);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabItemInOrder1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabItemInOrder4);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabItemInOrder2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabItemInOrder3);
    }
}
