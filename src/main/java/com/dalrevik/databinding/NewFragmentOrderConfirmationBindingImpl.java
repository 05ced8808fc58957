/*
 * Binds the order confirmation layout to an OrderAddressModel and passes that model down to the
 * included bottom sheet binding. setModel stores the model, registers it for change callbacks and
 * raises dirty flag 0x1. onFieldChange turns callbacks from the model or the sheet into flag 0x1
 * or 0x2, and invalidateAll raises 0x4 and invalidates the sheet too. executeBindings consumes the
 * flags, forwards the model when 0x1 or 0x4 is set, then runs the sheet's pending bindings in the
 * same pass.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderAddressModel;

public class NewFragmentOrderConfirmationBindingImpl extends NewFragmentOrderConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the bottom sheet card, includes order_bottom_sheet, whose binding lands at
        // bindings[2]; the size 5 matches the array length.
        sIncludes.setIncludes(1
            , new String[] {"order_bottom_sheet"}
            , new int[] {2}
            , new int[] {R.layout.order_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.next_btn, 4);
    }

    public NewFragmentOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewFragmentOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the model and slot 1 the bottom sheet binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.dalrevik.databinding.OrderBottomSheetBinding) bindings[2]
            );
        this.bottomSheetCard.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The sheet is invalidated as well, so a full rebind reaches its views and not only this
        // layout's.
        orderBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sheet also counts as pending here.
        if (orderBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the "model" variable
        if (8 == variableId) {
            setModel((OrderAddressModel) variable);
        }
        else {
            // Any id other than the model's is rejected and leaves state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderAddressModel Model) {
        // Registers the model under local field 0, so its change callbacks arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's model property are told before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OrderAddressModel) object, fieldId);
            case 1 :
                return onChangeOrderBottomSheet((com.dalrevik.databinding.OrderBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OrderAddressModel Model, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property of the model is ignored; only a whole-object change marks
        // the binding dirty.
        return false;
    }
    private boolean onChangeOrderBottomSheet(com.dalrevik.databinding.OrderBottomSheetBinding OrderBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 makes a pass pending; executeBindings then runs the sheet's
                    // bindings but does not resend the model.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock before the included binding executes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new model (0x1) or a full rebind (0x4) hands the model on to the bottom sheet.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: right after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the
            // sheet receives mModel, still null; with only 0x2 set, 0x2 & 0x5 = 0, so the model is
            // not resent.
            orderBottomSheet.setModel(mModel);
        }
        // This runs after setModel, so the sheet's own pass already sees the new model.
        executeBindingsOn(orderBottomSheet);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): orderBottomSheet
        flag 2 (0x4L): null
    flag mapping end*/
}
