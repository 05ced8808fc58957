/*
 * Exposes the views of the profile_activity layout as public final fields, grouped as name and
 * phone inputs, avatar views, social icons, a logout icon, submit and skip buttons, and a toolbar.
 * The protected constructor is the only place these fields are set, so the concrete subclass fills
 * them once. The non-deprecated inflate and bind methods supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the profile_activity layout id and cast the result.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileActivityBinding extends ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.ImageView avatarImageButton;
    @NonNull
    public final com.balysv.materialripple.MaterialRippleLayout avatarImageRipple;
    @NonNull
    public final android.widget.ImageView facebook;
    @NonNull
    public final android.widget.EditText firstName;
    @NonNull
    public final android.widget.LinearLayout footerView;
    @NonNull
    public final android.widget.ImageView googlePlus;
    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final android.widget.EditText lastName;
    @NonNull
    public final android.widget.ImageView logout;
    @NonNull
    public final android.widget.EditText phoneNumber;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.Button skip;
    @NonNull
    public final android.widget.Button submit;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive positionally, so swapping two arguments of the same type, such as firstName and
     * lastName, still compiles but binds each field to the other view.
     */
    protected ProfileActivityBinding(Object bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.ImageView avatarImageButton
        , com.balysv.materialripple.MaterialRippleLayout avatarImageRipple
        , android.widget.ImageView facebook
        , android.widget.EditText firstName
        , android.widget.LinearLayout footerView
        , android.widget.ImageView googlePlus
        , android.widget.TextView header
        , android.widget.EditText lastName
        , android.widget.ImageView logout
        , android.widget.EditText phoneNumber
        , android.widget.LinearLayout rootView
        , android.widget.Button skip
        , android.widget.Button submit
        , android.widget.TextView textView4
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarImageButton = avatarImageButton;
        this.avatarImageRipple = avatarImageRipple;
        this.facebook = facebook;
        this.firstName = firstName;
        this.footerView = footerView;
        this.googlePlus = googlePlus;
        this.header = header;
        this.lastName = lastName;
        this.logout = logout;
        this.phoneNumber = phoneNumber;
        // rootView is a LinearLayout inside the layout, distinct from getRoot(), which the
        // subclass takes from slot 0 as a RelativeLayout.
        this.rootView = rootView;
        this.skip = skip;
        this.submit = submit;
        this.textView4 = textView4;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ProfileActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the view is not added, and root only supplies layout
        // parameters for the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfileActivityBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.profile_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means layout parameters declared on the layout's root element are not
        // applied here.
        return (ProfileActivityBinding)ViewDataBinding.inflateInternal(inflater, com.dalrevik.R.layout.profile_activity, null, false, bindingComponent);
    }
    @NonNull
    public static ProfileActivityBinding bind(@NonNull View view) {
        // Meant for a view already inflated from profile_activity, for example one set with
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Goes through ViewDataBinding.bind with the layout id, so the matching binding class is
        // created for the existing view tree.
        return (ProfileActivityBinding)bind(bindingComponent, view, com.dalrevik.R.layout.profile_activity);
    }
}
