/*
 * Types the invoice_activity layout as a binding with its comment field, rating bar, route point
 * list, submit button, payment error label and an included paid-label binding, plus one bindable
 * order. A subclass implements setOrder to push the order into the views. Callers create instances
 * through the inflate and bind factories and can read the last order back with getOrder.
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

public abstract class InvoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText comment;

  @NonNull
  public final com.dalrevik.databinding.PartialIsPaidLabelBinding isPaid;

  @NonNull
  public final android.widget.TextView paymentError;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView routePointsContainer;

  @NonNull
  public final android.widget.Button submit;

  /**
   * Holds the last order passed to setOrder; null until one is set.
   */
  @Bindable
  protected com.dalrevik.models.OrderEntity mOrder;

  /**
   * The included isPaid binding is registered as contained so its bindings run inside this
   * binding's passes; the other views are only stored.
   */
  protected InvoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText comment,
      com.dalrevik.databinding.PartialIsPaidLabelBinding isPaid,
      android.widget.TextView paymentError,
      android.widget.RatingBar ratingBar,
      androidx.recyclerview.widget.RecyclerView routePointsContainer,
      android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.isPaid = isPaid;
    setContainedBinding(this.isPaid);
    this.paymentError = paymentError;
    this.ratingBar = ratingBar;
    this.routePointsContainer = routePointsContainer;
    this.submit = submit;
  }

  /**
   * Abstract because marking the order dirty depends on the subclass's flag bits; a null order is
   * allowed.
   */
  public abstract void setOrder(@Nullable com.dalrevik.models.OrderEntity order);

  @Nullable
  public com.dalrevik.models.OrderEntity getOrder() {
    return mOrder;
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the overload below with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceActivityBinding>inflateInternal(inflater, R.layout.invoice_activity, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless view that the caller must add to a
    // container itself.
    return ViewDataBinding.<InvoiceActivityBinding>inflateInternal(inflater, R.layout.invoice_activity, null, false, component);
  }

  public static InvoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from invoice_activity.
    return (InvoiceActivityBinding)bind(component, view, R.layout.invoice_activity);
  }
}
