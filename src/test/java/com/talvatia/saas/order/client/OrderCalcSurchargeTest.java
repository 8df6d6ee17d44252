package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Surcharge rules (SurchargeCalculator) through OrderDisService.calcOrderDis: percent and fixed
 * rules, rules that do not apply, the pre-tax pass before the whole-order discount and the
 * after-tax pass for charge type "06". Amounts are in fen; the rate is a percent (10 = 10%).
 */
public class OrderCalcSurchargeTest {

    @BeforeClass
    public static void silentLog() {
        OrderCalcFixture.silentLog();
    }

    private static ItemDisDetailData item(long detailNo, long price, long disPrice, double number) {
        ItemDisDetailData d = OrderCalcFixture.item(detailNo, 1000 + detailNo, price, disPrice, number);
        if (disPrice < price) {
            d.setDiscountType(1);
            d.setDiscounted(true);
        }
        return d;
    }

    /** Line 1: 2000 discounted to 1555 (item discount 445); line 2: 500 x 2 = 1000. */
    private static ItemDisDetailData[] twoLines() {
        return new ItemDisDetailData[] {item(1, 2000, 1555, 1), item(2, 500, 500, 2)};
    }

    /** Request as the app fills it , with the lines and surcharge rules. */
    private static OrderDisReqData request(List<SurchargeRuleInfo> rules, ItemDisDetailData... lines) {
        OrderDisReqData req = OrderCalcFixture.request(lines);
        req.setSurchargeRuleList(new ArrayList<>(rules));
        return req;
    }

    /** Unlimited service-fee rule: chargeType, chargeMode "02" percent / "01" fixed, no expiry. */
    private static SurchargeRuleInfo rule(long rowId, String chargeType, String chargeMode) {
        SurchargeRuleInfo r = new SurchargeRuleInfo();
        r.setRowId(rowId);
        r.setServiceChargeName("fee" + rowId);
        r.setSurchargeType("CUS_SERVICE_FEE");
        r.setChargeType(chargeType);
        r.setChargeMode(chargeMode);
        r.setLimitGoods("0");
        r.setHasExpire("0");
        r.setIsCollTax("0");
        return r;
    }

    private static SurchargeRuleInfo percent(long rowId, String chargeType, int rate, String decimalNum) {
        SurchargeRuleInfo r = rule(rowId, chargeType, "02");
        r.setSurchargeRate(BigDecimal.valueOf(rate));
        r.setDecimalNum(decimalNum);
        r.setZeroWipingMethod("02");   // app code: 01 round half up, 02 wipe (truncate)
        return r;
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req) {
        return OrderCalcFixture.calc(req);
    }

    private static void assertPayable(String msg, long amt, OrderDisCalcRspData rsp) {
        assertEquals(msg, amt, rsp.getNeedPayAmt());
        assertEquals(msg, amt, rsp.getShouldPayAmt());
        assertEquals(msg, amt, rsp.getOrderPayAmt());
    }

    /**
     * Percent rule: base x rate / 10000 gives yuan, kept to decimalNum places (truncated, or half
     * up with zeroWipingMethod "01"). Charge type "01" takes the discounted line totals, "02" the
     * original totals. The surcharge is added to the payable as a temporary goods line.
     */
    @Test
    public void percentSurchargeRoundedAndAddedToPayable() {
        // Base "01": 1555 + 1000 = 2555; 2555 x 10 / 10000 = 2.555 yuan.
        Object[][] cases = {
                {"0", "02", 200L},   // 2 yuan
                {"0", "01", 300L},   // 3 yuan
                {"1", "02", 250L},   // 2.5 yuan
                {"2", "01", 256L},   // 2.56 yuan
        };
        ItemDisDetailData[] lines = null;
        OrderDisCalcRspData rsp = null;
        for (Object[] c : cases) {
            SurchargeRuleInfo r = percent(1, "01", 10, (String) c[0]);
            r.setZeroWipingMethod((String) c[1]);
            lines = twoLines();
            rsp = calc(request(Arrays.asList(r), lines));
            long fee = (Long) c[2];
            String msg = "decimalNum " + c[0] + " wipe " + c[1];
            assertEquals(msg, fee, rsp.getSurchargeList().get(0).getTotalAmt());
            assertEquals(msg, fee, rsp.getTotalSurchargeAmt());
            assertEquals(msg, 3000 + fee, rsp.getOrderOriginalAmt());
            assertPayable(msg, 2555 + fee, rsp);   // 3000 + fee - 445 item discount
        }
        // Last case, 256 split by base: 256 x 1555 / 2555 = 155.8 -> 155; the last line takes 101.
        SurchargeInfo info = rsp.getSurchargeList().get(0);
        assertEquals(155, info.getDetailList().get(0).getSurchargeAmt());
        assertEquals(101, info.getDetailList().get(1).getSurchargeAmt());
        assertEquals(101, lines[1].getSurchargeDetailList().get(0).getSurchargeAmt());
        // The temporary goods line: first pre-tax id -900000001, paid 256, fixed price.
        ItemDisDetailData tmp = rsp.getDetailDataList().get(2);
        assertEquals(-900000001L, tmp.getGoodsId());
        assertEquals(256, tmp.getCurrentGoodsPayAmt());
        assertTrue(tmp.isFixedPriceGoods());

        // Charge type "02": original totals 2000 + 1000 = 3000 -> 3 yuan = 300.
        rsp = calc(request(Arrays.asList(percent(1, "02", 10, "0")), twoLines()));
        assertEquals(300, rsp.getTotalSurchargeAmt());
        assertPayable("type 02", 2555 + 300, rsp);
    }

