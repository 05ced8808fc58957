/*
 * Clicking the comment row shows the additional comment field and hides its title container. It
 * then attaches a lazily created watcher that copies typed text into the order.
 */
package com.dalrevik.fragments.order

import android.view.View

class AdditionalCommentClickListener(
    val confirmation: FragmentOrderConfirmation
) : View.OnClickListener {
    private val additionalCommentWatcher by lazy { AdditionalCommentWatcher(this) }

    override fun onClick(v: View?) {
        confirmation.mBinding.orderBottomSheet.additionalCommentInfo.visibility = View.VISIBLE
        confirmation.mBinding.orderBottomSheet.commentTitleContainer.visibility = View.GONE
        // The watcher is removed before it is added, so repeated clicks never register it more
        // than once.
        confirmation.mBinding.orderBottomSheet.additionalCommentInfo.removeTextChangedListener(additionalCommentWatcher)
        confirmation.mBinding.orderBottomSheet.additionalCommentInfo.addTextChangedListener(additionalCommentWatcher)
    }
}
