// Stand-in for the map search server (AMap's place search is not to be had here): the place
// searches the app's map SDK stand-in (PoiSearch, Inputtips) sends to the backend stand-in. Places
// are ShopState.places and the merchant's new shops at their addresses; a place is found when its
// name or address holds the keyword. Routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.map;

import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class MapActions {
    private final ShopState st;

    MapActions(ShopState st) {
        this.st = st;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        // The map server is asked without the app's login.
        StandInActions.PUBLIC.add("map/placeSearch");
        StandInActions.PUBLIC.add("map/inputTips");
        routes.put("map/placeSearch", this::places);
        routes.put("map/inputTips", this::places);
    }

    /** The places holding the keyword (case ignored) in name or address; with cityLimit, only those in the city. */
    private Object places(Req r) {
        String key = r.s("keywords").trim().toLowerCase(Locale.ROOT), city = r.s("city");
        List<Map<String, Object>> all = new ArrayList<>(st.places), found = new ArrayList<>();
        for (Map<String, Object> s : st.newShops)
            if (s.get("titu") != null && s.get("gitu") != null)
                all.add(map("id", "SHOP" + s.get("shopId"), "name", s.get("shopName"), "address", s.get("address"),
                        "lat", s.get("titu"), "lng", s.get("gitu"), "cityName", s.get("cityName"), "cityCode", s.get("cityId"),
                        "adCode", s.get("countyCd"), "provinceCode", s.get("provCd"), "district", ""));
        if (key.isEmpty()) return found;
        for (Map<String, Object> p : all) {
            String text = (StandInActions.str(p.get("name")) + "\n" + StandInActions.str(p.get("address"))).toLowerCase(Locale.ROOT);
            if (!text.contains(key)) continue;
            if ("true".equals(r.s("cityLimit")) && !city.equals(p.get("cityName"))) continue;
            found.add(p);
        }
        return found;
    }
}
