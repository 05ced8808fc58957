/*
 * Wires the profile_activity view tree into ProfileActivityBinding's fields. mapBindings walks the
 * root with the id table to fill a 17-slot array, and the private constructor passes each slot to
 * the superclass in its parameter order. The layout declares no variables and no expressions, so
 * invalidateAll only sets 0x1 to mark one pending pass and executeBindings only clears the flags.
 * setVariable accepts any id, and onFieldChange always reports no change.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;

public class ProfileActivityBindingImpl extends ProfileActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here, not the superclass parameter order, decide which view each field
        // gets: slot 15 goes to submit and slot 16 to skip, although skip is passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.logout, 4);
        sViewsWithIds.put(R.id.avatarImageRipple, 5);
        sViewsWithIds.put(R.id.avatarImageButton, 6);
        sViewsWithIds.put(R.id.avatarImage, 7);
        sViewsWithIds.put(R.id.firstName, 8);
        sViewsWithIds.put(R.id.lastName, 9);
        sViewsWithIds.put(R.id.phoneNumber, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.facebook, 12);
        sViewsWithIds.put(R.id.googlePlus, 13);
        sViewsWithIds.put(R.id.footerView, 14);
        sViewsWithIds.put(R.id.submit, 15);
        sViewsWithIds.put(R.id.skip, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16; slot 0 is the root RelativeLayout, which has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first pass runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no variables in the layout, every id is reported as set although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the flags and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
