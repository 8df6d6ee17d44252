/*
 * Restores PolylineOptions from a Parcel. Points, width, color, z-index and visibility are read
 * first, then a string for field a, then the geodesic and dotted-line flags. Setters are
 * interleaved with the reads, but only the read calls fix the stream order.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PolylineOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readPolylineOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPolylineOptionsArray(size);
    }

    private static PolylineOptions readPolylineOptions(Parcel source) {
        PolylineOptions polyline = new PolylineOptions();
        ArrayList<LatLng> latlngs = new ArrayList<LatLng>();
        // The typed point list must come first in the stream; readTypedList builds each element
        // through LatLng.CREATOR.
        source.readTypedList(latlngs, LatLng.CREATOR);
        float width = source.readFloat();
        int color = source.readInt();
        float zIndex = source.readFloat();
        boolean visible = source.readByte() == 1;
        polyline.addAll(latlngs);
        polyline.width(width);
        polyline.color(color);
        polyline.zIndex(zIndex);
        polyline.visible(visible);
        polyline.a = source.readString();
        // These two bytes follow the string, so a writer must place them after it; only 1 means
        // true.
        boolean geodesic = source.readByte() == 1;
        boolean dottedLine = source.readByte() == 1;
        polyline.geodesic(geodesic);
        polyline.setDottedLine(dottedLine);
        return polyline;
    }

    private static PolylineOptions[] newPolylineOptionsArray(int size) {
        return new PolylineOptions[size];
    }
}
