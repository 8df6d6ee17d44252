// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// product management: products, sold out, categories, add-ons and specs, batch edits, labels, stalls, AI helpers. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.lng;
import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class ProductActions {
    private final ShopState st;
    private final StandInActions core;

    ProductActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("menu/permission.action", r -> map("mobileMenus", st.menus));
        routes.put("statistics/getGoodsSellCount.action", this::sellCount);
        routes.put("type/queryTypeGoodsCount.action", this::typesWithCount);
        routes.put("goodsMenu/getShopGoodsMenu.action", r -> st.goodsMenuId);
        routes.put("goods/goodsPageList.action", this::page);
        routes.put("goodsSellOut.action", this::sellOut);
    }

    /** Ids as the app posts them: a list, or text "1, 2". */
    static Set<Long> ids(Object v) {
        Set<Long> out = new HashSet<>();
        List<?> l = v instanceof List ? (List<?>) v : v == null ? List.of() : Arrays.asList(String.valueOf(v).split(","));
        for (Object o : l) if (lng(String.valueOf(o).trim()) != 0) out.add(lng(String.valueOf(o).trim()));
        return out;
    }

    private Map<String, Object> product(Object goodsId) {
        Map<String, Object> p = st.products.get(lng(goodsId));
        if (p == null) throw new Fail("300404", "product " + goodsId + " does not exist");
        return p;
    }

    /** Products on sale and sold out, in the categories asked for (typeIds) or all. */
    private Object sellCount(Req r) {
        Set<Long> types = ids(r.p.get("typeIds"));
        long selling = 0, soldOut = 0;
        for (Map<String, Object> p : st.products.values()) {
            if (!types.isEmpty() && !types.contains(lng(p.get("typeId")))) continue;
            if ("1".equals(p.get("isSellOut"))) soldOut++;
            else selling++;
        }
        return map("sellingCount", selling, "selloutCount", soldOut);
    }

    /** The categories with the number of their products (goodsSum); filterNoGoods "1" leaves out empty ones. */
    private Object typesWithCount(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : st.productTypes) {
            if (!r.s("typeName").isEmpty() && !String.valueOf(t.get("typeName")).contains(r.s("typeName"))) continue;
            long n = 0;
            for (Map<String, Object> p : st.products.values()) if (lng(p.get("typeId")) == lng(t.get("typeId"))) n++;
            if (n == 0 && "1".equals(r.s("filterNoGoods"))) continue;
            Map<String, Object> c = map("goodsSum", n, "subTypeList", new ArrayList<>());
            c.putAll(t);
            l.add(c);
        }
        return l;
    }

    /** A page of products: by category (typeTempId / typeTempIdList), name or barcode (queryParam), sold out only (isSellOut). */
    private Object page(Req r) {
        Set<Long> types = ids(r.p.containsKey("typeTempIdList") ? r.p.get("typeTempIdList") : r.p.get("typeTempId"));
        String q = r.s("queryParam");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : st.products.values()) {
            if (!types.isEmpty() && !types.contains(lng(p.get("typeId")))) continue;
            if ("1".equals(r.s("isSellOut")) && !"1".equals(p.get("isSellOut"))) continue;
            if (!q.isEmpty() && !String.valueOf(p.get("goodsName")).contains(q) && !q.equals(p.get("barCode"))) continue;
            all.add(p);
        }
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.max(0, r.l("pageNum") - 1) * size;
        r.extra.put("totalRows", all.size());
        return all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size));
    }

    /** Marks products sold out ("1") or back on sale ("0"); the next product sync hands the change on. */
    private Object sellOut(Req r) {
        Set<Long> ids = ids(r.p.get("goodsIdList"));
        String state = r.s("sellOutState");
        if (ids.isEmpty()) throw new Fail("300001", "no product given");
        if (!state.equals("0") && !state.equals("1")) throw new Fail("300002", "sellOutState must be 0 or 1");
        List<Map<String, Object>> ps = new ArrayList<>();
        for (Long id : ids) ps.add(product(id));
        for (Map<String, Object> p : ps) {
            p.put("isSellOut", state);
            p.put("updateTime", now());
        }
        return null;
    }
}
