package com.dalrevik.fragments.order.utils

/**
 * Callbacks from the order screen models; FragmentOrderModel calls only onAddressSelected.
 */
interface FragmentOrderModelListener {
    fun onAddressSelected()
    fun onChooseOnMapClicked()
}
