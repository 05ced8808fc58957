/*
 * Exposes the order_fragment2 layout as a nested ItemAddressBinding for an included item_address
 * layout, a FrameLayout named next and a nextButton Button, with static inflate and bind entry
 * points. The constructor links the nested binding to this one so that the two rebind together. A
 * subclass supplies the views from the mapped layout.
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

public abstract class OrderFragment2Binding extends ViewDataBinding {
  /**
   * This is the binding of the included item_address layout, not a plain view, so its own views
   * and variables are reached through it.
   */
  @NonNull
  public final com.dalrevik.databinding.ItemAddressBinding itemAddress;

  @NonNull
  public final android.widget.FrameLayout next;

  @NonNull
  public final android.widget.Button nextButton;

  protected OrderFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalrevik.databinding.ItemAddressBinding itemAddress,
      android.widget.FrameLayout next,
      android.widget.Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddress = itemAddress;
    // Sets this binding as the container of the child, so a rebind request from the child is
    // routed through this parent and the two update in the same pass.
    setContainedBinding(this.itemAddress);
    this.next = next;
    this.nextButton = nextButton;
  }

  @NonNull
  public static OrderFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one is set, and then follows
    // the explicit-component path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFragment2Binding>inflateInternal(inflater, R.layout.order_fragment2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with no parent and attachToRoot false.
    return ViewDataBinding.<OrderFragment2Binding>inflateInternal(inflater, R.layout.order_fragment2, null, false, component);
  }

  public static OrderFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_fragment2 layout, or the cast on the result
    // fails.
    return (OrderFragment2Binding)bind(component, view, R.layout.order_fragment2);
  }
}
