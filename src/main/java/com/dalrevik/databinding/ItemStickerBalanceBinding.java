/*
 * Declares the two views of the sticker balance row and its StickerItem variable. It also provides
 * static factories that inflate R.layout.item_sticker_balance or bind to a view already inflated
 * from it. Factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call into ViewDataBinding and cast the result to this
 * type.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;
import com.dalrevik.models.StickerItem;

public abstract class ItemStickerBalanceBinding extends ViewDataBinding {
@NonNull
public final ImageView imagePreview;
 @NonNull
public final TextView textPreview;
/**
 * Assigned only by a subclass's setItem; getItem returns whatever was last set, including null.
 */
@Bindable
    protected StickerItem mItem;

    /**
     * Stores the view references that the subclass has already taken out of its layout slots.
     */
    protected ItemStickerBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imagePreview
        , TextView textPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePreview = imagePreview;
        this.textPreview = textPreview;
    }

    /**
     * Implementations store the item and request a rebind, so the views update on a later pass.
     */
    public abstract void setItem(@Nullable StickerItem Item);

    public StickerItem getItem() {
        return mItem;
    }

@NonNull
    public static ItemStickerBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemStickerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemStickerBalanceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ItemStickerBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return (ItemStickerBalanceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemStickerBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStickerBalanceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker_balance, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemStickerBalanceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemStickerBalanceBinding)bind(bindingComponent, view, R.layout.item_sticker_balance);
    }
}
