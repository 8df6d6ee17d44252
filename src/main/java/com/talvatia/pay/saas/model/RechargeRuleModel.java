/*
 * Models a stored-value recharge rule: a recharge threshold `charge` in fen, a fixed gift amount,
 * gift points, a gift percentage, a rule-type code and linked coupons and times cards. The
 * calculation methods count how many whole multiples of `charge` a recharge amount covers and
 * scale the gift by that count. The text methods turn the same figures into localized plain or
 * red-highlighted display strings through the resource and span helpers. The two nested classes
 * link a rule to the coupons or times cards given with it.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.ui.utils.SpanUtil;

import java.util.List;

/**
 * 储值规则
 *
 */
public class RechargeRuleModel extends BaseModel {
    private long id;//储值规则ID
    private String merchantCode;//商户code
    private long charge = 0;//充值金额(分)
    /**
     * Fixed gift amount in fen. getCulFree returns it when freeRate is not positive, and
     * getGvieTxt shows it.
     */
    private long free = 0;//金额
    private long freePoint = 0;//积分
    private String createDate;//创建日期
    private String state;//状态
    private String rmk1;//预留字段1
    private String rmk2;//预留字段2
    private String rmk3;//预留字段3
    /**
     * Unboxed by getCulFree, getHintTxt and calGiveAmtTxt, so it must be non-null before they run.
     */
    private Integer freeRate;   //赠送比例%
    private String ruleType; //储值规则类型 01固定金额，02比例，03手动选择
    private List<ChargeCoupon> couponRelates; //储值优惠券关联
    private List<ChargeTimeCard> timesCardList; //储值次卡关联

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public long getCharge() {
        return charge;
    }

    public void setCharge(long charge) {
        this.charge = charge;
    }

    public long getFree() {
        return free;
    }

    /**
     * Gift amount in fen for a recharge of amt fen. It is 0 below the threshold, the fixed `free`
     * when the rate is zero or negative, and otherwise the rate applied to each whole multiple of
     * `charge`.
     */
    public long getCulFree(long amt) {
        if (amt < charge) {
            return 0l;
        }
        if (freeRate <= 0) {
            return free;
        }
        // amt / charge is long division, so the count is already whole before floor. For example,
        // amt=25000, charge=10000, freeRate=10 gives 2 multiples, and 2*10000*10/100 = 2000. A
        // charge of zero or less yields 0.
        long subAmt = (long) (Math.floor(charge <= 0 ? 0 : amt / charge) * (double) charge * (double) freeRate / 100);
        return subAmt;
    }

    /**
     * Points scale per whole multiple: amt=25000, charge=10000, freePoint=50 gives 2*50 = 100, and
     * a charge of zero or less gives 0.
     */
    public long getCulFreePoint(long amt) {
        if (amt < charge) {
            return 0l;
        }
        return (long) (Math.floor(charge <= 0 ? 0 : amt / charge) * (double) freePoint);
    }

