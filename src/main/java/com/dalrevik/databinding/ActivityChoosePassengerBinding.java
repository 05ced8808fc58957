/*
 * Exposes the contacts button, the passenger name and phone fields, the submit button and the
 * toolbar of activity_choose_passenger as typed fields. Callers get an instance in one of two
 * ways: by inflating R.layout.activity_choose_passenger through an inflate overload, or by
 * wrapping an already inflated tree with bind. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or the base bind with this layout id.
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

public abstract class ActivityChoosePassengerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton openContactsBtn;

  @NonNull
  public final android.widget.EditText passengerName;

  @NonNull
  public final android.widget.EditText passengerPhone;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityChoosePassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton openContactsBtn,
      android.widget.EditText passengerName,
      android.widget.EditText passengerPhone,
      android.widget.Button submit,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Only the five views are stored here; the remaining arguments go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.openContactsBtn = openContactsBtn;
    this.passengerName = passengerName;
    this.passengerPhone = passengerPhone;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChoosePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePassengerBinding>inflateInternal(inflater, R.layout.activity_choose_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form, for when no parent container is known yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, with no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityChoosePassengerBinding>inflateInternal(inflater, R.layout.activity_choose_passenger, null, false, component);
  }

  public static ActivityChoosePassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_choose_passenger tree.
    return (ActivityChoosePassengerBinding)bind(component, view, R.layout.activity_choose_passenger);
  }
}
