/*
 * Declares the view handles and four bindable inputs (fare estimate, breakdown, price multiplier
 * and button text) for the alert_dialog_fare layout. Each input has a getter that returns the
 * stored field and an abstract setter, so a subclass decides how setting a value updates the
 * views. The inflate overloads build the view tree from the layout, either under a given parent or
 * detached, and the bind overloads wrap an existing view. The forms without a component argument
 * pass DataBindingUtil's default component, and the view fields are assigned once in the
 * constructor.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

public abstract class AlertDialogFareBinding extends ViewDataBinding {
  /**
   * Each of the four inputs stays null until a subclass setter assigns it, and each getter returns
   * the stored reference without copying.
   */
  @Bindable
  protected FareEstimate mFareEstimate;

  @Bindable
  protected Breakdown mBreakdown;

  @Bindable
  protected PriceMultiplier mMultiplier;

  @Bindable
  protected String mTextButton;

  public final Button close;

  public final TextView fareDescription;

  public final ImageView icon;

  public final LinearLayout layoutDiscount;

  public final LinearLayout layoutDiscount2;

  public final LinearLayout linearLayout;

  public final TextView placeTitle;

  public final TextView textDiscount;

  public final TextView textDiscount2;

  public final TextView tvFare;

  public final TextView tvFarePriceMinimum;

  public final TextView tvFarePriceTime;

  public final TextView tvFreeWaitingTime;

  public final TextView tvMultiplier;

  /**
   * Takes the fourteen views in alphabetical order of field name, matching the field list, so a
   * subclass must pass them in that order.
   */
  protected AlertDialogFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, TextView fareDescription, ImageView icon, LinearLayout layoutDiscount,
      LinearLayout layoutDiscount2, LinearLayout linearLayout, TextView placeTitle,
      TextView textDiscount, TextView textDiscount2, TextView tvFare, TextView tvFarePriceMinimum,
      TextView tvFarePriceTime, TextView tvFreeWaitingTime, TextView tvMultiplier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fareDescription = fareDescription;
    this.icon = icon;
    this.layoutDiscount = layoutDiscount;
    this.layoutDiscount2 = layoutDiscount2;
    this.linearLayout = linearLayout;
    this.placeTitle = placeTitle;
    this.textDiscount = textDiscount;
    this.textDiscount2 = textDiscount2;
    this.tvFare = tvFare;
    this.tvFarePriceMinimum = tvFarePriceMinimum;
    this.tvFarePriceTime = tvFarePriceTime;
    this.tvFreeWaitingTime = tvFreeWaitingTime;
    this.tvMultiplier = tvMultiplier;
  }

  public abstract void setFareEstimate(FareEstimate fareEstimate);

  public FareEstimate getFareEstimate() {
    return mFareEstimate;
  }

  public abstract void setBreakdown(Breakdown breakdown);

  public Breakdown getBreakdown() {
    return mBreakdown;
  }

  public abstract void setMultiplier(PriceMultiplier multiplier);

  public PriceMultiplier getMultiplier() {
    return mMultiplier;
  }

  /**
   * Unlike the other three inputs, the button text is a plain String rather than a model object.
   */
  public abstract void setTextButton(String textButton);

  public String getTextButton() {
    return mTextButton;
  }

  public static AlertDialogFareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogFareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AlertDialogFareBinding>inflateInternal(inflater, R.layout.alert_dialog_fare, root, attachToRoot, component);
  }

  public static AlertDialogFareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogFareBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<AlertDialogFareBinding>inflateInternal(inflater, R.layout.alert_dialog_fare, null, false, component);
  }

  public static AlertDialogFareBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogFareBinding bind(View view, Object component) {
    // Wraps a view already inflated from alert_dialog_fare and casts the result to this type.
    return (AlertDialogFareBinding)bind(component, view, R.layout.alert_dialog_fare);
  }
}
