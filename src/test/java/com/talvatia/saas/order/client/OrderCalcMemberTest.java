package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardRelateInfo;
import com.talvatia.saas.order.client.service.OrderDisService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Member price, member day and the choice between member discounts (level "03", price "04",
 * day "05") through OrderDisService.calcOrderDis. Amounts are in fen.
 */
public class OrderCalcMemberTest {

    @BeforeClass
    public static void silentLog() {
        OrderCalcFixture.silentLog();
    }

    /** A line with no item promotion; memberPrice = price means "no member price". */
    private static ItemDisDetailData item(long detailNo, long price, long memberPrice, double number) {
        ItemDisDetailData d = OrderCalcFixture.item(detailNo, 1000 + detailNo, price, price, number);
        d.setGoodsMemberPrice(memberPrice);
        return d;
    }

    /**
     * Request as the app fills it for a member whose shop allows member price and level
     * discounts ("1"), with the chosen member discount types; member day and level benefits off.
     */
    private static OrderDisReqData request(String type, String typeExtra, ItemDisDetailData... lines) {
        OrderDisReqData req = OrderCalcFixture.request(lines);
        MemberRequireData memberReq = req.getUserRequireDisData().getMemberRequireData();
        memberReq.setDiscountType(type);
        memberReq.setDiscountTypeExtra(typeExtra);
        req.getMemberFlagData().setShopIsMemberDiscount("1");
        req.getMemberFlagData().setMemberPriceFlag("1");
        req.getMemberFlagData().setExclusiveLevelDiscount("1");
        req.setMember(true);
        return req;
    }

    /**
     * Member day as the app sends it: the server's memberDayFlag ("1" only on the member day) is
     * copied both into MemberFlagData and MemberDayBenefits; "01" = rate, "02" = fixed amount.
     */
    private static void memberDay(OrderDisReqData req, String flag, String disType, int rate, long amt) {
        req.getMemberFlagData().setMemberDayFlag(flag);
        MemberDayBenefits day = req.getMemberRuleData().getMemberDayBenefits();
        day.setMemberDayFlag(flag);
        day.setMemberDayFixDisType(disType);
        day.setFixedDiscount(rate);
        day.setMemberDayFixDisAmt(amt);
    }

    /** Level discount by rate ("00"), e.g. 90 = pay 90%. */
    private static void level(OrderDisReqData req, int rate) {
        MemberLevelBenefits lv = req.getMemberRuleData().getMemberLevelBenefits();
        lv.setMemberLevelDisFlag("1");
        lv.setFixDisType("00");
        lv.setFixedDiscount(rate);
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req) {
        return OrderCalcFixture.calc(req);
    }

