package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tax and service-charge rules of OrderDisService.calcOrderDis (TaxCalculator): tax-exclusive
 * ("02") rules are added to the payable, tax-inclusive ("01") rules stay inside the price, service
 * charges (isCollTax "1") come first, and rules that do not apply add nothing. Amounts are in fen.
 */
public class OrderCalcTaxTest {

    @BeforeClass
    public static void silentLog() {
        OrderCalcFixture.silentLog();
    }

    private static ItemDisDetailData item(long detailNo, long price, long disPrice, double number) {
        ItemDisDetailData d = OrderCalcFixture.item(detailNo, 1000 + detailNo, price, disPrice, number);
        d.setThirdDetailNo("third" + detailNo);
        return d;
    }

    /**
     * Rule as the app builds it (AppCalcManager.updateTaxGoodsList): rate in percent, all goods
     * ("0") with their ids listed, empty free-detail list, no validity limits (hasExpire "0"),
     * charge type "03" (amount after discounts), two decimals, half-up ("01").
     */
    private static TaxRuleInfo rule(long rowId, String taxType, String rate) {
        TaxRuleInfo r = new TaxRuleInfo();
        r.setRowId(rowId);
        r.setServiceChargeName("tax" + rowId);
        r.setTaxType(taxType);
        r.setTaxRate(new BigDecimal(rate));
        r.setTaxRateCode("T" + rowId);
        r.setChargeType("03");
        r.setLimitGoods("0");
        r.setGoodsIdList(new ArrayList<>(Arrays.asList(1001L, 1002L)));
        r.setFreeTaxDetailNos(new ArrayList<String>());
        r.setHasExpire("0");
        r.setDecimalNum("2");
        r.setZeroWipingMethod("01");
        r.setIsCollTax("0");
        return r;
    }

    /** Request as the app fills it , no wipe-zero, with the rules. */
    private static OrderDisReqData request(List<TaxRuleInfo> rules, ItemDisDetailData... lines) {
        OrderDisReqData req = OrderCalcFixture.request(lines);
        req.setTaxRuleList(new LinkedList<TaxRuleInfo>(rules));
        req.setTmpGoodsId(9999);   // the app's temporary goods id, used for service-charge rows
        return req;
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req) {
        return OrderCalcFixture.calc(req);
    }

    private static TaxInfo taxOf(OrderDisCalcRspData rsp, long ruleId) {
        for (TaxInfo t : rsp.getTaxList()) {
            if (t.getTaxTypeId() == ruleId) {
                return t;
            }
        }
        throw new AssertionError("no tax for rule " + ruleId);
    }

    /**
     * Tax-exclusive rule: the order's tax is rate x base, rounded by the rule's decimals
     * (decimalNum 2/1/0 = fen/jiao/yuan) and method ("01" half up, else down), and added to the
     * payable. A line whose thirdDetailNo is in freeTaxDetailNos is left out of the base.
     */
    @Test
    public void excludedTaxIsAddedToPayable() {
        // decimalNum, zeroWipingMethod, tax on 1565 at 10% = 156.5
        Object[][] cases = {
                {"2", "01", 157L}, {"2", "02", 156L},   // to the fen
                {"1", "01", 160L}, {"1", "02", 150L},   // to the jiao
                {"0", "01", 200L}, {"0", "02", 100L},   // to the yuan
        };
        for (Object[] c : cases) {
            String what = "decimalNum " + c[0] + " method " + c[1];
            long tax = (Long) c[2];
            TaxRuleInfo r = rule(1, "02", "10");
            r.setDecimalNum((String) c[0]);
            r.setZeroWipingMethod((String) c[1]);
            OrderDisCalcRspData rsp = calc(request(Arrays.asList(r), item(1, 1565, 1565, 1)));
            assertEquals(what, 1565, rsp.getNeedPayAmt());
            assertEquals(what, tax, taxOf(rsp, 1).getTaxAmount());
            assertEquals(what, tax, rsp.getTotalTax());
            assertEquals(what, tax, rsp.getTotalExtraTax());
            assertEquals(what, 1565 + tax, rsp.getShouldPayAmt());
            assertEquals(what, 1565 + tax, rsp.getOrderPayAmt());
        }

        // Line 2 (500) is exempt: tax is 10% of 1000 only = 100, payable 1500 + 100.
        TaxRuleInfo r = rule(1, "02", "10");
        r.getFreeTaxDetailNos().add("third2");
        OrderDisCalcRspData rsp = calc(request(Arrays.asList(r), item(1, 1000, 1000, 1), item(2, 500, 500, 1)));
        assertEquals(100, taxOf(rsp, 1).getTaxAmount());
        assertEquals(100, rsp.getTotalExtraTax());
        assertEquals(1600, rsp.getShouldPayAmt());
        assertEquals(1600, rsp.getOrderPayAmt());
    }

