/*
 * Gives typed access to the views of the header_last_order_driver layout and holds the
 * OrderLastHeaderModel those views display. The protected constructor receives the text views for
 * car color, car name, car number, driver name and driver rating, plus the container, photo and
 * time views. The model lives in mModel, which getModel reads and the subclass's setModel writes.
 * Inflate overloads load R.layout.header_last_order_driver through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.fragments.order.model.OrderLastHeaderModel;

public abstract class HeaderLastOrderDriverBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoColor;

  @NonNull
  public final TextView autoName;

  @NonNull
  public final TextView autoNumber;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverRating;

  @NonNull
  public final LinearLayout headerInfoContener;

  @NonNull
  public final ImageView profileUserPhoto;

  @NonNull
  public final TextView timeComeToMe;

  @Bindable
  protected OrderLastHeaderModel mModel;

  protected HeaderLastOrderDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoColor, TextView autoName, TextView autoNumber,
      TextView driverName, TextView driverRating, LinearLayout headerInfoContener,
      ImageView profileUserPhoto, TextView timeComeToMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoColor = autoColor;
    this.autoName = autoName;
    this.autoNumber = autoNumber;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.headerInfoContener = headerInfoContener;
    this.profileUserPhoto = profileUserPhoto;
    this.timeComeToMe = timeComeToMe;
  }

  /**
   * The subclass stores the model here and flags the views for refresh.
   */
  public abstract void setModel(@Nullable OrderLastHeaderModel model);

  @Nullable
  public OrderLastHeaderModel getModel() {
    // Returns the stored reference; changing values inside the returned model does not by itself
    // refresh the views, since the subclass's onFieldChange always returns false.
    return mModel;
  }

  @NonNull
  public static HeaderLastOrderDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLastOrderDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderLastOrderDriverBinding>inflateInternal(inflater, R.layout.header_last_order_driver, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLastOrderDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLastOrderDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view with no parent, since root is null and attachToRoot is false.
    return ViewDataBinding.<HeaderLastOrderDriverBinding>inflateInternal(inflater, R.layout.header_last_order_driver, null, false, component);
  }

  public static HeaderLastOrderDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLastOrderDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from header_last_order_driver.
    return (HeaderLastOrderDriverBinding)bind(component, view, R.layout.header_last_order_driver);
  }
}
