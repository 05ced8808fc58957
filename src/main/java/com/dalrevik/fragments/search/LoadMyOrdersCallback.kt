/*
 * Turns finish addresses from loaded order history into stored history entries, then shows at most
 * five of them in the history adapter.
 */
package com.dalrevik.fragments.search

import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.FinishAddressEntity
import com.dalrevik.apimodels.OrdersHistory

class LoadMyOrdersCallback(val fragment: SearchFragment) : ApiCallbacks() {
    override fun ordersLoaded(ordersHistory: OrdersHistory?) {
        // A null history changes nothing, not even the adapter.
        ordersHistory?.apply {
            data.forEach {
                if (it.addressFinish.isNotEmpty() && !it.addressFinish.isBlank()) {
                    val finishAddressEntity = FinishAddressEntity(
                        it.addressFinish, it.latitudeFinish, it.longitudeFinish
                    )
                    // Entries already in the fragment's list are skipped; the transaction appends
                    // each new one to that list.
                    if (!fragment.addressFinishList.contains(finishAddressEntity)) {
                        fragment.realm!!.executeTransaction(AddFinishAddressTransaction(this@LoadMyOrdersCallback, finishAddressEntity))
                    }
                }
            }
            fragment.mAdapterHistory!!.setData(fragment.addressFinishList.take(5))
        }
    }
}
