/*
 * Declares the binding type for a favorite place row. It exposes a LinearLayout foreground view,
 * an icon ImageView and TextViews for name and address, and declares no variable. Instances come
 * from inflating R.layout.favorite_place_item or from binding an existing view. The overloads that
 * take no component fall back to DataBindingUtil's default.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class FavoritePlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout foregroundView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  /**
   * The parameter order sets the order in which the subclass must pass its slots.
   */
  protected FavoritePlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout foregroundView,
      ImageView imageIcon,
      TextView textAddress,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foregroundView = foregroundView;
    this.imageIcon = imageIcon;
    this.textAddress = textAddress;
    // All four view fields are final and set only here.
    this.textName = textName;
  }

  @NonNull
  public static FavoritePlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritePlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under root, and attaches it only if attachToRoot is true.
    return ViewDataBinding.<FavoritePlaceItemBinding>inflateInternal(inflater, R.layout.favorite_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritePlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritePlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row detached, so a list adapter can attach it later.
    return ViewDataBinding.<FavoritePlaceItemBinding>inflateInternal(inflater, R.layout.favorite_place_item, null, false, component);
  }

  public static FavoritePlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritePlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated row by the layout id, then casts the result.
    return (FavoritePlaceItemBinding)bind(component, view, R.layout.favorite_place_item);
  }
}
