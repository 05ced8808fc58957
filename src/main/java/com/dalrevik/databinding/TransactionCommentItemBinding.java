/*
 * Declares the binding for the transaction_comment_item layout: four views (an ImageView and three
 * TextViews) and a Transaction.DataBean model. The model is held in the protected @Bindable field
 * mModel. getModel reads it, and it is written only through the abstract setModel that a subclass
 * provides. The inflate and bind overloads resolve to inflateInternal or bind with the layout id
 * and cast to this type.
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

public abstract class TransactionCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textValue;

  @Bindable
  protected Transaction.DataBean mModel;

  /**
   * The views arrive in the same alphabetical order as the fields. The three TextViews share a
   * type, so a swapped argument would still compile.
   */
  protected TransactionCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon,
      TextView textComment,
      TextView textDate,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textComment = textComment;
    this.textDate = textDate;
    this.textValue = textValue;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model is stored and rebound; the
   * annotation allows null.
   */
  public abstract void setModel(@Nullable Transaction.DataBean model);

  @Nullable
  public Transaction.DataBean getModel() {
    // Returns the last model stored, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static TransactionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionCommentItemBinding>inflateInternal(inflater, R.layout.transaction_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionCommentItemBinding>inflateInternal(inflater, R.layout.transaction_comment_item, null, false, component);
  }

  public static TransactionCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionCommentItemBinding)bind(component, view, R.layout.transaction_comment_item);
  }
}
