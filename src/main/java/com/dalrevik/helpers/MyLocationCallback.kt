/*
 * Single-method listener that receives a Location when the position changes.
 */
package com.dalrevik.helpers

import android.location.Location

interface MyLocationCallback {
    fun onLocationChanged(location: Location)
}
