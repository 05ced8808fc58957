/*
 * Builds and shows a white, non-cancelable tooltip that points at an anchor view from above or
 * below and is drawn inside the given container. Its text comes from a data-bound layout. Widths
 * are given in dp and converted to pixels, unless WRAP_CONTENT is passed. Tapping the tooltip
 * dismisses it, then calls the optional listener.
 */
package com.dalrevik.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenchtose.tooltip.Tooltip;
import com.fenchtose.tooltip.TooltipAnimation;
import com.dalrevik.R;
import com.dalrevik.databinding.TooltipBinding;

public class TooltipUtil {

    private static final int TIP_DP = 8;

    public static Tooltip showTooltipAbove(Context context, ViewGroup container, View anchor, String text,
                                           View.OnClickListener listener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Seventy percent of the screen width in dp: 1080 px at density 3 is 360 dp, giving 252
        // dp, which later becomes 756 px.
        int width = (int) (metrics.widthPixels /metrics.density * 0.7f);
        return showTooltip(context, container, anchor, text, Tooltip.TOP, width, listener);
    }

    public static Tooltip showTooltipAbove(Context context, ViewGroup container, View anchor, String text, int width,
                                           View.OnClickListener listener) {
        return showTooltip(context, container, anchor, text, Tooltip.TOP,
                width, listener);
    }

    public static Tooltip showTooltipBelow(Context context, ViewGroup container, View anchor, String text, int width,
                                           View.OnClickListener listener) {
        return showTooltip(context, container, anchor, text, Tooltip.BOTTOM, width, listener);
    }

    private static Tooltip showTooltip(Context context, ViewGroup container, View anchor, String text,
                                       int tooltipPosition, int tooltipWidth, View.OnClickListener listener) {
        // With a null context nothing is shown, and callers receive null instead of a Tooltip.
        if (context == null)
            return null;

        int widthPixels;
        // WRAP_CONTENT is a negative layout constant, not a size, so it must skip the dp
        // conversion.
        if (tooltipWidth != ViewGroup.LayoutParams.WRAP_CONTENT)
            widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tooltipWidth,
                    context.getResources().getDisplayMetrics());
        else
            widthPixels = tooltipWidth;

        // The tip is 8 dp tall and twice that wide, 16 by 8 dp.
        int tipSizePixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TIP_DP,
                context.getResources().getDisplayMetrics());

        TooltipBinding tooltipBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tooltip,
                null, false);

        tooltipBinding.text.setText(text);
        ViewGroup.LayoutParams params = tooltipBinding.text.getLayoutParams();
        params.width = widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Tooltip tooltip = new Tooltip.Builder(context)
                 .anchor(anchor, tooltipPosition)
                 .content(tooltipBinding.getRoot())
                 .into(container)
                 .animate(new TooltipAnimation(4))
                 .cancelable(false)
                 .withTip(new Tooltip.Tip(tipSizePixels * 2, tipSizePixels, Color.WHITE))
                 .show();

        // The listener is set after show() because the lambda needs the built tooltip in order to
        // dismiss it.
        tooltipBinding.getRoot().setOnClickListener(view -> {
            tooltip.dismiss(true);
            if (listener != null) {
                listener.onClick(view);
            }
        });
        return tooltip;
    }
}
