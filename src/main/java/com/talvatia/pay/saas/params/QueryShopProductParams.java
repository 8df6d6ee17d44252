/*
 * Holds an order type and two lists, product lines and shop types. clear empties both lists in
 * place and keeps orderType.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class QueryShopProductParams {

    public List<ShiftProduct> detailList = new ArrayList<>();
    public String orderType = "";

    public static class ShiftProduct {

        /**
         * The boxed Long and Double arguments unbox into primitive fields, so a null argument
         * throws NullPointerException.
         */
        public ShiftProduct(Long goodsId, Double incomeCount) {
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }

        public long goodsId; //菜品ID
        public double incomeCount; //商品数量
    }

    public List<String> shopTypeList = new ArrayList<>();

    public void clear() {
        detailList.clear();
        shopTypeList.clear();
    }
}
