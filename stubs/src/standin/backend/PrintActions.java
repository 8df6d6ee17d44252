// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// printers: the shop's network and cloud printers, their bindings, test prints. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.map;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
        routes.put("term/getTermDetail.action", r -> printer(r.s("tmTalvatiaId")));
        routes.put("term/queryTermProducer.action", r -> PRODUCERS);
        routes.put("term/insertOrUpdatePrintTerm.action", this::saveNetPrinter);
        routes.put("term/queryBindGoodDetail.action", this::bindDetail);
        routes.put("term/batchBindGood.action", this::bind);
        routes.put("goods/queryGoodsInfoByTypeId.action", this::goodsOfType);
        routes.put("specTemp/queryHandSpecLink.action", r -> st.specTemps);
        routes.put("updateDishPrintState.action", this::dishesPrinted);
        routes.put("getCloudTermInfoList.action", r -> cloudPrinters(r.s("searchInfStr")));
        routes.put("insertOrUpdateCloudTerm.action", this::saveCloudPrinter);
        routes.put("deleteCloudTermInfo.action", this::deleteCloudPrinter);
        routes.put("cloudTermTestPrint.action", this::cloudTestPrint);
    }

    /** The makers of LAN printers the shop can choose from (name: model code). */
    private static final Map<String, String> PRODUCERS = new LinkedHashMap<>();

    static {
        PRODUCERS.put("Gprinter", "LAN-JB-CD-ZDJ");
        PRODUCERS.put("Xprinter", "LAN-XY-CD-ZDJ");
    }

    /** A new printer id, after the highest one given. */
    private String nextId() {
        long max = 90100000L;
        for (Map<String, Object> p : printers()) max = Math.max(max, ShopState.lng(p.get("tmTalvatiaId")));
        return String.valueOf(max + 1);
    }

    private Map<String, Object> printer(String tmTalvatiaId) {
        for (Map<String, Object> p : printers()) if (tmTalvatiaId.equals(p.get("tmTalvatiaId"))) return p;
        throw new Fail("300404", "printer " + tmTalvatiaId + " not found");
    }

    /** A kitchen (network) printer added or edited: its address is the printer's IP (tmPhoneNo). */
    private Object saveNetPrinter(Req r) {
        String name = r.s("tmNameCn"), ip = r.s("tmPhoneNo"), use = r.s("tmTmsParam");
        if (name.isEmpty()) throw new Fail("300001", "printer name is required");
        if (use.isEmpty()) throw new Fail("300002", "choose what the printer prints");
        if (!ip.isEmpty() && !ip.matches("(\\d{1,3})(\\.\\d{1,3}){3}")) throw new Fail("300003", "printer address " + ip + " is not an IP address");
        Map<String, Object> p;
        if (r.s("tmTalvatiaId").isEmpty()) {
            String sn = r.s("tmSerialNo");
            if (sn.isEmpty()) throw new Fail("300004", "serial number is required");
            for (Map<String, Object> x : printers())
                if (sn.equals(x.get("tmSerialNo"))) throw new Fail("300005", "serial number " + sn + " is taken");
            p = map("tmTalvatiaId", nextId(), "tmSerialNo", sn,
                    "mac", sn, "deviceType", "01", "bindType", "00", "goodsList", new ArrayList<>(), "typesList", new ArrayList<>(),
                    "tmReserve1", "0");
            st.printers.add(p);
        } else {
            p = printer(r.s("tmTalvatiaId"));
        }
        for (String k : new String[]{"tmNameCn", "tmModel", "tmType", "tmMenuNo", "tmPhoneNo", "isTakePrint", "printCompulsion",
                "tmTmsParam", "paperWidth", "printType", "tmSignState"})
            p.put(k, r.s(k));
        p.put("tmProducer", r.s("tmModel"));
        p.put("printIp", ip);
        p.put("newType", use);
        return map("tmTalvatiaId", p.get("tmTalvatiaId"));
    }

    /** What a printer is bound to, by bind type: categories (01) or dishes (00), as {id, name}. */
    private Object bindDetail(Req r) {
        Map<String, Object> p = printer(r.s("tmTalvatiaId"));
        String type = r.s("bindType").isEmpty() ? StandInActions.str(p.get("bindType")) : r.s("bindType");
        List<Map<String, Object>> out = new ArrayList<>();
        if (!type.equals(p.get("bindType"))) return out;
        if ("03".equals(type)) {
            for (Object bound : (List<?>) p.get("practiceList")) {
                Map<String, Object> b = StandInActions.asMap(bound);
                out.add(map("id", b.get("id"), "name", practice(ShopState.lng(b.get("id"))).get("detailDesc"), "type", b.get("type")));
            }
        } else if ("01".equals(type)) {
            for (Object id : (List<?>) p.get("typesList"))
                for (Map<String, Object> t : st.productTypes)
                    if (ShopState.lng(t.get("typeId")) == ShopState.lng(id))
                        out.add(map("id", ShopState.lng(id), "name", t.get("typeName"), "type", "0"));
        } else {
            for (Object id : (List<?>) p.get("goodsList")) {
                Map<String, Object> g = st.products.get(ShopState.lng(id));
                if (g != null) out.add(map("id", ShopState.lng(id), "name", g.get("goodsName"), "type", "0"));
            }
        }
        return out;
    }

    /** The app printed these dishes' kitchen tickets: they are marked printed; answers the order. */
    private Object dishesPrinted(Req r) {
        ShopState.Order o = core.order(r);
        for (Object id : r.p.get("detailList") instanceof List ? (List<?>) r.p.get("detailList") : new ArrayList<>())
            for (ShopState.Line l : o.lines)
                if (l.detailNo == ShopState.lng(id)) l.printState = "1";
        return core.orderJson(o);
    }

    /** The dishes of a category (typeId; all without it) whose name holds queryParam, a page of them. */
    private Object goodsOfType(Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> g : st.products.values())
            if ((r.s("typeId").isEmpty() || ShopState.lng(g.get("typeId")) == r.l("typeId"))
                    && StandInActions.str(g.get("goodsName")).contains(r.s("queryParam"))) all.add(g);
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.max(0, r.l("pageNum") - 1) * size;
        return all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size));
    }

    /** Binds a printer to the dishes (00) or categories (01) posted, in place of what it had. */
    private Object bind(Req r) {
        Map<String, Object> p = printer(r.s("tmTalvatiaId"));
        String type = r.s("bindType");
        List<Long> ids = new ArrayList<>();
        for (String id : r.s("goodTypelist").split(","))
            if (!id.trim().isEmpty()) ids.add(ShopState.lng(id.trim()));
        if ("01".equals(type)) {
            if (ids.isEmpty()) throw new Fail("300006", "choose the categories to bind");
            for (long id : ids)
                if (st.productTypes.stream().noneMatch(t -> ShopState.lng(t.get("typeId")) == id))
                    throw new Fail("300007", "category " + id + " not found");
            p.put("typesList", ids);
        } else if ("00".equals(type)) {
            List<String> goods = new ArrayList<>();
            for (long id : ids) {
                if (!st.products.containsKey(id)) throw new Fail("300008", "dish " + id + " not found");
                goods.add(String.valueOf(id));
            }
            p.put("goodsList", goods);
        } else if ("03".equals(type)) {
            // Practices: defined ones (customPraIdList, type 0) and plain spec details (specTempIdList, type 1).
            List<Map<String, Object>> practices = new ArrayList<>();
            for (String key : new String[]{"customPraIdList", "specTempIdList"})
                for (String id : r.s(key).split(","))
                    if (!id.trim().isEmpty())
                        practices.add(map("id", practice(ShopState.lng(id.trim())).get("detailTempId"), "type", key.equals("customPraIdList") ? "0" : "1"));
            if (practices.isEmpty()) throw new Fail("300010", "choose the practices to bind");
            p.put("practiceList", practices);
        } else {
            throw new Fail("300009", "binding by " + type + " is not offered");
        }
        p.put("bindType", type);
        return map();
    }

    /** A practice (a spec template's detail) by its id. */
    private Map<String, Object> practice(long detailTempId) {
        for (Map<String, Object> t : st.specTemps)
            for (Object d : (List<?>) t.get("detailList"))
                if (ShopState.lng(StandInActions.asMap(d).get("detailTempId")) == detailTempId) return StandInActions.asMap(d);
        throw new Fail("300011", "practice " + detailTempId + " not found");
    }

    private List<Map<String, Object>> cloudPrinters(String search) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.cloudPrinters)
            if (search.isEmpty() || StandInActions.str(p.get("tmNameCn")).contains(search)
                    || StandInActions.str(p.get("tmSerialNo")).contains(search)) out.add(p);
        return out;
    }

    /** A cloud printer added (by its serial number) or edited (by its id), as posted under "printer". */
    private Object saveCloudPrinter(Req r) {
        Map<String, Object> posted = StandInActions.asMap(r.p.get("printer"));
        String sn = StandInActions.str(posted.get("tmSerialNo")), id = StandInActions.str(posted.get("tmTalvatiaId"));
        if (sn.isEmpty()) throw new Fail("300010", "the cloud printer's serial number is required");
        if (StandInActions.str(posted.get("tmTmsParam")).isEmpty()) throw new Fail("300002", "choose what the printer prints");
        Map<String, Object> p = null;
        for (Map<String, Object> x : st.cloudPrinters) if (x.get("tmTalvatiaId").equals(id)) p = x;
        if (p == null && !id.isEmpty()) throw new Fail("300404", "printer " + id + " not found");
        for (Map<String, Object> x : printers())
            if (x != p && sn.equals(x.get("tmSerialNo"))) throw new Fail("300005", "serial number " + sn + " is taken");
        if (p == null) {
            p = map("tmTalvatiaId", nextId(),
                    "deviceType", "02", "bindType", "00", "goodsList", new ArrayList<>(), "typesList", new ArrayList<>());
            st.cloudPrinters.add(p);
        }
        for (Map.Entry<String, Object> e : posted.entrySet())
            if (!e.getKey().equals("tmTalvatiaId") && e.getValue() != null) p.put(e.getKey(), e.getValue());
        p.put("mac", sn);
        p.put("newType", posted.get("tmTmsParam"));
        return map("tmTalvatiaId", p.get("tmTalvatiaId"));
    }

    private Object deleteCloudPrinter(Req r) {
        String id = StandInActions.str(StandInActions.asMap(r.p.get("printer")).get("tmTalvatiaId"));
        if (!st.cloudPrinters.removeIf(p -> id.equals(p.get("tmTalvatiaId"))))
            throw new Fail("300404", "printer " + id + " not found");
        return map();
    }

    /** A test page sent to a cloud printer: the stand-in records which printer it went to. */
    private Object cloudTestPrint(Req r) {
        String id = StandInActions.str(StandInActions.asMap(r.p.get("printer")).get("tmTalvatiaId"));
        for (Map<String, Object> p : st.cloudPrinters)
            if (id.equals(p.get("tmTalvatiaId"))) {
                st.cloudTestPrints.add(StandInActions.str(p.get("tmSerialNo")));
                return map();
            }
        throw new Fail("300404", "printer " + id + " not found");
    }

    private List<Map<String, Object>> printers() {
        List<Map<String, Object>> all = new ArrayList<>(st.printers);
        all.addAll(st.cloudPrinters);
        return all;
    }
}
