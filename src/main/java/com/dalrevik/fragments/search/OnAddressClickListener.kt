/*
 * Handles address-list events for the search fragment, acting on whichever of the start or finish
 * fields has focus. Loading hooks toggle that field's progress bar, arrow clicks write a title
 * into it, and address clicks geocode the id, handing the result to OnAddressClickFinishCallback
 * for the finish field or OnAddressClickStartCallback for the start field. The start callback
 * calls back into onImageArrowClick, so that method must still see the start field focused.
 */
package com.dalrevik.fragments.search

import android.view.View

import com.dalrevik.adapters.AddressesAdapter
import com.dalrevik.api.ApiManager

class OnAddressClickListener(val fragment: SearchFragment) : AddressesAdapter.OnAddressClick {
    override fun enableLoading() {
        // Throws if the binding is null, so calls must come while the fragment's view exists.
        fragment.mBinding!!.apply {
            when {
                searchAddressEt.hasFocus() -> {
                    addressStartProgress.visibility = View.VISIBLE
                }
                searchAddressFinish.hasFocus() -> {
                    addressFinishProgress.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun disableLoading() {
        fragment.mBinding!!.apply {
            when {
                searchAddressEt.hasFocus() -> {
                    addressStartProgress.visibility = View.GONE
                }
                searchAddressFinish.hasFocus() -> {
                    addressFinishProgress.visibility = View.GONE
                }
            }
        }
    }

    override fun onImageArrowClick(title: String, addressId: String) {
        when {
            fragment.mBinding!!.searchAddressEt.hasFocus() -> {
                fragment.mBinding!!.searchAddressEt.setText(title)
                if (fragment.mBinding!!.searchAddressEt.text.isNotEmpty())
                    fragment.mBinding!!.searchAddressEt.setSelection(title.length)
            }
            fragment.mBinding!!.searchAddressFinish.hasFocus() -> {
                // A trailing space is added, but the selection stays at title.length, just before
                // it.
                fragment.mBinding!!.searchAddressFinish.setText("$title ")
                if (fragment.mBinding!!.searchAddressFinish.text.isNotEmpty())
                    fragment.mBinding!!.searchAddressFinish.setSelection(title.length)
            }
        }
    }

    override fun onAddressClick(id: String) {
        when {
            fragment.mBinding!!.searchAddressFinish.hasFocus() -> {
                ApiManager.getInstance().getGeoCodeByAddressId(id, OnAddressClickFinishCallback(this))
            }
            fragment.mBinding!!.searchAddressEt.hasFocus() -> {
                ApiManager.getInstance().getGeoCodeByAddressId(id, OnAddressClickStartCallback(this))
            }
        }
    }
}
