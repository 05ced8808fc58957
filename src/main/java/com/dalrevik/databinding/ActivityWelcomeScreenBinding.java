/*
 * Holds the welcome screen's views as final fields: login and registration cards, a ViewPager2 and
 * a TabLayout. Static factories inflate R.layout.activity_welcome_screen or bind an existing view
 * of it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which delegate to ViewDataBinding. There is no bindable variable, so the
 * holder only gives typed access to the views.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonLogin;

  @NonNull
  public final CardView buttonRegistration;

  @NonNull
  public final ViewPager2 welcomePager;

  @NonNull
  public final TabLayout welcomeTab;

  /**
   * Two parameters share the CardView type, so callers must pass login before registration; a swap
   * would compile and bind the wrong card.
   */
  protected ActivityWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonLogin,
      CardView buttonRegistration,
      ViewPager2 welcomePager,
      TabLayout welcomeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegistration = buttonRegistration;
    this.welcomePager = welcomePager;
    this.welcomeTab = welcomeTab;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, null, false, component);
  }

  public static ActivityWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_welcome_screen, the layout id passed to
    // bind.
    return (ActivityWelcomeScreenBinding)bind(component, view, R.layout.activity_welcome_screen);
  }
}
