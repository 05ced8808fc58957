/*
 * Map helpers: two marker animations, a circle drawn as a polygon, and a lookup of a pin view's
 * tip in its container. Each animation posts one Runnable to the main looper that reposts itself
 * every FRAME ms until the elapsed fraction of ANIMATION_DURATION reaches 1. A new call on the
 * same marker does not cancel one already running: both keep setting the marker until each ends.
 */
package com.dalrevik.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.dalrevik.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {
    private static final long ANIMATION_DURATION = 1000;
    /**
     * 16 ms between steps, about 60 steps a second, so one animation takes about 62 steps.
     */
    private static final long FRAME = 16;
    /**
     * Vertex count of the circle: one every 5 degrees, since 360 / 72 = 5.
     */
    private static final int CIRCLE_POINTS = 72;

    /**
     * Turns the marker to the bearing along the shorter way round, on the main looper.
     */
    public static void rotateMarker(final Marker marker, final float toRotation) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        // Brings the turn into -180..180 so the marker takes the shorter way; from 350 to 10: (10
        // - 350) % 360 = -340, + 540 = 200, % 360 = 200, - 180 = 20, a 20-degree turn instead of
        // 340 back.
        final float delta = ((toRotation - startRotation) % 360 + 540) % 360 - 180;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // t is the elapsed fraction capped at 1, so the last step lands exactly on the
                // target even when frames run late.
                float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / ANIMATION_DURATION);
                // Adding 360 before the modulo keeps a negative sum positive: from 10 with delta
                // -20, t = 1 gives (-10 + 360) % 360 = 350.
                marker.setRotation((startRotation + t * delta + 360) % 360);
                // The animation ends only by t reaching 1; nothing else stops it.
                if (t < 1f) handler.postDelayed(this, FRAME);
            }
        });
    }

    /**
     * Slides the marker from where it is to the new position, on the main looper.
     */
    public static void animateMarker(GoogleMap googleMap, final Marker marker, final LatLng toPosition) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final LatLng startPosition = marker.getPosition();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / ANIMATION_DURATION);
                // interpolate moves along the great-circle path between the two positions, not
                // along a straight line in latitude and longitude.
                marker.setPosition(SphericalUtil.interpolate(startPosition, toPosition, t));
                if (t < 1f) handler.postDelayed(this, FRAME);
            }
        });
    }

    /**
     * A polygon tracing the circle of radiusM metres around center.
     */
    public static PolygonOptions createPolygonWithCircle(Context context, LatLng center, int radiusM) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < CIRCLE_POINTS; i++) {
            // Points radiusM metres from center at headings 0, 5, 10 ... 355 degrees; the polygon
            // closes by itself from the last point back to the first.
            points.add(SphericalUtil.computeOffset(center, radiusM, i * 360.0 / CIRCLE_POINTS));
        }
        int color = ContextCompat.getColor(context, R.color.order_yellow_color_line);
        // Stroke and fill use the same colour, the fill at alpha 0x33 (51 of 255, about 20 %), so
        // the map shows through the circle.
        return new PolygonOptions()
                .addAll(points)
                .strokeColor(color)
                .strokeWidth(SystemUtils.dpToPx(2))
                .fillColor(ColorUtils.setAlphaComponent(color, 0x33));
    }

    /**
     * The point of the pin (the bottom centre of the marker view) in the container's coordinates.
     */
    public static Point getMarkerPoint(View marker, View container) {
        int[] markerLocation = new int[2];
        int[] containerLocation = new int[2];
        // Both positions are taken in the same window, so their difference is the marker's offset
        // inside the container however deeply either view is nested.
        marker.getLocationInWindow(markerLocation);
        container.getLocationInWindow(containerLocation);
        // Half the width and the full height move from the view's top-left corner to the bottom
        // centre, the tip of the pin.
        return new Point(markerLocation[0] - containerLocation[0] + marker.getWidth() / 2,
                markerLocation[1] - containerLocation[1] + marker.getHeight());
    }
}
