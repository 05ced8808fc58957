/*
 * Declares the binding type for the item_card_empty layout, which has no variables and no public
 * views; it offers only static factories that inflate the layout or bind a view that already
 * exists.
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

public abstract class ItemCardEmptyBinding extends ViewDataBinding {
  /**
   * Only the binding component, the root view and the local field count are passed on; nothing
   * else is stored here.
   */
  protected ItemCardEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate reaches this overload with the default component; the layout id
    // decides which layout is inflated.
    return ViewDataBinding.<ItemCardEmptyBinding>inflateInternal(inflater, R.layout.item_card_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCardEmptyBinding>inflateInternal(inflater, R.layout.item_card_empty, null, false, component);
  }

  public static ItemCardEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from item_card_empty.
    return (ItemCardEmptyBinding)bind(component, view, R.layout.item_card_empty);
  }
}
