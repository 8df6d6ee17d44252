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
        routes.put("getShopMemInfo.action", r -> map("queryLabelInfo", new ArrayList<>()));
        routes.put("registerUser.action", this::register);
        routes.put("getMerRule.action", r -> {
            member(r);
            return st.rechargeRules;
        });
        routes.put("rechargePay.action", this::rechargePay);
        routes.put("rechargeQuery.action", this::rechargeQuery);
        routes.put("getCouponPackList.action", r -> {
            member(r);
            return st.giftPacks;
        });
        routes.put("payCouponPack.action", this::buyPacks);
        routes.put("queryPayCouponResult.action", r -> {
            for (Map<String, Object> x : st.packOrders)
                if (r.s("paySsn").equals(x.get("paySsn")) && r.s("openId").equals(x.get("openId"))) return deliver(x);
            throw new Fail("300004", "no gift pack order " + r.s("paySsn"));
        });
        routes.put("member/editMemberPoint.action", this::editPoints);
        routes.put("supplementMemInfo.action", this::editMember);
        routes.put("queryMchntReserveFieldsBack.action", r -> reserveValues(member(r)));
        routes.put("rechargeList.action", this::memberRecharges);
        routes.put("rechargeDetail.action", this::shopRecharges);
        routes.put("orderRechargeDetail.action", r -> rechargeJson(recharge(r)));
        routes.put("rechargeRefund.action", this::refund);
        routes.put("getRechargeInvoiceState.action", r -> "1".equals(recharge(r).get("invoiceState")) ? "1" : "0");
        routes.put("rechargeInvoicing.action", this::invoice);
        routes.put("sendMessageToCashier.action", r -> {
            if (r.s("message").isEmpty()) throw new Fail("100002", "message is required");
            st.cashierMessages.add(BackendStandIn.cast(BackendStandIn.plain(com.google.gson.JsonParser.parseString(r.s("message")))));
            return map("termId", st.cashierTerminal.termId);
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
                "realName", r.s("userName"), "phone", phone, "offlineCardNo", card, "balance", 0L, "realBal", 0L, "totalPoint", 0L, "userTotalPoint", 0L,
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
                "payType", payType, "payName", "CASH".equals(payType) ? "Cash" : payType, "payState", "02",
                "cashierId", r.session.account.login, "promoterNo", r.s("promoterNo"), "refundAmt", 0L, "invoiceState", "00",
                "offlineCardNo", m.get("offlineCardNo") == null ? m.get("preCardNo") : m.get("offlineCardNo"));
        // The gift amount and points as posted (for a fixed rule they are booked from the rule, not from these).
        rec.put("postedFreeAmt", r.l("freeAmt"));
        rec.put("postedFreePoint", r.l("freePoint"));
        st.recharges.add(rec);
        if ("SCAN".equals(payType)) throw new Fail("030010", "waiting for the customer to pay");
        return book(rec);
    }

    /** Gift packs bought: each pack's coupons go to the member once paid; the amount paid may not be over the packs' price. */
    private Object buyPacks(Req r) {
        Map<String, Object> m = member(r);
        if (r.s("paySsn").isEmpty()) throw new Fail("100002", "paySsn is required");
        List<Object> coupons = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> item : r.list("packList")) {
            Map<String, Object> pack = null;
            for (Map<String, Object> x : st.giftPacks) if (String.valueOf(x.get("id")).equals(String.valueOf(item.get("packId")))) pack = x;
            long num = ShopState.lng(item.get("num"));
            if (pack == null || !"1".equals(pack.get("buyNumFlag"))) throw new Fail("300005", "gift pack " + item.get("packId") + " is not for sale");
            if (num <= 0) throw new Fail("300006", "the number of packs must be over zero");
            total += ShopState.lng(pack.get("payPrice")) * num;
            for (Object c : (List<?>) pack.get("couponRelates")) {
                Map<String, Object> cm = StandInActions.asMap(c);
                coupons.add(map("mchntCouponId", ShopState.lng(cm.get("couponId")), "couponName", cm.get("couponName"),
                        "couponSum", ShopState.lng(cm.get("couponNum")) * num, "couponFee", cm.get("couponFee"),
                        "createPer", cm.get("createPer"), "favbType", cm.get("favbType"), "useState", "0"));
            }
        }
        if (coupons.isEmpty()) throw new Fail("100002", "packList is required");
        if (r.l("payAmt") < 0 || r.l("payAmt") > total) throw new Fail("300007", "the amount paid is over the packs' price");
        String payType = r.s("barCode").isEmpty() ? r.s("payType") : "SCAN";
        if (payType.isEmpty()) throw new Fail("100002", "payType or barCode is required");
        Map<String, Object> order = map("paySsn", r.s("paySsn"), "openId", m.get("openId"), "payAmt", r.l("payAmt"),
                "payType", payType, "payName", "CASH".equals(payType) ? "Cash" : payType, "coupons", coupons, "state", "00");
        st.packOrders.add(order);
        if ("SCAN".equals(payType)) throw new Fail("030010", "waiting for the customer to pay");
        return deliver(order);
    }

    @SuppressWarnings("unchecked")
    private Object deliver(Map<String, Object> order) {
        if ("00".equals(order.get("state"))) {
            Map<String, Object> m = st.members.get(order.get("openId"));
            List<Object> held = (List<Object>) m.get("canUseCouponList");
            for (Object c : (List<Object>) order.get("coupons")) {
                held.add(c);
                m.put("couponSum", ShopState.lng(m.get("couponSum")) + ShopState.lng(StandInActions.asMap(c).get("couponSum")));
            }
            order.put("state", "01");
            order.put("payTime", ShopState.now());
        }
        return map("payName", order.get("payName"), "paySsn", order.get("paySsn"), "payTime", order.get("payTime"));
    }

    /** Sets the member's points to the posted total; the total the app saw (oldPoint) must still be the member's. */
    private Object editPoints(Req r) {
        Map<String, Object> m = member(r);
        if (!r.p.containsKey("point")) throw new Fail("100002", "point is required");
        long point = r.l("point"), now = ShopState.lng(m.get("totalPoint"));
        if (point < 0) throw new Fail("300008", "points cannot go below zero");
        if (r.p.containsKey("oldPoint") && r.l("oldPoint") != now)
            throw new Fail("300009", "the member's points have changed to " + now + ", please query again");
        m.put("totalPoint", point);
        if (point > now) m.put("userTotalPoint", ShopState.lng(m.get("userTotalPoint")) + point - now);
        st.pointEdits.add(map("openId", m.get("openId"), "oldPoint", now, "point", point, "editDesc", r.s("editDesc"),
                "cashierId", r.session.account.login, "time", ShopState.now()));
        return map("openId", m.get("openId"), "totalPoint", point);
    }

    /** Name, card number, email, payment password and extra fields; an empty field is left as it was. */
    @SuppressWarnings("unchecked")
    private Object editMember(Req r) {
        Map<String, Object> m = member(r);
        String card = r.s("offlineCardNo"), pwd = decode(r.s("pwd"));
        for (Map<String, Object> o : st.members.values())
            if (o != m && !card.isEmpty() && (card.equals(o.get("offlineCardNo")) || card.equals(o.get("preCardNo"))))
                throw new Fail("100005", "card " + card + " is already registered");
        if (!pwd.isEmpty()) {
            if (!pwd.equals(decode(r.s("pwdSure")))) throw new Fail("300010", "the two passwords differ");
            if ("01".equals(m.get("pwdFlag")) && !decode(r.s("oldPwd")).equals(m.get("pwd"))) throw new Fail("300011", "the old password is wrong");
            m.put("pwd", pwd);
            m.put("pwdFlag", "01");
        }
        for (String k : new String[]{"phone", "offlineCardNo", "email", "firstName"}) if (!r.s(k).isEmpty()) m.put(k, r.s(k));
        if (!r.s("userName").isEmpty()) {
            m.put("userName", r.s("userName"));
            m.put("realName", r.s("userName"));
        }
        List<Object> rmk = (List<Object>) m.computeIfAbsent("rmkInfoList", k -> new ArrayList<>());
        for (Map<String, Object> f : r.list("reservelistStr")) {
            rmk.removeIf(x -> String.valueOf(StandInActions.asMap(x).get("rmkName")).equals(f.get("rmkName")));
            rmk.add(map("rmkName", f.get("rmkName"), "rmkValue", f.get("rmkValue"), "userSetRmkValue", f.get("userSetRmkValue")));
        }
        return map("openId", m.get("openId"));
    }

    private static String decode(String base64) {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(base64.trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail("100002", "password is not Base64");
        }
    }

    /** The shop's extra fields with this member's values. */
    private Object reserveValues(Map<String, Object> m) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : st.reserveFields) {
            Object value = "";
            Object held = m.get("rmkInfoList");
            if (held instanceof List)
                for (Object x : (List<?>) held)
                    if (f.get("rmkName").equals(StandInActions.asMap(x).get("rmkName"))) value = StandInActions.asMap(x).get("userSetRmkValue");
            out.add(map("rmkName", f.get("rmkName"), "rmkValue", f.get("rmkValue"), "userSetRmkValue", value));
        }
        return out;
    }

    private Map<String, Object> recharge(Req r) {
        for (Map<String, Object> x : st.recharges)
            if (r.s("mchntOrderNo").equals(x.get("mchntOrderNo")) && (r.s("openId").isEmpty() || r.s("openId").equals(x.get("openId")))) return x;
        throw new Fail("300004", "no recharge order " + r.s("mchntOrderNo"));
    }

    /** A top-up in the names of SingleRechargeModel (member's list) and RechargeModel (shop's list). */
    private Map<String, Object> rechargeJson(Map<String, Object> x) {
        Map<String, Object> j = new java.util.LinkedHashMap<>(x);
        j.put("orderAmt", x.get("chargeAmt"));
        j.put("freeFoint", x.get("freePoint"));
        j.put("payTimeStr", x.get("payTime"));
        j.put("orderType", "00");
        j.put("memberCardNo", x.get("offlineCardNo"));
        j.put("isInvoiceFlag", Boolean.TRUE.equals(st.shopInvoice) && "00".equals(x.get("payState")) && !"1".equals(x.get("invoiceState")));
        return j;
    }

    /** One member's top-ups, newest first, a page (pageIndex from 1, pageSize) at a time. */
    private Object memberRecharges(Req r) {
        Map<String, Object> m = member(r);
        List<Object> l = new ArrayList<>();
        for (int i = st.recharges.size() - 1; i >= 0; i--)
            if (m.get("openId").equals(st.recharges.get(i).get("openId"))) l.add(rechargeJson(st.recharges.get(i)));
        return page(r, l);
    }

    /** The shop's top-ups between beginTimeStr and endTimeStr (days), matching queryParam (order number, phone, name). */
    private Object shopRecharges(Req r) {
        List<Object> l = new ArrayList<>();
        String q = r.s("queryParam"), from = r.s("beginTimeStr"), to = r.s("endTimeStr");
        for (int i = st.recharges.size() - 1; i >= 0; i--) {
            Map<String, Object> x = st.recharges.get(i);
            String day = String.valueOf(x.get("payTime")).length() >= 10 ? String.valueOf(x.get("payTime")).substring(0, 10) : "";
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!q.isEmpty() && !(q.equals(x.get("mchntOrderNo")) || q.equals(x.get("phone")) || String.valueOf(x.get("userName")).contains(q))) continue;
            l.add(rechargeJson(x));
        }
        return page(r, l);
    }

    private Object page(Req r, List<Object> l) {
        int size = r.p.containsKey("pageSize") ? (int) Math.max(1, r.l("pageSize")) : Math.max(1, l.size());
        int from = (int) (Math.max(1, r.l("pageIndex")) - 1) * size;
        r.extra.put("totalCount", l.size());
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)));
    }

    /** Refunds a paid top-up: its amount and gift leave the balance (which must still hold them), its points go too. */
    private Object refund(Req r) {
        Map<String, Object> x = recharge(r), m = member(r);
        if (!"00".equals(x.get("payState"))) throw new Fail("300012", "order " + x.get("mchntOrderNo") + " is not a paid top-up");
        long charge = (Long) x.get("chargeAmt"), free = (Long) x.get("freeAmt"), bal = ShopState.lng(m.get("realBal"));
        if (r.l("chargeAmt") != charge) throw new Fail("300013", "the refund amount differs from the top-up");
        if (bal < charge + free) throw new Fail("300014", "the member's balance is less than the top-up and its gift");
        m.put("realBal", bal - charge - free);
        m.put("balance", ShopState.lng(m.get("balance")) - charge - free);
        m.put("totalPoint", Math.max(0, ShopState.lng(m.get("totalPoint")) - (Long) x.get("freePoint")));
        x.put("payState", "04");
        x.put("refundAmt", charge);
        x.put("refundFreeAmt", free);
        x.put("balance", m.get("realBal"));
        return map("mchntOrderNo", x.get("mchntOrderNo"), "refundAmt", charge, "refundFreeAmt", free, "balance", m.get("realBal"));
    }

    /** Invoices a paid top-up once; the answer is the invoice's address for the slip's QR code. */
    private Object invoice(Req r) {
        Map<String, Object> x = recharge(r);
        if (!Boolean.TRUE.equals(st.shopInvoice)) throw new Fail("300015", "the shop does not issue invoices");
        if (!"00".equals(x.get("payState"))) throw new Fail("300012", "order " + x.get("mchntOrderNo") + " is not a paid top-up");
        if ("1".equals(x.get("invoiceState"))) throw new Fail("300016", "order " + x.get("mchntOrderNo") + " has its invoice");
        x.put("invoiceState", "1");
        return r.base + "h5/invoice?orderNo=" + x.get("mchntOrderNo");
    }

    /** Books a waiting or done top-up onto the member: balance, gift and points. */
    private Object book(Map<String, Object> rec) {
        Map<String, Object> m = st.members.get(rec.get("openId"));
        if ("02".equals(rec.get("payState"))) {
            long add = (Long) rec.get("chargeAmt") + (Long) rec.get("freeAmt"), points = (Long) rec.get("freePoint");
            m.put("realBal", ShopState.lng(m.get("realBal")) + add);
            m.put("balance", ShopState.lng(m.get("balance")) + add);
            m.put("totalPoint", ShopState.lng(m.get("totalPoint")) + points);
            m.put("userTotalPoint", ShopState.lng(m.get("userTotalPoint")) + points);
            rec.put("payState", "00");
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
