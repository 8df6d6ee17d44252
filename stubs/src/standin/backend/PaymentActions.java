// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// payment: pay types, cash, split, member balance, coupons, the customer's code, the pay QR code, quick cashier. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Fail;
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
        routes.put("getBankPayParam.action", this::payQr);
        routes.put("payByQr.action", this::customerPaysQr);
    }

    /**
     * The pay QR code of an order waiting for payment: a link to this server that names the order and the
     * amount due; opening it (the customer's phone) pays the order, which the app's state query then sees.
     */
    private Object payQr(Req r) {
        ShopState.Order o = core.order(r);
        long due = o.total() - o.paid();
        if (!"01".equals(o.state) || due <= 0) throw new Fail("030012", "order " + o.orderNo + " has nothing to pay");
        String code = Long.toHexString(new java.security.SecureRandom().nextLong());
        st.payQrCodes.put(code, o.orderNo);
        String url = r.base + "scanApp/payByQr.action?orderNo=" + o.orderNo + "&amt=" + due + "&code=" + code;
        return ShopState.map("payUrl", java.net.URLEncoder.encode(url, java.nio.charset.StandardCharsets.UTF_8), "orderNo", o.orderNo);
    }

    /** The customer's phone opens the pay QR link: the amount due is paid, seen at the next state query. */
    private Object customerPaysQr(Req r) {
        Long orderNo = st.payQrCodes.remove(r.s("code"));
        if (orderNo == null || !String.valueOf(orderNo).equals(r.s("orderNo"))) throw new Fail("030013", "this pay code is not valid");
        st.waitingScans.put(orderNo, ShopState.map("payType", "SCAN", "payAmt", r.l("amt"), "barCode", ""));
        return ShopState.map("orderNo", orderNo, "payAmt", r.l("amt"));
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
