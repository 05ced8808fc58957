/*
 * Gives typed access to thirteen views of the gift_activity layout. They include a toolbar, a
 * header, a promo-code container with its text views, a progress bar, a barcode image and a
 * ripple-wrapped share control. Instances come either from the inflate overloads, which load
 * R.layout.gift_activity through ViewDataBinding.inflateInternal, or from bind on a view already
 * inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor takes the views in a fixed
 * positional order that a subclass must follow exactly.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalrevik.R;

public abstract class GiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barCode;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoCode;

  @NonNull
  public final ConstraintLayout promoContainer;

  /**
   * A MaterialRippleLayout from the com.balysv.materialripple library rather than a platform
   * widget, so that library must be on the classpath.
   */
  @NonNull
  public final MaterialRippleLayout share;

  @NonNull
  public final RelativeLayout shareContener;

  @NonNull
  public final TextView textPromo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three LinearLayout and four TextView parameters share types, so only their order decides which
   * view lands in which field; a swap would still compile.
   */
  protected GiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barCode, TextView header, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, ProgressBar progressBar, TextView promoCode,
      ConstraintLayout promoContainer, MaterialRippleLayout share, RelativeLayout shareContener,
      TextView textPromo, TextView textView13, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.header = header;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.progressBar = progressBar;
    this.promoCode = promoCode;
    this.promoContainer = promoContainer;
    this.share = share;
    this.shareContener = shareContener;
    this.textPromo = textPromo;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<GiftActivityBinding>inflateInternal(inflater, R.layout.gift_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view with no parent, since root is null and attachToRoot is false.
    return ViewDataBinding.<GiftActivityBinding>inflateInternal(inflater, R.layout.gift_activity, null, false, component);
  }

  public static GiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from gift_activity.
    return (GiftActivityBinding)bind(component, view, R.layout.gift_activity);
  }
}
