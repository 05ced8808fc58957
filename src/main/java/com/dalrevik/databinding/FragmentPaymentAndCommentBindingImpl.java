/*
 * Fills the payment-and-comment screen's text fields and check boxes from an OrderEntity's comment
 * options, and shows or hides an included order-for-friend block depending on
 * Flavor.getInstance().isGoGo(). The static tables tell mapBindings which of the 27 slots in the
 * bindings array each view takes, including four included layouts under the view in slot 1.
 * Setters and child-change callbacks record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, writes only the view
 * groups whose bits were set, and then runs the four included bindings.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.models.OrderEntity;

public class FragmentPaymentAndCommentBindingImpl extends FragmentPaymentAndCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to 27 slots, the same count passed to mapBindings. The four included layouts sit
        // under the view in slot 1 and fill slots 8 to 11, which the constructor casts to the
        // child binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1,
                new String[]{"partial_payment_bonus", "partial_payment_cash", "selected_payment_type", "order_for_friend"},
                new int[]{8, 9, 10, 11},
                new int[]{R.layout.partial_payment_bonus, R.layout.partial_payment_cash, R.layout.selected_payment_type, R.layout.order_for_friend});
        // Id-only views take the fixed slots 12 to 26, so mapBindings can find them by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.textView215, 13);
        sViewsWithIds.put(R.id.list_cards, 14);
        sViewsWithIds.put(R.id.text_discounts, 15);
        sViewsWithIds.put(R.id.list_discounts, 16);
        sViewsWithIds.put(R.id.group_discount, 17);
        sViewsWithIds.put(R.id.porch_number_tv, 18);
        sViewsWithIds.put(R.id.comments_recyclerview, 19);
        sViewsWithIds.put(R.id.air_conditioning_tv, 20);
        sViewsWithIds.put(R.id.call_me_after_arrival_tv, 21);
        sViewsWithIds.put(R.id.with_pet_tv, 22);
        sViewsWithIds.put(R.id.english_driver_tv, 23);
        sViewsWithIds.put(R.id.progress_loading, 24);
        sViewsWithIds.put(R.id.materialRippleLayout, 25);
        sViewsWithIds.put(R.id.submit, 26);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bits 0x1 to 0x8 mark a change reported by one of the four included bindings, 0x20 marks a
     * new order entity, and 0x40 marks a full refresh. The starting value of -1 sets every bit,
     * and the constructor's call to invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentAndCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 27-slot array before the private
        // constructor picks views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentAndCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four included bindings watched through
        // onFieldChange, ids 0 to 3. Each slot is cast to the type in the base constructor's
        // parameter position, so the argument order must stay in step with that list.
        super(bindingComponent, root, 4,
                (android.widget.EditText) bindings[7],
                (android.widget.CheckBox) bindings[3],
                (android.widget.TextView) bindings[20],
                (android.widget.CheckBox) bindings[4],
                (android.widget.TextView) bindings[21],
                (androidx.recyclerview.widget.RecyclerView) bindings[19],
                (android.widget.CheckBox) bindings[6],
                (android.widget.TextView) bindings[23],
                (androidx.constraintlayout.widget.Group) bindings[17],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (com.balysv.materialripple.MaterialRippleLayout) bindings[25],
                (com.dalrevik.databinding.OrderForFriendBinding) bindings[11],
                (com.dalrevik.databinding.PartialPaymentBonusBinding) bindings[8],
                (com.dalrevik.databinding.PartialPaymentCashBinding) bindings[9],
                (com.dalrevik.databinding.SelectedPaymentTypeBinding) bindings[10],
                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[18],
                (android.widget.ProgressBar) bindings[24],
                (androidx.core.widget.NestedScrollView) bindings[12],
                (android.widget.Button) bindings[26],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[13],
                (android.widget.CheckBox) bindings[5],
                (android.widget.TextView) bindings[22]);
        // Slots 0 to 7 are exactly the views missing from sViewsWithIds, the root, the slot-1
        // container and the six fields the order fills, and each one's tag is cleared once it is
        // captured.
        this.additionalInfo.setTag(null);
        this.airConditioning.setTag(null);
        this.callMeAfterArrival.setTag(null);
        this.englishDriver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.porchNumber.setTag(null);
        this.withPet.setTag(null);
        setRootTag(root);
        // Without this call the first pass would find no dirty bits, and the fields would stay
        // empty until setOrderEntity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 on its own triggers a full pass, because executeBindings tests 0x40 for the
            // flavor branch and 0x60 for the order fields, and both masks contain this bit.
            mDirtyFlags = 0x40L;
        }
        // Each included binding keeps its own dirty state, so it has to be invalidated separately
        // from this binding's flags.
        paymentBonus.invalidateAll();
        paymentCash.invalidateAll();
        paymentType.invalidateAll();
        orderForSomeoneElse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock. After that, any one of the
        // four included bindings with pending work makes the answer true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentBonus.hasPendingBindings()) {
            return true;
        }
        if (paymentCash.hasPendingBindings()) {
            return true;
        }
        if (paymentType.hasPendingBindings()) {
            return true;
        }
        if (orderForSomeoneElse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ids 18 and 11 are accepted. Any other id returns false, which tells the
        // caller that this layout does not use the variable.
        if (18 == variableId) {
            // This cast unboxes the value, so a null variable for id 18 throws
            // NullPointerException.
            setUnpaidRide((boolean) variable);
        } else if (11 == variableId) {
            setOrderEntity((OrderEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnpaidRide(boolean UnpaidRide) {
        this.mUnpaidRide = UnpaidRide;
    }

    @Override
    public void setOrderEntity(@Nullable OrderEntity OrderEntity) {
        // Bit 0x20 makes the next executeBindings read the order's fields again, and requestRebind
        // schedules that pass. A null entity is allowed, and the pass then writes null text and
        // unchecked boxes.
        this.mOrderEntity = OrderEntity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        paymentBonus.setLifecycleOwner(lifecycleOwner);
        paymentCash.setLifecycleOwner(lifecycleOwner);
        paymentType.setLifecycleOwner(lifecycleOwner);
        orderForSomeoneElse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId from 0 to 3 stands for one included binding, and its handler turns a
        // change into that child's own dirty bit. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeOrderForSomeoneElse((com.dalrevik.databinding.OrderForFriendBinding) object, fieldId);
            case 1:
                return onChangePaymentType((com.dalrevik.databinding.SelectedPaymentTypeBinding) object, fieldId);
            case 2:
                return onChangePaymentCash((com.dalrevik.databinding.PartialPaymentCashBinding) object, fieldId);
            case 3:
                return onChangePaymentBonus((com.dalrevik.databinding.PartialPaymentBonusBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change here and sets bit 0x1. Returning true reports that a
     * rebind is needed, and any other fieldId returns false.
     */
    private boolean onChangeOrderForSomeoneElse(com.dalrevik.databinding.OrderForFriendBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as the handler above: the payment-type child uses bit 0x2, the cash
     * child 0x4 and the bonus child 0x8.
     */
    private boolean onChangePaymentType(com.dalrevik.databinding.SelectedPaymentTypeBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentCash(com.dalrevik.databinding.PartialPaymentCashBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentBonus(com.dalrevik.databinding.PartialPaymentBonusBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The order is read once into a local, so the whole pass works with a single order even if
        // setOrderEntity runs meanwhile.
        com.dalrevik.models.OrderEntity orderEntity = mOrderEntity;
        java.lang.String orderEntityCommentOptionsAdditionalComment = null;
        java.lang.String orderEntityCommentOptionsPorchNum = null;
        boolean OrderEntityCommentOptionsIsWithPet = false;
        boolean orderEntityCommentOptionsIsEnglishDriver = false;
        boolean OrderEntityCommentOptionsIsAirConditioner = false;
        boolean flavorIsGoGo = false;
        com.dalrevik.models.OrderEntity.OptionsComment orderEntityCommentOptions = null;
        boolean orderEntityShouldDriverCall = false;
        int flavorIsGoGoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x40L) != 0) {
                // the order-for-friend block is shown only in the GoGo flavor
                flavorIsGoGo = Flavor.getInstance().isGoGo();
                dirtyFlags |= flavorIsGoGo ? 0x100L : 0x80L;
                // 0 and 8 are View.VISIBLE and View.GONE. When isGoGo() returns false, the
                // included block gets 8 and takes up no space in the layout.
                flavorIsGoGoViewVISIBLEViewGONE = flavorIsGoGo ? 0 : 8;
        }
        // 0x60 covers both a new order (0x20) and a full refresh (0x40). For example, after
        // setOrderEntity alone the flags are 0x20, so this branch runs but the flavor branch above
        // does not.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null order, every field keeps its default of null text or false, so the
                // text fields are cleared and all four check boxes are unchecked.
                if (orderEntity != null) {
                    // read orderEntity.commentOptions
                    orderEntityCommentOptions = orderEntity.getCommentOptions();
                    // read orderEntity.shouldDriverCall
                    orderEntityShouldDriverCall = orderEntity.isShouldDriverCall();
                }


                // When the comment options are null, shouldDriverCall still reaches its check box
                // because it was read from the order itself, while the other five values fall back
                // to null or false.
                if (orderEntityCommentOptions != null) {
                    // read orderEntity.commentOptions.additionalComment
                    orderEntityCommentOptionsAdditionalComment = orderEntityCommentOptions.getAdditionalComment();
                    // read orderEntity.commentOptions.isWithPet
                    OrderEntityCommentOptionsIsWithPet = orderEntityCommentOptions.isWithPet();
                    // read orderEntity.commentOptions.porchNum
                    orderEntityCommentOptionsPorchNum = orderEntityCommentOptions.getPorchNum();
                    // read orderEntity.commentOptions.isEnglishDriver
                    orderEntityCommentOptionsIsEnglishDriver = orderEntityCommentOptions.isEnglishDriver();
                    // read orderEntity.commentOptions.isAirConditioner
                    OrderEntityCommentOptionsIsAirConditioner = orderEntityCommentOptions.isAirConditioner();
                }
        }
        // If only bits 0x1 to 0x8 are set, this block is skipped, so a change in a child binding
        // leaves the user's edits in these fields untouched.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfo, orderEntityCommentOptionsAdditionalComment);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.airConditioning, OrderEntityCommentOptionsIsAirConditioner);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.callMeAfterArrival, orderEntityShouldDriverCall);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.englishDriver, orderEntityCommentOptionsIsEnglishDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.porchNumber, orderEntityCommentOptionsPorchNum);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.withPet, OrderEntityCommentOptionsIsWithPet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This runs only on a full refresh, because no setter here sets bit 0x40.
            this.orderForSomeoneElse.getRoot().setVisibility(flavorIsGoGoViewVISIBLEViewGONE);
        }
        // These calls run on every pass, whatever bits were set, and carry out any work still
        // pending in each included binding after this binding's own views are written.
        executeBindingsOn(paymentBonus);
        executeBindingsOn(paymentCash);
        executeBindingsOn(paymentType);
        executeBindingsOn(orderForSomeoneElse);
    }
}
