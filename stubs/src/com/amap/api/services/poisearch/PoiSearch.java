// Stand-in for the AMap search SDK (not served): no network, so every search reports no
// results: a PoiResult with no items and no suggested cities, with CODE_AMAP_SUCCESS, posted
// to the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum;
        private boolean limitToCity;

        public Query(String queryString, String category, String city) {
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
        final PoiResult empty = new PoiResult(query, new ArrayList<>(), new ArrayList<>());
        new Handler(Looper.getMainLooper()).post(() -> target.onPoiSearched(empty, AMapException.CODE_AMAP_SUCCESS));
    }
}
