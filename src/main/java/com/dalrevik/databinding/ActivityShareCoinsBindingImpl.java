/*
 * Binds the share-coins layout and shows a profile's name and phone number. setProfile stores the
 * profile, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * reads both strings and writes them into textUserName and textUserPhone when either bit is set.
 * The constructor maps sixteen slots from the view tree, hands fifteen of them to the parent and
 * keeps the root LinearLayout locally. mDirtyFlags is changed under synchronized(this), so
 * setProfile and the rebind work on a consistent set of bits.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ActivityShareCoinsBindingImpl extends ActivityShareCoinsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen views are found by id at indices 3 to 15. The root (0) and the name and phone
        // texts (1 and 2) are absent from this table, so mapBindings finds them by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.share_coins_info, 6);
        sViewsWithIds.put(R.id.text_phone_number, 7);
        sViewsWithIds.put(R.id.phoneNumber, 8);
        sViewsWithIds.put(R.id.user_linear_layout, 9);
        sViewsWithIds.put(R.id.recipient_image, 10);
        sViewsWithIds.put(R.id.text_coins_sum, 11);
        sViewsWithIds.put(R.id.coins_sum, 12);
        sViewsWithIds.put(R.id.materialRippleLayout, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.lottie, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityShareCoinsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, matching the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShareCoinsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views written by executeBindings get their lookup tags cleared after
        // mapping, like the root.
        this.textUserName.setTag(null);
        this.textUserPhone.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh with no profile change. Because executeBindings masks
                // with 0x3, either bit updates the texts: 0x2 & 0x3 = 2, which is nonzero.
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
        // Only variable id 12 is accepted, and it is routed to setProfile. Any other id returns
        // false and changes nothing. For id 12, a value that is not a ProfileEntity throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setProfile((com.dalrevik.models.ProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.dalrevik.models.ProfileEntity Profile) {
        // The field is written before the flag is set, so the rebind the flag triggers reads the
        // new profile.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered callbacks that property 12 changed. requestRebind
        // then schedules executeBindings instead of running it immediately.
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
            // Snapshot and clear under the lock. A setProfile that lands during the rebind sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mProfile is read once into a local, so both getters are called on the same object.
        com.dalrevik.models.ProfileEntity profile = mProfile;
        java.lang.String profileName = null;
        java.lang.String profilePhoneNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null profile leaves both strings null, so both views are set to null text and
                // end up empty. For example, setProfile(null) gives flags 0x1, and 0x1 & 0x3 = 1
                // selects this branch.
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, profileName);
            // TextViewBindingAdapter.setText skips the update when the text shown is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserPhone, profilePhoneNumber);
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