    /**
     * Member price ("04"): each line with a member price below its price is charged at it and
     * marked discountType 3; lines whose member price is not lower, changed-price lines and lines
     * with another item discount keep their amount. If the member points the lines need exceed
     * the member's points, no line gets the member price.
     */
    @Test
    public void memberPriceChargedOnQualifyingLines() {
        for (long userPoints : new long[] {10, 9}) {
            ItemDisDetailData a = item(1, 1000, 800, 2);      // 2000, member 1600, 5 points each
            a.setGoodsMemberPoints(5);
            ItemDisDetailData b = item(2, 500, 500, 1);       // member price not lower
            ItemDisDetailData c = item(3, 300, 200, 1);       // price changed at the till
            c.setIsChangePrice("1");
            ItemDisDetailData d = item(4, 400, 200, 1);       // item discount 400 -> 300
            d.setGoodsDisPrice(300);
            d.setDiscountType(1);
            d.setDiscounted(true);
            OrderDisReqData req = request("04", "00", a, b, c, d);
            req.getMemberInfo().setUserTotalPoint(userPoints);
            OrderDisCalcRspData rsp = calc(req);

            // Original 2000 + 500 + 300 + 400 = 3200; item discount 100; total 3100.
            assertEquals(3200, rsp.getOrderOriginalAmt());
            assertEquals(3100, rsp.getOrderTotalAmt());
            if (userPoints == 10) {
                // Line a needs 5 x 2 = 10 points <= 10: (1000 - 800) x 2 = 400 off.
                assertEquals("04", rsp.getMemberDisData().getMemberDisType());
                assertEquals(400, rsp.getMemberDisData().getMemberDisAmt());
                assertEquals(10, rsp.getMemberDisData().getGoodsMemberPoints());
                assertEquals(1600, a.getCurrentGoodsPayAmt());
                assertEquals(3, a.getDiscountType());
                assertEquals(800, a.getGoodsDisPrice());
            } else {
                // 10 points needed > 9 owned: no member price at all.
                assertEquals(0, rsp.getMemberDisData().getMemberDisAmt());
                assertEquals(2000, a.getCurrentGoodsPayAmt());
            }
            long memberDis = userPoints == 10 ? 400 : 0;
            // 3100 - 400 = 2700 (or 3100).
            assertEquals(3100 - memberDis, rsp.getNeedPayAmt());
            assertEquals(3100 - memberDis, rsp.getShouldPayAmt());
            assertEquals(500, b.getCurrentGoodsPayAmt());
            assertEquals(0, b.getDiscountType());   // not marked as member-priced
            assertEquals(300, c.getCurrentGoodsPayAmt());
            assertEquals(300, d.getCurrentGoodsPayAmt());
        }
    }

    /**
     * Member day ("05"): on the member day (flag "1") a rate takes (100 - rate)% of the order,
     * truncated, or a fixed amount is taken, capped at the order amount; the discount is spread
     * over the lines by share. Off the member day (flag "0") or for a non-member nothing is taken.
     * The library has no weekday/date rule of its own: the flag the server sends is the day check.
     */
    @Test
    public void memberDayDiscountOnlyOnMemberDay() {
        // member, flag, type, rate, fixed amount, discount, line 1000 after, line 234 after
        Object[][] cases = {
                // 1234 x 12% = 148.08 -> 148; 234: round(148 x 234/1234 = 28.06) = 28, 1000: 120.
                {true, "1", "01", 88, 0L, 148L, 880L, 206L},
                // 500: 234 -> round(94.81) = 95, 1000 -> round(405.19) = 405.
                {true, "1", "02", 0, 500L, 500L, 595L, 139L},
                // 5000 is capped at the order amount 1234; every line goes to 0.
                {true, "1", "02", 0, 5000L, 1234L, 0L, 0L},
                // Not the member day.
                {true, "0", "01", 88, 0L, 0L, 1000L, 234L},
                // Member-day rule on, but the customer is not a member.
                {false, "1", "01", 88, 0L, 0L, 1000L, 234L},
        };
        for (Object[] c : cases) {
            ItemDisDetailData big = item(1, 1000, 1000, 1);
            ItemDisDetailData small = item(2, 234, 234, 1);
            OrderDisReqData req = request("05", "00", big, small);
            req.setMember((Boolean) c[0]);
            memberDay(req, (String) c[1], (String) c[2], (Integer) c[3], (Long) c[4]);
            OrderDisCalcRspData rsp = calc(req);

            String label = "member " + c[0] + " flag " + c[1] + " type " + c[2] + " amt " + c[4];
            long dis = (Long) c[5];
            assertEquals(label, dis, rsp.getMemberDisData().getMemberDisAmt());
            assertEquals(label, dis, rsp.getOrderTotalReduceAmt());
            assertEquals(label, 1234 - dis, rsp.getNeedPayAmt());
            assertEquals(label, 1234 - dis, rsp.getShouldPayAmt());
            assertEquals(label, (long) (Long) c[6], big.getCurrentGoodsPayAmt());
            assertEquals(label, (long) (Long) c[7], small.getCurrentGoodsPayAmt());
        }
    }

