/*
 * Slides a progress indicator horizontally to the on-screen x position of a clicked item view,
 * using a 10 ms view animation.
 */
package com.dalrevik.fragments.order.utils;

import android.view.View;

class OrderListHandler {
    private View lineProgress;

    public OrderListHandler(View lineProgress) {
        this.lineProgress = lineProgress;
    }

    public void onClickItemAtPosition(View v, int position) {
        int[] viewPosition = new int[2];
        v.getLocationOnScreen(viewPosition);
        lineProgress.animate().translationX(viewPosition[0]).setDuration(10).start();
    }
}
