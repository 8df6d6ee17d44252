/*
 * Holds the mutable state of one member payment request: the order number, the payment route (bar
 * code, payType, appId, card numbers), the verification mode and the chosen discounts. Discounts
 * sit in two slots: discountType with couponAmt as the primary one, and decutTypeExtra with
 * decutTypeExtraAmt as an extra one that only the coupon and points methods fill, and only when
 * discountType already holds "03", "04" or "05", so a coupon or points can stack on a member
 * discount. Methods that pick a primary discount overwrite discountType and couponAmt and clear
 * the extra slot, so the last such call wins and a member discount must be chosen before a coupon
 * or points for them to stack. getDiscontTypeName and getTotalDisAmt read both slots back as a
 * label and a summed amount.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VipPayParams extends BaseParams {
    private final String TAG = "PayParams";
    /**
     * barCode starts empty and is cleared by payWithTalvatia and payWithFMACard; setBarCode clears
     * payType in turn, so the two routes exclude each other.
     */
    private String orderNo, barCode = "";
    private String phone;
    private String openId = "";
    private String payType = "";
    private String appId = "";
    /**
     * Primary discount code: "00" none, "01" points (payWithPoint), "02" coupon (payWithCoupon),
     * "03" member level, "04" custom price, "05" member activity, as set by the methods below.
     */
    private String discountType = "00";
    /**
     * "0" means no coupon; payWithFMACard sets it to null instead.
     */
    private String couponId = "0";
    /**
     * Amount of the primary discount, shared by coupon, points, custom, level and activity
     * discounts and by times-card pay.
     */
    private long couponAmt = 0;
    private long decutPoint = 0;
    private String userPw = "";
    private String verifyType = "";
    private String preCardNo = "";
    /**
     * Read through getBalance, which reports it only while mixRechargePay is true.
     */
    private long balance;
    private boolean mixRechargePay = false;
    private String thirdCouponId = "";
    private String couponType;
    private boolean timesCardPay = false;
    public boolean isCanWXPayWithDis = true;
    public String memberHeadUrl = "";
    public String memberName = "";
    public String tmQueryMemberContent = "";//查询会员时输入的内容
    public long partPayAmt;
    public String secondOrderNo;

    private String manyCouponJSON;
    private String goodsDetailJSON;
    private long cashReceivedAmt;//实收现金

    /**
     * Second discount stacked on a member discount; only "00", "01" or "02" are ever assigned
     * here.
     */
    private String decutTypeExtra="00";//扩展的免罚类型
    private long decutTypeExtraAmt=0;//扩展的免罚金额

    public VipPayParams(String orderNo) {
        this.orderNo = orderNo;
    }


    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    /**
     * 富友支付
     */
    public void payWithTalvatia() {
        // Switches the route to "YFK" and drops the bar code and the mixed balance flag, but
        // leaves couponAmt, couponId and decutPoint as they were.
        payType = "YFK";
        discountType = "00";
        barCode = "";
        mixRechargePay = false;
    }

    /**
     * 混合支付 会员卡余额
     */

    public void payMix(long balance) {
        // Adds card balance on top of the current discount choice; no discount field is touched.
        mixRechargePay = true;
        this.balance = balance;
    }

    /**有优惠券或积分折扣*/
    public boolean hasDiscountTypeIsPointOrCoupon() {
        return "02".equals(discountType) || "01".equals(discountType);
    }
    /**自定义折扣，会员等级优惠，会员活动优惠*/
    public boolean hasMemberDiscontType() {
        return "04".equals(discountType) || "05".equals(discountType) || "03".equals(discountType);
    }

    /**
     * 清空折扣参数
     */
    public void clearDiscontParams() {
        // Resets both discount slots and both pay-mode flags; appId, payType, manyCouponJSON and
        // goodsDetailJSON are left as they were.
        discountType = "00";
        decutTypeExtra = "00";
        decutTypeExtraAmt = 0;
        couponId = "0";
        couponAmt = 0;
        decutPoint = 0;
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * Puts the times-card amount into couponAmt while setting discountType to "00", so
     * getTotalDisAmt counts it even though isUseDicount reports false.
     */
    public void setTimesCardPay(String cardsGoodsJson, long couponAmt) {
        appId = "";
        discountType = "00";
        timesCardPay = true;
        this.cardsGoodsJson = cardsGoodsJson;
        this.couponAmt = couponAmt;
    }


    /**
     * 发卡机构微信支付(微信刷卡）
     *
     * @param openId
     * @param preCardNo
     */
    public void payWithFMACard(String openId, String preCardNo) {
        // Same "YFK" route as payWithTalvatia, but it also drops the coupon amount, coupon type
        // and both coupon ids.
        payType = "YFK";
        discountType = "00";
        this.openId = openId;
        this.preCardNo = preCardNo;
        barCode = "";
        mixRechargePay = false;
        couponAmt = 0;
        couponType = null;
        thirdCouponId = "";
        couponId = null;
    }

    /**
     * 无折扣--微信支付
     *
     * @param appId
     */
    public void payWxNotDiscount(String appId) {
        // Clears every discount and both pay modes, then keeps only the given appId.
        decutTypeExtra="00";
        discountType = "00";
        decutTypeExtraAmt=0;
        this.appId = appId;
        couponId = "0";
        couponAmt = 0;
        decutPoint = 0;
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 使用相关折扣--微信支付
     */
    public boolean isUseDicount() {
        // Looks at the primary slot only; an extra-slot discount or a times-card amount does not
        // make this true.
        return !"00".equals(discountType);
    }

    /**
     * 优惠券--微信支付
     *
     * @param appId
     * @param couponId
     * @param couponAmt
     */
    public void payWithCoupon(String appId, String couponId, long couponAmt) {
        payWithCoupon(appId, couponId, couponAmt, 0, null);
    }


    /**
     * Each map value must be non-null, since its couponFee is read directly; values are summed and
     * serialized in the map's insertion order. Example: coupons of 500 and 300 give 800, stored as
     * extra "02"/800 when discountType is "03", "04" or "05", otherwise as primary "02" with
     * couponAmt 800. Unlike the single-coupon overload, appId, decutPoint and the pay-mode flags
     * are not reset.
     */
    public void payWithCoupon(LinkedHashMap<Long, CouponParam> couponParamsMap, LongSparseArray<Long> detailDisMap) {
        long allCoupnAmt = 0;
        List<CouponParam> couponParamList = new ArrayList<>();
        for (Long localIndex : couponParamsMap.keySet()) {
            CouponParam couponParam = couponParamsMap.get(localIndex);
            allCoupnAmt += couponParam.couponFee;
            couponParamList.add(couponParam);
        }

        manyCouponJSON = ObjectJsonMapper.toJson(couponParamList);
        if (hasMemberDiscontType()) {
            decutTypeExtra = "02";
            decutTypeExtraAmt = allCoupnAmt;
        } else {
            discountType = "02";
            decutTypeExtra="00";
            decutTypeExtraAmt=0;
            couponAmt = allCoupnAmt;
        }


        // Builds goodsDetailJSON the same way setGoodsDetailJSON(LongSparseArray) does.
        List<DetailDiscontParam> detailParList = new ArrayList<>();
        // Index iteration visits keys in the ascending order LongSparseArray keeps; each key
        // becomes detailNo and its value disAmt.
        for (int i = 0; i < detailDisMap.size(); i++) {
            Long dPos = detailDisMap.keyAt(i);
            Long disAmt = detailDisMap.get(dPos);
            DetailDiscontParam param = new DetailDiscontParam(dPos, disAmt);
            detailParList.add(param);
        }
        goodsDetailJSON = ObjectJsonMapper.toJson(detailParList);
    }

    /**
     * 商品明细折扣参数json
     *
     * @param detailDisMap
     */
    public void setGoodsDetailJSON(LongSparseArray<Long> detailDisMap) {
        // An empty array produces the JSON form of an empty list, replacing any earlier value.
        List<DetailDiscontParam> detailParList = new ArrayList<>();
        for (int i = 0; i < detailDisMap.size(); i++) {
            Long dPos = detailDisMap.keyAt(i);
            Long disAmt = detailDisMap.get(dPos);
            DetailDiscontParam param = new DetailDiscontParam(dPos, disAmt);
            detailParList.add(param);
        }
        goodsDetailJSON = ObjectJsonMapper.toJson(detailParList);
    }


    /**
     * 会员自动
     *
     * @param appId
     * @param couponId
     * @param couponAmt
     */
    public void payWithCoupon(String appId, String couponId, long couponAmt, long payAmount, CouponModel couponModel) {
        // Inside this branch the parameter couponAmt is clamped while this.couponAmt still holds
        // the member discount. Example: payAmount 10000, member discount 2000 gives disAmount
        // 8000, and a 1000 coupon stays 1000. With the shorter overload payAmount is 0, so
        // disAmount is -2000, couponAmt becomes -2000, then is raised to 0 and no coupon amount is
        // stacked.
        if (hasMemberDiscontType()) {
            decutTypeExtra = "02";
            long disAmount=payAmount - this.couponAmt;
            if(disAmount<couponAmt){
                couponAmt=disAmount;
            }
            if(couponAmt<0){
                couponAmt=0;
            }
            // A percentage coupon is recomputed from the remaining amount through
            // AmtHelps.preCouponAmt, and the result is capped at the coupon's face value; this
            // runs only when the clamped amount is still positive.
            if(couponModel != null && couponModel.isZheKou()&&couponAmt>0){
                 BigDecimal cAm=AmtHelps.preCouponAmt(BigDecimal.valueOf(disAmount),BigDecimal.valueOf(couponModel.getDiscount()));
                 couponAmt=disAmount-cAm.longValue();
                 if(couponAmt>couponModel.getCouponFee()){
                     couponAmt=couponModel.getCouponFee();
                 }
            }
            // appId is not updated in the stacking branch.
            decutTypeExtraAmt = couponAmt;
            this.couponId=couponId;
        } else {
            // Makes the coupon the primary discount, replacing points and any pay mode chosen
            // before.
            discountType = "02";
            decutTypeExtra="00";
            decutTypeExtraAmt=0;
            this.appId = appId;
            this.couponId = couponId;
            this.couponAmt = couponAmt;

            decutPoint = 0;
            mixRechargePay = false;
            timesCardPay = false;
        }
    }

    /**
     * 积分抵扣
     *
     * @param appId
     * @param point     抵扣的积分
     * @param decutAmt  抵扣金额
     */
    public void payWithPoint(String appId, long point, long decutAmt) {
        // Passes a null member model, so this overload always takes the primary branch and
        // replaces any member discount already chosen.
        payWithPoint(appId, point, decutAmt, 0, null);
    }

    /**
     * 积分抵扣
     *
     * @param appId
     * @param point     抵扣的积分
     * @param decutAmt  抵扣金额
     */
    public void payWithPoint(String appId, long point, long decutAmt, long payAmout, MemberInfoModel memberInfoModel) {
        // Stacking needs both a member discount in discountType and a non-null member model; the
        // payAmout argument plays no part.
        if (hasMemberDiscontType() && memberInfoModel != null) {
            decutTypeExtra = "01";
            decutTypeExtraAmt = decutAmt;
            decutPoint = point;
        } else {
            discountType = "01";
            decutTypeExtra="00";
            decutTypeExtraAmt=0;
            this.appId = appId;
            couponAmt = decutAmt;
            decutPoint = point;
            couponId = "0";
            mixRechargePay = false;
            timesCardPay = false;
        }
    }


    /**
     * 自定义
     *
     * @param appId
     * @param decutAmt  抵扣金额
     */
    public void payWithCustomerPrice(String appId, long decutAmt) {
        // These three member-discount methods differ only in the code written; each replaces
        // whatever primary discount was chosen before and puts the amount in couponAmt.
        discountType = "04";
        decutTypeExtra="00";
        decutTypeExtraAmt=0;
        this.appId = appId;
        decutPoint = 0;
        couponAmt = decutAmt;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 会员等级优惠
     *
     * @param appId
     * @param decutAmt
     */
    public void payWithCustomerLevelCoupon(String appId, long decutAmt) {
        discountType = "03";
        decutTypeExtra="00";
        decutTypeExtraAmt=0;
        this.appId = appId;
        decutPoint = 0;
        couponAmt = decutAmt;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 会员活动优惠
     *
     * @param appId
     * @param decutAmt
     */

    public void payWithCustomerDayCoupon(String appId, long decutAmt) {
        discountType = "05";
        decutTypeExtra="00";
        decutTypeExtraAmt=0;
        this.appId = appId;
        decutPoint = 0;
        couponAmt = decutAmt;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        // A scanned bar code replaces any payType chosen earlier, such as the "YFK" set by
        // payWithTalvatia.
        this.barCode = barCode;
        this.payType = "";
    }

    public void setUserPw(String userPw) {
        // Choosing password verification wipes the phone, so only one verification input is kept.
        verifyType = "pwd";
        phone = "";
        this.userPw = userPw;
    }

    @Deprecated
    public void setSmsCode(String phone, String smsCode) {
        // Both arguments are ignored; calling this only resets verification.
        clearVerify();
    }

    public void clearVerify() {
        verifyType = "";
        phone = "";
        userPw = "";
    }

    public void setSkip() {
        // Skipping verification also wipes any phone or password entered before.
        verifyType = "skip";
        phone = "";
        userPw = "";
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserPw() {
        return userPw;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDiscountType() {
        // setDiscountType accepts null, so a null is normalized to "00" here and stored back.
        if (discountType == null)
            discountType = "00";
        return discountType;
    }

    public long getBalance() {
        // The stored balance is zeroed whenever mixed pay is off, so turning mixed pay on again
        // needs a fresh payMix call with the balance.
        if(!isMixRechargePay()){
            balance=0;
        }
        return balance;
    }

    public boolean isMixRechargePay() {
        return mixRechargePay;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getDecutPoint() {
        return decutPoint;
    }

    public String getCardsGoodsJson() {
        return cardsGoodsJson;
    }

    public void setDecutPoint(long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public void setThirdCouponId(String thirdCouponId) {
        this.thirdCouponId = thirdCouponId;
    }

    public boolean isTimesCardPay() {
        return timesCardPay;
    }
    public String getDecutTypeExtra() {
        return decutTypeExtra;
    }

    public long getDecutTypeExtraAmt() {
        return decutTypeExtraAmt;
    }


    /**
     * One entry of goodsDetailJSON: a goods detail position and the discount applied to it.
     */
    public static class DetailDiscontParam extends BaseParams {
        public long detailNo;
        public long disAmt;

        public DetailDiscontParam(long detailNo, long disAmt) {
            this.detailNo = detailNo;
            this.disAmt = disAmt;
        }
    }

    public String getManyCouponJSON() {
        return manyCouponJSON;
    }

    public void setManyCouponJSON(String manyCouponJSON) {
        this.manyCouponJSON = manyCouponJSON;
    }

    public String getGoodsDetailJSON() {
        return goodsDetailJSON;
    }

    public void setGoodsDetailJSON(String goodsDetailJSON) {
        this.goodsDetailJSON = goodsDetailJSON;
    }

    /**
     * One entry of manyCouponJSON; the multi-coupon payWithCoupon sums couponFee over the entries.
     */
    public static class CouponParam extends BaseParams {
        public long couponId;
        public long couponFee;
        public long disSum;
        public long loaclIndex;
        public String mchntCouponId;

        public CouponParam(long couponId, long couponFee, long disSum, String mchntCouponId,long loaclIndex) {
            this.couponId = couponId;
            this.couponFee = couponFee;
            this.disSum = disSum;
            this.loaclIndex=loaclIndex;
            this.mchntCouponId = mchntCouponId;
        }
    }

    /**
     * Reads discountType directly rather than through getDiscountType, so it must be non-null
     * here, or the String switch throws. Codes outside "01"–"05", such as "00", add no text.
     */
    public String getDiscontTypeName(){
        StringBuilder discountNames=new StringBuilder();
        switch (discountType){
            case "01":
                discountNames.append(I18nUtils.getString(R.string.ji_fen_di_kou));
                break;
            case "02":
                discountNames.append(I18nUtils.getString(R.string.you_hui_quan_di_kou));
                break;
            case "03":
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                break;
            case "04":
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                break;
            case "05":
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                break;
        }
        // The extra slot's label is joined to the primary one with a comma. Example: discountType
        // "03", decutTypeExtra "02" and mixed pay give the level label, a comma, the coupon label,
        // then "+" and the balance label.
        switch (decutTypeExtra){
            case "01":
                if (!TextUtils.isEmpty(discountNames.toString())) {
                    discountNames.append(",");
                }
                discountNames.append(I18nUtils.getString(R.string.ji_fen_di_kou));
                break;
            case "02":
                if (!TextUtils.isEmpty(discountNames.toString())) {
                    discountNames.append(",");
                }
                discountNames.append(I18nUtils.getString(R.string.you_hui_quan_di_kou));
                break;
            case "03":
                if (!TextUtils.isEmpty(discountNames.toString())) {
                    discountNames.append(",");
                }
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                break;
            case "04":
                if (!TextUtils.isEmpty(discountNames.toString())) {
                    discountNames.append(",");
                }
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                break;
            case "05":
                if (!TextUtils.isEmpty(discountNames.toString())) {
                    discountNames.append(",");
                }
                discountNames.append(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                break;
        }



        // The times-card label is appended with no separator after any discount labels.
        if (isTimesCardPay()) {
            discountNames.append(I18nUtils.getString(R.string.ci_ka_zhi_fu));
        }
        if (isMixRechargePay()) {
            discountNames.append("+");
            discountNames.append(I18nUtils.getString(R.string.yu_e));
        }
        return discountNames.toString();
    }


    public long getTotalDisAmt(){
        // Example: a 2000 member discount in couponAmt plus a 1000 stacked coupon in
        // decutTypeExtraAmt gives 3000.
        return couponAmt+decutTypeExtraAmt;
    }


    /**
     * Set only through setTimesCardPay and read through getCardsGoodsJson.
     */
    private String cardsGoodsJson;
    public String cardNo = "";

    @Override
    public String toString() {
        return "VipPayParams{" +
                "orderNo='" + orderNo + '\'' +
                ", barCode='" + barCode + '\'' +
                ", phone='" + phone + '\'' +
                ", openId='" + openId + '\'' +
                ", payType='" + payType + '\'' +
                ", appId='" + appId + '\'' +
                ", discountType='" + discountType + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponAmt=" + couponAmt +
                ", decutPoint=" + decutPoint +
                ", userPw='" + userPw + '\'' +
                ", verifyType='" + verifyType + '\'' +
                ", preCardNo='" + preCardNo + '\'' +
                ", balance=" + balance +
                ", mixRechargePay=" + mixRechargePay +
                ", thirdCouponId='" + thirdCouponId + '\'' +
                ", couponType='" + couponType + '\'' +
                ", timesCardPay=" + timesCardPay +
                ", isCanWXPayWithDis=" + isCanWXPayWithDis +
                ", memberHeadUrl='" + memberHeadUrl + '\'' +
                ", memberName='" + memberName + '\'' +
                ", manyCouponJSON='" + manyCouponJSON + '\'' +
                ", goodsDetailJSON='" + goodsDetailJSON + '\'' +
                ", cashReceivedAmt=" + cashReceivedAmt +
                ", decutTypeExtra='" + decutTypeExtra + '\'' +
                ", decutTypeExtraAmt=" + decutTypeExtraAmt +
                ", cardsGoodsJson='" + cardsGoodsJson + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
