/*
 * Holds a linkable times-card goods item and the count selected for it.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 可关联次卡
 */
public class TMRelateCardModel extends BaseModel {
    public long goodsId;
    public String goodsName;
    // 默认选择次数
    public long defaultTimes = 0;
    // 单次价格
    public long realPrice = 0;
    // 选择的次数
    public long selectNum = 0;
    // 是否选中
    public boolean select = false;

    /**
     * Type "00" gives selectNum × realPrice, e.g. 3 × 500 = 1500; other types give selectNum.
     */
    public long getTotalAmt(String payType) {
        return  selectNum * ("00".equals(payType) ? realPrice : 1);
    }
}
