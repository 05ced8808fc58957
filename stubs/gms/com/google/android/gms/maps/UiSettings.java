// Stand-in for Google Maps UiSettings: scroll and zoom gestures act on the map view; the map has no rotation,
// tilt, compass, location button or toolbar, so their switches change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGestures = true, zoomGestures = true;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
