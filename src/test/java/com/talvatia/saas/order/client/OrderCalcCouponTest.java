package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.OrderDisService;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Member coupons through OrderDisService.calcOrderDis: full-cut ("00"), discount-rate ("01") and
 * goods exchange ("02"), the coupon kinds the app's coupon picker handles, plus a full-cut coupon
 * limited to goods. Each request is a member order with discount type "02" (coupon) and one
 * chosen coupon, on lines 1001: 1500 x 2 = 3000, 1002: 800 x 3 = 2400, 1003: 350 x 1 = 350,
 * total 5750. Amounts are in fen.
 */
public class OrderCalcCouponTest {

    @BeforeClass
    public static void silentLog() {
        OrderCalcFixture.silentLog();
    }

    private static ItemDisDetailData item(long detailNo, long goodsId, long price, double number) {
        return OrderCalcFixture.item(detailNo, goodsId, price, price, number);
    }

    /** A member coupon as the app builds it: whole order ("0"), single use, any day ("01"). */
    private static UserCouponInfo coupon(String favbType, long createPer, long couponFee) {
        UserCouponInfo c = new UserCouponInfo();
        c.setMchntCouponId(77);
        c.setCouponName("coupon");
        c.setFavbType(favbType);
        c.setCreatePer(createPer);
        c.setCouponFee(couponFee);
        c.setGoodsLimit("0");
        c.setMultiUse("0");
        c.setUsableCycle("01");
        return c;
    }

    /** A coupon for the listed goods only (goodsLimit "1"), saving up to 500. */
    private static UserCouponInfo goodsCoupon(String favbType, String goodsId) {
        UserCouponInfo coupon = coupon(favbType, 0, 500);
        coupon.setGoodsLimit("1");
        coupon.setGoodsId(goodsId);
        return coupon;
    }

    /**
     * Request as the app fills it for a member who picked coupons (discount type "02"): the
     * member's coupon in userCouponList and, when chosen, its id and count in disCouponList.
     */
    private static OrderDisReqData request(UserCouponInfo coupon, long requireSum, boolean chosen) {
        OrderDisReqData req = OrderCalcFixture.request(
                item(1, 1001, 1500, 2), item(2, 1002, 800, 3), item(3, 1003, 350, 1));
        req.setMember(true);
        MemberRequireData member = req.getUserRequireDisData().getMemberRequireData();
        member.setDiscountType("02");
        req.getMemberInfo().getUserCouponList().add(coupon);
        if (chosen) {
            DisCouponInfo pick = new DisCouponInfo();
            pick.setMchntCouponId(coupon.getMchntCouponId());
            pick.setRequireCouponSum(requireSum);
            member.getDisCouponList().add(pick);
        }
        return req;
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req) {
        return OrderCalcFixture.calc(req);
    }

    private static long linePay(OrderDisReqData req, int index) {
        return req.getDetailDataList().get(index).getCurrentGoodsPayAmt();
    }

    /**
     * Full-cut: spend createPer, save couponFee (never more than what is left). It gives nothing
     * below the threshold or when not chosen; a multi-use coupon repeats while the order still
     * holds one more threshold.
     */
    @Test
    public void fullCutCoupon() {
        // createPer, couponFee, multiUse, requireSum, chosen, expected coupon discount
        Object[][] cases = {
                {5000L, 1000L, "0", 1L, true, 1000L},    // 5750 >= 5000: save 1000
                {6000L, 1000L, "0", 1L, true, 0L},       // 5750 < 6000: below threshold
                {5000L, 1000L, "0", 1L, false, 0L},      // not in disCouponList
                {2500L, 1000L, "1", 3L, true, 2000L},    // 5750, 3250 reach 2500; 750 does not
                {0L, 10000L, "0", 1L, true, 5750L},      // fee above the order: capped at 5750
        };
        for (Object[] c : cases) {
            UserCouponInfo coupon = coupon("00", (Long) c[0], (Long) c[1]);
            coupon.setMultiUse((String) c[2]);
            OrderDisReqData req = request(coupon, (Long) c[3], (Boolean) c[4]);
            OrderDisCalcRspData rsp = calc(req);
            long dis = (Long) c[5];
            String msg = "createPer " + c[0] + " fee " + c[1] + " sum " + c[3] + " chosen " + c[4];
            assertEquals(msg, dis, rsp.getCouponDisData().getCouponTotalDisAmt());
            assertEquals(msg, 5750 - dis, rsp.getNeedPayAmt());
            assertEquals(msg, 5750 - dis, rsp.getShouldPayAmt());
            assertEquals(msg, 5750 - dis, rsp.getOrderPayAmt());
        }

        // The threshold miss is reported as a disabled coupon with code 800022.
        OrderDisCalcRspData below = calc(request(coupon("00", 6000, 1000), 1, true));
        assertEquals(1, below.getCouponDisData().getDisableCouponList().size());
        assertEquals("800022", below.getCouponDisData().getDisableCouponList().get(0).getLimitUseCode());

        // The 1000 is spread by share, rounded half up: 350 -> 61 (60.87), 2400 -> 417 (417.39),
        // 3000 -> 522 (521.74); 61 + 417 + 522 = 1000.
        OrderDisReqData req = request(coupon("00", 5000, 1000), 1, true);
        calc(req);
        assertEquals(3000 - 522, linePay(req, 0));
        assertEquals(2400 - 417, linePay(req, 1));
        assertEquals(350 - 61, linePay(req, 2));
    }

