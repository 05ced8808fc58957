/*
 * Binds a fixed view tree to typed fields and keeps one image's visibility in step with a flavor
 * flag. The public constructor calls mapBindings with the static id table to collect 27 views into
 * an array. The private constructor hands the indexed entries to the superclass fields, clears the
 * tags of the views it binds itself, then calls invalidateAll. invalidateAll marks the single
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock and, when that bit is set, reads Flavor.getInstance().isGoGo() to show or hide
 * mboundView3.
 */
package com.dalrevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevik.R;

public class PlacesCompleteFragmentBindingImpl extends PlacesCompleteFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array; slots 0 to 3 are not listed
        // here, yet the constructor reads them too, as the root, mboundView3 and the two views
        // whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_inputs_card_view, 4);
        sViewsWithIds.put(R.id.address_inputs_container, 5);
        sViewsWithIds.put(R.id.address_start_container, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.searchAddressContainer, 8);
        sViewsWithIds.put(R.id.searchAddressEt, 9);
        sViewsWithIds.put(R.id.addressStartProgress, 10);
        sViewsWithIds.put(R.id.delete_start_address, 11);
        sViewsWithIds.put(R.id.address_end_container, 12);
        sViewsWithIds.put(R.id.icon4, 13);
        sViewsWithIds.put(R.id.searchAddressFinishContainer, 14);
        sViewsWithIds.put(R.id.searchAddressFinish, 15);
        sViewsWithIds.put(R.id.addressFinishProgress, 16);
        sViewsWithIds.put(R.id.delete_finish_address, 17);
        sViewsWithIds.put(R.id.scroll_addresses, 18);
        sViewsWithIds.put(R.id.show_on_map_icon, 19);
        sViewsWithIds.put(R.id.show_on_map_Et, 20);
        sViewsWithIds.put(R.id.taximeter_icon, 21);
        sViewsWithIds.put(R.id.taximeter_Et, 22);
        sViewsWithIds.put(R.id.address_container, 23);
        sViewsWithIds.put(R.id.recyclerViewHistory, 24);
        sViewsWithIds.put(R.id.favorites_title, 25);
        sViewsWithIds.put(R.id.recyclerViewFavorites, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * All bits set means the binding is wholly stale until the constructor's invalidateAll
     * replaces this value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlacesCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, covering slots 0 to 26, the highest id slot in the table being 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PlacesCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast must match the view's real type
        // in the layout, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for binding, so app code finds them null
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.showDriver.setTag(null);
        this.showOnMap.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view tree can find
        // it.
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the one bit
                // that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as accepted without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to rebind on a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent invalidateAll either lands before
        // the copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    // read com.dalrevik.flavor.Flavor.getInstance().isGoGo()
                    boolean androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGo = false;
                    // read com.dalrevik.flavor.Flavor.getInstance()
                    com.dalrevik.flavor.FlavorConfiguration comDalrevikFlavorFlavorGetInstance = null;
                    // read com.dalrevik.flavor.Flavor.getInstance().isGoGo()
                    boolean comDalrevikFlavorFlavorGetInstanceIsGoGo = false;

                    // Read fresh on each pass, so a changed flavor only shows after invalidateAll
                    // triggers another pass.
                    comDalrevikFlavorFlavorGetInstance = com.dalrevik.flavor.Flavor.getInstance();

                    comDalrevikFlavorFlavorGetInstanceIsGoGo = comDalrevikFlavorFlavorGetInstance.isGoGo();
                    androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGo = androidx.databinding.ViewDataBinding.safeUnbox(comDalrevikFlavorFlavorGetInstanceIsGoGo);
                if((dirtyFlags & 0x1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGo) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGo ? View.VISIBLE : View.GONE
                    int androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGoViewVISIBLEViewGONE = 0;

                    // Example: isGoGo true gives View.VISIBLE, false gives View.GONE, which hides
                    // mboundView3 and also frees its layout space.
                    androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxComDalrevikFlavorFlavorGetInstanceIsGoGoViewVISIBLEViewGONE);
        }
        }
    }
}
