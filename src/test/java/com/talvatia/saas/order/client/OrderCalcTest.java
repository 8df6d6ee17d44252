package com.talvatia.saas.order.client;

import static org.junit.Assert.assertEquals;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.OrderDisService;

import java.util.ArrayList;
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
        OrderCalcFixture.silentLog();
    }

    private static ItemDisDetailData item(long detailNo, long goodsId, long price, double number) {
        return OrderCalcFixture.item(detailNo, goodsId, price, price, number);
    }

    @Test
    public void cashierDiscountOnThreeItems() {
        OrderDisReqData req = OrderCalcFixture.request();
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

        OrderDisCalcRspData rsp = OrderCalcFixture.calc(req);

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

    @Test
    public void smallDiscountStillReachesTheLines() {
        OrderDisReqData req = OrderCalcFixture.request();
        List<ItemDisDetailData> items = new ArrayList<>();
        items.add(item(1, 1001, 50, 1));
        items.add(item(2, 1002, 50, 1));
        items.add(item(3, 1003, 50, 1));
        req.setDetailDataList(items);

        CashierDisRequireData cashier = new CashierDisRequireData();
        cashier.setDisName("manual");
        cashier.setFullOrderDisType("1");
        cashier.setDisPrice(99);
        req.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashier);

        OrderDisCalcRspData rsp = OrderCalcFixture.calc(req);

        // Discount 150 x 1 / 100 = 1.5, rounded down to 1; each line's share rounds to 0, yet the
        // 1 must still come off one line, so the lines add up to the payable 149.
        assertEquals(1, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(149, rsp.getNeedPayAmt());
        assertEquals(149, items.get(0).getCurrentGoodsPayAmt() + items.get(1).getCurrentGoodsPayAmt()
                + items.get(2).getCurrentGoodsPayAmt());
    }

    /**
     * A groupon for the whole order ("00") takes 600 of 1000; the next one, for every goods not
     * at a fixed price ("01"), may take only the 400 left.
     */
    @Test
    public void grouponsTakeNoMoreThanTheOrder() {
        OrderDisReqData req = OrderCalcFixture.request(item(1, 1001, 1000, 1));
        for (String type : new String[] {"00", "01"}) {
            GroupPayDetail voucher = new GroupPayDetail();
            voucher.setFaceValue(600);
            voucher.setCashierDiscountNum(1);
            GroupPayRequireData group = new GroupPayRequireData();
            group.setOptionalGoodsType(type);
            group.setOptionalGoodsIdList(new ArrayList<>());
            group.setGroupPayInfoList(new ArrayList<>(List.of(voucher)));
            req.getUserRequireDisData().getGroupPayList().add(group);
        }
        OrderDisCalcRspData rsp = OrderCalcFixture.calc(req);
        assertEquals(1000, rsp.getGroupPayDisData().getGroupDisAmt());
    }

    /** A groupon group with no vouchers picked sits beside one that takes 600 of 1000. */
    @Test
    public void grouponGroupWithoutVouchers() {
        OrderDisReqData req = OrderCalcFixture.request(item(1, 1001, 1000, 1));
        GroupPayDetail voucher = new GroupPayDetail();
        voucher.setFaceValue(600);
        voucher.setCashierDiscountNum(1);
        GroupPayRequireData group = new GroupPayRequireData();
        group.setGroupPayInfoList(new ArrayList<>(List.of(voucher)));
        req.getUserRequireDisData().getGroupPayList().add(group);
        req.getUserRequireDisData().getGroupPayList().add(new GroupPayRequireData());
        OrderDisCalcRspData rsp = OrderCalcFixture.calc(req);
        assertEquals(600, rsp.getGroupPayDisData().getGroupDisAmt());
        assertEquals(400, rsp.getAfterGroupPayDisAmt());
    }
}