    /**
     * Discount-rate coupon: discount 85 means pay 85%, so it saves amount x 15 / 100 rounded
     * down, capped at couponFee.
     */
    @Test
    public void discountRateCoupon() {
        UserCouponInfo coupon = coupon("01", 0, 100000);
        coupon.setDiscount(85);
        OrderDisReqData req = request(coupon, 1, true);
        OrderDisCalcRspData rsp = calc(req);
        // 5750 x 15 / 100 = 862.5 -> 862.
        assertEquals(862, rsp.getCouponDisData().getCouponTotalDisAmt());
        assertEquals(5750 - 862, rsp.getNeedPayAmt());
        assertEquals(5750 - 862, rsp.getShouldPayAmt());
        // Spread as the cashier discount in OrderCalcTest: 450, 360, 52.
        assertEquals(3000 - 450, linePay(req, 0));
        assertEquals(2400 - 360, linePay(req, 1));
        assertEquals(350 - 52, linePay(req, 2));

        // couponFee 500 is the most it may save: 862 is capped to 500.
        coupon = coupon("01", 0, 500);
        coupon.setDiscount(85);
        rsp = calc(request(coupon, 1, true));
        assertEquals(500, rsp.getCouponDisData().getCouponTotalDisAmt());
        assertEquals(5750 - 500, rsp.getShouldPayAmt());
    }

    /**
     * A full-cut coupon limited to goods (goodsLimit "1", goodsId) takes its threshold from and
     * spreads its saving over those goods only (thresholdType "01": the whole order is the
     * threshold). Goods not in the order make the coupon unusable (code 800016).
     */
    @Test
    public void goodsLimitedFullCutCoupon() {
        // goodsId, createPer, thresholdType, expected coupon discount
        Object[][] cases = {
                {"1002", 2000L, null, 500L},   // goods 1002: 2400 >= 2000
                {"1002", 3000L, null, 0L},     // 2400 < 3000, though the order (5750) reaches it
                {"1002", 3000L, "01", 500L},   // threshold on the whole order: 5750 >= 3000
                {"1009", 0L, null, 0L},        // goods not in the order
        };
        for (Object[] c : cases) {
            UserCouponInfo coupon = goodsCoupon("00", (String) c[0]);
            coupon.setCreatePer((Long) c[1]);
            coupon.setThresholdType((String) c[2]);
            OrderDisReqData req = request(coupon, 1, true);
            OrderDisCalcRspData rsp = calc(req);
            long dis = (Long) c[3];
            String msg = "goods " + c[0] + " createPer " + c[1] + " thresholdType " + c[2];
            assertEquals(msg, dis, rsp.getCouponDisData().getCouponTotalDisAmt());
            assertEquals(msg, 5750 - dis, rsp.getNeedPayAmt());
            assertEquals(msg, 5750 - dis, rsp.getShouldPayAmt());
            // Only line 1002 pays less.
            assertEquals(msg, 3000, linePay(req, 0));
            assertEquals(msg, 2400 - dis, linePay(req, 1));
            assertEquals(msg, 350, linePay(req, 2));
        }

        OrderDisCalcRspData rsp = calc(request(goodsCoupon("00", "1009"), 1, true));
        assertEquals("800016", rsp.getCouponDisData().getDisableCouponList().get(0).getLimitUseCode());
    }

