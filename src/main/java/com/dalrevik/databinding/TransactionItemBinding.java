/*
 * Abstract binding type for the transaction_item layout. It holds the icon and four text views in
 * final fields and the bindable model, and it leaves setModel to its subclass. Each inflate and
 * bind overload ends in the data binding library with R.layout.transaction_item: the overloads
 * without a component pass DataBindingUtil's default one, and the deprecated overloads do the
 * work.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.Transaction;

public abstract class TransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textValue;

  @Bindable
  protected Transaction.DataBean mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive in
   * this parameter order whatever their order in the layout.
   */
  protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon,
      TextView textDate,
      TextView textFinish,
      TextView textStart,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textDate = textDate;
    this.textFinish = textFinish;
    this.textStart = textStart;
    this.textValue = textValue;
  }

  public abstract void setModel(@Nullable Transaction.DataBean model);

  @Nullable
  public Transaction.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view. With attachToRoot true, the view is also
    // added to root.
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, null, false, component);
  }

  public static TransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from transaction_item.
    return (TransactionItemBinding)bind(component, view, R.layout.transaction_item);
  }
}
