package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.WechatAliCouponConfig;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.PayInfoReq;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.LogWriter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs OrderDisService.calcOrderDis, the entry point the app calls for a whole-order price, on a
 * three-line order with a cashier discount of 85 (pay 85%). Amounts are in fen.
 */
public class OrderCalcTest {

    @BeforeClass
    public static void silentLog() {
        // LogUtil throws until a writer is set.
        LogUtil.setLogWriter(new LogWriter() {
            @Override public void debug(String msg, Object obj) { }
            @Override public void debug(String msg) { }
            @Override public void info(String msg, Object obj) { }
            @Override public void info(String msg) { }
            @Override public void error(String msg, Object obj) { }
            @Override public void error(String msg) { }
            @Override public void error(Exception ex) { }
        });
    }

    private static ItemDisDetailData item(long detailNo, long goodsId, long price, double number) {
        ItemDisDetailData d = new ItemDisDetailData();
        d.setDetailNo(detailNo);
        d.setGoodsId(goodsId);
        d.setGoodsName("goods" + goodsId);
        d.setGoodsPrice(price);
        d.setGoodsDisPrice(price);   // no item promotion: discounted price = list price
        d.setActualDisPrice(price);
        d.setGoodsNumber(number);
        return d;
    }

    /** Same empty objects and lists as the app fills in before its first calculation. */
    private static OrderDisReqData newRequest() {
        OrderDisReqData req = new OrderDisReqData();
        req.setMemberInfo(new MemberInfo());
        req.getMemberInfo().setUserCouponList(new LinkedList<>());
        req.getMemberInfo().setUserTimesCardList(new LinkedList<>());
        req.getMemberInfo().setDisableCouponList(new LinkedList<>());
        req.setTaxRuleList(new LinkedList<TaxRuleInfo>());
        req.setUserRequireDisData(new UserRequireDisData());
        req.getUserRequireDisData().setMemberRequireData(new MemberRequireData());
        req.getUserRequireDisData().getMemberRequireData().setDisCouponList(new LinkedList<>());
        req.getUserRequireDisData().getMemberRequireData().setDisTimesCardList(new LinkedList<>());
        req.getUserRequireDisData().setFullOrderDisReq(new FullOrderDisReq());
        req.getUserRequireDisData().setGroupPayList(new LinkedList<GroupPayRequireData>());
        req.getUserRequireDisData().setOrderPayList(new LinkedList<OrderPayData>());
        req.getUserRequireDisData().setWipeZeroType("07");   // the app's value for "no wipe-zero"
        req.setMemberRuleData(new MemberRuleData());
        req.getMemberRuleData().setIntegralRuleData(new IntegralRuleData());
        req.getMemberRuleData().setMemberDayBenefits(new MemberDayBenefits());
        req.getMemberRuleData().setMemberLevelBenefits(new MemberLevelBenefits());
        req.setMemberFlagData(new MemberFlagData());
        req.getMemberFlagData().setWechatAliCouponConfig(new WechatAliCouponConfig());
        req.setPayInfo(new PayInfoReq());
        req.setPromotionList(new ArrayList<>(0));
        return req;
    }

    @Test
    public void cashierDiscountOnThreeItems() {
        OrderDisReqData req = newRequest();
        List<ItemDisDetailData> items = new ArrayList<>();
        items.add(item(1, 1001, 1500, 2));   // 3000
        items.add(item(2, 1002, 800, 3));    // 2400
        items.add(item(3, 1003, 350, 1));    //  350
        req.setDetailDataList(items);

        // Manual whole-order discount as the app sends it: type "1" = by rate, 85 = pay 85%.
        CashierDisRequireData cashier = new CashierDisRequireData();
        cashier.setDisName("manual");
        cashier.setFullOrderDisType("1");
        cashier.setDisPrice(85);
        req.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashier);

        OrderDisCalcRspData rsp = new OrderDisService().calcOrderDis(req);

        // Total 3000 + 2400 + 350 = 5750.
        assertEquals(5750, rsp.getOrderOriginalAmt());
        assertEquals(5750, rsp.getOrderTotalAmt());
        // Discount 5750 x (100 - 85) / 100 = 862.5, rounded down to 862.
        assertEquals(862, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(862, rsp.getOrderTotalReduceAmt());
        // Payable 5750 - 862 = 4888.
        assertEquals(4888, rsp.getNeedPayAmt());
        assertEquals(4888, rsp.getShouldPayAmt());
        assertEquals(4888, rsp.getOrderPayAmt());
        // The 862 is spread by share and rounded half up: 350 -> 52 (52.47), 2400 -> 360
        // (359.79), 3000 -> 450 (449.74); 52 + 360 + 450 = 862.
        assertEquals(2550, items.get(0).getCurrentGoodsPayAmt());
        assertEquals(2040, items.get(1).getCurrentGoodsPayAmt());
        assertEquals(298, items.get(2).getCurrentGoodsPayAmt());
    }
}
