/*
 * Fetches address suggestions from the Google Places SDK for a query biased toward a map
 * rectangle, then turns each prediction into a PlaceObject holding its texts and place id. The
 * session token given at construction is reused for every request this instance makes. Results
 * arrive on the task's success listener, and on failure the callback receives null instead of a
 * list.
 */
package com.dalrevik.models.AddressProviders;

import com.dalrevik.models.PlaceObject;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class GoogleAddressPorovider implements  AddressProvider{

    PlacesClient placesClient;
    /**
     * Shared by every request from this instance, so all its queries go out under one autocomplete
     * session.
     */
    AutocompleteSessionToken token;
    public GoogleAddressPorovider(AutocompleteSessionToken token ,PlacesClient placesClient) {
        this.token=token;
        this.placesClient=placesClient;
    }

    @Override
    public void findAutocompletePredictions(String query,LatLngBounds latLngBounds ,final AutocomplePreditcionsCallback callback) {
        // Location bias only weights results toward the bounds; matches outside them can still be
        // returned.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setLocationBias(RectangularBounds.newInstance(latLngBounds))

                .setSessionToken(token)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {

            List<PlaceObject> placeObjectList=new ArrayList<>();

            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {

                String main = prediction.getPrimaryText(null).toString();
                // Passing null means no highlight styling is applied. The secondary text is filled
                // from the full text, which repeats the primary part. No coordinates are set here.
                String sub = prediction.getFullText(null).toString();
                String placeId = prediction.getPlaceId();

                PlaceObject placeObject=new PlaceObject();
                placeObject.setPrimaryText(main);
                placeObject.setSecondaryText(sub);
                placeObject.setPlaceId(placeId);

                placeObjectList.add(placeObject);

            }
            callback.onResult(placeObjectList);
        } ).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // Callers must treat a null list as the failure signal, distinct from an empty
                // list, which means no matches.
                callback.onResult(null);
            }
        });
    }
}
