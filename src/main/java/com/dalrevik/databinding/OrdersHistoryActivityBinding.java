/*
 * Holds typed handles for the four views of the order history screen (a header text, a tab strip,
 * a paging container and a toolbar) and offers factories that inflate that layout or wrap an
 * existing view of it. It declares no bindable variables, so it only gives typed access to views.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrevik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class OrdersHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final TabLayout orderHistoryTabLayout;

  @NonNull
  public final ViewPager orderHistoryViewPager;

  @NonNull
  public final Toolbar toolbar;

  protected OrdersHistoryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, TabLayout orderHistoryTabLayout,
      ViewPager orderHistoryViewPager, Toolbar toolbar) {
    // The count is passed through unchanged; the subclass passes 0 because nothing in this layout
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.orderHistoryTabLayout = orderHistoryTabLayout;
    this.orderHistoryViewPager = orderHistoryViewPager;
    this.toolbar = toolbar;
  }

  @NonNull
  public static OrdersHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the optional parent using the default binding component; with attachToRoot
    // false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersHistoryActivityBinding>inflateInternal(inflater, R.layout.orders_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersHistoryActivityBinding>inflateInternal(inflater, R.layout.orders_history_activity, null, false, component);
  }

  public static OrdersHistoryActivityBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (OrdersHistoryActivityBinding)bind(component, view, R.layout.orders_history_activity);
  }
}
