// Stand-in for an internal interface of the Google Places SDK (not served): marks a message's field info.
package com.google.android.libraries.places.internal;

interface zzagu {
}
