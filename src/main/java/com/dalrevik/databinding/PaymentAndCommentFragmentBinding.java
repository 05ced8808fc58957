/*
 * Entry points for the payment_and_comment_fragment layout, which exposes no named views.
 * inflate(inflater, root, attach) and inflate(inflater) forward with DataBindingUtil's default
 * component to the overloads that take a component, and those call inflateInternal with the layout
 * id. bind(view) forwards the same way to the bind that passes the layout id to
 * ViewDataBinding.bind. Every path casts to this abstract type.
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

public abstract class PaymentAndCommentFragmentBinding extends ViewDataBinding {
  protected PaymentAndCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentAndCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentAndCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: when attachToRoot is true, the new tree
    // is added to root.
    return ViewDataBinding.<PaymentAndCommentFragmentBinding>inflateInternal(inflater, R.layout.payment_and_comment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentAndCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentAndCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is built detached and left for the caller to add.
    return ViewDataBinding.<PaymentAndCommentFragmentBinding>inflateInternal(inflater, R.layout.payment_and_comment_fragment, null, false, component);
  }

  public static PaymentAndCommentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentAndCommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentAndCommentFragmentBinding)bind(component, view, R.layout.payment_and_comment_fragment);
  }
}
