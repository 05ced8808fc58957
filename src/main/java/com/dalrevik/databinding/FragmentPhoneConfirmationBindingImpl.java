/*
 * Finds the phone-confirmation layout's views through a fixed id table and hands them to the base
 * class. Slot 0 holds the root and slots 1 to 9 hold the child views, in a ten-slot array filled
 * by mapBindings. No variables or expressions are bound, so a binding pass only clears the single
 * dirty bit.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;

public class FragmentPhoneConfirmationBindingImpl extends FragmentPhoneConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pass_logo, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.codes, 3);
        sViewsWithIds.put(R.id.text_code_1, 4);
        sViewsWithIds.put(R.id.text_code_2, 5);
        sViewsWithIds.put(R.id.text_code_3, 6);
        sViewsWithIds.put(R.id.text_code_4, 7);
        sViewsWithIds.put(R.id.btn_submit_code, 8);
        sViewsWithIds.put(R.id.text_timer, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The value -1 reports pending work until the constructor's invalidateAll sets 0x1, and
     * executeBindings then clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhoneConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed here, which matches onFieldChange below returning false for every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view that was not found through sViewsWithIds, so it is the only
        // tag cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here, and it only makes hasPendingBindings return true
                // until the next pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass just resets the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
