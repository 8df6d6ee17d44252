package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.GoodsDisService;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.tip.model.TipConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of OrderDisService.calcOrderDis other than the whole-order discount (see OrderCalcTest):
 * single-item discount, wipe-zero, tip, and tip together with wipe-zero. Amounts are in fen.
 */
public class OrderCalcRulesTest {

    @BeforeClass
    public static void silentLog() {
        OrderCalcFixture.silentLog();
    }

    private static ItemDisDetailData item(long detailNo, long price, long disPrice, double number) {
        return OrderCalcFixture.item(detailNo, 1000 + detailNo, price, disPrice, number);
    }

    /** Request as the app fills it, with the given lines and wipe type. */
    private static OrderDisReqData request(String wipeZeroType, ItemDisDetailData... lines) {
        OrderDisReqData req = OrderCalcFixture.request(lines);
        req.getUserRequireDisData().setWipeZeroType(wipeZeroType);   // "07" = no wipe-zero
        return req;
    }

    /** Tip by rule ("01"), percent mode ("02"), no tax mode, no floor, pay type allowing tips. */
    private static TipConfig percentTip(String percent) {
        TipConfig tip = new TipConfig();
        tip.setChargeType("01");
        tip.setChargeMode("02");
        tip.setTipData(percent);
        tip.setTipPayTypeAllowed(true);
        return tip;
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req) {
        return OrderCalcFixture.calc(req);
    }

    /**
     * Item discount (discountType 1, discounted): the line's reduction is (price - disPrice) x
     * number, taken before any order-level step; the order total and payable drop by it and the
     * discounted line starts at its discounted total.
     */
    @Test
    public void itemDiscountReducesOrderTotal() {
        ItemDisDetailData discounted = item(1, 1000, 800, 2);   // 2000 -> 1600
        discounted.setDiscountType(1);
        discounted.setDiscounted(true);
        ItemDisDetailData plain = item(2, 500, 500, 1);         // 500
        OrderDisCalcRspData rsp = calc(request("07", discounted, plain));

        assertEquals(2500, rsp.getOrderOriginalAmt());
        // (1000 - 800) x 2 = 400.
        assertEquals(400, rsp.getItemDisReduceAmt());
        assertEquals(400, rsp.getOrderTotalReduceAmt());
        // 2500 - 400 = 2100.
        assertEquals(2100, rsp.getOrderTotalAmt());
        assertEquals(2100, rsp.getNeedPayAmt());
        assertEquals(2100, rsp.getShouldPayAmt());
        assertEquals(2100, rsp.getOrderPayAmt());
        assertEquals(1600, discounted.getCurrentGoodsPayAmt());
        assertEquals(500, plain.getCurrentGoodsPayAmt());
    }

    /**
     * Nth-unit promotion ("01": every 2nd unit at 50%, no expiry) listing two goods, as the cart
     * computes item promotions (GoodsDisService.calcGoodsDis): each goods counts on its own, so
     * 3 x 1001 at 1000 and 3 x 1002 at 800 give one half-price unit each, 500 + 400 = 900 (the
     * 6 units pooled would give three).
     */
    @Test
    public void nthUnitPromotionCountsEachGoodsOnItsOwn() {
        OrderDisReqData req = request("07", item(1, 1000, 1000, 3), item(2, 800, 800, 3));
        GoodsPromotionData nth = new GoodsPromotionData();
        nth.setPromotionId(5L);
        nth.setPromotionType("01");
        nth.setHasExpire("0");
        nth.setDisStartNumber(BigDecimal.valueOf(2));
        nth.setGoodsDiscount(BigDecimal.valueOf(50));
        nth.setGoodsIdList(new ArrayList<>(Arrays.asList(1001L, 1002L)));
        req.getPromotionList().add(nth);
        OrderDisCalcRspData rsp = new GoodsDisService().calcGoodsDis(req);

        assertEquals(900, rsp.getItemDisReduceAmt());
        assertEquals(5400 - 900, rsp.getOrderTotalAmt());
    }

    /**
     * A line the promotion splits pays only for its own units: every 2nd of 3 x 1001 at 1000 at
     * 50% splits off one unit at 500 and leaves two at 2000, so the lines pay 2500 in all.
     */
    @Test
    public void splitLinesPayForTheirOwnUnits() {
        OrderDisReqData req = request("07", item(1, 1000, 1000, 3));
        GoodsPromotionData nth = new GoodsPromotionData();
        nth.setPromotionId(5L);
        nth.setPromotionType("01");
        nth.setHasExpire("0");
        nth.setDisStartNumber(BigDecimal.valueOf(2));
        nth.setGoodsDiscount(BigDecimal.valueOf(50));
        nth.setGoodsIdList(new ArrayList<>(Arrays.asList(1001L)));
        req.getPromotionList().add(nth);
        OrderDisCalcRspData rsp = new GoodsDisService().calcGoodsDis(req);

        assertEquals(2, rsp.getDetailDataList().size());
        long linesPay = 0;
        for (ItemDisDetailData line : rsp.getDetailDataList()) {
            linesPay += line.getCurrentGoodsPayAmt();
        }
        assertEquals(2500, linesPay);
        assertEquals(2500, rsp.getOrderTotalAmt());
    }

