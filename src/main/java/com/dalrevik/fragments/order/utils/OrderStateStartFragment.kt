package com.dalrevik.fragments.order.utils

import androidx.fragment.app.Fragment

import com.dalrevik.R
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.FragmentOrder
import com.dalrevik.fragments.order.FragmentOrderConfirmation
import com.dalrevik.fragments.order.FragmentOrderSearchingDriver
import com.dalrevik.fragments.order.FragmentRide
import com.dalrevik.models.OrderEntity
import com.dalrevik.utils.SystemUtils

/**
 * Picks the child fragment for the main order container from the status of the OrderEntity
 * singleton and swaps it in. A call with an unchanged non-null status returns early, so the
 * container is replaced only when the status moves. A null order never returns early: it records 0
 * and falls into the default branch.
 */
class OrderStateStartFragment(
        private val framentMain: FragmentMain
) {
    private var previousStatus: Int = -1
    fun startFragmentByOrderState(){
        val order = OrderEntity.getInstance()
        // For example, two calls in a row with status 1 show the searching screen once, because
        // the second call returns here.
        if (order != null && previousStatus == order.status)
            return
        previousStatus = order?.status ?: 0
        SystemUtils.Log("order?.status" + order?.status)
        val fragment: Fragment = when (order?.status) {
            0 -> {
                FragmentOrder.newInstance()
            }
            1 -> {
                FragmentOrderSearchingDriver.newInstance()
            }
            2, 3, 4 -> {
                FragmentRide()
            }
            FragmentMain.OrderState.DISCARD.ordinal, FragmentMain.OrderState.TIMEOUT.ordinal, FragmentMain.OrderState.DISCARD_BY_DRIVER.ordinal -> {
                FragmentOrderConfirmation.newInstance()
            }
            FragmentMain.OrderState.FROM_LINK.ordinal -> {
                FragmentOrderConfirmation.newInstance()
            }
            else -> {
                FragmentOrder.newInstance()
            }
        }
        framentMain.childFragmentManager.findFragmentById(R.id.main_contener_order)?.also {
            // Any existing fragment is removed before the replace. State-loss commits let the swap
            // run even after the host's state is saved.
            framentMain.childFragmentManager.beginTransaction().remove(it).replace(R.id.main_contener_order, fragment).commitAllowingStateLoss()
        } ?:also {
            framentMain.childFragmentManager.beginTransaction().replace(R.id.main_contener_order, fragment).commitAllowingStateLoss()
        }
    }
}
