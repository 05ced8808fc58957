/*
 * Declares typed view fields for the preview_activity layout, a ViewPager and a CircleIndicator,
 * and the static factories that create or attach a binding for it. Each inflate and bind overload
 * without a component forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * That twin calls inflateInternal or bind with the layout id and casts the result.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewActivityBinding extends ViewDataBinding {

    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    /**
     * Both fields are final and set once here from the views the subclass found; localFieldCount
     * tells the superclass how many observed fields to track.
     */
    protected PreviewActivityBinding(Object bindingComponent, View root, int localFieldCount
        , me.relex.circleindicator.CircleIndicator indicator
        , androidx.viewpager.widget.ViewPager pager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
    @NonNull
    public static PreviewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is also added to root; otherwise root only
        // supplies layout parameters.
        return (PreviewActivityBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.preview_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PreviewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the new view is not attached and no parent layout
        // parameters are applied to its root.
        return (PreviewActivityBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.preview_activity, null, false, bindingComponent);
    }
    @NonNull
    public static PreviewActivityBinding bind(@NonNull View view) {
        // Meant for a view already inflated from preview_activity, for example one set with
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects which binding class is built for the existing view.
        return (PreviewActivityBinding)bind(bindingComponent, view, com.dalrevik.R.layout.preview_activity);
    }
}
