/*
 * Binds the web_activity layout to its title TextView, Toolbar and WebView, with no data
 * variables. The static inflate overloads resolve R.layout.web_activity and leave inflation to
 * ViewDataBinding, which builds the concrete subclass. Versions without a component argument
 * supply DataBindingUtil's default component. bind attaches to a view of that layout that is
 * already inflated instead of inflating a new one.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a web_activity layout, since the lookup is keyed by
    // that layout id.
    return (WebActivityBinding)bind(component, view, R.layout.web_activity);
  }
}
