/*
 * Exposes the extra-info text field, comments list, confirm button and toolbar of
 * activity_comment, and holds one bindable OrderEntity variable. setOrderEntity is abstract here;
 * the subclass writes mOrderEntity and reads it back in executeBindings. getOrderEntity returns
 * whatever was last set. The static inflate and bind overloads get instances from
 * R.layout.activity_comment, and the component defaults to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText additionalInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentsRecyclerview;

  @NonNull
  public final android.widget.Button confirmBtn;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Stays null until setOrderEntity is called; getOrderEntity then returns that same reference.
   */
  @Bindable
  protected com.dalrevik.models.OrderEntity mOrderEntity;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText additionalInfo,
      androidx.recyclerview.widget.RecyclerView commentsRecyclerview,
      android.widget.Button confirmBtn,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.commentsRecyclerview = commentsRecyclerview;
    this.confirmBtn = confirmBtn;
    this.toolbar = toolbar;
  }

  /**
   * ActivityCommentBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setOrderEntity(@Nullable com.dalrevik.models.OrderEntity orderEntity);

  @Nullable
  public com.dalrevik.models.OrderEntity getOrderEntity() {
    return mOrderEntity;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_comment tree for the cast to succeed.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
