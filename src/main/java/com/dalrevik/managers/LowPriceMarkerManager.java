package com.dalrevik.managers;

import com.dalrevik.apimodels.LowPriceMarkers;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the low-price points of the city: draws them on the map and tracks the
 * one the pickup point was matched to.
 */
public class LowPriceMarkerManager {
    // A pickup point this close to a low-price point (metres) is matched to it.
    private static final int MATCH_RADIUS = 300;

    private static LowPriceMarkerManager _instance = null;
    private GoogleMap googleMap;
    private final List<LowPriceMarkers.LowPriceMarker> lowPriceMarkers = new ArrayList<>();
    private final List<Marker> mapMarkers = new ArrayList<>();
    private LowPriceMarkers.LowPriceMarker appliedMarker;

    /**
     * Attaches the map that is ready; markers drawn on a previous map are forgotten.
     */
    public static synchronized LowPriceMarkerManager getInstance(GoogleMap googleMap) {
        LowPriceMarkerManager instance = getInstance();
        instance.googleMap = googleMap;
        instance.mapMarkers.clear();
        return instance;
    }

    public static synchronized LowPriceMarkerManager getInstance() {
        if (_instance == null) _instance = new LowPriceMarkerManager();
        return _instance;
    }

    /**
     * Replaces the drawn points with the given ones.
     */
    public void addMarkers(LowPriceMarkers markers) {
        removeAllMarkers();
        lowPriceMarkers.addAll(markers.getData());
        if (googleMap == null) return;
        for (LowPriceMarkers.LowPriceMarker lowPriceMarker : lowPriceMarkers) {
            mapMarkers.add(googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lowPriceMarker.getLatitude(), lowPriceMarker.getLongitude()))
                    .title(lowPriceMarker.getDescription())));
        }
    }

    /**
     * The nearest point within MATCH_RADIUS of location, or null; remembered as the applied one.
     */
    public LowPriceMarkers.LowPriceMarker checkLocation(LatLng location) {
        appliedMarker = null;
        double nearest = MATCH_RADIUS;
        for (LowPriceMarkers.LowPriceMarker lowPriceMarker : lowPriceMarkers) {
            double distance = distanceTo(lowPriceMarker, location);
            if (distance <= nearest) {
                nearest = distance;
                appliedMarker = lowPriceMarker;
            }
        }
        return appliedMarker;
    }

    public void removeAllMarkers() {
        for (Marker marker : mapMarkers) marker.remove();
        mapMarkers.clear();
        lowPriceMarkers.clear();
    }

    public LowPriceMarkers.LowPriceMarker getAppliedMarker() {
        return appliedMarker;
    }

    /**
     * Metres to the nearest point, rounded; Integer.MAX_VALUE when there is none.
     */
    public int getNearestMarkerDistance(LatLng location) {
        double nearest = Integer.MAX_VALUE;
        for (LowPriceMarkers.LowPriceMarker lowPriceMarker : lowPriceMarkers) {
            nearest = Math.min(nearest, distanceTo(lowPriceMarker, location));
        }
        return (int) Math.round(nearest);
    }

    private static double distanceTo(LowPriceMarkers.LowPriceMarker lowPriceMarker, LatLng location) {
        return SphericalUtil.computeDistanceBetween(
                new LatLng(lowPriceMarker.getLatitude(), lowPriceMarker.getLongitude()), location);
    }
}
