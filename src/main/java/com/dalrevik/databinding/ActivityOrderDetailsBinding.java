/*
 * Holds the order-details screen's views as final fields: the app bar, four buttons, a title, a
 * toolbar and a plain view. It also holds five nested bindings, for the address, arrival, driver,
 * payment and status sections. Each nested binding is registered with setContainedBinding as soon
 * as it is stored, which ties it to this binding. Static overloads inflate
 * R.layout.activity_order_details or bind an existing view of it. The overloads without a
 * component fill in DataBindingUtil's default and delegate to the deprecated ones.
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

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout2;

  @NonNull
  public final android.widget.Button buttonCall;

  @NonNull
  public final android.widget.Button buttonCancelOrder;

  @NonNull
  public final android.widget.Button buttonGoBackToMyOrders;

  @NonNull
  public final android.widget.Button buttonSms;

  @NonNull
  public final com.dalrevik.databinding.PartialOrderDetailAddressBinding layoutAddress;

  @NonNull
  public final com.dalrevik.databinding.PartialOrderDetailArrivalBinding layoutArrival;

  @NonNull
  public final com.dalrevik.databinding.PartialOrderDetailDriverBinding layoutDriver;

  @NonNull
  public final com.dalrevik.databinding.PartialOrderDetailPaymentBinding layoutPayment;

  @NonNull
  public final com.dalrevik.databinding.PartialOrderDetailStatusBinding layoutStatus;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View view;

  /**
   * Parameters follow field order, and each one is stored unchanged. Callers must pass views and
   * nested bindings in exactly this order, because several share a type (four Buttons) and a swap
   * would still compile.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout2,
      android.widget.Button buttonCall,
      android.widget.Button buttonCancelOrder,
      android.widget.Button buttonGoBackToMyOrders,
      android.widget.Button buttonSms,
      com.dalrevik.databinding.PartialOrderDetailAddressBinding layoutAddress,
      com.dalrevik.databinding.PartialOrderDetailArrivalBinding layoutArrival,
      com.dalrevik.databinding.PartialOrderDetailDriverBinding layoutDriver,
      com.dalrevik.databinding.PartialOrderDetailPaymentBinding layoutPayment,
      com.dalrevik.databinding.PartialOrderDetailStatusBinding layoutStatus,
      android.widget.TextView textTitle,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.buttonCall = buttonCall;
    this.buttonCancelOrder = buttonCancelOrder;
    this.buttonGoBackToMyOrders = buttonGoBackToMyOrders;
    this.buttonSms = buttonSms;
    this.layoutAddress = layoutAddress;
    // setContainedBinding links the nested binding to this one, so a rebind requested by the
    // nested binding is routed through this binding. The call follows each assignment, so every
    // nested field is registered.
    setContainedBinding(this.layoutAddress);
    this.layoutArrival = layoutArrival;
    setContainedBinding(this.layoutArrival);
    this.layoutDriver = layoutDriver;
    setContainedBinding(this.layoutDriver);
    this.layoutPayment = layoutPayment;
    setContainedBinding(this.layoutPayment);
    this.layoutStatus = layoutStatus;
    setContainedBinding(this.layoutStatus);
    // Plain views such as textTitle, toolbar and view are only stored; only the nested bindings
    // need registering.
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_order_details, the layout id passed to
    // bind.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
