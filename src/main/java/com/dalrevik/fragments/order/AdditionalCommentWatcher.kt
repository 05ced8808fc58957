/*
 * Copies the additional comment field into the order's comment options after every edit; the other
 * two TextWatcher callbacks do nothing.
 */
package com.dalrevik.fragments.order

import android.text.Editable
import android.text.TextWatcher

class AdditionalCommentWatcher(
    private val listener: AdditionalCommentClickListener
) : TextWatcher {
    /**
     * The whole current text is stored each time, so it replaces the previous value.
     */
    override fun afterTextChanged(s: Editable?) {
        listener.confirmation.orderEntity.commentOptions.additionalComment = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
