// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// the other management screens: areas and tables, pay types, shops, adverts, platform authorisation, shift hand-over, fuel cashier. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.map;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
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
        routes.put("getPayTypeList.action", r -> payTypeList());
        routes.put("insertPayType.action", this::createPayType);
        routes.put("updatePayType.action", this::editPayType);
        routes.put("deletePayType.action", r -> st.payTypes.remove(payType(r.l("payId"))));
        routes.put("payType/queryPayTypeDetail.action", r -> manageView(payType(r.l("payId"))));
        routes.put("shopAreaInfo/queryShopAreaInfoHandList.action", this::areaList);
        routes.put("shopAreaInfo/saveShopAreaHandInfo.action", this::saveArea);
        routes.put("shopAreaInfo/deleteShopAreaInfo.action", this::deleteArea);
        routes.put("shopAreaInfo/queryShopAreaInfoPageList.action", r -> areaViews());
        routes.put("getTableQrCodeList.action", this::tableList);
        routes.put("addTableTerm.action", this::addTable);
        routes.put("deleteTableTerm.action", this::deleteTables);
        routes.put("tableTerm/deleteTableTerm.action", this::deleteTables);
        routes.put("updateTableTerm.action", this::editTable);
        routes.put("tableTerm/batchAddTableTerm.action", this::addTables);
        routes.put("tableTerm/tableSort.action", this::sortTables);
        routes.put("jdTakeout/pageJdToken.action", r -> st.jdAccounts);
        routes.put("jdTakeout/pageJdShop.action", this::jdShops);
        routes.put("/jdTakeout/auth.action", this::jdBind); // the app names it with a leading slash, as it does some others
        routes.put("getShopInfo.action", r -> shopInfo());
        routes.put("updateShopInfo.action", this::updateShop);
        routes.put("cashierShiftInfo.action", r -> core.shiftFigures(r.session));
        routes.put("specStatis.action", this::goodsSold);
        routes.put("printCashierShiftInfo.action", r -> {
            st.shiftPrints.add(map("cashier", r.session.account.login, "startTimeStr", r.s("startTimeStr"), "endTimeStr", r.s("endTimeStr")));
            return map();
        });
        routes.put("/shop/shopAddView.action", this::shopDevices);
        routes.put("/shop/saveShopInfo.action", this::createShop);
        routes.put("getShopOliList.action", r -> {
            if (!"11".equals(st.busiModel)) throw new Fail("090001", "the shop is no fuel station");
            return st.gasPumps.stream().filter(g -> st.products.containsKey(ShopState.lng(g.get("goodsId")))).collect(java.util.stream.Collectors.toList());
        });
        routes.put("file/uploadFile.action", this::uploadPicture);
        routes.put("advertInfo/getShopSecondaryAdvert.action", r -> map("advertList", st.adverts));
        routes.put("advertInfo/saveShopSecondaryAdvert.action", this::saveAdverts);
    }

    // ---------------------------------------------------------------- customer-display adverts

    /** Keeps an uploaded picture (the part "file", a JPEG or PNG) among the files served and answers its address. */
    private Object uploadPicture(Req r) {
        Object f = r.p.get("file");
        byte[] b = f instanceof byte[] ? (byte[]) f : new byte[0];
        boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8, png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        if (!jpeg && !png) throw new Fail("080001", "the file is not a picture");
        String name = "pic-" + (st.files.size() + 1) + (jpeg ? ".jpg" : ".png");
        st.files.put(name, b);
        return r.base + "files/" + name;
    }

    /** The shop's adverts as posted (advertList): each a picture uploaded here, type "01" full screen or "02" banner. */
    private Object saveAdverts(Req r) {
        List<Map<String, Object>> in = new ArrayList<>();
        for (Object o : (List<?>) StandInActions.asMap(r.p.get("data")).getOrDefault("advertList", new ArrayList<>())) {
            Map<String, Object> a = StandInActions.asMap(o);
            String pic = StandInActions.str(a.get("advertPicture"));
            if (!st.files.containsKey(pic.replaceAll(".*/files/", ""))) throw new Fail("080002", "picture " + pic + " was not uploaded");
            if (!String.valueOf(a.get("advertType")).matches("0[12]")) throw new Fail("080003", "advert type " + a.get("advertType") + " is not known");
            in.add(map("sort", ShopState.lng(a.get("sort")), "advertPicture", pic, "advertType", a.get("advertType")));
        }
        st.adverts.clear();
        st.adverts.addAll(in);
        return map();
    }

    // ---------------------------------------------------------------- pay types

    /**
     * The pay types as the management screen reads them (PayMentMode): cash (built in, payType "cash", state
     * "00" open), then the shop's own, whose numeric payId is the number in their code ("ZDY01" is 1) and whose
     * showState "01" is open.
     */
    private List<Map<String, Object>> payTypeList() {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(map("payType", "cash", "payName", "Cash", "types", "00", "srcThirdPay", "0", "state", "00", "supportRecharge", "01"));
        for (Map<String, Object> p : st.payTypes) out.add(manageView(p));
        return out;
    }

    private static Map<String, Object> manageView(Map<String, Object> p) {
        return map("payId", number(p), "payName", p.get("payName"), "types", p.get("types"), "srcThirdPay", p.get("srcThirdPay"),
                "showState", p.get("state"), "state", p.get("state"), "supportRecharge", p.getOrDefault("supportRecharge", "00"),
                "isExcludeFixGoods", "00");
    }

    private static long number(Map<String, Object> p) {
        return Long.parseLong(String.valueOf(p.get("payId")).replaceAll("\\D", ""));
    }

    private Map<String, Object> payType(long id) {
        for (Map<String, Object> p : st.payTypes) if (number(p) == id) return p;
        throw new Fail("040001", "pay type " + id + " does not exist");
    }

    /** A new pay type of the shop's own: a name not yet used; open, and offered at payment when its showState is "01". */
    private Object createPayType(Req r) {
        Map<String, Object> in = StandInActions.asMap(r.p.get("payType"));
        long next = 1;
        for (Map<String, Object> p : st.payTypes) next = Math.max(next, number(p) + 1);
        String code = String.format("ZDY%02d", next);
        Map<String, Object> p = map("payId", code, "payType", code, "srcThirdPay", "0", "supportDcb", "01", "payTypeFlag", "01");
        st.payTypes.add(fill(p, in));
        return manageView(p);
    }

    private Object editPayType(Req r) {
        Map<String, Object> in = StandInActions.asMap(r.p.get("payType"));
        return manageView(fill(payType(ShopState.lng(in.get("payId"))), in));
    }

    private Map<String, Object> fill(Map<String, Object> p, Map<String, Object> in) {
        String name = StandInActions.str(in.get("payName")).trim();
        if (name.isEmpty()) throw new Fail("040002", "the pay type needs a name");
        for (Map<String, Object> o : st.payTypes)
            if (o != p && name.equals(o.get("payName"))) throw new Fail("040003", "a pay type named " + name + " already exists");
        p.put("payName", name);
        p.put("types", StandInActions.str(in.get("types")).isEmpty() ? "00" : StandInActions.str(in.get("types")));
        p.put("state", "01".equals(in.get("showState")) ? "01" : "00");
        p.put("supportRecharge", "01".equals(in.get("supportRecharge")) ? "01" : "00");
        return p;
    }

    // ---------------------------------------------------------------- shift hand-over

    /** The goods sold in the shift (SalesGoodsStatisModel): the lines of the orders paid in the session, by product. */
    private Object goodsSold(Req r) {
        Map<Long, Map<String, Object>> byGoods = new java.util.LinkedHashMap<>();
        for (long no : r.session.paidOrders)
            for (ShopState.Line l : st.orders.get(no).lines) {
                Map<String, Object> g = byGoods.computeIfAbsent(l.goodsId, id -> map("goodsId", String.valueOf(id), "goodsName", l.goodsName,
                        "goodsNumber", 0.0, "totalGoodsPrice", 0L, "specDescList", "", "barCode", ""));
                g.put("goodsNumber", (Double) g.get("goodsNumber") + l.number);
                g.put("totalGoodsPrice", (Long) g.get("totalGoodsPrice") + l.amount());
            }
        List<Map<String, Object>> rows = new ArrayList<>(byGoods.values());
        double number = rows.stream().mapToDouble(g -> (Double) g.get("goodsNumber")).sum();
        long amt = rows.stream().mapToLong(g -> (Long) g.get("totalGoodsPrice")).sum();
        return map("goodsDataList", rows, "specDataList", rows, "loginTimeStr", r.session.loginTm, "logoutTimeStr", ShopState.now(),
                "totalNumber", number, "totalSaleAmt", amt, "totalFreeNum", 0.0, "totalFreeAmt", 0L, "totalBackNum", 0.0, "totalBackAmt", 0L);
    }

    // ---------------------------------------------------------------- areas

    /** The shop's areas (EditAreaModel) with their table counts, a page of pageSize from pageNum. */
    private Object areaList(Req r) {
        if (!st.shopId.equals(r.s("shopId"))) throw new Fail("050001", "shop " + r.s("shopId") + " does not exist");
        List<Map<String, Object>> out = areaViews();
        long size = Math.max(1, r.l("pageSize")), from = Math.max(0, (r.l("pageNum") - 1) * size);
        return out.subList((int) Math.min(from, out.size()), (int) Math.min(from + size, out.size()));
    }

    private List<Map<String, Object>> areaViews() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.areas) {
            long id = ShopState.lng(a.get("areaId")), tables = 0;
            for (ShopState.Table t : st.tables.values()) if (t.areaId == id) tables++;
            out.add(map("areaId", id, "areaName", a.get("areaName"), "areaSn", a.get("areaSn"), "areaState", a.get("areaState"),
                    "tableNum", tables, "minCostAmt", a.getOrDefault("minCostAmt", 0L), "shopId", ShopState.lng(st.shopId),
                    "shopName", st.shopName, "goodList", new ArrayList<>(), "typeList", new ArrayList<>()));
        }
        return out;
    }

    /** A new area (areaId 0) or an edited one: a name not used by another area, its order and minimum spend. */
    private Object saveArea(Req r) {
        String name = r.s("areaName").trim();
        if (name.isEmpty()) throw new Fail("050002", "the area needs a name");
        long id = r.l("areaId");
        Map<String, Object> area = null;
        for (Map<String, Object> a : st.areas) {
            if (ShopState.lng(a.get("areaId")) == id) area = a;
            else if (name.equals(a.get("areaName"))) throw new Fail("050003", "an area named " + name + " already exists");
        }
        if (area == null) {
            if (id != 0) throw new Fail("050004", "area " + id + " does not exist");
            for (Map<String, Object> a : st.areas) id = Math.max(id, ShopState.lng(a.get("areaId")));
            area = map("areaId", id + 1, "areaState", "01", "eatingModel", "00");
            st.areas.add(area);
        }
        area.put("areaName", name);
        area.put("areaSn", r.l("areaSn"));
        area.put("minCostAmt", r.l("minCostAmt"));
        return area;
    }

    /** Deletes an area that holds no tables. */
    private Object deleteArea(Req r) {
        long id = r.l("areaId");
        for (ShopState.Table t : st.tables.values())
            if (t.areaId == id) throw new Fail("050005", "the area still has tables");
        if (!st.areas.removeIf(a -> ShopState.lng(a.get("areaId")) == id)) throw new Fail("050004", "area " + id + " does not exist");
        return map();
    }

    // ---------------------------------------------------------------- tables and their codes

    /** The tables (TableInfoModel) of an area, or of all areas, with the link their QR code holds. */
    private Object tableList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (ShopState.Table t : st.tables.values())
            if (r.s("areaId").isEmpty() || t.areaId == r.l("areaId")) out.add(tableView(r, t));
        return out;
    }

    private Map<String, Object> tableView(Req r, ShopState.Table t) {
        return map("tableId", t.tableId, "tableNm", t.name, "tableState", t.state, "areaId", t.areaId, "seatNum", t.seatNum,
                "tableSn", new ArrayList<>(st.tables.values()).indexOf(t) + 1L,
                "termId", t.termId, "termType", "0", "qrCodeUrl", r.base + "scanOrder?table=" + t.termId, "takeOutUrl", "");
    }

    /** A new table in an area (or none, areaId 0): a name no other table has; it then shows on the tables tab. */
    private Object addTable(Req r) {
        String name = r.s("tableNm").trim();
        if (name.isEmpty()) throw new Fail("050006", "the table needs a name");
        long id = 0, area = r.l("areaId");
        for (ShopState.Table t : st.tables.values()) {
            if (t.name.equals(name)) throw new Fail("050007", "a table named " + name + " already exists");
            id = Math.max(id, t.tableId);
        }
        if (area != 0 && st.areas.stream().noneMatch(a -> ShopState.lng(a.get("areaId")) == area))
            throw new Fail("050004", "area " + area + " does not exist");
        ShopState.Table t = new ShopState.Table(id + 1, area, "T" + (id + 1), name, 4);
        st.tables.put(t.termId, t);
        return tableView(r, t);
    }

    /** A free table's name, area and seats edited (qrcode: tableId, tableNm, areaId, seatNum); the name no other table has. */
    private Object editTable(Req r) {
        Map<String, Object> q = StandInActions.asMap(r.p.get("qrcode"));
        long id = ShopState.lng(q.get("tableId")), area = ShopState.lng(q.get("areaId")), seats = ShopState.lng(q.get("seatNum"));
        ShopState.Table t = st.tables.values().stream().filter(x -> x.tableId == id).findFirst().orElseThrow(() -> new Fail("050008", "no such table"));
        if (!"00".equals(t.state)) throw new Fail("050009", "table " + t.name + " is in use");
        String name = StandInActions.str(q.get("tableNm")).trim();
        checkNewTable(name, area, seats, t);
        ShopState.Table n = new ShopState.Table(t.tableId, area, t.termId, name, seats);
        st.tables.put(t.termId, n);
        return tableView(r, n);
    }

    private void checkNewTable(String name, long area, long seats, ShopState.Table self) {
        if (name.isEmpty()) throw new Fail("050006", "the table needs a name");
        if (seats <= 0) throw new Fail("050010", "the table needs seats");
        for (ShopState.Table t : st.tables.values())
            if (t != self && t.name.equals(name)) throw new Fail("050007", "a table named " + name + " already exists");
        if (st.areas.stream().noneMatch(a -> ShopState.lng(a.get("areaId")) == area)) throw new Fail("050004", "area " + area + " does not exist");
    }

    /** Tables made in a batch: prefix + each number from startNum to endNum + suffix, leaving out numbers holding an unlucky one. */
    private Object addTables(Req r) {
        long from = r.l("startNum"), to = r.l("endNum"), id = 0;
        if (from <= 0 || to <= from || to - from > 200) throw new Fail("050011", "numbers " + from + " to " + to + " are not a range");
        List<String> names = new ArrayList<>();
        for (long n = from; n <= to; n++) {
            String num = String.valueOf(n);
            if (java.util.Arrays.stream(r.s("unluckyNumList").split(",")).noneMatch(u -> !u.isEmpty() && num.contains(u)))
                names.add(r.s("initialLetter") + num + r.s("suffixLetter"));
        }
        for (String name : names) checkNewTable(name, r.l("areaId"), r.l("seatNum"), null);
        for (ShopState.Table t : st.tables.values()) id = Math.max(id, t.tableId);
        for (String name : names) {
            ShopState.Table t = new ShopState.Table(++id, r.l("areaId"), "T" + id, name, r.l("seatNum"));
            st.tables.put(t.termId, t);
        }
        return map("count", (long) names.size());
    }

    /** The tables in the order posted (data.sortList: tableId and sn); tables not listed keep their order after them. */
    private Object sortTables(Req r) {
        Map<Long, Long> sn = new java.util.HashMap<>();
        for (Object o : (List<?>) StandInActions.asMap(r.p.get("data")).getOrDefault("sortList", new ArrayList<>())) {
            Map<String, Object> e = StandInActions.asMap(o);
            long id = ShopState.lng(e.get("tableId"));
            if (st.tables.values().stream().noneMatch(t -> t.tableId == id)) throw new Fail("050008", "no such table " + id);
            sn.put(id, ShopState.lng(e.get("sn")));
        }
        if (sn.isEmpty()) throw new Fail("050012", "no order given");
        List<ShopState.Table> all = new ArrayList<>(st.tables.values());
        all.sort(java.util.Comparator.comparing(t -> sn.getOrDefault(t.tableId, Long.MAX_VALUE)));
        st.tables.clear();
        for (ShopState.Table t : all) st.tables.put(t.termId, t);
        return map();
    }

    /** Deletes the listed tables; a table in use (not free) is refused and nothing is deleted. */
    private Object deleteTables(Req r) {
        List<ShopState.Table> gone = new ArrayList<>();
        for (String id : r.s("tableIdList").replaceAll("[\\[\\] ]", "").split(","))
            for (ShopState.Table t : st.tables.values())
                if (String.valueOf(t.tableId).equals(id)) gone.add(t);
        if (gone.isEmpty()) throw new Fail("050008", "no such table");
        for (ShopState.Table t : gone) if (!"00".equals(t.state)) throw new Fail("050009", "table " + t.name + " is in use");
        for (ShopState.Table t : gone) st.tables.remove(t.termId);
        return map();
    }

    // ---------------------------------------------------------------- platform authorisation

    /** The JD stores of one authorised account (venderId and its appKey). */
    private Object jdShops(Req r) {
        boolean known = st.jdAccounts.stream().anyMatch(a -> a.get("venderId").equals(r.s("venderId")) && a.get("appKey").equals(r.s("appKey")));
        if (!known) throw new Fail("060001", "JD account " + r.s("venderId") + " is not authorised");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : st.jdShops) if (s.get("venderId").equals(r.s("venderId"))) out.add(s);
        return out;
    }

    /** Binds an unbound JD store to this shop for takeout orders. */
    private Object jdBind(Req r) {
        for (Map<String, Object> s : st.jdShops) {
            if (!s.get("poiId").equals(r.s("poiId"))) continue;
            if (!"0".equals(s.get("shopId"))) throw new Fail("060002", "JD store " + r.s("poiId") + " is bound to another shop");
            s.put("shopId", st.shopId);
            s.put("takeoutAuth", r.s("takeoutAuth"));
            return map();
        }
        throw new Fail("060003", "JD store " + r.s("poiId") + " does not exist");
    }

    // ---------------------------------------------------------------- shops

    /** The shop's own data (ShopSimpleInfoModel). */
    private Map<String, Object> shopInfo() {
        return map("shopId", st.shopId, "shopName", st.shopName, "address", st.address, "phone", st.phone, "contacts", st.shopContacts,
                "mchntCd", st.mchntCd, "busiModel", st.busiModel, "openState", st.shopOpenState, "country", "CN", "shopLogo", "",
                "eatInState", "01", "eatInDays", "0", "eatInOpenTimeList", List.of("09:00-22:00"), "takeOut", "00",
                "takeOutOpenTimeList", List.of("10:00-21:00"));
    }

    /** Saves the shop's data as the app posts it back: a name, and an open state of "00" or "01". */
    private Object updateShop(Req r) {
        if (!st.shopId.equals(r.s("shopId"))) throw new Fail("070001", "shop " + r.s("shopId") + " does not exist");
        if (r.s("shopName").trim().isEmpty()) throw new Fail("070002", "the shop needs a name");
        if (!r.s("openState").matches("0[01]")) throw new Fail("070003", "open state " + r.s("openState") + " is not known");
        st.shopName = r.s("shopName").trim();
        st.shopOpenState = r.s("openState");
        if (!r.s("address").isEmpty()) st.address = r.s("address");
        if (!r.s("phone").isEmpty()) st.phone = r.s("phone");
        if (!r.s("contacts").isEmpty()) st.shopContacts = r.s("contacts");
        return shopInfo();
    }

    /** The merchant's cashier devices a new shop may take (TermModel), as both lists the form reads ("netDevice", "unionDevice"). */
    private Object shopDevices(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (ShopState.Terminal t : st.terminals.values())
            if (!t.pad) out.add(map("tmTalvatiaId", t.termId, "tmSerialNo", t.sn, "tmNameCn", t.sn));
        r.extra.put("netDevice", out);
        r.extra.put("unionDevice", out);
        return map();
    }

    /** A new shop of the merchant: a name no shop has, an address and a phone, its devices among the merchant's; answers its id and the login made for it. */
    private Object createShop(Req r) {
        Map<String, Object> in = StandInActions.asMap(r.p.get("data"));
        String name = StandInActions.str(in.get("shopName")).trim();
        if (name.isEmpty() || StandInActions.str(in.get("address")).isEmpty() || StandInActions.str(in.get("phone")).isEmpty())
            throw new Fail("070004", "the shop needs a name, an address and a phone");
        if (name.equals(st.shopName) || st.newShops.stream().anyMatch(s -> name.equals(s.get("shopName"))))
            throw new Fail("070005", "a shop named " + name + " already exists");
        for (String t : (StandInActions.str(in.get("tmTalvatiaId")) + "," + StandInActions.str(in.get("defTermId"))).split(","))
            if (!t.isEmpty() && st.terminals.values().stream().noneMatch(x -> x.termId.equals(t))) throw new Fail("070006", "device " + t + " is not the merchant's");
        String id = String.valueOf(ShopState.lng(st.shopId) + st.newShops.size() + 1);
        in.put("shopId", id);
        st.newShops.add(in);
        r.extra.putAll(map("shopId", id, "userCd", "shop" + id, "reserved1", "shop" + id + "pw"));
        return map("shopId", id);
    }
}
