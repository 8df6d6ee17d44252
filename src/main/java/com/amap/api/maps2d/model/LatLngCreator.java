/*
 * Parcel creator for LatLng: it reads two doubles and builds the point, and newArray supplies
 * typed arrays to the framework.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readLatLng(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newLatLngArray(size);
    }

    private static LatLng readLatLng(Parcel source) {
        // The two doubles are taken in stream order, so the writer must emit them in the same
        // sequence.
        double latitude = source.readDouble();
        double longitude = source.readDouble();
        LatLng latLng = new LatLng(longitude, latitude);
        return latLng;
    }

    private static LatLng[] newLatLngArray(int size) {
        return new LatLng[size];
    }

}
