/*
 * Builds the inputs of the OrderDisService tests and runs the calculation. silentLog is called
 * once per test class before any calculation. Tests build lines with item, wrap them in a request,
 * change fields of that request, then call calc. The call updates the request's lines in place, so
 * tests read amounts such as currentGoodsPayAmt from the lines after calc as well as from the
 * returned totals.
 */
package com.talvatia.saas.order.client;

import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.WechatAliCouponConfig;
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
import java.util.Arrays;
import java.util.LinkedList;

/** Shared set-up of the order-calculation tests: a silent log, order lines and the request. */
final class OrderCalcFixture {

    private OrderCalcFixture() {
    }

    /** LogUtil throws until a writer is set. */
    static void silentLog() {
        // Each of the seven overrides discards its arguments, so calculations produce no log
        // output.
        LogUtil.setLogWriter(new LogWriter() {
            @Override public void debug(String msg, Object obj) { }
            @Override public void debug(String msg) { }
            @Override public void info(String msg, Object obj) { }
            @Override public void info(String msg) { }
            @Override public void error(String msg, Object obj) { }
            @Override public void error(String msg) { }
            // Exceptions passed to the writer are dropped as well, so a test can only see a failed
            // calculation through its assertions.
            @Override public void error(Exception ex) { }
        });
    }

    /** An order line; disPrice = price means no item promotion. */
    static ItemDisDetailData item(long detailNo, long goodsId, long price, long disPrice, double number) {
        ItemDisDetailData d = new ItemDisDetailData();
        d.setDetailNo(detailNo);
        d.setGoodsId(goodsId);
        d.setGoodsName("goods" + goodsId);
        d.setGoodsPrice(price);
        // disPrice below price models an item discount. For example, item(4, 1002, 800, 0, 1) is a
        // free unit: its pay amount stays 0.
        d.setGoodsDisPrice(disPrice);
        // The actual price starts equal to disPrice. A test that later sets goodsDisPrice directly
        // (400 -> 300) changes only that field.
        d.setActualDisPrice(disPrice);
        d.setGoodsNumber(number);
        return d;
    }

    /**
     * The request with the same empty objects and lists the app fills in before its first
     * calculation, no wipe-zero ("07"), and the given lines.
     */
    static OrderDisReqData request(ItemDisDetailData... lines) {
        // Every nested object and list is set and none is left null, because tests and the
        // calculation add to them, for example userCouponList, disCouponList and disTimesCardList.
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
        // An empty promotion list means no order promotions apply.
        req.setPromotionList(new ArrayList<>(0));
        // The lines are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and tests append lines after the request is built.
        req.setDetailDataList(new ArrayList<>(Arrays.asList(lines)));
        return req;
    }

    static OrderDisCalcRspData calc(OrderDisReqData req) {
        // The response carries the totals; the same call also rewrites each line's pay amounts.
        return new OrderDisService().calcOrderDis(req);
    }
}
