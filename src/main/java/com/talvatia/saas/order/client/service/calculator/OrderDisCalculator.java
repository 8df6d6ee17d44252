/*
 * Runs an order's discount, surcharge, tax, tip and wipe-zero steps as a fixed sequence of
 * OrderDisCalcInterface instances that share one request and one response object. calculate asks
 * each step in list order whether it applies, runs it, and passes its returned amount to
 * addDisReduceAmt, so each step sees whatever earlier steps wrote into the response. After the
 * loop, the surcharge calculator's redistributeDiscountToDetails spreads the discounts back over
 * the item details.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.groupon.GrouponDisCalculator;
import com.talvatia.saas.order.client.member.MemberDisCalculator;
import com.talvatia.saas.order.client.member.coupon.CouponCalculator;
import com.talvatia.saas.order.client.member.integral.IntegralDisCalculator;
import com.talvatia.saas.order.client.member.timesCard.TimesCardCalculator;
import com.talvatia.saas.order.client.order.SpecialWholeDisCalculator;
import com.talvatia.saas.order.client.order.WholeOrderCalculator;
import com.talvatia.saas.order.client.surcharge.SurchargeCalculator;
import com.talvatia.saas.order.client.tax.TaxCalculator;
import com.talvatia.saas.order.client.tip.TipCalculator;
import com.talvatia.saas.order.client.wipezero.WipeZeroCalculator;

import java.util.ArrayList;
import java.util.List;

public class OrderDisCalculator {

    private GoodsDisCalculator goodsDisCalculator = new GoodsDisCalculator();

    private MemberDisCalculator memberDisCalculator = new MemberDisCalculator();

    private CouponCalculator couponCalculator = new CouponCalculator();

    private WholeOrderCalculator wholeOrderCalculator = new WholeOrderCalculator();

    private IntegralDisCalculator integralDisCalculator = new IntegralDisCalculator();

    private GrouponDisCalculator grouponDisCalculator = new GrouponDisCalculator();

    private WipeZeroCalculator wipeZeroCalculator = new WipeZeroCalculator();

    private TimesCardCalculator timesCardCalculator = new TimesCardCalculator();

    private TaxCalculator taxCalculator = new TaxCalculator();

    /**
     * A second TaxCalculator, built with true, runs near the end of the list after the special
     * whole-order step, separately from taxCalculator.
     */
    private TaxCalculator finalTaxPrecisionCalculator = new TaxCalculator(true);

    private SpecialWholeDisCalculator oldWeakDisCalculator = new SpecialWholeDisCalculator();

    private TipCalculator tipCalculator = new TipCalculator();

    private SurchargeCalculator surchargeCalculator = new SurchargeCalculator();

    /**
     * A second SurchargeCalculator, built with true, runs right after taxCalculator in the list.
     */
    private SurchargeCalculator afterTaxSurchargeCalculator = new SurchargeCalculator(true);



    /**
     * Execution order of the steps, built in the constructor or replaced through
     * setCalculatorList. The field setters below do not touch this list, so a calculator swapped
     * in through one of them is not run unless the list is rebuilt.
     */
    private List<OrderDisCalcInterface> calculatorList;





    /**
     * Order matters because steps share the response: times card and goods steps come first,
     * surcharge sits between coupon and whole-order, tax precedes the after-tax surcharge, and tip
     * and wipe-zero run after all other steps have written to the response.
     */
    public OrderDisCalculator() {
        calculatorList = new ArrayList<>();
        calculatorList.add(timesCardCalculator);
        calculatorList.add(goodsDisCalculator);
        calculatorList.add(memberDisCalculator);
        calculatorList.add(couponCalculator);
        calculatorList.add(surchargeCalculator);
        calculatorList.add(wholeOrderCalculator);
        calculatorList.add(integralDisCalculator);
        calculatorList.add(grouponDisCalculator);
        calculatorList.add(taxCalculator);
        calculatorList.add(afterTaxSurchargeCalculator);
        calculatorList.add(oldWeakDisCalculator);
        calculatorList.add(finalTaxPrecisionCalculator);
        calculatorList.add(tipCalculator);
        calculatorList.add(wipeZeroCalculator);
    }

    public OrderDisCalcRspData calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisRspData) {

        // Example: if the times card step returns 100 and the goods step 250, addDisReduceAmt
        // receives 100 then 250; a step whose needCalculate is false contributes nothing and its
        // calculate is never called.
        for (OrderDisCalcInterface odci : calculatorList) {
            if(odci.needCalculate(orderDisReqData, orderDisRspData)) {
                long disAmt = odci.calculate(orderDisReqData, orderDisRspData);
                orderDisRspData.addDisReduceAmt(disAmt);
            }
        }
        // 将优惠重新分摊到各商品明细
        surchargeCalculator.redistributeDiscountToDetails(orderDisRspData);
        return orderDisRspData;
    }






    /**
     * Replaces the whole sequence as given, so its order becomes the run order; the loop never
     * consults the individual calculator fields.
     */
    public void setCalculatorList(List<OrderDisCalcInterface> calculatorList) {
        this.calculatorList = calculatorList;
    }

    public GoodsDisCalculator getGoodsDisCalculator() {
        return goodsDisCalculator;
    }

    public void setGoodsDisCalculator(GoodsDisCalculator goodsDisCalculator) {
        this.goodsDisCalculator = goodsDisCalculator;
    }

    public MemberDisCalculator getMemberDisCalculator() {
        return memberDisCalculator;
    }

    public void setMemberDisCalculator(MemberDisCalculator memberDisCalculator) {
        this.memberDisCalculator = memberDisCalculator;
    }

    public CouponCalculator getCouponCalculator() {
        return couponCalculator;
    }

    public void setCouponCalculator(CouponCalculator couponCalculator) {
        this.couponCalculator = couponCalculator;
    }

    public WholeOrderCalculator getWholeOrderCalculator() {
        return wholeOrderCalculator;
    }

    public void setWholeOrderCalculator(WholeOrderCalculator wholeOrderCalculator) {
        this.wholeOrderCalculator = wholeOrderCalculator;
    }

    public IntegralDisCalculator getIntegralDisCalculator() {
        return integralDisCalculator;
    }

    public void setIntegralDisCalculator(IntegralDisCalculator integralDisCalculator) {
        this.integralDisCalculator = integralDisCalculator;
    }

    public GrouponDisCalculator getGrouponDisCalculator() {
        return grouponDisCalculator;
    }

    public void setGrouponDisCalculator(GrouponDisCalculator grouponDisCalculator) {
        this.grouponDisCalculator = grouponDisCalculator;
    }

    public WipeZeroCalculator getWipeZeroCalculator() {
        return wipeZeroCalculator;
    }

    public void setWipeZeroCalculator(WipeZeroCalculator wipeZeroCalculator) {
        this.wipeZeroCalculator = wipeZeroCalculator;
    }

    public SpecialWholeDisCalculator getOldWeakDisCalculator() {
        return oldWeakDisCalculator;
    }

    public void setOldWeakDisCalculator(SpecialWholeDisCalculator oldWeakDisCalculator) {
        this.oldWeakDisCalculator = oldWeakDisCalculator;
    }

    public TipCalculator getTipCalculator() {
        return tipCalculator;
    }

    public void setTipCalculator(TipCalculator tipCalculator) {
        this.tipCalculator = tipCalculator;
    }

    public SurchargeCalculator getSurchargeCalculator() {
        return surchargeCalculator;
    }

    public void setSurchargeCalculator(SurchargeCalculator surchargeCalculator) {
        this.surchargeCalculator = surchargeCalculator;
    }
}
