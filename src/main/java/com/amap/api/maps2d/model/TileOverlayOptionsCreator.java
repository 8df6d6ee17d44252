/*
 * Reads TileOverlayOptions from a Parcel. Z-index, visibility and transparency go to the
 * constructor, while the provider, cache sizes, cache directory and cache switches are applied
 * afterwards through setters. The provider is read with readValue, so it travels as a generic
 * value rather than a typed Parcelable.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return readTileOverlayOptions(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newTileOverlayOptionsArray(size);
    }

    private static TileOverlayOptions readTileOverlayOptions(Parcel source) {
        int zIndex = source.readInt();
        // readValue yields null when null was written; the provider setter is then skipped,
        // leaving the null that the constructor received.
        TileProvider tileProvider = (TileProvider) source.readValue(TileProvider.class.getClassLoader());
        boolean visible = source.readByte() != 0;
        float transparency = source.readFloat();
        int memCacheSize = source.readInt();
        int diskCacheSize = source.readInt();
        String diskCacheDir = source.readString();
        // For the three boolean flags in this stream, any nonzero byte means true.
        boolean memoryCacheEnabled = source.readByte() != 0;
        boolean isDiskCacheEnabled = source.readByte() != 0;
        TileOverlayOptions options = new TileOverlayOptions(zIndex, null, visible, transparency);
        if (tileProvider != null) {
            options.tileProvider(tileProvider);
        }
        options.memCacheSize(memCacheSize);
        options.diskCacheSize(diskCacheSize);
        options.diskCacheDir(diskCacheDir);
        options.memoryCacheEnabled(memoryCacheEnabled);
        options.diskCacheEnabled(isDiskCacheEnabled);
        return options;
    }

    private static TileOverlayOptions[] newTileOverlayOptionsArray(int size) {
        return new TileOverlayOptions[size];
    }
}
