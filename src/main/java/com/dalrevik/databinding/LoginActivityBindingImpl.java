/*
 * Connects the login screen's inflated views to typed fields and runs a rebind cycle that carries
 * no data. The constructor walks the view tree once with mapBindings, which uses the static id
 * table to put each view at a fixed array index, then hands the array to the base constructor. The
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because
        // those two views are found by tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termsAndCond, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.headerTitle, 4);
        sViewsWithIds.put(R.id.timer, 5);
        sViewsWithIds.put(R.id.phoneNumber, 6);
        sViewsWithIds.put(R.id.codes, 7);
        sViewsWithIds.put(R.id.code1, 8);
        sViewsWithIds.put(R.id.code2, 9);
        sViewsWithIds.put(R.id.code3, 10);
        sViewsWithIds.put(R.id.code4, 11);
        sViewsWithIds.put(R.id.promoContainer, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.promoInfo, 14);
        sViewsWithIds.put(R.id.button_gift, 15);
        sViewsWithIds.put(R.id.promoCode, 16);
        sViewsWithIds.put(R.id.scanBarCode, 17);
        sViewsWithIds.put(R.id.next, 18);
        sViewsWithIds.put(R.id.submit, 19);
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the array length, one slot for each index from 0 to 19 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only needed while mapBindings located the two views, so clearing them
        // frees the view tag.
        this.container.setTag(null);
        this.layoutRootGift.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0, the full-rebind flag, is set, replacing the all-ones start value of
                // the field.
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
        // No variables exist here, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
