// Stand-in for Google Play services LocationSettingsStates.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean locationUsable;

    LocationSettingsStates(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }
}
