// Stand-in for the AMap search SDK: a POI search asks the backend stand-in for the places whose
// name or address hold the keyword (MapStandInClient, action map/placeSearch) and posts them as a
// PoiResult with CODE_AMAP_SUCCESS to the main thread (no places: an empty result); when the
// stand-in cannot be asked, an error code.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.MapStandInClient;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Only the first pageSize places come back whatever pageNum says, the category argument is
 * ignored, suggestion cities are always empty and onPoiItemSearched is never called. The type code
 * is cut from the area code, so adCode 440305 gives 440300, unlike AMap, where it names the place
 * category.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum;
        private boolean limitToCity;
        private final String queryString;
        private final String city;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean getCityLimit() {
            return limitToCity;
        }

        public void setCityLimit(boolean cityLimit) {
            limitToCity = cityLimit;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        if (target == null) {
            return;
        }
        MapStandInClient.ask("map/placeSearch", query.queryString, query.city, query.limitToCity, places -> {
            if (places == null) {
                target.onPoiSearched(null, AMapException.CODE_AMAP_SERVICE_UNAVAILABLE);
                return;
            }
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (int i = 0; i < places.length() && i < query.pageSize; i++) {
                JSONObject p = places.optJSONObject(i);
                PoiItem item = new PoiItem(p.optString("id"), new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")),
                        p.optString("name"), p.optString("address"));
                item.setCityName(p.optString("cityName"));
                item.setCityCode(p.optString("cityCode"));
                item.setAdCode(p.optString("adCode"));
                item.setProvinceCode(p.optString("provinceCode"));
                item.setTypeCode(p.optString("adCode").length() >= 4 ? p.optString("adCode").substring(0, 4) + "00" : "");
                pois.add(item);
            }
            target.onPoiSearched(new PoiResult(query, pois, new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
