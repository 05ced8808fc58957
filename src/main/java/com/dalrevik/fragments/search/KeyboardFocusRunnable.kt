package com.dalrevik.fragments.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Focuses the field and opens the soft keyboard on it.
 */
internal class KeyboardFocusRunnable(private val field: EditText) : Runnable {
    override fun run() {
        field.requestFocus()
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}
