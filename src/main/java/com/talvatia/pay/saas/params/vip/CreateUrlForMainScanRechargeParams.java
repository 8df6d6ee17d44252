/*
 * Carries the fields sent to request a payment URL for a member purchase paid by scanning. The
 * type code picks the purchase kind and decides which of the optional field groups apply. Amounts
 * such as balance, free and freePoint are strings, while orderAmt is a long.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.params.BaseParams;

/**
 * @description: 生成URL请求Model
 */
public class CreateUrlForMainScanRechargeParams extends BaseParams {
    /**
     * 00：充值；
     * 08：购买会员时限
     * 11: 购买计次卡
     * 13：升级会员卡
     * 14：购买卡券包
     */
    public String type;//0
    public String openId;//会员openId 1
    public String shopName;//店铺名称 2
    public String orderNo;//订单编号 3
    public String userCardId;//会员卡编号 4
    /*************************Type = 11 的请求字段************************************/
    public String timesCardId;//计次卡ID
    /*******************************************************/

    /*************************Type = 13 时的特有字段************************************/
    public String ruleId;//会员卡充值规则ID 5
    /***************************************************/
    /*************************Type = 08 时的特有字段************************************/
    public String groupName;//会员卡端名称：目前仅用户购买会员卡。
    /*******************************************************/
    public String promoterNo;//推销员编号，业务提成使用
    public String balance;//本金
    public String free;//赠送
    public String freePoint;//赠送积分
    public String levelValue;//会员卡等级
    /**
     * The only numeric field; it stays 0 unless set.
     */
    public long orderAmt;


    /**
     * Constants exist for three of the type codes listed above; 11 and 14 have none here.
     */
    public interface MainScanType {
        public static final String RECHARGE = "00";
        public static final String BUY_TIME_CARD = "08";
        public static final String BUY_LEVEL = "13";
    }


}
