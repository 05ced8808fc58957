/*
 * Abstract binding for the partial_order_detail_driver layout. It holds one bindable OrderEntity,
 * and a subclass supplies setOrder. The class exposes no view fields, because the layout's views
 * are reached only through the subclass. The static factories inflate or bind
 * R.layout.partial_order_detail_driver through the data binding library. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class PartialOrderDetailDriverBinding extends ViewDataBinding {
  @Bindable
  protected com.dalrevik.models.OrderEntity mOrder;

  /**
   * Takes no views, unlike bindings whose views have ids; the subclass keeps its own references.
   */
  protected PartialOrderDetailDriverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implementation stores the order, marks it dirty and requests a rebind. null is
   * accepted and leads to null values being pushed to the views.
   */
  public abstract void setOrder(@Nullable com.dalrevik.models.OrderEntity order);

  @Nullable
  public com.dalrevik.models.OrderEntity getOrder() {
    // Returns the last value passed to setOrder, or null if setOrder has not been called yet.
    return mOrder;
  }

  @NonNull
  public static PartialOrderDetailDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot follow LayoutInflater
    // rules.
    return ViewDataBinding.<PartialOrderDetailDriverBinding>inflateInternal(inflater, R.layout.partial_order_detail_driver, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOrderDetailDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<PartialOrderDetailDriverBinding>inflateInternal(inflater, R.layout.partial_order_detail_driver, null, false, component);
  }

  public static PartialOrderDetailDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOrderDetailDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a partial_order_detail_driver layout.
    return (PartialOrderDetailDriverBinding)bind(component, view, R.layout.partial_order_detail_driver);
  }
}
