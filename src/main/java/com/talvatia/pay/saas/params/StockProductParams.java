/*
 * Holds the fields of a stock order, a purchase or a transfer by orderType, with its goods lines
 * in detailList.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public class StockProductParams {
    public String shopId;// 送货方门店id
    public long transShopId;//收货方门店id
    /**
     * Read from the logged-in user when the object is built, so a user model must be available at
     * construction.
     */
    public String shopName = LoginCtrl.getInstance().getUserModel().getShopName();  //门店名称
    public String orderType = "01";// 01：进货 02：调货
    public long orderAmt;//	先款货 = 批发价进货单 = 0
    public double orderCount = 0;// 单据a总数量
    public String isManualConfirm;
    public List<StockProduct> detailList = new ArrayList<>();
    public String tmName;
    public String orderState;
    public long mftId = 0;//供应商id
    public long advancePayment;		//进货预付款
    public String paidPic; // 付款凭证小票 (minio返回)
    public String remarks;  //备注


    public String receiveAddress;//收货方所在地
    public String receivePhone;//收货方手机号码

    /**
     * Resets the lines, amounts, supplier, both shop ids, payment voucher and remarks; orderType,
     * shopName, orderState, tmName, isManualConfirm and the receiver fields keep their values.
     */
    public void clear() {
        detailList.clear();
        orderAmt = 0;
        orderCount = 0;
        paidPic = "";
        advancePayment = 0;
        remarks = "";
        mftId = 0;
        shopId = "";
        transShopId = 0;
    }


    /**
     * One goods line of the order, with quantities, cost price, unit, batch and shelf-life data.
     */
    public static class StockProduct {
        public long goodsId;
        public double incomeCount;//进货数量
        public double incomePrice;//成本进价
        public String barCode;
        public String goodsName;//商品名称
        public String isShelfLife;//是否有保质期   Y是
        public String productDate;//生产日期
        public double shelfLife; // 保质期
        public String batchSsn;//批次号
        public double goodsConvertScale;
        public String goodPurchaseType; // 是否规格  有/无
        public String goodsPurchaseUnit;    //进货单位
        public double giftcount;
        public double tmpGoodsCount; // 商品库存数量
        public long tmpGoodsId; // 原商品ID
        public String stockUnit;   //  商品盘点单位
    }


}
