/*
 * Exposes eight views of fragment_main as typed fields, including the layout's root, which is
 * typed as a MainViewContainer. It creates bindings by inflating that layout or by wrapping an
 * existing tree. The overloads without a component supply DataBindingUtil's default component. The
 * component-taking overloads then call ViewDataBinding.inflateInternal for inflation or
 * ViewDataBinding.bind for an existing view.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentView;

  @NonNull
  public final android.widget.ImageButton findMe;

  @NonNull
  public final android.widget.FrameLayout mainContenerOrder;

  @NonNull
  public final android.widget.ImageView markerPoint;

  @NonNull
  public final android.widget.LinearLayout markerPointContainer;

  @NonNull
  public final android.widget.TextView markerPointEstimateText;

  @NonNull
  public final android.view.View pulseViewLayout;

  /**
   * Unlike the other fields, this is the root view itself, which the subclass takes from slot 0
   * rather than from an id lookup.
   */
  @NonNull
  public final com.dalrevik.views.MainViewContainer rootView;

  /**
   * Each field is assigned directly from its argument, so the subclass must pass the views in
   * exactly this parameter order. A swap of two views with the same type, such as the two
   * FrameLayouts, would compile and run while the fields point at the wrong views.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentView,
      android.widget.ImageButton findMe,
      android.widget.FrameLayout mainContenerOrder,
      android.widget.ImageView markerPoint,
      android.widget.LinearLayout markerPointContainer,
      android.widget.TextView markerPointEstimateText,
      android.view.View pulseViewLayout,
      com.dalrevik.views.MainViewContainer rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.findMe = findMe;
    this.mainContenerOrder = mainContenerOrder;
    this.markerPoint = markerPoint;
    this.markerPointContainer = markerPointContainer;
    this.markerPointEstimateText = markerPointEstimateText;
    this.pulseViewLayout = pulseViewLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view tree already inflated from fragment_main instead of inflating a new one.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
