// Stand-in for an internal interface of the Google Places SDK (not served): marks an enum verifier.
package com.google.android.libraries.places.internal;

interface zzags {
}
