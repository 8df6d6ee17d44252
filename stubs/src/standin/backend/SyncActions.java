// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// background work: shop and product sync, settings, table refresh, upgrade, route checks, connectivity, clock. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class SyncActions {
    private final ShopState st;
    private final StandInActions core;

    SyncActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("getTaxFeeRuleList.action", r -> new ArrayList<>(st.taxFeeRules));
        routes.put("getLastVersion.action", this::lastVersion);
        routes.put("updateReplyState.action", this::pushReplied);
    }

    /** The app's reply that it handled push messages: each must be one sent to this shop. */
    private Object pushReplied(Req r) {
        Object ids = r.p.get("mqttIdList");
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Fail("100011", "mqttIdList is required");
        for (Object id : (List<?>) ids) {
            Map<String, Object> m = st.pushes.get(String.valueOf(id));
            if (m == null) throw new Fail("300001", "no push message " + id);
            m.put("replyState", "01");
            m.put("replyTm", ShopState.now());
        }
        return null;
    }

    /** Salt of the version check's MD5 signature; the app's code holds this placeholder. */
    static String versionSalt = System.getProperty("standin.versionSalt", "YOUR_SIGN_SALT");

    /**
     * The newest version offered (ShopState.appUpdate) to a signed request from a known device type;
     * none (no data) when the shop offers none or the app already runs it.
     */
    private Object lastVersion(Req r) {
        // A pad has no readable serial number and sends an empty appSn, which is signed as it is.
        if (r.s("randomStr").isEmpty() || r.s("systemType").isEmpty() || r.s("sign").isEmpty())
            throw new Fail("100011", "randomStr, systemType and sign are required");
        String text = "appSn=" + r.s("appSn") + "&randomStr=" + r.s("randomStr") + versionSalt;
        if (!BackendStandIn.md5(text).equalsIgnoreCase(r.s("sign"))) throw new Fail("100010", "signature check failed");
        Map<String, Object> up = st.appUpdate;
        return up == null || String.valueOf(up.get("versionName")).equals(r.s("version")) ? null : up;
    }
}
