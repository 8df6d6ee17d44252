/*
 * Tests the cashier cart's totals, in fen, against a fixed menu of two products. Before each test,
 * menuInStoreAndEmptyCart opens the stores, parses the products and option groups from JSON, saves
 * them through SqliteProductManager and clears the ShopCartManager singleton. Each test then
 * reloads a product from the store and selects an option with tap. It adds the product to the cart
 * and compares the cart's amounts with sums worked out by hand. Through orderParams it also checks
 * the per-line order prices that CartHelps derives from the cart.
 */
package com.talvatia.pay.saas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.OrderParams;


import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.annotation.Config;

/**
 * Amounts of the cashier cart (ShopCartManager, with the discount engine behind it) and of the order
 * lines CartHelps makes from it. Products come from the local store as the product screen reads them
 * (SqliteProductManager.findProduct), options are tapped as on that screen (ProductModel.specSelect).
 * Amounts are in fen.
 * <p>
 * A plain Application is used, and startAsTheAppDoes() opens what the code needs the way
 * CustomApplicaiton.onCreate does, without the app start's services and screens.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CartAmountTest {

    /**
     * The ids match the goodsId values in the JSON below, and findProduct looks the products up by
     * them.
     */
    private static final long NOODLES = 73001L, COLA = 73002L;
    /**
     * The fields shared by both products are spliced into each product's JSON before its closing
     * brace, so both carry the same sale and stock settings.
     */
    private static final String ON_SALE = "\"sellState\":\"01\",\"appletSellState\":\"01\",\"isSellGoods\":\"1\","
            + "\"isFormulaGoods\":\"0\",\"isSellOut\":\"0\",\"tempGoods\":\"0\",\"isPackageGoods\":\"0\","
            + "\"confSpecGoods\":\"0\",\"parentGoodsId\":0,\"specialGoodsType\":\"00\",\"isWeighGoods\":false,"
            + "\"calcModel\":\"0\",\"stockType\":\"01\",\"goodsCount\":999.0,\"overSold\":\"1\"";

    @Before
    public void menuInStoreAndEmptyCart() {
        // The local stores are opened first, and the saves below go into them.
        AppRun.openStores();
        // Beef noodles 15.00 (member 13.00) with two option groups: add-ons charged per portion
        // (markupType 01) and packing charged once for the line (markupType 02); cola 5.00.
        ProductModel noodles = product("{\"goodsId\":73001,\"goodsName\":\"牛肉面\",\"price\":1500,"
                + "\"discountPrice\":1500,\"memberPrice\":1300,\"typeId\":\"731\",\"goodsSn\":1,"
                + "\"hasSpecRelate\":true,\"stockUnit\":\"碗\"," + ON_SALE + "}");
        ProductModel cola = product("{\"goodsId\":73002,\"goodsName\":\"可乐\",\"price\":500,"
                + "\"discountPrice\":500,\"memberPrice\":500,\"typeId\":\"732\",\"goodsSn\":2,"
                + "\"hasSpecRelate\":false,\"stockUnit\":\"瓶\"," + ON_SALE + "}");
        // The spec's goodsId ties this group to the noodles; each item carries its own price in
        // fen, 200 and 300.
        ProductSpecModel addOns = spec("{\"specId\":7300101,\"goodsId\":73001,\"specName\":\"加料\","
                + "\"multiChoice\":\"01\",\"specType\":\"02\",\"markupType\":\"01\",\"isRequired\":\"0\","
                + "\"reserve1\":\"1\",\"maxChoiceCopies\":3,\"goodsSpecList\":["
                + "{\"specId\":7300101,\"specDetailId\":7300111,\"price\":200,\"detailDesc\":\"加蛋\",\"isDefRecommend\":\"0\"},"
                + "{\"specId\":7300101,\"specDetailId\":7300112,\"price\":300,\"detailDesc\":\"加牛肉\",\"isDefRecommend\":\"0\"}]}");
        ProductSpecModel packing = spec("{\"specId\":7300102,\"goodsId\":73001,\"specName\":\"打包\","
                + "\"multiChoice\":\"02\",\"specType\":\"01\",\"markupType\":\"02\",\"isRequired\":\"0\","
                + "\"reserve1\":\"2\",\"goodsSpecList\":["
                + "{\"specId\":7300102,\"specDetailId\":7300121,\"price\":100,\"detailDesc\":\"打包盒\",\"isDefRecommend\":\"0\"}]}");
        // Products and option groups are saved separately; tap later reads the groups through
        // getSpecList on the product that findProduct returns.
        SqliteProductManager.getInstance().saveOrUpdateProduct(Arrays.asList(noodles, cola));
        SqliteProductManager.getInstance().saveOrUpdateProductSpecs(Arrays.asList(addOns, packing));
        // The cart is a singleton, so it is emptied before each test; otherwise lines from an
        // earlier test would add to the totals.
        cart().clearProducts();
    }

    @Test
    public void cartTotalIsQuantityTimesPriceWithAddOnsOverAllLines() {
        ProductModel noodles = SqliteProductManager.getInstance().findProduct(NOODLES);
        // The option is chosen before the product goes into the cart, so the line is created with
        // the egg add-on.
        tap(noodles, "加蛋");
        cart().addProduct(new CartProductModel(3, noodles));
        cart().addProduct(new CartProductModel(2, SqliteProductManager.getInstance().findProduct(COLA)));

        // Worked example: (1500 + 200) × 3 = 5100 for the noodles, plus 500 × 2 = 1000 for the
        // cola, gives 6100. The discounted amount is expected to be the same.
        long expected = (1500 + 200) * 3 + 500 * 2;
        assertEquals(expected, cart().getNewAmt());
        assertEquals(expected, cart().getNewDisAmt());

        OrderParams params = orderParams();
        OrderParams.ProductParam noodleLine = line(params, NOODLES);
        // The line price includes the per-portion add-on (1500 + 200 = 1700), while the quantity
        // is kept apart in goodsNumber.
        assertEquals(1700, noodleLine.goodsPrice);
        assertEquals(1700, noodleLine.cashierDisPrice);
        assertEquals(3.0, noodleLine.goodsNumber, 0);
        assertEquals(1, noodleLine.specList.size());
        // The order line carries only the option that was tapped, identified by its specDetailId.
        assertEquals(7300111L, noodleLine.specList.get(0).specDetailId);
        assertEquals(500, line(params, COLA).goodsPrice);
        assertEquals(2.0, line(params, COLA).goodsNumber, 0);
    }

    @Test
    public void onePriceOptionIsChargedOncePerLineNotPerPortion() {
        ProductModel noodles = SqliteProductManager.getInstance().findProduct(NOODLES);
        tap(noodles, "打包盒");
        cart().addProduct(new CartProductModel(2, noodles));

        // Packing is charged once for the line: 1500 × 2 + 100 = 3100, not (1500 + 100) × 2 =
        // 3200.
        assertEquals(1500 * 2 + 100, cart().getNewAmt());
        OrderParams.ProductParam noodleLine = line(orderParams(), NOODLES);
        // The once-per-line charge is kept out of goodsPrice and put into goodsExtraPrice instead.
        assertEquals(1500, noodleLine.goodsPrice);
        assertEquals(100, noodleLine.goodsExtraPrice);
        assertEquals(2.0, noodleLine.goodsNumber, 0);
    }

    @Test
    public void memberTotalIsMemberPriceWithAddOnsTimesQuantity() {
        ProductModel noodles = SqliteProductManager.getInstance().findProduct(NOODLES);
        tap(noodles, "加牛肉");
        cart().addProduct(new CartProductModel(2, noodles));

        assertEquals((1500 + 300) * 2, cart().getNewAmt());
        // The member price replaces the base price, but the add-on is still charged: (1300 + 300)
        // × 2 = 3200, against 3600 at list price.
        assertEquals((1300 + 300) * 2, cart().getNewTotalGoodsMemberAmt());
        assertEquals(1600, line(orderParams(), NOODLES).goodsMemberPrice);
    }

    private static ShopCartManager cart() {
        return ShopCartManager.getInstance();
    }

    /** The order lines a new order is created with (as ConfirmDishsActivity does for the cart). */
    private static OrderParams orderParams() {
        OrderParams params = new OrderParams();
        // The lines are built from the cart's current product list, so they reflect whatever the
        // test has added.
        CartHelps.orderProductToParams(cart().getNewProductList(), params);
        return params;
    }

    private static OrderParams.ProductParam line(OrderParams params, long goodsId) {
        // The first line with the goods id is returned; if none matches, the test fails with the
        // number of lines found.
        for (OrderParams.ProductParam p : params.detailList) {
            if (p.goodsId == goodsId) return p;
        }
        throw new AssertionError("no order line for goods " + goodsId + " in " + params.detailList.size() + " lines");
    }

    /** Taps an option by its position, as the product screen does. */
    private static void tap(ProductModel product, String option) {
        // i and j are the group and item positions that specSelect takes; the first item whose
        // description matches is selected and the search stops.
        List<ProductSpecModel> specs = product.getSpecList();
        for (int i = 0; i < specs.size(); i++) {
            List<SpecItemModel> items = specs.get(i).getSpecItemList();
            for (int j = 0; j < items.size(); j++) {
                if (option.equals(items.get(j).getDetailDesc())) {
                    product.specSelect(i, j);
                    return;
                }
            }
        }
        fail("no option " + option);
    }

    /** A product as the product sync reads it from the server's JSON (ProductSyncManager). */
    private static ProductModel product(String json) {
        // setJson keeps the raw text alongside the parsed fields, as the product sync does.
        ProductModel model = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
        model.setJson(json);
        return model;
    }

    /** An option group as DataManager.productSpecList reads it. */
    private static ProductSpecModel spec(String json) {
        // Option groups get the same treatment as products, so both come out of the store the way
        // the app reads them.
        ProductSpecModel model = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
        model.setJson(json);
        return model;
    }
}
