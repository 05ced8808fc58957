/*
 * Wraps one Data place together with a description text and an error flag.
 */
package com.dalrevik.apimodels.geocoder

data class GeocoderReverseResponse(
    val data: Data,
    val description: String,
    val error: Boolean
)
