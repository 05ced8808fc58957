/*
 * Declares the view references and the item variable for the order history row layout, along with
 * static entry points that create its binding. inflate inflates R.layout.item_order_history and
 * returns the binding tied to it. bind attaches to a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component, and each of
 * them forwards to a deprecated overload that takes the component explicitly. The item is written
 * only by a subclass through the abstract setItem; getItem returns the last value set, possibly
 * null.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.OrderHistory;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
/**
 * Every view field is final and is assigned once in the constructor from the slots the subclass
 * maps out of the layout.
 */
@NonNull
public final RelativeLayout addressFinish;
 @NonNull
public final ImageView addressFinishIcon;
 @NonNull
public final TextView addressFinishTitle;
 @NonNull
public final RelativeLayout addressStart;
 @NonNull
public final ImageView addressStartIcon;
 @NonNull
public final TextView addressStartTitle;
 @NonNull
public final CardView cardView;
 @NonNull
public final TextView date;
 @NonNull
public final CircleImageView driverImage;
 @NonNull
public final Guideline guideline2;
 @NonNull
public final RecyclerView historyAddressRecyclerview;
 @NonNull
public final LinearLayout linearLayout;
 /**
  * Typed as a plain View, so only View methods are available through this reference.
  */
 @NonNull
public final View listView;
 @NonNull
public final TextView orderPrice;
 @NonNull
public final ProperRatingBar rating;
 @NonNull
public final TextView status;
@Bindable
    protected OrderHistory mItem;

    /**
     * _localFieldCount tells the superclass how many observer slots to reserve; the subclass
     * passes 0 because it observes nothing inside the item.
     */
    protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout addressFinish
        , ImageView addressFinishIcon
        , TextView addressFinishTitle
        , RelativeLayout addressStart
        , ImageView addressStartIcon
        , TextView addressStartTitle
        , CardView cardView
        , TextView date
        , CircleImageView driverImage
        , Guideline guideline2
        , RecyclerView historyAddressRecyclerview
        , LinearLayout linearLayout
        , View listView
        , TextView orderPrice
        , ProperRatingBar rating
        , TextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressFinish = addressFinish;
        this.addressFinishIcon = addressFinishIcon;
        this.addressFinishTitle = addressFinishTitle;
        this.addressStart = addressStart;
        this.addressStartIcon = addressStartIcon;
        this.addressStartTitle = addressStartTitle;
        this.cardView = cardView;
        this.date = date;
        this.driverImage = driverImage;
        this.guideline2 = guideline2;
        this.historyAddressRecyclerview = historyAddressRecyclerview;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.orderPrice = orderPrice;
        this.rating = rating;
        this.status = status;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setItem(@Nullable OrderHistory Item);

    public OrderHistory getItem() {
        return mItem;
    }

@NonNull
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is not given the new view, but LayoutInflater still uses
        // it to build the layout params of the inflated root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ItemOrderHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_order_history always produces this binding type.
        return (ItemOrderHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOrderHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_order_history, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from item_order_history, using the
        // given component.
        return (ItemOrderHistoryBinding)bind(bindingComponent, view, R.layout.item_order_history);
    }
}
