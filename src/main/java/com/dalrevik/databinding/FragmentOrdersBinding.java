/*
 * Exposes five views of fragment_orders as typed fields, among them a RecyclerView inside a
 * SwipeRefreshLayout. It creates bindings by inflating that layout or by wrapping a view tree
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * on. The component-taking inflate overloads call ViewDataBinding.inflateInternal, and the bind
 * overload calls the static ViewDataBinding.bind and casts the result to this type.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevik.R;

public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNewOrder;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Fields are assigned straight from the arguments, so the subclass must supply the views in this
   * parameter order. Two views of the same type placed in swapped positions would go unnoticed at
   * runtime.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNewOrder,
      LinearLayout emptyView,
      ProgressBar progressBar,
      RecyclerView recycleview,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewOrder = btnNewOrder;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recycleview = recycleview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and carries no parent-supplied
    // layout parameters.
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, null, false, component);
  }

  public static FragmentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // This gives the binding for a view already inflated from fragment_orders, without inflating
    // anything.
    return (FragmentOrdersBinding)bind(component, view, R.layout.fragment_orders);
  }
}
