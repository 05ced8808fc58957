/*
 * Declares typed view handles and the unpaidRide bindable value for the activity_payment layout,
 * plus static entry points that inflate that layout or bind an already inflated view. A subclass
 * maps the views and passes them to the constructor, which fills every field once. paymentBonus is
 * an included binding, so the constructor attaches it as a contained child. Every inflate and bind
 * overload goes through the library's ViewDataBinding helpers with R.layout.activity_payment, and
 * the overloads without a component use DataBindingUtil's default one.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final RecyclerView listCards;

  @NonNull
  public final RecyclerView listDiscounts;

  @NonNull
  public final MaterialRippleLayout materialRippleLayout;

  /**
   * This is an included sub-binding rather than a plain view, and it is linked to this binding
   * through setContainedBinding.
   */
  @NonNull
  public final PartialPaymentBonusBinding paymentBonus;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final View termsAndCond;

  @NonNull
  public final TextView textCardsNotWorking;

  @NonNull
  public final TextView textDiscounts;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView215;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getUnpaidRide; only subclasses write it, through setUnpaidRide.
   */
  @Bindable
  protected boolean mUnpaidRide;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Group groupDiscount, RecyclerView listCards,
      RecyclerView listDiscounts, MaterialRippleLayout materialRippleLayout,
      PartialPaymentBonusBinding paymentBonus, ProgressBar progressLoading,
      NestedScrollView scrollView, Button submit, View termsAndCond, TextView textCardsNotWorking,
      TextView textDiscounts, TextView textTitle, TextView textView215, Toolbar toolbar) {
    // _localFieldCount sizes the table of observed fields that the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.groupDiscount = groupDiscount;
    this.listCards = listCards;
    this.listDiscounts = listDiscounts;
    this.materialRippleLayout = materialRippleLayout;
    this.paymentBonus = paymentBonus;
    // Makes this binding the parent of paymentBonus, so the include's rebinds are driven by this
    // binding instead of being scheduled by the include itself.
    setContainedBinding(this.paymentBonus);
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.submit = submit;
    this.termsAndCond = termsAndCond;
    this.textCardsNotWorking = textCardsNotWorking;
    this.textDiscounts = textDiscounts;
    this.textTitle = textTitle;
    this.textView215 = textView215;
    this.toolbar = toolbar;
  }

  public abstract void setUnpaidRide(boolean unpaidRide);

  public boolean getUnpaidRide() {
    return mUnpaidRide;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which binding is
    // created.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this view and layout id.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
