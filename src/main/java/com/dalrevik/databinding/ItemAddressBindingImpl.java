/*
 * Binds an address row: an OrderAddressModel supplies an icon resource, a title with a hint, a
 * subtitle, and three flags that show or hide the edit button, the add button and a separator
 * view. setModel, also reached through setVariable, registers the model for change callbacks, sets
 * dirty bit 0x1 and requests a rebind. onFieldChange sets the same bit when the model reports a
 * title change or a change to all properties. executeBindings then takes the bits under the lock,
 * reads every property in one pass and pushes them to the views, and invalidateAll forces the same
 * full pass through bit 0x2.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class ItemAddressBindingImpl extends ItemAddressBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a seven-slot array with the root
        // LinearLayout in slot 0; the private constructor only casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setModel registers the
        // model in; slots 5 and 4 become the two image buttons held by the base class.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.buttonEdit.setTag(null);
        this.btnNewPoint.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending model bit, but nothing is lost:
                // executeBindings tests both bits with the same 0x3 mask and rebinds everything
                // for either.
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
        // Only the model id is accepted; for any other id nothing is stored, and the false result
        // tells the caller the variable doesn't belong here.
        if (BR.model == variableId) {
            setModel((com.dalrevik.fragments.order.model.OrderAddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrevik.fragments.order.model.OrderAddressModel Model) {
        // Registering under local field 0 means later property notifications from this model reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrevik.fragments.order.model.OrderAddressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrevik.fragments.order.model.OrderAddressModel Model, int fieldId) {
        // Only title, or BR._all for every property, marks the binding dirty; a notification for
        // any other property returns false and leaves the views unchanged until the next setModel
        // or invalidateAll.
        if (fieldId == BR._all || fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevik.fragments.order.model.OrderAddressModel model = mModel;
        int modelResIndicator = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelHint = null;
        java.lang.String modelSubTitle = null;
        boolean modelIsEditable = false;
        boolean modelIsAddable = false;
        boolean modelIsSeparatorShown = false;
        int modelSubTitleEmptyViewGONEViewVISIBLE = 0;
        int modelIsEditableViewVISIBLEViewGONE = 0;
        int modelIsAddableViewVISIBLEViewGONE = 0;
        int modelIsSeparatorShownViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default: icon resource 0, null texts and
                // false flags, so the subtitle, both buttons and the separator all end up GONE.
                if (model != null) {
                    // read model.resIndicator
                    modelResIndicator = model.getResIndicator();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.hint
                    modelHint = model.getHint();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.isEditable
                    modelIsEditable = model.isEditable();
                    // read model.isAddable
                    modelIsAddable = model.isAddable();
                    // read model.isSeparatorShown
                    modelIsSeparatorShown = model.isSeparatorShown();
                }
                // read model.subTitle.isEmpty() ? View.GONE : View.VISIBLE
                modelSubTitleEmptyViewGONEViewVISIBLE = ((modelSubTitle == null || modelSubTitle.isEmpty()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Each flag maps to VISIBLE when true and GONE when false; for example, isAddable
                // false removes btnNewPoint from the layout instead of leaving an INVISIBLE gap,
                // and a null or empty subtitle is hidden the same way.
                modelIsEditableViewVISIBLEViewGONE = ((modelIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelIsAddableViewVISIBLEViewGONE = ((modelIsAddable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelIsSeparatorShownViewVISIBLEViewGONE = ((modelIsSeparatorShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNewPoint.setVisibility(modelIsAddableViewVISIBLEViewGONE);
            this.buttonEdit.setVisibility(modelIsEditableViewVISIBLEViewGONE);
            // The icon goes through the project's bindSrcCompat adapter with the raw resource id,
            // which is 0 when no model is set.
            com.dalrevik.utils.BindingAdapters.bindSrcCompat(this.mboundView1, modelResIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            this.mboundView2.setHint(modelHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSubTitle);
            this.mboundView3.setVisibility(modelSubTitleEmptyViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelIsSeparatorShownViewVISIBLEViewGONE);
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
