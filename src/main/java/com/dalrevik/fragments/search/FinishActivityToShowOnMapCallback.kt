/*
 * Two-step callback for choosing the finish on the map. The first address result is geocoded by
 * its id, and the geocoded name and coordinates become the order's start. Waypoints are cleared
 * and the order is saved before the map picker opens in FINISH mode.
 */
package com.dalrevik.fragments.search

import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.address.AddressItem
import com.dalrevik.apimodels.address.AddressResponse
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.managers.GeoCityPathManager

class FinishActivityToShowOnMapCallback(private val fragment: SearchFragment) : ApiCallbacks() {
    override fun address(addressResponse: AddressResponse) {
        // Only data[0] is used, so an empty data list throws here.
        ApiManager.getInstance().getGeoCodeByAddressId((addressResponse.data[0] as AddressItem).id, object : ApiCallbacks() {
            override fun geocode(geocoderResponse: GeocoderResponse) {
                fragment.orderEntity.cityId = GeoCityPathManager.cityId!!
                fragment.orderEntity.setAddressStart(geocoderResponse.geocoderItem.name)
                fragment.orderEntity.setLatitudeStart(geocoderResponse.geocoderItem.lat!!)
                fragment.orderEntity.setLongitudeStart(geocoderResponse.geocoderItem.lng!!)
                // A fresh list drops earlier waypoints, so the saved order holds only the new
                // start before the finish is picked.
                fragment.orderEntity.waypoints = ArrayList()
                fragment.orderEntity.save()
                // The picker takes the enum's position as an Int, so FINISH is passed by its
                // ordinal.
                fragment.presentPickerFragment(SearchFragment.ChooseOnMapType.FINISH.ordinal)
            }
        })
    }
}
