// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// the other management screens: areas and tables, pay types, shops, adverts, platform authorisation, shift hand-over, fuel cashier. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.Map;
import java.util.function.Function;

final class ManageActions {
    private final ShopState st;
    private final StandInActions core;

    ManageActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
    }
}
