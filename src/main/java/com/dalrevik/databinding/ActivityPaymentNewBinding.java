/*
 * Declares typed view handles and the unpaidRide bindable value for the activity_payment_new
 * layout, plus static inflate and bind entry points for it. Here paymentBonus is a CardView rather
 * than an included binding. The constructor therefore only assigns fields and attaches no
 * contained binding. Every inflate and bind overload goes to the library helpers with
 * R.layout.activity_payment_new, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPaymentNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView buttonSubmit;

  @NonNull
  public final CheckBox cashCheckbox;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final ConstraintLayout containerImageHandCard;

  @NonNull
  public final ImageView imageCash;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView listCards;

  @NonNull
  public final RecyclerView listDiscounts;

  /**
   * This is a plain CardView, so no sub-binding is observed or propagated for it.
   */
  @NonNull
  public final CardView paymentBonus;

  @NonNull
  public final CardView paymentCash;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView termsAndCond;

  @NonNull
  public final TextView textDiscounts;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView215;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlaBla;

  /**
   * Backing field for getUnpaidRide; subclasses write it through setUnpaidRide.
   */
  @Bindable
  protected boolean mUnpaidRide;

  protected ActivityPaymentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView buttonSubmit, CheckBox cashCheckbox, CheckBox checkbox,
      ConstraintLayout containerButton, ConstraintLayout containerImageHandCard, ImageView imageCash,
      ImageView imageView12, ImageView imageView4, RecyclerView listCards, RecyclerView listDiscounts,
      CardView paymentBonus, CardView paymentCash, ProgressBar progressLoading,
      NestedScrollView scrollView, TextView termsAndCond, TextView textDiscounts, TextView textTitle,
      TextView textView215, Toolbar toolbar, TextView tvBlaBla) {
    // The base class sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonSubmit = buttonSubmit;
    this.cashCheckbox = cashCheckbox;
    this.checkbox = checkbox;
    this.containerButton = containerButton;
    this.containerImageHandCard = containerImageHandCard;
    this.imageCash = imageCash;
    this.imageView12 = imageView12;
    this.imageView4 = imageView4;
    this.listCards = listCards;
    this.listDiscounts = listDiscounts;
    this.paymentBonus = paymentBonus;
    this.paymentCash = paymentCash;
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.termsAndCond = termsAndCond;
    this.textDiscounts = textDiscounts;
    this.textTitle = textTitle;
    this.textView215 = textView215;
    this.toolbar = toolbar;
    this.tvBlaBla = tvBlaBla;
  }

  /**
   * Implemented by the subclass that maps the views.
   */
  public abstract void setUnpaidRide(boolean unpaidRide);

  public boolean getUnpaidRide() {
    return mUnpaidRide;
  }

  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentNewBinding>inflateInternal(inflater, R.layout.activity_payment_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentNewBinding>inflateInternal(inflater, R.layout.activity_payment_new, null, false, component);
  }

  public static ActivityPaymentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityPaymentNewBinding)bind(component, view, R.layout.activity_payment_new);
  }
}
