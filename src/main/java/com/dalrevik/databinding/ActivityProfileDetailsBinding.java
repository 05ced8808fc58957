/*
 * Declares the view references for the profile-details layout and the static entry points that
 * inflate or bind that layout. The class has no bindable variable, only view fields filled through
 * the constructor. The overloads without a component fall through to DataBindingUtil's default
 * component. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_profile_details.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;

/**
 * Every field is final and assigned once in the constructor, so each reference keeps pointing at
 * the view it was built with.
 */
public abstract class ActivityProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupGender;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialRippleLayout materialRippleLayout2;

  @NonNull
  public final DatePicker picker;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in a fixed parameter order that a subclass must match when it reads them from
   * its slot array. The local field count goes straight to the base class.
   */
  protected ActivityProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupGender, TextView header, MaterialRippleLayout materialRippleLayout2,
      DatePicker picker, RadioButton radioFemale, RadioButton radioMale, Button submit,
      TextView textView11, TextView textView4, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupGender = groupGender;
    this.header = header;
    this.materialRippleLayout2 = materialRippleLayout2;
    this.picker = picker;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.submit = submit;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. root and attachToRoot are passed
    // through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates activity_profile_details, whatever parent is
    // given.
    return ViewDataBinding.<ActivityProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_profile_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the two-argument overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_profile_details, null, false, component);
  }

  public static ActivityProfileDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the call assumes the view belongs to
    // activity_profile_details.
    return (ActivityProfileDetailsBinding)bind(component, view, R.layout.activity_profile_details);
  }
}
