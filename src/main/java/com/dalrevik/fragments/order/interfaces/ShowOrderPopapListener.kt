/*
 * Declares two popup callbacks tied to a view: one for errors, one with a title and short text.
 */
package com.dalrevik.fragments.order.interfaces

import android.view.View

interface ShowOrderPopapListener {
    fun showErrorPopup(message:String, view: View, financyPosition:Int)
    fun showPopup(title:String, message:String, shortText:String, view: View, financyPosition:Int)
}