    public void setFree(long free) {
        this.free = free;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getFreePoint() {
        return freePoint;
    }

    public void setFreePoint(long freePoint) {
        this.freePoint = freePoint;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getFreeRate() {
        return freeRate;
    }

    public void setFreeRate(Integer freeRate) {
        this.freeRate = freeRate;
    }

    public List<ChargeCoupon> getCouponRelates() {
        return couponRelates;
    }

    public void setCouponRelates(List<ChargeCoupon> couponRelates) {
        this.couponRelates = couponRelates;
    }

    public List<ChargeTimeCard> getTimesCardList() {
        return timesCardList;
    }

    public void setTimesCardList(List<ChargeTimeCard> timesCardList) {
        this.timesCardList = timesCardList;
    }

    /**
     * Rule types are the codes "01" fixed amount, "02" percentage and "03" manual selection; any
     * other value or null matches none of these checks.
     */
    public boolean isFixedAmountType() {
        return "01".equals(ruleType);
    }

    public boolean isBiLiType() {
        return "02".equals(ruleType);
    }

    public boolean isManualType() {
        return "03".equals(ruleType);
    }

    /**
     * True only for the three known codes, so callers can skip rules whose type they cannot
     * handle.
     */
    public boolean isSupportRuleType() {
        return isFixedAmountType() || isBiLiType() || isManualType();
    }

    /**
     * Builds the gift text from the fixed amount and points, each part only when positive. The
     * money part keeps its trailing comma, and with neither part the result is empty.
     */
    public String getGvieTxt() {
        StringBuilder builder = new StringBuilder();
        if (free > 0) {
            builder.append(ConfigResHelper.getString(R.string.dialogs_give)).append(StringHelp.formatSymbolMoneyFen(free)).append(",");
        }
        if (freePoint > 0) {
            builder.append(ConfigResHelper.getString(R.string.dialogs_give)).append(freePoint).append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return builder.toString();
    }

    /**
     * Hint built from the threshold and the percentage gift for one multiple, with points appended
     * only when positive.
     */
    public String getHintTxt() {
        StringBuilder builder = new StringBuilder();
        // Long arithmetic truncates: charge=10000, freeRate=15 gives 1500 fen.
        long gift_amt = charge * freeRate / 100;
        builder.append(ConfigResHelper.getString(R.string.vip_over)).append(StringHelp.formatSymbolMoneyFen(charge)).append(",");
        builder.append(ConfigResHelper.getString(R.string.dialogs_give)).append(StringHelp.formatSymbolMoneyFen(gift_amt));
        if (freePoint > 0) {
            builder.append(",").append(ConfigResHelper.getString(R.string.dialogs_give)).append(freePoint + "").append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return builder.toString();
    }

    /**
     * Label with the currency symbol from LoginCtrl, followed by the computed gift amount in red.
     * It shows "--" when amt is below the threshold or the rate is negative.
     */
    public SpannableStringBuilder calGiveAmtTxt(long amt) {
        StringBuffer rechargeAmount = new StringBuffer();
        rechargeAmount.append(LanguageUtils.getString(R.string.vip_recharge_gift_amt)).append("(").append(LoginCtrl.getInstance().getMoneySymbol()).append("):");
        String returntext = "";
        if (amt >= charge && freeRate >= 0) {
            // Floating division then floor gives the whole multiples: amt=25000, charge=10000,
            // freeRate=10 gives 2 * 1000.0 = 2000.0 fen, passed to formatMoneyFen.
            double rechargeNumbers = Math.floor(charge <= 0 ? 0 : (double) amt / (double) charge);
            double results = charge * freeRate / 100.0;
            returntext = StringHelp.formatMoneyFen(rechargeNumbers * results);
        } else {
            returntext = "--";
        }

        SpanUtil.SpanBuilder builder = SpanUtil.create();
        builder.addSection(rechargeAmount.toString());
        builder.addForeColorSection(returntext, Color.RED);
        return builder.getSpanStrBuilder();
    }

    /**
     * Returns an empty span when the rule gives no points. Otherwise it shows the label and a red
     * value: "--" below the threshold, else the multiples times freePoint.
     */
    public SpannableStringBuilder calGivePointTxt(long amt) {
        if (freePoint <= 0) {
            return new SpannableStringBuilder("");
        }
        SpanUtil.SpanBuilder builder = SpanUtil.create();
        builder.addSection(LanguageUtils.getInstance().getString(R.string.vip_recharge_gift_point)).addSection(":");
        if (amt < charge) {
            builder.addForeColorSection("--", Color.RED);
        } else {
            // Same whole-multiple count as getCulFreePoint, so both report equal points for equal
            // input.
            long rechangeNum = (long) Math.floor(charge <= 0 ? 0 : amt / charge);
            builder.addForeColorSection((rechangeNum * freePoint) + "", Color.RED);
        }
        return builder.getSpanStrBuilder();
    }


    /**
     * One coupon given with a recharge rule, matched to the rule by rechargeId, with the number of
     * copies given.
     */
    public static class ChargeCoupon extends BaseModel {
        private long rechargeId;  //储值规则ID
        private long couponId;  //优惠券ID
        private String couponName; //优惠券名称
        private int couponNum;   //赠送数量

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public long getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(long rechargeId) {
            this.rechargeId = rechargeId;
        }
    }

    /**
     * One times card given with a recharge rule, matched by rechargeId, with freeSum as the number
     * given.
     */
    public static class ChargeTimeCard extends BaseModel {
        private long rechargeId;  //储值规则ID
        private long timesCardId;  //次卡ID
        private String cardName; //次卡名称
        private int freeSum;   //赠送数量

        public long getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(long rechargeId) {
            this.rechargeId = rechargeId;
        }

        public long getTimesCardId() {
            return timesCardId;
        }

        public void setTimesCardId(long timesCardId) {
            this.timesCardId = timesCardId;
        }

        public int getFreeSum() {
            return freeSum;
        }

        public void setFreeSum(int freeSum) {
            this.freeSum = freeSum;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
    }
}
