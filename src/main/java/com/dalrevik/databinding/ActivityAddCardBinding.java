/*
 * Exposes the toolbar and web view of the activity_add_card layout as typed fields, and provides
 * the static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_card, and every bind overload wraps a
 * tree that already exists. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The constructor only stores the
 * views it is handed, so a subclass must locate them first.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.webkit.WebView webView;

  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the new tree is not
    // added to it.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root carries no layout parameters from any container.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }

  public static ActivityAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
  }
}
