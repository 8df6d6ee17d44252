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
        routes.put("splitDish.action", this::split);
        routes.put("discountDishes.action", this::discount);
        routes.put("hurryDish.action", r -> hurry(r, true));
        routes.put("callDish.action", r -> hurry(r, false));
        routes.put("changeTable.action", this::changeTable);
        routes.put("mergeOrder.action", this::merge);
        routes.put("dishMoveTable.action", this::moveDishes);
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

    /** The open lines posted by number; none posted is refused with code. */
    private static List<Line> lines(Order o, List<?> nos, String code, String what) {
        List<Line> lines = new ArrayList<>();
        for (Object no : nos) lines.add(line(o, ShopState.lng(no)));
        if (lines.isEmpty()) throw new Fail(code, "no dish to " + what);
        return lines;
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
        List<Line> lines = lines(o, (List<?>) r.p.getOrDefault("removeDetailList", new ArrayList<>()), "200010", "return");
        for (Line l : lines) {
            l.state = "0";
            l.cashierMemo = r.s("cancelReason");
        }
        return changed(o);
    }

    /** Dishes hurried ("1"), or waiting dishes called up to be made ("0"). */
    private Object hurry(Req r, boolean hurry) {
        Order o = openOrder(r);
        List<Line> lines = lines(o, (List<?>) r.p.getOrDefault("hurryDetailList", new ArrayList<>()), "200019", hurry ? "hurry" : "call up");
        for (Line l : lines) {
            if (!hurry && !"2".equals(l.hurried)) throw new Fail("200019", l.goodsName + " is not waiting to be called");
            l.hurried = hurry ? "1" : "0";
        }
        return changed(o);
    }

    /** Part of a line split off into a line of its own. */
    private Object split(Req r) {
        Order o = openOrder(r);
        Line l = line(o, r.l("detailNo"));
        double part = r.d("dishNumber");
        if (part <= 0 || part >= l.number)
            throw new Fail("200018", "a split takes between 0 and " + BigDecimal.valueOf(l.number).stripTrailingZeros().toPlainString()
                    + " " + l.goodsName);
        Line n = new Line();
        n.detailNo = st.nextDetailNo();
        n.goodsId = l.goodsId;
        n.goodsName = l.goodsName;
        n.unitPrice = l.unitPrice;
        n.extraPrice = l.extraPrice;
        n.unit = l.unit;
        n.userMemo = l.userMemo;
        n.cashierMemo = l.cashierMemo;
        n.confirm = l.confirm;
        n.cashierId = l.cashierId;
        n.specs.addAll(l.specs);
        n.disPrice = l.disPrice;
        n.disReason = l.disReason;
        n.number = part;
        l.number -= part;
        o.lines.add(o.lines.indexOf(l) + 1, n);
        return changed(o);
    }

    /**
     * Dishes discounted (or their discount taken back): each posted line gets its deal unit price
     * (cashierDisPrice) for goodsNumber of it; a part of a line is discounted as a line of its own.
     */
    private Object discount(Req r) {
        Order o = openOrder(r);
        List<?> posted = (List<?>) r.p.getOrDefault("detailList", new ArrayList<>());
        if (posted.isEmpty()) throw new Fail("200025", "no dish to discount");
        for (Object d : posted) {
            Map<String, Object> p = StandInActions.asMap(d);
            Line l = line(o, ShopState.lng(p.get("detailNo")));
            double n = ShopState.dbl(p.get("goodsNumber"));
            long price = ShopState.lng(p.get("cashierDisPrice"));
            if (n <= 0 || n > l.number) throw new Fail("200026", "between 0 and "
                    + BigDecimal.valueOf(l.number).stripTrailingZeros().toPlainString() + " " + l.goodsName + " can be discounted");
            if (price < 0 || price > l.unitPrice + l.extraPrice) throw new Fail("200027", "a discount cannot raise " + l.goodsName + "'s price");
            if (n < l.number) {
                Line rest = l;
                l = new Line();
                l.detailNo = st.nextDetailNo();
                l.goodsId = rest.goodsId;
                l.goodsName = rest.goodsName;
                l.unitPrice = rest.unitPrice;
                l.extraPrice = rest.extraPrice;
                l.specs.addAll(rest.specs);
                l.unit = rest.unit;
                l.cashierId = rest.cashierId;
                l.number = n;
                rest.number -= n;
                o.lines.add(o.lines.indexOf(rest) + 1, l);
            }
            l.disPrice = price == l.unitPrice + l.extraPrice ? -1 : price;
            l.disReason = String.valueOf(p.getOrDefault("disDiscountReason", ""));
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

    /** Other tables' open orders join the posted one: their dishes and guests move over, their orders close, their tables are free. */
    private Object merge(Req r) {
        Order into = openOrder(r);
        List<Order> merged = new ArrayList<>();
        for (Object no : (List<?>) r.p.getOrDefault("mergedOrderList", new ArrayList<>())) {
            Order o = st.orders.get(ShopState.lng(no));
            if (o == null || o == into || !"01".equals(o.state) || !o.pays.isEmpty())
                throw new Fail("200015", "order " + no + " cannot be merged");
            merged.add(o);
        }
        if (merged.isEmpty()) throw new Fail("200016", "no table to merge");
        Table t = st.tables.get(into.tableTalvatiaId);
        for (Order o : merged) {
            into.lines.addAll(o.lines);
            o.lines.clear();
            into.guests += o.guests;
            o.state = "00";
            o.recUpdTm = now();
            Table from = st.tables.get(o.tableTalvatiaId);
            if (from != null && from.orderNo == o.orderNo) from.free();
        }
        if (t != null) t.guests = into.guests;
        return changed(into);
    }

    /**
     * Dishes move to another open table's order (one made for it when it has none); a part of one
     * line (isChangePart, dishNumber) moves as a line of its own. Answers both orders.
     */
    private Object moveDishes(Req r) {
        Order from = openOrder(r);
        Table to = core.table(r.s("newTableTalvatiaId"));
        if (to.termId.equals(from.tableTalvatiaId)) throw new Fail("200023", "the dishes are on " + to.name + " already");
        List<Object> nos = new ArrayList<>();
        if (r.l("srcDetailNo") > 0) nos.add(r.l("srcDetailNo"));
        nos.addAll((List<?>) r.p.getOrDefault("srcDetailSet", new ArrayList<>()));
        List<Line> lines = lines(from, nos, "200010", "move");
        boolean part = "true".equals(r.s("isChangePart")) && lines.size() == 1;
        double number = r.d("dishNumber");
        if (part && (number <= 0 || number > lines.get(0).number))
            throw new Fail("200024", "between 0 and " + BigDecimal.valueOf(lines.get(0).number).stripTrailingZeros().toPlainString()
                    + " " + lines.get(0).goodsName + " can move");
        Order into = st.orders.get(to.orderNo);
        if ("01".equals(to.state) && into == null) {
            into = st.newOrder();
            into.tableTalvatiaId = to.termId;
            into.tableId = to.tableId;
            into.tableTermName = to.name;
            into.cashierId = into.openCashierId = r.session.account.login;
            into.guests = to.guests;
            to.state = "02";
            to.orderNo = into.orderNo;
        } else if (!"02".equals(to.state) || into == null || !"01".equals(into.state)) {
            throw new Fail("200013", "table " + to.name + " is not open");
        }
        for (Line l : lines) {
            if (part && number < l.number) {
                Line n = new Line();
                n.detailNo = st.nextDetailNo();
                n.goodsId = l.goodsId;
                n.goodsName = l.goodsName;
                n.unitPrice = l.unitPrice;
                n.extraPrice = l.extraPrice;
                n.unit = l.unit;
                n.cashierId = l.cashierId;
                n.specs.addAll(l.specs);
                n.disPrice = l.disPrice;
                n.number = number;
                l.number -= number;
                into.lines.add(n);
            } else {
                from.lines.remove(l);
                into.lines.add(l);
            }
        }
        return map("srcOrderData", changed(from), "destOrderData", changed(into));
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
