/*
 * Rebuilds CameraPosition objects from a Parcel for Android's Parcelable mechanism.
 * createFromParcel hands off to readCameraPosition, which reads five floats in a fixed order and
 * builds the position, and newArray supplies typed arrays.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readCameraPosition(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newCameraPositionArray(size);
    }

    /**
     * A Parcel carries no field names, so these five reads must follow the writer's order exactly
     * (bearing, latitude, longitude, tilt, zoom); the coordinates travel as floats here.
     */
    private static CameraPosition readCameraPosition(Parcel source) {
        float bearing = source.readFloat();
        float latitude = source.readFloat();
        float longitude = source.readFloat();
        float tilt = source.readFloat();
        float zoom = source.readFloat();
        CameraPosition cameraPosition = new CameraPosition(new LatLng(
                latitude, longitude), zoom, tilt, bearing);
        return cameraPosition;
    }

    private static CameraPosition[] newCameraPositionArray(int size) {
        return new CameraPosition[size];
    }
}
