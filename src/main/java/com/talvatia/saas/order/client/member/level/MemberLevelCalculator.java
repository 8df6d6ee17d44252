/*
 * Works out the member-level discount for an order. calcMemberLevelDisAmt takes the level settings
 * from the request's member rule data and acts only when the flag is "1". In that case getDisAmt
 * computes an amount from the response's current amount and constructDisData labels it with type
 * "03". With no rule data, no settings or the flag off, the returned MemberDisData stays as newly
 * constructed.
 */
package com.talvatia.saas.order.client.member.level;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

public class MemberLevelCalculator {
    public MemberDisData calcMemberLevelDisAmt(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        MemberDisData memberDisData = new MemberDisData();
        if(reqData.getMemberRuleData()!=null){
            MemberLevelBenefits memberLevelBenefits = reqData.getMemberRuleData().getMemberLevelBenefits();
            if(memberLevelBenefits!=null&&"1".equals(memberLevelBenefits.getMemberLevelDisFlag())){
                // constructDisData fills memberDisData in place, so its return value is not needed
                // here.
                constructDisData(memberDisData,getDisAmt(rspData,memberLevelBenefits));
            }
        }
        LogUtil.info("会员等级计算器 结束");
        return memberDisData;
    }

    /**
     * The amount is first rate-based or fixed, then clamped to getCurrentDisAmtOutFixed, then to a
     * positive cap. Example: a fixed 500 with a current amount of 300 and a cap of 200 gives 500,
     * then 300, then 200.
     */
    private long getDisAmt(OrderDisCalcRspData rspData, MemberLevelBenefits memberLevelBenefits) {
        long levelDisAmt =0;
        if("00".equals(memberLevelBenefits.getFixDisType())){
            levelDisAmt= MathUtil.calcDis(rspData.getCurrentDisAmtOutFixed(), memberLevelBenefits.getFixedDiscount());
        }else{
            levelDisAmt=memberLevelBenefits.getFixDisAmt();
        }
        // Keeps the level discount from exceeding the current amount. This applies to both the
        // rate-based and the fixed result.
        if(levelDisAmt>rspData.getCurrentDisAmtOutFixed()){
            levelDisAmt = rspData.getCurrentDisAmtOutFixed();
        }
        LogUtil.info("会员等级优惠金额："+levelDisAmt+",类型："+memberLevelBenefits.getFixDisType());
        // The greater-than-zero test makes a cap of 0 mean no limit rather than a zero discount.
        if(memberLevelBenefits.getLevelMaxDisAmt()>0 && memberLevelBenefits.getLevelMaxDisAmt()<levelDisAmt){
            LogUtil.info("剩余可优惠金额"+memberLevelBenefits.getLevelMaxDisAmt()+"小于等级原本可优惠金额"+levelDisAmt+"，本单只能优惠"+memberLevelBenefits.getLevelMaxDisAmt());
            levelDisAmt =memberLevelBenefits.getLevelMaxDisAmt();
        }
        return levelDisAmt;
    }

    /**
     * Mutates and returns the same object it receives. Type "03" and the name are fixed for every
     * level discount.
     */
    private MemberDisData constructDisData(MemberDisData memberDisData,long memberLevelDisAmt) {
        memberDisData.setMemberDisAmt(memberLevelDisAmt);
        memberDisData.setMemberDisName("会员等级专属优惠");
        memberDisData.setMemberDisType("03");
        return memberDisData;
    }

}
