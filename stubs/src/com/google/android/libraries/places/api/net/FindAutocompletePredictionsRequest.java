// Stand-in for the Google Places SDK (not served): an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.LocationBias;

/**
 * Holds only a query and a bias; the real request also carries a session token, type filter,
 * countries and origin.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LocationBias locationBias;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        locationBias = builder.locationBias;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public LocationBias getLocationBias() {
        return locationBias;
    }

    public static final class Builder {
        private String query;
        private LocationBias locationBias;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
