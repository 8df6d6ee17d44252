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
        routes.put("recordMember.action", this::recordMember);
        routes.put("prepareQueryCoupon.action", this::queryVoucher);
        routes.put("couponConsume.action", this::useVoucher);
        routes.put("syncGroupCoupon.action", r -> {
            st.orderGroupPays.put(core.order(r).orderNo, r.p.getOrDefault("groupPayList", new java.util.ArrayList<>()));
            return ShopState.map("groupPayList", st.orderGroupPays.get(core.order(r).orderNo));
        });
    }

    /** The member the cashier picked on the payment screen, kept on the order. */
    private Object recordMember(Req r) {
        ShopState.Order o = core.order(r);
        if (!st.members.containsKey(r.s("memberOpenId"))) throw new Fail("100004", "member " + r.s("memberOpenId") + " is not registered");
        st.orderMembers.put(o.orderNo, r.s("memberOpenId"));
        return core.orderJson(o);
    }

    /**
     * The pay QR code of an order waiting for payment: a link to this server that names the order and the
     * amount due; opening it (the customer's phone) pays the order, which the app's state query then sees.
     */
    private Object payQr(Req r) {
        ShopState.Order o = core.order(r);
        long due = o.toPay() - o.paid();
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

    /** A group-buy voucher's code: its deal, as PayCouponListModel reads it; an unknown or used code is refused. */
    private Object queryVoucher(Req r) {
        Map<String, Object> v = voucher(r.s("couponCode"));
        return ShopState.map("payType", r.s("payType"), "receiptChannel", "", "verifyToken", r.s("couponCode"), "dealTitle", v.get("dealTitle"),
                "coupons", java.util.List.of(ShopState.map("count", 1, "couponCode", r.s("couponCode"), "dealId", v.get("dealId"),
                        "dealTitle", v.get("dealTitle"), "dealValue", v.get("dealValue"), "couponBuyPrice", v.get("couponBuyPrice"), "minConsume", 1)));
    }

    /** The voucher taken for an order: used, its face value off what the order has to pay (checkout). */
    private Object useVoucher(Req r) {
        Map<String, Object> req = StandInActions.asMap(r.p.get("groupCouponCodeReq"));
        ShopState.Order o = core.order(r);
        Map<String, Object> v = voucher(String.valueOf(req.get("couponCode")));
        v.put("usedBy", o.orderNo);
        return java.util.List.of(ShopState.map("couponCodes", BackendStandIn.GSON.toJson(java.util.List.of(req.get("couponCode"))),
                "metuanCouponId", v.get("dealId"), "originCode", req.get("couponCode"), "useNum", 1));
    }

    private Map<String, Object> voucher(String code) {
        Map<String, Object> v = st.vouchers.get(code);
        if (v == null) throw new Fail("500001", "voucher code " + code + " is not valid");
        if (ShopState.lng(v.get("usedBy")) != 0) throw new Fail("500003", "voucher code " + code + " has been used");
        return v;
    }

    /** The face value of the vouchers an order took. */
    static long vouchersOf(ShopState st, long orderNo) {
        long sum = 0;
        for (Map<String, Object> v : st.vouchers.values()) if (ShopState.lng(v.get("usedBy")) == orderNo) sum += ShopState.lng(v.get("dealValue"));
        return sum;
    }

    /** The name of a pay type the shop takes (cash, credit, its own offline types), or null. */
    static String payName(ShopState st, String type) {
        if ("CASH".equals(type)) return "Cash";
        if ("account".equals(type)) return "Credit";
        for (Map<String, Object> p : st.payTypes) if (type.equals(p.get("payId"))) return (String) p.get("payName");
        return null;
    }

    /** The member's coupons an order checks out with (placeOrderMemberDisReqData.manyCouponJSON): each one held, then used. */
    @SuppressWarnings("unchecked")
    static void useCoupons(ShopState st, Map<String, Object> memberDis) {
        Object json = memberDis.get("manyCouponJSON");
        if (json == null || json.toString().isEmpty()) return;
        Map<String, Object> m = st.members.get(String.valueOf(memberDis.get("memberOpenId")));
        if (m == null) throw new Fail("100004", "member " + memberDis.get("memberOpenId") + " is not registered");
        for (Object c : BackendStandIn.GSON.fromJson(json.toString(), java.util.List.class)) {
            Map<String, Object> use = StandInActions.asMap(c);
            Map<String, Object> held = null;
            for (Object h : (java.util.List<Object>) m.get("canUseCouponList"))
                if (ShopState.lng(StandInActions.asMap(h).get("mchntCouponId")) == ShopState.lng(use.get("mchntCouponId"))) held = StandInActions.asMap(h);
            long n = ShopState.lng(use.get("disSum"));
            if (held == null || ShopState.lng(held.get("totalSum")) < n) throw new Fail("030021", "coupon " + use.get("couponName") + " is used up");
            held.put("totalSum", ShopState.lng(held.get("totalSum")) - n);
            m.put("couponSum", ShopState.lng(m.get("couponSum")) - n);
        }
    }

    /** Takes amt from the member's stored balance, refusing an unknown member or a balance too small. */
    static void takeBalance(ShopState st, String openId, long amt) {
        Map<String, Object> m = st.members.get(openId);
        if (m == null) throw new Fail("100004", "member " + openId + " is not registered");
        long balance = ShopState.lng(m.get("balance"));
        if (balance < amt) throw new Fail("030020", "the member's balance is too small");
        m.put("balance", balance - amt);
        m.put("realBal", ShopState.lng(m.get("realBal")) - amt);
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
