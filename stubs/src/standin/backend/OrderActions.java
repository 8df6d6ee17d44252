// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// the order list and after-sale: detail, refund, cancel, reverse checkout, reprint, invoice, platform, abnormal and credit orders. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.lng;
import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;
import standin.backend.ShopState.Line;
import standin.backend.ShopState.Order;
import standin.backend.ShopState.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class OrderActions {
    /** States of a paid order that may still be refunded or reopened. */
    private static final List<String> PAID = Arrays.asList("02", "03", "04", "05", "06");
    private final ShopState st;
    private final StandInActions core;

    OrderActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("refund.action", this::refund);
        routes.put("refund4Cart.action", this::refund);
        routes.put("backToPreOrder.action", this::antiCheckout);
        routes.put("cashierPrint.action", this::print);
        routes.put("queryInvoiceState.action", r -> core.order(r).invoiceState);
        routes.put("getDrawInvoiceUrl.action", this::invoice);
        routes.put("getErrorOrderList.action", this::errorList);
        routes.put("refundErrorOrder.action", this::errorRefund);
        routes.put("updateErrorOrderAmt.action", this::errorAmt);
        routes.put("chargeOffDis.action", this::chargeOff);
        // Delivery-platform (Meituan) orders, on the scan-app address: accept, call a courier, delivered, cancel.
        routes.put("mtuanReceiptOrder.action", r -> platform(r, "02", "03"));
        routes.put("mtuanCallDelivery.action", r -> platform(r, "03", "04"));
        routes.put("mtuanOrderArrived.action", r -> platform(r, "04", "05"));
        routes.put("mtuanCancel.action", r -> platform(r, null, "00"));
    }

    /**
     * Moves a platform order of the cashier's ticket (the login's) from state {@code from} (any paid
     * state for a cancel) to {@code to}: accepting gives it a meal code, a courier call sets the
     * delivery under way, a cancel refunds what was paid.
     */
    private Object platform(Req r, String from, String to) {
        ShopState.Session s = st.sessions.get(r.s("ticket"));
        if (s == null || s.closed) throw new Fail("TK04", "login has expired, please log in again");
        Order o = core.order(r);
        if (o.thirdOrderNo.isEmpty()) throw new Fail("300015", "order " + o.orderNo + " is not a platform order");
        if (from == null ? !PAID.contains(o.state) || "05".equals(o.state) : !from.equals(o.state))
            throw new Fail("300016", "order " + o.orderNo + " cannot go from state " + o.state + " to " + to);
        o.state = to;
        o.recUpdTm = now();
        if ("03".equals(to)) o.mealCode = String.format("%04d", o.orderNo % 10000);
        if ("04".equals(to)) o.expressState = "0";
        if ("00".equals(to)) {
            o.refundAmt = o.paid();
            o.refundTm = now();
            o.refundReason = r.s("cancelReason");
        }
        return core.orderJson(o);
    }

    /**
     * Refunds refundAmt of a paid order (what is left of its payments at most); lines in
     * removeDetailList are taken back by backNumber. Refunded in full, the order is "99".
     */
    @SuppressWarnings("unchecked")
    private Object refund(Req r) {
        Order o = core.order(r);
        if (!PAID.contains(o.state)) throw new Fail("300002", "order " + o.orderNo + " is not paid");
        long amt = r.l("refundAmt"), left = o.paid() - o.refundAmt;
        // A full refund (the desk app's message says isPartRefund "0") takes back whatever is left.
        Map<String, Object> msg = r.s("message").startsWith("{") ? BackendStandIn.GSON.fromJson(r.s("message"), Map.class) : Map.of();
        if ("0".equals(msg.get("isPartRefund")) && amt >= left) amt = left;
        if (amt < 0 || amt == 0 && !"true".equals(r.s("isOnlyRefund")))
            throw new Fail("300003", "refund amount missing");
        if (amt > left) throw new Fail("300004", "refund amount above the amount paid (" + left / 100.0 + " left)");
        for (Map<String, Object> d : r.list("removeDetailList"))
            for (Line l : o.lines)
                if (l.detailNo == lng(d.get("detailNo"))) l.number = Math.max(0, l.number - ShopState.dbl(d.get("backNumber")));
        long rest = amt;
        for (Map<String, Object> p : o.pays) {
            long back = Math.min(rest, (Long) p.get("payAmt") - (Long) p.get("refundAmt"));
            p.put("refundAmt", (Long) p.get("refundAmt") + back);
            rest -= back;
        }
        o.refundAmt += amt;
        o.refundTm = o.recUpdTm = now();
        o.refundReason = r.s("cancelReason");
        if (o.refundAmt >= o.paid()) o.state = "99";
        return core.orderJson(o);
    }

    /** Reverse checkout: a paid table order is open again on its table, its payments taken back. */
    private Object antiCheckout(Req r) {
        Order o = core.order(r);
        if (!PAID.contains(o.state) || !"1".equals(o.isMealOrder))
            throw new Fail("300005", "order " + o.orderNo + " cannot be reopened");
        Table t = st.tables.get(o.tableTalvatiaId);
        if (t != null && t.orderNo != 0 && t.orderNo != o.orderNo)
            throw new Fail("300006", "table " + t.name + " has another open order");
        o.pays.clear();
        o.state = "01";
        o.payType = o.payTm = "";
        o.recUpdTm = now();
        if (t != null) {
            t.state = "02";
            t.orderNo = o.orderNo;
            t.guests = o.guests;
            t.openTm = t.recUpdTm = now();
        }
        return core.orderJson(o);
    }

    /** A receipt the cashier asks the shop's printers for: kept with its print type. */
    private Object print(Req r) {
        Order o = core.order(r);
        if (r.s("printType").isEmpty()) throw new Fail("300007", "print type missing");
        st.printRequests.add(map("orderNo", o.orderNo, "printType", r.s("printType"), "tm", now()));
        return map("orderNo", o.orderNo);
    }

    /** An invoice of invoiceAmt, at most what was paid less refunds, once per order. */
    private Object invoice(Req r) {
        Order o = core.order(r);
        long amt = r.l("invoiceAmt");
        if ("1".equals(o.invoiceState)) throw new Fail("300008", "order " + o.orderNo + " is already invoiced");
        if (amt <= 0 || amt > o.paid() - o.refundAmt) throw new Fail("300009", "invoice amount out of range");
        String url = r.base + "h5/invoice/" + o.orderNo;
        o.invoiceState = "1";
        st.invoices.put(o.orderNo, url);
        return map("invoiceUrl", url, "invoiceAmt", amt, "orderNo", o.orderNo);
    }

    /** Abnormal payments not yet dealt with, each with its order. */
    private Object errorList(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> e : st.errorOrders) {
            if (!"00".equals(e.get("dealState"))) continue;
            Map<String, Object> m = new java.util.LinkedHashMap<>(e);
            m.put("orderInfo", core.orderJson(st.orders.get(lng(e.get("orderNo")))));
            l.add(m);
        }
        return l;
    }

    private Map<String, Object> errorOf(Req r) {
        for (Map<String, Object> e : st.errorOrders)
            if (r.s("orderNo").equals(e.get("orderNo")) && "00".equals(e.get("dealState"))) return e;
        throw new Fail("300010", "order " + r.s("orderNo") + " has no open abnormal payment");
    }

    /** Refunds the repeated payment paySsn of an abnormal order. */
    private Object errorRefund(Req r) {
        Map<String, Object> e = errorOf(r);
        if (!r.s("paySsn").equals(e.get("repeatPaySsn"))) throw new Fail("300011", "payment " + r.s("paySsn") + " is not the repeated one");
        e.put("dealState", "01");
        e.put("realPayAmt", e.get("needPayAmt"));
        e.put("updateTime", now());
        return e;
    }

    /** Takes the amount the abnormal order really came to (cashierDisAmt) as its amount due. */
    private Object errorAmt(Req r) {
        Map<String, Object> e = errorOf(r);
        long amt = r.l("cashierDisAmt");
        if (amt <= 0) throw new Fail("300012", "amount missing");
        e.put("needPayAmt", amt);
        e.put("dealState", amt == lng(e.get("realPayAmt")) ? "01" : "00");
        e.put("updateTime", now());
        return e;
    }

    /** Settling a credit order: the write-off discount chargeOffDisAmt; the payment follows (goPay). */
    private Object chargeOff(Req r) {
        Order o = core.order(r);
        long dis = r.l("chargeOffDisAmt");
        if (!"1".equals(o.isAccountOrder) || !"account".equals(o.payType))
            throw new Fail("300013", "order " + o.orderNo + " is not on credit");
        if (dis < 0 || dis > o.total()) throw new Fail("300014", "write-off discount out of range");
        o.chargeOffDisAmt = dis;
        o.recUpdTm = now();
        return core.orderJson(o);
    }
}