    /**
     * Fixed rule (chargeMode "01"): defAmt, or defAmt x total quantity for charge type "05", rounded
     * to decimalNum yuan places with the difference on the last line; a manual amount wins over
     * both and is not rounded. Fixed amounts are split by original line totals.
     */
    @Test
    public void fixedSurchargeByAmountQuantityAndManual() {
        SurchargeRuleInfo flat = rule(1, "01", "01");
        flat.setDefAmt(500);
        OrderDisCalcRspData rsp = calc(request(Arrays.asList(flat), twoLines()));
        assertEquals(500, rsp.getTotalSurchargeAmt());
        // 500 x 2000 / 3000 = 333.3 -> 333; the last line takes 167.
        assertEquals(333, rsp.getSurchargeList().get(0).getDetailList().get(0).getSurchargeAmt());
        assertEquals(167, rsp.getSurchargeList().get(0).getDetailList().get(1).getSurchargeAmt());
        assertPayable("flat", 2555 + 500, rsp);

        // Per quantity: 150 x (1 + 2) = 450 = 4.5 yuan; decimalNum 0 half up -> 5 yuan = 500.
        // Lines get 150 x 1 = 150 and the remainder 300, plus the rounding +50 on the last: 350.
        SurchargeRuleInfo perQty = rule(1, "05", "01");
        perQty.setDefAmt(150);
        perQty.setZeroWipingMethod("01");
        rsp = calc(request(Arrays.asList(perQty), twoLines()));
        assertEquals(500, rsp.getTotalSurchargeAmt());
        assertEquals(150, rsp.getSurchargeList().get(0).getDetailList().get(0).getSurchargeAmt());
        assertEquals(350, rsp.getSurchargeList().get(0).getDetailList().get(1).getSurchargeAmt());
        assertPayable("per quantity", 2555 + 500, rsp);

        // Manual 888 replaces the defAmt 500 and is not rounded to yuan (decimalNum 0).
        flat.setManualAmt(888L);
        rsp = calc(request(Arrays.asList(flat), twoLines()));
        assertEquals(888, rsp.getTotalSurchargeAmt());
        assertPayable("manual", 2555 + 888, rsp);
    }

    /**
     * A rule is dropped when its goods are not in the order, its dates are past, it is a holiday
     * and holidays are excluded, today is not one of its weekdays, now is outside its sell time,
     * or its rate is zero; hasExpire "0" ignores all time limits.
     */
    @Test
    public void ruleNotAppliedWhenConditionsFail() {
        // Weekdays are "1" (Sunday) to "7", as Calendar.DAY_OF_WEEK; list every day but today.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String otherDaysList = "[" + (today % 7 + 1) + "," + ((today + 1) % 7 + 1) + "," + ((today + 2) % 7 + 1)
                + "," + ((today + 3) % 7 + 1) + "," + ((today + 4) % 7 + 1) + "," + ((today + 5) % 7 + 1) + "]";
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        String laterWindow = hm.format(new Date(now + 2 * 3600000L)) + "-" + hm.format(new Date(now + 3 * 3600000L));

        List<Consumer<SurchargeRuleInfo>> dropped = Arrays.asList(
                r -> { r.setLimitGoods("1"); r.setGoodsIdList(Arrays.asList(9999L)); },
                r -> { r.setHasExpire("1"); r.setIsForever("0"); r.setStartTm("2000-01-01"); r.setEndTm("2000-12-31"); },
                r -> { r.setHasExpire("1"); r.setIsAvailableHoliday("0"); },
                r -> { r.setHasExpire("1"); r.setDayOfWeek(otherDaysList); },
                r -> { r.setHasExpire("1"); r.setSellTime(laterWindow); },
                r -> r.setSurchargeRate(BigDecimal.ZERO));
        for (int i = 0; i < dropped.size(); i++) {
            SurchargeRuleInfo r = percent(1, "01", 10, "2");
            dropped.get(i).accept(r);
            OrderDisReqData req = request(Arrays.asList(r), twoLines());
            req.setHoliday(true);
            OrderDisCalcRspData rsp = calc(req);
            assertEquals("case " + i, 0, rsp.getSurchargeList().size());
            assertEquals("case " + i, 0, rsp.getTotalSurchargeAmt());
            assertEquals("case " + i, 2, rsp.getDetailDataList().size());
            assertPayable("case " + i, 2555, rsp);
        }

        // Same past dates, holiday and weekday limits, but hasExpire "0": 2.555 -> 2.55 = 255.
        SurchargeRuleInfo r = percent(1, "01", 10, "2");
        dropped.get(1).accept(r);
        dropped.get(2).accept(r);
        dropped.get(3).accept(r);
        r.setHasExpire("0");
        OrderDisReqData req = request(Arrays.asList(r), twoLines());
        req.setHoliday(true);
        assertPayable("no expiry", 2555 + 255, calc(req));

        // Limited to line 2 (goods 1002): base 1000 -> 1 yuan = 100, only that line gets a detail.
        r = percent(1, "01", 10, "2");
        r.setLimitGoods("1");
        r.setGoodsIdList(Arrays.asList(1002L));
        OrderDisCalcRspData rsp = calc(request(Arrays.asList(r), twoLines()));
        assertEquals(100, rsp.getTotalSurchargeAmt());
        assertEquals(1, rsp.getSurchargeList().get(0).getDetailList().size());
        assertEquals(1002L, rsp.getSurchargeList().get(0).getDetailList().get(0).getGoodsId());
        assertPayable("limited goods", 2555 + 100, rsp);
    }

