/*
 * Applies a geocoded start address to the fragment's order, saves it, fills the start field, then
 * moves focus to the finish field.
 */
package com.dalrevik.fragments.search

import android.view.View

import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.managers.GeoCityPathManager

class OnAddressClickStartCallback(private val listener: OnAddressClickListener) : ApiCallbacks() {
    override fun geocode(geocoderResponse: GeocoderResponse) {
        listener.fragment.orderEntity!!.apply {
            addressStart = geocoderResponse.geocoderItem.name
            latitudeStart = geocoderResponse.geocoderItem.lat
            longitudeStart = geocoderResponse.geocoderItem.lng
            cityId = GeoCityPathManager.cityId
        }
        listener.fragment.orderEntity!!.save()
        // Must run before requestFocus, since onImageArrowClick picks the field by focus.
        listener.onImageArrowClick(
            geocoderResponse.geocoderItem.name,
            geocoderResponse.geocoderItem.id
        )
        // The flag is false only while focus moves to the finish field, then set back to true.
        listener.fragment.isForceChangeAddressStart = false
        listener.fragment.mBinding!!.searchAddressFinish.requestFocus()
        listener.fragment.mBinding!!.addressStartProgress.visibility = View.GONE
        listener.fragment.isForceChangeAddressStart = true
    }
}
