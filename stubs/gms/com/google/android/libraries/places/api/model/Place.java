// Stand-in for the Places SDK's Place (only code that never runs reaches it).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field { ID, NAME, LAT_LNG }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
