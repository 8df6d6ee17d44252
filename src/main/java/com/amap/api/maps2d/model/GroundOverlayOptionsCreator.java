/*
 * Reconstructs GroundOverlayOptions from a Parcel by reading twelve values in a fixed order,
 * nested Parcelables included, and passing them to the full constructor. The image is not given to
 * the constructor; it is applied afterwards through image(). newArray supplies typed arrays.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readGroundOverlayOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newGroundOverlayOptionsArray(size);
    }

    private static GroundOverlayOptions readGroundOverlayOptions(Parcel source) {
        int zIndex = source.readInt();
        // Each nested readParcelable uses the class loader of the type it expects, so the
        // framework can create that object; a null written by the sender reads back as null.
        BitmapDescriptor image =
                (BitmapDescriptor) source.readParcelable(BitmapDescriptor.class.getClassLoader());
        LatLng psoition =
                (LatLng) source.readParcelable(LatLng.class.getClassLoader());
        float width = source.readFloat();
        float height = source.readFloat();
        LatLngBounds bounds =
                (LatLngBounds) source.readParcelable(LatLngBounds.class.getClassLoader());
        float bearing = source.readFloat();
        float transparency = source.readFloat();
        // Any nonzero byte means visible here, while most other creators in this package accept
        // only 1.
        boolean visible = source.readByte() != 0;
        float anchorU = source.readFloat();
        float anchorV = source.readFloat();
        float anchorU2 = source.readFloat();
        // The image slot is passed as null because the descriptor that was read is set on the next
        // line through image().
        GroundOverlayOptions options = new GroundOverlayOptions(
                zIndex, null, psoition, width, height, bounds, bearing,
                transparency, visible, anchorU, anchorV, anchorU2);

        options.image(image);
        return options;
    }

    private static GroundOverlayOptions[] newGroundOverlayOptionsArray(
            int size) {
        return new GroundOverlayOptions[size];
    }

}
