/*
 * Binds a Transaction.DataBean to a row whose LinearLayout root holds an icon and three text views
 * for comment, date and value. setModel stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; either one schedules a rebind. executeBindings later takes and clears the flags
 * under the lock, reads four strings from the model and pushes them to the views. mDirtyFlags is
 * the only state shared between the setters and the rebind pass.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class TransactionCommentItemBindingImpl extends TransactionCommentItemBinding  {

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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TransactionCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array indexed by their layout tags: 0 root, 1 icon,
        // 2 date, 3 comment, 4 value. Both lookup tables are null because no view is reached by id
        // or include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the array order, so
        // bindings[3] goes to the first TextView parameter. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the tags that identified these views, so clearing them
        // frees the tag slot.
        this.mboundView0.setTag(null);
        this.imageIcon.setTag(null);
        this.textComment.setTag(null);
        this.textDate.setTag(null);
        this.textValue.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; bit 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The field starts as all ones and the
            // constructor narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id that setModel also notifies under. Any other id returns false so the caller
        // knows the variable is not declared here.
        if (8 == variableId) {
            setModel((com.dalrevik.models.Transaction.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrevik.models.Transaction.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to match, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setModel that arrives after this point
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once so all four values come from the same object, even if setModel runs
        // meanwhile.
        com.dalrevik.models.Transaction.DataBean model = mModel;
        java.lang.String modelIcon = null;
        java.lang.String modelTime = null;
        java.lang.String modelComment = null;
        java.lang.String modelValue = null;

        // 0x3 covers both bits. For example, after setModel dirtyFlags is 0x1, after invalidateAll
        // it is 0x2, and both run this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, and those nulls are what the views
                // receive.
                if (model != null) {
                    // read model.getIcon()
                    modelIcon = model.getIcon();
                    // read model.time()
                    modelTime = model.time();
                    // read model.getComment()
                    modelComment = model.getComment();
                    // read model.value()
                    modelValue = model.value();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            com.dalrevik.utils.BindingAdapters.setIcon(this.imageIcon, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textComment, modelComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, modelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, modelValue);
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
