/*
 * Exposes the sticker list, progress bar and toolbar of the activity_bought_stickers layout as
 * typed fields, plus the static ways to get an instance. The inflate overloads build a new tree
 * from R.layout.activity_bought_stickers through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that already exists. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads that take one do the work.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public abstract class ActivityBoughtStickersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listStickers;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityBoughtStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listStickers,
      ProgressBar progress,
      Toolbar toolbar) {
    // Only the three views are kept here; the component and root go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.listStickers = listStickers;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBoughtStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoughtStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given, it supplies layout parameters and, if attachToRoot is
    // true, receives the new tree.
    return ViewDataBinding.<ActivityBoughtStickersBinding>inflateInternal(inflater, R.layout.activity_bought_stickers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoughtStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoughtStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoughtStickersBinding>inflateInternal(inflater, R.layout.activity_bought_stickers, null, false, component);
  }

  public static ActivityBoughtStickersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoughtStickersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_bought_stickers tree for the cast to match.
    return (ActivityBoughtStickersBinding)bind(component, view, R.layout.activity_bought_stickers);
  }
}
