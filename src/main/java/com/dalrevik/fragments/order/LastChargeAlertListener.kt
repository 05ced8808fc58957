/*
 * Handles the last-charge alert. OK proceeds to createOrder despite the error, and Cancel puts the
 * fragment's normal listener back on the next button so the user can try again; the comment action
 * does nothing.
 */
package com.dalrevik.fragments.order

import com.dalrevik.apimodels.ApiError
import com.dalrevik.views.AlertDialog

class LastChargeAlertListener(
    private val callback: CreateOrderRequestCallback,
    private val apiError: ApiError
) : AlertDialog.AlertDialogOnClickListener {
    override fun onTapOk() {
        callback.confirmation.createOrder()
    }
    override fun onTapCancel() {
        callback.confirmation.mBinding.next.setOnClickListener(callback.confirmation.onNextClickListener)
    }

    override fun onTapAddComment(commentText: String?, shouldDriverCall: Boolean) {}
}
