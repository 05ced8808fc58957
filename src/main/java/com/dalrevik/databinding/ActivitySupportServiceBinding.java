/*
 * Holds the support-service screen's send button, message field and name and phone texts, and
 * carries one bindable ProfileEntity in mProfile. setProfile is abstract, so the concrete binding
 * decides how a new profile is stored and rebound; getProfile returns the stored field. Static
 * factories inflate or bind R.layout.activity_support_service. The overloads without a component
 * supply DataBindingUtil's default.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.ProfileEntity;

public abstract class ActivitySupportServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText textMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @Bindable
  protected ProfileEntity mProfile;

  protected ActivitySupportServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSend,
      EditText textMessage,
      TextView textName,
      TextView textPhone) {
    // _localFieldCount goes straight to ViewDataBinding; the four views are stored exactly as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  /**
   * Abstract, so the concrete binding controls how the stored profile is marked dirty and pushed
   * to the views.
   */
  public abstract void setProfile(@Nullable ProfileEntity profile);

  @Nullable
  public ProfileEntity getProfile() {
    // Returns the profile last stored, or null before any setProfile.
    return mProfile;
  }

  @NonNull
  public static ActivitySupportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivitySupportServiceBinding>inflateInternal(inflater, R.layout.activity_support_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySupportServiceBinding>inflateInternal(inflater, R.layout.activity_support_service, null, false, component);
  }

  public static ActivitySupportServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_support_service.
    return (ActivitySupportServiceBinding)bind(component, view, R.layout.activity_support_service);
  }
}
