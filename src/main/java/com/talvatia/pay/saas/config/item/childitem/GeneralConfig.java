/*
 * Serializable holder of general settings as public fields; the Integer fields start null, not
 * zero, so a reader must handle unset values, while the boolean fields start false.
 */
package com.talvatia.pay.saas.config.item.childitem;

import java.io.Serializable;

public class GeneralConfig implements Serializable {
    /**
     * 小数位数
     */
    public Integer decimalPlaces;
    /**
     * 货币符号
     */
    public String currencySymbol;
    public boolean inputImprest;
    /**
     * 显示商品
     */
    public Integer showGoods;
    /**
     * 是否合并同款商品
     */
    public boolean mergeShop;
    /**
     * 出品-传递网络类型
     */
    public String netType;
    /**
     * 出品-询问间隔时间(seconds)
     */
    public Integer notificationInterval;
    /**
     * 显示详情
     */
    public boolean showDetail;
    /**
     * 过期预警
     */
    public Integer warningShelfLife;
}
