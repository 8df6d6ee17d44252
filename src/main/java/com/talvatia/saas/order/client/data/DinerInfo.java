/*
 * Carries a diner's identity and tax details together with an order's amounts before and after
 * discount, a coupon rate and a goods restriction, as a serializable bean. Almost every member is
 * a plain accessor. The only logic is the goods check: hasGoodsLimit reads limitGoods, and
 * isGoodsApplicable uses that result to decide whether goodsIdList must contain a given goods id.
 * Amounts are longs that start at 0, and the reference fields stay null until a setter runs.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DinerInfo implements Serializable {

    private static final long serialVersionUID = 7832156409812345678L;
    // 稅號
    private String tinNumber;
    //    limit_goods商品限制 1只允许指定商品有折扣, 其它允许或不允许为0
    private String limitGoods;
    /**
     * Consulted only when limitGoods is "1"; otherwise isGoodsApplicable never reads it, so it may
     * stay null.
     */
    private List<Long> goodsIdList;
    //  客戶身分證(統編)
    private String idNumber;
    //    客戶類型
    private String dinerType;
    //客戶姓名
    private String dinerName;
    //含稅金額(折扣前)
    private long taxIncAmt;
    //稅額
    private long taxAmt;
    //折扣後金额(含稅)
    private long netSalesAmt;
    //折扣後金额(未稅)
    private long taxExcAmt;
    //免稅金額
    private long freeTaxAmt;
    //優惠券折扣
    private BigDecimal disRate;
    //免稅折扣是否含稅 true允许
//范例: 10元： 1商品全价 1商品是免稅商品 能否折抵
//暂时定: 默认true能折抵
    private boolean deductFreeIncTax = true;

    private String childName;
    private String childBirth;

    public String getDinerName() {
        return dinerName;
    }

    public void setDinerName(String dinerName) {
        this.dinerName = dinerName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getDinerType() {
        return dinerType;
    }

    public void setDinerType(String dinerType) {
        this.dinerType = dinerType;
    }

    public String getTinNumber() {
        return tinNumber;
    }

    public void setTinNumber(String tinNumber) {
        this.tinNumber = tinNumber;
    }

    public long getTaxIncAmt() {
        return taxIncAmt;
    }

    public void setTaxIncAmt(long taxIncAmt) {
        this.taxIncAmt = taxIncAmt;
    }

    public long getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(long taxAmt) {
        this.taxAmt = taxAmt;
    }

    public long getTaxExcAmt() {
        return taxExcAmt;
    }

    public void setTaxExcAmt(long taxExcAmt) {
        this.taxExcAmt = taxExcAmt;
    }

    public long getNetSalesAmt() {
        return netSalesAmt;
    }

    public void setNetSalesAmt(long netSalesAmt) {
        this.netSalesAmt = netSalesAmt;
    }

    public long getFreeTaxAmt() {
        return freeTaxAmt;
    }

    public void setFreeTaxAmt(long freeTaxAmt) {
        this.freeTaxAmt = freeTaxAmt;
    }

    public BigDecimal getDisRate() {
        return disRate;
    }

    public void setDisRate(BigDecimal disRate) {
        this.disRate = disRate;
    }

    public boolean getDeductFreeIncTax() {
        return deductFreeIncTax;
    }

    /**
     * The field starts true from its initializer, so only an explicit call with false turns the
     * deduction off.
     */
    public void setDeductFreeIncTax(boolean deductFreeIncTax) {
        this.deductFreeIncTax = deductFreeIncTax;
    }

    public String getLimitGoods() {
        return limitGoods;
    }

    public void setLimitGoods(String limitGoods) {
        this.limitGoods = limitGoods;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildBirth() {
        return childBirth;
    }

    public void setChildBirth(String childBirth) {
        this.childBirth = childBirth;
    }

    /**
     * Only the exact string "1" counts as a limit. Null, "0" or any other value returns false, and
     * a null limitGoods is fine because the constant is the receiver of equals.
     */
    public boolean hasGoodsLimit(){
        return "1".equals(limitGoods);
    }
    
    /**
     * Returns true for every goods id when there is no limit. With a limit it is true only for
     * listed ids: goodsIdList [5, 7] gives true for 7 and false for 9. The long argument is boxed
     * to Long, so contains matches by value.
     */
    public boolean isGoodsApplicable(long goodsId){
//        无限制时所有商品可用
        if(!hasGoodsLimit()){
            return true;
        }
//        只可使用指定商品
        return goodsIdList.contains(goodsId);
    }
    
}
