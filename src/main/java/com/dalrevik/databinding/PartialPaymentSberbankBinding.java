/*
 * Typed access to the partial_payment_sberbank layout, with no view fields of its own. Every
 * inflate overload resolves to inflateInternal with that layout id, and both bind overloads
 * resolve to ViewDataBinding.bind; each casts to this type. The overloads lacking a component pass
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

public abstract class PartialPaymentSberbankBinding extends ViewDataBinding {
  /**
   * Protected so only a concrete subclass can create the binding; the arguments pass through to
   * ViewDataBinding unchanged.
   */
  protected PartialPaymentSberbankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PartialPaymentSberbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialPaymentSberbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect and the new tree comes back
    // unattached.
    return ViewDataBinding.<PartialPaymentSberbankBinding>inflateInternal(inflater, R.layout.partial_payment_sberbank, root, attachToRoot, component);
  }

  @NonNull
  public static PartialPaymentSberbankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialPaymentSberbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialPaymentSberbankBinding>inflateInternal(inflater, R.layout.partial_payment_sberbank, null, false, component);
  }

  public static PartialPaymentSberbankBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialPaymentSberbankBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialPaymentSberbankBinding)bind(component, view, R.layout.partial_payment_sberbank);
  }
}
