/*
 * Holds one discount or coupon entry for the cashier: its rule type code, amounts, validity
 * window, bound or excluded goods list and the counters used while a user picks discounts. Most
 * getters turn stored string flags into booleans by comparing with fixed codes such as "01", "1"
 * or "00". Identifier getters fall back from one field to another: getDisId falls back to
 * couponId, and getUuid prefers couponCode. updateDishFaceValue reads the product table through
 * SqliteProductManager, so detailType and the goods list (filled by applyGoodsId) must be set
 * before it is called.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 折扣优惠
 */

public class DiscountItemModel implements Serializable {

    /**
     * disType codes: isUnDisKey matches "03" and "04", and isDiscount matches "02" and "04", so
     * "04" counts as both.
     */
    public final static String DISCOUNT_TYPE_SUBTRACT = "01";
    public final static String DISCOUNT_TYPE_MULTIPLY = "02";
    public final static String DISCOUNT_TYPE_PART_SUBTRACT = "03";
    public final static String DISCOUNT_TYPE_PART_MULTIPLY = "04";
    public final static String DISCOUNT_TYPE_GROUP_PAY = "05";
    public final static String DISCOUNT_TYPE_RECYCLE_DIALOG = "06";
    public final static String DISCOUNT_TYPE_TIME_CARD = "80";
    /**
     * Compared with openType by isOpenDialog; because openType defaults to "", the dialog is off
     * until this code is set.
     */
    public final static String OPEN_TYPE_DIALOG = "01";


    private long disId;
    private String disName;
    private String disState;
    private String disType;
    private long useInitAmt;//满插折使用初始值
    private long disAmt;//满减满插折金额值
    private BigDecimal disPrice;//折扣折价率值
    /**
     * Starts empty and non-null; getGoodsId reads only its first element as the coupon's bound
     * goods id, and applyGoodsId appends to it.
     */
    private List<Long> unDiscountGoodsIdList = new ArrayList<>(1);
    private String isForever;//是否永久有效
    private String effectiveTime;//有效期 （天）
    private String isAvailableHoliday;
    private String startHours;
    private String endHours;
    private String startTm;
    private String endTm;
    private String hasExpire;//是否持续当前日期结束(7天内)
    private String openType = "";//01 弹窗框
    private String isAutoSelected = "";//是否需要自动选择
    private String isExcessUse;//是否可多次使用
    private long faceValue = 0;//面值
    private long actualReceipts = 0;//实收
    //当前数据
    private int selectCount;//实际选择的,用户确认那一刻的值
    /**
     * Pending count that changes alone through setTempCount until the next setSelectCount resets
     * it.
     */
    private int tempCount;//临时选择值,用户当前点击选择值
    public int maxCount;//最大可以选中的数量
    public long maxDiscountAmt;//最大可以优惠金额
    private List<Integer> dayOfWeekArray;//周一到周日（1到7）
    public long calcDisAmt = 0;//计算的最大优惠金额
    public String couponCode = "";//优惠券Code（收银台使用）
    private long couponId; //优惠卷id 请用 getCouponDiscountId 获取id
    private String couponName = "";//优惠卷名称
    private String couponType = "";//优惠卷类型
    private String detailType;//优惠卷具体类型
    /**
     * When blank, getDishGroupType derives the value from newCoupon and detailType instead.
     */
    private String dishGroupType;// couponId 字段新增
    private String thirdCouponId = "";//优惠卷id
    private String thirdCouponName = "";//优惠卷名称
    public String srcThirdPay = "";//优惠卷来源 GroupPayChannel.THIRD_COUPON_WX（微信券Code）
    private String newCoupon = "0";//是否是新的满赠活动 0 老数据  1 新数据
    private String couponRuleType = "01";//优惠卷规则 仅对新满赠生效   00 统一规则  01 常规规则
    public String groupId = "";//优惠卷（团购)
    private String isExcludeFixGoods = "";//是否剔除指定商品(仅对金额券生效)

    private long metuanCouponId = 0;//美团团购优惠券,线上流转使用
    private int oneOrderUseLimit = 0;//一单限用
    public boolean isCancel = false;//是否是af撤销劵
    public int cashierDiscountType = -1;//收银台使用的卡券展示的样式
    public boolean isTimeCard = false;//是否是时间卡
    public boolean checked = false;//计算栏，是否选中状态
    public long tmpAmt = 0;//计算栏，临时优惠金额
    public String weight = "";//称重分量
    public String weightPrice = "";//称重价格

