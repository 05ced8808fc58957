/*
 * Exposes the buy button, the empty-state group and text, the category list, the progress bar and
 * the toolbar of activity_coupon_category as typed fields. Instances come either from inflating
 * R.layout.activity_coupon_category with an inflate overload or from wrapping an existing tree
 * with bind. The overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Those call into ViewDataBinding with this layout id.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public abstract class ActivityCouponCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBuy;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final RecyclerView listCategories;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityCouponCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBuy,
      Group groupEmpty,
      RecyclerView listCategories,
      ProgressBar progress,
      TextView textEmpty,
      Toolbar toolbar) {
    // Only the six views are kept here; the rest goes to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuy = buttonBuy;
    this.groupEmpty = groupEmpty;
    this.listCategories = listCategories;
    this.progress = progress;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, it only lends layout parameters.
    return ViewDataBinding.<ActivityCouponCategoryBinding>inflateInternal(inflater, R.layout.activity_coupon_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new root stands alone.
    return ViewDataBinding.<ActivityCouponCategoryBinding>inflateInternal(inflater, R.layout.activity_coupon_category, null, false, component);
  }

  public static ActivityCouponCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_coupon_category tree for the cast to hold.
    return (ActivityCouponCategoryBinding)bind(component, view, R.layout.activity_coupon_category);
  }
}
