/*
 * Wraps a city-settings reply. data is null when it is absent, and error is always present.
 */
package com.dalrevik.apimodels

data class CitySettingsResponse(
    val data: Data? = null,
    val error: Boolean
)
