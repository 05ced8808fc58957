/*
 * Receives a geocoded finish address, stores it as the fragment's current place and passes that
 * place to the fragment's place-details update.
 */
package com.dalrevik.fragments.search

import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.models.PlaceObject

class OnAddressClickFinishCallback(private val listener: OnAddressClickListener) : ApiCallbacks() {
    override fun geocode(geocoderResponse: GeocoderResponse) {
        listener.fragment.item = PlaceObject().apply {
            // Latitude, longitude and name all come from geocoderItem.
            geocoderResponse.geocoderItem.apply {
                latitude = lat
                longitude = lng
                primaryText = name
            }
        }
        listener.fragment.updatePlaceDetails(listener.fragment.item!!)
    }
}
