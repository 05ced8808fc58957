// Stand-in for Google Maps CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Its methods work before any map exists, unlike the Maps SDK, which throws until the SDK is
 * initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(target, map.getCameraPosition().zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(map.getCameraPosition().target, zoom));
    }

    // Fits the bounds into the map view less the map's padding; throws while the view has no size yet.
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            if (map.view.getWidth() == 0 || map.view.getHeight() == 0)
                throw new IllegalStateException("the map view has no size yet");
            int[] p = map.padding;
            return map.fit(bounds, map.view.getWidth() - p[0] - p[2] - 2 * padding, map.view.getHeight() - p[1] - p[3] - 2 * padding);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> map.fit(bounds, width - 2 * padding, height - 2 * padding));
    }
}
