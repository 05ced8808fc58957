/*
 * Gives typed access to the status part of the order detail: a StepsView and a status TextView. It
 * also provides static factories that inflate or bind R.layout.partial_order_detail_status through
 * the data binding library. The subclass supplies both views to the constructor, which stores them
 * in final fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class PartialOrderDetailStatusBinding extends ViewDataBinding {
  @NonNull
  public final com.dalrevik.views.StepsView stepsView;

  @NonNull
  public final android.widget.TextView textStatus;

  protected PartialOrderDetailStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalrevik.views.StepsView stepsView,
      android.widget.TextView textStatus) {
    // The local field count comes from the subclass and goes to the base class before either view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsView = stepsView;
    this.textStatus = textStatus;
  }

  @NonNull
  public static PartialOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; root and attachToRoot follow LayoutInflater
    // rules.
    return ViewDataBinding.<PartialOrderDetailStatusBinding>inflateInternal(inflater, R.layout.partial_order_detail_status, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the root detached.
    return ViewDataBinding.<PartialOrderDetailStatusBinding>inflateInternal(inflater, R.layout.partial_order_detail_status, null, false, component);
  }

  public static PartialOrderDetailStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOrderDetailStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a partial_order_detail_status layout.
    return (PartialOrderDetailStatusBinding)bind(component, view, R.layout.partial_order_detail_status);
  }
}
