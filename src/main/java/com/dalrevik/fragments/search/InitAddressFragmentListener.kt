/*
 * Reacts to address-list events in the search fragment, routing each to the start or finish field
 * by which one has focus. Loading hooks show or hide that field's progress bar and do nothing once
 * the binding is null; arrow clicks copy a title into the focused field; address clicks request
 * geocoding by id with a callback picked by field.
 */
package com.dalrevik.fragments.search

import android.view.View

import com.dalrevik.adapters.AddressesAdapter
import com.dalrevik.api.ApiManager

class InitAddressFragmentListener(val fragment: SearchFragment) : AddressesAdapter.OnAddressClick {
    override fun enableLoading() {
        fragment.mBinding?.apply {
            when {
                // Start field is checked first; with neither field focused no progress bar
                // changes.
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
        fragment.mBinding?.apply {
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
        if (fragment.mBinding!!.searchAddressEt.hasFocus()) {
            fragment.mBinding!!.searchAddressEt.setText(title)
            if (fragment.mBinding!!.searchAddressEt.text.isNotEmpty()) {
                fragment.mBinding!!.searchAddressEt.setSelection(title.length)
            }
        } else if (fragment.mBinding!!.searchAddressFinish.hasFocus()) {
            // Finish text gets a trailing space, and selecting at title.length leaves the cursor
            // before it, e.g. "Park" puts it at 4 of 5.
            fragment.mBinding!!.searchAddressFinish.setText("$title ")
            if (fragment.mBinding!!.searchAddressFinish.text.isNotEmpty()) {
                fragment.mBinding!!.searchAddressFinish.setSelection(title.length)
            }
        }
    }

    override fun onAddressClick(id: String) {
        if (fragment.mBinding!!.searchAddressFinish.hasFocus()) {
            ApiManager.getInstance().getGeoCodeByAddressId(id, AddressClickPlaceCallback(this))
        } else if (fragment.mBinding!!.searchAddressEt.hasFocus()) {
            ApiManager.getInstance().getGeoCodeByAddressId(id, AddressClickStartCallback(this))
        }
    }
}
