// Stand-in for the Places SDK's FetchPlaceRequest.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Has no getters and its builder no setters, unlike the Places SDK class.
 */
public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> fields;

    private FetchPlaceRequest(String placeId, List<Place.Field> fields) {
        this.placeId = placeId;
        this.fields = fields;
    }

    public static Builder builder(String placeId, List<Place.Field> fields) {
        return new Builder(new FetchPlaceRequest(placeId, fields));
    }

    public static final class Builder {
        private final FetchPlaceRequest request;

        private Builder(FetchPlaceRequest request) {
            this.request = request;
        }

        public FetchPlaceRequest build() {
            return request;
        }
    }
}
