/*
 * Pushes a TabItemInOrderModel into three views: an icon, a subtitle TextView and a ProgressBar
 * whose visibility it sets. setModel stores the model, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings copies and clears the bits under the
 * lock; when either bit is set, it reads the model's fields and applies them. setVariable routes
 * the model variable id to setModel and returns false for any other id.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class TabItemInOrderBindingImpl extends TabItemInOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TabItemInOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the icon ImageView, 2 the subtitle TextView
        // and 3 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabItemInOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the superclass as icon and subTitle, while slots 0 and 3 stay
        // private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.icon.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag. It replaces any earlier value, including a
                // pending 0x1, and executeBindings still runs because its mask 0x3 covers both
                // bits.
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
        if (BR.model == variableId) {
            setModel((com.dalrevik.fragments.order.model.TabItemInOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrevik.fragments.order.model.TabItemInOrderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, and setting the same model again
            // still marks it dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            mDirtyFlags = 0;
        }
        com.dalrevik.fragments.order.model.TabItemInOrderModel model = mModel;
        int modelMIconResId = 0;
        android.text.SpannableString modelMTitle = null;
        int modelMProgress = 0;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, flags of 0x2
        // after construction give 0x2 & 0x3 = 2, so the views update even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the defaults: resource id 0, a null title and visibility 0,
                // which is View.VISIBLE.
                if (model != null) {
                    // read model.mIconResId
                    modelMIconResId = model.mIconResId;
                    // read model.mTitle
                    modelMTitle = model.mTitle;
                    // read model.mProgress
                    modelMProgress = model.mProgress;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalrevik.utils.BindingAdapters.bindSrcCompat(this.icon, modelMIconResId);
            // mProgress is passed straight to setVisibility, so it must hold a View visibility
            // constant such as VISIBLE 0, INVISIBLE 4 or GONE 8.
            this.mboundView3.setVisibility(modelMProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelMTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