    public DiscountItemModel() {
    }

    /**
     * selectCount is assigned directly here, not through setSelectCount, so tempCount stays 0
     * after this constructor.
     */
    public DiscountItemModel(long disId, String disName, String disType, long calcDisAmt, int selectCount) {
        this.disId = disId;
        this.disName = disName;
        this.disType = disType;
        this.calcDisAmt = calcDisAmt;
        this.selectCount = selectCount;
    }

    public boolean isOpenDialog() {
        return OPEN_TYPE_DIALOG.equals(openType);
    }

    public void setDisId(long disId) {
        this.disId = disId;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDisState() {
        return disState;
    }

    public void setDisState(String disState) {
        this.disState = disState;
    }

    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public long getUseInitAmt() {
        return useInitAmt;
    }

    public void setUseInitAmt(long useInitAmt) {
        this.useInitAmt = useInitAmt;
    }

    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(BigDecimal disPrice) {
        this.disPrice = disPrice;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public List<Long> getUnDiscountGoodsIdList() {
        // A null list is replaced with a new empty one, so callers can add to the result without
        // checking.
        if (unDiscountGoodsIdList == null) {
            unDiscountGoodsIdList = new ArrayList<>();
        }
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        // A null argument is swapped for an empty list, so the field stays non-null after this
        // setter.
        if (unDiscountGoodsIdList == null) {
            unDiscountGoodsIdList = new ArrayList<>();
        }
        this.unDiscountGoodsIdList = unDiscountGoodsIdList;
    }

    /**
     * Enabled only when disState is exactly "01"; null or any other code means disabled.
     */
    public boolean isEnable() {
        return "01".equals(disState);
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public int getOneOrderUseLimit() {
        return oneOrderUseLimit;
    }

    public void setOneOrderUseLimit(int oneOrderUseLimit) {
        this.oneOrderUseLimit = oneOrderUseLimit;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public long getCalcDisAmt() {
        return calcDisAmt;
    }

    public void setCalcDisAmt(long calcDisAmt) {
        this.calcDisAmt = calcDisAmt;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Keeps the pending count equal to the confirmed one, so any unconfirmed tempCount is
     * discarded.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        this.tempCount = selectCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getIsAutoSelected() {
        return isAutoSelected;
    }

    public void setIsAutoSelected(String isAutoSelected) {
        this.isAutoSelected = isAutoSelected;
    }

    public String getIsExcessUse() {
        return isExcessUse;
    }

    public void setIsExcessUse(String isExcessUse) {
        this.isExcessUse = isExcessUse;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public void setThirdCouponId(String thirdCouponId) {
        this.thirdCouponId = thirdCouponId;
    }

    public String getThirdCouponName() {
        return thirdCouponName;
    }

    public void setThirdCouponName(String thirdCouponName) {
        this.thirdCouponName = thirdCouponName;
    }

    public String getCouponRuleType() {
        return couponRuleType;
    }

    public void setCouponRuleType(String couponRuleType) {
        this.couponRuleType = couponRuleType;
    }

    /**
     * Goods coupons (detailType "01") never use the unified rule; with the default couponRuleType
     * "01" this returns false.
     */
    public boolean isUnifiedCouponRule() {
        return !isGoodsCoupon() && "00".equals(couponRuleType);
    }

    /**
     * A stored non-empty value wins. Otherwise newCoupon "1" with detailType "01" gives "2",
     * newCoupon "1" with any other detailType gives "1", and anything else gives "0". An untouched
     * model has newCoupon "0" and yields "0".
     */
    public String getDishGroupType() {
        if (!TextUtils.isEmpty(dishGroupType)) {
            return dishGroupType;
        }
        if (isNewCoupon()) {
            if (isGoodsCoupon()) {
                return "2";//指定商品
            } else {
                return "1";//非指定商品
            }
        } else {
            return "0";//老数据
        }
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public String getNewCoupon() {
        return newCoupon;
    }

    public void setNewCoupon(String newCoupon) {
        this.newCoupon = newCoupon;
    }

    public String getIsExcludeFixGoods() {
        return isExcludeFixGoods;
    }

    public void setIsExcludeFixGoods(String isExcludeFixGoods) {
        this.isExcludeFixGoods = isExcludeFixGoods;
    }

    /**
     * 是否是不参与打折的优惠券(满插折 和 折扣)
     */
    public boolean isUnDisKey() {
        // True for "03" and "04" only; "04" also makes isDiscount true.
        return DISCOUNT_TYPE_PART_SUBTRACT.equals(disType) || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }

    @Override
    public String toString() {
        // Prints getUuid rather than disId, so the key shown follows the couponCode and disId
        // fallback rules.
        return "DiscountItemModel{" +
                "uuId=" + getUuid() +
                ", disName='" + disName + '\'' +
                ", disState='" + disState + '\'' +
                ", disType='" + disType + '\'' +
                ", useInitAmt=" + useInitAmt +
                ", disAmt=" + disAmt +
                ", disPrice=" + disPrice +
                ", unDiscountGoodsIdList=" + unDiscountGoodsIdList +
                ", startHours='" + startHours + '\'' +
                ", endHours='" + endHours + '\'' +
                ", startTm='" + startTm + '\'' +
                ", endTm='" + endTm + '\'' +
                ", dayOfWeekArray=" + dayOfWeekArray +
                ", hasExpire='" + hasExpire + '\'' +
                ", openType='" + openType + '\'' +
                ", faceValue=" + faceValue +
                ", actualReceipts=" + actualReceipts +
                ", calcDisAmt=" + calcDisAmt +
                ", selectCount=" + selectCount +
                ", tempCount=" + tempCount +
                ", maxCount=" + maxCount +
                ", couponCode='" + couponCode + '\'' +
                ", isCancel=" + isCancel +
                '}';
    }

    /**
     * Only the string "1" counts; null or any other value gives false.
     */
    public boolean isHasExpire() {
        return "1".equals(hasExpire);
    }

    public boolean isAutoSelect() {
        return "1".equals(isAutoSelected);
    }

    /**
     * 是否是折扣优惠
     */
    public boolean isDiscount() {
        return DISCOUNT_TYPE_MULTIPLY.equals(disType) || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }

    /**
     * 是否是新的满赠活动
     */
    public boolean isNewCoupon() {
        return "1".equals(newCoupon);
    }

    /**
     * 是否是商品
     */
    public boolean isGoodsCoupon() {
        return "01".equals(detailType);
    }

    /**
     * Looks up couponType in COUPON_TYPE_MAP. A missing key or an empty mapped value yields "0";
     * the default couponType "" takes this path unless the map holds "".
     */
    public String getGroupPayChannel() {
        String channel = ProductConst.GroupPayChannel.COUPON_TYPE_MAP.get(couponType);
        if (TextUtils.isEmpty(channel)) {
            return "0";
        }
        return channel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    /**
     * 与优惠券绑定的指定商品id
     */
    public long getGoodsId() {
        // Returns 0 when the list is null or empty; any ids after the first are ignored here.
        if (unDiscountGoodsIdList == null || unDiscountGoodsIdList.isEmpty()) {
            return 0;
        }
        return unDiscountGoodsIdList.get(0);
    }


    /**
     * Ids of zero or less are ignored. Duplicates are not checked, so calling this twice with 7
     * adds 7 twice, while getGoodsId still returns the first entry.
     */
    public void applyGoodsId(long goodsId) {
        if (goodsId <= 0) {
            return;
        }
        unDiscountGoodsIdList.add(goodsId);
    }

    public long getCouponDiscountId() {
        return couponId;
    }

    /**
     * A disId of 0 or less falls back to couponId; for example, disId 0 with couponId 42 returns
     * 42.
     */
    public long getDisId() {
        if (disId <= 0) {
            return couponId;
        }
        return disId;
    }
    /**
     * 用来做优惠备注展示的唯一key
     */
    public String getUuid() {
        // With a couponCode, the key is code plus "_" plus metuanCouponId; "ABC" with
        // metuanCouponId 0 gives "ABC_0". Otherwise it is getDisId as text, so it may come from
        // couponId.
        if (!TextUtils.isEmpty(couponCode)) {
            return couponCode + "_" + metuanCouponId;
        }
        return getDisId() + "";

    }

    /**
     * 更新指定商品的面值
     */
    public void updateDishFaceValue() {
        // Only goods coupons (detailType "01") have a face value taken from a product.
        if (!isGoodsCoupon()) {
            return;
        }
        // getGoodsId gives 0 when no goods id was applied, and that 0 is passed to the lookup as
        // is.
        ProductModel model = SqliteProductManager.getInstance().findProductSimple(getGoodsId());
        if (model == null) {
            // If the product is not found, faceValue keeps its earlier value.
            return;
        }
        // The face value becomes the product's discount price and replaces any value set before.
        faceValue = model.getDiscountPrice();
    }

}
