// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// the order list and after-sale: detail, refund, cancel, reverse checkout, reprint, invoice, platform, abnormal and credit orders. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.Map;
import java.util.function.Function;

final class OrderActions {
    private final ShopState st;
    private final StandInActions core;

    OrderActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
    }
}
