/*
 * Declares typed handles for the views and included bindings of the order_drive_last_fragment
 * layout, plus static ways to create them. The constructor stores whatever it is given and links
 * the two included bindings to this one. Every inflate and bind overload ends in the base class,
 * which builds the concrete binding for R.layout.order_drive_last_fragment; the overload then
 * casts it to this type.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.library.bubbleview.BubbleTextView;
import com.dalrevik.R;
import com.dalrevik.views.OrderPopupView;

public abstract class OrderDriveLastFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView bottomSheetCard;
    @NonNull
    public final BubbleTextView driverIsFinishingCurrentOrder;
    /**
     * An included layout appears as its own binding object rather than as a plain view.
     */
    @NonNull
    public final HeaderLastOrderDriverBinding headerLastOrderDriver;
    @NonNull
    public final LinearLayout itemAddressFrom;
    @NonNull
    public final OrderSearchingDriverBottomSheetBinding orderDetail;
    @NonNull
    public final OrderPopupView orderPopupView;
    @NonNull
    public final View viewAnchor;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected OrderDriveLastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView bottomSheetCard
        , com.github.library.bubbleview.BubbleTextView driverIsFinishingCurrentOrder
        , com.dalrevik.databinding.HeaderLastOrderDriverBinding headerLastOrderDriver
        , android.widget.LinearLayout itemAddressFrom
        , com.dalrevik.databinding.OrderSearchingDriverBottomSheetBinding orderDetail
        , com.dalrevik.views.OrderPopupView orderPopupView
        , android.view.View viewAnchor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetCard = bottomSheetCard;
        this.driverIsFinishingCurrentOrder = driverIsFinishingCurrentOrder;
        this.headerLastOrderDriver = headerLastOrderDriver;
        // Links the included binding to this one, so the child's rebind requests are handled
        // through this binding's pass.
        setContainedBinding(this.headerLastOrderDriver);
        this.itemAddressFrom = itemAddressFrom;
        this.orderDetail = orderDetail;
        setContainedBinding(this.orderDetail);
        this.orderPopupView = orderPopupView;
        this.viewAnchor = viewAnchor;
    }

    @NonNull
    public static OrderDriveLastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDriveLastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal adds the inflated view to root only when attachToRoot is true, and
        // returns the binding created for it.
        return (OrderDriveLastFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_drive_last_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderDriveLastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDriveLastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is not attached anywhere.
        return (OrderDriveLastFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_drive_last_fragment, null, false, component);
    }

    @Nullable
    public static OrderDriveLastFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout elsewhere; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static OrderDriveLastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderDriveLastFragmentBinding) bind(component, view, R.layout.order_drive_last_fragment);
    }
}
