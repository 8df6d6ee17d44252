/*
 * Restores MarkerOptions from a Parcel by reading each setting by position and applying it through
 * the chained setters of a fresh instance. Position and icon are read as nested Parcelables, and
 * the list of icons is read last as a typed list.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readMarkerOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newMarkerOptionsArray(size);
    }

    private static MarkerOptions readMarkerOptions(Parcel source) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position((LatLng) source.readParcelable(LatLng.class.getClassLoader()));
        markerOptions.icon((BitmapDescriptor) source.readParcelable(BitmapDescriptor.class.getClassLoader()));
        markerOptions.title(source.readString());
        markerOptions.snippet(source.readString());
        // Java evaluates arguments left to right, so the first float read becomes the first anchor
        // argument and the second float the second.
        markerOptions.anchor(source.readFloat(), source.readFloat());
        // These three flags are single bytes, and only 1 means true.
        markerOptions.visible(source.readByte() == 1);
        markerOptions.draggable(source.readByte() == 1);
        markerOptions.setGps(source.readByte() == 1);
        markerOptions.a = source.readString();
        markerOptions.zIndex(source.readFloat());
        markerOptions.icons(source.createTypedArrayList(BitmapDescriptor.a));
        return markerOptions;
    }

    private static MarkerOptions[] newMarkerOptionsArray(int size) {
        return new MarkerOptions[size];
    }
}
