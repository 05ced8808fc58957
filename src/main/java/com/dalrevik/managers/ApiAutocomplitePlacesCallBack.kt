/*
 * Callback receiving the parsed text-search result from ApiManagerGooglePlaces.getPlacesByKeyword.
 */
package com.dalrevik.managers

import com.dalrevik.models.ResultAutocomplitePlace

interface ApiAutocomplitePlacesCallBack {
    fun places(resultGooglePlaces: ResultAutocomplitePlace)
}
