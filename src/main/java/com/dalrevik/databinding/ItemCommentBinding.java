/*
 * Base type for the binding of the item_comment layout. It holds the four views that show a driver
 * rating and the DriverRating variable; getItem returns whatever the subclass setter last stored
 * in mItem. Every inflate overload ends in inflateInternal with R.layout.item_comment, and the
 * shorter ones supply DataBindingUtil's default component. bind wraps a view that has already been
 * inflated, in the same way.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.DriverRating;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public abstract class ItemCommentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DriverRating mItem;

  /**
   * The subclass passes in the views it has already extracted; _localFieldCount goes straight
   * through to ViewDataBinding.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, CircleImageView driverImage, TextView name, ProperRatingBar rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.driverImage = driverImage;
    this.name = name;
    this.rating = rating;
  }

  /**
   * ItemCommentBindingImpl stores the value, marks bit 0x1 dirty and requests a rebind; null is
   * accepted and leaves both text views empty.
   */
  public abstract void setItem(@Nullable DriverRating Item);

  @Nullable
  public DriverRating getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, so the caller controls which binding
    // component the new binding uses.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemCommentBinding relies on view being the root of an item_comment layout.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
  @NonNull
  public final TextView comment;
  @NonNull
  public final CircleImageView driverImage;
  @NonNull
  public final TextView name;
  @NonNull
  public final ProperRatingBar rating;
}
