/*
 * Binds the waypoint_address_item layout to typed view references and a nullable
 * OrderAddressModel. The static inflate and bind factories resolve that layout resource and pass
 * the work to ViewDataBinding, which creates the concrete subclass. Overloads without a component
 * argument pass DataBindingUtil's default component. The three view fields are fixed at
 * construction. The model lives in mModel and changes only through the abstract setModel.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderAddressModel;

public abstract class WaypointAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageButton buttonDeleteWaypoint;

  @NonNull
  public final TextView placeTitle;

  @Bindable
  protected OrderAddressModel mModel;

  protected WaypointAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressIcon, ImageButton buttonDeleteWaypoint, TextView placeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIcon = addressIcon;
    this.buttonDeleteWaypoint = buttonDeleteWaypoint;
    this.placeTitle = placeTitle;
  }

  public abstract void setModel(@Nullable OrderAddressModel model);

  @Nullable
  public OrderAddressModel getModel() {
    return mModel;
  }

  @NonNull
  public static WaypointAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated row is added to
    // root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaypointAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaypointAddressItemBinding>inflateInternal(inflater, R.layout.waypoint_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static WaypointAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaypointAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<WaypointAddressItemBinding>inflateInternal(inflater, R.layout.waypoint_address_item, null, false, component);
  }

  public static WaypointAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaypointAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a waypoint_address_item layout, since the
    // lookup is keyed by that layout id.
    return (WaypointAddressItemBinding)bind(component, view, R.layout.waypoint_address_item);
  }
}
