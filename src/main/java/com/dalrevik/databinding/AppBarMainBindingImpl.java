/*
 * Binds the main app bar layout, whose only dynamic values are the visibilities of the header text
 * and the logo image, both taken from Flavor.getInstance(). With no variables, the only flag bit
 * is 0x1, which invalidateAll sets from the constructor. The first executeBindings applies both
 * visibilities, and later passes write nothing unless invalidateAll runs again.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;
import com.dalrevik.flavor.Flavor;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 3 to 5, after the tagged root, header and logo in slots 0 to 2.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.giftButton, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (MaterialRippleLayout) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[4]
            );
        // Only header, logo and the root carry binding tags to clear; appbar, toolbar and
        // giftButton are found by id.
        this.header.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored for any id, and the method returns true in every case.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so an invalidateAll that arrives
            // during this pass schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The Flavor results go straight to setVisibility, so they have to be View visibility
            // constants; they are read again on each full refresh and are not cached.
            this.header.setVisibility(Flavor.getInstance().logoTextVisibility());
            this.logoImage.setVisibility(Flavor.getInstance().logoImageVisibility());
        }
    }
}
