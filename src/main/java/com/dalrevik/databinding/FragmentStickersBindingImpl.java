/*
 * Binds the fragment_stickers layout, which declares no variables or expressions. mapBindings
 * fills a three-slot array from the view tree. Slot 0 holds the root ConstraintLayout, and slots 1
 * and 2 hold the views with ids list_stickers and text_empty, as listed in sViewsWithIds. The
 * constructor casts those slots into the parent's fields and then calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings
 * and tested by hasPendingBindings.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public class FragmentStickersBindingImpl extends FragmentStickersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_stickers, 1);
    // Slot numbers must match the casts of bindings[1] and bindings[2] and stay below the size 3
    // given to mapBindings.
    sViewsWithIds.put(R.id.text_empty, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentStickersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentStickersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    boolean variableSet = true;
      // Every id is reported as set, though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the pending state is reset; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
