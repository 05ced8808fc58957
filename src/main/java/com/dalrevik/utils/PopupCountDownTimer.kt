/*
 * A three-second timer that ticks each second without acting, then hides the assigned popup when
 * it finishes.
 */
package com.dalrevik.utils

import android.os.CountDownTimer
import com.dalrevik.views.OrderPopupView

class PopupCountDownTimer : CountDownTimer(3000, 1000) {
    var popup : OrderPopupView? = null
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        popup?.hide()
    }
}
