// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// members: find, register, top up, times cards and gift packs, points, details, top-up history. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.map;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class MemberActions {
    private final ShopState st;
    private final StandInActions core;

    MemberActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("queryConsumeUserByPhone.action", this::find);
        routes.put("queryUserByMultPay.action", this::find);
        routes.put("getUserCouponByPhone.action", this::find);
        routes.put("queryMemLevelInfoList.action", r -> st.memberLevels);
        routes.put("queryMchntReserveFields.action", r -> st.reserveFields);
        routes.put("getShopPromoterList.action", r -> new ArrayList<>());
        routes.put("registerUser.action", this::register);
        routes.put("getMerRule.action", r -> {
            member(r);
            return st.rechargeRules;
        });
        routes.put("rechargePay.action", this::rechargePay);
        routes.put("rechargeQuery.action", this::rechargeQuery);
        routes.put("sendMessageToCashier.action", r -> {
            if (r.s("message").isEmpty()) throw new Fail("100002", "message is required");
            st.cashierMessages.add(BackendStandIn.cast(BackendStandIn.plain(com.google.gson.JsonParser.parseString(r.s("message")))));
            return map();
        });
    }

    /** The members whose openId, phone or card number is the one asked for; none is "not registered" (100004). */
    private Object find(Req r) {
        String key = r.s("openId").isEmpty() ? r.s("phone") : r.s("openId");
        if (key.isEmpty()) throw new Fail("100002", "phone or card number is required");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> m : st.members.values())
            if (key.equals(m.get("openId")) || key.equals(m.get("phone")) || key.equals(m.get("preCardNo"))) found.add(m);
        if (found.isEmpty()) throw new Fail("100004", "member not registered");
        r.extra.put("totalCount", found.size());
        return found;
    }

    /** A new member from the posted phone or card number (signed as the app signs it), name, birthday, level, extra fields. */
    private Object register(Req r) {
        String phone = r.s("phone"), card = r.s("offlineCardNo");
        if (phone.isEmpty() && card.isEmpty()) throw new Fail("100002", "phone or card number is required");
        String sign = BackendStandIn.md5(st.mchntCd + "|" + phone + "|" + card + "|" + registerSignKey);
        if (!sign.equalsIgnoreCase(r.s("registerSign"))) throw new Fail("100010", "register signature check failed");
        for (Map<String, Object> m : st.members.values()) {
            if (!phone.isEmpty() && phone.equals(m.get("phone"))) throw new Fail("100005", "phone " + phone + " is already registered");
            if (!card.isEmpty() && (card.equals(m.get("preCardNo")) || card.equals(m.get("offlineCardNo"))))
                throw new Fail("100005", "card " + card + " is already registered");
        }
        long level = Math.max(1, r.l("levelValue"));
        String levelName = "";
        for (Map<String, Object> l : st.memberLevels) if (ShopState.lng(l.get("levelValue")) == level) levelName = (String) l.get("levelName");
        if (levelName.isEmpty()) throw new Fail("100006", "no member level " + level);
        long no = ++st.memberSeq;
        String openId = String.format("OPEN%04d", no);
        List<Object> rmk = new ArrayList<>();
        for (Map<String, Object> f : r.list("reservelistStr"))
            rmk.add(map("rmkName", f.get("rmkName"), "rmkValue", f.get("rmkValue"), "userSetRmkValue", f.get("userSetRmkValue")));
        Map<String, Object> m = map("openId", openId, "memberId", String.valueOf(no), "userName", r.s("userName"),
                "phone", phone, "offlineCardNo", card, "balance", 0L, "realBal", 0L, "totalPoint", 0L, "userTotalPoint", 0L,
                "levelName", levelName, "levelValue", level, "sex", r.s("sex"), "userBirth", r.s("userbirth"),
                "registTime", ShopState.now(), "couponSum", 0L, "canUseCouponList", new ArrayList<>(),
                "userTimesCardList", new ArrayList<>(), "timesCardSum", 0L, "rechargeFlag", "01", "userState", "01",
                "rmkInfoList", rmk, "promoterNo", r.s("promoterNo"));
        st.members.put(openId, m);
        return map("openId", openId);
    }

    /**
     * A top-up by rule: fixed (01) the rule's charge and gift, rate (02) the gift from the rate, free amount (03)
     * the posted amount and gift. Cash and other offline pay types are booked at once; a scanned code waits for
     * the customer (030010) and is booked on the next query.
     */
    private Object rechargePay(Req r) {
        Map<String, Object> m = member(r);
        Map<String, Object> rule = null;
        for (Map<String, Object> x : st.rechargeRules) if (ShopState.lng(x.get("id")) == r.l("ruleId")) rule = x;
        if (rule == null) throw new Fail("300001", "no recharge rule " + r.s("ruleId"));
        if (r.s("mchntOrderNo").isEmpty()) throw new Fail("100002", "mchntOrderNo is required");
        for (Map<String, Object> x : st.recharges)
            if (r.s("mchntOrderNo").equals(x.get("mchntOrderNo"))) throw new Fail("300002", "order " + r.s("mchntOrderNo") + " was sent before");
        String type = String.valueOf(rule.get("ruleType"));
        long ruleCharge = ShopState.lng(rule.get("charge")), charge = "01".equals(type) ? ruleCharge : r.l("chargeAmt");
        long free = "01".equals(type) ? ShopState.lng(rule.get("free")) : "03".equals(type) ? r.l("freeAmt")
                : charge < ruleCharge || ruleCharge <= 0 ? 0 : charge / ruleCharge * ruleCharge * ShopState.lng(rule.get("freeRate")) / 100;
        long points = "03".equals(type) ? r.l("freePoint") : ruleCharge <= 0 || charge < ruleCharge ? 0
                : ("01".equals(type) ? 1 : charge / ruleCharge) * ShopState.lng(rule.get("freePoint"));
        if (charge <= 0) throw new Fail("300003", "the recharge amount must be over zero");
        String payType = r.s("barCode").isEmpty() ? r.s("payType") : "SCAN";
        if (payType.isEmpty()) throw new Fail("100002", "payType or barCode is required");
        Map<String, Object> rec = map("mchntOrderNo", r.s("mchntOrderNo"), "openId", m.get("openId"),
                "userName", m.get("userName"), "phone", m.get("phone"), "chargeAmt", charge, "freeAmt", free, "freePoint", points,
                "payType", payType, "payName", "CASH".equals(payType) ? "Cash" : payType, "state", "00",
                "cashierId", r.session.account.login, "promoterNo", r.s("promoterNo"), "refundAmt", 0L, "invoiceState", "00");
        st.recharges.add(rec);
        if ("SCAN".equals(payType)) throw new Fail("030010", "waiting for the customer to pay");
        return book(rec);
    }

    /** Books a waiting or done top-up onto the member: balance, gift and points. */
    private Object book(Map<String, Object> rec) {
        Map<String, Object> m = st.members.get(rec.get("openId"));
        if ("00".equals(rec.get("state"))) {
            long add = (Long) rec.get("chargeAmt") + (Long) rec.get("freeAmt"), points = (Long) rec.get("freePoint");
            m.put("realBal", ShopState.lng(m.get("realBal")) + add);
            m.put("balance", ShopState.lng(m.get("balance")) + add);
            m.put("totalPoint", ShopState.lng(m.get("totalPoint")) + points);
            m.put("userTotalPoint", ShopState.lng(m.get("userTotalPoint")) + points);
            rec.put("state", "01");
            rec.put("payTime", ShopState.now());
            rec.put("balance", m.get("realBal"));
        }
        return map("payName", rec.get("payName"), "balance", rec.get("balance"), "payTime", rec.get("payTime"),
                "mchntOrderNo", rec.get("mchntOrderNo"));
    }

    private Object rechargeQuery(Req r) {
        for (Map<String, Object> x : st.recharges)
            if (r.s("mchntOrderNo").equals(x.get("mchntOrderNo")) && r.s("openId").equals(x.get("openId"))) return book(x);
        throw new Fail("300004", "no recharge order " + r.s("mchntOrderNo"));
    }

    /** The key of the register signature; the app's code holds this placeholder. */
    static String registerSignKey = System.getProperty("standin.registerSignKey", "YOUR_REGISTER_SIGN_KEY");

    Map<String, Object> member(Req r) {
        Map<String, Object> m = st.members.get(r.s("openId"));
        if (m == null) throw new Fail("100004", "member not registered");
        return m;
    }
}
