// Stand-in for the Places SDK's FindAutocompletePredictionsRequest.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * Sets only query, location bias and session token, and reads nothing back, unlike the Places SDK
 * class.
 */
public final class FindAutocompletePredictionsRequest {
    private String query;
    private RectangularBounds locationBias;
    private AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setLocationBias(RectangularBounds bounds) {
            request.locationBias = bounds;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            request.sessionToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
