/*
 * Holds typed references to the buy button, title and description views of the item_sticker_coupon
 * layout, plus the StickerModel last bound to them, and offers static inflate and bind entry
 * points. Every inflate overload ends in inflateInternal with the item_sticker_coupon layout, and
 * the bind overloads end in ViewDataBinding.bind with the same layout. A subclass supplies setItem
 * and does the actual view updates, while getItem reads back the shared mItem field that setItem
 * writes.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.activities.sticker.model.StickerModel;

public abstract class ItemStickerCouponBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last model passed to setItem, which may be null. The subclass writes this field
   * before it schedules a rebind, so getItem returns it as is.
   */
  @Bindable
  protected StickerModel mItem;

  protected ItemStickerCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBuy,
      TextView textDescription,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuy = buttonBuy;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable StickerModel item);

  @Nullable
  public StickerModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set. It then takes the same path as the explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerCouponBinding>inflateInternal(inflater, R.layout.item_sticker_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated card is returned unattached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ItemStickerCouponBinding>inflateInternal(inflater, R.layout.item_sticker_coupon, null, false, component);
  }

  public static ItemStickerCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_sticker_coupon layout. The cast relies on
    // ViewDataBinding.bind resolving that layout to a subclass of this type.
    return (ItemStickerCouponBinding)bind(component, view, R.layout.item_sticker_coupon);
  }
}
