/*
 * Geocoding callback for a chosen start address: it writes the result's name, coordinates and the
 * current city id into the fragment's order and saves it. It then passes the name and id to the
 * listener, moves focus to the finish-address field and hides the start-address progress
 * indicator.
 */
package com.dalrevik.fragments.search

import android.view.View

import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.managers.GeoCityPathManager

class AddressClickStartCallback(private val listener: InitAddressFragmentListener) : ApiCallbacks() {

    override fun geocode(geocoderResponse: GeocoderResponse) {
        listener.fragment.orderEntity.setAddressStart(geocoderResponse.getGeocoderItem().name)
        listener.fragment.orderEntity.setLatitudeStart(geocoderResponse.getGeocoderItem().lat!!)
        listener.fragment.orderEntity.setLongitudeStart(geocoderResponse.getGeocoderItem().lng!!)
        // Throws if GeoCityPathManager has no city id yet.
        listener.fragment.orderEntity.cityId = GeoCityPathManager.cityId!!
        listener.fragment.orderEntity.save()
        listener.onImageArrowClick(geocoderResponse.getGeocoderItem().name!!, geocoderResponse.getGeocoderItem().id)
        // The flag stays false only while focus moves to the finish field, so anything reacting to
        // that focus change sees it cleared; it is set back to true afterwards.
        listener.fragment.isForceChangeAddressStart = false
        listener.fragment.mBinding!!.searchAddressFinish.requestFocus()
        listener.fragment.mBinding!!.addressStartProgress.visibility = View.GONE
        listener.fragment.isForceChangeAddressStart = true
    }
}