    /**
     * A price cut on a line that is not flagged as discounted (discountType 0) is not an item
     * discount: nothing is reduced and the order is charged at list price.
     */
    @Test
    public void unflaggedLowerPriceIsNotAnItemDiscount() {
        ItemDisDetailData line = item(1, 1000, 800, 2);
        OrderDisCalcRspData rsp = calc(request("07", line));

        assertEquals(2000, rsp.getOrderOriginalAmt());
        assertEquals(0, rsp.getItemDisReduceAmt());
        assertEquals(2000, rsp.getNeedPayAmt());
        assertEquals(2000, rsp.getShouldPayAmt());
    }

    /**
     * Wipe-zero on a 1234 fen order by type: the discount is amount minus the rounded amount, and
     * the payable is 1234 minus it (needPayAmt stays 1234, before wipe-zero). "07" is off.
     */
    @Test
    public void wipeZeroByType() {
        // type, expected wipe-zero discount
        Object[][] cases = {
                {"07", 0L},    // off
                {"00", 34L},   // 12.34 yuan down to 12 yuan -> 1200
                {"01", 34L},   // half up to yuan: 12.34 -> 12 -> 1200
                {"02", -66L},  // up to yuan: 12.34 -> 13 -> 1300, so the "discount" is -66
                {"03", 4L},    // down to jiao: 12.3 -> 1230
                {"04", -6L},   // up to jiao: 12.4 -> 1240
                {"10", -1L},   // nearest 5 fen: last digit 4 -> 1235
        };
        for (Object[] c : cases) {
            String type = (String) c[0];
            long wipe = (Long) c[1];
            OrderDisCalcRspData rsp = calc(request(type, item(1, 617, 617, 2)));   // 1234
            assertEquals("type " + type, 1234, rsp.getOrderOriginalAmt());
            assertEquals("type " + type, wipe, rsp.getWipeZeroDisAmt());
            assertEquals("type " + type, 1234, rsp.getNeedPayAmt());
            assertEquals("type " + type, 1234 - wipe, rsp.getShouldPayAmt());
            assertEquals("type " + type, 1234 - wipe, rsp.getOrderPayAmt());
        }
    }

    /**
     * Tip: percent mode takes an integer percent of the current amount, truncated
     * (1234 x 15 / 100 = 185.1 -> 185); fixed mode ("01") adds tipData fen. The tip is added to
     * the payable and is not a discount.
     */
    @Test
    public void tipIsAddedToPayable() {
        OrderDisReqData req = request("07", item(1, 617, 617, 2));   // 1234
        req.setTipConfig(percentTip("15"));
        OrderDisCalcRspData rsp = calc(req);
        assertEquals(185, rsp.getTipAmt());
        assertEquals(0, rsp.getOrderTotalReduceAmt());
        assertEquals(1234, rsp.getNeedPayAmt());
        assertEquals(1234 + 185, rsp.getShouldPayAmt());
        assertEquals(1234 + 185, rsp.getOrderPayAmt());

        TipConfig fixed = percentTip("300");
        fixed.setChargeMode("01");
        req = request("07", item(1, 617, 617, 2));
        req.setTipConfig(fixed);
        rsp = calc(req);
        assertEquals(300, rsp.getTipAmt());
        assertEquals(1234 + 300, rsp.getShouldPayAmt());

        // A pay type that disallows tips charges only the floor (lowTipAmt), whatever the rule.
        TipConfig disallowed = percentTip("15");
        disallowed.setTipPayTypeAllowed(false);
        disallowed.setLowTipAmt(50);
        req = request("07", item(1, 617, 617, 2));
        req.setTipConfig(disallowed);
        assertEquals(50, calc(req).getTipAmt());
    }

    /**
     * Tip runs before wipe-zero and wipe-zero rounds the amount including the tip:
     * 1234 + 185 = 1419, rounded down to yuan is 1400, so the wipe is 19 and the payable 1400.
     */
    @Test
    public void wipeZeroRoundsAmountIncludingTip() {
        OrderDisReqData req = request("00", item(1, 617, 617, 2));   // 1234
        req.setTipConfig(percentTip("15"));
        OrderDisCalcRspData rsp = calc(req);
        assertEquals(185, rsp.getTipAmt());
        assertEquals(19, rsp.getWipeZeroDisAmt());
        assertEquals(1400, rsp.getShouldPayAmt());
        assertEquals(1400, rsp.getOrderPayAmt());
    }
}
