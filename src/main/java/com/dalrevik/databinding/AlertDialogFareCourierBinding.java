/*
 * Declares the courier fare dialog's binding: six view references captured at construction, five
 * bindable inputs kept in protected fields, getters that return those fields, and abstract setters
 * that a subclass such as AlertDialogFareCourierBindingImpl implements by storing the value and
 * scheduling a rebind. Each static inflate and bind method works on the alert_dialog_fare_courier
 * layout, either inflating it or attaching to an existing view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.Breakdown;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.PriceMultiplier;

public abstract class AlertDialogFareCourierBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final TextView fareDescription;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFarePriceMinimum;

  @Bindable
  protected FareEstimate mFareEstimate;

  @Bindable
  protected PriceMultiplier mMultiplier;

  @Bindable
  protected Breakdown mBreakdown;

  @Bindable
  protected String mDistance;

  @Bindable
  protected String mTextButton;

  protected AlertDialogFareCourierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, TextView fareDescription, LinearLayout linearLayout, TextView placeTitle,
      TextView tvFare, TextView tvFarePriceMinimum) {
    // Views arrive already looked up by the subclass; the base only stores them, so their @NonNull
    // promise holds only if the subclass passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fareDescription = fareDescription;
    this.linearLayout = linearLayout;
    this.placeTitle = placeTitle;
    this.tvFare = tvFare;
    this.tvFarePriceMinimum = tvFarePriceMinimum;
  }

  @Nullable
  public FareEstimate getFareEstimate() {
    // Returns what the last setter stored, or null before any set; reading it does not start a
    // binding pass.
    return mFareEstimate;
  }

  public abstract void setFareEstimate(@Nullable FareEstimate fareEstimate);

  @Nullable
  public PriceMultiplier getMultiplier() {
    return mMultiplier;
  }

  public abstract void setMultiplier(@Nullable PriceMultiplier multiplier);

  @Nullable
  public Breakdown getBreakdown() {
    return mBreakdown;
  }

  public abstract void setBreakdown(@Nullable Breakdown breakdown);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getTextButton() {
    return mTextButton;
  }

  public abstract void setTextButton(@Nullable String textButton);

  @NonNull
  public static AlertDialogFareCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFareCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AlertDialogFareCourierBinding>inflateInternal(inflater, R.layout.alert_dialog_fare_courier, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogFareCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFareCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<AlertDialogFareCourierBinding>inflateInternal(inflater, R.layout.alert_dialog_fare_courier, null, false, component);
  }

  @NonNull
  public static AlertDialogFareCourierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFareCourierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an alert_dialog_fare_courier layout.
    return (AlertDialogFareCourierBinding)bind(component, view, R.layout.alert_dialog_fare_courier);
  }
}
