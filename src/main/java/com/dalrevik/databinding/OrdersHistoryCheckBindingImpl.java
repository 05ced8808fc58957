/*
 * Binds an order-history record onto a receipt-style layout. The constructor resolves the inflated
 * view tree into a 25-slot array, passes the id-tagged and bound views to the parent binding,
 * keeps seven more bound text views as private fields, and queues a full rebind. setOrder stores
 * the record and sets dirty bit 0x1. executeBindings later takes and clears the dirty mask under a
 * lock, reads every order field once, formats times, distance and the id title, and writes them
 * into the views. The stay-time label and value are shown or hidden from the flavor configuration,
 * which is read only on a full rebind (bit 0x2), never on an order change.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.R;

/**
 * Receives the record through setVariable or setOrder; the view fields named without a local
 * declaration here (comment, isPaid, orderIdTitle, ratingBar, textDistance) are held by the parent
 * class.
 */
public class OrdersHistoryCheckBindingImpl extends OrdersHistoryCheckBinding {

    /**
     * No included layouts, so mapBindings only has to place id-tagged views and the views at fixed
     * index positions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to bindings-array slots 13 to 24, after slots 0 to 12 that hold the root
        // and the views carrying bound expressions; the 25 passed to mapBindings is the total slot
        // count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.scroll, 15);
        sViewsWithIds.put(R.id.invoice, 16);
        sViewsWithIds.put(R.id.linearLayout8, 17);
        sViewsWithIds.put(R.id.text_fare, 18);
        sViewsWithIds.put(R.id.linearLayout9, 19);
        sViewsWithIds.put(R.id.waypointsRv, 20);
        sViewsWithIds.put(R.id.linearLayout3, 21);
        sViewsWithIds.put(R.id.relativeLayout, 22);
        sViewsWithIds.put(R.id.isPayed, 23);
        sViewsWithIds.put(R.id.repeat_order, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView paymentMethodView;
    @NonNull
    private final android.widget.TextView paymentErrorView;
    @NonNull
    private final android.widget.TextView addressStartView;
    @NonNull
    private final android.widget.TextView addressFinishView;
    @NonNull
    private final android.widget.TextView stayTimeLabelView;
    @NonNull
    private final android.widget.TextView fullTimeView;
    @NonNull
    private final android.widget.TextView stayTimeView;

    public OrdersHistoryCheckBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 25-slot array; slot 0 is the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrdersHistoryCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The slot order in this argument list must
        // match the parent constructor's parameters, so moving a view means editing both the id
        // map and this list.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            );
        // The layout tags were only needed to locate these views while mapping, so they are
        // cleared.
        this.comment.setTag(null);
        this.isPaid.setTag(null);
        // Bound views that have no id are kept as private fields because the parent has no field
        // for them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentMethodView = (android.widget.TextView) bindings[10];
        this.paymentMethodView.setTag(null);
        this.paymentErrorView = (android.widget.TextView) bindings[2];
        this.paymentErrorView.setTag(null);
        this.addressStartView = (android.widget.TextView) bindings[3];
        this.addressStartView.setTag(null);
        this.addressFinishView = (android.widget.TextView) bindings[4];
        this.addressFinishView.setTag(null);
        this.stayTimeLabelView = (android.widget.TextView) bindings[5];
        this.stayTimeLabelView.setTag(null);
        this.fullTimeView = (android.widget.TextView) bindings[7];
        this.fullTimeView.setTag(null);
        this.stayTimeView = (android.widget.TextView) bindings[8];
        this.stayTimeView.setTag(null);
        this.orderIdTitle.setTag(null);
        this.ratingBar.setTag(null);
        this.textDistance.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come after every field is assigned, since it schedules executeBindings, which
        // dereferences all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so setters and a running rebind
        // never lose each other's bits.
        synchronized(this) {
                // Plain assignment is enough: 0x2 falls inside both the order mask 0x3 and the
                // flavor mask 0x2, so a pending 0x1 is already covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the all-ones initial value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id used for the order property; any other id returns false so the caller knows
        // this layout has no such variable.
        if (10 == variableId) {
            // Throws ClassCastException if a non-OrderHistory object is passed under id 10.
            setOrder((com.dalrevik.apimodels.OrderHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null order is accepted and resets every order-driven view on the next rebind; see the null
     * case in executeBindings.
     */
    public void setOrder(@Nullable com.dalrevik.apimodels.OrderHistory Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the order changed, then schedules the rebind rather
        // than running it inline.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields registered, no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setter running during this pass sets fresh
        // bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the order is null.
        java.lang.String orderHistoryAddressFinish = null;
        int orderHistoryFullTime = 0;
        java.lang.String orderHistoryFormattedPaymentMethod = null;
        java.lang.String orderHistoryPaymentError = null;
        int androidxDatabindingViewDataBindingSafeUnboxStayTimeVisibility = 0;
        int orderHistoryId = 0;
        int orderHistoryPaymentErrorVisibility = 0;
        com.dalrevik.apimodels.OrderHistory Order = mOrder;
        int orderHistoryStayTime = 0;
        java.lang.String orderHistoryAddressStart = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsPayedBooleanViewVISIBLEViewGONE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFullTimeIntCommonStringTimeFormat = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTextOrderIdTitleEmptyIdOrderIdTitleEmptyId = null;
        double orderHistoryDistance = 0.0;
        boolean orderHistoryIsPayed = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStayTimeIntCommonStringTimeFormat = null;
        int orderHistoryRatingToDriver = 0;
        boolean stayTimeVisibilityBoolean = false;
        java.lang.String orderHistoryRatingCommentToDriver = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDistanceDoubleCommonStringDistanceFormat = null;

        // Mask 0x3 runs this block on an order change (0x1) or a full rebind (0x2). The id title
        // is the order_id_title string with the id appended directly, so id 42 adds "42" with no
        // separator; distance is boxed before formatting.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every read is skipped: texts become null, isPaid is hidden,
                // payment-error visibility stays 0 (View.VISIBLE), the rating bar gets 0 stars,
                // and times, distance and the id title are formatted from zeros.
                if (Order != null) {
                    // read order.isPayed
                    orderHistoryIsPayed = Order.getIsPayed();
                    // read order.formattedAddressFinish()
                    orderHistoryAddressFinish = Order.formattedAddressFinish();
                    // read order.fullTime
                    orderHistoryFullTime = Order.getFullTime();
                    // read order.id
                    orderHistoryId = Order.getId();
                    // read order.distance
                    orderHistoryDistance = Order.getDistance();
                    // read order.stayTime
                    orderHistoryStayTime = Order.getStayTime();
                    // read order.formattedPaymentMethod
                    orderHistoryFormattedPaymentMethod = Order.getFormattedPaymentMethod();
                    // read order.addressStart
                    orderHistoryAddressStart = Order.getAddressStart();
                    // read order.paymentError
                    orderHistoryPaymentError = Order.getPaymentError();
                    // read order.paymentErrorVisibility
                    orderHistoryPaymentErrorVisibility = Order.getPaymentErrorVisibility();
                    // read order.ratingCommentToDriver
                    orderHistoryRatingCommentToDriver = Order.getRatingCommentToDriver();
                    // read order.ratingToDriver
                    orderHistoryRatingToDriver = Order.getRatingToDriver();
                }
                // Bits 0x4 and 0x8 record which branch of the isPayed ternary was taken; they
                // change only the local copy, not mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderHistoryIsPayed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read order.isPayed ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsPayedBooleanViewVISIBLEViewGONE = ((orderHistoryIsPayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read StringFormatter.timeFormat(order.fullTime)
                    androidxDatabindingViewDataBindingSafeUnboxFullTimeIntCommonStringTimeFormat = com.dalrevik.utils.StringFormatter.timeFormat(orderHistoryFullTime);
                    // read @string/order_id_title + order.id
                    androidxDatabindingViewDataBindingSafeUnboxTextOrderIdTitleEmptyIdOrderIdTitleEmptyId = orderIdTitle.getResources().getString(R.string.order_id_title) + orderHistoryId;
                    // read StringFormatter.distanceFormat(order.distance)
                    androidxDatabindingViewDataBindingSafeUnboxDistanceDoubleCommonStringDistanceFormat = com.dalrevik.utils.StringFormatter.distanceFormat(Double.valueOf(orderHistoryDistance));
                    // read StringFormatter.timeFormat(order.stayTime)
                    androidxDatabindingViewDataBindingSafeUnboxStayTimeIntCommonStringTimeFormat = com.dalrevik.utils.StringFormatter.timeFormat(orderHistoryStayTime);
            }
        // Flavor is read only under 0x2, that is, at construction and on invalidateAll; a changed
        // flavor shows only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // read Flavor.instance
            com.dalrevik.flavor.FlavorConfiguration stayTimeVisibilityFlavorInstance = com.dalrevik.flavor.Flavor.getInstance();

