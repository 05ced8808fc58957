/*
 * Declares the public binding type for the address history list row, with one exposed ImageButton
 * and a bindable FinishAddressEntity. Callers either inflate R.layout.address_history_list_item or
 * bind an already inflated view; each path returns an instance whose setItem is supplied by a
 * subclass. Overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class AddressHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton imageArrow;

  /**
   * Only the subclass's setItem writes this field. getItem returns the same reference, with no
   * copy.
   */
  @Bindable
  protected com.dalrevik.apimodels.FinishAddressEntity mItem;

  protected AddressHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton imageArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    // imageArrow is fixed at construction, and the subclass passes it from its bindings array.
    this.imageArrow = imageArrow;
  }

  public abstract void setItem(@Nullable com.dalrevik.apimodels.FinishAddressEntity item);

  @Nullable
  public com.dalrevik.apimodels.FinishAddressEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AddressHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root, and attaches it there only when attachToRoot is true.
    return ViewDataBinding.<AddressHistoryListItemBinding>inflateInternal(inflater, R.layout.address_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddressHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached anywhere.
    return ViewDataBinding.<AddressHistoryListItemBinding>inflateInternal(inflater, R.layout.address_history_list_item, null, false, component);
  }

  public static AddressHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the row layout id and casts the result to this type.
    return (AddressHistoryListItemBinding)bind(component, view, R.layout.address_history_list_item);
  }
}
