/*
 * Locates the registration layout's views and, on each full refresh, sets the selectPhoto text to
 * the result of SystemUtils.getUnderLinedAvatarText(). Sixteen views come from the id table in
 * slots 2 to 17. Slot 0 is the root and slot 1 is selectPhoto, the two views missing from that
 * table, and their tags are cleared in the constructor. With no variables and no observed fields,
 * invalidateAll is the only thing that triggers a pass.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kostil, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.avatar_img, 4);
        sViewsWithIds.put(R.id.roundedImageView, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.phoneLayout, 8);
        sViewsWithIds.put(R.id.phone_et, 9);
        sViewsWithIds.put(R.id.birthdayLayout, 10);
        sViewsWithIds.put(R.id.birthday, 11);
        sViewsWithIds.put(R.id.ic_birthday, 12);
        sViewsWithIds.put(R.id.email_layout, 13);
        sViewsWithIds.put(R.id.email_et, 14);
        sViewsWithIds.put(R.id.check_i_agree, 15);
        sViewsWithIds.put(R.id.confirm, 16);
        sViewsWithIds.put(R.id.spin_kit, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The value -1 reports pending work until the constructor's invalidateAll sets 0x1, and
     * executeBindings then clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 covers the root, selectPhoto and the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the selectPhoto text, is the only child that receives a value in
        // executeBindings, which is why it is kept out of sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once captured, selectPhoto's tag is cleared, just like the root's above.
        this.selectPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it gates the selectPhoto text in
                // executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // during this pass sets the bit again and causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by invalidateAll, at construction or on a later call, so the text is
        // not read again in any other case.
        if ((dirtyFlags & 0x1L) != 0) {

            // The text comes from a static call and is not observed. A change in what
            // getUnderLinedAvatarText() returns appears only after the next invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPhoto, com.dalrevik.utils.SystemUtils.getUnderLinedAvatarText());
        }
    }
}
