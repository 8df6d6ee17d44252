// Stand-in for an internal interface of the Google Places SDK (not served): tells whether a number is a known enum value.
package com.google.android.libraries.places.internal;

interface EnumVerifier {
    boolean isInRange(int value);
}
