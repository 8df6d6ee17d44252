// Stand-in for the AMap search SDK (not served): a page of POI search results.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

/**
 * Holds only what the constructor is given, without AMap's page count or suggested keywords.
 */
public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final ArrayList<SuggestionCity> suggestionCities;

    public PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, ArrayList<SuggestionCity> suggestionCities) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public ArrayList<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
