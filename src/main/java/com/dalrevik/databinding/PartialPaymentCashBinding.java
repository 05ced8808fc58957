/*
 * Gives callers typed entry points for the partial_payment_cash layout. Each inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the
 * result to this type. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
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

public abstract class PartialPaymentCashBinding extends ViewDataBinding {
  protected PartialPaymentCashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PartialPaymentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialPaymentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialPaymentCashBinding>inflateInternal(inflater, R.layout.partial_payment_cash, root, attachToRoot, component);
  }

  @NonNull
  public static PartialPaymentCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialPaymentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<PartialPaymentCashBinding>inflateInternal(inflater, R.layout.partial_payment_cash, null, false, component);
  }

  public static PartialPaymentCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialPaymentCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the binder which binding class to create
    // for it.
    return (PartialPaymentCashBinding)bind(component, view, R.layout.partial_payment_cash);
  }
}
