/*
 * Restores CircleOptions from a Parcel. The center is taken from a Bundle under the keys "lat" and
 * "lng", and every later setting is read by position straight from the Parcel; newArray supplies
 * typed arrays.
 */
package com.amap.api.maps2d.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readCircleOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newCircleOptionsArray(size);
    }

    private static CircleOptions readCircleOptions(Parcel source) {
        CircleOptions circle = new CircleOptions();
        // readBundle is called without a class loader, and Bundle.getDouble returns 0.0 for a
        // missing key, so an absent coordinate becomes 0 rather than an error.
        Bundle mBundle = source.readBundle();
        double latitude = mBundle.getDouble("lat");
        double longitude = mBundle.getDouble("lng");
        circle.center(new LatLng(latitude, longitude));
        circle.radius(source.readDouble());
        circle.strokeWidth(source.readFloat());
        circle.strokeColor(source.readInt());
        circle.fillColor(source.readInt());
        circle.zIndex(source.readInt());
        // Visibility is stored as one byte, and only the value 1 counts as visible; any other byte
        // hides the circle.
        circle.visible(source.readByte() == 1);
        circle.a = source.readString();
        return circle;
    }

    private static CircleOptions[] newCircleOptionsArray(int size) {
        return new CircleOptions[size];
    }
}
