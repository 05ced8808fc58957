/*
 * Gives typed access to three views of the fragment_login layout: a button, a text input and a
 * text view. It creates bindings either by inflating that layout or by wrapping a view tree
 * already inflated from it. Every overload without a component argument hands DataBindingUtil's
 * default component to the overload that takes one. The inflate pair then use
 * ViewDataBinding.inflateInternal, and the bind pair use the static ViewDataBinding.bind.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button enter;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView registration;

  /**
   * Fields are assigned straight from the arguments. The subclass must pass the views in this
   * parameter order, not in its slot order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button enter,
      EditText phoneNumber,
      TextView registration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enter = enter;
    this.phoneNumber = phoneNumber;
    this.registration = registration;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach yields a detached root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for a view already inflated from fragment_login, without inflating
    // anything.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
