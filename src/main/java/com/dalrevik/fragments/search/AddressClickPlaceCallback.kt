/*
 * Geocoding callback that builds a PlaceObject from the result's coordinates and name, stores it
 * as the fragment's item and asks the fragment to refresh the place details shown.
 */
package com.dalrevik.fragments.search

import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.models.PlaceObject

class AddressClickPlaceCallback(private val listener: InitAddressFragmentListener) : ApiCallbacks() {

    override fun geocode(geocoderResponse: GeocoderResponse) {
        val placeObject = PlaceObject()
        // The non-null assertions throw if the geocoder item has no latitude or longitude.
        placeObject.latitude = geocoderResponse.getGeocoderItem().lat!!
        placeObject.longitude = geocoderResponse.getGeocoderItem().lng!!
        placeObject.primaryText = geocoderResponse.getGeocoderItem().name
        listener.fragment.item = placeObject
        listener.fragment.updatePlaceDetails(placeObject)
    }
}
