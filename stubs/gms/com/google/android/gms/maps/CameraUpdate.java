// Stand-in for Google Maps CameraUpdate: works out the camera position to go to from the map's state.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Target {
        CameraPosition on(GoogleMap map);
    }

    final Target target;

    CameraUpdate(Target target) {
        this.target = target;
    }
}
