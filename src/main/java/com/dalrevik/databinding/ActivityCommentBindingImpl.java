/*
 * Locates the views of activity_comment and copies the order's additional comment into the
 * additionalInfo field. setOrderEntity stores the order, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the flags under the lock. If bit 0x1 or bit 0x2 is set, it reads
 * commentOptions.additionalComment, checking for null at each step. invalidateAll sets bit 0x2, so
 * the first pass runs even when no order has been set.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions get ids here; additionalInfo, in slot 1, is found
        // by mapBindings from its own tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.comments_recyclerview, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find additionalInfo, as is done for the root.
        this.additionalInfo.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; bit 0x1 is left for setOrderEntity.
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
        // Only BR.orderEntity is accepted; any other id returns false and stores nothing, and a
        // value of another type fails the cast.
        if (BR.orderEntity == variableId) {
            setOrderEntity((com.dalrevik.models.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderEntity(@Nullable com.dalrevik.models.OrderEntity OrderEntity) {
        // The field is written before the flag is set, so the pass that requestRebind starts reads
        // the new order.
        this.mOrderEntity = OrderEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderEntity);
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
        com.dalrevik.models.OrderEntity orderEntity = mOrderEntity;
        com.dalrevik.models.OrderEntity.OptionsComment orderEntityCommentOptions = null;
        java.lang.String orderEntityCommentOptionsAdditionalComment = null;

        // Mask 0x3 covers both flags, so either a new order or invalidateAll triggers the read.
        // For example, after setOrderEntity with an order whose commentOptions is null, the flags
        // are 0x1, the check passes and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (orderEntity != null) {
                    // read orderEntity.commentOptions
                    orderEntityCommentOptions = orderEntity.getCommentOptions();
                }
                if (orderEntityCommentOptions != null) {
                    // read orderEntity.commentOptions.additionalComment
                    orderEntityCommentOptionsAdditionalComment = orderEntityCommentOptions.getAdditionalComment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask, so the field is updated only when a flag was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfo, orderEntityCommentOptionsAdditionalComment);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderEntity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
