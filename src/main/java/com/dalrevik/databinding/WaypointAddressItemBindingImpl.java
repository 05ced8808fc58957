/*
 * Concrete binding for the waypoint address row: it finds the row's views once, keeps a dirty-flag
 * bitmask, and schedules rebinds when a flag is raised. The constructor maps the views into a
 * four-slot array, hands them to the base class, tags the root and calls invalidateAll, so a
 * rebind is pending from the start. Model changes reported through onFieldChange raise a flag.
 * executeBindings clears every flag without writing to any view.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderAddressModel;

public class WaypointAddressItemBindingImpl extends WaypointAddressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_icon, 1);
        sViewsWithIds.put(R.id.place_title, 2);
        sViewsWithIds.put(R.id.button_delete_waypoint, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WaypointAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 4-element array: the root plus the three
        // views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WaypointAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which onFieldChange treats as
        // the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x2 alone; any
                // nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Only variable id 8 is accepted. It goes to setModel through a cast that throws
        // ClassCastException for a non-OrderAddressModel value, and every other id returns false.
        if (8 == variableId) {
            setModel((com.dalrevik.fragments.order.model.OrderAddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrevik.fragments.order.model.OrderAddressModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrevik.fragments.order.model.OrderAddressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OrderAddressModel Model, int fieldId) {
        // Only a whole-object notification (BR._all) raises bit 0x1; a change to a single property
        // returns false and marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag, so hasPendingBindings stays false until the next invalidation or
            // model change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
