/*
 * Holds typed references to each view the order bottom sheet layout exposes, plus two bindable
 * variables, an OrderEntity and an OrderAddressModel, whose setters a subclass supplies. Seven of
 * the references are bindings of included layouts: two address items, a price item and four tab
 * items. The constructor links each of these to this binding as its container. The static inflate
 * and bind overloads all end in the base class's inflateInternal or bind with the
 * order_bottom_sheet layout, and they use the default binding component unless one is passed in.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalrevik.fragments.order.model.OrderAddressModel;
import com.dalrevik.models.OrderEntity;
import com.suke.widget.SwitchButton;

public abstract class OrderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activeTariffParent;

  @NonNull
  public final EditText additionalCommentInfo;

  @NonNull
  public final ImageView addressFromIcon;

  @NonNull
  public final ImageView addressToIcon;

  @NonNull
  public final ConstraintLayout addressesContainer;

  @NonNull
  public final CardView bottomSheetGrip;

  @NonNull
  public final CardView checkPaymentContainer;

  @NonNull
  public final CardView commentContainer;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final LinearLayout commentTitleContainer;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final CardView emptyContainer;

  @NonNull
  public final LinearLayout fourBtnsPanel;

  @NonNull
  public final ImageView icRecall;

  @NonNull
  public final ImageView icTaxiForFriend;

  /**
   * This is the binding of an included item layout, not a view; the from and to addresses each
   * have their own instance of the same binding type.
   */
  @NonNull
  public final ItemFromToAddressBinding itemAddressFrom;

  @NonNull
  public final ItemFromToAddressBinding itemAddressTo;

  @NonNull
  public final LinearLayout multiplierContainer;

  /**
   * Binding of the included price layout; its views are reached through its own fields.
   */
  @NonNull
  public final OrderPriceDriveBinding orderMultiplier;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodTv;

  @NonNull
  public final CardView recallContainer;

  @NonNull
  public final SwitchButton recallSwitch;

  @NonNull
  public final TextView recommendedCostTv;

  @NonNull
  public final FrameLayout skeletonView;

  /**
   * The four tab bindings share the TabItemInOrderBinding type and differ only by position, and
   * each is paired with its own LinearLayout field.
   */
  @NonNull
  public final TabItemInOrderBinding tabItemInOrder1;

  @NonNull
  public final LinearLayout tabItemInOrder1Container;

  @NonNull
  public final TabItemInOrderBinding tabItemInOrder2;

  @NonNull
  public final LinearLayout tabItemInOrder2Container;

  @NonNull
  public final TabItemInOrderBinding tabItemInOrder3;

  @NonNull
  public final LinearLayout tabItemInOrder3Container;

  @NonNull
  public final TabItemInOrderBinding tabItemInOrder4;

  @NonNull
  public final LinearLayout tabItemInOrder4Container;

  @NonNull
  public final RecyclerView tariffs;

  @NonNull
  public final RelativeLayout tariffsContainer;

  @NonNull
  public final HorizontalScrollView tariffsScrollView;

  @NonNull
  public final CardView taxiForFriend;

  @NonNull
  public final TextView taxiForFriendTv;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final RecyclerView waypointsRecycler;

  /**
   * Backing field for the orderEntity variable; getOrderEntity returns it as stored, and it is
   * null until something assigns it.
   */
  @Bindable
  protected OrderEntity mOrderEntity;

  /**
   * Backing field read by getModel and null until assigned; the confirmation screen's binding
   * forwards its own model here during its bindings pass.
   */
  @Bindable
  protected OrderAddressModel mModel;

  protected OrderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activeTariffParent, EditText additionalCommentInfo, ImageView addressFromIcon,
      ImageView addressToIcon, ConstraintLayout addressesContainer, CardView bottomSheetGrip,
      CardView checkPaymentContainer, CardView commentContainer, ImageView commentIv,
      LinearLayout commentTitleContainer, TextView commentTv, View divider1,
      CardView emptyContainer, LinearLayout fourBtnsPanel, ImageView icRecall,
      ImageView icTaxiForFriend, ItemFromToAddressBinding itemAddressFrom,
      ItemFromToAddressBinding itemAddressTo, LinearLayout multiplierContainer,
      OrderPriceDriveBinding orderMultiplier, ImageView paymentMethodIcon,
      TextView paymentMethodTv, CardView recallContainer, SwitchButton recallSwitch,
      TextView recommendedCostTv, FrameLayout skeletonView, TabItemInOrderBinding tabItemInOrder1,
      LinearLayout tabItemInOrder1Container, TabItemInOrderBinding tabItemInOrder2,
      LinearLayout tabItemInOrder2Container, TabItemInOrderBinding tabItemInOrder3,
      LinearLayout tabItemInOrder3Container, TabItemInOrderBinding tabItemInOrder4,
      LinearLayout tabItemInOrder4Container, RecyclerView tariffs, RelativeLayout tariffsContainer,
      HorizontalScrollView tariffsScrollView, CardView taxiForFriend, TextView taxiForFriendTv,
      View view3, View view4, RecyclerView waypointsRecycler) {
    // _localFieldCount sets how many observable slots the base class reserves for a subclass's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given; @NonNull is only an annotation, so nothing here checks for
    // null.
    this.activeTariffParent = activeTariffParent;
    this.additionalCommentInfo = additionalCommentInfo;
    this.addressFromIcon = addressFromIcon;
    this.addressToIcon = addressToIcon;
    this.addressesContainer = addressesContainer;
    this.bottomSheetGrip = bottomSheetGrip;
    this.checkPaymentContainer = checkPaymentContainer;
    this.commentContainer = commentContainer;
    this.commentIv = commentIv;
    this.commentTitleContainer = commentTitleContainer;
    this.commentTv = commentTv;
    this.divider1 = divider1;
    this.emptyContainer = emptyContainer;
    this.fourBtnsPanel = fourBtnsPanel;
    this.icRecall = icRecall;
    this.icTaxiForFriend = icTaxiForFriend;
    this.itemAddressFrom = itemAddressFrom;
    // With this binding as the container, a rebind the included binding requests goes through this
    // binding, so one scheduled pass covers both.
    setContainedBinding(this.itemAddressFrom);
    this.itemAddressTo = itemAddressTo;
    setContainedBinding(this.itemAddressTo);
    this.multiplierContainer = multiplierContainer;
    this.orderMultiplier = orderMultiplier;
    setContainedBinding(this.orderMultiplier);
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodTv = paymentMethodTv;
    this.recallContainer = recallContainer;
    this.recallSwitch = recallSwitch;
    this.recommendedCostTv = recommendedCostTv;
    this.skeletonView = skeletonView;
    this.tabItemInOrder1 = tabItemInOrder1;
    // Each tab binding is linked the same way; one left unlinked would schedule its rebinds on its
    // own.
    setContainedBinding(this.tabItemInOrder1);
    this.tabItemInOrder1Container = tabItemInOrder1Container;
    this.tabItemInOrder2 = tabItemInOrder2;
    setContainedBinding(this.tabItemInOrder2);
    this.tabItemInOrder2Container = tabItemInOrder2Container;
    this.tabItemInOrder3 = tabItemInOrder3;
    setContainedBinding(this.tabItemInOrder3);
    this.tabItemInOrder3Container = tabItemInOrder3Container;
    this.tabItemInOrder4 = tabItemInOrder4;
    setContainedBinding(this.tabItemInOrder4);
    this.tabItemInOrder4Container = tabItemInOrder4Container;
    this.tariffs = tariffs;
    this.tariffsContainer = tariffsContainer;
    this.tariffsScrollView = tariffsScrollView;
    this.taxiForFriend = taxiForFriend;
    this.taxiForFriendTv = taxiForFriendTv;
    this.view3 = view3;
    this.view4 = view4;
    this.waypointsRecycler = waypointsRecycler;
  }

  public abstract void setOrderEntity(@Nullable OrderEntity OrderEntity);

  @Nullable
  public OrderEntity getOrderEntity() {
    return mOrderEntity;
  }

  public abstract void setModel(@Nullable OrderAddressModel model);

  @Nullable
  public OrderAddressModel getModel() {
    return mModel;
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; root supplies layout parameters, and attachToRoot true also adds
    // the inflated sheet to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed as a plain Object straight to inflateInternal, which inflates
    // order_bottom_sheet and returns its binding.
    return ViewDataBinding.<OrderBottomSheetBinding>inflateInternal(inflater, R.layout.order_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from one and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderBottomSheetBinding>inflateInternal(inflater, R.layout.order_bottom_sheet, null, false, component);
  }

  public static OrderBottomSheetBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from order_bottom_sheet instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class picking the binding class by the order_bottom_sheet layout
    // id, so the view must be that layout's root.
    return (OrderBottomSheetBinding)bind(component, view, R.layout.order_bottom_sheet);
  }
}
