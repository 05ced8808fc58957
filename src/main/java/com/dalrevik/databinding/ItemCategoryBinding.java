/*
 * Declares the binding type for the item_category layout. Three views are exposed as public final
 * fields, and two bindable values, a StickerCategoryModel and a click listener from
 * StickerCategoryAdapter, are held for a subclass to apply through the abstract setters. Static
 * factories inflate the layout or bind a view that already exists.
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
import com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter;
import com.dalrevik.activities.sticker.model.StickerCategoryModel;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView7;

  /**
   * Read back through getCategory; it stays null until something assigns it.
   */
  @Bindable
  protected StickerCategoryModel mCategory;

  /**
   * Held the same way as the category; getClickListener returns the field as it stands, null until
   * it is assigned.
   */
  @Bindable
  protected StickerCategoryAdapter.OnCategoryClickListener mClickListener;

  /**
   * The three views arrive already located by the subclass, in the order imageView10, imageView11,
   * textView7, and are only stored here.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10,
      ImageView imageView11,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.textView7 = textView7;
  }

  public abstract void setCategory(@Nullable StickerCategoryModel category);

  @Nullable
  public StickerCategoryModel getCategory() {
    return mCategory;
  }

  public abstract void setClickListener(@Nullable StickerCategoryAdapter.OnCategoryClickListener clickListener);

  @Nullable
  public StickerCategoryAdapter.OnCategoryClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_category; when root is given and attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from item_category.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
