/*
 * Base type for the binding of the item_discount layout. It holds two ImageViews, two TextViews
 * and the Discount variable mItem, which getItem returns. Every inflate overload ends in
 * inflateInternal with R.layout.item_discount, and the shorter ones supply DataBindingUtil's
 * default component. bind attaches to a view already inflated from that layout.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;

public abstract class ItemDiscountBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Discount mItem;

  /**
   * The subclass constructor supplies the views in parameter order. The two ImageViews share a
   * type, as do the two TextViews, so swapping arguments would still compile but bind the wrong
   * widgets.
   */
  protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, ImageView imageView8, TextView textView17, TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView17 = textView17;
    this.textView21 = textView21;
  }

  /**
   * ItemDiscountBindingImpl stores the value, marks it dirty and schedules a rebind; a null item
   * is accepted and shows the monsoon colors with empty texts.
   */
  public abstract void setItem(@Nullable Discount Item);

  @Nullable
  public Discount getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root view itself.
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, null, false, component);
  }

  public static ItemDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_discount layout.
    return (ItemDiscountBinding)bind(component, view, R.layout.item_discount);
  }
  @NonNull
  public final ImageView imageView7;
  @NonNull
  public final ImageView imageView8;
  @NonNull
  public final TextView textView17;
  @NonNull
  public final TextView textView21;
}