    /**
     * The coupon's goods ids are matched whole: with "1002,10030", line 1003 is not listed though
     * "1003" is part of "10030", so the 500 comes off line 1002 only.
     */
    @Test
    public void goodsLimitedCouponMatchesWholeGoodsIds() {
        UserCouponInfo coupon = goodsCoupon("00", "1002,10030");
        coupon.setCreatePer(2000);
        OrderDisReqData req = request(coupon, 1, true);
        OrderDisCalcRspData rsp = calc(req);
        assertEquals(500, rsp.getCouponDisData().getCouponTotalDisAmt());
        assertEquals(5750 - 500, rsp.getShouldPayAmt());
        assertEquals(3000, linePay(req, 0));
        assertEquals(2400 - 500, linePay(req, 1));
        assertEquals(350, linePay(req, 2));
    }

    /**
     * Goods exchange coupon ("02"): each coupon makes disNum units of its goods free, at the
     * goods' discounted unit price, limited to the units in the order; only that line pays less.
     */
    @Test
    public void goodsExchangeCoupon() {
        // disNum, requireSum, expected free units
        long[][] cases = {
                {1, 1, 1},   // 1 x 1 = 1 unit of 1002 free: 800
                {2, 2, 3},   // 2 x 2 = 4 units asked, the order holds 3: 2400
        };
        for (long[] c : cases) {
            UserCouponInfo coupon = goodsCoupon("02", "1002");
            coupon.setDisNum(c[0]);
            OrderDisReqData req = request(coupon, c[1], true);
            OrderDisCalcRspData rsp = calc(req);
            long dis = 800 * c[2];
            String msg = "disNum " + c[0] + " sum " + c[1];
            assertEquals(msg, dis, rsp.getCouponDisData().getCouponTotalDisAmt());
            assertEquals(msg, 5750 - dis, rsp.getNeedPayAmt());
            assertEquals(msg, 5750 - dis, rsp.getShouldPayAmt());
            assertEquals(msg, 3000, linePay(req, 0));
            assertEquals(msg, 2400 - dis, linePay(req, 1));
            assertEquals(msg, 350, linePay(req, 2));
            assertEquals(msg, dis, req.getDetailDataList().get(1).getSingleCouponDisAmt());
        }
    }

    /**
     * Nth-item coupon on one goods ("04", sub-type "01"): every 2nd unit of 1002 pays 50%. A free
     * unit of 1002 given with the order takes no share, so 1 of 3 units saves 2400 / 3 x 50% = 400.
     */
    @Test
    public void nthItemCouponSkipsAGiftOfTheSameGoods() {
        UserCouponInfo coupon = goodsCoupon("04", "1002");
        coupon.setSubFavbType("01");
        coupon.setDisStartNum(2);
        coupon.setDiscount(50);
        OrderDisReqData req = request(coupon, 1, true);
        req.getDetailDataList().add(OrderCalcFixture.item(4, 1002, 800, 0, 1));
        OrderDisCalcRspData rsp = calc(req);
        assertEquals(400, rsp.getCouponDisData().getCouponTotalDisAmt());
        assertEquals(2400 - 400, linePay(req, 1));
        assertEquals(0, linePay(req, 3));
    }

    /**
     * Buy one, get one 1002 free: of the same goods ("04") or after buying 1001 ("05"). Line 1002
     * is in a promotion and carries a spec surcharge of 100 a unit (900 x 3 = 2700), so the free
     * unit saves its price less the surcharge, 800.
     */
    @Test
    public void buyOneGetOneFreeLeavesTheSpecSurcharge() {
        for (String[] c : new String[][] {{"04", "1002"}, {"05", "1001"}}) {
            UserCouponInfo coupon = goodsCoupon("05", c[1]);
            coupon.setSubFavbType(c[0]);
            coupon.setFreeGoodsIdList(new ArrayList<>(List.of(1002L)));
            coupon.setBuyGoodsNum(1);
            coupon.setDisNum(1);
            OrderDisReqData req = request(coupon, 1, true);
            req.getDetailDataList().get(1).setSpecExtraPrice(100);
            req.getDetailDataList().get(1).setPromotionId(5);
            OrderDisCalcRspData rsp = calc(req);
            assertEquals(c[0], 800, rsp.getCouponDisData().getCouponTotalDisAmt());
            assertEquals(c[0], 2700 - 800, linePay(req, 1));
        }
    }
}