            // A null flavor instance leaves the flag false, so both stay-time views end up GONE.
            if (stayTimeVisibilityFlavorInstance != null) {
                // read Flavor.instance?.isStayTimeEnabled
                stayTimeVisibilityBoolean = stayTimeVisibilityFlavorInstance.isStayTimeEnabled();
            }

            // As above, 0x10 and 0x20 only record the chosen branch in the local mask.
            if(stayTimeVisibilityBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }


            // read Flavor.instance?.isStayTimeEnabled ?: false ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxStayTimeVisibility = ((stayTimeVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value is computed, under the same 0x3 mask as the
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, orderHistoryRatingCommentToDriver);
            this.isPaid.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPayedBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodView, orderHistoryFormattedPaymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentErrorView, orderHistoryPaymentError);
            this.paymentErrorView.setVisibility(orderHistoryPaymentErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStartView, orderHistoryAddressStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFinishView, orderHistoryAddressFinish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullTimeView, androidxDatabindingViewDataBindingSafeUnboxFullTimeIntCommonStringTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stayTimeView, androidxDatabindingViewDataBindingSafeUnboxStayTimeIntCommonStringTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdTitle, androidxDatabindingViewDataBindingSafeUnboxTextOrderIdTitleEmptyIdOrderIdTitleEmptyId);
            // The driver rating sets the number of stars drawn, so a rating of 3 shows a
            // three-star bar.
            this.ratingBar.setNumStars(orderHistoryRatingToDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDistance, androidxDatabindingViewDataBindingSafeUnboxDistanceDoubleCommonStringDistanceFormat);
        }
        // Label and value share one visibility, so they always appear or hide together.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stayTimeLabelView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStayTimeVisibility);
            this.stayTimeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStayTimeVisibility);
        }
    }
    // dirty flag: 0x1 order changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
