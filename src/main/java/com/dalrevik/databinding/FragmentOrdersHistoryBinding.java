/*
 * Wraps the fragment_orders_history layout as a typed binding that exposes its button and text
 * view, with factories that either inflate the layout or attach to an already inflated view. The
 * concrete subclass supplies the dirty-flag logic, and callers only go through the static inflate
 * and bind methods.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class FragmentOrdersHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  /**
   * Receives views the subclass has already resolved and stores them; the local field count passed
   * up tells the base class how many observables it may track.
   */
  protected FragmentOrdersHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component registered in
    // DataBindingUtil, so inflating through this class picks up any component set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersHistoryBinding>inflateInternal(inflater, R.layout.fragment_orders_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing a null root and false for attachToRoot to the
    // overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersHistoryBinding>inflateInternal(inflater, R.layout.fragment_orders_history, null, false, component);
  }

  public static FragmentOrdersHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdersHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_orders_history layout; a view from
    // another layout does not yield this type.
    return (FragmentOrdersHistoryBinding)bind(component, view, R.layout.fragment_orders_history);
  }
}
