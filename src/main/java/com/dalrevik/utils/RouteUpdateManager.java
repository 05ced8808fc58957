/*
 * Trims a route's leading points as the current position moves along it. The position is compared
 * with at most the first five points. If the nearest of them lies within 100 metres, every point
 * before it is removed from the caller's list in place and false is returned. Otherwise the list
 * is left unchanged and true reports that the position is off the route.
 */
package com.dalrevik.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteUpdateManager {

    /**
     * Metres, because distance() scales by an Earth radius of 6.371E06 m.
     */
    private static final float MAX_UPDATE_DISTANCE = 100;

    public static boolean update(List<LatLng> points, LatLng currentPos) {
        int nearestPoint = getNearestPointIndex(currentPos, points);
        // An empty list also lands here: no point is scanned, lowest stays Float.MAX_VALUE, and
        // the result is -1.
        if (nearestPoint == -1) {
            return true;
        }

        // Removing from the highest index down keeps the lower indices valid; with nearest 3,
        // indices 2, 1 and 0 go and the nearest point becomes index 0.
        for (int i = nearestPoint - 1; i >= 0; i--) {
            points.remove(i);
        }
        return false;
    }

    private static int getNearestPointIndex(LatLng position, List<LatLng> points) {
        float lowest = Float.MAX_VALUE;
        int pos = 0;

        int max = 5;
        if(points.size() > 5){
            max = 5;
        }else{
            max = points.size();
        }

        for (int i = 0; i < max; i++) {
            float f = distance(position, points.get(i));
            if (f < lowest) {
                lowest = f;
                pos = i;
            }
        }

        if (lowest > MAX_UPDATE_DISTANCE) {
            return -1;
        }

        return pos;
    }

    private static float distance(LatLng pos1, LatLng pos2) {
        double dLat1InRad = pos1.latitude / DEGREES_PER_RADIAN;
        double dLong1InRad = pos1.longitude / DEGREES_PER_RADIAN;
        double dLat2InRad = pos2.latitude / DEGREES_PER_RADIAN;
        double dLong2InRad = pos2.longitude / DEGREES_PER_RADIAN;

        // Dot product of the two points as unit vectors on a sphere, giving the cosine of the
        // central angle between them.
        double cosAngle = Math.cos(dLat1InRad) * Math.cos(dLong1InRad) * Math.cos(dLat2InRad) * Math.cos(dLong2InRad)
                + Math.cos(dLat1InRad) * Math.sin(dLong1InRad) * Math.cos(dLat2InRad) * Math.sin(dLong2InRad)
                + Math.sin(dLat1InRad) * Math.sin(dLat2InRad);
        // outside the open interval (-1, 1) the distance is reported as 0
        return cosAngle > -1.0 && cosAngle < 1.0 ? (float) (Math.acos(cosAngle) * 6.371E06) : 0.0F;
    }

    private static final double DEGREES_PER_RADIAN = 57.29577951308232;

    private float getRouteLength(List<LatLng> r) {
        float totalLength = 0.0f;

        // Sums each consecutive pair's distance; lists with fewer than two points give 0.
        for (int i = 0; i < r.size() - 1; i += 1) {
            LatLng c = r.get(i);
            LatLng next = r.get(i + 1);
            float d = distance(c, next);
            totalLength += d;
        }

        return totalLength;
    }
}
