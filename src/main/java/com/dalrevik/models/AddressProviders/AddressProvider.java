/*
 * Declares a pluggable source of address autocomplete suggestions that hands its matches back
 * asynchronously through a callback rather than a return value.
 */
package com.dalrevik.models.AddressProviders;

import com.dalrevik.models.PlaceObject;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public interface AddressProvider {

    interface AutocomplePreditcionsCallback{
        public void onResult(List<PlaceObject> placeObjectList);
    }


    void findAutocompletePredictions(final String query,LatLngBounds latLngBounds, final AutocomplePreditcionsCallback callback);


}
