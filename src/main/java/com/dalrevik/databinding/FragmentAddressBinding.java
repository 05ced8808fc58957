/*
 * Gives typed access to the views of the fragment_address layout and creates bindings for it,
 * either by inflating that layout or by wrapping a view tree already inflated from it. Each
 * factory that takes no component argument forwards to its component-taking overload with
 * DataBindingUtil's default component. Those overloads then call into ViewDataBinding.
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

public abstract class FragmentAddressBinding extends ViewDataBinding {
  /**
   * This is the only view the binding exposes. It is assigned once, from whatever the concrete
   * subclass passes to the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView addressRecyclerview;

  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView addressRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecyclerview = addressRecyclerview;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and no attach, so the returned root has no parent and no layout
    // parameters taken from one.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up or builds the binding for a view that was already inflated from
    // fragment_address. It does not inflate anything.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
