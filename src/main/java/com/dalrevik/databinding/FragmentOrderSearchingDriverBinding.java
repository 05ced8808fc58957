/*
 * Exposes a bottom sheet container, a grip view and the nested binding of the included
 * order_searching_driver_bottom_sheet layout for fragment_order_searching_driver. Static factories
 * either inflate the layout or wrap an existing tree. The overloads without a component supply
 * DataBindingUtil's default component. The constructor registers the nested binding with this one,
 * which lets the subclass forward invalidation, pending checks and execution to it.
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

public abstract class FragmentOrderSearchingDriverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomSheetContainer;

  @NonNull
  public final android.view.View bottomSheetGripOut;

  /**
   * This field is a binding, not a view. It is the included layout's own binding, which the
   * subclass takes from the bindings array.
   */
  @NonNull
  public final com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding orderDetail;

  protected FragmentOrderSearchingDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomSheetContainer,
      android.view.View bottomSheetGripOut,
      com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding orderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetGripOut = bottomSheetGripOut;
    this.orderDetail = orderDetail;
    // This registers the included binding as contained in this one, so rebind requests from the
    // included binding are routed through this binding.
    setContainedBinding(this.orderDetail);
  }

  @NonNull
  public static FragmentOrderSearchingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSearchingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSearchingDriverBinding>inflateInternal(inflater, R.layout.fragment_order_searching_driver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSearchingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSearchingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentOrderSearchingDriverBinding>inflateInternal(inflater, R.layout.fragment_order_searching_driver, null, false, component);
  }

  public static FragmentOrderSearchingDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSearchingDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a tree already inflated from fragment_order_searching_driver, together with its
    // included bottom sheet.
    return (FragmentOrderSearchingDriverBinding)bind(component, view, R.layout.fragment_order_searching_driver);
  }
}
