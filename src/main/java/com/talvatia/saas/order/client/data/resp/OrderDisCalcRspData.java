/*
 * Carries the result of an order discount calculation: amounts as long values, the per-item
 * discount entries, and the member, coupon, whole-order, points, times-card, group-pay, tax and
 * surcharge breakdowns. Beyond plain accessors, it keeps the item list and three running amounts
 * in step. addDetailData and replaceSplitDetailData maintain detailDataList. addDisReduceAmt moves
 * one reduction into orderTotalReduceAmt, currentDisAmt and orderPayAmt at once. The unfixed-item
 * helpers read the list to find what later discounts can apply to. The lists and memberDisData
 * start non-null; the other nested data objects stay null until set.
 */
package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.groupon.GrouponCalcInfo;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.SpecialWholeDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.tax.model.SpecialFreeTaxData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDisCalcRspData implements Serializable {
    private static final long serialVersionUID = 5521766099624356773L;

    /**
     * 订单号
     */
    private long orderNo;

    /**
     * 订单原始金额 原价
     */
    private long orderOriginalAmt;

    /**
     * 商品折扣后 剩余的金额 重新定义
     */
    private long orderTotalAmt;

    /**
     * 商品减免的金额 重新定义  ==0
     */
    private long itemDisReduceAmt;

    /**
     * 商品+整单优惠 减免的金额 重新定义
     */
    private long orderTotalReduceAmt;

    /**
     * 此处需要另外处理，这个是给状态用的 给多少钱，整数 给多少钱
     */
    private long orderReduceAmt;

    /**
     * 抹零优惠  拼团优惠 需要包含
     */
    private long orderPayAmt;

    /**
     * 折扣详情数据
     */
    private List<ItemDisDetailData> detailDataList=new ArrayList<>();

    /**
     * 购买活动数据
     */
    private ExchangeBuyActivityData exchangeBuyActivityData;

    /**
     * 会员优惠
     */
    private MemberDisData memberDisData=new MemberDisData();

    /**
     * 优惠券优惠
     */
    private CouponDisData couponDisData;

    /**
     * 整单优惠 为空时默认不优惠
     */
    private WholeOrderDisData wholeOrderDisData;

    /**
     * 当前最优的整单优惠
     */
    private WholeOrderDisData optimalOrderDisData;

    /**
     * 积分兑换
     */
    private IntegralDisData integralDisData;

    /**
     * 记时卡优惠
     */
    private TimesCardDisData timesCardDisData;

    /**
     * Running amount that the discount steps work against; addDisReduceAmt lowers it, and
     * getCurrentDisAmtOutFixed takes fixedPriceTotalAmt out of it.
     */
    private long currentDisAmt;

    /**
     * Nothing here recomputes this from detailDataList, so callers must set it in step with the
     * list for getCurrentDisAmtOutFixed to be right.
     */
    private long fixedPriceTotalAmt;//固定价商品合计，非优惠商品

    private long wipeZeroDisAmt;//抹零优惠

    private long tipAmt;

    private String orderState; //订单状态

    private long realPayedAmt; //用户已付款金额

    private long needPayAmt;//仍需要支付的金额

    private long shouldPayAmt;//需要支付的金额

    private String partPay;//分笔支付

    private GroupPayDisData groupPayDisData;

    //会员优惠后总金额
    private long afterMemberDisAmt;

    //拼团优惠后总金额
    private long afterGroupPayDisAmt;

    //拼团优惠计算信息
    private GrouponCalcInfo grouponCalcInfo;

    //不能优惠的商品合计总金额
    private long notDisPriceTotalAmt;

    /**
     * 标准商品税收总和
     */
    private long totalTax;
    /**
     * 按标准商品税收分组信息
     */
    private List<TaxInfo> taxList = new ArrayList<>();

    /**
     * 特殊商品税收总和，包括标准税收+附加税收
     */
    private long totalExtraTax;


    /**
     * 商品优惠方式1：全单优惠， 2：特殊商品优惠
     */
    private SpecialWholeDisData specialWholeDisData;


    /**
     * 特殊商品免税总和
     */
    private long totalFreeIncTaxAmt;

    /**
     * 按特殊商品免税分组信息
     */
    private List<SpecialFreeTaxData> specialFreeTaxList = new ArrayList<>();

    /**
     * 订单附加费信息
     */
    private List<SurchargeInfo> surchargeList = new ArrayList<>();

    /**
     * 订单附加费总和
     */
    private long totalSurchargeAmt;




    public TimesCardDisData getTimesCardDisData() {
        return timesCardDisData;
    }

    public void setTimesCardDisData(TimesCardDisData timesCardDisData) {
        this.timesCardDisData = timesCardDisData;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderOriginalAmt() {
        return orderOriginalAmt;
    }

    public void setOrderOriginalAmt(long orderOriginalAmt) {
        this.orderOriginalAmt = orderOriginalAmt;
    }

    public long getOrderTotalAmt() {
        return orderTotalAmt;
    }

    public void setOrderTotalAmt(long orderTotalAmt) {
        this.orderTotalAmt = orderTotalAmt;
    }

    public long getItemDisReduceAmt() {
        return itemDisReduceAmt;
    }

    public void setItemDisReduceAmt(long itemDisReduceAmt) {
        this.itemDisReduceAmt = itemDisReduceAmt;
    }

    public long getOrderTotalReduceAmt() {
        return orderTotalReduceAmt;
    }

    public void setOrderTotalReduceAmt(long orderTotalReduceAmt) {
        this.orderTotalReduceAmt = orderTotalReduceAmt;
    }

    public long getOrderReduceAmt() {
        return orderReduceAmt;
    }

    public void setOrderReduceAmt(long orderReduceAmt) {
        this.orderReduceAmt = orderReduceAmt;
    }

    public long getOrderPayAmt() {
        return orderPayAmt;
    }

    public void setOrderPayAmt(long orderPayAmt) {
        this.orderPayAmt = orderPayAmt;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller change this object's
     * entries.
     */
    public List<ItemDisDetailData> getDetailDataList() {
        return detailDataList;
    }

    /**
     * Stores the list as given; after a null is set, addDetailData, removeDetailData and the
     * unfixed-item loops throw NullPointerException.
     */
    public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
        this.detailDataList = detailDataList;
    }

    public ExchangeBuyActivityData getExchangeBuyActivityData() {
        return exchangeBuyActivityData;
    }

    public void setExchangeBuyActivityData(ExchangeBuyActivityData exchangeBuyActivityData) {
        this.exchangeBuyActivityData = exchangeBuyActivityData;
    }

    public MemberDisData getMemberDisData() {
        return memberDisData;
    }

    public void setMemberDisData(MemberDisData memberDisData) {
        this.memberDisData = memberDisData;
    }

    public CouponDisData getCouponDisData() {
        return couponDisData;
    }

    public void setCouponDisData(CouponDisData couponDisData) {
        this.couponDisData = couponDisData;
    }

    public WholeOrderDisData getWholeOrderDisData() {
        return wholeOrderDisData;
    }

    public void setWholeOrderDisData(WholeOrderDisData wholeOrderDisData) {
        this.wholeOrderDisData = wholeOrderDisData;
    }

    public WholeOrderDisData getOptimalOrderDisData() {
        return optimalOrderDisData;
    }

    public void setOptimalOrderDisData(WholeOrderDisData optimalOrderDisData) {
        this.optimalOrderDisData = optimalOrderDisData;
    }

    public IntegralDisData getIntegralDisData() {
        return integralDisData;
    }

    public void setIntegralDisData(IntegralDisData integralDisData) {
        this.integralDisData = integralDisData;
    }

    /**
     * Removes the first entry that the entry's equals method matches; if none matches, the list is
     * left unchanged.
     */
    public void removeDetailData(ItemDisDetailData detailData){
        detailDataList.remove(detailData);
    }

    /**
     * Part of currentDisAmt still open to discount once fixed-price goods are taken out; e.g.
     * 10000 and 2500 give 7500. No floor is applied, so the result is negative when the fixed
     * total is larger.
     */
    public long getCurrentDisAmtOutFixed() {
        return currentDisAmt-fixedPriceTotalAmt;
    }

    public long getCurrentDisAmt() {
        return currentDisAmt;
    }

    public void setCurrentDisAmt(long currentDisAmt) {
        this.currentDisAmt = currentDisAmt;
    }

    public long getFixedPriceTotalAmt() {
        return fixedPriceTotalAmt;
    }

    public void setFixedPriceTotalAmt(long fixedPriceTotalAmt) {
        this.fixedPriceTotalAmt = fixedPriceTotalAmt;
    }

    /**
     * Appends the entry only when its goods number is non-zero, so zero-quantity entries are
     * dropped without notice while negative quantities are still added. A null entry throws
     * NullPointerException on the quantity check.
     */
    public void addDetailData(ItemDisDetailData itemDisDetailData){
        if(itemDisDetailData.getGoodsNumber()==0){
            //数量为0 优惠计算没有意义
            return;
        }
        detailDataList.add(itemDisDetailData);
    }

    /**
     * Swaps one entry for the two halves of a split, removing before adding. Each half goes
     * through addDetailData, so a half with quantity 0 is left out. The halves land at the end of
     * the list, not at the original entry's position.
     */
    public void replaceSplitDetailData(ItemDisDetailData originalData, ItemDisDetailData addData1, ItemDisDetailData addData2) {
        removeDetailData(originalData);
        addDetailData(addData1);
        addDetailData(addData2);
    }

    /**
     * Applies one reduction to three amounts together so they stay consistent; e.g. 300 with
     * orderTotalReduceAmt 1000, currentDisAmt 8000 and orderPayAmt 8000 gives 1300, 7700 and 7700.
     * There is no check on the sign of the input or for a result below zero.
     */
    public void addDisReduceAmt(long totalDisAmt) {
        this.orderTotalReduceAmt+=totalDisAmt;
        this.currentDisAmt-=totalDisAmt;
        this.orderPayAmt-=totalDisAmt;
    }

    /**
     * Returns a new list of the entries that are not fixed-price goods, in list order; the list is
     * separate from detailDataList but holds the same entry objects.
     */
    public List<ItemDisDetailData> getUnFixedDetailList() {
        List<ItemDisDetailData> fixedDetailList=new ArrayList<>();
        for(ItemDisDetailData itemDisDetailData:detailDataList){
            if(!itemDisDetailData.isFixedPriceGoods()){
                fixedDetailList.add(itemDisDetailData);
            }
        }
        return fixedDetailList;
    }

    /**
     * Sums getCurrentGoodsPayAmt over entries that are not fixed-price and whose goods id is in
     * couponSceneGoodsIds. For example, unfixed entries with ids 1 and 2 paying 500 and 300, with
     * ids [1], give 500. An empty id list gives 0. The id list is read only once an unfixed entry
     * is reached, so a null list throws only then.
     */
    public long getUnFixedTotalPayAmt(List<Long> couponSceneGoodsIds) {
        long unFixedTotalPayAmt=0;
        for(ItemDisDetailData itemDisDetailData:detailDataList){
            if(itemDisDetailData.isFixedPriceGoods()){
                continue;
            }
            if(!couponSceneGoodsIds.contains(itemDisDetailData.getGoodsId())){
                continue;
            }
            unFixedTotalPayAmt+=itemDisDetailData.getCurrentGoodsPayAmt();
        }
        return unFixedTotalPayAmt;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public long getRealPayedAmt() {
        return realPayedAmt;
    }

    public void setRealPayedAmt(long realPayedAmt) {
        this.realPayedAmt = realPayedAmt;
    }

    public String getPartPay() {
        return partPay;
    }

    public void setPartPay(String partPay) {
        this.partPay = partPay;
    }

    public GroupPayDisData getGroupPayDisData() {
        return groupPayDisData;
    }

    public void setGroupPayDisData(GroupPayDisData groupPayDisData) {
        this.groupPayDisData = groupPayDisData;
    }

    public long getWipeZeroDisAmt() {
        return wipeZeroDisAmt;
    }

    public void setWipeZeroDisAmt(long wipeZeroDisAmt) {
        this.wipeZeroDisAmt = wipeZeroDisAmt;
    }

    public long getTipAmt() {
        return tipAmt;
    }

    public void setTipAmt(long tipAmt) {
        this.tipAmt = tipAmt;
    }

    public long getNeedPayAmt() {
        return needPayAmt;
    }

    public void setNeedPayAmt(long needPayAmt) {
        this.needPayAmt = needPayAmt;
    }

    public long getShouldPayAmt() {
        return shouldPayAmt;
    }

    public void setShouldPayAmt(long shouldPayAmt) {
        this.shouldPayAmt = shouldPayAmt;
    }

    public long getAfterMemberDisAmt() {
        return afterMemberDisAmt;
    }

    public void setAfterMemberDisAmt(long afterMemberDisAmt) {
        this.afterMemberDisAmt = afterMemberDisAmt;
    }

    public long getAfterGroupPayDisAmt() {
        return afterGroupPayDisAmt;
    }

    public void setAfterGroupPayDisAmt(long afterGroupPayDisAmt) {
        this.afterGroupPayDisAmt = afterGroupPayDisAmt;
    }

    public GrouponCalcInfo getGrouponCalcInfo() {
        return grouponCalcInfo;
    }

    public void setGrouponCalcInfo(GrouponCalcInfo grouponCalcInfo) {
        this.grouponCalcInfo = grouponCalcInfo;
    }

    public long getNotDisPriceTotalAmt() {
        return notDisPriceTotalAmt;
    }

    public void setNotDisPriceTotalAmt(long notDisPriceTotalAmt) {
        this.notDisPriceTotalAmt = notDisPriceTotalAmt;
    }

    public long getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(long totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * Like the other list getters, this returns the live list, so callers can append tax groups in
     * place.
     */
    public List<TaxInfo> getTaxList() {
        return taxList;
    }

    public void setTaxList(List<TaxInfo> taxList) {
        this.taxList = taxList;
    }

    public long getTotalExtraTax() {
        return totalExtraTax;
    }

    public void setTotalExtraTax(long totalExtraTax) {
        this.totalExtraTax = totalExtraTax;
    }

    public SpecialWholeDisData getSpecialWholeDisData() {
        return specialWholeDisData;
    }

    public void setSpecialWholeDisData(SpecialWholeDisData specialWholeDisData) {
        this.specialWholeDisData = specialWholeDisData;
    }

    public long getTotalFreeIncTaxAmt() {
        return totalFreeIncTaxAmt;
    }

    public void setTotalFreeIncTaxAmt(long totalFreeIncTaxAmt) {
        this.totalFreeIncTaxAmt = totalFreeIncTaxAmt;
    }

    public List<SpecialFreeTaxData> getSpecialFreeTaxList() {
        return specialFreeTaxList;
    }

    public void setSpecialFreeTaxList(List<SpecialFreeTaxData> specialFreeTaxList) {
        this.specialFreeTaxList = specialFreeTaxList;
    }

    public List<SurchargeInfo> getSurchargeList() {
        return surchargeList;
    }

    public void setSurchargeList(List<SurchargeInfo> surchargeList) {
        this.surchargeList = surchargeList;
    }

    public long getTotalSurchargeAmt() {
        return totalSurchargeAmt;
    }

    /**
     * Stored separately and not summed from surchargeList here, so whoever fills this object must
     * keep the total and the list in agreement.
     */
    public void setTotalSurchargeAmt(long totalSurchargeAmt) {
        this.totalSurchargeAmt = totalSurchargeAmt;
    }
}
