/*
 * Declares the share-coins layout's fifteen view references and one bindable ProfileEntity
 * variable, plus static entry points that inflate or bind the layout. The views arrive through the
 * constructor. A concrete subclass must implement setProfile, while getProfile reads the stored
 * field back. The overloads without a component use DataBindingUtil's default component. Each
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_share_coins.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;
import com.dalrevik.models.ProfileEntity;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View fields are final and set once in the constructor. mProfile is the only field that can
 * change after construction.
 */
public abstract class ActivityShareCoinsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText coinsSum;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MaterialRippleLayout materialRippleLayout;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final CircleImageView recipientImage;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView shareCoinsInfo;

  @NonNull
  public final TextView textCoinsSum;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userLinearLayout;

  @Bindable
  protected ProfileEntity mProfile;

  /**
   * Takes the fifteen views in a fixed parameter order that a subclass must match. mProfile is not
   * set here.
   */
  protected ActivityShareCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText coinsSum, LottieAnimationView lottie,
      MaterialRippleLayout materialRippleLayout, EditText phoneNumber, CircleImageView recipientImage,
      Button share, TextView shareCoinsInfo, TextView textCoinsSum, TextView textPhoneNumber,
      TextView textTitle, TextView textUserName, TextView textUserPhone, Toolbar toolbar,
      LinearLayout userLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coinsSum = coinsSum;
    this.lottie = lottie;
    this.materialRippleLayout = materialRippleLayout;
    this.phoneNumber = phoneNumber;
    this.recipientImage = recipientImage;
    this.share = share;
    this.shareCoinsInfo = shareCoinsInfo;
    this.textCoinsSum = textCoinsSum;
    this.textPhoneNumber = textPhoneNumber;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.textUserPhone = textUserPhone;
    this.toolbar = toolbar;
    this.userLinearLayout = userLinearLayout;
  }

  /**
   * Left to the concrete subclass. The parameter may be null.
   */
  public abstract void setProfile(@Nullable ProfileEntity profile);

  @Nullable
  public ProfileEntity getProfile() {
    // Returns the field as it stands, so the result is null if no profile has been stored.
    return mProfile;
  }

  @NonNull
  public static ActivityShareCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, passing root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityShareCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates activity_share_coins, whatever parent is
    // given.
    return ViewDataBinding.<ActivityShareCoinsBinding>inflateInternal(inflater, R.layout.activity_share_coins, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the two-argument overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityShareCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareCoinsBinding>inflateInternal(inflater, R.layout.activity_share_coins, null, false, component);
  }

  public static ActivityShareCoinsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * {@link androidx.databinding.DataBindingComponent}.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityShareCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the call assumes the view belongs to
    // activity_share_coins.
    return (ActivityShareCoinsBinding)bind(component, view, R.layout.activity_share_coins);
  }
}
