// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// ordering: dishes for a table, quick orders, orders held and recalled. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.Map;
import java.util.function.Function;

final class OrderingActions {
    private final ShopState st;
    private final StandInActions core;

    OrderingActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
    }
}
