/*
 * Plain data holder for a charging price rule, with getters and setters only. It carries a rule
 * name, merchant and shop ids, and two timed periods in minutes with single-port and double-port
 * rates in fen. It also holds an all-shops flag, creation and update times as text, and an
 * order-discount flag.
 */
package com.talvatia.pay.saas.model;

public class ChargePriceRuleModel {

    /**
     * Boxed, so an unset id is null rather than 0; the shop id below behaves the same way.
     */
    private Long id;
    private String ruleName;//计费规则名称
    private String mchntCd;//商户号
    private Long shopId;//店铺号
    /**
     * Both period lengths and both port rates default to 0 when unset.
     */
    private int singlePerMinutes;//时段1的分钟数
    private int doublePerMinutes;//时段2的分钟数
    private long singlePortPrice;//单口费率 按照分为单位
    private long doublePortPrice;//双口费率 按照分为单位
    /**
     * Stored as an int rather than a boolean, so the setter accepts any value and callers compare
     * against 0 and 1 themselves.
     */
    private int isAllShop;//是否全局规则 否 0 是 1
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private int isOrderDiscount;//(第三方团购)是否整单优惠1 是 0否  是只打金额  平摊优惠模式

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public int getSinglePerMinutes() {
        return singlePerMinutes;
    }

    public void setSinglePerMinutes(int singlePerMinutes) {
        this.singlePerMinutes = singlePerMinutes;
    }

    public int getDoublePerMinutes() {
        return doublePerMinutes;
    }

    public void setDoublePerMinutes(int doublePerMinutes) {
        this.doublePerMinutes = doublePerMinutes;
    }

    public long getSinglePortPrice() {
        return singlePortPrice;
    }

    public void setSinglePortPrice(long singlePortPrice) {
        this.singlePortPrice = singlePortPrice;
    }

    public long getDoublePortPrice() {
        return doublePortPrice;
    }

    public void setDoublePortPrice(long doublePortPrice) {
        this.doublePortPrice = doublePortPrice;
    }

    /**
     * Returns the raw stored int without mapping it to a boolean.
     */
    public int getIsAllShop() {
        return isAllShop;
    }

    public void setIsAllShop(int isAllShop) {
        this.isAllShop = isAllShop;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the raw int flag; the meaning of 1 and 0 is given on the field.
     */
    public int getIsOrderDiscount() {
        return isOrderDiscount;
    }

    public void setIsOrderDiscount(int isOrderDiscount) {
        this.isOrderDiscount = isOrderDiscount;
    }
}
