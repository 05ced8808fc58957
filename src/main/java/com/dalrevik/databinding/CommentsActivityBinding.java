/*
 * Declares the binding type for the comments screen, exposing its RecyclerView and Toolbar. It
 * declares no layout variable. Instances come from inflating R.layout.comments_activity, under a
 * parent or on their own, or from binding an existing view. Overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class CommentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listComments;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected CommentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView listComments,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Zero or more local observable fields can be passed in; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.listComments = listComments;
    // Both view references are fixed here, and they never change for the binding's lifetime.
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comments layout, and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<CommentsActivityBinding>inflateInternal(inflater, R.layout.comments_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the view detached, so the caller decides where it goes.
    return ViewDataBinding.<CommentsActivityBinding>inflateInternal(inflater, R.layout.comments_activity, null, false, component);
  }

  public static CommentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists by the comments layout id, then casts the result.
    return (CommentsActivityBinding)bind(component, view, R.layout.comments_activity);
  }
}
