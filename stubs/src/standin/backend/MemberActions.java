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

    Map<String, Object> member(Req r) {
        Map<String, Object> m = st.members.get(r.s("openId"));
        if (m == null) throw new Fail("100004", "member not registered");
        return m;
    }
}
