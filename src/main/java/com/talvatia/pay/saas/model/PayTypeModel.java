/*
 * Describes one payment method and answers questions about it from a few string codes. payId picks
 * out specific methods such as cash, card, scan or face pay. srcThirdPay is matched against lists
 * in DataConstants to decide coupon, point or unsupported handling, and types separates normal,
 * coupon and free kinds. isEnable() combines state with srcThirdPay, discount lists are kept
 * alongside and cleared through resetDiscountSelect, and equality and hashing use only payId and
 * payType.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PayTypeModel extends BaseModel {
    private String payId = null;
    private String payType = null;
    private String payName;
    private String state;
    /**
     * Defaults to the generic other-pay image; the two-argument constructor sets the same value
     * again.
     */
    private int imgRsId = R.mipmap.pic_other_pay;
    /**
     * Starts as "0", which isEnable() accepts directly and isNormalDefinePayType requires; other
     * values are looked up in the DataConstants lists.
     */
    private String srcThirdPay = "0";
    private String types = "00";//00普通支付 01优惠券支付
    private List<DiscountItemModel> discountList;
    public boolean isCommondPay = false;
    /**
     * Created lazily by getTmPaydiscountList, and only when hasDiscount is true.
     */
    private List<DiscountItemModel> tmPaydiscountList;
    public boolean check;
    public boolean disable = false;
    /**
     * Public field that the isEnable() method never reads; that method computes its answer from
     * state and srcThirdPay instead.
     */
    public boolean isEnable = true;
    public int index = 0;
    /**
     * Only "01" makes isSupportRecharge return true.
     */
    public String supportRecharge = "01";//支持储值充值

    public PayTypeModel() {
    }

    public PayTypeModel(String payId, String payName) {
        this.payId = payId;
        this.payName = payName;
        this.imgRsId = R.mipmap.pic_other_pay;
    }

    public PayTypeModel(String payId, String payName, int imgRsId) {
        this.payId = payId;
        this.payName = payName;
        this.imgRsId = imgRsId;
    }

    public int getImgRsId() {
        return imgRsId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setImgRsId(int imgRsId) {
        this.imgRsId = imgRsId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSrcThirdPay() {
        return srcThirdPay;
    }

    public void setSrcThirdPay(String srcThirdPay) {
        this.srcThirdPay = srcThirdPay;
    }

    /**
     * True only when state is "01" and srcThirdPay is empty, "0" or in the coupon list. For
     * example, state "01" with srcThirdPay "0" is enabled, while a null or "02" state is not,
     * whatever srcThirdPay holds.
     */
    public boolean isEnable() {
        return (state != null && "01".equals(state))
                && (TextUtils.isEmpty(srcThirdPay) || "0".equals(srcThirdPay) || isPayGroupCoupon());
    }

    public boolean isPayGroupCoupon() {
        return DataConstants.SrcThirdPay.COUPON_LIST.contains(srcThirdPay);
    }

    public boolean isNotSupportPayGroupCoupon() {
        return DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(srcThirdPay);
    }

    public boolean isMainScanPay() {
        return "SCAN".equals(payId);
    }

    /**
     * Accepts "scte" as well as "SCAN", while isMainScanPay accepts only "SCAN".
     */
    public boolean isScanPay() {
        return "SCAN".equals(payId) || "scte".equals(payId);
    }

    public boolean isFacePay() {
        return "FACE".equals(payId);
    }

    public boolean isOnlineWaitPay() {
        return DataConstants.SSPayType.ONLINE_WAIT_PAY_LIST.contains(payId);
    }

    public boolean isCashPay() {
        return "CASH".equals(payId);
    }

    public boolean isCardPay() {
        return "BRUSHCARD".equals(payId);
    }

    public boolean isCreditPay() {
        return "account".equals(payId);
    }

    public boolean isPosPay() {
        return "YMSS".equals(payId);
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    /**
     * Returns null when no list was set and hasDiscount is false. Otherwise it creates an empty
     * list once and keeps returning that same instance.
     */
    public List<DiscountItemModel> getTmPaydiscountList() {
        if (tmPaydiscountList == null && hasDiscount()) {
            tmPaydiscountList = new ArrayList<>();
        }
        return tmPaydiscountList;
    }

    public void setTmPaydiscountList(List<DiscountItemModel> tmPaydiscountList) {
        this.tmPaydiscountList = tmPaydiscountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * A coupon-list srcThirdPay counts as having discounts even when discountList is null or
     * empty.
     */
    public boolean hasDiscount() {
        return (discountList != null && !discountList.isEmpty()) || isPayGroupCoupon();
    }

    /**
     * Not a pure query: when srcThirdPay is in the point list, it rewrites types and payId to
     * "KPAY" before returning true. Because payId changes, equals and hashCode give different
     * results after the call.
     */
    public boolean isPayPoint() {
        if (DataConstants.SrcThirdPay.POINT_LIST.contains(srcThirdPay)) {
            this.setTypes("KPAY");
            setPayId("KPAY");
            return true;
        }
        return false;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    public String getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(String supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public boolean isSupportRecharge() {
        return "01".equals(supportRecharge);
    }

    /**
     * For ordinary lists it zeroes each item's selected count and calculated amount but keeps the
     * items. For a coupon-list payment it empties the list instead. A null discountList is left
     * alone even when hasDiscount is true through the coupon list.
     */
    public void resetDiscountSelect() {
        if (hasDiscount() && discountList != null) {
            if (!isPayGroupCoupon()) {
                for (DiscountItemModel m : discountList) {
                    m.setSelectCount(0);
                    m.calcDisAmt = 0;
                }
            } else {
                discountList.clear();
            }
        }
    }

    public boolean isCounponTypes() {
        return "01".equals(types);
    }

    /**
     * Appends a full-width colon to the name, so a null payName yields "null：".
     */
    public String getPayTitle() {
        return payName + "：";
    }

    public boolean isNormalDefinePayType() {
        return "00".equals(types) && "0".equals(srcThirdPay);
    }

    public boolean isNormalPayType() {
        return "00".equals(types);
    }

    public boolean isFreePayType() {
        return "03".equals(types);
    }

    /**
     * Two models match when payId and payType both match, with nulls compared through
     * Objects.equals. Name, state and discounts are ignored, and hashCode hashes the same two
     * fields so the two methods stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PayTypeModel that = (PayTypeModel) o;
        return Objects.equals(payId, that.payId) &&
                Objects.equals(payType, that.payType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payId, payType);
    }

    @Override
    public String toString() {
        return "PayTypeModel{" +
                "payId='" + payId + '\'' +
                ", payType='" + payType + '\'' +
                ", payName='" + payName + '\'' +
                ", state='" + state + '\'' +
                ", imgRsId=" + imgRsId +
                ", srcThirdPay='" + srcThirdPay + '\'' +
                ", types='" + types + '\'' +
                ", discountList=" + discountList +
                ", isCommondPay=" + isCommondPay +
                ", tmPaydiscountList=" + tmPaydiscountList +
                ", check=" + check +
                ", disable=" + disable +
                ", isEnable=" + isEnable +
                ", index=" + index +
                ", supportRecharge='" + supportRecharge + '\'' +
                '}';
    }
}
