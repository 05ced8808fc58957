// Stand-in for the Places SDK's RectangularBounds.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Has no corner getters, unlike the Places SDK class.
 */
public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }
}
