/*
 * Declares the binding type for the balance screen. It exposes a swipe-refresh container, a
 * RecyclerView, a subtitle TextView, a Toolbar and a collapsing toolbar layout, along with a
 * bindable ProfileEntity model. Instances come from inflating R.layout.balance_activity or from
 * binding an existing view. The subclass supplies setModel, while this class keeps the field and
 * the getter.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevik.R;
import com.dalrevik.models.ProfileEntity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BalanceActivityBinding extends ViewDataBinding {
  /**
   * All five view fields are final, non-null and assigned once, in the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout balanceSwipeRefresh;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Written only by the subclass's setModel. getModel hands back this same reference.
   */
  @Bindable
  protected ProfileEntity mModel;

  protected BalanceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout balanceSwipeRefresh,
      RecyclerView listView,
      TextView subTitle,
      Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    // The local field count passes through to ViewDataBinding unchanged, and the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceSwipeRefresh = balanceSwipeRefresh;
    this.listView = listView;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable ProfileEntity model);

  @Nullable
  public ProfileEntity getModel() {
    return mModel;
  }

  @NonNull
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which the deprecated overload below accepts explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the balance layout with the given parent, and attaches it only if attachToRoot is
    // true.
    return ViewDataBinding.<BalanceActivityBinding>inflateInternal(inflater, R.layout.balance_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is left unattached.
    return ViewDataBinding.<BalanceActivityBinding>inflateInternal(inflater, R.layout.balance_activity, null, false, component);
  }

  public static BalanceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by the balance layout id, and casts the result to this type.
    return (BalanceActivityBinding)bind(component, view, R.layout.balance_activity);
  }
}
