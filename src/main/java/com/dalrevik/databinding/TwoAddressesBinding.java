/*
 * Binding type for the two_addresses layout, which exposes no views and no variables. Every
 * inflate and bind overload leads to the data binding library with R.layout.two_addresses. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated ones, which make the call.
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

public abstract class TwoAddressesBinding extends ViewDataBinding {
  /**
   * Only forwards the count of observed fields; the subclass passes 0.
   */
  protected TwoAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TwoAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<TwoAddressesBinding>inflateInternal(inflater, R.layout.two_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static TwoAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the view where it belongs.
    return ViewDataBinding.<TwoAddressesBinding>inflateInternal(inflater, R.layout.two_addresses, null, false, component);
  }

  public static TwoAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from two_addresses.
    return (TwoAddressesBinding)bind(component, view, R.layout.two_addresses);
  }
}
