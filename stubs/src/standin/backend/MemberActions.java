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

    /** The key of the register signature; the app's code holds this placeholder. */
    static String registerSignKey = System.getProperty("standin.registerSignKey", "YOUR_REGISTER_SIGN_KEY");

    Map<String, Object> member(Req r) {
        Map<String, Object> m = st.members.get(r.s("openId"));
        if (m == null) throw new Fail("100004", "member not registered");
        return m;
    }
}
