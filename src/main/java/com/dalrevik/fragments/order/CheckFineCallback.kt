/*
 * Receives the result of the fine check made before an order is placed. On success it creates
 * either a for-someone-else order or a normal one, depending on the order flag. On error it shows
 * an unpaid-rides dialog whose button CheckFineUnpaidRideClick handles.
 */
package com.dalrevik.fragments.order

import android.app.Activity

import com.dalrevik.R
import com.dalrevik.api.ApiManager
import com.dalrevik.apimodels.ApiError
import com.dalrevik.views.AlertDialogUnpaidRide

class CheckFineCallback(
    val confirmation: FragmentOrderConfirmation
) : ApiManager.CallbackGeneric<ApiError> {
    override fun onSuccess(result: ApiError?) {
        if (confirmation.orderEntity.isForSomeoneElse) {
            confirmation.createOrderForSomeoneElseRequest()
        } else {
            confirmation.createOrderRequest()
        }
        // Only the success path sets the next button clickable; onError leaves it as it is.
        confirmation.mBinding.next.isClickable = true
    }

    /**
     * The error message itself is not shown, because the dialog text comes from fixed string
     * resources.
     */
    override fun onError(message: String?) {
        AlertDialogUnpaidRide(
                confirmation.activity as Activity,
                confirmation.getString(R.string.debt_alert_title),
                confirmation.getString(R.string.you_have_unpaid_rides),
                confirmation.getString(R.string.pay_close_button),
                CheckFineUnpaidRideClick(this)
        ).show()
    }
}
