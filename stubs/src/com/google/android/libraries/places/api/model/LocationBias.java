// Stand-in for the Google Places SDK (not served): an area that ranks results.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
