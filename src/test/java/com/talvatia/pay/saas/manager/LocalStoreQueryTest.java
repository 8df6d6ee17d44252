/*
 * Puts products, a spec group and orders into the SqliteProductManager singleton, building each
 * from JSON and parsing it with ObjectJsonMapper. It then checks the queries the screens call:
 * listing by type, search by text and by barcode, the order tabs filtered by state and day, lookup
 * of an order by its number, and the shown stock of a product that shares stock with a spec child.
 * menuInStore runs before each test and calls AppRun.openStores() before any save. Products and
 * types use this class's 74xxx ids.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.annotation.Config;

/**
 * The local store (SqliteProductManager on ObjectBox, opened at app start) and the queries the
 * cashier, scan and order screens run on it. Data is saved the way the product sync and the order
 * download save it; ids are this class's own, so other tests' data in the same store does not matter.
 * <p>
 * A plain Application is used, and startAsTheAppDoes() opens what the code needs the way
 * CustomApplicaiton.onCreate does, without the app start's services and screens.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LocalStoreQueryTest {

    /**
     * Fixed fields appended to every product's JSON. sharedSpecChild depends on the exact
     * substrings "parentGoodsId":0 and "goodsCount":999.0 here; if either changes, its replace
     * calls match nothing and the child silently keeps the defaults.
     */
    private static final String ON_SALE = "\"appletSellState\":\"01\",\"isSellGoods\":\"1\",\"isFormulaGoods\":\"0\","
            + "\"isSellOut\":\"0\",\"tempGoods\":\"0\",\"isPackageGoods\":\"0\",\"confSpecGoods\":\"0\","
            + "\"parentGoodsId\":0,\"specialGoodsType\":\"00\",\"isWeighGoods\":false,\"calcModel\":\"0\","
            + "\"stockType\":\"01\",\"goodsCount\":999.0,\"overSold\":\"1\"";

    /**
     * A field initializer runs when each test instance is built, before menuInStore opens the
     * stores, so getInstance() is called before AppRun.openStores().
     */
    private final SqliteProductManager store = SqliteProductManager.getInstance();

    @Before
    public void menuInStore() {
        AppRun.openStores();
        // Two types: 741 holds the two on-sale products 74001 and 74002, and 742 holds the spec
        // product 74003 and 74004, whose sellState is 02.
        store.saveOrUpdateProduct(Arrays.asList(
                product(74001, "宫保鸡丁", "GBJD", "741", 1, "6901000074001", "01", false),
                product(74002, "麻婆豆腐", "MPDF", "741", 2, "6901000074002", "01", false),
                product(74003, "冰红茶", "BHC", "742", 3, "6901000074003", "01", true),
                product(74004, "酸梅汤", "SMT", "742", 4, "6901000074004", "02", false)));
        // The spec group for goodsId 74003 has two choices. The same text is parsed into the model
        // and also kept with setJson, as product() does.
        String json = "{\"specId\":7400301,\"goodsId\":74003,\"specName\":\"温度\",\"multiChoice\":\"02\","
                + "\"specType\":\"01\",\"markupType\":\"01\",\"isRequired\":\"1\",\"reserve1\":\"1\",\"goodsSpecList\":["
                + "{\"specId\":7400301,\"specDetailId\":7400311,\"price\":0,\"detailDesc\":\"常温\",\"isDefRecommend\":\"1\"},"
                + "{\"specId\":7400301,\"specDetailId\":7400312,\"price\":0,\"detailDesc\":\"加冰\",\"isDefRecommend\":\"0\"}]}";
        ProductSpecModel temperature = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
        temperature.setJson(json);
        store.saveOrUpdateProductSpecs(Arrays.asList(temperature));
    }

    @Test
    public void productsOfATypeAreTheOnSaleOnesBoundToIt() {
        // The comparison depends on order: 74001 before 74002 fits both their ids and their
        // goodsSn values of 1 and 2.
        assertEquals(Arrays.asList(74001L, 74002L), ids(store.findProducts(cashierQuery(741, ""))));
        // 74004 is bound to type 742 too but is off sale (sellState 02).
        assertEquals(Arrays.asList(74003L), ids(store.findProducts(cashierQuery(742, ""))));
    }

    @Test
    public void searchFindsProductsByNameByInitialsAndByScannedBarcode() {
        // With type 0, 豆腐 matches only 74002's name. The lower-case gbjd matches 74001's GBJD in
        // goodsNameEn, so the initials search ignores case.
        assertEquals(Arrays.asList(74002L), ids(store.findProducts(cashierQuery(0, "豆腐"))));
        assertEquals(Arrays.asList(74001L), ids(store.findProducts(cashierQuery(0, "gbjd"))));

        // The barcode lookup takes the same query params as the list, here with empty text.
        List<ProductModel> scanned = store.getProductWithBarcode("6901000074003", cashierQuery(0, ""));
        assertEquals(Arrays.asList(74003L), ids(scanned));
        // What the cart needs of a scanned product: its price and its option groups.
        assertEquals(600, scanned.get(0).getDiscountPrice());
        // The two items are the 常温 and 加冰 details of spec group 7400301, which menuInStore saves
        // under goodsId 74003.
        assertEquals(2, scanned.get(0).getSpecList().get(0).getSpecItemList().size());
    }

    @Test
    public void orderTabListsTodaysOrdersInItsStateAndLookupReadsTheOrderBack() throws Exception {
        // Setting noon keeps both dates well inside their days, so the hour the test runs at
        // cannot move yesterday's order into today.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 12);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Three orders: today in state 01, today in state 05, and yesterday in state 01. The
        // wait-pay tab must leave out one by its state and the other by its date.
        store.saveOrUpdateOrder(Arrays.asList(
                order(74121400001L, "01", today.getTime()),
                order(74121400002L, "05", today.getTime()),
                order(74121300003L, "01", yesterday.getTime())));

        // Membership checks are used instead of list equality, so other orders of today in the
        // same store do not break the test.
        List<Long> waitPay = orderNos(orderList(DataConstants.OrderReceiveType.WAIT_PAY));
        assertTrue("wait-pay tab " + waitPay, waitPay.contains(74121400001L));
        assertFalse("finished order in the wait-pay tab", waitPay.contains(74121400002L));
        assertFalse("yesterday's order in the wait-pay tab", waitPay.contains(74121300003L));
        List<Long> finished = orderNos(orderList(DataConstants.OrderReceiveType.FINISH));
        assertTrue("finished tab " + finished, finished.contains(74121400002L));

        // The lookup takes the order number as text. The detail read back is the one order() wrote
        // into detailList, with goodsNumber 3 read as a double.
        OrderModel found = store.findOrder("74121400001");
        assertNotNull(found);
        assertEquals(1, found.getDetailList().size());
        assertEquals("牛肉面", found.getDetailList().get(0).getGoodsName());
        assertEquals(3.0, found.getDetailList().get(0).getGoodsNumber(), 0);
    }

    @Test
    public void syncedStockOfASharedSpecChildReachesTheShownCounts() {
        // ON_SALE fixes confSpecGoods to 0 in the JSON, so the parent is marked with the setter
        // after parsing.
        ProductModel parent = product(74010, "奶茶", "NC", "743", 10, "6901000074010", "01", true);
        parent.setConfSpecGoods("1");
        store.saveOrUpdateProduct(Arrays.asList(parent, sharedSpecChild(5)));
        // Both the parent and the child, read back with findProductSimple(74011), show the child's
        // stock of 5 and not the 999 that ON_SALE gives the parent.
        assertEquals(5.0, store.getProductOrderSceneShowCount(parent).getShowCount(), 0);
        assertEquals(5.0, store.getProductOrderSceneShowCount(store.findProductSimple(74011)).getShowCount(), 0);
        // The next sync brings the child's new stock, together with its parent.
        store.saveOrUpdateProduct(Arrays.asList(parent, sharedSpecChild(2)));
        // After the second save both show 2, so the earlier count of 5 is not kept anywhere.
        assertEquals(2.0, store.getProductOrderSceneShowCount(parent).getShowCount(), 0);
        assertEquals(2.0, store.getProductOrderSceneShowCount(store.findProductSimple(74011)).getShowCount(), 0);
    }

    /** The main spec of 74010, sharing its stock (ratio 1), with the given stock. */
    private static ProductModel sharedSpecChild(double count) {
        // The child is built from product()'s JSON so its fields match the other products. The
        // replace calls link it to 74010 with a stock ratio of 1 and set its stock. For a count of
        // 5, concatenating the double writes "goodsCount":5.0.
        String json = product(74011, "大杯奶茶", "DBNC", "743", 11, "6901000074011", "01", false).getJson()
                .replace("\"parentGoodsId\":0", "\"parentGoodsId\":74010,\"isMainSpecGoods\":\"1\","
                        + "\"hasSpecStockConvert\":\"1\",\"specStockConvert\":1")
                .replace("\"goodsCount\":999.0", "\"goodsCount\":" + count);
        // The edited text is parsed again because product() parsed the unedited one, and the
        // edited text is also stored with setJson.
        ProductModel model = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
        model.setJson(json);
        return model;
    }

    private static ProductQueryParams cashierQuery(long typeId, String text) {
        // As the cashier screen fills it (PosHomeFragment.getProductQueryParams).
        ProductQueryParams params = new ProductQueryParams();
        // The tests pass type 0 when they search by text or by barcode, and a real type id with
        // empty text when they list a type.
        params.type = typeId;
        params.seachText = text;
        params.sceneType = 1;
        return params;
    }

    /** Ids of the products found, leaving out the temporary dish the cashier list puts first. */
    private static List<Long> ids(List<ProductModel> products) {
        List<Long> ids = new ArrayList<>();
        for (ProductModel p : products) {
            if (!p.isTempGood()) ids.add(p.getGoodsId());
        }
        return ids;
    }

    private List<OrderModel> orderList(DataConstants.OrderReceiveType tab) throws InterruptedException {
        // The AtomicReference carries the callback's list out of the lambda and across threads.
        // Null means no answer yet, which is the condition the wait polls for.
        AtomicReference<List<OrderModel>> result = new AtomicReference<>();
        store.findOrderList(tab, (success, orders) -> result.set(orders));
        // The query runs on the store's pool and answers on the main thread.
        AppRun.waitFor(() -> result.get() != null);
        // The result of waitFor is not checked, so a timeout fails here with a clear message
        // instead of a NullPointerException later.
        assertNotNull("no answer from findOrderList", result.get());
        return result.get();
    }

    private static List<Long> orderNos(List<OrderModel> orders) {
        List<Long> nos = new ArrayList<>();
        for (OrderModel o : orders) nos.add(o.getOrderNo());
        return nos;
    }

    /** A product as the product sync reads it from the server's JSON (ProductSyncManager). */
    private static ProductModel product(long id, String name, String initials, String typeId, int sn,
                                        String barCode, String sellState, boolean hasSpec) {
        String json = "{\"goodsId\":" + id + ",\"goodsName\":\"" + name + "\",\"goodsNameEn\":\"" + initials
                + "\",\"price\":600,\"discountPrice\":600,\"memberPrice\":600,\"typeId\":\"" + typeId
                + "\",\"goodsSn\":" + sn + ",\"barCode\":\"" + barCode + "\",\"sellState\":\"" + sellState
                + "\",\"hasSpecRelate\":" + hasSpec + "," + ON_SALE + "}";
        ProductModel model = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
        model.setJson(json);
        return model;
    }

    /** An order as the order download reads it from the server's JSON (DataManager.getNoCompleteOrders). */
    private static OrderModel order(long orderNo, String state, Date created) {
        // Locale.ENGLISH keeps the month names and the AM/PM marker in English whatever the
        // default locale, and Locale.ROOT does the same for the numeric recUpdTm.
        String crtTm = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH).format(created);
        String recUpdTm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(created);
        // payAmt equals the order amount of 4500 only for state 05; every other state gets 0.
        String json = "{\"orderNo\":" + orderNo + ",\"actionId\":\"" + orderNo + "\",\"thirdOrderNo\":\"\","
                + "\"orderType\":\"02\",\"orderModel\":\"00\",\"channelType\":\"01\",\"isMealOrder\":\"0\","
                + "\"orderAmt\":4500,\"orderDisAmt\":4500,\"cashierDisAmt\":4500,\"cashierDiscount\":100.0,"
                + "\"payAmt\":" + ("05".equals(state) ? 4500 : 0) + ",\"orderState\":\"" + state + "\","
                + "\"payTm\":\"\",\"crtTm\":\"" + crtTm + "\",\"recUpdTm\":\"" + recUpdTm + "\",\"cashierId\":\"\","
                + "\"detailList\":[{\"detailNo\":1,\"goodsId\":73001,\"goodsName\":\"牛肉面\",\"goodsNumber\":3,"
                + "\"goodsPrice\":1500,\"cashierDisPrice\":1500,\"totalAmt\":4500,\"totalDisAmt\":4500,"
                + "\"goodsPayAmt\":4500,\"dishState\":\"1\",\"isDishConfirm\":\"1\",\"isPackageGoods\":\"0\","
                + "\"calcModel\":\"0\"}]}";
        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
        model.setHasPckList(false);
        model.setJson(json);
        // setJson is called before parseWithJSON, which takes no argument here.
        model.parseWithJSON();
        return model;
    }
}
