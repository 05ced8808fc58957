/*
 * Declares typed handles for the views of an order history detail layout and an order variable of
 * the history model type, plus factories that inflate that layout or attach to a view already
 * inflated from it. The constructor stores each view handed over by the subclass and links no
 * nested bindings. The order is kept in mOrder; getOrder reads it back, and only the subclass's
 * setOrder writes it.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.OrderHistory;

public abstract class OrdersHistoryCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout invoice;

  @NonNull
  public final ConstraintLayout isPaid;

  @NonNull
  public final TextView isPayed;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button repeatOrder;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textFare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView waypointsRv;

  /**
   * Marked bindable so property listeners can be notified under the order variable's id; it stays
   * null until setOrder runs.
   */
  @Bindable
  protected OrderHistory mOrder;

  protected OrdersHistoryCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText comment, TextView header, FrameLayout invoice, ConstraintLayout isPaid,
      TextView isPayed, LinearLayout linearLayout3, LinearLayout linearLayout8,
      LinearLayout linearLayout9, TextView orderIdTitle, RatingBar ratingBar,
      RelativeLayout relativeLayout, Button repeatOrder, ScrollView scroll, TextView textDistance,
      TextView textFare, Toolbar toolbar, RecyclerView waypointsRv) {
    // Every argument is an already resolved view; the local field count goes straight to the base
    // class, which sizes its field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.header = header;
    this.invoice = invoice;
    this.isPaid = isPaid;
    this.isPayed = isPayed;
    this.linearLayout3 = linearLayout3;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.orderIdTitle = orderIdTitle;
    this.ratingBar = ratingBar;
    this.relativeLayout = relativeLayout;
    this.repeatOrder = repeatOrder;
    this.scroll = scroll;
    this.textDistance = textDistance;
    this.textFare = textFare;
    this.toolbar = toolbar;
    this.waypointsRv = waypointsRv;
  }

  /**
   * Left abstract so the concrete subclass can store the value, mark it dirty and request a rebind
   * in one call.
   */
  public abstract void setOrder(@Nullable OrderHistory order);

  @Nullable
  public OrderHistory getOrder() {
    // Returns the last value given to setOrder, or null before the first call.
    return mOrder;
  }

  @NonNull
  public static OrdersHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the optional parent with the default component; when attachToRoot is false,
    // the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersHistoryCheckBinding>inflateInternal(inflater, R.layout.orders_history_check, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersHistoryCheckBinding>inflateInternal(inflater, R.layout.orders_history_check, null, false, component);
  }

  public static OrdersHistoryCheckBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersHistoryCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the general result is cast to this
    // type.
    return (OrdersHistoryCheckBinding)bind(component, view, R.layout.orders_history_check);
  }
}
