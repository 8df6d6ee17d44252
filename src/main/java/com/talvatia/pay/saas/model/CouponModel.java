/*
 * Holds one coupon's data, builds localized display text for its threshold, validity window and
 * weekday limits, and works out which order products and which stair tier apply. The favbType code
 * drives most branches: "02" marks a single-product coupon, "01" a discount coupon, and "999" the
 * placeholder that createNoneModel builds. The product-id set is shared between two paths.
 * handleData always rebuilds it from an order. getGoodsIdSet parses goodsId only while the set is
 * still null, so after handleData has run it returns the order-filtered set. Equality and hashing
 * use only mchntCouponId, couponId and favbType.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponModel extends BaseModel {
    private long mchntCouponId;
    private String couponName;
    private String couponId;
    private Long couponFee;
    private Long orderAmt = 0L;
    private String expTimeStr;
    private String weekLimit;
    private String useState;
    private String goodsId;
    private String couponDesc;
    /**
     * Defaults to "01", which limitContent renders as a money threshold; "02" renders createPer as
     * a product count instead.
     */
    private String useCreateType = "01";
    private String multiUse;
    private String thresholdType;
    public String timeLimitStr;
    public long handleIndex = 0;
    private int couponNum;
    public HashMap<Long, Long> discountDetailNoMap = new HashMap<>(5);
    public long currentUseCount = 0;
    public long canUserCount = 0;//本单可使用数量
    public long maxUseCount = 0;//最大能使用数量
    private long totalSum;
    private double disNum;
    private long realDisAmt = 0L;


    public double getDisNum() {
        return disNum;
    }

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public void setMchntCouponId(long mchntCouponId) {
        this.mchntCouponId = mchntCouponId;
    }

    public long getRealDisAmt() {
        return realDisAmt;
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }

    /**
     * Single-product coupons ("02") get an empty string. Otherwise a positive createPer builds
     * threshold text: with useCreateType "01" it is formatted through formatMoneyFen, and with
     * "02" the raw number is appended. A positive createPer with any other useCreateType yields an
     * empty string, and a createPer of zero or less yields the no-threshold label.
     */
    public String limitContent() {
        if ("02".equals(favbType)) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (createPer > 0) {
                if ("01".equals(useCreateType)) {
                    stringBuilder.append(I18nUtils.getString(R.string.man));
                    stringBuilder.append(StringHelp.formatMoneyFen(createPer));
                    stringBuilder.append(I18nUtils.getString(R.string.yuan_ke_yong));
                } else if ("02".equals(useCreateType)) {
                    stringBuilder.append(I18nUtils.getString(R.string.xiao_fei_shang_pin_shu_liang_nman));
                    stringBuilder.append(createPer);
                    stringBuilder.append(I18nUtils.getString(R.string.ke_yong));
                }
            } else {
                stringBuilder.append(I18nUtils.getString(R.string.wu_men_jian));
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Only the exact string "1" counts, so a null or any other value means the coupon cannot be
     * combined.
     */
    public boolean isCanMultiUse() {
        return "1".equals(multiUse);
    }

    /**
     * One tier of a stair coupon; compareTo orders tiers by descending stairCreatePer, so sorting
     * puts the highest threshold first.
     */
    public static class StairInfo extends BaseModel implements Comparable<StairInfo> {
        public String stairFavbType;
        public long stairCouponFee;
        public long stairCreatePer;// 满摘钱

        @Override
        public int compareTo(StairInfo o) {
            if (this.stairCreatePer > o.stairCreatePer) {
                return -1;
            } else if (this.stairCreatePer < o.stairCreatePer) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * The getter hands out this live list, so callers fill and sort it in place.
     */
    private List<StairInfo> stairInfoList = new LinkedList<>();

    public List<StairInfo> getStairInfoList() {
        return stairInfoList;
    }

    private boolean isCanUse = false;

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    private int discount = 100;

    public boolean isZheKou() {
        return "01".equals(favbType);
    }

    public String getCouponName() {
        return couponName;
    }

    public long getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(long totalSum) {
        this.totalSum = totalSum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * True whenever goodsId is non-null and non-empty, whatever its contents.
     */
    public boolean isLimitProductToUse() {
        return !TextUtils.isEmpty(goodsId);
    }

    private Set<Long> goodsIdSet;

    /**
     * The id list is parsed only on the first call, or after nothing has created the set. Empty
     * and "null" tokens are skipped, so "12,,null,34" gives {12, 34}. A non-numeric token throws
     * inside the try, and the exception is logged. The ids parsed before it stay in the set, and
     * because the set is now non-null the parse is never retried.
     */
    public Set<Long> getGoodsIdSet() {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            try {
                if (isLimitProductToUse()) {
                    String[] strings = goodsId.split(",");
                    for (String itm : strings) {
                        if (!TextUtils.isEmpty(itm) && !"null".equals(itm)) {
                            long id = Long.valueOf(itm);
                            goodsIdSet.add(id);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
            }

        }

        return goodsIdSet;
    }

    /**
     * Always clears and refills the shared set. It keeps a product's id only if the product is
     * non-null, not deleted and not fixed-price, and its id appears as a whole entry in goodsId.
     * With a null order or a coupon that is not product-limited, the set ends up empty. An
     * exception during the loop is logged and leaves whatever was added so far.
     */
    public void handleData(OrderModel orderModel) {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
        }
        goodsIdSet.clear();
        try {
            if (isLimitProductToUse() && orderModel != null) {
                List<OrderProductModel> orderProductModels = orderModel.getDetailList();
                for (OrderProductModel product : orderProductModels) {
                    if (product != null && !product.isDelete()) {
                        // match whole ids in the comma separated list
                        if (!product.isFixedPriceGoods()
                                && ("," + goodsId + ",").contains("," + product.getGoodsId() + ",")) {
                            goodsIdSet.add(product.getGoodsId());
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
        }
    }

    /**
     * 优惠描述
     */
    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Returns the stored couponId as is, possibly null, unlike getCouponId.
     */
    public String getRealCouponId() {
        return couponId;
    }

    /**
     * Falls back to the numeric mchntCouponId as text when couponId is null or empty:
     * mchntCouponId 88 gives "88".
     */
    public String getCouponId() {
        if (TextUtils.isEmpty(couponId)) {
            return mchntCouponId + "";
        }
        return couponId;
    }

    /**
     * Joins the name and the type code with an underscore; a null part appears as the text "null".
     */
    public String getCouponKey() {
        return couponName + "_" + favbType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Long getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(Long couponFee) {
        this.couponFee = couponFee;
    }

    public Long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    private String favbType;

    public String getFavbType() {
        return favbType;
    }

    public void setFavbType(String favbType) {
        this.favbType = favbType;
    }

    public String getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(String thresholdType) {
        this.thresholdType = thresholdType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    private String useBeginTime;// 使用开始时间

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    private String useEndTime;// 使用截止时间

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    /**
     * The span "0" to "24" counts as no restriction, as does a missing start or end, so "9" to
     * "18" returns true but "0" to "24" returns false.
     */
    public boolean hasUseTime() {
        if ("0".equals(useBeginTime) && "24".equals(useEndTime)) {
            return false;
        } else if (TextUtils.isEmpty(useBeginTime)) {
            return false;
        } else if (TextUtils.isEmpty(useEndTime)) {
            return false;
        }

        return true;
    }

    private long createPer;

    public long getCreatePer() {
        return createPer;
    }

    public void setCreatePer(long createPer) {
        this.createPer = createPer;
    }

    /**
     * A 13-character list, such as seven single-digit days with six commas like "0,1,2,3,4,5,6",
     * is treated as no weekday restriction.
     */
    public boolean hasUseDays() {
        if (TextUtils.isEmpty(weekLimit)) {
            return false;
        } else {
            if (weekLimit.length() == 13) {
                return false;
            } else {
                return true;
            }
        }
    }

    public boolean isSingleProductCoupon() {

        return "02".equals(favbType);
    }

    /**
     * Starts with the expiry text when one is set. It then appends either both the hour and
     * weekday limits, only the hours, or only the weekdays, checking in that order. The weekday
     * branches call showLimitDayTxt only after hasUseDays has confirmed weekLimit is non-empty.
     */
    public String showUseUntilTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(expTimeStr)) {
            stringBuilder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi));
            stringBuilder.append(expTimeStr);
        }

        if (hasUseDays() && hasUseTime()) {
            stringBuilder.append(" ");
            stringBuilder.append(I18nUtils.getString(R.string.jin_xian));
            stringBuilder.append(useBeginTime);
            stringBuilder.append("-");
            stringBuilder.append(useEndTime);
            stringBuilder.append(I18nUtils.getString(R.string.dian_shi_yong));
            stringBuilder.append("\n");
            stringBuilder.append(I18nUtils.getString(R.string.jin_xian_1));
            stringBuilder.append(showLimitDayTxt());
            stringBuilder.append(I18nUtils.getString(R.string.shi_yong));
        } else if (hasUseTime()) {
            stringBuilder.append(" ");
            stringBuilder.append(I18nUtils.getString(R.string.jin_xian_1));
            stringBuilder.append(useBeginTime);
            stringBuilder.append("-");
            stringBuilder.append(useEndTime);
            stringBuilder.append(I18nUtils.getString(R.string.dian_shi_yong));
        } else if (hasUseDays()) {
            stringBuilder.append("\n");
            stringBuilder.append(I18nUtils.getString(R.string.jin_xian_1));
            stringBuilder.append(showLimitDayTxt());
            stringBuilder.append(I18nUtils.getString(R.string.shi_yong));
        }
        return stringBuilder.toString();
    }

    /**
     * Labels are indexed by the digits in weekLimit, 0 through 6. They are resolved once when the
     * instance is created, so a later language change does not update them.
     */
    public String[] days = new String[]{
            I18nUtils.getString(R.string.label_print_activity_date_split_day),
            I18nUtils.getString(R.string.yi),
            I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san),
            I18nUtils.getString(R.string.si),
            I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu),
    };


    /**
     * Each comma-separated digit is replaced by its label from days while the commas stay, so
     * "1,3" becomes the label for 1, a comma, then the label for 3. weekLimit must be non-null,
     * and each token must parse to an index from 0 to 6, or this throws.
     */
    public String showLimitDayTxt() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(I18nUtils.getString(R.string.week));
        String[] da = this.weekLimit.split(",");
        String dayStr = this.weekLimit;
        for (String itm : da) {
            dayStr = dayStr.replace(itm, days[Integer.parseInt(itm)]);
        }
        stringBuilder.append(dayStr);
        stringBuilder.append(" ");
        return stringBuilder.toString();
    }


    /**
     * The codes "01", "00", "02" and "03" each map to their own label. Any other code, including
     * the placeholder "999", falls back to the "01" label. A null favbType throws a
     * NullPointerException, because switch on a String dereferences it.
     */
    public String getCouponTypeName() {
        switch (favbType) {
            case "01":
                return I18nUtils.getString(R.string.zhe_kou_quan);
            case "00":
                return I18nUtils.getString(R.string.man_jian_quan);
            case "02":
                return I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
            case "03":
                return I18nUtils.getString(R.string.jie_ti_quan);
            default:
                return I18nUtils.getString(R.string.zhe_kou_quan);
        }

    }


    public int getCouponNum() {
        return couponNum;
    }

    /**
     * Builds a placeholder coupon that isNoneModel recognizes by the "999" type code; all other
     * fields keep their defaults.
     */
    public static CouponModel createNoneModel(String name) {
        CouponModel model = new CouponModel();
        model.setFavbType("999");
        model.setCouponName(name);
        return model;
    }

    public boolean isNoneModel() {
        return "999".equals(favbType);

    }

    /**
     * Returns the first tier in list order whose threshold the amount reaches; if none is reached,
     * it returns the first element. With a descending list of 300 and 100, an amount of 150 gives
     * the 100 tier and an amount of 50 gives the 300 tier. An empty list gives null, and a null
     * amount throws when it is unboxed for the comparison.
     */
    public StairInfo getStairRealFee(Long orderAmt) {
        if (stairInfoList == null || stairInfoList.isEmpty()) {
            return null;
        }
        for (StairInfo itm : stairInfoList) {
            if (orderAmt >= itm.stairCreatePer) {
                return itm;
            }
        }
        return stairInfoList.get(0);
    }

    private long fixedPrice;

    public long getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(long fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public long getDisStartNum() {
        return disStartNum;
    }

    public void setDisStartNum(long disStartNum) {
        this.disStartNum = disStartNum;
    }

    private long disStartNum;

    private String subFavbType;

    public String getSubFavbType() {
        return subFavbType;
    }

    public void setSubFavbType(String subFavbType) {
        this.subFavbType = subFavbType;
    }

    private long expDay;

    public long getExpDay() {
        return expDay;
    }

    public void setExpDay(long expDay) {
        this.expDay = expDay;
    }

    /**
     * The getClass check means a subclass instance never equals a CouponModel. hashCode uses the
     * same three fields, so equal coupons hash alike in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        CouponModel couponModel = (CouponModel) o;
        return mchntCouponId == couponModel.mchntCouponId
                && Objects.equals(couponId, couponModel.couponId)
                && Objects.equals(favbType, couponModel.favbType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponId, mchntCouponId, favbType);
    }

    /**
     * Two segments come from localized strings, so the output changes with the app language. The
     * stair list is serialized to JSON.
     */
    @Override
    public String toString() {
        return "CouponModel{" +
                "couponNum=" + couponNum +
                ", couponName='" + couponName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponFee=" + couponFee +
                ", orderAmt=" + orderAmt +
                ", useState='" + useState + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", disNum=" + disNum +
                I18nUtils.getString(R.string.d_shi_fou_ke_yi_gong_xiang) + isCanMultiUse() + '\'' +
                ", stairInfoList=" + ObjectJsonMapper.toJson(stairInfoList) +
                ", isCanUse=" + isCanUse +
                ", discount=" + discount +
                ",currentUseCount =" + currentUseCount +
                ", canUserCount=" + canUserCount +
                ", totalSum=" + totalSum +
                I18nUtils.getString(R.string.d_quan_lei_xing_b) + getCouponTypeName() +
                '}';
    }
}
