// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// payment: pay types, cash, split, member balance, coupons, the customer's code, the pay QR code, quick cashier. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.Map;
import java.util.function.Function;

final class PaymentActions {
    private final ShopState st;
    private final StandInActions core;

    PaymentActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("addTempGoodsInfo.action", this::addTempGoods);
    }

    /** The name of a pay type the shop takes (cash, credit, its own offline types), or null. */
    static String payName(ShopState st, String type) {
        if ("CASH".equals(type)) return "Cash";
        if ("account".equals(type)) return "Credit";
        for (Map<String, Object> p : st.payTypes) if (type.equals(p.get("payId"))) return (String) p.get("payName");
        return null;
    }

    /** The shop's temporary product (quick cashier lines): made once, priced by each order line. */
    private Object addTempGoods(Req r) {
        for (Map<String, Object> p : st.products.values()) if ("1".equals(p.get("tempGoods"))) return p;
        long id = 1;
        for (long k : st.products.keySet()) id = Math.max(id, k + 1);
        st.addProduct(id, "Temporary item", 0, 0);
        Map<String, Object> p = st.products.get(id);
        p.put("tempGoods", "1");
        p.put("typeId", "");
        return p;
    }
}
