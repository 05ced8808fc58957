// Stand-in for BubbleView's BubbleTextView: text in a white speech bubble whose arrow points left.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bubble is white with an 8dp left arrow and is added only when there is no
        // background, where BubbleView reads its colour, arrow size and side from layout
        // attributes.
        if (getBackground() == null) {
            float arrow = 8 * getResources().getDisplayMetrics().density;
            setBackground(new Bubble(arrow));
            setPadding(getPaddingLeft() + (int) arrow, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    private static class Bubble extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float arrow;

        Bubble(float arrow) {
            this.arrow = arrow;
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            path.addRoundRect(b.left + arrow, b.top, b.right, b.bottom, arrow, arrow, Path.Direction.CW);
            path.moveTo(b.left + arrow, b.exactCenterY() - arrow);
            path.lineTo(b.left, b.exactCenterY());
            path.lineTo(b.left + arrow, b.exactCenterY() + arrow);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
