/*
 * Rebuilds PolygonOptions from a Parcel. Vertices come first as a typed LatLng list, followed by
 * stroke width, stroke color, fill color, z-index and visibility, with a trailing string assigned
 * to field a. All values except that string are read into locals before they are applied.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readPolygonOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPolygonOptionsArray(size);
    }

    private static PolygonOptions readPolygonOptions(Parcel source) {
        PolygonOptions polygon = new PolygonOptions();
        List<LatLng> latlngs = new ArrayList<LatLng>();
        // readTypedList builds each element through LatLng.CREATOR; an empty list gives a
        // zero-length array, so add receives no vertices.
        source.readTypedList(latlngs, LatLng.CREATOR);
        float strokeWidth = source.readFloat();
        int strokeColor = source.readInt();
        int fillColor = source.readInt();
        float zIndex = source.readFloat();
        boolean visible = source.readByte() == 0;
        // toArray fills and returns this array when the array is exactly large enough, so no
        // second array is allocated.
        LatLng[] latlngsPolygon = new LatLng[latlngs.size()];
        polygon.add(latlngs.toArray(latlngsPolygon));
        polygon.strokeWidth(strokeWidth);
        polygon.strokeColor(strokeColor);
        polygon.fillColor(fillColor);
        polygon.zIndex(zIndex);
        polygon.visible(visible);
        // The setters consume no Parcel data, so this string sits in the stream right after the
        // visibility byte.
        polygon.a = source.readString();
        return polygon;
    }

    private static PolygonOptions[] newPolygonOptionsArray(int size) {
        return new PolygonOptions[size];
    }

}
