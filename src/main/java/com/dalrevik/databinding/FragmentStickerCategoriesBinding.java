/*
 * Gives typed access to the list of the fragment_sticker_categories layout, and creates that
 * binding either by inflating the layout or by attaching to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart. That counterpart hands R.layout.fragment_sticker_categories to
 * ViewDataBinding's inflate or bind routines. A subclass supplies the RecyclerView through the
 * protected constructor.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public abstract class FragmentStickerCategoriesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; it holds the RecyclerView with id list_categories.
   */
  @NonNull
  public final RecyclerView listCategories;

  protected FragmentStickerCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCategories = listCategories;
  }

  @NonNull
  public static FragmentStickerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path of this class builds the same view tree.
    return ViewDataBinding.<FragmentStickerCategoriesBinding>inflateInternal(inflater, R.layout.fragment_sticker_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickerCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentStickerCategoriesBinding>inflateInternal(inflater, R.layout.fragment_sticker_categories, null, false, component);
  }

  public static FragmentStickerCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_sticker_categories.
    return (FragmentStickerCategoriesBinding)bind(component, view, R.layout.fragment_sticker_categories);
  }
}
