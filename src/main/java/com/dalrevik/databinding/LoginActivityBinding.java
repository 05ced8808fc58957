/*
 * Exposes the views of the login_activity layout as public final fields and provides static
 * inflate and bind entry points for it. The fields include four code EditTexts, phone number and
 * promo code inputs, the gift, scan and submit buttons, and a timer text. No variable or setter is
 * declared, so this type only locates views, and any behaviour comes from code that reads these
 * fields. A subclass passes the resolved views into the protected constructor in parameter order.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonGift;

  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final LinearLayout codes;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final FrameLayout layoutRootGift;

  /**
   * next is typed as a MaterialRippleLayout from the material-ripple library rather than as a
   * button, so it must be used as a view group.
   */
  @NonNull
  public final MaterialRippleLayout next;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final TextView promoInfo;

  @NonNull
  public final ImageButton scanBarCode;

  @NonNull
  public final Button submit;

  /**
   * termsAndCond is typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View termsAndCond;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView timer;

  /**
   * Arguments are assigned by position. Where types coincide, such as the four code EditTexts or
   * the several TextViews, passing them in a different order would fill the wrong fields without
   * any error.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonGift,
      EditText code1,
      EditText code2,
      EditText code3,
      EditText code4,
      LinearLayout codes,
      LinearLayout container,
      LinearLayout header,
      TextView headerTitle,
      FrameLayout layoutRootGift,
      MaterialRippleLayout next,
      EditText phoneNumber,
      EditText promoCode,
      LinearLayout promoContainer,
      TextView promoInfo,
      ImageButton scanBarCode,
      Button submit,
      View termsAndCond,
      TextView textView13,
      TextView timer) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields by
    // this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGift = buttonGift;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.codes = codes;
    this.container = container;
    this.header = header;
    this.headerTitle = headerTitle;
    this.layoutRootGift = layoutRootGift;
    this.next = next;
    this.phoneNumber = phoneNumber;
    this.promoCode = promoCode;
    this.promoContainer = promoContainer;
    this.promoInfo = promoInfo;
    this.scanBarCode = scanBarCode;
    this.submit = submit;
    this.termsAndCond = termsAndCond;
    this.textView13 = textView13;
    this.timer = timer;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the application has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout detached, and the caller is
    // responsible for placing it.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated login_activity layout, because the cast
    // assumes that bind resolves this layout to this type.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
