/*
 * Holds the favorite-places screen's list, root coordinator layout and toolbar as final fields,
 * each set once in the constructor. Static factories either inflate
 * R.layout.activity_favorite_places or bind an existing view of that layout. The overloads without
 * a component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which hand the work to ViewDataBinding.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public abstract class ActivityFavoritePlacesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoritePlacesList;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields are
   * tracked. The views arrive already cast to their types.
   */
  protected ActivityFavoritePlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favoritePlacesList,
      CoordinatorLayout rootView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritePlacesList = favoritePlacesList;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached; with true, the view is added to root.
    return ViewDataBinding.<ActivityFavoritePlacesBinding>inflateInternal(inflater, R.layout.activity_favorite_places, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityFavoritePlacesBinding>inflateInternal(inflater, R.layout.activity_favorite_places, null, false, component);
  }

  public static ActivityFavoritePlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoritePlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_favorite_places, the layout id passed to
    // bind.
    return (ActivityFavoritePlacesBinding)bind(component, view, R.layout.activity_favorite_places);
  }
}
