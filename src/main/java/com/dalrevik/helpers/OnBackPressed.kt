/*
 * Single-method hook for back presses that returns a Boolean result.
 */
package com.dalrevik.helpers

interface OnBackPressed {
    fun onBackPressed(): Boolean
}
