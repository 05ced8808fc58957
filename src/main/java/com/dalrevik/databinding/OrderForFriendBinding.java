/*
 * Declares typed handles for the three views of the order_for_friend layout: a contacts button, a
 * hint text and a phone-number field. It has no included bindings, so the constructor only stores
 * the views once the base class is set up. The inflate and bind methods create the binding for
 * R.layout.order_for_friend, or attach one to an existing view, through the base class.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

public abstract class OrderForFriendBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton openContactsBtn;
    @NonNull
    public final TextView orderForSomeoneElseHint;
    @NonNull
    public final EditText someoneElsePhoneNumber;

    protected OrderForFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton openContactsBtn
        , android.widget.TextView orderForSomeoneElseHint
        , android.widget.EditText someoneElsePhoneNumber
    ) {
        // The base class is built first; the three final fields are then set once and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.openContactsBtn = openContactsBtn;
        this.orderForSomeoneElseHint = orderForSomeoneElseHint;
        this.someoneElsePhoneNumber = someoneElsePhoneNumber;
    }

    @NonNull
    public static OrderForFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderForFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true.
        return (OrderForFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_for_friend, root, attachToRoot, component);
    }

    @NonNull
    public static OrderForFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderForFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent, not attached.
        return (OrderForFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_for_friend, null, false, component);
    }

    @Nullable
    public static OrderForFriendBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static OrderForFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to build for the view.
        return (OrderForFriendBinding) bind(component, view, R.layout.order_for_friend);
    }
}
