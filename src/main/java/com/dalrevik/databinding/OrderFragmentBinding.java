/*
 * Exposes the order_fragment layout, which includes two nested bindings, a sticker balance and a
 * from-address item, alongside plain views for the destination address, the icons, the phone and
 * find-me buttons and an update-app banner. Static inflate and bind methods create or attach the
 * binding for that layout. The constructor registers both nested bindings as contained children so
 * that they rebind with this one.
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

public abstract class OrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addressFromIcon;

  @NonNull
  public final android.widget.ImageView addressToIcon;

  @NonNull
  public final android.widget.ImageButton findMe;

  /**
   * This is the binding of the included item_from_to_address layout, not a single view.
   */
  @NonNull
  public final com.dalrevik.databinding.ItemFromToAddressBinding itemAddressFrom;

  /**
   * Unlike itemAddressFrom, this destination field is a plain TextView and not a nested binding.
   */
  @NonNull
  public final android.widget.TextView itemAddressTo;

  @NonNull
  public final android.widget.ImageButton phoneButton;

  /**
   * This is the binding of the included item_sticker_balance layout.
   */
  @NonNull
  public final com.dalrevik.databinding.ItemStickerBalanceBinding sticker;

  @NonNull
  public final android.widget.LinearLayout updateApp;

  @NonNull
  public final android.widget.TextView updateTv;

  /**
   * Arguments are assigned by position. The two ImageViews, the two ImageButtons and the two
   * TextViews could be swapped without any compile error.
   */
  protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addressFromIcon,
      android.widget.ImageView addressToIcon,
      android.widget.ImageButton findMe,
      com.dalrevik.databinding.ItemFromToAddressBinding itemAddressFrom,
      android.widget.TextView itemAddressTo,
      android.widget.ImageButton phoneButton,
      com.dalrevik.databinding.ItemStickerBalanceBinding sticker,
      android.widget.LinearLayout updateApp,
      android.widget.TextView updateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFromIcon = addressFromIcon;
    this.addressToIcon = addressToIcon;
    this.findMe = findMe;
    this.itemAddressFrom = itemAddressFrom;
    // Making this binding the container of each child routes a child's rebind request through this
    // parent, so both nested layouts refresh in the parent's pass.
    setContainedBinding(this.itemAddressFrom);
    this.itemAddressTo = itemAddressTo;
    this.phoneButton = phoneButton;
    this.sticker = sticker;
    setContainedBinding(this.sticker);
    this.updateApp = updateApp;
    this.updateTv = updateTv;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is returned detached, with no parent and attachToRoot false.
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, null, false, component);
  }

  public static OrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_fragment layout, because the cast expects
    // that layout to resolve to this type.
    return (OrderFragmentBinding)bind(component, view, R.layout.order_fragment);
  }
}
