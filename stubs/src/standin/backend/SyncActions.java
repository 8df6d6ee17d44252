// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// background work: shop and product sync, settings, table refresh, upgrade, route checks, connectivity, clock. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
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
    }
}
