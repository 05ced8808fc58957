/*
 * Draws a route on a Google map as one polyline, through a single instance that is created lazily
 * and shared. animateRoute clears the polyline it drew last. It then builds options from the
 * points with the app's route colour, width 20 and z-index 1, and keeps the added Polyline so
 * removeRoute can take it off the map later. setRouteDuration only records a duration and the time
 * it was set.
 */
package com.dalrevik.animation;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dalrevik.App;
import com.dalrevik.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class MapAnimator {

    private static final String TAG = "MainViewContainer";
    private static MapAnimator mapAnimator;
    private int mRouteDuration;
    private long mLastRouteUpdate;
    private PolylineOptions optionsForeground;
    private Polyline foregroundPolyline;


    private MapAnimator() {
    }

    public static MapAnimator getInstance() {
        if (mapAnimator == null) {
            mapAnimator = new MapAnimator();
        }

        return mapAnimator;
    }

    public void animateRoute(GoogleMap googleMap, List<LatLng> routes) {
        Log.d(TAG, "MapAnimator: " + routes.size());
        // The previous polyline comes off the map first, so repeated calls leave only the newest
        // route drawn.
        removeRoute();

        optionsForeground = new PolylineOptions().addAll(routes).zIndex(1).color(ContextCompat.getColor(App.getInstance(), R.color.route)).width(20);

        foregroundPolyline = googleMap.addPolyline(optionsForeground);

    }

    public void setRouteDuration(int routeDuration) {
        mRouteDuration = routeDuration;
        mLastRouteUpdate = System.currentTimeMillis();
    }

    /**
     * Does nothing before the first route has been drawn.
     */
    public void removeRoute() {
        if (foregroundPolyline != null)
            foregroundPolyline.remove();
    }

}
