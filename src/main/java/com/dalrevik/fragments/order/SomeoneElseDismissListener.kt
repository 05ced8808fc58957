/*
 * A dialog listener that closes the given AlertDialog on any of its three actions, ignoring the
 * comment text and call flag.
 */
package com.dalrevik.fragments.order

import com.dalrevik.views.AlertDialog

class SomeoneElseDismissListener (
    private val alertDialog: AlertDialog
) : AlertDialog.AlertDialogOnClickListener {
    override fun onTapOk() {
        alertDialog.dismiss()
    }

    override fun onTapAddComment(commentText: String?, shouldCall: Boolean) {
        alertDialog.dismiss()
    }

    override fun onTapCancel() {
        alertDialog.dismiss()
    }
}
