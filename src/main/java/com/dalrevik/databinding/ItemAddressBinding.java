/*
 * Types the item_address layout as a binding holding two image buttons and one bindable
 * OrderAddressModel. A subclass implements setModel to store the model and refresh the views.
 * Callers get an instance from inflate or bind, set the model, and can read it back through
 * getModel.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnNewPoint;

  @NonNull
  public final android.widget.ImageButton buttonEdit;

  /**
   * Holds the last model given to setModel; null until then, and getModel returns it unchanged.
   */
  @Bindable
  protected com.dalrevik.fragments.order.model.OrderAddressModel mModel;

  /**
   * Stores the two buttons resolved by the subclass; the local field count tells the base class
   * how many observables it may watch.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btnNewPoint,
      android.widget.ImageButton buttonEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewPoint = btnNewPoint;
    this.buttonEdit = buttonEdit;
  }

  /**
   * Abstract since dirty tracking lives in the subclass; a null model is permitted.
   */
  public abstract void setModel(@Nullable com.dalrevik.fragments.order.model.OrderAddressModel model);

  @Nullable
  public com.dalrevik.fragments.order.model.OrderAddressModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; when attachToRoot is false the root only
    // provides layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
