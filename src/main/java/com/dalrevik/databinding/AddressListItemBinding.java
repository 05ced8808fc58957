/*
 * Declares the view handles and the single bindable PlaceObject for the address_list_item layout,
 * leaving the setter and the view updates to a subclass. The static inflate factories build an
 * instance by inflating the layout, and the bind factories wrap a view that is already inflated.
 * The forms without a component argument pass DataBindingUtil's default component to the forms
 * that take one. View fields are assigned once in the constructor.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.PlaceObject;

public abstract class AddressListItemBinding extends ViewDataBinding {
  /**
   * Current item, returned by getItem as is; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected PlaceObject mItem;

  public final LinearLayout addressTextContainer;

  public final ImageView clockIcon;

  public final ImageButton imageArrow;

  public final View line;

  public final TextView placeSubtitle;

  public final TextView placeTitle;

  protected AddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressTextContainer, ImageView clockIcon, ImageButton imageArrow, View line,
      TextView placeSubtitle, TextView placeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextContainer = addressTextContainer;
    this.clockIcon = clockIcon;
    this.imageArrow = imageArrow;
    this.line = line;
    this.placeSubtitle = placeSubtitle;
    this.placeTitle = placeTitle;
  }

  public abstract void setItem(PlaceObject item);

  public PlaceObject getItem() {
    return mItem;
  }

  public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, root, attachToRoot, component);
  }

  public static AddressListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, null, false, component);
  }

  public static AddressListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListItemBinding bind(View view, Object component) {
    // Wraps a view already inflated from address_list_item instead of inflating a new one, and
    // casts the result to this type.
    return (AddressListItemBinding)bind(component, view, R.layout.address_list_item);
  }
}