    /**
     * A fuel card ("01") holds an amount, not times: with 5000 on it and two fuel lines of 3000
     * chosen ("06"), it takes 3000 from the first line and the 2000 left from the second, never
     * more than it holds.
     */
    @Test
    public void fuelCardTakesNoMoreThanItHolds() {
        ItemDisDetailData first = OrderCalcFixture.item(1, 1101, 3000, 3000, 1);
        ItemDisDetailData second = OrderCalcFixture.item(2, 1101, 3000, 3000, 1);
        first.setRelateGoodsId(1101);
        second.setRelateGoodsId(1101);
        OrderDisReqData req = request("06", "00", first, second);
        TimesCardRelateInfo fuel = new TimesCardRelateInfo();
        fuel.setGoodsId(1101L);
        fuel.setUsableTimes(5000L);
        fuel.setSiglePrice(1L);
        TimesCardInfo card = new TimesCardInfo();
        card.setTimesCardId(9L);
        card.setUserCardId(90L);
        card.setCardType("01");
        card.setTotalUsableTimes(5000);
        card.setDisLimitCycle("00");
        card.setTimesLimitFlag("1");
        card.setCardRelateList(new ArrayList<>(Arrays.asList(fuel)));
        req.getMemberInfo().getUserTimesCardList().add(card);
        GoodsDisTimes use = new GoodsDisTimes();
        use.setRelateGoodsId(1101);
        use.setDisTimes(5000);
        DisTimesCardInfo pick = new DisTimesCardInfo();
        pick.setTimesCardId(9L);
        pick.setRequireGoodsDisList(new ArrayList<>(Arrays.asList(use)));
        req.getUserRequireDisData().getMemberRequireData().getDisTimesCardList().add(pick);
        OrderDisCalcRspData rsp = calc(req);

        assertEquals(5000, rsp.getTimesCardDisData().getTimesCardDisGoodsAmt());
        assertEquals(6000 - 5000, rsp.getNeedPayAmt());
        assertEquals(6000 - 5000, rsp.getShouldPayAmt());
        assertEquals(0, first.getCurrentGoodsPayAmt());
        assertEquals(1000, second.getCurrentGoodsPayAmt());
    }

    /**
     * A card limited to 3 times in all, for goods 1101 and 1102 (3 times each), with 2 units of
     * each chosen: the 3 times cover both units of the dearer 1101 and one of 1102.
     */
    @Test
    public void timesCardUsesNoMoreTimesThanItHolds() {
        ItemDisDetailData first = OrderCalcFixture.item(1, 1101, 1000, 1000, 2);
        ItemDisDetailData second = OrderCalcFixture.item(2, 1102, 800, 800, 2);
        first.setRelateGoodsId(1101);
        second.setRelateGoodsId(1102);
        OrderDisReqData req = request("06", "00", first, second);
        TimesCardInfo card = new TimesCardInfo();
        card.setTimesCardId(9L);
        card.setUserCardId(90L);
        card.setCardType("05");
        card.setTotalUsableTimes(3);
        card.setDisLimitCycle("00");
        card.setTimesLimitFlag("1");
        card.setCardRelateList(new ArrayList<>());
        DisTimesCardInfo pick = new DisTimesCardInfo();
        pick.setTimesCardId(9L);
        pick.setRequireGoodsDisList(new ArrayList<>());
        for (long goodsId : new long[] {1101, 1102}) {
            TimesCardRelateInfo relate = new TimesCardRelateInfo();
            relate.setGoodsId(goodsId);
            relate.setUsableTimes(3L);
            relate.setSiglePrice(0L);
            card.getCardRelateList().add(relate);
            GoodsDisTimes use = new GoodsDisTimes();
            use.setRelateGoodsId(goodsId);
            use.setDisTimes(2);
            pick.getRequireGoodsDisList().add(use);
        }
        req.getMemberInfo().getUserTimesCardList().add(card);
        req.getUserRequireDisData().getMemberRequireData().getDisTimesCardList().add(pick);
        OrderDisCalcRspData rsp = calc(req);

        assertEquals(2000 + 800, rsp.getTimesCardDisData().getTimesCardDisGoodsAmt());
        assertEquals(3600 - 2800, rsp.getNeedPayAmt());
        assertEquals(0, first.getCurrentGoodsPayAmt());
        assertEquals(800, second.getCurrentGoodsPayAmt());
    }

