/*
 * Holds the view handles and the single bindable Discount for the alert_dialog_discount layout,
 * leaving setDiscount and the view updates to a subclass. The inflate overloads build the view
 * tree from that layout, either under a given parent or detached, and the bind overloads wrap an
 * existing view. The forms without a component argument pass DataBindingUtil's default component.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;

public abstract class AlertDialogDiscountBinding extends ViewDataBinding {
  /**
   * Current discount, returned by getDiscount as is; it stays null until a subclass setter assigns
   * it.
   */
  @Bindable
  protected Discount mDiscount;

  public final Button close;

  public final TextView placeTitle;

  public final TextView textView25;

  public final TextView textView26;

  public final TextView textView27;

  public final View view2;

  protected AlertDialogDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, TextView placeTitle, TextView textView25, TextView textView26, TextView textView27,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.placeTitle = placeTitle;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.view2 = view2;
  }

  public abstract void setDiscount(Discount discount);

  public Discount getDiscount() {
    return mDiscount;
  }

  public static AlertDialogDiscountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogDiscountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AlertDialogDiscountBinding>inflateInternal(inflater, R.layout.alert_dialog_discount, root, attachToRoot, component);
  }

  public static AlertDialogDiscountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogDiscountBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<AlertDialogDiscountBinding>inflateInternal(inflater, R.layout.alert_dialog_discount, null, false, component);
  }

  public static AlertDialogDiscountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogDiscountBinding bind(View view, Object component) {
    // Wraps a view already inflated from alert_dialog_discount and casts the result to this type.
    return (AlertDialogDiscountBinding)bind(component, view, R.layout.alert_dialog_discount);
  }
}
