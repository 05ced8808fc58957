/*
 * Holds small helpers that map stored addresses to order waypoint models, pad a finish icon and
 * hide the soft keyboard.
 */
package com.dalrevik.utils

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dalrevik.R
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.models.Address

fun convertAddressListToOrderAddressModel(addressList: ArrayList<Address>) : List<OrderAddressModel>{
    val orderAddresses : MutableList<OrderAddressModel> = ArrayList()
    // The output keeps the input order, with one model for each address.
    addressList.forEach {
        orderAddresses.add(convertAddressToOrderAddressModel(it))
    }
    return orderAddresses
}

fun convertAddressToOrderAddressModel(address: Address) : OrderAddressModel {
    var addr = address.address
    var long = address.longitude
    var lat = address.latitude

    // Each address becomes an intermediate waypoint (neither start nor final) with the waypoint
    // icon and two empty text fields. Longitude is passed before latitude. A null address or
    // coordinate throws.
    return OrderAddressModel(addr!!, "","", R.drawable.waypoint, long!!, lat!!, isStart = false, isFinal = false)
}

fun setFinishIconPadding(view: View) {
    view.setPadding(0,0,0,Constants.finishIconPadding)
}

fun hideSoftKeyboard(activity: Activity) {
    val inputMethodManager = activity.getSystemService(
        Activity.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    // When no view has focus, the window token is null.
    inputMethodManager.hideSoftInputFromWindow(
        activity.currentFocus?.windowToken, 0
    )
}
