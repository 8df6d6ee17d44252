// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// tables: their states, opening, the work on a table's order, reservations. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;
import standin.backend.ShopState.Line;
import standin.backend.ShopState.Order;
import standin.backend.ShopState.Table;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class TableActions {
    private final ShopState st;
    private final StandInActions core;

    TableActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("getCommonRemarkList.action", this::remarks);
        routes.put("backPartDishes.action", this::returnPart);
        routes.put("removeDishes.action", this::returnWhole);
        routes.put("changeTable.action", this::changeTable);
        routes.put("modifyOrderBaseInfo.action", this::baseInfo);
        routes.put("reserve/reserveList.action", this::reservations);
        routes.put("reserve/batchUpdateReserveInfo.action", this::updateReservation);
    }

    /** h5/reservationManagement: the reservation page the workspace opens, listing the reservations. */
    byte[] page(String name) {
        if (!name.equals("reservationManagement")) return null;
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Reservations</title></head><body>"
                + "<h1>Reservations of " + st.shopName + "</h1><table>");
        for (Map<String, Object> v : st.reservations)
            b.append("<tr><td>#").append(v.get("reserveNo")).append("</td><td>").append(v.get("reserveTime"))
                    .append("</td><td>").append(v.get("contactName")).append("</td><td>").append(v.get("guestsNum"))
                    .append("</td><td>").append(v.get("tableId")).append("</td><td>").append(v.get("reserveState")).append("</td></tr>");
        return b.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The remarks of one type, as StockRemarkModel reads them. */
    private Object remarks(Req r) {
        List<Object> l = new ArrayList<>();
        for (String d : st.remarks.getOrDefault(r.s("remarkType"), new ArrayList<>()))
            l.add(map("remarkType", r.s("remarkType"), "remarkDesc", d));
        return l;
    }

    /** The open order posted by number. */
    private Order openOrder(Req r) {
        Order o = core.order(r);
        if (!"01".equals(o.state)) throw new Fail("200005", "order " + o.orderNo + " is closed");
        return o;
    }

    private static Line line(Order o, long detailNo) {
        for (Line l : o.lines) if (l.detailNo == detailNo && "1".equals(l.state)) return l;
        throw new Fail("200010", "no dish " + detailNo + " on order " + o.orderNo);
    }

    /** Part of a line returned: the line keeps the rest, a returned line (dishState 0) records the part and the reason. */
    private Object returnPart(Req r) {
        Order o = openOrder(r);
        Line l = line(o, r.l("detailNo"));
        double back = r.d("backNumber");
        if (back <= 0 || back > l.number)
            throw new Fail("200011", "only " + BigDecimal.valueOf(l.number).stripTrailingZeros().toPlainString() + " "
                    + l.goodsName + " ordered, " + r.s("backNumber") + " cannot be returned");
        Line gone = new Line();
        gone.detailNo = st.nextDetailNo();
        gone.goodsId = l.goodsId;
        gone.goodsName = l.goodsName;
        gone.unitPrice = l.unitPrice;
        gone.unit = l.unit;
        gone.number = back;
        gone.state = "0";
        gone.cashierMemo = r.s("cancelReason");
        gone.cashierId = r.session.account.login;
        o.lines.add(o.lines.indexOf(l) + 1, gone);
        l.number -= back;
        return changed(o);
    }

    /** Whole lines returned. */
    private Object returnWhole(Req r) {
        Order o = openOrder(r);
        List<Line> lines = new ArrayList<>();
        for (Object no : (List<?>) r.p.getOrDefault("removeDetailList", new ArrayList<>())) lines.add(line(o, ShopState.lng(no)));
        if (lines.isEmpty()) throw new Fail("200010", "no dish to return");
        for (Line l : lines) {
            l.state = "0";
            l.cashierMemo = r.s("cancelReason");
        }
        return changed(o);
    }

    private Object changed(Order o) {
        o.recUpdTm = now();
        Table t = st.tables.get(o.tableTalvatiaId);
        if (t != null) t.recUpdTm = o.recUpdTm;
        return core.orderJson(o);
    }

    /** The order (or the opened table) moves to a free table; the old one is free. */
    private Object changeTable(Req r) {
        Table from = core.table(r.s("tableTalvatiaId")), to = core.table(r.s("newTableTalvatiaId"));
        if ("00".equals(from.state)) throw new Fail("200012", "table " + from.name + " is not open");
        if (!"00".equals(to.state)) throw new Fail("200013", "table " + to.name + " is not free");
        Order o = st.orders.get(from.orderNo);
        to.state = from.state;
        to.orderNo = from.orderNo;
        to.guests = from.guests;
        to.openTm = from.openTm;
        to.seatingNo = from.seatingNo;
        to.remarks = from.remarks;
        to.recUpdTm = now();
        from.free();
        if (o == null) return core.tableState(to);
        o.tableTalvatiaId = to.termId;
        o.tableId = to.tableId;
        o.tableTermName = to.name;
        return changed(o);
    }

    /** The guest count of an open table and its order. */
    private Object baseInfo(Req r) {
        Table t = core.table(r.s("tableTalvatiaId"));
        if ("00".equals(t.state)) throw new Fail("200012", "table " + t.name + " is not open");
        long guests = r.l("guestsCount");
        if (guests < 0) throw new Fail("200014", "the guest count cannot be negative");
        Order o = st.orders.get(t.orderNo);
        if (guests > 0) {
            t.guests = guests;
            if (o != null) o.guests = guests;
        }
        t.recUpdTm = now();
        return o == null ? core.tableState(t) : changed(o);
    }

    /** Reservations by state and number (the day's list, or one). */
    private Object reservations(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> v : st.reservations) {
            if (!r.s("reserveState").isEmpty() && !r.s("reserveState").equals(v.get("reserveState"))) continue;
            if (!r.s("reserveNo").isEmpty() && !r.s("reserveNo").equals(String.valueOf(v.get("reserveNo")))) continue;
            l.add(v);
        }
        r.extra.put("totalCount", l.size());
        return l;
    }

    /** A confirmed reservation is seated ("03") or cancelled ("02", with its reason). */
    private Object updateReservation(Req r) {
        String to = r.s("reserveState");
        if (!"02".equals(to) && !"03".equals(to)) throw new Fail("200020", "a reservation can only be seated or cancelled");
        for (Map<String, Object> v : st.reservations) {
            if (!r.s("reserveNo").equals(String.valueOf(v.get("reserveNo")))) continue;
            if (!"01".equals(v.get("reserveState")))
                throw new Fail("200021", "reservation " + v.get("reserveNo") + " is no longer open");
            v.put("reserveState", to);
            if ("02".equals(to)) v.put("cancelReason", r.s("cancelReason"));
            return new ArrayList<>(List.of(v));
        }
        throw new Fail("200022", "no reservation " + r.s("reserveNo"));
    }
}
