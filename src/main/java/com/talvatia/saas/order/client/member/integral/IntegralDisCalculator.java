/*
 * Computes how much of an order the member's points can pay for, and records the points spent.
 * needCalculate rejects the order up front on limits, sharing rules or a zero amount. calculate
 * gets the amount from calculateNoShare, which runs further threshold checks and then caclDisAmt.
 * caclDisAmt turns points into whole deduction units, fits them to the goods allowed to take
 * points, and caps them through calculateByLimit. The result lives in the response's
 * IntegralDisData. The member's totalPoint is shared state that most rejection paths reset to 0.
 * calculate then spreads the amount over the eligible goods lines.
 */
package com.talvatia.saas.order.client.member.integral;

import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分计算器
 * <p>
 * 抵扣金额单位=decutRuleAmt
 * 抵扣积分单位=deductRuleItg
 * <p>
 * 1.如果商品抵用积分，按比例计算出可抵用金额；如果不是抵用积分，按最大抵用计算
 */
public class IntegralDisCalculator implements OrderDisCalcInterface {


    /**
     * 1.未限制积分
     * 2.未抵扣会员商品积分
     * 3.禁止与会员优惠共享时未使用会员优惠
     * 4.禁止与整单优惠共享时未使用整单优惠
     * 5.当前金额不为0
     */
    @Override
    public boolean needCalculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        // Every rejection below zeroes the member's totalPoint before returning false, so later
        // steps see no points to spend.
        LimitDisTypeData limitDisTypeData = orderDisReqData.getLimitDisTypeData();
        //积分限制
        if (limitDisTypeData.isLimitIntegral()) {
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return false;
        }
        //已经抵扣了会员商品
        if (orderDisCalcRspData.getMemberDisData().getGoodsMemberPoints()>0) {
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return false;
        }
        //会员优惠不能共享
        if (limitDisTypeData.isForbidUniteMemberCoupon()
                && orderDisCalcRspData.getMemberDisData().getMemberDisAmt() > 0) {
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return false;
        }
        //整单优惠不能共享
        if (limitDisTypeData.isForbidUniteWholeBenefits()
                && orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt() > 0) {
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return false;
        }
        // Nothing is left to pay, so there is nothing points could cover.
        if (orderDisCalcRspData.getCurrentDisAmt() == 0) {
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return false;
        }
        return true;
    }

    @Override
    public long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {

        // Fills the response's IntegralDisData and returns its amount, or 0 when a check fails.
        long calculateAmt = calculateNoShare(orderDisReqData, orderDisCalcRspData);

        List<Long> pointDecutGoodsList = orderDisReqData.getMemberRuleData().getIntegralRuleData().getPointDecutGoodsList();
        List<ItemDisDetailData> detailDatas = new ArrayList<>();
        String limitGoodsDecut = orderDisReqData.getMemberRuleData().getIntegralRuleData().getLimitGoodsDecut();
        // limitGoodsDecut "1" keeps only listed goods and "2" drops listed goods. Either way,
        // fixed-price lines are skipped. A null or other value with a non-empty list still drops
        // only the fixed-price lines. "0" or an empty list passes the whole response list on as it
        // is.
        if(!"0".equals(limitGoodsDecut)&& CollectionUtil.isNotEmpty(pointDecutGoodsList)){
            for (ItemDisDetailData d:orderDisCalcRspData.getDetailDataList()) {
                if(d.isFixedPriceGoods()){
                    continue;
                }
                //不包含的不可以用
                if("1".equals(limitGoodsDecut) && !pointDecutGoodsList.contains(d.getGoodsId())){
                    continue;
                }
                //包含的不可以用
                if("2".equals(limitGoodsDecut) && pointDecutGoodsList.contains(d.getGoodsId())){
                    continue;
                }
                detailDatas.add(d);
            }
        }else{
            detailDatas = orderDisCalcRspData.getDetailDataList();
        }

        GoodsPayAmtCalculator.calcPayAmt(detailDatas, calculateAmt);


        return calculateAmt;
    }

    /**
     * An empty list also counts as all fixed-price and returns true.
     */
    private boolean isAllFixGoods(OrderDisCalcRspData orderDisCalcRspData) {
        for (ItemDisDetailData d : orderDisCalcRspData.getDetailDataList()) {
            if (d.isFixedPriceGoods() == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * 不算共享的优惠
     */

    public long calculateNoShare(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {

        // Unlike needCalculate, this exit leaves totalPoint untouched.
        if(orderDisReqData.getLimitDisTypeData().isLimitIntegral()){
            return 0;
        }

        // Any exception is logged and swallowed. The method then returns whatever amount
        // IntegralDisData already holds.
        try {
            IntegralRuleData integralData = orderDisReqData.getMemberRuleData().getIntegralRuleData();


            long pointAmt = orderDisReqData.getMemberInfo().getTotalPoint();

            if (pointAmt == 0) {
                return 0;
            }

            // This start threshold is checked against the current amount including fixed-price
            // goods, and returns without zeroing points. A second check further down uses the
            // amount outside fixed-price goods and does zero them.
            if (integralData.getItgStartAmt() > 0) {
                if (integralData.getItgStartAmt() > orderDisCalcRspData.getCurrentDisAmt()) {
                    return 0;
                }
            }

            // 使用规则中的积分
            if (orderDisReqData.getMemberInfo().getTotalPoint() < integralData.getDeductRuleItg()) {
                // The member holds less than one deduction unit of points. For example, 80 points
                // against 100 per unit.
                orderDisReqData.getMemberInfo().setTotalPoint(0L);
                return 0;
            }


            // In fixed-cap mode, a cap below one unit makes any deduction impossible.
            if ("0".equals(integralData.getMaxLimitType()) && integralData.getMaxUseItg() < integralData.getDeductRuleItg()) {
                orderDisReqData.getMemberInfo().setTotalPoint(0L);
                return 0;
            }

            long amtOutFixed = orderDisCalcRspData.getCurrentDisAmtOutFixed();


            //剩余金额为1分时不抵扣
            if (amtOutFixed == 1l) {
                // A single remaining cent is never deducted, and the points are kept for later.
                return 0;
            }


            if (integralData.getItgStartAmt() > 0) {
                if (integralData.getItgStartAmt() > amtOutFixed) {
                    orderDisReqData.getMemberInfo().setTotalPoint(0L);
                    return 0;
                }
            }

            //0-固定金额 1-百分比
            if (!"0".equals(integralData.getMaxLimitType()) && !"1".equals(integralData.getCutOutFlag())) {
                // Applies to any maxLimitType other than "0", including null. For example, 1999 at
                // 10 percent gives 199.9, rounded down to 199. If one unit is worth 200, the
                // points are rejected.
                long maxDecutAmt = new BigDecimal(amtOutFixed).multiply(new BigDecimal(integralData.getItgMaxCutPer())).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).longValue();
                if (maxDecutAmt < integralData.getDecutRuleAmt()) {
                    orderDisReqData.getMemberInfo().setTotalPoint(0L);
                    return 0;
                }
            }

            //如果所有的都是固定金额的商品，将积分抵扣清零
            if (amtOutFixed <= 0) {
                // Points are cleared only when every line is fixed-price. Otherwise they are kept
                // but not used.
                if (isAllFixGoods(orderDisCalcRspData)) {
                    orderDisReqData.getMemberInfo().setTotalPoint(0L);
                }
                return 0;
            }


            // Unless cutOutFlag is "1", which allows a partial unit, the remaining amount must
            // cover at least one unit's worth.
            if (!"1".equals(integralData.getCutOutFlag())) {
                if (amtOutFixed < integralData.getDecutRuleAmt()) {
                    orderDisReqData.getMemberInfo().setTotalPoint(0L);
                    return 0;
                }
            }

            // 优惠券不能共享
            if (orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
                // Once a coupon has been applied, points are skipped without clearing the member's
                // balance.
                return 0;
            }
            //单品优惠不能共享
            if (orderDisReqData.getLimitDisTypeData().isForbidItemDisCoupon() && orderDisCalcRspData.getItemDisReduceAmt() > 0) {
                return 0;
            }

            // The result is written into IntegralDisData and read back at the end of this method.
            caclDisAmt(orderDisReqData, orderDisCalcRspData, pointAmt);

        } catch (Exception e) {
            LogUtil.error(e);
        }

        return orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt();
    }


    /**
     * Converts the member's points into a deduction amount and the points it costs, and stores
     * both in IntegralDisData. Until the conversion below, decutAmtBy holds a point count, not
     * money.
     */
    private void caclDisAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData, long pointDcutAmt) {
        //计算
        IntegralRuleData integralData = orderDisReqData.getMemberRuleData().getIntegralRuleData();

        // 商品可以使用积分的总金额
        long canDecutPointAmt = getCanDecutPointAmt(orderDisCalcRspData.getCurrentDisAmtOutFixed(), integralData,orderDisReqData.getDetailDataList());

        long decutAmtBy = Long.valueOf(pointDcutAmt).intValue();

        //0-固定金额 1-百分比
        if ("0".equals(integralData.getMaxLimitType())) {
            // In fixed mode, a maxUseItg of 0 or less means no point cap.
            if (integralData.getMaxUseItg() > 0) {
                if (decutAmtBy > integralData.getMaxUseItg()) {
                    decutAmtBy = integralData.getMaxUseItg();
                }
            }
        }

        long ruleAmt = integralData.getDeductRuleItg();
        long ruleDecut= integralData.getDecutRuleAmt();
        // Floors to whole units. For example, 250 points at 100 points per unit and 50 per unit
        // gives 2 × 50 = 100. A deductRuleItg of 0 throws ArithmeticException, which
        // calculateNoShare catches.
        decutAmtBy = decutAmtBy / ruleAmt * ruleDecut;

        // The points did not reach one whole unit.
        if (decutAmtBy == 0) {
            //积分用完
            orderDisReqData.getMemberInfo().setTotalPoint(0L);
            return;
        }

        // Copies the rule into the result so the amount and points can be related later.
        orderDisCalcRspData.getIntegralDisData().setDecutRuleAmt(integralData.getDecutRuleAmt());
        orderDisCalcRspData.getIntegralDisData().setDeductRuleItg(integralData.getDeductRuleItg());

        //1.不够当前的积分，用的全部积分
        if (decutAmtBy < canDecutPointAmt) {
            // The points are worth less than the eligible amount, so every whole unit is spent.
            // For example, an amount of 100 at 50 per unit costs 2 × 100 = 200 points.
            Long pointUse = Long.valueOf(String.valueOf(decutAmtBy)) / ruleDecut * ruleAmt;
            orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(decutAmtBy);
            orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(pointUse);
            calculateByLimit(canDecutPointAmt, integralData, orderDisCalcRspData);
        } else {
            //用了部分积分
            decutAmtBy = canDecutPointAmt;
            // The eligible amount is the limit, so the whole of it is deducted. api counts the
            // whole units it contains.
            long api = decutAmtBy/ruleDecut;
            Long pointUse = api* ruleAmt;
            if (decutAmtBy % ruleDecut == 0) {
                //整抵用
                orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(decutAmtBy);
                orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(pointUse);
                calculateByLimit(canDecutPointAmt, integralData, orderDisCalcRspData);
            } else {
                if ("1".equals(integralData.getCutOutFlag())) {
                    //积分向上取整
                    pointUse = (api + 1) * ruleAmt;
                    orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(decutAmtBy);
                    orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(pointUse);
                    calculateByLimit(canDecutPointAmt, integralData, orderDisCalcRspData);
                } else {
                    //不足一个抵扣单位时按一个单位计算
                    if (api == 0) {
                        // Otherwise the amount is whole units, at least one, capped at the
                        // eligible amount. For example, 130 gives 100 for 200 points, while 30
                        // gives one unit of 50, capped to 30, for 100 points.
                        api = 1;
                    }
                    pointUse = ruleAmt * api;
                    decutAmtBy = ruleDecut * api;
                    if (decutAmtBy > canDecutPointAmt) {
                        decutAmtBy = canDecutPointAmt;
                    }
                    orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(decutAmtBy);
                    orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(pointUse);
                    calculateByLimit(canDecutPointAmt, integralData, orderDisCalcRspData);
                }
            }
        }
    }

    /**
     * Returns the given amount when goods are unrestricted or the goods list is empty. Otherwise
     * it ignores that amount and sums the current pay of the eligible non-fixed-price lines.
     */
    private long getCanDecutPointAmt(long decutAmtBy, IntegralRuleData integralData,List<ItemDisDetailData> detailDatas) {
        if (StringUtil.isEmpty(integralData.getLimitGoodsDecut()) || "0".equals(integralData.getLimitGoodsDecut())) {
            return decutAmtBy;
        }

        if(CollectionUtil.isEmpty(integralData.getPointDecutGoodsList())){
            return decutAmtBy;
        }



        long canDecutAmt = 0l;
        for(ItemDisDetailData itemDisDetailData : detailDatas){
            //固定价格商品不参与抵扣
            if (itemDisDetailData.isFixedPriceGoods()){
                continue;
            }
            if ("1".equals(integralData.getLimitGoodsDecut())&&!integralData.getPointDecutGoodsList().contains(itemDisDetailData.getGoodsId())){
                continue;
            } else if ("2".equals(integralData.getLimitGoodsDecut())&&integralData.getPointDecutGoodsList().contains(itemDisDetailData.getGoodsId())){
                continue;
            }
            canDecutAmt += itemDisDetailData.getCurrentGoodsPayAmt();
        }

        return canDecutAmt;
    }

    /**
     * 处理最大抵扣金额
     */
    private void calculateByLimit(long canDecutPointAmt, IntegralRuleData integralData, OrderDisCalcRspData orderDisCalcRspData) {
        //不限制
        if (!"1".equals(integralData.getMaxLimitType())) {
            // Only percentage mode "1" is capped here.
            return;
        }
        // 100 percent means the full amount may be deducted.
        if (integralData.getItgMaxCutPer() == 100) {
            return;
        }
        // 0 percent clears the result. maxAmt then comes out as 0, so the check below returns at
        // once.
        if (integralData.getItgMaxCutPer() == 0) {
            orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(0L);
            orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(0L);
        }
        // Takes the percentage of the eligible amount, rounded down. For example, 1999 at 10
        // percent gives 199.
        long maxAmt = new BigDecimal(canDecutPointAmt).multiply(new BigDecimal(integralData.getItgMaxCutPer())).divide(new BigDecimal(100), 0, RoundingMode.DOWN).longValue();
        if (orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() <= maxAmt) {
            return;
        }

        // Points for the capped amount are rounded up to whole units. For example, 199 at 50 per
        // unit is 3.98, which rounds up to 4, giving 400 points at 100 per unit.
        long useItg = new BigDecimal(maxAmt).divide(new BigDecimal(integralData.getDecutRuleAmt()), 0, RoundingMode.UP).multiply(new BigDecimal(integralData.getDeductRuleItg())).longValue();
        orderDisCalcRspData.getIntegralDisData().setIntegralDisAmt(maxAmt);
        orderDisCalcRspData.getIntegralDisData().setIntegralDisItg(useItg);
    }


}
