/*
 * Holds typed references to the seventeen views of the registration layout: CardView containers
 * with their EditText fields, several images, a MaterialCheckBox, a confirm button, a selectPhoto
 * text and a SpinKitView. Static factories inflate fragment_registration or bind a view that is
 * already inflated. Each non-deprecated factory forwards DataBindingUtil.getDefaultComponent() to
 * its Object-typed overload, which casts the library's result to this type.
 * FragmentRegistrationBindingImpl locates the views and passes them to the constructor.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dalrevik.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CardView avatar;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final CardView birthdayLayout;

  @NonNull
  public final MaterialCheckBox checkIAgree;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final CardView emailLayout;

  @NonNull
  public final ImageView icBirthday;

  @NonNull
  public final CardView kostil;

  @NonNull
  public final EditText name;

  @NonNull
  public final CardView nameLayout;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final CardView phoneLayout;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Arguments are assigned by position. Six CardViews, four EditTexts and three ImageViews share
   * types, so a subclass that passes two of them in the wrong order would swap the fields with no
   * cast error.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView avatar, ImageView avatarImg, EditText birthday, CardView birthdayLayout,
      MaterialCheckBox checkIAgree, Button confirm, EditText emailEt, CardView emailLayout,
      ImageView icBirthday, CardView kostil, EditText name, CardView nameLayout, EditText phoneEt,
      CardView phoneLayout, ImageView roundedImageView, TextView selectPhoto, SpinKitView spinKit) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks, which is
    // 0 for FragmentRegistrationBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarImg = avatarImg;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.checkIAgree = checkIAgree;
    this.confirm = confirm;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.icBirthday = icBirthday;
    this.kostil = kostil;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.roundedImageView = roundedImageView;
    this.selectPhoto = selectPhoto;
    this.spinKit = spinKit;
  }

  /**
   * root may be null. When attachToRoot is true, LayoutInflater adds the inflated layout to root.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.fragment_registration being the layout that produces this
    // binding type.
    return (FragmentRegistrationBinding)inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return (FragmentRegistrationBinding)inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated fragment_registration layout.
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
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library match view to fragment_registration before it builds
    // the binding.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
