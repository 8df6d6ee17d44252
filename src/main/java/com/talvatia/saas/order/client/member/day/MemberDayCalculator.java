/*
 * Works out the member-day discount for an order and returns it as a MemberDisData. It reads the
 * member-day settings from the request's member rule data. For type "01" it applies a rate to the
 * order's amount outside fixed-price goods; for any other type it uses a fixed amount. Either way
 * the result is capped at that same amount.
 */
package com.talvatia.saas.order.client.member.day;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

/**
 * 会员日，每周会员日
 */
public class MemberDayCalculator {

    /**
     * 会员日相关优惠
     */
    public MemberDisData calcMemberDayDisAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {

        // Returned even when no rule applies, so callers get an empty MemberDisData rather than
        // null.
        MemberDisData memberDisData = new MemberDisData();

        if (orderDisReqData.getMemberRuleData() != null) {
            MemberDayBenefits memberDayBenefits = orderDisReqData.getMemberRuleData().getMemberDayBenefits();
            // Any flag other than "1", including null or the default "0", skips the discount.
            if (memberDayBenefits != null && "1".equals(memberDayBenefits.getMemberDayFlag())) {
                // 实际优惠金额
                long calcDisAmt = getDisAmt(orderDisCalcRspData, memberDayBenefits);

                // 构建计算器数据
                constructDisData(memberDisData, calcDisAmt);
            }
        }

        LogUtil.info("会员日计算器 结束");
        return memberDisData;
    }

    /**
     * 获取优惠金额
     */
    private long getDisAmt(OrderDisCalcRspData orderDisCalcRspData, MemberDayBenefits memberDayBenefits) {

        // Type "01" applies the rate through MathUtil.calcDis. Every other value, including null,
        // falls to the fixed amount.
        long disAmt;
        // 01-整单折扣
        if("01".equals(memberDayBenefits.getMemberDayFixDisType())){
            // 会员固定折扣
            disAmt = MathUtil.calcDis(orderDisCalcRspData.getCurrentDisAmtOutFixed(),memberDayBenefits.getFixedDiscount());

        }else{
            // 会员固定金额
            disAmt = memberDayBenefits.getMemberDayFixDisAmt();
        }

        // Keeps the discount within what can still be paid. For example, a fixed amount of 500
        // against 300 remaining gives 300.
        if (disAmt > orderDisCalcRspData.getCurrentDisAmtOutFixed()) {
            disAmt = orderDisCalcRspData.getCurrentDisAmtOutFixed();
        }

        LogUtil.info("会员日优惠金额：" + disAmt+",类型："+memberDayBenefits.getMemberDayFixDisType());
        return disAmt;
    }


    private static void constructDisData(MemberDisData memberDisData, long calcDisAmt) {
        memberDisData.setMemberDisAmt(calcDisAmt);
        // Tags the result with type code "05" so it can be told apart from other member discounts.
        memberDisData.setMemberDisType("05");
        memberDisData.setMemberDisName("会员日优惠");
    }


}
