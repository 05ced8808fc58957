/*
 * Wraps the Retrofit API interface in one lazily created shared instance and turns its calls into
 * asynchronous requests. Each instance builds its Retrofit client and API proxy once, from the
 * base URL and a Gson converter. Each request adds the key and the device locale's language code,
 * then is queued with enqueue. Results therefore reach the caller through the supplied callback
 * and are not returned.
 */
package com.dalrevik.managers

import android.util.Log
import com.dalrevik.models.ResultAutocomplitePlace
import com.dalrevik.models.ResultGooglePlaces
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class ApiManagerGooglePlaces {

    /**
     * Retrofit requires a base URL ending in "/", so the relative paths in API resolve beneath it.
     */
    private var BASE_URL = "https://maps.googleapis.com/maps/api/"

    private var token = "YOUR_GOOGLE_API_KEY"

    private var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    internal var api: API = retrofit.create(API::class.java)

    companion object {

        @Volatile
        private var cachedInstance: ApiManagerGooglePlaces? = null

        @Synchronized
        fun getInstance(): ApiManagerGooglePlaces {
            // The null check is repeated after taking the class lock, so only one instance gets
            // built.
            if (cachedInstance == null) {
                synchronized(ApiManagerGooglePlaces::class.java) {
                    if (cachedInstance == null) {
                        cachedInstance = ApiManagerGooglePlaces()
                    }
                }
            }
            return cachedInstance!!
        }
    }

    fun getPlacesByLatLon(lat: Double, lon: Double, apiCallbacks: ApiGooglePlacesCallBack) {
        // Coordinates are joined into one string; for example, 1.5 and 2.25 become "1.5,2.25", and
        // the language is a code such as "en".
        api.getPlacesByLatLon("$lat,$lon", token, Locale.getDefault().language).enqueue(object : Callback<ResultGooglePlaces> {
            override fun onResponse(call: Call<ResultGooglePlaces>, response: Response<ResultGooglePlaces>) {
                // Only a non-null parsed body reaches the callback, so a response without a body
                // triggers no call.
                response.body()?.let { apiCallbacks.places(it) }
            }

            override fun onFailure(call: Call<ResultGooglePlaces>, t: Throwable) {

            }
        })
    }

    fun getPlacesByKeyword(query: String, apiCallbacks: ApiAutocomplitePlacesCallBack) {
        // Searches around a fixed location within a radius sent as "20000"; only the query text
        // changes from call to call.
        api.getPlacesByKeyword("49.233009,28.446285", token,Locale.getDefault().language, query, "20000").enqueue(object : Callback<ResultAutocomplitePlace> {
            override fun onResponse(call: Call<ResultAutocomplitePlace>, response: Response<ResultAutocomplitePlace>) {
                response.body()?.let { apiCallbacks.places(it) }
            }

            override fun onFailure(call: Call<ResultAutocomplitePlace>, t: Throwable) {
                Log.d("","")
            }
        })
    }


}
