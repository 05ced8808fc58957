/*
 * Holds typed references to the preview image, the preview text, the title and the description
 * views of the item_sticker_sticker layout, together with the StickerModel bound to them. Every
 * inflate overload ends in inflateInternal with item_sticker_sticker, and both bind overloads
 * resolve the same layout. setItem is left to a subclass, which fills the shared mItem field that
 * getItem returns.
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
import com.dalrevik.activities.sticker.model.StickerModel;

public abstract class ItemStickerStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textTitle;

  /**
   * This is the model most recently given to setItem and may be null. getItem returns it without
   * any change or fallback.
   */
  @Bindable
  protected StickerModel mItem;

  protected ItemStickerStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePreview,
      TextView textDescription,
      TextView textPreview,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.textDescription = textDescription;
    this.textPreview = textPreview;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable StickerModel item);

  @Nullable
  public StickerModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null until one is installed, so this
    // overload behaves like the explicit-component variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerStickerBinding>inflateInternal(inflater, R.layout.item_sticker_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and without attaching it, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ItemStickerStickerBinding>inflateInternal(inflater, R.layout.item_sticker_sticker, null, false, component);
  }

  public static ItemStickerStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_sticker_sticker layout. Otherwise the layout
    // lookup in ViewDataBinding.bind does not yield this type, and the cast fails.
    return (ItemStickerStickerBinding)bind(component, view, R.layout.item_sticker_sticker);
  }
}
