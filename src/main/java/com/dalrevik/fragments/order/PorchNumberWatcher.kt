/*
 * Stores the porch number field in the order's comment options after each edit, and shows the
 * keyboard again before and after each change.
 */
package com.dalrevik.fragments.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dalrevik.utils.SystemUtils

class PorchNumberWatcher(
    private val listener: PorchNumberClickListener
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        SystemUtils.showKeyboard()
    }

    override fun afterTextChanged(s: Editable?) {
        SystemUtils.showKeyboard()
        listener.confirmation.orderEntity.commentOptions.porchNum = s.toString()
        // Only an empty field brings the title back; the number field itself stays visible, and
        // the title is not hidden again when text returns.
        if (s?.length == 0) listener.confirmation.mBinding.orderBottomSheet.itemAddressFrom.porchTitle.visibility = View.VISIBLE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
