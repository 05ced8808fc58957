/*
 * Holds the stickers screen's frame container, title text and toolbar as final fields, each set
 * once in the constructor. Static factories inflate R.layout.activity_stickers or bind an existing
 * view of it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class ActivityStickersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views are stored exactly as
   * passed, in parameter order.
   */
  protected ActivityStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView textTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityStickersBinding>inflateInternal(inflater, R.layout.activity_stickers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view.
    return ViewDataBinding.<ActivityStickersBinding>inflateInternal(inflater, R.layout.activity_stickers, null, false, component);
  }

  public static ActivityStickersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStickersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_stickers, the layout id passed to bind.
    return (ActivityStickersBinding)bind(component, view, R.layout.activity_stickers);
  }
}
