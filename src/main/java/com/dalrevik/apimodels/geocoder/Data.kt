/*
 * Plain value holder for a place: id, name, description and latitude/longitude.
 */
package com.dalrevik.apimodels.geocoder

data class Data(
    val description: String,
    val id: String,
    val lat: Double,
    val lng: Double,
    val name: String
)
