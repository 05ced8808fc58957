/*
 * Clicking the porch label swaps it for the porch number field, focuses that field and shows the
 * keyboard. It then attaches a lazily created PorchNumberWatcher that stores typed text in the
 * order.
 */
package com.dalrevik.fragments.order

import android.view.View

import com.dalrevik.utils.SystemUtils

class PorchNumberClickListener(
    val confirmation: FragmentOrderConfirmation
) : View.OnClickListener {
    private val porchNumberWatcher by lazy { PorchNumberWatcher(this) }

    override fun onClick(v: View?) {
        confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchNumber.visibility = View.VISIBLE
        confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchNumber.requestFocus()
        SystemUtils.showKeyboard()
        confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchTitle.visibility = View.GONE
        // The watcher is removed before it is added, so repeated clicks never stack duplicate
        // watchers on the field.
        confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchNumber.removeTextChangedListener(porchNumberWatcher)
        confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchNumber.addTextChangedListener(porchNumberWatcher)
    }
}
