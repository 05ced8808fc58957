/*
 * Declares the binding type for the item_sticker_category layout. It exposes the icon image and
 * the title text views and holds one bindable StickerCategory, which the subclass sets through
 * setItem. Static factories inflate the layout or bind a view that already exists.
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
import com.dalrevik.apimodels.StickerCategory;

public abstract class ItemStickerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * The field is protected; it is assigned in the subclass's setItem and read by getItem, and it
   * is null until an item is set.
   */
  @Bindable
  protected StickerCategory mItem;

  /**
   * The icon and title views arrive already located, so the base class only stores them.
   */
  protected ItemStickerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable StickerCategory item);

  @Nullable
  public StickerCategory getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent from DataBindingUtil is used when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, adding the inflated root is left to the caller; root may be
    // null.
    return ViewDataBinding.<ItemStickerCategoryBinding>inflateInternal(inflater, R.layout.item_sticker_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStickerCategoryBinding>inflateInternal(inflater, R.layout.item_sticker_category, null, false, component);
  }

  public static ItemStickerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from item_sticker_category.
    return (ItemStickerCategoryBinding)bind(component, view, R.layout.item_sticker_category);
  }
}
