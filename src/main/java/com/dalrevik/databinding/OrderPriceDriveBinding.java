/*
 * Gives typed access to the views of the order_price_drive layout: two image buttons, a seek bar
 * and a text view. It also provides static factories that either inflate that layout or attach to
 * a view that is already inflated. A subclass passes the four views to the constructor, which
 * stores them in final fields. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.order_price_drive, so the data binding library, not this class, picks the concrete
 * object returned. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class OrderPriceDriveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton minusMultiplier;

  @NonNull
  public final android.widget.SeekBar multiplierSeekBar;

  @NonNull
  public final android.widget.ImageButton plusMultiplier;

  @NonNull
  public final android.widget.TextView textView14;

  /**
   * The views arrive already looked up by the subclass. They are stored as given, and because the
   * fields are final, the same view objects serve for the whole life of the binding.
   */
  protected OrderPriceDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton minusMultiplier,
      android.widget.SeekBar multiplierSeekBar,
      android.widget.ImageButton plusMultiplier,
      android.widget.TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusMultiplier = minusMultiplier;
    this.multiplierSeekBar = multiplierSeekBar;
    this.plusMultiplier = plusMultiplier;
    this.textView14 = textView14;
  }

  @NonNull
  public static OrderPriceDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so whatever DataBindingUtil currently holds as
    // default applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPriceDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so the usual LayoutInflater rules for parent
    // layout params and attaching apply.
    return ViewDataBinding.<OrderPriceDriveBinding>inflateInternal(inflater, R.layout.order_price_drive, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPriceDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPriceDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree comes back detached and
    // without layout params from any parent.
    return ViewDataBinding.<OrderPriceDriveBinding>inflateInternal(inflater, R.layout.order_price_drive, null, false, component);
  }

  public static OrderPriceDriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPriceDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an order_price_drive layout, since the layout id
    // is what the library binds against.
    return (OrderPriceDriveBinding)bind(component, view, R.layout.order_price_drive);
  }
}
