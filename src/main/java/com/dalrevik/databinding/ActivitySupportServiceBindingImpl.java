/*
 * Binds the support-service layout and shows the profile's name and phone number. setProfile
 * stores the profile, sets bit 0x1, notifies listeners and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings snapshots the bits and, when either is set, writes the name and phone
 * into textName and textPhone. The constructor maps five slots, passes four views to the parent
 * and keeps the root LinearLayout locally.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ActivitySupportServiceBindingImpl extends ActivitySupportServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the message field and the send button are found by id (indices
        // 3 and 4); the root and the two text views are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_message, 3);
        sViewsWithIds.put(R.id.button_send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySupportServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the highest index in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySupportServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes button, message, name and phone in that order, so the indices are
        // passed as 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        // The name and phone views are the ones executeBindings writes to; their lookup tags are
        // cleared after mapping.
        this.textPhone.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh with no profile change. executeBindings masks with
                // 0x3, so this alone updates the texts.
                mDirtyFlags = 0x2L;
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
        // Only variable id 12 is accepted, and it goes to setProfile. Other ids return false. A
        // non-ProfileEntity value for id 12 throws ClassCastException at the cast.
        if (12 == variableId) {
            setProfile((com.dalrevik.models.ProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.dalrevik.models.ProfileEntity Profile) {
        // The field is stored before the flag is set, so the scheduled rebind reads the new
        // profile.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered callbacks that property 12 changed. requestRebind
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(12);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setProfile during the rebind sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // Reads mProfile once, so name and phone come from the same object.
        com.dalrevik.models.ProfileEntity profile = mProfile;
        java.lang.String profileName = null;
        java.lang.String profilePhoneNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile both strings stay null and both views are cleared. For
                // example, setProfile(null) gives flags 0x1, and 0x1 & 0x3 = 1, so both setText
                // calls run with null.
                if (profile != null) {
                    // read profile.getName()
                    profileName = profile.getName();
                    // read profile.getPhoneNumber()
                    profilePhoneNumber = profile.getPhoneNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, profileName);
            // TextViewBindingAdapter.setText skips the update when the text shown is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, profilePhoneNumber);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
