/*
 * Binding for fragment_order_confirmation that exposes no child views, only the root that
 * ViewDataBinding keeps. Its static factories either inflate that layout or wrap a tree already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one.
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

public abstract class FragmentOrderConfirmationBinding extends ViewDataBinding {
  /**
   * There are no view parameters because no views of this layout are exposed as fields.
   */
  protected FragmentOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root.
    return ViewDataBinding.<FragmentOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation, null, false, component);
  }

  public static FragmentOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for a view already inflated from fragment_order_confirmation.
    return (FragmentOrderConfirmationBinding)bind(component, view, R.layout.fragment_order_confirmation);
  }
}
