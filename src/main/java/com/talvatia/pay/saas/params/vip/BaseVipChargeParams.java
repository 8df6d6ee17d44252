/*
 * Holds the payment fields shared by member purchases (payer, pay type, scanned code, order
 * numbers, terminal), with nested subclasses adding the fields of a top-up, a card purchase and a
 * coupon-pack purchase. All fields are public and mutable, so callers fill them directly, and
 * every class here is Serializable.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseVipChargeParams implements Serializable {
    public long balance;
    public String mchntOrderNo;//C扫B订单号
    public String openId;
    public String payType;
    public String barCode;
    public String promoterNo;//推销员编号，业务提成使用
    public String phone;//扫主扫 会员手机号
    public boolean isUseMainScan = false;
    public String mainScanOrderNo;
    /**
     * Read from LMAppConfig.appSn when the object is built, so a later change to appSn does not
     * reach objects already created.
     */
    public String terminal = LMAppConfig.appSn;

    public static class VipChargeParams extends BaseVipChargeParams {
        public long ruleId;
        public long chargeAmt = 0;
        public long freeAmt = 0;
        public long freePoint = 0;

    }

    public static class VipBuyCardParams extends BaseVipChargeParams {
        public long userCardId;//会员卡ID
        public long timesCardId;//续费时，计次卡ID
        public int chargeRuleId;//续费时，充值规则ID
        /**
         * Starts at -1, unlike the zero defaults of the VipChargeParams amounts, unless a caller
         * sets it.
         */
        public long cardAmt = -1;


    }

    public static class VipBuyCouponPkgParams extends BaseVipChargeParams {
        public Long payAmt;
        /**
         * Starts as an empty list, not null, so items can be added right after construction.
         */
        public List<GiftPackItem> packList = new ArrayList<>();
    }

    public static class GiftPackItem implements Serializable{
        public String packId;
        public Long num;
    }
}
