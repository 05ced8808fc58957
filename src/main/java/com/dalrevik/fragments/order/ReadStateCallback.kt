/*
 * When order state loads, passes the driver's car position and the order to the main fragment to
 * update the route to the finish; a null order passes two nulls.
 */
package com.dalrevik.fragments.order

import com.dalrevik.activities.MainActivity
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.models.OrderEntity

class ReadStateCallback(private val activity: MainActivity) : ApiCallbacks() {
    override fun orderLoaded(order: OrderEntity?) {
        activity.fragmentMain.updateRouteFromDriverToFinish(order?.driverInfo?.carPosition, order)
    }
}
