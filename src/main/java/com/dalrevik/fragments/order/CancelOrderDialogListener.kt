/*
 * Reacts to the cancel-order confirmation: OK clears the friends-order preference, then asks the
 * ride fragment to close the order held by CancelOrderCallback; the other taps do nothing.
 */
package com.dalrevik.fragments.order

import com.dalrevik.utils.PreferencesManager
import com.dalrevik.views.AlertDialog

class CancelOrderDialogListener(
    private val callback: CancelOrderCallback
) : AlertDialog.AlertDialogOnClickListener {
    override fun onTapOk() {
        PreferencesManager.getInstance().setFriendsOrder(false)
        callback.ride.closeOrderRequest(callback.orderEntity)
    }

    override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
    override fun onTapCancel() {}
}
