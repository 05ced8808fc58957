/*
 * Handles the last-charge check made before an order is created. On a null or non-error result, or
 * a failed request, it goes straight on to createOrder. An error flagged by the result instead
 * shows a dialog whose buttons LastChargeAlertListener handles.
 */
package com.dalrevik.fragments.order

import android.app.Activity

import com.dalrevik.R
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.ApiError
import com.dalrevik.views.AlertDialog

import dmax.dialog.SpotsDialog

class CreateOrderRequestCallback(
    val confirmation: FragmentOrderConfirmation,
    private val loadingDialog: SpotsDialog
): ApiCallbacks() {
    /**
     * The loading dialog is dismissed first on every path.
     */
    override fun lastCharge(apiError: ApiError?) {
        loadingDialog.dismiss()
        // Once the fragment has no context, neither the dialog nor createOrder runs, though the
        // spinner is already dismissed.
        if (confirmation.context == null) return
        when(apiError) {
            null -> confirmation.createOrder()
            else -> if (apiError.isError) AlertDialog(confirmation.context as Activity,
                    confirmation.getString(R.string.chosen_location_too_far_continue_button),
                    confirmation.getString(R.string.alert_timeout_close_order_close),
                    confirmation.getString(R.string.alert_buy_sticker_error_title),
                    apiError.description).apply {
                // The listener gets this callback so that its button taps can reach the
                // confirmation fragment.
                setAlertDialogOnClickListener(LastChargeAlertListener(this@CreateOrderRequestCallback, apiError))
            }.show() else confirmation.createOrder()
        }
    }

    /**
     * A failed request does not block ordering: the order is created as if the check had passed.
     */
    override fun error(t: Throwable?) {
        loadingDialog.dismiss()
        confirmation.createOrder()
    }
}
