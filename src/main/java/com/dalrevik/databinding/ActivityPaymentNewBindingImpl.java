/*
 * Binds the new-payment layout. It maps the layout's views into a 22-slot array and passes them to
 * the base class. It then updates three visibilities and one text from the unpaidRide variable and
 * the app flavor. Writers set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits under the same lock and updates only the views whose
 * bits were set. Bit 0x2 drives the flavor views and the terms text, and either 0x1 or 0x2 drives
 * the cash view.
 */
package com.dalrevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrevik.R;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.utils.SystemUtils;

public class ActivityPaymentNewBindingImpl extends ActivityPaymentNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.payment_bonus, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.image_cash, 11);
        sViewsWithIds.put(R.id.cash_checkbox, 12);
        sViewsWithIds.put(R.id.textView215, 13);
        sViewsWithIds.put(R.id.list_cards, 14);
        sViewsWithIds.put(R.id.text_discounts, 15);
        sViewsWithIds.put(R.id.list_discounts, 16);
        sViewsWithIds.put(R.id.progress_loading, 17);
        sViewsWithIds.put(R.id.tv_bla_bla, 18);
        sViewsWithIds.put(R.id.imageView12, 19);
        sViewsWithIds.put(R.id.container_button, 20);
        sViewsWithIds.put(R.id.button_submit, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPaymentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one, so adding a mapped view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // Once mapping is done, the tags on the root and on the four views that executeBindings
        // updates are cleared.
        this.containerImageHandCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentCash.setTag(null);
        this.scrollView.setTag(null);
        this.termsAndCond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the all-ones start value. The cash view is tested
                // against 0x3, and 0x2 & 0x3 = 0x2, so a full invalidation refreshes the cash view
                // as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18, the id that setUnpaidRide notifies, is accepted. A null or non-Boolean value
        // makes the cast throw, and any other id returns false without changing anything.
        if (18 == variableId) {
            setUnpaidRide((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnpaidRide(boolean UnpaidRide) {
        this.mUnpaidRide = UnpaidRide;
        synchronized(this) {
            // Marks only 0x1. The next bind updates the cash view and skips the 0x2 flavor work,
            // since 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step matters. A change made during this
            // bind sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean unpaidRide = mUnpaidRide;
        int unpaidRideViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(unpaidRide) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // 8 is View.GONE and 0 is View.VISIBLE, so an unpaid ride hides the cash view and
                // any other ride shows it.
                unpaidRideViewGONEViewVISIBLE = ((unpaidRide) ? (8) : (0));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            if((dirtyFlags & 0x2L) != 0) {
                if(Flavor.getInstance().isGoGo()) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // When isGoGo() is true, the hand-card container is gone and the scroll view is
            // visible. Otherwise it is the reverse.
            this.containerImageHandCard.setVisibility((Flavor.getInstance().isGoGo()) ? (8) : (0));
            this.scrollView.setVisibility((Flavor.getInstance().isGoGo()) ? (0) : (8));
            // Set only on a 0x2 pass, never when unpaidRide alone has changed.
            TextViewBindingAdapter.setText(this.termsAndCond, SystemUtils.getUnderLinedText());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.paymentCash.setVisibility(unpaidRideViewGONEViewVISIBLE);
        }
    }
    // dirty flag: bit 0 (0x1L) unpaidRide, bit 1 (0x2L) flavor-dependent bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
