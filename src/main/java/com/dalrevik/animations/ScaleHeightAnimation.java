/*
 * Animates a view's layout height from its height at construction to a target height. Each frame
 * writes the layout params and requests a new layout.
 */
package com.dalrevik.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScaleHeightAnimation extends Animation {

    private int mHeight;
    private int mStartHeight;
    private View mView;


    public ScaleHeightAnimation(View view, int height) {
        mView = view;
        mHeight = height;
        // This is read at construction, not when the animation starts, so a view that is not yet
        // laid out starts from 0.
        mStartHeight = view.getHeight();

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 100 to 300 at time 0.5 this gives 100 + 200 × 0.5 = 200; the int cast drops
        // fractions.
        int newHeight = mStartHeight + (int) ((mHeight - mStartHeight) * interpolatedTime);
        mView.getLayoutParams().height = newHeight;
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