    /**
     * The tax base depends on chargeType: "02" the original total, "01" the item-discounted total,
     * "03" the amount left after the whole-order discount; any other type taxes 0.
     */
    @Test
    public void excludedTaxBaseByChargeType() {
        // 2 x 1000, item discount to 800 (total 1600), then cashier 90%: 1600 - 160 = 1440.
        Object[][] cases = {{"02", 200L}, {"01", 160L}, {"03", 144L}, {"04", 0L}};
        for (Object[] c : cases) {
            String type = (String) c[0];
            long tax = (Long) c[1];
            TaxRuleInfo r = rule(1, "02", "10");
            r.setChargeType(type);
            ItemDisDetailData line = item(1, 1000, 800, 2);
            line.setDiscountType(1);
            line.setDiscounted(true);
            OrderDisReqData req = request(Arrays.asList(r), line);
            CashierDisRequireData cashier = new CashierDisRequireData();
            cashier.setDisName("manual");
            cashier.setFullOrderDisType("1");
            cashier.setDisPrice(90);
            req.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashier);
            OrderDisCalcRspData rsp = calc(req);
            assertEquals("type " + type, 1440, rsp.getNeedPayAmt());
            assertEquals("type " + type, tax, taxOf(rsp, 1).getTaxAmount());
            assertEquals("type " + type, tax, rsp.getTotalExtraTax());
            assertEquals("type " + type, 1440 + tax, rsp.getShouldPayAmt());
            assertEquals("type " + type, 1440 + tax, rsp.getOrderPayAmt());
        }
    }

    /**
     * Tax-inclusive rule: the tax is price - price / (1 + rate), counted in totalTax but not in
     * totalExtraTax, so the payable stays the price. Rules on the same goods are combined and the
     * tax split by rate share; decimalNum rounds the tax afterwards; an exempt line's tax is taken
     * off the payable.
     */
    @Test
    public void includedTaxStaysInsidePrice() {
        // 1100 / 1.1 = 1000, tax 100.
        OrderDisCalcRspData rsp = calc(request(Arrays.asList(rule(1, "01", "10")), item(1, 1100, 1100, 1)));
        assertEquals(100, taxOf(rsp, 1).getTaxAmount());
        assertEquals(1000, taxOf(rsp, 1).getPreTaxAmt());
        assertEquals(100, rsp.getTotalTax());
        assertEquals(0, rsp.getTotalExtraTax());
        assertEquals(1100, rsp.getShouldPayAmt());
        assertEquals(1100, rsp.getOrderPayAmt());

        // 6% + 4% = 10%: 2110 / 1.1 = 1918.18 -> 1918, tax 192; 6% gets 192 x 0.6 = 115.2 -> 115,
        // the last rule the rest, 77.
        rsp = calc(request(Arrays.asList(rule(1, "01", "6"), rule(2, "01", "4")), item(1, 2110, 2110, 1)));
        assertEquals(115, taxOf(rsp, 1).getTaxAmount());
        assertEquals(77, taxOf(rsp, 2).getTaxAmount());
        assertEquals(192, rsp.getTotalTax());
        assertEquals(0, rsp.getTotalExtraTax());
        assertEquals(2110, rsp.getShouldPayAmt());

        // decimalNum "1", down: 1111 / 1.1 = 1010, tax 101 -> 100 (1 wiped); payable unchanged.
        TaxRuleInfo jiao = rule(1, "01", "10");
        jiao.setDecimalNum("1");
        jiao.setZeroWipingMethod("02");
        rsp = calc(request(Arrays.asList(jiao), item(1, 1111, 1111, 1)));
        assertEquals(100, taxOf(rsp, 1).getTaxAmount());
        assertEquals(1, taxOf(rsp, 1).getWipeZeroAmt());
        assertEquals(100, rsp.getTotalTax());
        assertEquals(1111, rsp.getShouldPayAmt());

        // Line exempt: its 100 of tax is free, so the payable is 1100 - 100 = 1000.
        TaxRuleInfo free = rule(1, "01", "10");
        free.getFreeTaxDetailNos().add("third1");
        rsp = calc(request(Arrays.asList(free), item(1, 1100, 1100, 1)));
        assertEquals(0, taxOf(rsp, 1).getTaxAmount());
        assertEquals(100, taxOf(rsp, 1).getFreeTaxAmount());
        assertEquals(0, rsp.getTotalTax());
        assertEquals(100, rsp.getTotalFreeIncTaxAmt());
        assertEquals(1000, rsp.getShouldPayAmt());
        assertEquals(1000, rsp.getOrderPayAmt());
    }

    /**
     * A service charge (isCollTax "1", tax-exclusive) is computed first whatever its place in the
     * list, added to the payable, and becomes a row that the tax-exclusive rules also tax.
     */
    @Test
    public void serviceChargeIsChargedAndTaxed() {
        TaxRuleInfo tax = rule(1, "02", "5");
        TaxRuleInfo service = rule(2, "02", "10");
        service.setServiceChargeName("service");
        service.setIsCollTax("1");
        OrderDisCalcRspData rsp = calc(request(Arrays.asList(tax, service), item(1, 1000, 1000, 1)));
        // Service charge 10% of 1000 = 100; tax 5% of (1000 + 100) = 55.
        assertEquals(100, taxOf(rsp, 2).getTaxAmount());
        assertEquals(55, taxOf(rsp, 1).getTaxAmount());
        assertEquals(155, rsp.getTotalTax());
        assertEquals(155, rsp.getTotalExtraTax());
        assertEquals(1000, rsp.getNeedPayAmt());
        assertEquals(1155, rsp.getShouldPayAmt());
        assertEquals(1155, rsp.getOrderPayAmt());
    }

    /** Tax-exclusive 10% rule with its validity checks on (hasExpire "1") and no limits set. */
    private static TaxRuleInfo timed() {
        TaxRuleInfo r = rule(1, "02", "10");
        r.setHasExpire("1");
        return r;
    }

    /**
     * A rule is dropped, adding nothing, when its goods are not in the order, it is out of its
     * dates, weekdays or time slots (checked only when hasExpire is not "0"), it is off on
     * holidays and today is one, or its rate is 0. A goods-limited rule taxes only its goods.
     */
    @Test
    public void ruleThatDoesNotApplyAddsNothing() {
        Calendar now = Calendar.getInstance();
        List<String> otherDays = new ArrayList<>();   // numbered as DateUtils.getWeekOfDate
        for (int d = 1; d <= 7; d++) {
            if (d != now.get(Calendar.DAY_OF_WEEK)) {
                otherDays.add(String.valueOf(d));
            }
        }
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        long hour = 3600000L;
        String laterSlot = hhmm.format(now.getTimeInMillis() + hour) + "-"
                + hhmm.format(now.getTimeInMillis() + 2 * hour);

        TaxRuleInfo only1001 = rule(1, "02", "10");
        only1001.setLimitGoods("1");
        only1001.setGoodsIdList(new ArrayList<>(Arrays.asList(1001L)));
        TaxRuleInfo otherGoods = rule(1, "02", "10");
        otherGoods.setLimitGoods("1");
        otherGoods.setGoodsIdList(new ArrayList<>(Arrays.asList(3003L)));
        TaxRuleInfo expired = timed();
        expired.setIsForever("0");
        expired.setStartTm("2000-01-01");
        expired.setEndTm("2000-12-31");
        TaxRuleInfo expiredUnchecked = rule(1, "02", "10");
        expiredUnchecked.setIsForever("0");
        expiredUnchecked.setStartTm("2000-01-01");
        expiredUnchecked.setEndTm("2000-12-31");
        TaxRuleInfo otherWeekdays = timed();
        otherWeekdays.setDayOfWeek(String.join(",", otherDays));
        TaxRuleInfo laterTime = timed();
        laterTime.setSellTime(laterSlot);
        TaxRuleInfo noHoliday = timed();
        noHoliday.setIsAvailableHoliday("0");

        // name, rule, today is a holiday, tax on lines of 1000 (goods 1001) and 500 (goods 1002)
        Object[][] cases = {
                {"applies", rule(1, "02", "10"), false, 150L},   // 10% of 1500
                {"goods 1001 only", only1001, false, 100L},      // 10% of 1000
                {"goods not in order", otherGoods, false, 0L},
                {"expired", expired, false, 0L},
                {"expired, hasExpire 0", expiredUnchecked, false, 150L},
                {"not today's weekday", otherWeekdays, false, 0L},
                {"outside time slot", laterTime, false, 0L},
                {"off on holidays", noHoliday, true, 0L},
                {"rate 0", rule(1, "02", "0"), false, 0L},
        };
        for (Object[] c : cases) {
            String what = (String) c[0];
            long tax = (Long) c[3];
            OrderDisReqData req = request(Arrays.asList((TaxRuleInfo) c[1]),
                    item(1, 1000, 1000, 1), item(2, 500, 500, 1));
            req.setHoliday((Boolean) c[2]);
            OrderDisCalcRspData rsp = calc(req);
            assertEquals(what, tax == 0 ? 0 : 1, rsp.getTaxList().size());
            assertEquals(what, tax, rsp.getTotalTax());
            assertEquals(what, tax, rsp.getTotalExtraTax());
            assertEquals(what, 1500 + tax, rsp.getShouldPayAmt());
            assertEquals(what, 1500 + tax, rsp.getOrderPayAmt());
        }
    }
}
