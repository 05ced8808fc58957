/*
 * Declares the view references for the promo-codes layout and the static entry points that inflate
 * or bind it. The class has no bindable variable, only seven view fields set in the constructor.
 * The overloads without a component use DataBindingUtil's default component. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_promo_codes.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

/**
 * Every field is final and assigned once in the constructor, so the references cannot be swapped
 * after construction.
 */
public abstract class ActivityPromoCodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonGift;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final TextView promoInfo;

  @NonNull
  public final ImageButton scanBarCode;

  @NonNull
  public final TextView textView13;

  /**
   * Takes the views in a fixed parameter order that a subclass must match when it reads them from
   * its slot array. The local field count goes straight to the base class.
   */
  protected ActivityPromoCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonGift, Button buttonSend, EditText promoCode, LinearLayout promoContainer,
      TextView promoInfo, ImageButton scanBarCode, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGift = buttonGift;
    this.buttonSend = buttonSend;
    this.promoCode = promoCode;
    this.promoContainer = promoContainer;
    this.promoInfo = promoInfo;
    this.scanBarCode = scanBarCode;
    this.textView13 = textView13;
  }

  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, passing root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoCodesBinding>inflateInternal(inflater, R.layout.activity_promo_codes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the two-argument overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoCodesBinding>inflateInternal(inflater, R.layout.activity_promo_codes, null, false, component);
  }

  public static ActivityPromoCodesBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPromoCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the call assumes the view belongs to
    // activity_promo_codes.
    return (ActivityPromoCodesBinding)bind(component, view, R.layout.activity_promo_codes);
  }
}
