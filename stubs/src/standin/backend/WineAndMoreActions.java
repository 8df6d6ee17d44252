// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// wine storage, and the More tab: settings, language, account, about. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.dbl;
import static standin.backend.ShopState.lng;
import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;
import static standin.backend.StandInActions.asMap;
import static standin.backend.StandInActions.str;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class WineAndMoreActions {
    private final ShopState st;
    private final StandInActions core;

    WineAndMoreActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("getShopWineCabinetList.action", r -> cabinets());
        routes.put("createWineCabinet.action", this::createCabinets);
        routes.put("deleteWineCabinet.action", this::deleteCabinet);
        routes.put("keepWine.action", this::keepWine);
        routes.put("getKeepWineList.action", this::wineList);
        routes.put("getSmsCode.action", this::smsCode);
        routes.put("takeWine.action", this::takeWine);
        routes.put("getShopTermList.action", r -> cashierTerminals());
        routes.put("updatePadInfo.action", this::bindPad);
        routes.put("file/uploadCashierLogFile.action", this::logUpload);
        routes.put("queryWaitReplyList.action", this::deviceState);
    }

    // ---------------------------------------------------------------- wine storage

    /** The cabinet's places, each with the wine stored there now (summed over the records kept in it). */
    private List<Object> cabinets() {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : st.wineCabinets) {
            Map<String, Map<String, Object>> byGoods = new java.util.LinkedHashMap<>();
            for (Map<String, Object> rec : st.wineRecords) {
                if (!c.get("cabinetName").equals(rec.get("keepPlace"))) continue;
                for (Map<String, Object> d : details(rec)) {
                    Map<String, Object> g = byGoods.computeIfAbsent(d.get("goodsId") + "|" + d.get("goodsUnit"), k -> map(
                            "goodsId", d.get("goodsId"), "goodsName", d.get("goodsName"), "goodsUnit", d.get("goodsUnit"),
                            "keepNumber", 0.0, "remainNumber", 0.0, "takenNumber", 0.0));
                    g.put("keepNumber", dbl(g.get("keepNumber")) + dbl(d.get("keepNumber")));
                    g.put("remainNumber", dbl(g.get("remainNumber")) + dbl(d.get("remainNumber")));
                    g.put("takenNumber", dbl(g.get("keepNumber")) - dbl(g.get("remainNumber")));
                }
            }
            l.add(map("cabinetNo", c.get("cabinetNo"), "cabinetName", c.get("cabinetName"), "detailList", new ArrayList<>(byGoods.values())));
        }
        return l;
    }

    private Object createCabinets(Req r) {
        Object names = r.p.get("cabinetNameList");
        if (!(names instanceof List) || ((List<?>) names).isEmpty()) throw new Fail("300001", "no place name given");
        for (Object n : (List<?>) names) {
            String name = str(n).trim();
            if (name.isEmpty()) throw new Fail("300001", "no place name given");
            if (cabinet(name) != null) throw new Fail("300002", "place " + name + " exists already");
            st.wineCabinets.add(map("cabinetNo", ++st.wineSeq, "cabinetName", name));
        }
        return cabinets();
    }

    private Object deleteCabinet(Req r) {
        if (!st.wineCabinets.removeIf(c -> lng(c.get("cabinetNo")) == r.l("cabinetNo")))
            throw new Fail("300003", "no place " + r.s("cabinetNo"));
        return cabinets();
    }

    private Map<String, Object> cabinet(String name) {
        for (Map<String, Object> c : st.wineCabinets) if (name.equals(c.get("cabinetName"))) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> rec) {
        return (List<Map<String, Object>>) rec.get("keepWineDetail");
    }

    /** Stores the posted wine at an existing place for a customer (a phone, or a name abroad), for some days. */
    private Object keepWine(Req r) {
        String phone = r.s("phone").trim(), name = r.s("customerName").trim();
        if (phone.isEmpty() && name.isEmpty()) throw new Fail("300004", "the customer's phone is required");
        if (cabinet(r.s("keepPlace")) == null) throw new Fail("300005", "no place " + r.s("keepPlace"));
        int days = (int) r.d("expireValues");
        if (days <= 0) throw new Fail("300006", "the days to keep must be above zero");
        List<Map<String, Object>> posted = r.list("keepWineDetail");
        if (posted.isEmpty()) throw new Fail("300007", "no wine to keep");
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> d : posted) {
            double n = dbl(d.get("keepNumber"));
            if (n <= 0) throw new Fail("300008", "the number kept must be above zero");
            Map<String, Object> p = st.products.get(lng(d.get("goodsId")));
            lines.add(map("detailNo", ++st.wineSeq, "goodsId", lng(d.get("goodsId")),
                    "goodsName", p != null ? p.get("goodsName") : str(d.get("goodsName")),
                    "goodsUnit", str(d.get("goodsUnit")).isEmpty() && p != null ? p.get("stockUnit") : str(d.get("goodsUnit")),
                    "keepNumber", n, "remainNumber", n));
        }
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.DAY_OF_MONTH, days);
        Map<String, Object> rec = map("keepNo", ++st.wineSeq, "phone", phone, "countryCode", r.s("countryCode"),
                "customerName", name, "keepPlace", r.s("keepPlace"), "remrak", r.s("remrak"), "picUrl", r.s("picUrl"),
                "reserve1", "", "cashierId", r.session.account.login, "keepTime", now(),
                "expireTime", time(expire), "lastTakeTime", "", "keepWineDetail", lines);
        st.wineRecords.add(rec);
        List<Object> out = new ArrayList<>();
        out.add(recordJson(rec));
        return out;
    }

    private static String time(Calendar c) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(c.getTime());
    }

    /** A record as WineStoreRecordModel reads it: what is left and whether it has expired, computed now. */
    private Map<String, Object> recordJson(Map<String, Object> rec) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(rec);
        double remain = 0;
        for (Map<String, Object> d : details(rec)) remain += dbl(d.get("remainNumber"));
        m.put("totalRemainNumber", remain);
        m.put("expired", str(rec.get("expireTime")).compareTo(now()) < 0);
        m.put("shopId", lng(st.shopId));
        m.put("mchntCd", st.mchntCd);
        m.put("storeTime", rec.get("keepTime"));
        return m;
    }

    /** The records of a phone or customer name (queryParams), newest first. */
    private Object wineList(Req r) {
        String q = r.s("queryParams").trim();
        if (q.isEmpty()) throw new Fail("300009", "a phone or name to look for is required");
        List<Object> l = new ArrayList<>();
        for (int i = st.wineRecords.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = st.wineRecords.get(i);
            if (q.equals(rec.get("phone")) || q.equalsIgnoreCase(str(rec.get("customerName")))) l.add(recordJson(rec));
        }
        return l;
    }

    /** Sends (keeps) a six-digit code for a phone that has wine stored. */
    private Object smsCode(Req r) {
        String phone = r.s("phone");
        if (phone.isEmpty()) throw new Fail("300010", "the phone is required");
        String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        st.smsCodes.put(phone, code);
        return map("phone", phone);
    }

    /** Takes wine out of a record: each line at most what is left; the code sent to the record's phone unless waived. */
    private Object takeWine(Req r) {
        Map<String, Object> rec = null;
        for (Map<String, Object> x : st.wineRecords) if (lng(x.get("keepNo")) == r.l("keepNo")) rec = x;
        if (rec == null) throw new Fail("300011", "no stored wine " + r.s("keepNo"));
        if (str(rec.get("expireTime")).compareTo(now()) < 0) throw new Fail("300012", "the stored wine has expired");
        if (!"true".equals(r.s("ignoreCheckCode"))) {
            String sent = st.smsCodes.get(str(rec.get("phone")));
            if (sent == null || !sent.equals(r.s("checkCode"))) throw new Fail("300013", "wrong verification code");
        }
        List<Map<String, Object>> takes = r.list("keepWineDetail");
        if (takes.isEmpty()) throw new Fail("300014", "nothing to take");
        for (Map<String, Object> t : takes) {
            Map<String, Object> d = null;
            for (Map<String, Object> x : details(rec)) if (lng(x.get("detailNo")) == lng(t.get("detailNo"))) d = x;
            double n = dbl(t.get("takeNumber"));
            if (d == null || n <= 0 || n > dbl(d.get("remainNumber")))
                throw new Fail("300015", "more is taken than is left");
        }
        for (Map<String, Object> t : takes)
            for (Map<String, Object> x : details(rec))
                if (lng(x.get("detailNo")) == lng(t.get("detailNo")))
                    x.put("remainNumber", dbl(x.get("remainNumber")) - dbl(t.get("takeNumber")));
        rec.put("lastTakeTime", now());
        st.smsCodes.remove(str(rec.get("phone")));
        return recordJson(rec);
    }

    // ---------------------------------------------------------------- about: logs, device state

    /** Keeps the zipped log the app sent (the part "file"), for its cashier and device. */
    private Object logUpload(Req r) {
        Object f = r.p.get("file");
        if (!(f instanceof byte[]) || ((byte[]) f).length < 4 || ((byte[]) f)[0] != 'P' || ((byte[]) f)[1] != 'K')
            throw new Fail("300020", "no log file (zip) received");
        st.logUploads.add(map("cashierId", r.session.account.login, "padAppSn", r.s("padAppSn"),
                "fileName", r.s("file.fileName"), "bytes", f, "time", now()));
        return map("fileName", r.s("file.fileName"), "size", (long) ((byte[]) f).length);
    }

    /** Keeps the device's state report; the answer lists the push messages still waiting for it (none: pushes are delivered at once). */
    private Object deviceState(Req r) {
        st.deviceStates.put(r.s("padAppSn").isEmpty() ? r.s("appSn") : r.s("padAppSn"), r.p.get("data"));
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- account: the cashier terminal a pad acts for

    private List<Object> cashierTerminals() {
        List<Object> l = new ArrayList<>();
        for (ShopState.Terminal t : st.terminals.values())
            if (!t.pad) l.add(map("tmTalvatiaId", t.termId, "tmSerialNo", t.sn, "shopId", st.shopId));
        return l;
    }

    /** Binds the asking pad to one of the shop's cashier terminals (targetBindAppSn). */
    private Object bindPad(Req r) {
        if (!"1".equals(r.s("changeBindAppSnByPad"))) throw new Fail("300030", "only a change of the bound cashier is served");
        ShopState.Terminal t = st.terminals.get(r.s("targetBindAppSn"));
        if (t == null || t.pad) throw new Fail("300031", "no cashier terminal " + r.s("targetBindAppSn"));
        if (r.s("padAppSn").isEmpty()) throw new Fail("300032", "the pad's serial is required");
        st.padBindings.put(r.s("padAppSn"), t.sn);
        return map("appSn", t.sn, "termId", t.termId);
    }
}