    /**
     * With level 10%, member price and member day 12% all set up, the requested discountType
     * decides which one is charged, whatever is largest; with two types, "03" beats "04" beats
     * "05"; with no member type ("00") nothing is charged. Type "04" lowers only the member-price
     * line; "03" and "05" are spread by share.
     */
    @Test
    public void requestedTypeChoosesMemberDiscount() {
        // type, extra, memberDisAmt, line 1000 after, line 234 after
        Object[][] cases = {
                // level: 1234 x 10% = 123.4 -> 123; 234 -> round(23.32) = 23, 1000 -> 100.
                {"03", "00", 123L, 900L, 211L},
                // member price: 1000 -> 700 on line 1 only.
                {"04", "00", 300L, 700L, 234L},
                // member day: 1234 x 12% = 148.
                {"05", "00", 148L, 880L, 206L},
                // day main, level extra: level wins although the day is larger.
                {"05", "03", 123L, 900L, 211L},
                {"00", "00", 0L, 1000L, 234L},
        };
        for (Object[] c : cases) {
            ItemDisDetailData big = item(1, 1000, 700, 1);
            ItemDisDetailData small = item(2, 234, 234, 1);
            OrderDisReqData req = request((String) c[0], (String) c[1], big, small);
            memberDay(req, "1", "01", 88, 0);
            level(req, 90);
            OrderDisCalcRspData rsp = calc(req);

            String label = c[0] + "/" + c[1];
            long dis = (Long) c[2];
            assertEquals(label, dis, rsp.getMemberDisData().getMemberDisAmt());
            assertEquals(label, 1234 - dis, rsp.getNeedPayAmt());
            assertEquals(label, 1234 - dis, rsp.getShouldPayAmt());
            assertEquals(label, (long) (Long) c[3], big.getCurrentGoodsPayAmt());
            assertEquals(label, (long) (Long) c[4], small.getCurrentGoodsPayAmt());
        }
    }

    /**
     * Auto selection (needAutoSelectMemberDis, no type chosen): the largest of level, member price
     * and member day is charged; on a tie between level and day the level ("03") is taken.
     */
    @Test
    public void autoSelectionTakesLargestMemberDiscount() {
        // member price of line 1, level rate, expected type, memberDisAmt
        Object[][] cases = {
                {700L, 90, "04", 300L},   // price 300 > day 148 > level 123
                {1000L, 90, "05", 148L},  // no member price: day 148 > level 123
                {1000L, 85, "03", 185L},  // level 1234 x 15% = 185.1 -> 185 > day 148
                {1000L, 88, "03", 148L},  // level 148 = day 148: level
        };
        for (Object[] c : cases) {
            ItemDisDetailData big = item(1, 1000, (Long) c[0], 1);
            ItemDisDetailData small = item(2, 234, 234, 1);
            OrderDisReqData req = request("00", "00", big, small);
            req.setNeedAutoSelectMemberDis(true);
            memberDay(req, "1", "01", 88, 0);
            level(req, (Integer) c[1]);
            OrderDisCalcRspData rsp = calc(req);

            String label = "member price " + c[0] + " level " + c[1];
            long dis = (Long) c[3];
            assertEquals(label, c[2], rsp.getMemberDisData().getMemberDisType());
            assertEquals(label, dis, rsp.getMemberDisData().getMemberDisAmt());
            assertEquals(label, 1234 - dis, rsp.getNeedPayAmt());
            assertEquals(label, 1234 - dis, rsp.getShouldPayAmt());
            assertEquals(label, 1234 - dis, big.getCurrentGoodsPayAmt() + small.getCurrentGoodsPayAmt());
        }
    }
}
