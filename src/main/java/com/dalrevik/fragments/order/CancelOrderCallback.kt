/*
 * Handles a freshly loaded order before cancelling it. If the order is not in process, a yes/no
 * confirmation is shown, and its OK action goes to CancelOrderDialogListener; an in-process order
 * gets only a short toast.
 */
package com.dalrevik.fragments.order

import android.widget.Toast

import com.dalrevik.R
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.models.OrderEntity
import com.dalrevik.views.AlertDialog

class CancelOrderCallback(
    val ride: FragmentRide,
    val orderEntity: OrderEntity
) : ApiCallbacks() {
    override fun orderLoaded(order: OrderEntity) {
        // Status is an integer compared with the ordinal of IN_PROCESS, so reordering OrderState
        // changes which orders can be cancelled.
        if (order.status != FragmentMain.OrderState.IN_PROCESS.ordinal) {
            AlertDialog(ride.requireActivity(), ride.getString(R.string.alert_yes),
                    ride.getString(R.string.alert_no),
                    ride.getString(R.string.alert_close_order_title),
                    ride.getString(R.string.alert_close_order_text)).apply {
                setAlertDialogOnClickListener(CancelOrderDialogListener(this@CancelOrderCallback))
                val activity = ride.requireActivity()
                // No dialog is shown while the activity is finishing, so no cancellation is
                // offered then.
                if (!activity.isFinishing) show()
            }
        } else Toast.makeText(ride.requireContext(), ride.getString(R.string.cancel_trip_impossible), Toast.LENGTH_SHORT).show()
    }
}
