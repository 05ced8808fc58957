// Stand-in for Google Maps Projection: a linear projection around the camera target, 256dp * 2^zoom per 360
// degrees of longitude, latitude stretched by 1/cos(target latitude) as Mercator is locally.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    final float centerX, centerY;
    private final LatLng target;
    private final double pxPerDegree, cos;

    Projection(LatLng target, float zoom, float density, float centerX, float centerY) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
        pxPerDegree = pxPerDegree(zoom, density);
        cos = Math.cos(Math.toRadians(target.latitude));
    }

    static double pxPerDegree(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(centerX + (location.longitude - target.longitude) * pxPerDegree),
                (int) Math.round(centerY - (location.latitude - target.latitude) * pxPerDegree / cos));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(float x, float y) {
        return new LatLng(target.latitude - (y - centerY) * cos / pxPerDegree, target.longitude + (x - centerX) / pxPerDegree);
    }
}
