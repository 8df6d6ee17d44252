// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// ordering: dishes for a table, quick orders, orders held and recalled. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class OrderingActions {
    private final ShopState st;
    private final StandInActions core;

    OrderingActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        // Replaces the core's "none configured" answer: the sample menu has specs now.
        routes.put("getGoodsSpecList.action", this::specs);
    }

    /** The specs of the products asked for (goodsIdList), as ProductSpecModel reads them. */
    private Object specs(Req r) {
        Set<Long> ids = new HashSet<>();
        Object asked = r.p.get("goodsIdList");
        if (asked instanceof List) for (Object id : (List<?>) asked) ids.add(ShopState.lng(id));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> s : st.specs) if (ids.contains(ShopState.lng(s.get("goodsId")))) l.add(s);
        return l;
    }
}
