/*
 * Declares typed handles for the views and nested layouts of one order bottom sheet, plus an order
 * variable, and static factories that either inflate that layout or attach to a view already
 * inflated from it. The constructor receives every view and nested binding already resolved,
 * stores each in a final field, and links each nested binding to this one. The order lives in
 * mOrder. getOrder reads it back, and only the concrete subclass writes it, through setOrder,
 * which also schedules the rebind that shows it.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.models.OrderEntity;

public abstract class OrderSearchingDriverBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressFromIcon;

  @NonNull
  public final ImageView addressToIcon;

  @NonNull
  public final ConstraintLayout addressesContainer;

  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final CardView bottomSheetGrip;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonCancelOrder;

  @NonNull
  public final Button buttonGoBackToMyOrders;

  @NonNull
  public final Button buttonSms;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imageEditComment;

  /**
   * The two address handles share one item layout type, so they differ only by where each sits in
   * the layout; itemAddressTo is the second instance.
   */
  @NonNull
  public final ItemFromToAddressBinding itemAddressFrom;

  @NonNull
  public final ItemFromToAddressBinding itemAddressTo;

  @NonNull
  public final PartialOrderDetailArrivalBinding layoutArrival;

  @NonNull
  public final PartialOrderDetailDriverBinding layoutDriver;

  @NonNull
  public final PartialOrderDetailPaymentBinding layoutPayment;

  @NonNull
  public final PartialOrderDetailStatusBinding layoutStatus;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final RecyclerView waypointsRecycler;

  @NonNull
  public final ImageView zacep;

  @NonNull
  public final ImageView zacepDown;

  /**
   * Only the subclass's setOrder writes this field, and it may stay null; in that case getOrder
   * returns null and the comment text is bound to null.
   */
  @Bindable
  protected OrderEntity mOrder;

  protected OrderSearchingDriverBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addressFromIcon, ImageView addressToIcon,
      ConstraintLayout addressesContainer, ImageView appCompatImageView, CardView bottomSheetGrip,
      Button buttonCall, Button buttonCancelOrder, Button buttonGoBackToMyOrders, Button buttonSms,
      View divider1, ImageView imageEditComment, ItemFromToAddressBinding itemAddressFrom,
      ItemFromToAddressBinding itemAddressTo, PartialOrderDetailArrivalBinding layoutArrival,
      PartialOrderDetailDriverBinding layoutDriver, PartialOrderDetailPaymentBinding layoutPayment,
      PartialOrderDetailStatusBinding layoutStatus, TextView textComment, View view,View view3, 
      View view4, RecyclerView waypointsRecycler, ImageView zacep, ImageView zacepDown) {
    // The local field count goes straight to the base class, which sizes its per-field change
    // tracking from it; the subclass passes one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFromIcon = addressFromIcon;
    this.addressToIcon = addressToIcon;
    this.addressesContainer = addressesContainer;
    this.appCompatImageView = appCompatImageView;
    this.bottomSheetGrip = bottomSheetGrip;
    this.buttonCall = buttonCall;
    this.buttonCancelOrder = buttonCancelOrder;
    this.buttonGoBackToMyOrders = buttonGoBackToMyOrders;
    this.buttonSms = buttonSms;
    this.divider1 = divider1;
    this.imageEditComment = imageEditComment;
    this.itemAddressFrom = itemAddressFrom;
    // Marking the nested binding as contained ties its rebinds to this binding, so its pending
    // work runs inside this binding's pass; the same call follows each of the six nested fields.
    setContainedBinding(this.itemAddressFrom);
    this.itemAddressTo = itemAddressTo;
    setContainedBinding(this.itemAddressTo);
    this.layoutArrival = layoutArrival;
    setContainedBinding(this.layoutArrival);
    this.layoutDriver = layoutDriver;
    setContainedBinding(this.layoutDriver);
    this.layoutPayment = layoutPayment;
    setContainedBinding(this.layoutPayment);
    this.layoutStatus = layoutStatus;
    setContainedBinding(this.layoutStatus);
    this.textComment = textComment;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
    this.waypointsRecycler = waypointsRecycler;
    this.zacep = zacep;
    this.zacepDown = zacepDown;
  }

  /**
   * The subclass implements this by storing the value, setting its dirty bit and requesting a
   * rebind; passing null clears the comment text at the next pass.
   */
  public abstract void setOrder(@Nullable OrderEntity order);

  @Nullable
  public OrderEntity getOrder() {
    return mOrder;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the returned root view is left unparented.
   */
  @NonNull
  public static OrderSearchingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSearchingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the matching binding in one call; the type argument fixes the
    // return type.
    return ViewDataBinding.<OrderSearchingDriverBottomSheetBinding>inflateInternal(inflater, R.layout.order_searching_driver_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSearchingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSearchingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderSearchingDriverBottomSheetBinding>inflateInternal(inflater, R.layout.order_searching_driver_bottom_sheet, null, false, component);
  }

  public static OrderSearchingDriverBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSearchingDriverBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns the base binding type, hence the cast; the layout id selects which
    // binding class is built for the view.
    return (OrderSearchingDriverBottomSheetBinding)bind(component, view, R.layout.order_searching_driver_bottom_sheet);
  }
}
