/*
 * Declares the tab_item_in_order binding: an icon and a subTitle view field, plus a bindable
 * TabItemInOrderModel in mModel that getModel reads and the subclass writes through setModel. The
 * static inflate and bind methods add DataBindingUtil.getDefaultComponent() where no component is
 * given. They then delegate to inflateInternal or bind with this layout id and cast the result.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TabItemInOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subTitle;

    /**
     * Assigns the two views the subclass found in the layout; both fields are final and fixed for
     * the binding's life.
     */
    protected TabItemInOrderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView subTitle
        ) {
        // localFieldCount tells the superclass how many observed fields to track.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.subTitle = subTitle;
    }
    //getters
    @Nullable
    public com.dalrevik.fragments.order.model.TabItemInOrderModel getModel() { return mModel; }
    //setters
    public abstract void setModel(@Nullable com.dalrevik.fragments.order.model.TabItemInOrderModel model);
    @Bindable
    protected com.dalrevik.fragments.order.model.TabItemInOrderModel mModel;
    @NonNull
    public static TabItemInOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemInOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is also added to root; otherwise root only
        // supplies layout parameters.
        return (TabItemInOrderBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.tab_item_in_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabItemInOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemInOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the returned root unattached for the caller to add.
        return (TabItemInOrderBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.tab_item_in_order, null, false, bindingComponent);
    }
    @NonNull
    public static TabItemInOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemInOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from tab_item_in_order, with the layout id selecting the
        // binding class.
        return (TabItemInOrderBinding)bind(bindingComponent, view, com.dalrevik.R.layout.tab_item_in_order);
    }
}
