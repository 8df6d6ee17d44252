/*
 * Holds one discount offer as sent to the pay dialog: a two-digit type code, amounts whose unit
 * depends on that type, time and weekday limits, and the selection state the dialog changes while
 * the user picks offers. The type helpers isUnDisKey and isCanUse sort offers by disType, and
 * isEnable, isOpenDialog and isHasExpire test fixed string codes. setSelectCount writes both
 * selectCount and tempCount, while setTempCount writes only tempCount, so the two counts can
 * differ until setSelectCount is called again.
 */
package com.talvatia.pay.dialog.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscountItemModel implements Serializable {

    /**直接减免*/
    public static final String DISCOUNT_TYPE_SUBTRACT = "01";
    /**金额乘折扣*/
    public static final String DISCOUNT_TYPE_MULTIPLY = "02";
    /**指定商品减免*/
    public static final String DISCOUNT_TYPE_PART_SUBTRACT = "03";
    /**指定商品乘折扣*/
    public static final String DISCOUNT_TYPE_PART_MULTIPLY = "04";
    /**团购券*/
    public static final String DISCOUNT_TYPE_GROUP_PAY = "05";
    /**流水抵扣，需要输入金额*/
    public static final String DISCOUNT_TYPE_RECYCLE_DIALOG = "06";
    /**弹窗*/
    public static final String OPEN_TYPE_DIALOG = "01";

    private long disId;
    private String disName;
    /**
     * isEnable treats only the state "01" as enabled; null or any other value counts as disabled.
     */
    private String disState;
    /**
     * 01:直接减免；
     * 02：金额乘折扣；
     * 03：指定商品减免；
     * 04：指定商品乘折扣；
     * 05：团购券
     * 06：流水抵用
     */
    private String disType;
    /**满减时单位为分，满折时单位为0.01*/
    private long useInitAmt;
    /**减免时单位为分，折扣时单位为0.01*/
    private long disAmt;
    /**减免时该字段未null，折扣时，单位为0.01*/
    private BigDecimal disPrice;
    /**不参与优惠的商品Id*/
    private List<Long> unDiscountGoodsIdList;
    private String startHours;
    private String endHours;
    private String startTm;
    private String endTm;
    /**day of week形式的数组*/
    private List<Integer> dayOfWeekArray;
    /**是否是限期活动，是为"1"*/
    private String hasExpire;
    /**活动展示时打开类型，01：弹窗，其他直接展示*/
    private String openType = "";

    /**
     * 券面值
     * */
    private long faceValue = 0;
    /**券的实际收入*/
    private long actualReceipts = 0;
    /**
     * Public and also reachable through getCalcDisAmt and setCalcDisAmt, so callers may read or
     * write it either way; it starts at 0 unless the five-argument constructor sets it.
     */
    public long calcDisAmt = 0;

    /**
     * Written only through setSelectCount or the five-argument constructor.
     */
    private int selectCount = 0;
    /**
     * Follows selectCount whenever setSelectCount runs, but setTempCount can move it alone, so it
     * may hold a different count from selectCount.
     */
    private int tempCount = 0;
    public int maxCount = 0;
    public String couponCode = "";
    public String groupId = "";
    public boolean isCancel = false;
    public int cashierDiscountType = -1;
    public String weight = "";
    public String weightPrice = "";
    public String srcThirdPay = "";
    public boolean check = false;
    /**
     * 金额可以修改的行数据 金额总数
     * **/
    public long tmpAmt = 0;

    public DiscountItemModel() {
    }


    /**
     * Sets only these five fields; all others keep their defaults. tempCount stays 0 here because
     * the field is assigned directly rather than through setSelectCount, so new
     * DiscountItemModel(1, "A", "01", 500, 2) has selectCount 2 but tempCount 0.
     */
    public DiscountItemModel(long disId, String disName, String disType, long calcDisAmt,int selectCount) {
        this.disId = disId;
        this.disName = disName;
        this.disType = disType;
        this.calcDisAmt = calcDisAmt;
        this.selectCount = selectCount;
    }

    public long getDisId() {
        return disId;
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

    public List<Long> getUnDiscountGoodsIdList() {
        // Created on first read, so this getter never returns null even when the list was never
        // set. Setting null through the setter clears it, and the next call replaces it with a new
        // empty list.
        if (unDiscountGoodsIdList == null) {
            unDiscountGoodsIdList = new ArrayList<>(1);
        }
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        this.unDiscountGoodsIdList = unDiscountGoodsIdList;
    }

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

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        // Resets tempCount so that any value set earlier through setTempCount is dropped.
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

    public boolean isOpenDialog(){
        // openType starts as "", so this is false until it is set to "01"; a null openType also
        // gives false.
        return OPEN_TYPE_DIALOG.equals(openType);
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public boolean isUnDisKey() {
        // True only for types 03 and 04; null or any other code gives false.
        return DISCOUNT_TYPE_PART_SUBTRACT.equals(disType) || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }

    public boolean isCanUse(){
        // False only for types 05 and 06; every other code, and a null disType, gives true.
        return !DISCOUNT_TYPE_GROUP_PAY.equals(disType) && !DISCOUNT_TYPE_RECYCLE_DIALOG.equals(disType);
    }

    @Override
    public String toString() {
        return "DiscountItemModel{" +
                "disId=" + disId +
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

    public boolean isHasExpire(){
        // Only the exact string "1" counts as a time-limited offer; null, "", "0" or any other
        // value gives false.
        return "1".equals(hasExpire);
    }
}
