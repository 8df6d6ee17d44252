// Stand-in for the app's SaaS backend (the real server is not to be had here), working in memory
// on loopback. This file holds the actions: each answer is computed from ShopState (the login from
// the account record, the table states from the tables opened, the order list from the orders
// created, and so on). Action paths are HttpUri values; an action not served here is logged and
// refused, so that the app takes its own error path and missing ones show in the log. Each group of
// jobs has its actions in a file of its own beside this one, added to the routes here.
package standin.backend;

import static standin.backend.ShopState.lng;
import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;
import standin.backend.ShopState.Line;
import standin.backend.ShopState.Order;
import standin.backend.ShopState.Table;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StandInActions {
    static final String GET_KEY = "getTermKey.action", SAAS_CONFIG = "getSaasConfig.action";
    static final String LOGIN = "cashierLoginParam.action", GET_TOKEN = "getSpToken.action";
    /** Served without signature or session. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("getLastVersion.action",
            "public/loginTerm.action", "public/getImgCode.action", "public/sendSms.action", "public/resetPwd.action"));
    /** MAC-signed by the terminal key, before a session exists. */
    static final Set<String> LOGIN_STEPS = new HashSet<>(Arrays.asList(LOGIN, GET_TOKEN));
    /** Below this many products the app's ZIP download cannot work (it waits totalCount/100 s), so pages are used. */
    static int zipMinProducts = 100;

    private final ShopState st;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final TableActions tables;
    /** Lists the shop has none of (printers, print templates, technicians, promotions ...), as the app asks for them. */
    private static final List<String> NONE_CONFIGURED = Arrays.asList("getGoodsExpireList.action",
            "queryPrintTemplate.action", "getShopMechanicList.action",
            "batchQueryFormulaInfoList.action", "getDiscountList.action", "queryAllSpecTempBySellOut.action",
            "getTableChargeRuleListByTermId.action", "getGoodsSpecList.action");

    StandInActions(ShopState st) {
        this.st = st;
        routes.put(SAAS_CONFIG, this::cloudConfig);
        routes.put(GET_KEY, this::getKey);
        routes.put(LOGIN, this::login);
        routes.put("public/loginTerm.action", this::spLogin);
        routes.put(GET_TOKEN, this::getToken);
        routes.put("cashierLogout.action", this::logout);
        routes.put("public/logoutTerm.action", this::logout);
        routes.put("cashierSyncMerInfo.action", r -> shopData());
        routes.put("getShopCashierList.action", r -> cashiers());
        routes.put("getGoodsUnitList.action", r -> st.units);
        routes.put("getCashierSetInfo.action", r -> st.cashierConfig);
        routes.put("saveCashierSetInfo.action", r -> save(st.cashierConfig, r.p));
        routes.put("shop/selectBasicSetUp.action", r -> st.basicConfig);
        routes.put("shop/updateBasicSetUp.action", r -> save(st.basicConfig, asMap(r.p.get("data"))));
        routes.put("getNewGoodsPromotionList.action", r -> map());
        routes.put("getCustomPracticeInfos.action", r -> map());
        routes.put("getGoodsTypeList.action", r -> st.productTypes);
        routes.put("getGoodsInfoListByZip.action", this::productZip);
        routes.put("getGoodsInfoListByPage.action", this::productPage);
        routes.put("getGoodsInfoList.action", r -> new ArrayList<>(st.products.values()));
        routes.put("getUpdateGoods.action", this::productUpdate);
        routes.put("getGoodsStock.action", this::stock);
        routes.put("getShopAreaList.action", r -> st.areas);
        routes.put("getTableTermList.action", r -> tableLayouts());
        routes.put("getTableTermStateList.action", this::tableStates);
        routes.put("openTable.action", this::openTable);
        routes.put("cleanTable.action", this::cleanTable);
        for (String create : new String[]{"preAddHeavyMealOrder.action", "confirmOrder.action", "createOrder.action",
                "createAndConfirmOrder.action"})
            routes.put(create, this::createOrder);
        routes.put("addDishes.action", this::addDishes);
        routes.put("batchAddOrChangeDish.action", this::addDishes);
        routes.put("queryOrderByNo.action", r -> orderJson(order(r)));
        routes.put("getOrderList.action", this::orderList);
        routes.put("goPay.action", this::pay);
        routes.put("queryPayState.action", this::payState);
        routes.put("multiPayComplete.action", r -> orderJson(order(r)));
        routes.put("cancelOrder.action", this::cancel);
        routes.put("cancelHeavyMealOrder.action", this::cancel);
        for (String none : NONE_CONFIGURED) routes.put(none, r -> Collections.emptyList());
        (tables = new TableActions(st, this)).addTo(routes);
        new OrderingActions(st, this).addTo(routes);
        new PaymentActions(st, this).addTo(routes);
        new OrderActions(st, this).addTo(routes);
        new MemberActions(st, this).addTo(routes);
        new WineAndMoreActions(st, this).addTo(routes);
        new PrintActions(st, this).addTo(routes);
        new SyncActions(st, this).addTo(routes);
        new ProductActions(st, this).addTo(routes);
        new ManageActions(st, this).addTo(routes);
        new MapActions(st).addTo(routes);
    }

    /** GET h5/NAME: the web pages the app opens in its web view, or null. */
    byte[] page(String name) {
        synchronized (st) {
            return tables.page(name);
        }
    }

    Object run(Req r) {
        Function<Req, Object> f = routes.get(r.action);
        if (f == null) {
            BackendStandIn.log("action not served: " + r.where());
            throw new Fail("999404", "not served by the stand-in");
        }
        return f.apply(r);
    }

    // ---------------------------------------------------------------- configuration, key, login

    /** The addresses of every URL family: all on this server (the app keeps only their paths). */
    private Object cloudConfig(Req r) {
        String b = r.base;
        return map("saasUrl", b + "saas/", "saasHighUrl", b + "saas/", "xsSaasUrl", b + "saas-xs/",
                "spDataUrl", b + "spData/", "scanAppUrl", b + "scanApp/", "payUrl", b + "pay/", "h5Url", b + "h5/",
                "newH5Url", b + "h5new/", "supplyChainH5Url", b + "supply/", "aihelpUrl", b + "aihelp/",
                "mqttUser", "", "mqttPwd", "");
    }

    /** A new MAC key for the device (pads register themselves when they ask with autoSaveTerm). */
    private Object getKey(Req r) {
        String sn = r.s("appSn");
        ShopState.Terminal t = st.terminals.get(sn);
        if (t == null && !"true".equals(r.s("autoSaveTerm")))
            throw new Fail("400001", "terminal " + sn + " is not registered");
        if (t == null) t = st.registerTerminal(sn);
        return map("macKey", t.newKey(), "termId", t.termId);
    }

    private ShopState.Account account(String login, String pwdMd5) {
        ShopState.Account a = st.accounts.get(login);
        if (a == null || !a.pwdMd5.equalsIgnoreCase(pwdMd5)) throw new Fail("100003", "wrong account or password");
        return a;
    }

    /** Account and MD5 password checked against the account record; the answer is the user. */
    private Object login(Req r) {
        ShopState.Account a = account(r.s("cashierId"), r.s("pwd"));
        return user(a, st.login(a, r.terminal.sn));
    }

    private Object spLogin(Req r) {
        ShopState.Account a = account(r.s("loginId"), r.s("loginPwd"));
        String sn = r.s("padAppSn").isEmpty() ? r.s("appSn") : r.s("padAppSn");
        return user(a, st.login(a, sn));
    }

    private Object getToken(Req r) {
        ShopState.Session s = st.pendingLogins.get(r.terminal.sn + "|" + r.s("cashierId"));
        if (s == null || s.closed) throw new Fail("TK04", "no login for this cashier on this terminal");
        return map("token", s.token, "timestamp", s.timestamp, "isCloud", "0");
    }

    private Map<String, Object> user(ShopState.Account a, ShopState.Session s) {
        Map<String, Object> u = shopData();
        // The cashier terminal this pad acts for: the one it was bound to, else the main one.
        ShopState.Terminal bound = st.terminals.get(st.padBindings.getOrDefault(s.terminalSn, st.cashierTerminal.sn));
        u.putAll(map("mchntCd", st.mchntCd, "mchntName", st.mchntName, "shopCode", st.shopId,
                "cashierId", a.login, "loginId", a.login, "cashierName", a.cashierName, "username", a.cashierName,
                "roleType", a.roleType, "mchntBusi", st.busiModel, "appSn", bound.sn,
                "termId", bound.termId, "token", s.token, "timestamp", s.timestamp, "isCloud", "0",
                "ticket", s.token));
        return u;
    }

    /** Shop data of the sync (ShopDataModel); the login answer carries it too. */
    private Map<String, Object> shopData() {
        return map("shopId", st.shopId, "shopName", st.shopName, "address", st.address, "phone", st.phone,
                "contacts", st.accounts.values().iterator().next().cashierName, "busiModel", st.busiModel,
                "chainFlag", "02", "country", "CN", "defaultTermId", st.cashierTerminal.termId,
                "termId", st.cashierTerminal.termId, "openHoursBegin", st.openHoursBegin, "openHoursEnd", st.openHoursEnd,
                "isSupportCashPay", true, "supportDcbCash", "01", "isSupportScanPay", true, "payTypeList", java.util.stream.Stream.concat(st.payTypes.stream(), st.groupPayTypes.stream()).collect(java.util.stream.Collectors.toList()), "qrScanPayFlag", "01", "isSupportPosPay", false,
                "isSupportAccountPay", false, "clearTableModel", "1", "permissionMenuList", new ArrayList<>(),
                "shopMenuList", st.shopMenus, "checkType", "0", "phoneQueryFlag", "1", "isSupportInvoice", st.shopInvoice);
    }

    private Object cashiers() {
        List<Object> l = new ArrayList<>();
        for (ShopState.Account a : st.accounts.values())
            l.add(map("cashierId", a.login, "cashierName", a.cashierName, "userId", a.login, "roleType", a.roleType));
        return l;
    }

    /** Ends the session; the answer is the shift summary of the orders it took payment for. */
    private Object logout(Req r) {
        ShopState.Session s = r.session;
        Map<String, Object> figures = shiftFigures(s);
        s.closed = true;
        st.sessions.remove(s.token);
        st.pendingLogins.values().removeIf(x -> x == s);
        return figures;
    }

    /** The shift's figures (CashierShiftStatisticsModel) from the orders paid in the session s. */
    Map<String, Object> shiftFigures(ShopState.Session s) {
        long count = 0, amt = 0, guests = 0, cashCount = 0, cashAmt = 0;
        for (long no : s.paidOrders) {
            Order o = st.orders.get(no);
            count++;
            amt += o.paid();
            guests += o.guests;
            for (Map<String, Object> p : o.pays) {
                if (!"CASH".equals(p.get("payType"))) continue;
                cashCount++;
                cashAmt += (Long) p.get("payAmt");
            }
        }
        return map("totalCount", count, "totalAmt", amt, "totalGuestsCount", guests,
                "avgGuestsAmt", guests == 0 ? 0L : amt / guests, "cashCount", cashCount, "cashAmt", cashAmt,
                "cashRate", amt == 0 ? 0.0 : cashAmt * 100.0 / amt, "loginTimeStr", s.loginTm, "logoutTimeStr", now());
    }

    /** Stores the posted fields, less the request envelope, and answers the stored whole. */
    static Object save(Map<String, Object> into, Map<String, Object> posted) {
        Set<String> envelope = new HashSet<>(Arrays.asList("sign", "token", "timestamp", "language", "appSn",
                "padAppSn", "cashierId", "channelType", "mchntCd", "shopId", "version", "systemType", "systemVersion",
                "appType", "oprByPad", "reqSys", "roleType", "tmTalvatiaId", "loginId", "chainFlag", "timezoneId",
                "timeZoneResponseFixed", "timeZoneParamsFixed", "deviceId", "attachMap"));
        for (Map.Entry<String, Object> e : posted.entrySet())
            if (!envelope.contains(e.getKey())) into.put(e.getKey(), e.getValue());
        return into;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    // ---------------------------------------------------------------- products

    /** The ZIP download when the menu is big enough for the app's ZIP path, pages otherwise. */
    private Object productZip(Req r) {
        r.extra.put("totalCount", st.products.size());
        return map("useZipDownload", st.products.size() >= zipMinProducts,
                "zipUrl", r.base + "files/products-" + st.shopId + ".zip");
    }

    /** GET files/products-SHOP.zip: info.txt (sync time) and goods_1.json (the products), built now. */
    byte[] file(String name) {
        synchronized (st) {
            if (st.files.containsKey(name)) return st.files.get(name);
        }
        if (!name.equals("products-" + st.shopId + ".zip")) return null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            synchronized (st) {
                try (ZipOutputStream z = new ZipOutputStream(bo)) {
                    z.putNextEntry(new ZipEntry("info.txt"));
                    z.write(BackendStandIn.GSON.toJson(map("startTime", now())).getBytes(StandardCharsets.UTF_8));
                    z.putNextEntry(new ZipEntry("goods_1.json"));
                    z.write(BackendStandIn.GSON.toJson(st.products.values()).getBytes(StandardCharsets.UTF_8));
                }
            }
            return bo.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private Object productPage(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(st.products.values());
        int size = (int) Math.max(1, r.l("pageSize")), page = (int) Math.max(1, r.l("pageNum"));
        r.extra.put("totalCount", all.size());
        r.extra.put("totalPages", (all.size() + size - 1) / size);
        r.extra.put("sysCurTime", now());
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** Products changed since lastUpdTimeStr (server times compare as text). */
    private Object productUpdate(Req r) {
        String since = r.s("lastUpdTimeStr");
        List<Object> changed = new ArrayList<>();
        for (Map<String, Object> p : st.products.values())
            if (since.isEmpty() || String.valueOf(p.get("updateTime")).compareTo(since) > 0) changed.add(p);
        return map("goodsCount", 0L, "goodsList", changed, "goodsStockList", new ArrayList<>(), "sysCurTime", now());
    }

    private Object stock(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> d : r.list("detailList")) {
            Map<String, Object> p = st.products.get(lng(d.get("goodsId")));
            if (p != null) l.add(map("goodsId", p.get("goodsId"), "goodsCount", p.get("goodsCount")));
        }
        return l;
    }

    // ---------------------------------------------------------------- tables

    private Object tableLayouts() {
        List<Object> l = new ArrayList<>();
        for (Table t : st.tables.values())
            l.add(map("tableId", t.tableId, "areaId", t.areaId, "termId", t.termId, "tableNm", t.name,
                    "parentTermId", "", "tableSn", (long) l.size() + 1, "seatNum", t.seatNum, "tmSerialNo", t.termId,
                    "serviceChargeList", new ArrayList<>()));
        return l;
    }

    Map<String, Object> tableState(Table t) {
        Order o = st.orders.get(t.orderNo);
        return map("tableTalvatiaId", t.termId, "tableTermName", t.name, "tableState", t.state,
                "orderNo", t.orderNo, "orderDisAmt", o == null ? 0L : o.total(), "guestsCount", t.guests,
                "totalGoodsNum", o == null ? 0L : (long) o.count(), "openTm", t.openTm, "recUpdTm", t.recUpdTm,
                "eatingModel", "00", "isOrderLocked", "0", "isPrintSettleList", "0", "thirdOrderNo", "",
                "seatingNo", t.seatingNo, "deskStatus", "00", "lightStatus", "0", "tableRemarks", t.remarks);
    }

    private Object tableStates(Req r) {
        List<Object> l = new ArrayList<>();
        for (Table t : st.tables.values())
            if (r.s("tableTalvatiaId").isEmpty() || r.s("tableTalvatiaId").equals(t.termId)) l.add(tableState(t));
        return l;
    }

    Table table(String termId) {
        Table t = st.tables.get(termId);
        if (t == null) throw new Fail("200001", "no table " + termId);
        return t;
    }

    private Object openTable(Req r) {
        Table t = table(r.s("tableTalvatiaId"));
        if (!"00".equals(t.state) && !"true".equals(r.s("forceOpenTable")))
            throw new Fail("200002", "table " + t.name + " is already open");
        t.state = "01";
        t.guests = r.l("guestsCount");
        t.seatingNo = r.s("seatingNo");
        t.remarks = r.s("tableRemarks");
        t.openTm = t.recUpdTm = now();
        return map("openTmStr", t.openTm, "tableTalvatiaId", t.termId, "tableState", t.state);
    }

    private Object cleanTable(Req r) {
        Table t = table(r.s("tableTalvatiaId"));
        Order o = st.orders.get(t.orderNo);
        if (o != null && "01".equals(o.state) && o.total() > 0)
            throw new Fail("200003", "table " + t.name + " has an unpaid order");
        if (o != null && "01".equals(o.state)) o.state = "00";
        t.free();
        return tableState(t);
    }

    // ---------------------------------------------------------------- orders

    Order order(Req r) {
        Order o = st.orders.get(r.l("orderNo"));
        if (o == null) throw new Fail("200004", "no order " + r.s("orderNo"));
        return o;
    }

    /** Turns posted product lines into order lines, pricing known goods from the menu. */
    void addLines(Order o, List<Map<String, Object>> posted, String cashierId) {
        for (Map<String, Object> d : posted) {
            long detailNo = lng(d.get("detailNo"));
            Line l = null;
            for (Line x : o.lines) if (detailNo > 0 && x.detailNo == detailNo) l = x;
            if (l == null) {
                l = new Line();
                l.detailNo = st.nextDetailNo();
                o.lines.add(l);
            }
            l.goodsId = lng(d.get("goodsId"));
            Map<String, Object> p = st.products.get(l.goodsId);
            if (p != null && "1".equals(p.get("tempGoods"))) p = null; // the temporary product: named and priced by its line
            l.goodsName = p != null ? (String) p.get("goodsName") : String.valueOf(d.get("goodsName"));
            l.unitPrice = p != null ? (Long) p.get("price") : lng(d.get("goodsPrice"));
            l.unit = p != null ? (String) p.get("stockUnit") : str(d.get("goodsUnit"));
            Map<String, Object> std = asMap(d.get("detailStandardData"));
            if (p != null && !std.isEmpty()) { // a meal standard of a table-level product: named and priced by the standard
                Map<String, Object> meal = null;
                for (Object m : (List<?>) p.getOrDefault("scteGoodsStandardInfoList", new ArrayList<>()))
                    if (lng(asMap(m).get("mealStdId")) == lng(std.get("mealStdId"))) meal = asMap(m);
                if (meal == null) throw new Fail("200028", "no meal standard " + std.get("mealStdId") + " of " + l.goodsName);
                l.goodsName = str(meal.get("mealStdName"));
                l.unitPrice = lng(meal.get("standardGoodsPrice"));
            }
            l.number = ShopState.dbl(d.get("goodsNumber"));
            l.userMemo = str(d.get("dishUserMemo"));
            l.cashierMemo = str(d.get("dishCashierMemo"));
            l.confirm = "0".equals(d.get("isDishConfirm")) ? "0" : "1";
            l.state = l.number > 0 && !"0".equals(d.get("dishState")) ? "1" : "0";
            l.cashierId = cashierId;
            l.hurried = str(d.get("dishHasHurried"));
            l.pack = str(d.get("dishHasPackage"));
            l.extraPrice = 0;
            l.specs.clear();
            Object specs = d.get("specList");
            if (specs instanceof List) {
                for (Object so : (List<?>) specs) {
                    Map<String, Object> s = asMap(so);
                    double count = s.containsKey("count") ? ShopState.dbl(s.get("count")) : 1;
                    long extra = specPrice(lng(s.get("specDetailId")), lng(s.get("detailExtraPrice")));
                    l.extraPrice += Math.round(extra * count);
                    l.specs.add(map("specId", lng(s.get("specId")), "specName", str(s.get("specName")),
                            "specDetailId", lng(s.get("specDetailId")), "specDetailDesc", str(s.get("specDetailDesc")),
                            "detailExtraPrice", extra, "specType", str(s.get("specType")), "count", count));
                }
            }
        }
        o.recUpdTm = now();
    }

    /** A spec detail's extra price from the menu's specs; the posted one for a detail the menu lacks. */
    private long specPrice(long specDetailId, long posted) {
        for (Map<String, Object> spec : st.specs)
            for (Object d : (List<?>) spec.get("goodsSpecList"))
                if (lng(asMap(d).get("specDetailId")) == specDetailId) return lng(asMap(d).get("price"));
        return posted;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Creates the order posted (or re-prices an existing one); a table order marks the table ordered. */
    private Object createOrder(Req r) {
        Order o = st.orders.get(r.l("orderNo"));
        String cashier = r.session.account.login;
        if (o == null) {
            o = st.newOrder();
            o.cashierId = o.openCashierId = cashier;
            o.tableTalvatiaId = r.s("tableTalvatiaId");
            o.orderType = "01"; // the app reads "02" as a delivery order (OrderModel.isCellOrder)
            o.isMealOrder = o.tableTalvatiaId.isEmpty() ? "0" : "1";
        } else if (!"01".equals(o.state)) {
            throw new Fail("200005", "order " + o.orderNo + " is closed");
        } else if (!r.list("detailList").isEmpty()) {
            o.lines.clear();
        }
        o.guests = r.l("guestsCount");
        o.userMemo = r.s("userMemo");
        if (!r.s("accountMemo").isEmpty()) o.accountMemo = r.s("accountMemo");
        if (!r.s("orderModel").isEmpty()) o.orderModel = r.s("orderModel");
        addLines(o, r.list("detailList"), cashier);
        if (r.action.equals("confirmOrder.action") && r.l("cashierDisAmt") > 0) checkout(o, r);
        String term = o.tableTalvatiaId; // a fuel pump's order (the fuel cashier) takes no table
        if (!term.isEmpty() && st.gasPumps.stream().noneMatch(g -> term.equals(g.get("termId")))) {
            Table t = table(o.tableTalvatiaId);
            o.tableId = t.tableId;
            o.tableTermName = t.name;
            if (t.openTm.isEmpty()) t.openTm = now();
            if (t.guests == 0) t.guests = o.guests;
            t.state = "02";
            t.orderNo = o.orderNo;
            t.recUpdTm = now();
        }
        return orderJson(o);
    }

    /** The amount to pay fixed at checkout: cashierDisAmt, orderDisAmt (the order's total when not given) after the whole-order discount and wipe-zero (wipeZeroAmt). */
    private void checkout(Order o, Req r) {
        long before = r.l("orderDisAmt") > 0 ? r.l("orderDisAmt") : o.total(), after = r.l("cashierDisAmt"), wipe = r.l("wipeZeroAmt");
        if (before > o.total() || after > before || wipe < 0 || after + wipe > before)
            throw new Fail("200008", "the order's amounts do not add up, please check out again");
        PaymentActions.useCoupons(st, asMap(r.p.get("placeOrderMemberDisReqData")));
        o.payable = after - PaymentActions.vouchersOf(st, o.orderNo);
    }

    private Object addDishes(Req r) {
        Order o = order(r);
        if (!"01".equals(o.state)) throw new Fail("200005", "order " + o.orderNo + " is closed");
        addLines(o, r.list("detailList"), r.session.account.login);
        Table t = st.tables.get(o.tableTalvatiaId);
        if (t != null) t.recUpdTm = now();
        return orderJson(o);
    }

    /** The list tabs' state groups: 1 in progress, 2 done or refunded, 3 payment failed. */
    private static final Map<String, List<String>> STATE_GROUPS = Map.of("1", Arrays.asList("01", "88", "02", "03", "04"),
            "2", Arrays.asList("05", "06", "99"), "3", Collections.singletonList("77"));

    /**
     * Orders filtered by number (own or platform), pay serial, table, state(s) or state group, creation
     * time range or day, pay type, credit (on account: hidden unless asked for; settled ones alone with
     * onlyQueryChargeOffOrder; by accountMemo), quick orders part paid; newest first; startIndex / pageSize paging.
     */
    private Object orderList(Req r) {
        List<String> states = r.s("orderStateCoalition").isEmpty() ? new ArrayList<>()
                : STATE_GROUPS.getOrDefault(r.s("orderStateCoalition"), Arrays.asList(r.s("orderStateCoalition").split(",")));
        String from = r.s("queryDateStart"), to = r.s("queryDateEnd"), day = r.s("queryDateCurr");
        List<Object> l = new ArrayList<>();
        List<Order> all = new ArrayList<>(st.orders.values());
        all.sort((a, b) -> b.crtTm.compareTo(a.crtTm));
        for (Order o : all) {
            if (!r.s("orderNo").isEmpty() && !r.s("orderNo").equals(String.valueOf(o.orderNo))
                    && !r.s("orderNo").equals(o.thirdOrderNo)) continue;
            if (!r.s("paySsn").isEmpty() && o.pays.stream().noneMatch(p -> r.s("paySsn").equals(p.get("paySsn")))) continue;
            if (!r.s("tableTalvatiaId").isEmpty() && !r.s("tableTalvatiaId").equals(o.tableTalvatiaId)) continue;
            if (!r.s("orderState").isEmpty() && !r.s("orderState").equals(o.state)) continue;
            if (!states.isEmpty() && !states.contains(o.state)) continue;
            if (!from.isEmpty() && o.crtTm.compareTo(from) < 0 || !to.isEmpty() && o.crtTm.compareTo(to) > 0) continue;
            if (!day.isEmpty() && !o.crtTm.startsWith(day)) continue;
            if (!r.s("payType").isEmpty() && !r.s("payType").equals(o.payType)) continue;
            boolean creditWait = "1".equals(o.isAccountOrder) && "account".equals(o.payType);
            if (creditWait && !"true".equals(r.s("unhideAccountType"))) continue;
            if ("true".equals(r.s("onlyQueryChargeOffOrder")) && (!"1".equals(o.isAccountOrder) || creditWait)) continue;
            if (!r.s("accountMemo").isEmpty() && !o.accountMemo.contains(r.s("accountMemo"))) continue;
            // Quick (non-table) orders paid in part and not yet done, as the pending-order count asks for them.
            if ("1".equals(r.s("queryLightMorePayOrder")) && (!"0".equals(o.isMealOrder) || !"01".equals(o.state) || o.pays.isEmpty())) continue;
            l.add(orderJson(o));
        }
        int start = (int) Math.max(0, r.l("startIndex")), size = r.p.containsKey("pageSize") ? (int) r.l("pageSize") : l.size();
        r.extra.put("totalCount", l.size());
        return new ArrayList<>(l.subList(Math.min(start, l.size()), Math.min(l.size(), start + Math.max(size, 0))));
    }

    /**
     * Takes a payment: cash, the shop's offline pay types, or a customer's scanned code (barCode), which
     * waits for the customer (030010) and is paid at the next state query. The amount due, or partPayAmt.
     * When the order is paid in full it is done and its table freed.
     */
    private Object pay(Req r) {
        Order o = order(r);
        if (!"01".equals(o.state)) throw new Fail("200005", "order " + o.orderNo + " is not waiting for payment");
        String type = r.s("payType");
        long due = o.toPay() - o.chargeOffDisAmt - o.paid(), part = r.l("partPayAmt");
        long amt = part > 0 ? Math.min(part, due) : due;
        if (!r.s("barCode").isEmpty() && (type.isEmpty() || "scte".equals(type))) {
            if (!r.s("barCode").matches("\\d{16,24}")) throw new Fail("030011", "pay code " + r.s("barCode") + " is not valid");
            st.waitingScans.put(o.orderNo, map("payType", "scte", "payAmt", amt, "barCode", r.s("barCode")));
            throw new Fail("030010", "waiting for the customer to pay");
        }
        if ("YFK".equals(type)) {
            PaymentActions.takeBalance(st, r.s("openId"), amt);
            addPay(r, o, type, "Member balance", amt, 0);
            return map("payState", "00", "orderNo", o.orderNo, "orderPayList", o.pays);
        }
        String name = PaymentActions.payName(st, type);
        if (name == null) throw new Fail("200006", "pay type " + type + " is not one of the shop's");
        long received = r.l("cashReceivedAmt");
        if ("CASH".equals(type) && received > 0 && received < amt)
            throw new Fail("200007", "cash received is less than the amount due");
        addPay(r, o, type, name, amt, received);
        return map("payState", "00", "orderNo", o.orderNo, "orderPayList", o.pays);
    }

    /** Records a payment of amt on the order; paid in full, the order is done and its table freed. */
    void addPay(Req r, Order o, String type, String name, long amt, long received) {
        o.pays.add(map("paySsn", st.nextPaySsn(), "payType", type, "payName", name,
                "payTm", now(), "payState", "01", "payAmt", amt, "refundAmt", 0L, "orderNo", o.orderNo));
        o.cashReceivedAmt += received;
        o.changeAmt = Math.max(0, received - amt);
        o.payType = type;
        o.payCashierId = r.session.account.login;
        o.recUpdTm = now();
        if (o.paid() >= o.toPay() - o.chargeOffDisAmt) {
            o.state = "05";
            o.payTm = now();
            r.session.paidOrders.add(o.orderNo);
            Table t = st.tables.get(o.tableTalvatiaId);
            if (t != null && t.orderNo == o.orderNo) t.free();
        }
    }

    /** A code the customer showed is paid by the time the app asks again; until a code comes, it waits. */
    private Object payState(Req r) {
        Order o = order(r);
        Map<String, Object> scan = st.waitingScans.remove(o.orderNo);
        if (scan != null && "01".equals(o.state)) addPay(r, o, (String) scan.get("payType"), "Scan pay", (Long) scan.get("payAmt"), 0);
        if (o.pays.isEmpty()) throw new Fail("030010", "waiting for the customer to pay");
        return map("payState", "00", "orderNo", o.orderNo, "orderPayList", o.pays);
    }

    /** By order number, or by table (the table's screen cancels a table's order, or an opened table with none). */
    private Object cancel(Req r) {
        Table at = r.s("orderNo").isEmpty() && !r.s("tableTalvatiaId").isEmpty() ? table(r.s("tableTalvatiaId")) : null;
        if (at != null && "00".equals(at.state)) throw new Fail("200012", "table " + at.name + " is not open");
        if (at != null && !st.orders.containsKey(at.orderNo)) {
            at.free();
            return tableState(at);
        }
        Order o = at != null ? st.orders.get(at.orderNo) : order(r);
        if (!"01".equals(o.state) || !o.pays.isEmpty()) throw new Fail("200005", "order " + o.orderNo + " cannot be cancelled");
        o.state = "00";
        o.recUpdTm = now();
        o.refundReason = r.s("cancelReason");
        Table t = st.tables.get(o.tableTalvatiaId);
        if (t != null && t.orderNo == o.orderNo) t.free();
        return orderJson(o);
    }

    /** An order as the app's OrderModel reads it. */
    Map<String, Object> orderJson(Order o) {
        long total = o.total(), paid = o.paid();
        List<Object> lines = new ArrayList<>();
        for (Line l : o.lines) {
            long unit = l.unitPrice + l.extraPrice, deal = l.disPrice >= 0 ? l.disPrice : unit;
            double pct = l.disPrice >= 0 && unit > 0 ? l.disPrice * 100.0 / unit : 100.0;
            lines.add(map("detailNo", l.detailNo, "goodsId", l.goodsId, "goodsName", l.goodsName,
                    "goodsNumber", l.number, "totalGoodsNumber", l.number, "goodsBasePrice", l.unitPrice,
                    "specExtraPrice", l.extraPrice, "goodsPrice", unit, "cashierDisPrice", deal,
                    "cashierDiscount", pct, "goodsCashierDiscount", pct, "goodsDisType", l.disPrice >= 0 ? "1" : "0",
                    "disDiscountReason", l.disReason, "goodsPayAmt", l.amount(),
                    "totalAmt", l.amount(), "totalDisAmt", l.amount(), "goodsUnit", l.unit, "dishState", l.state,
                    "isDishConfirm", l.confirm, "dishUserMemo", l.userMemo, "dishCashierMemo", l.cashierMemo,
                    "dishCashierId", l.cashierId, "dishCrtTm", l.crtTm, "dishPrintState", l.printState, "kitchenPrint", "1",
                    "isPackageGoods", "0", "calcModel", "0", "addDishChannel", "01", "isOprByPad", "1",
                    "detailPayState", "05".equals(o.state) ? "1" : "0", "dishHasHurried", l.hurried,
                    "dishHasPackage", l.pack, "specList", l.specs,
                    // the terminal that added the dish: the pads act for the cashier terminal
                    "dishTalvatiaId", st.cashierTerminal.termId));
        }
        return map("orderNo", o.orderNo, "actionId", String.valueOf(o.orderNo), "thirdOrderNo", o.thirdOrderNo,
                "orderType", o.orderType, "orderModel", o.orderModel, "channelType", o.channelType, "isMealOrder", o.isMealOrder,
                "shopId", lng(st.shopId), "tableId", o.tableId, "tableTalvatiaId", o.tableTalvatiaId,
                "tableTermName", o.tableTermName, "termName", o.tableTermName, "guestsCount", o.guests,
                "orderAmt", total, "orderDisAmt", total, "cashierDisAmt", o.toPay(), "cashierDiscount", 100.0,
                "payAmt", o.toPay(), "totalPayAmt", paid, "cashReceivedAmt", o.cashReceivedAmt, "changeAmt", o.changeAmt,
                "orderState", o.state, "payType", o.payType, "payTm", o.payTm,
                "crtTm", ShopState.webTime(o.crtDate), "crtTmStr", o.crtTm, "recUpdTm", o.recUpdTm,
                "orderVersion", Long.parseLong(o.recUpdTm.replaceAll("\\D", "")), // a new version at each change
                "cashierId", o.cashierId, "tmTalvatiaId", st.cashierTerminal.termId, "openCashierId", o.openCashierId, "payCashierId", o.payCashierId,
                "userMemo", o.userMemo, "productCount", o.count(), "isOrderLocked", "0", "isPrintSettleList", "0",
                "multiPayOrder", "00", "mealCode", o.mealCode, "expressState", o.expressState, "detailList", lines, "payRecordList", o.pays, "groupPayList", st.orderGroupPays.getOrDefault(o.orderNo, new ArrayList<>()),
                "refundAmt", o.refundAmt, "refundTm", o.refundTm, "orderCancelReason", o.refundReason,
                "invoiceState", o.invoiceState, "isAccountOrder", o.isAccountOrder, "accountMemo", o.accountMemo,
                "chargeOffDisAmt", o.chargeOffDisAmt, "orderAddressInfo", o.address,
                "thirdMchntIncome", o.thirdOrderNo.isEmpty() ? 0L : paid - o.refundAmt, "orderPayList", o.pays, "isMainOrder", o.isMainOrder);
    }
}
