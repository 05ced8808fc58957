/*
 * From the unpaid-rides dialog, starts PaymentActivity from the confirmation fragment's context,
 * with the boolean extra "unpaid_rides_activity" set to true.
 */
package com.dalrevik.fragments.order

import android.content.Intent

import com.dalrevik.activities.PaymentActivity
import com.dalrevik.views.AlertDialogUnpaidRide

class CheckFineUnpaidRideClick(
    private val callback: CheckFineCallback
) : AlertDialogUnpaidRide.OnClick {
    override fun onClick() {
        val intent = Intent(callback.confirmation.context, PaymentActivity::class.java)
        intent.putExtra("unpaid_rides_activity", true)
        callback.confirmation.startActivity(intent)
    }
}
