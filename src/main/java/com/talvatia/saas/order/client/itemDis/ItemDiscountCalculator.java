package com.talvatia.saas.order.client.itemDis;

/**
 * 单品计算器相关接口
 */
public interface ItemDiscountCalculator<T extends ItemDisBaseParam> {

    /**
     * 判断是否需要计算
     */
    boolean needCalculate(ItemDisData itemDisData, T t);

    /**
     * 计算打折
     */
    void calculate(ItemDisData itemDisData, T t);
}
