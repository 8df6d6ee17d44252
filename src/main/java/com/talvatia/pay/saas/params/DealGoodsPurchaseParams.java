/*
 * Parameters for handling a purchase order: order number, state, amount, confirmed count and
 * cancel reason. The detail list has a generic element type, so it can hold DealGoodsDetail or its
 * BookProductDetail subclass.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:采购单处理参数
 */
public class DealGoodsPurchaseParams<T> {
    public double cfmOrderCount = 0;
    //当确认数量不相等时 ，是否是部分采购
    public boolean partPurchase = false;
    public String orderState;
    public String orderCancelReason;
    public List<T> detailList = new ArrayList<>();
    public long purchaseOrderNo;
    public double orderAmt;


    public static class BookProductDetail extends DealGoodsDetail{
        /**
         * Starts at -1 rather than 0, so an unset value differs from a real zero count.
         */
        public double issueGoodsCount=-1;
    }


    public static class DealGoodsDetail{
        public long detailsNo;
        public long goodsId;
        public double cfmOrderGoodsCount;
        public String batchSsn;
        public String productDate;
        public String isShelfLife;
        public double incomePrice;
        public double shelfLife;
    }

    /**
     * Sets each field back to an empty string, false or zero and empties the detail list, keeping
     * the same list instance for reuse.
     */
    public void clear() {
        orderState = "";
        orderCancelReason = "";
        partPurchase = false;
        purchaseOrderNo = 0l;
        orderAmt = 0;
        cfmOrderCount = 0;
        detailList.clear();
    }



}
