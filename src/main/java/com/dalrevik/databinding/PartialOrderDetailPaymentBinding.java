/*
 * Gives typed access to the views of the partial_order_detail_payment layout: an image, a warning
 * text, a payment text and an amount text. It also provides static factories that inflate that
 * layout or bind an existing view. The subclass finds the four views and passes them to the
 * constructor, which keeps them in final fields. All factories resolve through the data binding
 * library with R.layout.partial_order_detail_payment. The overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class PartialOrderDetailPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imagePayment;

  @NonNull
  public final android.widget.TextView paymentWarning;

  @NonNull
  public final android.widget.TextView textPayment;

  @NonNull
  public final android.widget.TextView textPaymentAmount;

  protected PartialOrderDetailPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imagePayment,
      android.widget.TextView paymentWarning,
      android.widget.TextView textPayment,
      android.widget.TextView textPaymentAmount) {
    // The base constructor is given the local field count from the subclass before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePayment = imagePayment;
    this.paymentWarning = paymentWarning;
    this.textPayment = textPayment;
    this.textPaymentAmount = textPaymentAmount;
  }

  @NonNull
  public static PartialOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so a default set on DataBindingUtil applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the inflated tree attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PartialOrderDetailPaymentBinding>inflateInternal(inflater, R.layout.partial_order_detail_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root detached, without layout
    // params from any parent.
    return ViewDataBinding.<PartialOrderDetailPaymentBinding>inflateInternal(inflater, R.layout.partial_order_detail_payment, null, false, component);
  }

  public static PartialOrderDetailPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOrderDetailPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a partial_order_detail_payment layout.
    return (PartialOrderDetailPaymentBinding)bind(component, view, R.layout.partial_order_detail_payment);
  }
}
