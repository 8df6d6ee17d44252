// Stand-in for the app's SaaS backend (the real server is not to be had here): the actions of
// product management: products, sold out, categories, add-ons and specs, batch edits, labels, stalls, AI helpers. Answers are computed from ShopState; routes go into StandInActions'.
package standin.backend;

import static standin.backend.ShopState.lng;
import static standin.backend.ShopState.map;
import static standin.backend.ShopState.now;

import standin.backend.BackendStandIn.Fail;
import standin.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class ProductActions {
    private final ShopState st;
    private final StandInActions core;

    ProductActions(ShopState st, StandInActions core) {
        this.st = st;
        this.core = core;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put("menu/permission.action", r -> map("mobileMenus", st.menus));
        routes.put("statistics/getGoodsSellCount.action", this::sellCount);
        routes.put("type/queryTypeGoodsCount.action", this::typesWithCount);
        routes.put("goodsMenu/getShopGoodsMenu.action", r -> st.goodsMenuId);
        routes.put("goods/goodsPageList.action", this::page);
        routes.put("goodsSellOut.action", this::sellOut);
        routes.put("/goods/queryMaxBarCode.action", this::maxBarcode);
        routes.put("recognizeMenuTimes.action", r -> st.menuRecognitions.stream().filter(t -> t.startsWith(now().substring(0, 10))).count());
        routes.put("recognizeMenuByLLM.action", this::recognizeMenu);
        routes.put("recognitionCount.action", this::countTray);
        routes.put("batchAddGoodsInfo.action", r -> {
            List<Map<String, Object>> l = r.list("batchGoodsList");
            if (l.isEmpty()) throw new Fail("300001", "no product given");
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> d : l) ids.add(save(d, false));
            return ids;
        });
        routes.put("goods/batchUpdateGoodsPic.action", r -> {
            Map<String, Object> d = StandInActions.asMap(r.p.get("data"));
            String logo = String.valueOf(d.getOrDefault("goodsLogo", ""));
            if (!uploaded(logo)) throw new Fail("300091", "picture " + logo + " was not uploaded");
            // Id 0: a product not saved yet, whose form sends the picture with it.
            for (Long id : ids(d.get("goodsIdList"))) product(id).putAll(map("goodsLogo", logo, "goodsLogoList", d.get("goodsLogoList"), "updateTime", now()));
            return null;
        });
        routes.put("queryGoodsBarcodes.action", r -> {
            Map<String, Object> g = st.barcodeLibrary.get(r.s("barcode").trim());
            if (g == null) throw new Fail("300404", "barcode " + r.s("barcode") + " is not in the barcode library");
            return g;
        });
        routes.put("/goods/queryGoodsMaxSn.action", r -> {
            long max = 0;
            for (Map<String, Object> p : st.products.values()) max = Math.max(max, lng(p.get("goodsSn")));
            r.extra.put("maxShopSn", max);
            return null;
        });
        routes.put("stall/queryStallPageList.action", this::stalls);
        routes.put("pda/insertGoodsInfo.action", r -> save(r, false));
        routes.put("pda/updateGoodsInfo.action", r -> save(r, true));
        routes.put("goods/deleteGoods.action", this::delete);
        routes.put("pda/queryGoodsDetail.action", r -> detail(product(r.p.get("goodsId"))));
        routes.put("addGoodsType.action", r -> saveType(StandInActions.asMap(r.p.get("goodsTypeData")), false));
        routes.put("updateGoodsType.action", r -> saveType(StandInActions.asMap(r.p.get("goodsTypeData")), true));
        routes.put("deleteGoodsType.action", this::deleteType);
        routes.put("batchUpdateGoodsType.action", this::sortTypes);
        routes.put("goods/sellOut.action", r -> {
            sellOut(ids(r.p.get("idList")), r.s("isSellOut"));
            return null;
        });
        routes.put("goods/batchGroup.action", this::bindType);
        routes.put("sync/syncUpdateGoodsFiled.action", this::updateFields);
        routes.put("querySpecTempPageList.action", this::specTemps);
        routes.put("stall/insertHandStall.action", r -> saveStall(r, false));
        routes.put("stall/updateHandStall.action", r -> saveStall(r, true));
        routes.put("stall/deleteStall.action", r -> {
            st.stalls.remove(stall(r.p.get("stallNo")));
            return null;
        });
        routes.put("stall/queryBindStallGoods.action", r -> {
            List<Object> l = new ArrayList<>();
            for (Object id : (List<?>) stall(r.p.get("stallNo")).get("goodIdList"))
                if (st.products.containsKey(lng(id))) l.add(map("goodsId", String.valueOf(id), "goodsName", st.products.get(lng(id)).get("goodsName")));
            return l;
        });
        routes.put("validDatePrint.action", this::labelPrint);
        routes.put("mobileSendMessageToCashier.action", this::priceTagPrint);
        routes.put("goods/queryLunchBoxGoods.action", r -> st.lunchBox);
        routes.put("goods/updateLunchBoxGoods.action", r -> {
            if (r.l("goodsId") != lng(st.lunchBox.get("goodsId"))) throw new Fail("300404", "goods " + r.s("goodsId") + " is not the lunch box");
            if (r.s("discountPrice").isEmpty() || r.l("discountPrice") < 0) throw new Fail("300041", "discountPrice must be 0 or more");
            st.lunchBox.putAll(map("price", r.l("discountPrice"), "discountPrice", r.l("discountPrice")));
            return null;
        });
        routes.put("addSpecTemp.action", r -> saveSpecTemp(r, false));
        routes.put("updateSpecTemp.action", r -> saveSpecTemp(r, true));
        routes.put("querySpecTempWithDetail.action", r -> specTemp(r.p.get("specTempId")));
        routes.put("specTemp/deleteSpecTemp.action", r -> {
            st.specTemps.remove(specTemp(r.p.get("specTempId")));
            return null;
        });
        routes.put("batchUpdateSpecTemp.action", this::sortSpecTemps);
    }

    /**
     * A menu photo read (multipart "file", a PNG or JPEG): the stand-in reads its rows from the picture's size, one dish
     * a 16-pixel band of its height, priced by its width (a yuan a pixel, more for each row down); at most 10 a day.
     */
    private Object recognizeMenu(Req r) {
        java.awt.image.BufferedImage img = picture(r);
        if (img == null) throw new Fail("300092", "no menu picture received");
        st.menuRecognitions.add(now());
        List<Object> dishes = new ArrayList<>();
        for (int i = 1; i <= img.getHeight() / 16; i++)
            dishes.add(map("name", "Menu dish " + i, "price", (long) img.getWidth() * 100 * i, "unit", "portion"));
        return dishes;
    }

    /** The picture posted as multipart "file" (a PNG or JPEG), null when none or not a picture. */
    private static java.awt.image.BufferedImage picture(Req r) {
        byte[] f = r.p.get("file") instanceof byte[] ? (byte[]) r.p.get("file") : new byte[0];
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * A tray photo counted (objectType 14, multipart "file"): the stand-in finds one skewer in each 8-pixel column
     * of the picture's width, a box 8 pixels wide along its top (coordList, in image pixels); each count is kept.
     */
    private Object countTray(Req r) {
        if (lng(r.p.get("objectType")) != 14) throw new Fail("300001", "objectType 14 is required");
        java.awt.image.BufferedImage img = picture(r);
        if (img == null) throw new Fail("300092", "no tray picture received");
        List<Object> boxes = new ArrayList<>();
        for (int i = 0; i < img.getWidth() / 8; i++)
            boxes.add(map("x1", i * 8, "y1", 0, "x2", i * 8 + 8, "y2", Math.min(8, img.getHeight())));
        st.trayCounts.add(boxes.size());
        return map("coordList", boxes);
    }

    private boolean uploaded(Object url) {
        String u = String.valueOf(url);
        return u.contains("/files/") && st.files.containsKey(u.substring(u.lastIndexOf('/') + 1));
    }

    /** The highest in-shop barcode given out (seven digits, 2000000 when none): the form's next one is one above it. */
    private Object maxBarcode(Req r) {
        long max = 2000000;
        for (Map<String, Object> p : st.products.values()) {
            String c = String.valueOf(p.get("barCode"));
            if (c.matches("2\\d{6}")) max = Math.max(max, Long.parseLong(c));
        }
        r.extra.put("newBarcode", String.valueOf(max));
        return null;
    }

    private Map<String, Object> stall(Object stallNo) {
        for (Map<String, Object> s : st.stalls) if (lng(s.get("stallNo")) == lng(stallNo)) return s;
        throw new Fail("300404", "stall " + stallNo + " does not exist");
    }

    /** A stall created or edited: a unique name and the products made there (goodIdList, each on the menu). */
    private Object saveStall(Req r, boolean edit) {
        String name = r.s("stallName").trim();
        if (name.isEmpty()) throw new Fail("300051", "stallName is required");
        for (Map<String, Object> s : st.stalls)
            if (name.equals(s.get("stallName")) && (!edit || lng(s.get("stallNo")) != r.l("stallNo")))
                throw new Fail("300052", "stall " + name + " exists already");
        List<String> goods = new ArrayList<>();
        for (Long id : ids(r.p.get("goodIdList"))) goods.add(String.valueOf(lng(product(id).get("goodsId"))));
        Map<String, Object> s;
        if (edit) {
            s = stall(r.p.get("stallNo"));
        } else {
            long no = 5000;
            for (Map<String, Object> x : st.stalls) no = Math.max(no, lng(x.get("stallNo")));
            s = map("stallNo", no + 1, "isDelete", "0");
            st.stalls.add(s);
        }
        s.putAll(map("stallName", name, "goodIdList", goods, "count", goods.size()));
        return null;
    }

    /**
     * Fields set on several products at once (data: goodsIdList and the fields posted): sale states ("00"/"01")
     * and counts (not below 0); each product gets a new updateTime for the sync.
     */
    private Object updateFields(Req r) {
        Map<String, Object> d = StandInActions.asMap(r.p.get("data"));
        Set<Long> goods = ids(d.get("goodsIdList"));
        if (goods.isEmpty()) throw new Fail("300001", "no product given");
        for (Long id : goods) product(id);
        Map<String, Object> set = new java.util.LinkedHashMap<>();
        for (String k : new String[]{"sellState", "cashierSellState", "eatInState", "takeOut", "isSellOut", "markPrint", "overSold"}) {
            if (d.get(k) == null) continue;
            if (!List.of("00", "01", "0", "1").contains(String.valueOf(d.get(k)))) throw new Fail("300081", k + " must be a state code");
            set.put(k, String.valueOf(d.get(k)));
        }
        for (String k : new String[]{"limitedCopies", "virtualSaleCnt", "startSellCopies"}) {
            if (d.get(k) == null) continue;
            if (ShopState.dbl(d.get(k)) < 0) throw new Fail("300082", k + " must not be below 0");
            set.put(k, ShopState.dbl(d.get(k)));
        }
        if (set.isEmpty()) throw new Fail("300083", "nothing to change");
        for (Long id : goods) {
            product(id).putAll(set);
            product(id).put("updateTime", now());
        }
        return null;
    }

    /** Products moved into a category (data: goodsIdList, typeIdList with one category, each existing). */
    private Object bindType(Req r) {
        Map<String, Object> d = StandInActions.asMap(r.p.get("data"));
        Set<Long> goods = ids(d.get("goodsIdList")), types = ids(d.get("typeIdList"));
        if (goods.isEmpty()) throw new Fail("300001", "no product given");
        if (types.size() != 1) throw new Fail("300071", "pick one category");
        Map<String, Object> t = type(types.iterator().next());
        for (Long id : goods) product(id);
        for (Long id : goods) product(id).putAll(map("typeId", String.valueOf(lng(t.get("typeId"))), "updateTime", now()));
        return null;
    }

    /** A label print job: the products (validProducts: goodsId, printCount above 0), kept for the cloud label printer. */
    private Object labelPrint(Req r) {
        List<Map<String, Object>> items = r.list("validProducts");
        if (items.isEmpty()) throw new Fail("300061", "no product to print");
        for (Map<String, Object> i : items) {
            product(i.get("goodsId"));
            if (lng(i.get("printCount")) < 1) throw new Fail("300062", "print count must be at least 1");
        }
        st.labelPrints.add(map("printType", r.s("printType").isEmpty() ? "1" : r.s("printType"), "shopName", r.s("shopName"),
                "validProducts", items, "time", now()));
        return null;
    }

    /** A price-tag print for the cashier device (toObject 39): message {goodsIdList, printCount, printUnit}, kept as sent. */
    private Object priceTagPrint(Req r) {
        if (!"39".equals(r.s("toObject"))) throw new Fail("300063", "unknown message target " + r.s("toObject"));
        Map<String, Object> m = r.p.get("message") instanceof Map ? StandInActions.asMap(r.p.get("message"))
                : BackendStandIn.cast(BackendStandIn.plain(com.google.gson.JsonParser.parseString(r.s("message"))));
        Set<Long> ids = ids(m.get("goodsIdList"));
        if (ids.isEmpty()) throw new Fail("300061", "no product to print");
        for (Long id : ids) product(id);
        if (lng(m.get("printCount")) < 1) throw new Fail("300062", "print count must be at least 1");
        st.priceTagPrints.add(map("goodsIdList", new ArrayList<>(ids), "printCount", lng(m.get("printCount")),
                "printUnit", m.get("printUnit"), "time", now()));
        return null;
    }

    /** The stalls, each with its products' count, by name (queryParam), a page at a time. */
    private Object stalls(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : st.stalls) {
            if (!r.s("queryParam").isEmpty() && !String.valueOf(s.get("stallName")).contains(r.s("queryParam"))) continue;
            s.put("count", ((List<?>) s.get("goodIdList")).size());
            l.add(s);
        }
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.max(0, r.l("pageNum") - 1) * size;
        r.extra.put("totalRows", l.size());
        return l.subList(Math.min(l.size(), from), Math.min(l.size(), from + size));
    }

    /**
     * A product created or edited (AddProductData in "data"): name, price (goodsInfo.discountPrice, fen),
     * categories (typeIdArr, each an existing one), unit, stock, barcode (unique); kept in the menu with a
     * new updateTime so the next product sync hands it to the ordering screens. The answer is its goodsId.
     */
    private Object save(Req r, boolean edit) {
        return save(StandInActions.asMap(r.p.get("data")), edit);
    }

    private Object save(Map<String, Object> d, boolean edit) {
        Map<String, Object> info = StandInActions.asMap(d.get("goodsInfo"));
        String name = String.valueOf(d.getOrDefault("goodsName", "")).trim();
        long price = lng(info.get("discountPrice"));
        List<?> types = info.get("typeIdArr") instanceof List ? (List<?>) info.get("typeIdArr") : List.of();
        if (name.isEmpty()) throw new Fail("300011", "goodsName is required");
        if (price < 0) throw new Fail("300012", "price must not be negative");
        if (types.isEmpty()) throw new Fail("300013", "a product needs a category");
        for (Object t : types)
            if (st.productTypes.stream().noneMatch(x -> lng(x.get("typeId")) == lng(t))) throw new Fail("300014", "category " + t + " does not exist");
        long id = lng(d.get("goodsId"));
        String code = String.valueOf(d.getOrDefault("code", "")).trim();
        for (Map<String, Object> p : st.products.values())
            if (!code.isEmpty() && code.equals(p.get("barCode")) && lng(p.get("goodsId")) != id)
                throw new Fail("300015", "barcode " + code + " belongs to " + p.get("goodsName"));
        List<Object> specs = d.get("specGoodsInfoVOList") instanceof List ? new ArrayList<>((List<?>) d.get("specGoodsInfoVOList")) : new ArrayList<>();
        if (!specs.isEmpty()) price = Long.MAX_VALUE;
        for (Object o : specs) {
            Map<String, Object> sp = StandInActions.asMap(o);
            if (String.valueOf(sp.getOrDefault("specName", "")).trim().isEmpty() || sp.get("discountPrice") == null || lng(sp.get("discountPrice")) < 0)
                throw new Fail("300016", "each spec needs a name and a price not below 0");
            price = Math.min(price, lng(sp.get("discountPrice")));
        }
        Map<String, Object> p;
        if (edit) {
            p = product(id);
        } else {
            for (long k : st.products.keySet()) id = Math.max(id, k);
            p = st.addProduct(++id, name, price, lng(types.get(0)));
        }
        p.putAll(map("goodsName", name, "goodsNameMainLanguage", name, "price", price, "discountPrice", price,
                "memberPrice", lng(info.get("memberPrice")), "typeId", String.valueOf(lng(types.get(0))), "barCode", code,
                "goodsSn", lng(d.get("goodsSn")), "goodsCount", ShopState.dbl(d.get("goodsCount")),
                "stockUnit", String.valueOf(d.getOrDefault("stockUnit", p.get("stockUnit"))),
                "isWeighGoods", "1".equals(d.get("isWeighGoods")), "cashierSellState", d.getOrDefault("cashierSellState", "01"),
                "takeOut", info.getOrDefault("takeOut", "01"), "eatInState", info.getOrDefault("eatInState", "01"), "updateTime", now()));
        // The specs (SpecGoodsInfo: specName, discountPrice in fen, stockUnit, barCode ...) as posted; the product's price is their lowest.
        Object pic = StandInActions.asMap(d.get("cashierInfo")).get("goodsPicTiny");
        if (pic != null && !String.valueOf(pic).isEmpty() && !uploaded(pic)) throw new Fail("300091", "picture " + pic + " was not uploaded");
        if (pic != null) p.put("goodsPicTiny", pic);
        p.putAll(map("specGoodsInfoVOList", specs, "isConfSpecGoods", specs.isEmpty() ? "0" : "1"));
        return id;
    }

    /** A product as the edit form reads it (AddProductData), from the menu's fields. */
    private Map<String, Object> detail(Map<String, Object> p) {
        Map<String, Object> info = map("discountPrice", p.get("price"), "memberPrice", p.getOrDefault("memberPrice", p.get("price")),
                "typeIdArr", List.of(lng(p.get("typeId"))), "takeOut", p.get("takeOut"), "eatInState", p.get("eatInState"),
                "specFlag", "00", "specInfoList", List.of(), "practiceSpecInfoList", List.of());
        Map<String, Object> cashier = new java.util.LinkedHashMap<>(info);
        List<Object> typeInfo = new ArrayList<>();
        for (Map<String, Object> t : st.productTypes)
            if (lng(t.get("typeId")) == lng(p.get("typeId"))) typeInfo.add(map("typeId", t.get("typeId"), "pid", t.get("pid"), "typeName", t.get("typeName")));
        cashier.put("typeInfoList", typeInfo);
        return map("goodsId", p.get("goodsId"), "menuId", st.goodsMenuId, "mchntCd", st.mchntCd, "shopId", lng(st.shopId),
                "goodsName", p.get("goodsName"), "code", p.getOrDefault("barCode", ""), "goodsSn", p.get("goodsSn"),
                "price", p.get("price"), "typeId", p.get("typeId"), "goodsCount", String.valueOf(p.get("goodsCount")),
                "stockUnit", p.get("stockUnit"), "isWeighGoods", Boolean.TRUE.equals(p.get("isWeighGoods")) ? "1" : "0",
                "isSellGoods", p.get("isSellGoods"), "sellState", p.get("sellState"), "cashierSellState", p.get("cashierSellState"),
                "stockType", p.get("stockType"), "goodsInfo", info, "cashierInfo", cashier,
                "isConfSpecGoods", p.getOrDefault("isConfSpecGoods", "0"), "specGoodsInfoVOList", p.getOrDefault("specGoodsInfoVOList", List.of()));
    }

    /** Products deleted (data.idList); they leave the menu. */
    private Object delete(Req r) {
        Set<Long> ids = ids(StandInActions.asMap(r.p.get("data")).get("idList"));
        if (ids.isEmpty()) throw new Fail("300001", "no product given");
        for (Long id : ids) product(id);
        for (Long id : ids) st.products.remove(id);
        return null;
    }

    private Map<String, Object> type(Object typeId) {
        for (Map<String, Object> t : st.productTypes) if (lng(t.get("typeId")) == lng(typeId)) return t;
        throw new Fail("300404", "category " + typeId + " does not exist");
    }

    /** A category added or renamed (name required, unique); the answer is the category, as the local store keeps it. */
    private Object saveType(Map<String, Object> d, boolean edit) {
        String name = String.valueOf(d.getOrDefault("typeName", "")).trim();
        if (name.isEmpty()) throw new Fail("300021", "typeName is required");
        for (Map<String, Object> t : st.productTypes)
            if (name.equals(t.get("typeName")) && (!edit || lng(t.get("typeId")) != lng(d.get("typeId"))))
                throw new Fail("300022", "category " + name + " exists already");
        Map<String, Object> t;
        if (edit) {
            t = type(d.get("typeId"));
        } else {
            long id = 0;
            for (Map<String, Object> x : st.productTypes) id = Math.max(id, lng(x.get("typeId")));
            st.addType(id + 1, name);
            t = st.productTypes.get(st.productTypes.size() - 1);
            if (lng(d.get("pid")) > 0) t.put("pid", lng(type(d.get("pid")).get("typeId")));
        }
        t.putAll(map("typeName", name, "typeNameMainLanguage", name));
        if (lng(d.get("reserve1")) > 0) t.put("sort", lng(d.get("reserve1")));
        return List.of(t);
    }

    /** A category deleted: refused while products are in it. */
    private Object deleteType(Req r) {
        Map<String, Object> t = type(StandInActions.asMap(r.p.get("goodsTypeData")).get("typeId"));
        for (Map<String, Object> p : st.products.values())
            if (lng(p.get("typeId")) == lng(t.get("typeId"))) throw new Fail("300023", "category " + t.get("typeName") + " still has products");
        st.productTypes.remove(t);
        return null;
    }

    /** New places of the categories (goodsTypeDataList: typeId, reserve1); the list is kept in that order and answered. */
    private Object sortTypes(Req r) {
        List<Map<String, Object>> l = r.list("goodsTypeDataList");
        if (l.isEmpty()) throw new Fail("300001", "no category given");
        for (Map<String, Object> x : l) type(x.get("typeId"));
        for (Map<String, Object> x : l) type(x.get("typeId")).put("sort", lng(x.get("reserve1")));
        st.productTypes.sort((a, b) -> Long.compare(lng(a.get("sort")), lng(b.get("sort"))));
        return st.productTypes;
    }

    private Map<String, Object> specTemp(Object id) {
        for (Map<String, Object> t : st.specTemps) if (lng(t.get("specTempId")) == lng(id)) return t;
        throw new Fail("300404", "spec template " + id + " does not exist");
    }

    /** The templates of a kind (specType), by name (queryParam), in their order, a page at a time. */
    private Object specTemps(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : st.specTemps)
            if (t.get("specType").equals(r.s("specType")) && String.valueOf(t.get("specName")).contains(r.s("queryParam"))) l.add(t);
        l.sort((a, b) -> Long.compare(lng(a.get("sort")), lng(b.get("sort"))));
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.max(0, r.l("pageNum") - 1) * size;
        r.extra.put("totalRows", l.size());
        return l.subList(Math.min(l.size(), from), Math.min(l.size(), from + size));
    }

    /** A template added or edited: a unique name, at least one item, each named with a price not below 0. */
    private Object saveSpecTemp(Req r, boolean edit) {
        String name = r.s("specName").trim(), type = r.s("specType").isEmpty() ? "02" : r.s("specType");
        List<Map<String, Object>> items = r.list("detailTempList");
        if (name.isEmpty()) throw new Fail("300031", "specName is required");
        if (items.isEmpty()) throw new Fail("300032", "a template needs at least one item");
        for (Map<String, Object> t : st.specTemps)
            if (name.equals(t.get("specName")) && type.equals(t.get("specType")) && (!edit || lng(t.get("specTempId")) != r.l("specTempId")))
                throw new Fail("300033", "template " + name + " exists already");
        Map<String, Object> t;
        if (edit) {
            t = specTemp(r.p.get("specTempId"));
        } else {
            long id = 600;
            for (Map<String, Object> x : st.specTemps) id = Math.max(id, lng(x.get("specTempId")));
            t = map("specTempId", id + 1, "specType", type, "specSn", (long) st.specTemps.size() + 1, "sort", (long) st.specTemps.size() + 1, "shopId", lng(st.shopId));
            st.specTemps.add(t);
        }
        List<Object> details = new ArrayList<>();
        long tid = lng(t.get("specTempId")), n = 0;
        for (Map<String, Object> d : items) {
            String desc = String.valueOf(d.getOrDefault("detailDesc", "")).trim();
            if (desc.isEmpty() || lng(d.get("price")) < 0) throw new Fail("300034", "each item needs a name and a price not below 0");
            n++;
            long did = lng(d.get("detailTempId")) > 0 ? lng(d.get("detailTempId")) : tid * 10 + n + (edit ? 100 : 0);
            details.add(map("detailTempId", did, "specTempId", tid, "detailDesc", desc, "price", lng(d.get("price")),
                    "sellState", d.getOrDefault("sellState", "01"), "detailSn", n));
        }
        StringBuilder desc = new StringBuilder();
        for (Object d : details) desc.append(desc.length() > 0 ? "," : "").append(((Map<?, ?>) d).get("detailDesc"));
        t.putAll(map("specName", name, "detailList", details, "detailDesc", desc.toString()));
        return t;
    }

    /** New places of the templates (goodsSpecTempList: specTempId, specSn). */
    private Object sortSpecTemps(Req r) {
        List<Map<String, Object>> l = r.list("goodsSpecTempList");
        if (l.isEmpty()) throw new Fail("300001", "no template given");
        for (Map<String, Object> x : l) specTemp(x.get("specTempId"));
        for (Map<String, Object> x : l) specTemp(x.get("specTempId")).putAll(map("sort", lng(x.get("specSn")), "specSn", lng(x.get("specSn"))));
        return null;
    }

    /** Ids as the app posts them: a list, or text "1, 2". */
    static Set<Long> ids(Object v) {
        Set<Long> out = new HashSet<>();
        List<?> l = v instanceof List ? (List<?>) v : v == null ? List.of() : Arrays.asList(String.valueOf(v).split(","));
        for (Object o : l) if (lng(String.valueOf(o).trim()) != 0) out.add(lng(String.valueOf(o).trim()));
        return out;
    }

    private Map<String, Object> product(Object goodsId) {
        Map<String, Object> p = st.products.get(lng(goodsId));
        if (p == null) throw new Fail("300404", "product " + goodsId + " does not exist");
        return p;
    }

    /** Products on sale and sold out, in the categories asked for (typeIds) or all. */
    private Object sellCount(Req r) {
        Set<Long> types = ids(r.p.get("typeIds"));
        long selling = 0, soldOut = 0;
        for (Map<String, Object> p : st.products.values()) {
            if (!types.isEmpty() && !types.contains(lng(p.get("typeId")))) continue;
            if ("1".equals(p.get("isSellOut"))) soldOut++;
            else selling++;
        }
        return map("sellingCount", selling, "selloutCount", soldOut);
    }

    /** The categories with the number of their products (goodsSum); filterNoGoods "1" leaves out empty ones. */
    private Object typesWithCount(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : st.productTypes) {
            if (!r.s("typeName").isEmpty() && !String.valueOf(t.get("typeName")).contains(r.s("typeName"))) continue;
            long n = 0;
            for (Map<String, Object> p : st.products.values()) if (lng(p.get("typeId")) == lng(t.get("typeId"))) n++;
            if (n == 0 && "1".equals(r.s("filterNoGoods"))) continue;
            Map<String, Object> c = map("goodsSum", n, "subTypeList", new ArrayList<>());
            c.putAll(t);
            l.add(c);
        }
        return l;
    }

    /** A page of products: by category (typeTempId / typeTempIdList), name or barcode (queryParam), sold out only (isSellOut). */
    private Object page(Req r) {
        Set<Long> types = ids(r.p.containsKey("typeTempIdList") ? r.p.get("typeTempIdList") : r.p.get("typeTempId"));
        String q = r.s("queryParam");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : st.products.values()) {
            if (!types.isEmpty() && !types.contains(lng(p.get("typeId")))) continue;
            if ("1".equals(r.s("isSellOut")) && !"1".equals(p.get("isSellOut"))) continue;
            if (!q.isEmpty() && !String.valueOf(p.get("goodsName")).contains(q) && !q.equals(p.get("barCode"))) continue;
            all.add(p);
        }
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.max(0, r.l("pageNum") - 1) * size;
        r.extra.put("totalRows", all.size());
        return all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size));
    }

    /** Marks products sold out ("1") or back on sale ("0"); the next product sync hands the change on. */
    private Object sellOut(Req r) {
        sellOut(ids(r.p.get("goodsIdList")), r.s("sellOutState"));
        return null;
    }

    private void sellOut(Set<Long> ids, String state) {
        if (ids.isEmpty()) throw new Fail("300001", "no product given");
        if (!state.equals("0") && !state.equals("1")) throw new Fail("300002", "sellOutState must be 0 or 1");
        List<Map<String, Object>> ps = new ArrayList<>();
        for (Long id : ids) ps.add(product(id));
        for (Map<String, Object> p : ps) {
            p.put("isSellOut", state);
            p.put("updateTime", now());
        }
    }
}
