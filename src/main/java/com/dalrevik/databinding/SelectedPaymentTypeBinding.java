/*
 * Declares the selected_payment_type binding: four public view fields for the arrow, checkbox,
 * payment type icon and title, plus a bindable TabItemInOrderModel held in mModel. getModel
 * returns the field directly, while setModel is left to the subclass. The subclass stores the
 * model and schedules a rebind that copies the model's icon and title into the views. The static
 * inflate and bind methods fill in the default component and delegate to inflateInternal or bind
 * with this layout id.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectedPaymentTypeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.ImageView paymentTypeImage;
    @NonNull
    public final android.widget.TextView paymentTypeTitle;

    /**
     * The subclass calls this with views in exactly this order, and each is the same type as the
     * field it fills.
     */
    protected SelectedPaymentTypeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView arrow
        , android.widget.CheckBox checkbox
        , android.widget.ImageView paymentTypeImage
        , android.widget.TextView paymentTypeTitle
        ) {
        // localFieldCount tells the superclass how many observed fields to track; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.checkbox = checkbox;
        this.paymentTypeImage = paymentTypeImage;
        this.paymentTypeTitle = paymentTypeTitle;
    }
    //getters
    @Nullable
    public com.dalrevik.fragments.order.model.TabItemInOrderModel getModel() { return mModel; }
    //setters
    public abstract void setModel(@Nullable com.dalrevik.fragments.order.model.TabItemInOrderModel model);
    @Bindable
    protected com.dalrevik.fragments.order.model.TabItemInOrderModel mModel;
    @NonNull
    public static SelectedPaymentTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectedPaymentTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SelectedPaymentTypeBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.selected_payment_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectedPaymentTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectedPaymentTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the returned root unattached, so the caller must add it to
        // a parent.
        return (SelectedPaymentTypeBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.selected_payment_type, null, false, bindingComponent);
    }
    @NonNull
    public static SelectedPaymentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectedPaymentTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is built for the existing view.
        return (SelectedPaymentTypeBinding)bind(bindingComponent, view, com.dalrevik.R.layout.selected_payment_type);
    }
}
