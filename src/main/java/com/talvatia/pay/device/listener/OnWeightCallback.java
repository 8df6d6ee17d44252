package com.talvatia.pay.device.listener;

/**
 * 称重接口，适用统一回调
 */
public interface OnWeightCallback {

    /**
     * 称重通知
     *
     * @param isStable 是否稳定
     * @param digit    当前有效位数
     * @param value    当前称重值
     * @param model    型号
     * @param isMinus  如果是负数
     */
    void onWeightNotify(boolean isStable, String digit, double value, String model, boolean isMinus);

    /**
     * 称重通知
     *
     * @param isStable 是否稳定
     * @param weight   当前称重
     * @param price    单价
     * @param isMinus  如果是负数
     */
    void onWeightInfoNotify(boolean isStable, double weight, double price, boolean isMinus);

    /**
     * 称重通知是否能用
     */
    void isBlanceCanUse(boolean isCanUse);
}
