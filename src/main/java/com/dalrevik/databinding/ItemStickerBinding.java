/*
 * Declares the five views of the sticker row and its StickerModel variable. It also provides
 * static factories that inflate R.layout.item_sticker or bind to a view already inflated from it.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding and cast the result to this type. A subclass sets the item through setItem;
 * getItem returns the stored value.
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
import com.dalrevik.activities.sticker.model.StickerModel;

public abstract class ItemStickerBinding extends ViewDataBinding {
/**
 * A ConstraintLayout Barrier, a helper view whose position follows the views it references.
 */
@NonNull
public final androidx.constraintlayout.widget.Barrier barrier;
 @NonNull
public final ImageView imagePreview;
 @NonNull
public final TextView textDescription;
 @NonNull
public final TextView textPreview;
 @NonNull
public final TextView textTitle;
/**
 * Assigned only in a subclass's setItem; getItem may return null before then.
 */
@Bindable
    protected StickerModel mItem;

    /**
     * Receives the view references already cast from their layout slots and keeps them in final
     * fields.
     */
    protected ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , ImageView imagePreview
        , TextView textDescription
        , TextView textPreview
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.imagePreview = imagePreview;
        this.textDescription = textDescription;
        this.textPreview = textPreview;
        this.textTitle = textTitle;
    }

    /**
     * Implementations store the model and schedule a rebind instead of updating the views at once.
     */
    public abstract void setItem(@Nullable StickerModel Item);

    public StickerModel getItem() {
        return mItem;
    }

@NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemStickerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the new view is
        // added to it.
        return (ItemStickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemStickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemStickerBinding)bind(bindingComponent, view, R.layout.item_sticker);
    }
}
