/*
 * Animates a view's layout width from its width at construction to a target width. Each frame
 * writes the layout params and requests a new layout.
 */
package com.dalrevik.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScaleWidthAnimation extends Animation {

    private int mWidth;
    private int mStartWidth;
    private View mView;


    public ScaleWidthAnimation(View view, int width) {
        mView = view;
        mWidth = width;
        // This is read at construction, not when the animation starts, so a view that has not been
        // laid out yet starts from 0.
        mStartWidth = view.getWidth();

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 50 to 150 at time 0.25 this gives 50 + 100 × 0.25 = 75; the int cast drops
        // fractions.
        int newWidth = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
        mView.getLayoutParams().width = newWidth;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
