/*
 * Holds a member coupon with helpers that check eligibility and build its display text. favbType
 * picks the kind: "02" is single-product, "01" is what isZheKou tests for, "999" marks a
 * placeholder from createNoneModel, and getCouponTypeName labels "00", "02" and "03" with any
 * other code taking the default. goodsId is a comma-separated list of product ids that
 * getGoodsIdSet parses and handleData matches against order lines, both filling the same cached
 * set. limitContent, showUseUntilTime and showLimitDayTxt build text from the threshold, hour
 * window and weekday limits, and getStairRealFee picks a tier from stairInfoList by amount.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CouponModel extends BaseModel {
    private int couponNum;
    private String couponName;
    private String couponId;
    private Long couponFee;
    private Long orderAmt;
    private String expTimeStr;
    private String useState;
    private String favbType;
    private String goodsId;
    /**
     * Null until getGoodsIdSet or handleData first runs. Once set, getGoodsIdSet returns it
     * without reparsing, so it may hold handleData's order-matched ids rather than the full parsed
     * list.
     */
    private Set<Long> goodsIdSet;
    private String couponDesc;



    private double disNum;


    private String multiUse;
    private String useCreateType = "01";  // 01 按金额  02 按商品数量
    private String useBeginTime;
    private String useEndTime;
    private String weekLimit; //使用限制 周一到周日  + ,号分开  ，
    private long createPer;
    private long realDisAmt = 0; // 用于享本次优惠中   自己的优惠金额




    /**
     * getStairRealFee scans this list in order, so the order of the tiers affects which one is
     * picked.
     */
    private List<StairInfo> stairInfoList = new LinkedList<StairInfo>() ;

    public double getDisNum() {
        return disNum;
    }

    public long getRealDisAmt() {
        return realDisAmt;
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }



    public boolean isCanMultiUse(){
        //1可以共享 0 不可共享用
        return "1".equals(multiUse);
    }

    public List<StairInfo> getStairInfoList() {
        return stairInfoList;
    }

    //是否可用
    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }


    private boolean isCanUse = true;


    public boolean isZheKou() {
        return "01".equals(favbType);
    }

    private int discount = 100;




    public String getCouponName() {
        return couponName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }


    /**
     * TextUtils.isEmpty counts null as empty, so a null or empty goodsId means no product limit.
     */
    public boolean isLimitProductToUse() {
        return !TextUtils.isEmpty(goodsId);
    }


    /**
     * Parses goodsId once and caches the result. For example "12,,null,7" gives {12, 7}. A
     * non-numeric entry throws, the error is logged, and the ids parsed before it stay; the set is
     * then kept and not parsed again.
     */
    public Set<Long> getGoodsIdSet() {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            try {
                if (isLimitProductToUse()) {
                    String goodIds[] = goodsId.split(",");
                    for (String goodId : goodIds) {
                        if (!TextUtils.isEmpty(goodId) && !"null".equals(goodId)) {
                            goodsIdSet.add(Long.valueOf(goodId));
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
     * Rebuilds the set from the order: it is always cleared, then gets the goods id of each line
     * that is not deleted and not fixed-price and whose id equals one goodsId entry. With goodsId
     * "12,7" and lines for goods 12 and 70 the result is {12}, since "70" must match a whole
     * entry. A null order leaves the set empty.
     */
    public void handleData(OrderModel orderModel) {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
        }
        goodsIdSet.clear();
        try {
            if (isLimitProductToUse() && orderModel != null ) {
                for (OrderProductModel detailModel : orderModel.getDetailList()) {
                    if (detailModel == null || detailModel.isDelete() || detailModel.isFixedPriceGoods()){
                        continue;
                    }
                    // Exact match against each comma-separated entry of goodsId.
                    if (Arrays.asList(goodsId.split(",")).contains("" + detailModel.getGoodsId())) {
                        goodsIdSet.add(detailModel.getGoodsId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
        }

    }



    public String limitContent() {
        // Single-product coupons show no threshold text.
        if("02".equals(favbType)){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        // A createPer of zero or less gives the no-threshold text. If it is positive but
        // useCreateType is neither "01" nor "02", the result is an empty string.
        if (createPer > 0) {
            if ("01".equals(useCreateType)) {
                stringBuilder.append("满");
                stringBuilder.append(StringHelp.formatMoneyFen(createPer));
                stringBuilder.append("元可用");
            } else if ("02".equals(useCreateType)) {
                stringBuilder.append("消费商品数量满");
                stringBuilder.append(createPer);
                stringBuilder.append("可用");
            }

        } else {
            stringBuilder.append("无门槛");
        }


        return stringBuilder.toString();
    }


    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;

    }


    public String getCouponId() {
        return couponId;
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

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }



    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }


    public String getFavbType() {
        return favbType;
    }

    public void setFavbType(String favbType) {
        this.favbType = favbType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }


    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    /**
     * Returns false for the 0 to 24 range or when either bound is missing; any other pair counts
     * as a time limit.
     */
    private boolean hasUseTime() {
        if (("0".equals(useBeginTime) && "24".equals(useEndTime))
                || (TextUtils.isEmpty(useBeginTime) || TextUtils.isEmpty(useEndTime))
        ) {
            return false;
        }
        return true;
    }

    public long getCreatePer() {
        return createPer;
    }

    public void setCreatePer(long createPer) {
        this.createPer = createPer;
    }

    /**
     * "0,1,2,3,4,5,6" is 13 characters long, so a list of all seven days counts as no weekday
     * limit.
     */
    private boolean hasUseDays() {
        return !TextUtils.isEmpty(weekLimit) && weekLimit.length() != 13;
    }

    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * Starts from the expiry text, adds the hour window on the same line, and puts the weekday
     * limit on a new line; either, both or neither may appear.
     */
    public String showUseUntilTime() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("有效期至");
        stringBuilder.append(expTimeStr);
        if (hasUseDays() && hasUseTime()) {
            stringBuilder.append(" ");
            stringBuilder.append("（仅限" + useBeginTime + "-" + useEndTime + "点使用）");
            stringBuilder.append("\n");
            stringBuilder.append("(仅限");
            stringBuilder.append(showLimitDayTxt());
            stringBuilder.append("使用）");

        } else if (hasUseTime()) {
            stringBuilder.append(" ");
            stringBuilder.append("(仅限" + useBeginTime + "-" + useEndTime + "点使用）");
        } else if (hasUseDays()) {
            stringBuilder.append("\n");
            stringBuilder.append("(仅限");
            stringBuilder.append(showLimitDayTxt());
            stringBuilder.append("使用）");
        }

        return stringBuilder.toString();
    }

    /**
     * The index equals the weekday digit used in weekLimit, with 0 mapping to the first entry.
     */
    String days[] = new String[]{
            "日", "一", "二", "三", "四", "五", "六"
    };
    String goodTag = "###";

    /**
     * Needs a non-null weekLimit whose entries are integers 0 to 6, or parsing or indexing throws.
     * Each digit is replaced by its weekday character: "1,3,5" becomes "一,三,五", so the result is
     * "周一,三,五 ".
     */
    public String showLimitDayTxt() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("周");
        String dayArray[] = weekLimit.split(",");
        String weekLimitTxt = weekLimit;
        for (String day : dayArray) {
            weekLimitTxt = weekLimitTxt.replace(day, days[Integer.parseInt(day)]);

        }
        stringBuilder.append(weekLimitTxt);
        stringBuilder.append(" ");
        return stringBuilder.toString();
    }


    /**
     * favbType is switched on directly, so it must be non-null; codes not listed, including "01",
     * keep the default label.
     */
    public String getCouponTypeName() {
        String couponTypeName = "折扣券";
        switch (favbType) {
            case "00":
                couponTypeName = "满减券";
                break;
            case "02":
                couponTypeName = "单品兑换券";
                break;
            case "03":
                couponTypeName = "阶梯券";
                break;
        }
        return couponTypeName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    /**
     * The placeholder has only a name and the "999" code that isNoneModel checks for.
     */
    public static CouponModel createNoneModel(String couponTitle) {
        CouponModel couponModel = new CouponModel();
        couponModel.setFavbType("999");
        couponModel.setCouponName(couponTitle);
        return couponModel;
    }

    public boolean isNoneModel() {
        return "999".equals(favbType);
    }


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

                ", 是否可以共享 ='" + isCanMultiUse() + '\'' +
                ", isCanUse=" + isCanUse +
                ", discount=" + discount +
                ", 券类型  ：  " +  getCouponTypeName() +
                '}';
    }


    /**
     * Returns the first tier, in list order, whose stairCreatePer is at most goodsAmt, and the
     * first tier if none qualifies. With tiers [300, 100], an amount of 150 gives the 100 tier and
     * 50 gives the 300 tier. An empty or null list gives null. goodsAmt is unboxed, so it must be
     * non-null.
     */
    public StairInfo getStairRealFee(Long goodsAmt) {
        if(stairInfoList == null || stairInfoList.isEmpty()){
            return null;
        }
        for(StairInfo stairInfo  :stairInfoList){
            if(goodsAmt>= stairInfo.stairCreatePer){
                return stairInfo;
            }
        }
        return stairInfoList.get(0);
    }

    /**
     * One stair tier: the threshold compared in getStairRealFee, plus its fee and type.
     */
    public static class StairInfo  extends BaseModel{
        public long stairCreatePer;
        public long stairCouponFee;
        public String stairFavbType;
    }
}
