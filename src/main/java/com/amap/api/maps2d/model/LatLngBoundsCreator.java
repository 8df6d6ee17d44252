/*
 * Converts LatLngBounds to and from a Parcel. writeToParcel emits an int from a() and then the
 * southwest and northeast points, and readLatLngBounds reads them back in the same order. Read and
 * construction failures are caught, so createFromParcel returns a partly filled or null result
 * instead of throwing.
 */
package com.amap.api.maps2d.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.col._2sl.cs;
import com.amap.api.maps2d.AMapException;

final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readLatLngBounds(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newLatLngBoundsArray(size);
    }

    private static LatLngBounds readLatLngBounds(Parcel source) {
        int zoom = source.readInt();
        LatLng southWest = null;
        LatLng northEast;
        try {
            // If reading southWest throws, northEast is also set to null; if only northEast fails,
            // southWest keeps the value it already read.
            southWest = (LatLng) source.readParcelable(LatLngBounds.class.getClassLoader());
            northEast = (LatLng) source.readParcelable(LatLngBounds.class.getClassLoader());
        } catch (BadParcelableException e) {
            cs.a(e, "LatLngBoundsCreator", "createFromParcel");
            northEast = null;
        }
        LatLngBounds latLngBounds = null;
        try {
            // When this constructor throws AMapException, the stack trace is printed and null is
            // returned to the framework.
            latLngBounds = new LatLngBounds(zoom, southWest, northEast);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return latLngBounds;
    }

    private static LatLngBounds[] newLatLngBoundsArray(int size) {
        return new LatLngBounds[size];
    }

    /**
     * This write order sets the layout that readLatLngBounds expects: the int first, then
     * southwest, then northeast.
     */
    static void writeToParcel(LatLngBounds object, Parcel dest, int flags) {
        dest.writeInt(object.a());
        dest.writeParcelable(object.southwest, flags);
        dest.writeParcelable(object.northeast, flags);
    }
}
