/*
 * Declares the main app bar binding, holding the app bar, a ripple gift button, a header text, a
 * logo image and the toolbar, all set once by the subclass constructor. No variables are declared,
 * so there are no getters or setters. The static inflate and bind helpers all target the
 * app_bar_main layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialRippleLayout giftButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialRippleLayout giftButton, TextView header, ImageView logoImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.giftButton = giftButton;
    this.header = header;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an app_bar_main layout.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
