/*
 * Callback receiving the parsed geocode result from ApiManagerGooglePlaces.getPlacesByLatLon.
 */
package com.dalrevik.managers

import com.dalrevik.models.ResultGooglePlaces

interface ApiGooglePlacesCallBack {
    fun places(resultGooglePlaces: ResultGooglePlaces)
}
