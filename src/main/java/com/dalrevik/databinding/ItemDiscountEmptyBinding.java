/*
 * Base type for the binding of the item_discount_empty layout. It exposes the arrow, imageView6
 * and textView24 views and declares no bindable variable, so there is no setter or getter.
 * Inflation goes through inflateInternal with R.layout.item_discount_empty, and the shorter
 * overloads fill in DataBindingUtil's default component. bind attaches to an existing view of that
 * layout.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class ItemDiscountEmptyBinding extends ViewDataBinding {
  /**
   * Both ImageViews share a type, so the argument order, arrow then imageView6, decides which
   * field gets which view.
   */
  protected ItemDiscountEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView imageView6, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.imageView6 = imageView6;
    this.textView24 = textView24;
  }

  @NonNull
  public static ItemDiscountEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountEmptyBinding>inflateInternal(inflater, R.layout.item_discount_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent; the caller places the returned root.
    return ViewDataBinding.<ItemDiscountEmptyBinding>inflateInternal(inflater, R.layout.item_discount_empty, null, false, component);
  }

  public static ItemDiscountEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_discount_empty layout.
    return (ItemDiscountEmptyBinding)bind(component, view, R.layout.item_discount_empty);
  }
  @NonNull
  public final ImageView arrow;
  @NonNull
  public final ImageView imageView6;
  @NonNull
  public final TextView textView24;
}
