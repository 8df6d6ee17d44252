/*
 * Holds a fixed list of search-result places and draws a marker for each one that has coordinates.
 * It also moves the camera so those places fit in view. addToMap() records every marker it
 * creates, so removeFromMap() takes back exactly those. Calling addToMap() twice adds a second set
 * of markers, and removeFromMap() removes both sets.
 */
package com.talvatia.pay.saas.utils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places of a search result as markers on the map and fits the map to them.
 */
public class PoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> poiItems;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> poiItems) {
        this.aMap = aMap;
        // A null list becomes empty, so the loops below need no null check.
        this.poiItems = poiItems == null ? new ArrayList<>() : poiItems;
    }

    /** Adds one marker per place. */
    public void addToMap() {
        if (aMap == null) {
            return;
        }
        for (PoiItem item : poiItems) {
            LatLng latLng = toLatLng(item);
            // Places without a point are skipped, both here and in zoomToSpan().
            if (latLng == null) {
                continue;
            }
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .title(item.getTitle()).snippet(item.getSnippet()));
            if (marker != null) {
                markers.add(marker);
            }
        }
    }

    /** Removes the markers this overlay added. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list means a later removal does not touch markers that are already removed.
        markers.clear();
    }

    /** Moves the map so all places are in view. */
    public void zoomToSpan() {
        if (aMap == null || poiItems.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (PoiItem item : poiItems) {
            LatLng latLng = toLatLng(item);
            if (latLng != null) {
                builder.include(latLng);
                any = true;
            }
        }
        // The camera moves only when at least one place has coordinates. The 5 is the padding
        // passed along with the bounds.
        if (any) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
        }
    }

    private static LatLng toLatLng(PoiItem item) {
        if (item == null) {
            return null;
        }
        LatLonPoint point = item.getLatLonPoint();
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
