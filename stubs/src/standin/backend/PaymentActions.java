// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// payment: pay types, cash, split, member balance, coupons, the customer's code, the pay QR code, quick cashier. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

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
    }
}
