// Stand-in for ProperRatingBar: a row of five stars, as many lit as the rating rounds to.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Reads none of its XML attributes, such as the tick count, and always shows five system stars.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private float rating;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            addView(new ImageView(context));
        }
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public float getRating() {
        return rating;
    }
}
