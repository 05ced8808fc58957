/*
 * Binds an OrderAddressModel to an address row. The model's title fills placeTitle, its hint
 * becomes placeTitle's hint, and its subTitle fills subTitle, which is hidden only when that text
 * is empty. setModel and the model's own property callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and writes
 * the views. The model is registered in observer slot 0, so a whole-object or title change on it
 * rebinds the row without another setModel call. The porch and plus views are only located and
 * handed to the superclass; nothing here writes to them.
 */
package com.dalrevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public class ItemFromToAddressBindingImpl extends ItemFromToAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * Those are slots 3 to 7, after the root (0) and the two bound text views (1 and 2).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.porch_button, 3);
        sViewsWithIds.put(R.id.porch_number_container, 4);
        sViewsWithIds.put(R.id.porch_title, 5);
        sViewsWithIds.put(R.id.porch_number, 6);
        sViewsWithIds.put(R.id.plus_button, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending work as a bit set, always read and written inside synchronized(this). It starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemFromToAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots from the view tree. Its slot numbers must match
        // sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFromToAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots, the one setModel fills through
        // updateRegistration(0, ...). Slot 1 becomes placeTitle and slot 2 subTitle. The fixed-id
        // slots 7, 3, 6, 4 and 5 follow in the order the superclass constructor takes its views.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1], (CardView) bindings[7], (CardView) bindings[3], (EditText) bindings[6]
                , (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the expression-bearing views once mapBindings has
        // located them.
        mboundView0.setTag(null);
        this.placeTitle.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view even before
        // a model is set; with no model every string is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "everything", so a full invalidation rewrites every bound view. Bit 0x1
            // marks a new model and 0x2 a title change (BR.title); both also re-read subTitle and
            // hint.
            mDirtyFlags = 0x4L;
        }
        // Defers the view updates to a later executeBindings pass instead of writing them here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including the 0x4 left by the constructor, means the views still
            // lag the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "model" variable
        if (8 == variableId) {
            // A null variable passes the cast and clears the model. Any other type under id 8
            // throws ClassCastException.
            setModel((com.dalrevik.fragments.order.model.OrderAddressModel) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that this layout has no variable with that id.
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalrevik.fragments.order.model.OrderAddressModel Model) {
        // Points observer slot 0 at the new model, so its later property changes reach this
        // binding through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know that its model variable was replaced.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot; slot 0, the model, is the only one.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.dalrevik.fragments.order.model.OrderAddressModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.dalrevik.fragments.order.model.OrderAddressModel Model, int fieldId) {
        // 0 means all properties changed, 16 is BR.title
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True makes the caller request a rebind. Any other property id returns false and
            // leaves the views untouched.
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelTitle = null;
        com.dalrevik.fragments.order.model.OrderAddressModel Model = mModel;
        java.lang.String ModelSubTitle = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelSubTitleIsEmpty = false;
        int ModelSubTitleIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String ModelHint = null;

        // Mask 0x7 covers all three dirty bits, so any pending change re-reads title, subTitle and
        // hint together. A null model leaves all three null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read model.title
                    androidXDatabindingViewDataBindingSafeUnboxModelTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read model.subTitle
                    ModelSubTitle = Model.getSubTitle();
                    // read model.hint
                    ModelHint = Model.getHint();
                }


                // read !(model.subTitle.isEmpty())
                androidXDatabindingViewDataBindingSafeUnboxModelSubTitleIsEmpty = !(ModelSubTitle != null ? ModelSubTitle.isEmpty() : false);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxModelSubTitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !(model.subTitle.isEmpty()) ? View.VISIBLE : View.GONE
                ModelSubTitleIsEmptyViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxModelSubTitleIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.placeTitle.setHint(ModelHint);
            // Only an empty subTitle hides the view. For "", isEmpty is true and its negation
            // false, so the view is GONE. For null, the inner test yields false and the negation
            // true, so the view is VISIBLE with no text. Any other text, such as "Gate 2", is
            // VISIBLE.
            this.subTitle.setVisibility(ModelSubTitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, ModelSubTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title is written under the same mask as the other three values, so any dirty bit
            // rewrites it too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeTitle, androidXDatabindingViewDataBindingSafeUnboxModelTitle);
        }
    }
}
