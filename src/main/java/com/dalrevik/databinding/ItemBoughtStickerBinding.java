/*
 * Declares the binding type for the item_bought_sticker layout, exposing its image view as a
 * public final field and offering static factories that inflate the layout or wrap a view that is
 * already inflated.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class ItemBoughtStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePreview;

  protected ItemBoughtStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  @NonNull
  public static ItemBoughtStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default DataBindingComponent held by DataBindingUtil is
    // used; the overloads that take a component are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoughtStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: when it is false, root only supplies
    // layout parameters and adding the view is left to the caller.
    return ViewDataBinding.<ItemBoughtStickerBinding>inflateInternal(inflater, R.layout.item_bought_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoughtStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoughtStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBoughtStickerBinding>inflateInternal(inflater, R.layout.item_bought_sticker, null, false, component);
  }

  public static ItemBoughtStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoughtStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_bought_sticker; the cast depends on the
    // layout id matching this type.
    return (ItemBoughtStickerBinding)bind(component, view, R.layout.item_bought_sticker);
  }
}
