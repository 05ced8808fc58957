// Stand-in for SpinKit's SpinKitView: a progress bar whose sprite is drawn in the theme's accent colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        if (d instanceof Sprite) {
            TypedValue accent = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            ((Sprite) d).setColor(accent.data);
        }
        super.setIndeterminateDrawable(d);
    }
}
