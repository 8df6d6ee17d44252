// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// printers: the shop's network and cloud printers, their bindings, test prints. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class PrintActions {
    private final ShopState st;
    private final StandInActions core;

    PrintActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        // The shop's printers, network and cloud (the app sorts them by deviceType and newType).
        routes.put("queryShopPrinterList.action", r -> printers());
        routes.put("queryPrintAndGdTypes.action", r -> printers());
        routes.put("term/getTermInfoListNew.action", r -> printers());
    }

    private List<Map<String, Object>> printers() {
        List<Map<String, Object>> all = new ArrayList<>(st.printers);
        all.addAll(st.cloudPrinters);
        return all;
    }
}
