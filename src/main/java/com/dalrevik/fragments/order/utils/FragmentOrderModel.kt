/*
 * Keeps a start-address model in step with map drag-drop broadcasts and with the result of an
 * address search screen. The broadcast path stores the last platform Address and writes its
 * coordinates and the title extra into the model. Other actions show progress instead. The result
 * path reads a serialized PlaceObject and then tells the listener an address was chosen. Only the
 * result path calls the listener.
 */
package com.dalrevik.fragments.order.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Address

import com.dalrevik.fragments.order.FragmentOrder
import com.dalrevik.fragments.order.TagsOrder
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.managers.OrderManager
import com.dalrevik.models.PlaceObject
import com.dalrevik.utils.Constants

class FragmentOrderModel(
        private val fragmentOrder: FragmentOrder,
        val mAddressStart: OrderAddressModel
        ) : BroadcastReceiver() {

    var city: String = ""
    var cityId: Int = 0

    var listener: FragmentOrderModelListener? = null

    /**
     * Holds the last Address from a drag-drop broadcast and is overwritten with null when a
     * broadcast lacks the extra.
     */
    var address: Address? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        OrderManager.StateAdress = 1
        if ((intent?.action == TagsOrder.UPDATE_DRAG_DROP_ADDRESS)){
            val title = intent!!.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_INTENT)
            city = intent.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_CITY_INTENT) ?: ""

            address = intent.getParcelableExtra<Address>("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY")
            // The value is copied to a local val so the smart cast to non-null holds, since the
            // var could change between the check and its use.
            val dropped = address
            if (dropped != null) {
                mAddressStart.apply {
                    longitude = dropped.longitude
                    latitude = dropped.latitude
                    updateTitle(title!!)
                }
            }
        }else{
            mAddressStart.showProgress()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){

        if (requestCode == Constants.ADDRESS_START_RESULT_CODE) {
            data?.getSerializableExtra(PlaceObject::class.java.name)?.let {
                if (it is PlaceObject) {
                    mAddressStart.latitude = it.latitude
                    mAddressStart.longitude = it.longitude
                    mAddressStart.updateTitle(it.primaryText)
                    listener?.onAddressSelected()
                }
            }
        }
    }
}
