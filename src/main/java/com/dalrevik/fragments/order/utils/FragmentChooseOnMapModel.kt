/*
 * Receives map broadcasts and activity results and writes them into item 0 of the route-point
 * adapter, cast to OrderAddressModel, so the adapter must already hold such an item. A drag-drop
 * broadcast sets that item's title and, if an Address extra is present, its coordinates. Any other
 * action puts the item into its progress state. An activity result copies the start fields of the
 * OrderEntity singleton into the item instead.
 */
package com.dalrevik.fragments.order.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Address

import com.dalrevik.App
import com.dalrevik.adapters.AdapterRoutePoints
import com.dalrevik.fragments.order.FragmentChooseOnMap
import com.dalrevik.fragments.order.TagsOrder
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.managers.OrderManager
import com.dalrevik.models.OrderEntity

class FragmentChooseOnMapModel(
        private val fragmentOrder: FragmentChooseOnMap,
        var addressesViewAdapter: AdapterRoutePoints
        ) : BroadcastReceiver() {

    private val TAG = "FragmentOrder2Model"

    var city: String = ""
    var cityId: Int = 0

    private var position: Int = -1

    var listener: FragmentOrderModelListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        App.instance.analytics.logEvent("address_from_map")
        intent!!.getIntExtra("CAMERA_MOVEMENTS_AMOUNT", 0)
        // The shared address state is set to 1 for every broadcast, before the action is checked.
        OrderManager.StateAdress = 1
        if (intent.action == TagsOrder.UPDATE_DRAG_DROP_ADDRESS){
            val city = intent.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_INTENT)
            val addressFromLocation = intent.getParcelableExtra<Address>("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY")
            // The city field falls back to an empty string when the extra is missing, while the
            // local city holds the title text.
            this.city = intent.getStringExtra(TagsOrder.UPDATE_DRAG_DROP_ADDRESS_CITY_INTENT) ?: ""
            (addressesViewAdapter.data[0] as OrderAddressModel).updateTitle(city!!)
            if (addressFromLocation != null) {
                (addressesViewAdapter.data[0] as OrderAddressModel).longitude = addressFromLocation.longitude
                (addressesViewAdapter.data[0] as OrderAddressModel).latitude = addressFromLocation.latitude
            }
        }else{
            (addressesViewAdapter.data[0] as OrderAddressModel).showProgress()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        if (data != null) {
            OrderEntity.getInstance().apply {
                (addressesViewAdapter.data[0] as OrderAddressModel).apply {
                    this.latitude = latitudeStart
                    this.longitude = longitudeStart
                    updateTitle(addressStart)
                }
                // Position 0 is redrawn after its fields change. A null data intent skips the
                // update, whatever the request and result codes.
                addressesViewAdapter.notifyItemChanged(0)
           }
        }
    }
}
