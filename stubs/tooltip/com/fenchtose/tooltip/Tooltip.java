// Stand-in for fenchtose tooltip's Tooltip: a layer in the container that shows the content above or below the anchor, with a tip pointing at it.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

public class Tooltip extends ViewGroup {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    private static final int FADE_MS = 300;

    private final View anchor, content;
    private final int position;
    private final ViewGroup container;
    private final TooltipAnimation animation;
    private final Tip tip;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();

    private Tooltip(Builder builder) {
        super(builder.context);
        anchor = builder.anchor;
        position = builder.position;
        content = builder.content;
        container = builder.container;
        animation = builder.animation;
        tip = builder.tip;
        setWillNotDraw(false);
        addView(content);
        if (builder.cancelable) setOnClickListener(v -> dismiss(true));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChild(content, widthSpec, heightSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] at = new int[2], own = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(own);
        int tipX = at[0] - own[0] + anchor.getWidth() / 2;
        int tipHeight = tip == null ? 0 : tip.height;
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(tipX - w / 2, getWidth() - w));
        int y = position == TOP ? at[1] - own[1] - tipHeight - h : at[1] - own[1] + anchor.getHeight() + tipHeight;
        content.layout(x, y, x + w, y + h);
        if (tip != null) {
            int base = position == TOP ? y + h : y, apex = position == TOP ? base + tip.height : base - tip.height;
            tipPath.reset();
            tipPath.moveTo(tipX - tip.width / 2f, base);
            tipPath.lineTo(tipX + tip.width / 2f, base);
            tipPath.lineTo(tipX, apex);
            tipPath.close();
            tipPaint.setColor(tip.color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(tipPath, tipPaint);
    }

    public void dismiss() {
        dismiss(false);
    }

    public void dismiss(boolean animate) {
        // Whether an animation is set is the only thing this stub checks: any TooltipAnimation
        // gives the same fixed 300 ms fade, both here and in show(). The library instead plays the
        // animation's own type and duration.
        if (animate && animation != null) {
            animate().alpha(0).setDuration(FADE_MS).withEndAction(() -> container.removeView(this));
        } else {
            container.removeView(this);
        }
    }

    private Tooltip show() {
        container.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (animation != null) {
            setAlpha(0);
            animate().alpha(1).setDuration(FADE_MS);
        }
        return this;
    }

    public static class Tip {
        final int width, height, color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor, content;
        private int position;
        private ViewGroup container;
        private TooltipAnimation animation;
        private boolean cancelable;
        private Tip tip;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder into(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder animate(TooltipAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Tooltip show() {
            return new Tooltip(this).show();
        }
    }
}
