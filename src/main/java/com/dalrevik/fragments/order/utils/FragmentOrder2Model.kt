/*
 * Receives map broadcasts for the order screen. A drag-drop action builds an app Address from the
 * title extra and the platform Address coordinates, passes it to the fragment's updateAddress and
 * stores the city extra. Any other action shows progress on the bound address item. Nothing is
 * passed on when the drag-drop broadcast lacks the Address extra.
 */
package com.dalrevik.fragments.order.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Address

import com.dalrevik.App
import com.dalrevik.fragments.order.FragmentOrder2
import com.dalrevik.fragments.order.TagsOrder
import com.dalrevik.managers.OrderManager

class FragmentOrder2Model(private val fragmentOrder: FragmentOrder2) : BroadcastReceiver() {

    private val TAG = "FragmentOrder2Model"

    var city: String = ""
    var cityId: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        App.instance.analytics.logEvent("address_from_map")
        // Runs for every broadcast, a null intent included, before the action check.
        OrderManager.StateAdress = 1
        if ((intent?.action == TagsOrder.UPDATE_DRAG_DROP_ADDRESS)){
            val title = intent!!.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_INTENT)
            val addressFromLocation = intent.getParcelableExtra<Address>("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY")
            city = intent.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_CITY_INTENT) ?: ""

            if (addressFromLocation != null) {
                val newAddress = com.dalrevik.models.Address(title, addressFromLocation.latitude, addressFromLocation.longitude)
                fragmentOrder.updateAddress(newAddress)
            }
        }else{
            fragmentOrder.mBinding.itemAddress.model!!.showProgress()
        }
    }
}
