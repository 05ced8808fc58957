/*
 * Fetches address suggestions through ApiManager's geocode call, searching a circle centred on the
 * given bounds with a radius fixed at construction. Each returned feature becomes a PlaceObject
 * carrying its primary text, full label, id and latitude and longitude. Errors are logged and
 * reported to the callback as a null list.
 */
package com.dalrevik.models.AddressProviders;

import android.util.Log;

import com.dalrevik.api.ApiManager;
import com.dalrevik.apimodels.Feature;
import com.dalrevik.apimodels.PeliasGeocodeResponse;
import com.dalrevik.models.PlaceObject;
import com.dalrevik.utils.PeliasUtil;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class PeliasAddressProvider implements AddressProvider {


    private int circleRadius;

    public PeliasAddressProvider(int circleRadius){
        this.circleRadius=circleRadius;
    }
    @Override
    public void findAutocompletePredictions(String query, LatLngBounds latLngBounds, final AutocomplePreditcionsCallback callback) {

        // The centre is the midpoint of the corners. For example, latitudes 40 and 42 give 41, and
        // longitude is averaged the same way on the next line.
        double lat=(latLngBounds.northeast.latitude+latLngBounds.southwest.latitude)/2;
        double lon=(latLngBounds.northeast.longitude+latLngBounds.southwest.longitude)/2;

        ApiManager.getInstance().findAutocompletePredictions(query,lat,lon,circleRadius,new ApiManager.CallbackGeneric<PeliasGeocodeResponse>() {
            @Override
            public void onSuccess(PeliasGeocodeResponse elm) {
                List<PlaceObject> placeObjectList=new ArrayList<>();

                for (Feature prediction : elm.getFeatures()) {


                    // Primary text comes from PeliasUtil, while the secondary text is the
                    // feature's full label.
                    String main =PeliasUtil.getPrimaryText(prediction);
                    String sub = prediction.getProperties().getLabel();
                    String placeId = prediction.getProperties().getId();

                    PlaceObject placeObject=new PlaceObject();
                    placeObject.setPrimaryText(main);
                    placeObject.setSecondaryText(sub);
                    placeObject.setPlaceId(placeId);
                    placeObject.setLatitude(prediction.getGeometry().getLatitude());
                    placeObject.setLongitude(prediction.getGeometry().getLongitude());

                    placeObjectList.add(placeObject);

                }
                callback.onResult(placeObjectList);
            }

            @Override
            public void onError(String errorMsg) {
                // The callback runs before the log line, and null marks the failure just as in the
                // Google provider.
                callback.onResult(null);
                Log.e("AutocompletePredictions", errorMsg);

            }
        });
    }
}
