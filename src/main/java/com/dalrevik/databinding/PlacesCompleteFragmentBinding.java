/*
 * Holds typed references to the twenty-five views of the places_complete_fragment layout:
 * RelativeLayouts, a FrameLayout, a CardView, ProgressBars, ImageButtons, ImageViews, TextViews,
 * EditTexts, two RecyclerViews and a NestedScrollView. A subclass supplies every view through the
 * protected constructor, which stores each one in a final field. The static inflate and bind
 * overloads resolve to inflateInternal or bind with the layout id and cast to this type. The
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class PlacesCompleteFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is public and final: callers read views straight from the binding, and no
   * field can be pointed at another view after construction.
   */
  @NonNull
  public final android.widget.FrameLayout addressContainer;

  @NonNull
  public final android.widget.RelativeLayout addressEndContainer;

  /**
   * One of two ProgressBars, with addressStartProgress; this class holds them but never sets their
   * visibility.
   */
  @NonNull
  public final android.widget.ProgressBar addressFinishProgress;

  /**
   * CardView comes from the androidx cardview library, so that dependency must stay on the
   * classpath for this class to load.
   */
  @NonNull
  public final androidx.cardview.widget.CardView addressInputsCardView;

  @NonNull
  public final android.widget.RelativeLayout addressInputsContainer;

  @NonNull
  public final android.widget.RelativeLayout addressStartContainer;

  @NonNull
  public final android.widget.ProgressBar addressStartProgress;

  /**
   * These are ImageButtons, and no click listeners are attached here; whoever holds the binding
   * must set them.
   */
  @NonNull
  public final android.widget.ImageButton deleteFinishAddress;

  @NonNull
  public final android.widget.ImageButton deleteStartAddress;

  @NonNull
  public final android.widget.TextView favoritesTitle;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView icon4;

  /**
   * Neither RecyclerView gets an adapter or a layout manager from this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFavorites;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewHistory;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollAddresses;

  @NonNull
  public final android.widget.RelativeLayout searchAddressContainer;

  /**
   * The binding neither reads nor writes the text of these EditTexts, since this class declares no
   * variables.
   */
  @NonNull
  public final android.widget.EditText searchAddressEt;

  @NonNull
  public final android.widget.EditText searchAddressFinish;

  @NonNull
  public final android.widget.RelativeLayout searchAddressFinishContainer;

  @NonNull
  public final android.widget.RelativeLayout showDriver;

  @NonNull
  public final android.widget.RelativeLayout showOnMap;

  @NonNull
  public final android.widget.TextView showOnMapEt;

  @NonNull
  public final android.widget.ImageView showOnMapIcon;

  @NonNull
  public final android.widget.TextView taximeterEt;

  @NonNull
  public final android.widget.ImageView taximeterIcon;

  /**
   * Takes the views in the same order as the fields, and a subclass must keep that order exactly.
   * Many neighbours share a type (several RelativeLayouts, ImageViews and TextViews), so a swapped
   * argument would still compile.
   */
  protected PlacesCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout addressContainer,
      android.widget.RelativeLayout addressEndContainer,
      android.widget.ProgressBar addressFinishProgress,
      androidx.cardview.widget.CardView addressInputsCardView,
      android.widget.RelativeLayout addressInputsContainer,
      android.widget.RelativeLayout addressStartContainer,
      android.widget.ProgressBar addressStartProgress,
      android.widget.ImageButton deleteFinishAddress,
      android.widget.ImageButton deleteStartAddress,
      android.widget.TextView favoritesTitle,
      android.widget.ImageView icon,
      android.widget.ImageView icon4,
      androidx.recyclerview.widget.RecyclerView recyclerViewFavorites,
      androidx.recyclerview.widget.RecyclerView recyclerViewHistory,
      androidx.core.widget.NestedScrollView scrollAddresses,
      android.widget.RelativeLayout searchAddressContainer,
      android.widget.EditText searchAddressEt,
      android.widget.EditText searchAddressFinish,
      android.widget.RelativeLayout searchAddressFinishContainer,
      android.widget.RelativeLayout showDriver,
      android.widget.RelativeLayout showOnMap,
      android.widget.TextView showOnMapEt,
      android.widget.ImageView showOnMapIcon,
      android.widget.TextView taximeterEt,
      android.widget.ImageView taximeterIcon) {
    // The base constructor runs first and records the component, root and local field count before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.addressEndContainer = addressEndContainer;
    this.addressFinishProgress = addressFinishProgress;
    this.addressInputsCardView = addressInputsCardView;
    this.addressInputsContainer = addressInputsContainer;
    this.addressStartContainer = addressStartContainer;
    this.addressStartProgress = addressStartProgress;
    this.deleteFinishAddress = deleteFinishAddress;
    this.deleteStartAddress = deleteStartAddress;
    this.favoritesTitle = favoritesTitle;
    this.icon = icon;
    this.icon4 = icon4;
    this.recyclerViewFavorites = recyclerViewFavorites;
    this.recyclerViewHistory = recyclerViewHistory;
    this.scrollAddresses = scrollAddresses;
    this.searchAddressContainer = searchAddressContainer;
    this.searchAddressEt = searchAddressEt;
    this.searchAddressFinish = searchAddressFinish;
    this.searchAddressFinishContainer = searchAddressFinishContainer;
    this.showDriver = showDriver;
    this.showOnMap = showOnMap;
    this.showOnMapEt = showOnMapEt;
    this.showOnMapIcon = showOnMapIcon;
    this.taximeterEt = taximeterEt;
    this.taximeterIcon = taximeterIcon;
  }

  @NonNull
  public static PlacesCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlacesCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns its binding; when attachToRoot is true, the tree is
    // added to root.
    return ViewDataBinding.<PlacesCompleteFragmentBinding>inflateInternal(inflater, R.layout.places_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlacesCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlacesCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, and nothing is attached.
    return ViewDataBinding.<PlacesCompleteFragmentBinding>inflateInternal(inflater, R.layout.places_complete_fragment, null, false, component);
  }

  public static PlacesCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlacesCompleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one.
    return (PlacesCompleteFragmentBinding)bind(component, view, R.layout.places_complete_fragment);
  }
}
