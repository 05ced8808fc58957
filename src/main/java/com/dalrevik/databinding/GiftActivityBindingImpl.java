/*
 * Binds the gift_activity layout, which declares no variables or expressions. mapBindings fills a
 * fourteen-slot array from the view tree: slot 0 holds the root LinearLayout, and slots 1 to 13
 * hold the views whose ids sViewsWithIds lists. The private constructor casts the slots into the
 * parent's thirteen fields, clears the root's tag, records the root and calls invalidateAll.
 * mDirtyFlags, read and written under the instance lock, is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;

public class GiftActivityBindingImpl extends GiftActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must equal the index cast for that view in the private constructor; for
    // example, toolbar is slot 1 and arrives as the last constructor argument, (Toolbar)
    // bindings[1].
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.promoContainer, 3);
    sViewsWithIds.put(R.id.linearLayout1, 4);
    sViewsWithIds.put(R.id.textView13, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.promoCode, 7);
    sViewsWithIds.put(R.id.linearLayout3, 8);
    sViewsWithIds.put(R.id.text_promo, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
    sViewsWithIds.put(R.id.barCode, 11);
    sViewsWithIds.put(R.id.shareContener, 12);
    sViewsWithIds.put(R.id.share, 13);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public GiftActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: the root at slot 0 plus the thirteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private GiftActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so barCode at
    // slot 11 comes first and toolbar at slot 1 comes last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (MaterialRippleLayout) bindings[13]
        , (RelativeLayout) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
      // Returns true for any id, although nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the pending state is reset; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
