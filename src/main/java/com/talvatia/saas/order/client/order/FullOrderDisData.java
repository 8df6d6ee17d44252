/*
 * Describes one whole-order discount candidate as a plain serializable bean. WholeOrderDisData
 * keeps a list of these, and its calculateDisCount reads disType, disAmt and disPrice from the
 * entry when the list has exactly one. The javadoc on each field gives its codes and units; the
 * class holds no logic.
 */
package com.talvatia.saas.order.client.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class FullOrderDisData implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 折扣ID，0-表示无折扣
     */
    private long disId;

    /**
     * 折扣组号
     */
    private long disGroup;

    /**
     * 折扣名称
     */
    private String disName;

    /**
     * 折扣金额
     */
    private long disAmt;

    /**
     * 折扣类型：01 打折,02折让,03比例优惠,04比例折让,05定额优惠
     */
    private String disType;

    /**
     * 折扣价格：折扣(01/03)：95   折让：元*100（02/04）  优惠金额：元*100（05)
     */
    private BigDecimal disPrice;

    /**
     * 是否参与部分商品优惠 0 否 1是
     */
    private String isPartGoodsDiscount;

    /**
     * 不参与本单优惠金额（包含优惠金额）
     */
    private long notDisAmt;

    /**
     * 参与本单优惠金额（包含优惠金额）
     */
    private long singleDisAmt;

    /**
     * 设置上次价格，用来判断是否支付参与本单优惠
     */
    private long lastDisAmt;

    /**
     * 收银员输入折扣参数
     */
    private int cashierDiscountType;
    
    /**
     * 适用于整单折扣
     * 行折参数
     */
    private int disNum;

    /**
     * 适用于整单折扣
     * 行比例参数
     */
    private int actualDisNum;
    
    /**
     * 是否自动选择的 0 否 1是
     */
    private String isAutoSelected = "";

    /**
     * Starts as an empty string, which is neither of the "0" or "1" codes, so a new instance is in
     * neither state until set.
     */
    public String getIsAutoSelected() {
		return isAutoSelected;
	}

	public void setIsAutoSelected(String isAutoSelected) {
		this.isAutoSelected = isAutoSelected;
	}

	public long getDisId() {
        return disId;
    }

    public void setDisId(long disId) {
        this.disId = disId;
    }

    /**
     * WholeOrderDisData sets its discount to 100 when a lone 02 or 04 entry returns 0 here, and
     * ignores disPrice in that case.
     */
    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    /**
     * Null until set; WholeOrderDisData calls doubleValue on it for a lone 02 or 04 entry with a
     * non-zero disAmt, so such an entry needs it set first.
     */
    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(BigDecimal disPrice) {
        this.disPrice = disPrice;
    }

    public int getDisNum() {
        return disNum;
    }

    public void setDisNum(int disNum) {
        this.disNum = disNum;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public long getNotDisAmt() {
        return notDisAmt;
    }

    public void setNotDisAmt(long notDisAmt) {
        this.notDisAmt = notDisAmt;
    }

    public long getDisGroup() {
        return disGroup;
    }

    public void setDisGroup(long disGroup) {
        this.disGroup = disGroup;
    }

    /**
     * WholeOrderDisData compares this with "02" and "04" using equals on the literal, so a null
     * type just takes the ratio path.
     */
    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public long getSingleDisAmt() {
        return singleDisAmt;
    }

    public void setSingleDisAmt(long singleDisAmt) {
        this.singleDisAmt = singleDisAmt;
    }

    public int getActualDisNum() {
        return actualDisNum;
    }

    public void setActualDisNum(int actualDisNum) {
        this.actualDisNum = actualDisNum;
    }

    public long getLastDisAmt() {
        return lastDisAmt;
    }

    public void setLastDisAmt(long lastDisAmt) {
        this.lastDisAmt = lastDisAmt;
    }
}
