/*
 * Base type for the binding of the item_from_to_address layout. It carries the OrderAddressModel
 * variable mModel and seven views: placeTitle, subTitle, the plusButton and porchButton CardViews,
 * and the porchNumber EditText with porchNumberContainer and porchTitle. setModel is left to a
 * subclass, and getModel returns whatever was last stored in mModel. All inflate overloads reach
 * inflateInternal with R.layout.item_from_to_address, the shorter ones supplying DataBindingUtil's
 * default component. bind attaches to an existing view of that layout.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderAddressModel;

public abstract class ItemFromToAddressBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OrderAddressModel mModel;

  /**
   * Three TextViews share a type, as do two CardViews, so the argument order alone decides which
   * field receives which view.
   */
  protected ItemFromToAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView placeTitle, CardView plusButton, CardView porchButton, EditText porchNumber,
      LinearLayout porchNumberContainer, TextView porchTitle, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeTitle = placeTitle;
    this.plusButton = plusButton;
    this.porchButton = porchButton;
    this.porchNumber = porchNumber;
    this.porchNumberContainer = porchNumberContainer;
    this.porchTitle = porchTitle;
    this.subTitle = subTitle;
  }

  /**
   * Abstract: the subclass decides how a new model is stored and when the views are refreshed;
   * null is permitted.
   */
  public abstract void setModel(@Nullable OrderAddressModel Model);

  @Nullable
  public OrderAddressModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFromToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFromToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFromToAddressBinding>inflateInternal(inflater, R.layout.item_from_to_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFromToAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFromToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment; the caller adds the returned root view.
    return ViewDataBinding.<ItemFromToAddressBinding>inflateInternal(inflater, R.layout.item_from_to_address, null, false, component);
  }

  public static ItemFromToAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFromToAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_from_to_address layout.
    return (ItemFromToAddressBinding)bind(component, view, R.layout.item_from_to_address);
  }
  @NonNull
  public final TextView placeTitle;
  @NonNull
  public final CardView plusButton;
  @NonNull
  public final CardView porchButton;
  @NonNull
  public final EditText porchNumber;
  @NonNull
  public final LinearLayout porchNumberContainer;
  @NonNull
  public final TextView porchTitle;
  @NonNull
  public final TextView subTitle;
}
