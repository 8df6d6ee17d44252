/*
 * Parcel creator for Tile: it reads width, height and a third int, then a byte array, and passes
 * all four to the Tile constructor.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TileCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
        return readTile(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return newTileArray(size);
	}

    private static Tile readTile(Parcel source) {
        int width = source.readInt();
        int height = source.readInt();
        int limit = source.readInt();
        // createByteArray reads a length-prefixed array and returns null when the stored length is
        // negative, so the tile data may be null.
        byte[] data = source.createByteArray();
        Tile tile = new Tile(width, height, limit, data);
        return tile;
    }

    private static Tile[] newTileArray(int size) {
        return new Tile[size];
    }
	
}
