/*
 * Declares the Retrofit calls to the Google Maps web services; each method returns an unstarted
 * Call whose JSON body Gson maps into the given result model.
 */
package com.dalrevik.managers

import com.dalrevik.models.ResultAutocomplitePlace
import com.dalrevik.models.ResultGooglePlaces
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface API {
    @GET("geocode/json")
    fun getPlacesByLatLon(@Query("latlng") lallon: String,
                          @Query("key") token: String,
                          @Query("language") lang: String): Call<ResultGooglePlaces>

    /**
     * The location and radius are sent as plain query text, and the radius is in metres under the
     * Places API.
     */
    @GET("place/textsearch/json")
    fun getPlacesByKeyword(@Query("location") lallon: String,
                           @Query("key") token: String,
                           @Query("language") lang: String,
                           @Query("query") query: String,
                           @Query("radius") radius: String): Call<ResultAutocomplitePlace>
}
