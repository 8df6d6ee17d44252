/*
 * Holds six string flags that control which discount kinds apply alongside WeChat or Alipay
 * coupons, and each flag starts at "1". It is a plain bean with getters and setters and no logic.
 * MemberFlagData creates one of these per instance, and its reSet sets all six flags back to "1"
 * in place, so a reset restores exactly these starting values.
 */
package com.talvatia.saas.order.client.data.config;

import java.io.Serializable;

/*
 * 微信支付宝券单类型控制
 *
 * */
public class WechatAliCouponConfig implements Serializable {

    // 积分折扣 默认满足
    private String pointDisFlag = "1";

    // 微信券 默认满足
    private String couponDisFlag = "1";

    // 会员价 默认满足
    private String memPriceDisFlag = "1";

    // 等级折扣 默认满足
    private String levelDisFlag = "1";

    // 会员分享折扣
    private String memActivityDisFlag = "1";

    // 单品优惠等
    private String singleSalesDisFlag = "1";

    /**
     * Setters accept any string, including null; nothing here checks the value, so the meaning of
     * anything other than "1" is left to the code that reads it.
     */
    public String getPointDisFlag() {
        return pointDisFlag;
    }

    public void setPointDisFlag(String pointDisFlag) {
        this.pointDisFlag = pointDisFlag;
    }

    public String getCouponDisFlag() {
        return couponDisFlag;
    }

    public void setCouponDisFlag(String couponDisFlag) {
        this.couponDisFlag = couponDisFlag;
    }

    public String getMemPriceDisFlag() {
        return memPriceDisFlag;
    }

    public void setMemPriceDisFlag(String memPriceDisFlag) {
        this.memPriceDisFlag = memPriceDisFlag;
    }

    public String getLevelDisFlag() {
        return levelDisFlag;
    }

    public void setLevelDisFlag(String levelDisFlag) {
        this.levelDisFlag = levelDisFlag;
    }

    public String getMemActivityDisFlag() {
        return memActivityDisFlag;
    }

    public void setMemActivityDisFlag(String memActivityDisFlag) {
        this.memActivityDisFlag = memActivityDisFlag;
    }

    public String getSingleSalesDisFlag() {
        return singleSalesDisFlag;
    }

    public void setSingleSalesDisFlag(String singleSalesDisFlag) {
        this.singleSalesDisFlag = singleSalesDisFlag;
    }
}
