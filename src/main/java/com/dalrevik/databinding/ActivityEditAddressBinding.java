/*
 * Exposes the change button, an included address item, a marker image and the toolbar of
 * activity_edit_address, and provides the static ways to build or wrap that layout. The inflate
 * overloads create the tree from R.layout.activity_edit_address, and bind wraps one that already
 * exists. Unlike the plain view fields, itemAddress is itself a binding. It is registered with
 * setContainedBinding, so its rebind requests go through this binding.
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

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonChange;

  /**
   * A binding for the included layout, not a View; the views inside are reached through its own
   * fields.
   */
  @NonNull
  public final com.dalrevik.databinding.ItemAddressBinding itemAddress;

  @NonNull
  public final android.widget.ImageView markerPoint;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonChange,
      com.dalrevik.databinding.ItemAddressBinding itemAddress,
      android.widget.ImageView markerPoint,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChange = buttonChange;
    this.itemAddress = itemAddress;
    // Must run after the field is set, since it registers that binding as a child of this one.
    setContainedBinding(this.itemAddress);
    this.markerPoint = markerPoint;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new tree joins it.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_edit_address tree for the cast to hold.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
