/*
 * Holds typed references to the nine views of the phone-confirmation layout, among them four code
 * fields, a submit button and a timer text. Static factories inflate fragment_phone_confirmation
 * or bind an existing view to produce an instance. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to an Object-typed overload, which casts the library's
 * result to this type. FragmentPhoneConfirmationBindingImpl supplies the view lookup.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class FragmentPhoneConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitCode;

  @NonNull
  public final LinearLayout codes;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView passLogo;

  @NonNull
  public final EditText textCode1;

  @NonNull
  public final EditText textCode2;

  @NonNull
  public final EditText textCode3;

  @NonNull
  public final EditText textCode4;

  @NonNull
  public final TextView textTimer;

  /**
   * The views arrive already found and cast by the subclass, and this constructor only assigns
   * them. Four fields share the EditText type, so an argument passed out of order would land in
   * the wrong code field without any cast error.
   */
  protected FragmentPhoneConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitCode, LinearLayout codes, TextView hint,
      ImageView passLogo, EditText textCode1, EditText textCode2, EditText textCode3,
      EditText textCode4, TextView textTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitCode = btnSubmitCode;
    this.codes = codes;
    this.hint = hint;
    this.passLogo = passLogo;
    this.textCode1 = textCode1;
    this.textCode2 = textCode2;
    this.textCode3 = textCode3;
    this.textCode4 = textCode4;
    this.textTimer = textTimer;
  }

  /**
   * root may be null. When attachToRoot is true, LayoutInflater adds the inflated layout to root.
   */
  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.fragment_phone_confirmation being the layout that produces this
    // binding type.
    return (FragmentPhoneConfirmationBinding)inflateInternal(inflater, R.layout.fragment_phone_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return (FragmentPhoneConfirmationBinding)inflateInternal(inflater, R.layout.fragment_phone_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated fragment_phone_confirmation layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentPhoneConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the library checks view against fragment_phone_confirmation
    // and builds the matching binding.
    return (FragmentPhoneConfirmationBinding)bind(component, view, R.layout.fragment_phone_confirmation);
  }
}
