/*
 * Fills the header_last_order_driver views from an OrderLastHeaderModel. mapBindings gathers ten
 * view slots: slot 0 is the root RelativeLayout, slots 1 to 6 are the views written from the
 * model, and slots 7 to 9 are the views listed by id in sViewsWithIds. setModel stores the model,
 * sets bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll sets 0x2 instead.
 * executeBindings takes and clears the flags under the instance lock. If either bit was set, it
 * then copies the model's strings into five TextViews and one ImageView background.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderLastHeaderModel;
import com.dalrevik.utils.BindingAdapters;

public class HeaderLastOrderDriverBindingImpl extends HeaderLastOrderDriverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three slots hold views that executeBindings never writes; the constructor only hands
    // them to the parent's fields.
    sViewsWithIds.put(R.id.headerInfoContener, 7);
    sViewsWithIds.put(R.id.time_come_to_me, 8);
    sViewsWithIds.put(R.id.profileUserPhoto, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView2;

  public HeaderLastOrderDriverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root at 0, the model-driven views at 1 to 6, and the id-only views at 7 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HeaderLastOrderDriverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[9]
        , (TextView) bindings[8]
        );
    this.autoColor.setTag(null);
    this.autoName.setTag(null);
    this.autoNumber.setTag(null);
    this.driverName.setTag(null);
    this.driverRating.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 has no public field; it is kept privately because executeBindings sets its background
    // from the car color code.
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first executeBindings passes the 0x3 mask check and writes the views even
    // when no model has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending 0x1 bit, which is harmless because the
        // mask 0x3 treats both bits alike.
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
    // The id 8 is the same one setModel passes to notifyPropertyChanged; any other id returns
    // false and leaves the model untouched.
    if (8 == variableId) {
      setModel((OrderLastHeaderModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable OrderLastHeaderModel Model) {
    // The reference is stored before the flag is raised, so the rebind that follows reads the new
    // model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change callbacks registered on this binding that property 8 changed.
    notifyPropertyChanged(8);
    // Defers the view writes to executeBindings, so several setModel calls before it runs lead to
    // one pass with the last model.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags together under the lock means a setModel that arrives
      // during this pass raises a fresh bit and schedules another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelAutoColor = null;
    String modelAutoName = null;
    String modelCarColor = null;
    OrderLastHeaderModel model = mModel;
    String modelAutoNumber = null;
    String modelAutoRating = null;
    String modelDriverName = null;

    // 0x3 covers both the model bit and the invalidateAll bit; for example, after setModel from a
    // clear state the flags are 0x1, and 0x1 & 0x3 = 0x1, so the model is read.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every string stays null, and null is still passed to each setter
            // below rather than the setters being skipped.
            if (model != null) {
              // read model.autoName
              modelAutoName = model.getAutoName();
              // read model.carColorCode
              modelCarColor = model.getCarColorCode();
              // read model.autoNumber
              modelAutoNumber = model.getAutoNumber();
              // read model.rating
              modelAutoRating = model.getRating();
              // read model.driverName
              modelDriverName = model.getDriverName();
              // read model.autoColor
              modelAutoColor = model.getAutoColor();
            }
    }
    // Same mask as above, so views are written only on passes that also read the model; a pass
    // with neither bit set leaves them unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.autoColor, modelAutoColor);
      TextViewBindingAdapter.setText(this.autoName, modelAutoName);
      TextViewBindingAdapter.setText(this.autoNumber, modelAutoNumber);
      TextViewBindingAdapter.setText(this.driverName, modelDriverName);
      // driverRating receives the model's getRating() value.
      TextViewBindingAdapter.setText(this.driverRating, modelAutoRating);
      // The ImageView's look comes from BindingAdapters.characterBackground with the carColorCode
      // string, not from the autoColor text shown in autoColor.
      BindingAdapters.characterBackground(this.mboundView2, modelCarColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
