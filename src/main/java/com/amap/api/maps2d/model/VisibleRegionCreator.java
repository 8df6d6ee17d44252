/*
 * Converts VisibleRegion to and from a Parcel. readVisibleRegion reads an int, then four corner
 * points and a LatLngBounds as nested Parcelables, while writeToParcel writes an int from a()
 * followed by five Parcelables. A BadParcelableException during reading is passed to cs.a, and the
 * region is still built from whatever was read.
 */
package com.amap.api.maps2d.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.col._2sl.cs;

final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readVisibleRegion(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newVisibleRegionArray(size);
    }

    private static VisibleRegion readVisibleRegion(Parcel source) {
        int zoom = source.readInt();
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLngBounds latLngBounds = null;
        try {
            // Reading stops at the first failure. For example, if nearLeft throws, farLeft and
            // farRight keep their values while nearLeft, nearRight and latLngBounds stay null.
            farLeft = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
            farRight = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
            nearLeft = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
            nearRight = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
            latLngBounds = (LatLngBounds) source.readParcelable(LatLngBounds.class.getClassLoader());
        } catch (BadParcelableException e) {
            cs.a(e, "VisibleRegionCreator", "createFromParcel");
        }
        // A VisibleRegion is returned even after a failed read, so callers may receive null
        // corners or a null bounds.
        return new VisibleRegion(zoom, farLeft, farRight, nearLeft, nearRight, latLngBounds);
    }

    private static VisibleRegion[] newVisibleRegionArray(int size) {
        return new VisibleRegion[size];
    }

    /**
     * Each nested object is written with the caller's flags, and a null field is written as a null
     * Parcelable.
     */
    static void writeToParcel(VisibleRegion region, Parcel dest, int flags) {
        dest.writeInt(region.a());
        dest.writeParcelable(region.nearLeft, flags);
        dest.writeParcelable(region.nearRight, flags);
        dest.writeParcelable(region.farLeft, flags);
        dest.writeParcelable(region.farRight, flags);
        dest.writeParcelable(region.latLngBounds, flags);
    }
}
