/*
 * Holds a stock-count request: a list of goods with counted quantities, plus reason, type, state
 * and remark strings. CountProduct has constructors for id only or for id with count.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:库存盘点操作参数
 */
public class ChangeProductCountParams {
    public List<CountProduct> detailList = new ArrayList<>();
    public String scrapReason;
    public String checkType = "";
    public String checkState;
    public String remark;
    /**
     * Defaults to "04", and clear() leaves it untouched.
     */
    public String reqSys = "04";


    /**
     * Empties the detail list and blanks reason, type and state so the object can be reused;
     * remark and reqSys keep their values.
     */
    public void clear() {
        detailList.clear();
        scrapReason = "";
        checkType = "";
        checkState = "";
    }

    public static class CountProduct {
        public Long goodsId;
        public Double incomeCount;
        public String name;

        public CountProduct() {
        }

        public CountProduct(Long goodsId) {
            this.goodsId = goodsId;
        }

        public CountProduct(Long goodsId, Double incomeCount) {
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }
    }
}
