/*
 * Concrete binding for fragment_main. It collects the root and seven id-tagged views into the
 * fields declared by its parent class and keeps one dirty flag for pending work. mapBindings fills
 * an eight-slot array, and the private constructor casts each slot to its field type, passing the
 * root up as rootView instead of keeping a separate root field. It then clears the root's tag,
 * attaches itself to the root, and schedules the first rebind through invalidateAll.
 * executeBindings only clears the flag, since nothing is bound to these views.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.BR;
import com.dalrevik.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven ids take slots 1 to 7 in the order listed. Slot 0 is the root.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.pulseViewLayout, 2);
        sViewsWithIds.put(R.id.markerPointContainer, 3);
        sViewsWithIds.put(R.id.markerPointEstimateText, 4);
        sViewsWithIds.put(R.id.markerPoint, 5);
        sViewsWithIds.put(R.id.findMe, 6);
        sViewsWithIds.put(R.id.main_contener_order, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root plus seven id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parameter order, not numeric order: contentView is slot 1, findMe slot
        // 6, mainContenerOrder slot 7, markerPoint slot 5, and rootView slot 0. A cast that meets
        // a view of the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.dalrevik.views.MainViewContainer) bindings[0]
            );
        // The root's tag is cleared through rootView, because rootView holds slot 0 and there is
        // no separate root field.
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, and a nonzero value means a rebind is pending.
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
        // No variables exist here, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count passed up was 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this clears the flag, hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
