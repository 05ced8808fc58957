/*
 * Declares typed view handles and a model variable for the order confirmation layout, along with
 * the ways to obtain an instance. Every inflate or bind overload ends in the base class's
 * inflateInternal or bind with the new_fragment_order_confirmation layout, and the instance
 * returned is a subclass that implements setModel. The constructor ties the included bottom sheet
 * binding to this one.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderAddressModel;

public abstract class NewFragmentOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomSheetCard;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MaterialRippleLayout next;

  @NonNull
  public final Button nextBtn;

  /**
   * This is an included layout's binding rather than a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final OrderBottomSheetBinding orderBottomSheet;

  /**
   * Backing field for the model; getModel returns it, and it is null until setModel stores a
   * value.
   */
  @Bindable
  protected OrderAddressModel mModel;

  protected NewFragmentOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomSheetCard, ConstraintLayout layoutRoot,
      MaterialRippleLayout next, Button nextBtn, OrderBottomSheetBinding orderBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCard = bottomSheetCard;
    this.layoutRoot = layoutRoot;
    this.next = next;
    this.nextBtn = nextBtn;
    this.orderBottomSheet = orderBottomSheet;
    // Makes this binding the container of the included one, so a rebind the bottom sheet requests
    // is scheduled through this binding.
    setContainedBinding(this.orderBottomSheet);
  }

  public abstract void setModel(@Nullable OrderAddressModel model);

  @Nullable
  public OrderAddressModel getModel() {
    return mModel;
  }

  @NonNull
  public static NewFragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters, and attachToRoot true
    // also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewFragmentOrderConfirmationBinding>inflateInternal(inflater, R.layout.new_fragment_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static NewFragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from one and is not attached
    // anywhere.
    return ViewDataBinding.<NewFragmentOrderConfirmationBinding>inflateInternal(inflater, R.layout.new_fragment_order_confirmation, null, false, component);
  }

  public static NewFragmentOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated new_fragment_order_confirmation layout, since the
    // cast relies on the base class picking the binding by that layout id.
    return (NewFragmentOrderConfirmationBinding)bind(component, view, R.layout.new_fragment_order_confirmation);
  }
}