    /**
     * The pre-tax surcharge is charged on the amount before the whole-order discount. Its line is
     * then kept out of the discount, unless allowDiscount is "01": then the discount also takes
     * its share of the surcharge, which shows in the details' disSurchargeAmt.
     */
    @Test
    public void wholeOrderDiscountAfterSurcharge() {
        for (String allowDiscount : new String[] {null, "01"}) {
            SurchargeRuleInfo r = percent(1, "01", 10, "0");
            r.setAllowDiscount(allowDiscount);
            OrderDisReqData req = request(Arrays.asList(r), item(1, 2000, 2000, 1));
            CashierDisRequireData cashier = new CashierDisRequireData();
            cashier.setDisName("manual");
            cashier.setFullOrderDisType("1");
            cashier.setDisPrice(85);   // pay 85%
            req.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashier);
            OrderDisCalcRspData rsp = calc(req);

            // 2000 x 10 / 10000 = 2 yuan = 200, on the amount before the discount.
            assertEquals(200, rsp.getTotalSurchargeAmt());
            ItemDisDetailData tmp = rsp.getDetailDataList().get(1);
            long detailDis = rsp.getSurchargeList().get(0).getDetailList().get(0).getDisSurchargeAmt();
            if (allowDiscount == null) {
                // Fixed line: discount 2000 x 15% = 300; payable 2000 + 200 - 300 = 1900.
                assertEquals(300, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
                assertEquals(200, tmp.getCurrentGoodsPayAmt());
                assertEquals(200, detailDis);
                assertPayable("fixed", 1900, rsp);
            } else {
                // Discount 2200 x 15% = 330; the fee line takes round(330 x 200 / 2200) = 30.
                assertEquals(330, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
                assertEquals(170, tmp.getCurrentGoodsPayAmt());
                assertEquals(170, detailDis);   // 200 - 30 given back to the goods detail
                assertPayable("discountable", 2200 - 330, rsp);
            }
        }
    }

    /**
     * Charge type "06" is handled only by the after-tax pass, on the lines' pre-tax amount, and
     * the other types only by the pre-tax pass; the after-tax pass does not charge on the pre-tax
     * surcharge line. Both reach the payable and the total.
     */
    @Test
    public void afterTaxSurchargeOnPreTaxAmount() {
        TaxRuleInfo tax = new TaxRuleInfo();   // 10% tax included in the price, on goods 1001
        tax.setRowId(7L);
        tax.setServiceChargeName("vat");
        tax.setTaxType("01");
        tax.setChargeType("01");
        tax.setTaxRate(BigDecimal.valueOf(10));
        tax.setLimitGoods("1");
        tax.setGoodsIdList(new ArrayList<>(Arrays.asList(1001L)));
        tax.setHasExpire("0");
        tax.setIsCollTax("0");

        // The "06" rule comes first in the list but is charged after the "01" rule.
        SurchargeRuleInfo afterTax = percent(2, "06", 10, "2");
        SurchargeRuleInfo preTax = percent(1, "01", 5, "2");
        OrderDisReqData req = request(Arrays.asList(afterTax, preTax), item(1, 1100, 1100, 1));
        req.getTaxRuleList().add(tax);
        OrderDisCalcRspData rsp = calc(req);

        // Pre-tax: 1100 x 5 / 10000 = 0.55 yuan = 55.
        assertEquals(55, rsp.getSurchargeList().get(0).getTotalAmt());
        assertEquals(-900000001L, rsp.getSurchargeList().get(0).getTmpGoodsId());
        // After tax: pre-tax amount 1100 / 1.1 = 1000; 1000 x 10 / 10000 = 1 yuan = 100. The 55
        // line is not part of the base.
        assertEquals(100, rsp.getSurchargeList().get(1).getTotalAmt());
        assertEquals(-800000001L, rsp.getSurchargeList().get(1).getTmpGoodsId());
        assertEquals(2, rsp.getSurchargeList().size());
        assertEquals(55 + 100, rsp.getTotalSurchargeAmt());
        // Tax is included in the price, so nothing extra: 1100 + 55 + 100 = 1255.
        assertEquals(0, rsp.getTotalExtraTax());
        assertPayable("after tax", 1255, rsp);
    }
}
