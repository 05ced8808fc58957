// Stand-in for SpinKit's DoubleBounce: two translucent circles growing and shrinking out of step.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class DoubleBounce extends Sprite {
    public DoubleBounce() {
        super(2000);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * 6 / 10);
        for (int i = 0; i < 2; i++) {
            float phase = (progress() + i / 2f) % 1f;
            float scale = phase < 0.5f ? phase * 2 : 2 - phase * 2;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * scale, paint);
        }
        paint.setAlpha(alpha);
    }
}
