/*
 * Exposes the fragment_payment_and_comment layout as a typed binding: the inflated views,
 * including option checkboxes with their labels, the card, discount and comment lists, and four
 * nested bindings for included layouts, become final fields. Two bindable values, an order entity
 * and an unpaid-ride flag, are held for a subclass to bind. Callers obtain an instance through
 * inflate or bind and then set the variables; the getters return whatever was last stored.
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

public abstract class FragmentPaymentAndCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText additionalInfo;

  @NonNull
  public final android.widget.CheckBox airConditioning;

  @NonNull
  public final android.widget.TextView airConditioningTv;

  @NonNull
  public final android.widget.CheckBox callMeAfterArrival;

  @NonNull
  public final android.widget.TextView callMeAfterArrivalTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentsRecyclerview;

  @NonNull
  public final android.widget.CheckBox englishDriver;

  @NonNull
  public final android.widget.TextView englishDriverTv;

  /**
   * A constraint Group sets visibility on all the views it references at once, so toggling this
   * field shows or hides those views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupDiscount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listCards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listDiscounts;

  @NonNull
  public final com.balysv.materialripple.MaterialRippleLayout materialRippleLayout;

  /**
   * Nested bindings for included layouts; each keeps its own views and variables, reached through
   * these fields.
   */
  @NonNull
  public final com.dalrevik.databinding.OrderForFriendBinding orderForSomeoneElse;

  @NonNull
  public final com.dalrevik.databinding.PartialPaymentBonusBinding paymentBonus;

  @NonNull
  public final com.dalrevik.databinding.PartialPaymentCashBinding paymentCash;

  @NonNull
  public final com.dalrevik.databinding.SelectedPaymentTypeBinding paymentType;

  @NonNull
  public final android.widget.EditText porchNumber;

  @NonNull
  public final android.widget.TextView porchNumberTv;

  @NonNull
  public final android.widget.ProgressBar progressLoading;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView textDiscounts;

  @NonNull
  public final android.widget.TextView textView215;

  @NonNull
  public final android.widget.CheckBox withPet;

  @NonNull
  public final android.widget.TextView withPetTv;

  /**
   * The setter is abstract, so storing into this field is left to a subclass; getOrderEntity
   * returns it as is, null until set.
   */
  @Bindable
  protected com.dalrevik.models.OrderEntity mOrderEntity;

  /**
   * Defaults to false until setUnpaidRide is called.
   */
  @Bindable
  protected boolean mUnpaidRide;

  /**
   * Takes every view already resolved by a subclass, in the alphabetical order of the fields, and
   * stores it; a subclass must pass arguments in exactly this order or the casts it performed will
   * land in the wrong fields.
   */
  protected FragmentPaymentAndCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText additionalInfo,
      android.widget.CheckBox airConditioning,
      android.widget.TextView airConditioningTv,
      android.widget.CheckBox callMeAfterArrival,
      android.widget.TextView callMeAfterArrivalTv,
      androidx.recyclerview.widget.RecyclerView commentsRecyclerview,
      android.widget.CheckBox englishDriver,
      android.widget.TextView englishDriverTv,
      androidx.constraintlayout.widget.Group groupDiscount,
      androidx.recyclerview.widget.RecyclerView listCards,
      androidx.recyclerview.widget.RecyclerView listDiscounts,
      com.balysv.materialripple.MaterialRippleLayout materialRippleLayout,
      com.dalrevik.databinding.OrderForFriendBinding orderForSomeoneElse,
      com.dalrevik.databinding.PartialPaymentBonusBinding paymentBonus,
      com.dalrevik.databinding.PartialPaymentCashBinding paymentCash,
      com.dalrevik.databinding.SelectedPaymentTypeBinding paymentType,
      android.widget.EditText porchNumber,
      android.widget.TextView porchNumberTv,
      android.widget.ProgressBar progressLoading,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.Button submit,
      android.widget.TextView textDiscounts,
      android.widget.TextView textView215,
      android.widget.CheckBox withPet,
      android.widget.TextView withPetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.airConditioning = airConditioning;
    this.airConditioningTv = airConditioningTv;
    this.callMeAfterArrival = callMeAfterArrival;
    this.callMeAfterArrivalTv = callMeAfterArrivalTv;
    this.commentsRecyclerview = commentsRecyclerview;
    this.englishDriver = englishDriver;
    this.englishDriverTv = englishDriverTv;
    this.groupDiscount = groupDiscount;
    this.listCards = listCards;
    this.listDiscounts = listDiscounts;
    this.materialRippleLayout = materialRippleLayout;
    this.orderForSomeoneElse = orderForSomeoneElse;
    // setContainedBinding links the nested binding to this one, so its rebind requests go through
    // this binding and run in the same pass.
    setContainedBinding(this.orderForSomeoneElse);
    this.paymentBonus = paymentBonus;
    // The same registration is repeated for each included binding so that all four follow this
    // binding's passes.
    setContainedBinding(this.paymentBonus);
    this.paymentCash = paymentCash;
    setContainedBinding(this.paymentCash);
    this.paymentType = paymentType;
    setContainedBinding(this.paymentType);
    this.porchNumber = porchNumber;
    this.porchNumberTv = porchNumberTv;
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.submit = submit;
    this.textDiscounts = textDiscounts;
    this.textView215 = textView215;
    this.withPet = withPet;
    this.withPetTv = withPetTv;
  }

  /**
   * Abstract because storing the value and marking it dirty depends on the subclass's flag layout;
   * a null order is accepted.
   */
  public abstract void setOrderEntity(@Nullable com.dalrevik.models.OrderEntity orderEntity);

  @Nullable
  public com.dalrevik.models.OrderEntity getOrderEntity() {
    return mOrderEntity;
  }

  /**
   * Same contract as setOrderEntity, for a primitive flag that cannot be null.
   */
  public abstract void setUnpaidRide(boolean unpaidRide);

  public boolean getUnpaidRide() {
    return mUnpaidRide;
  }

  @NonNull
  public static FragmentPaymentAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; with attachToRoot false the root
    // only supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentPaymentAndCommentBinding>inflateInternal(inflater, R.layout.fragment_payment_and_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root's layout_ attributes are not turned into
    // layout parameters until the caller adds it to a parent.
    return ViewDataBinding.<FragmentPaymentAndCommentBinding>inflateInternal(inflater, R.layout.fragment_payment_and_comment, null, false, component);
  }

  public static FragmentPaymentAndCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAndCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_payment_and_comment layout.
    return (FragmentPaymentAndCommentBinding)bind(component, view, R.layout.fragment_payment_and_comment);
  }
}
