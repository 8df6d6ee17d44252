/*
 * Gathers every discount applied to one order. It holds order-level type codes, points and the
 * amount they deduct, the coupon amount, and member discount totals, plus three lists of detail
 * records for cashier discounts, CRM coupons and times-card usage, each typed by a nested class.
 * The nested classes are plain holders, with two exceptions: OrderTimeCardModel builds its goods
 * list lazily by parsing goodsInfo JSON on the first getList call, and CashierOrderDisModel tests
 * its type code in isCustomDiscount. Lists are stored and returned by reference without copying,
 * and stay null until set.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单折扣信息对象
 */
public class OrderDisModel extends BaseModel {
    private long orderNo;
    /**
     * Both type codes start as "00" rather than null, so equals calls on them do not meet null
     * unless a setter stores null.
     */
    private String discountType = "00";//订单折扣方式描述
    private String discountTypeExtra = "00";//Extra 附加的 //自定端没有就不传，要区分分组还是一起显示
    /**
     * integral is a points count while integralDeductionAmt is the money those points deduct;
     * nothing here converts one into the other.
     */
    private long integral;//积分
    private long integralDeductionAmt;//积分抵扣总金额
    /**
     * couponAmt is stored on its own; it is not summed from the disSum values in crmDisCouponList.
     */
    private long couponAmt;//优惠券金额
    private String memberOpenId;

    private String groupPayType;
    /**
     * The three lists are package-private, so classes in the same package can read or replace them
     * without going through the setters.
     */
    List<OrderCouponInfoModel> crmDisCouponList;  //优惠券信息列表

    /**
     * The total is set separately and is not added up from the level, special-price and member-day
     * amounts below, so callers must keep it in step with them.
     */
    private long totalMemberDisAmt;//总会员折扣：会员折扣+会员日折扣
    private long memberLevelDisAmt;//会员等级折扣金额
    private long memberPriceDisAmt;//会员特价折扣金额
    private long memberDayDisAmt;//会员日折扣金额
    /**
     * memberPoints is a separate count from integral; the class does not link the two.
     */
    private long memberPoints;//会员积分消费时使用

    List<CashierOrderDisModel> cashierDisList;
    List<OrderTimeCardModel> cardDisList;//次卡优惠
    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public List<OrderTimeCardModel> getCardDisList() {
        return cardDisList;
    }

    public void setCardDisList(List<OrderTimeCardModel> cardDisList) {
        this.cardDisList = cardDisList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getMemberOpenId() {
        return memberOpenId;
    }

    public void setMemberOpenId(String memberOpenId) {
        this.memberOpenId = memberOpenId;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public long getTotalMemberDisAmt() {
        return totalMemberDisAmt;
    }

    public void setTotalMemberDisAmt(long totalMemberDisAmt) {
        this.totalMemberDisAmt = totalMemberDisAmt;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public List<OrderCouponInfoModel> getCrmDisCouponList() {
        return crmDisCouponList;
    }

    public void setCrmDisCouponList(List<OrderCouponInfoModel> crmDisCouponList) {
        this.crmDisCouponList = crmDisCouponList;
    }

    public List<CashierOrderDisModel> getCashierDisList() {
        return cashierDisList;
    }

    public void setCashierDisList(List<CashierOrderDisModel> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    /**
     * 收银台折扣数据 ，和T_mc_order_discount_cashier对应
     **/
    public static class CashierOrderDisModel extends BaseModel{
        //关联商户手动优惠表t_mc_merchant_groupon的关联id
        private long cashierDiscountId;
        //优惠名称
        private String cashierDiscountName;
        //优惠金额
        private long cashierDiscountAmt;
        //优惠数量
        private long cashierDiscountNum;
        //票面价值
        private long faceValue;
        //实收
        private long actualReceipts;
        //优惠券编号
        private String cashierCouponId;
//        优惠类型 0：现金优惠；1：团购优惠；
//        2：扫码点餐；3：手工输入折扣金额优惠；4:整单指定商品折扣;5是现金箱优惠（不缓存，不保存），是明细，不能叠加折扣
        private int cashierDiscountType;
        /**
         * isPartGoodsDiscount is a string flag compared by content; it is null until set.
         */
        private String isPartGoodsDiscount;  //是否商品明细单品折扣
        private String groupPayType;//团购平台类型：01美团，02口碑，03糯米；10美团点评BD；07抖音；00：其他（默认）
        private String groupPayChannel;//团购支付渠道
        private String mchntCd;//商户号
        /**
         * fullOrderDisType is a string code and fullOrderDiscount a double; no check here ties one
         * to the other.
         */
        private String fullOrderDisType;  //满减类型 2.品类、1.商品
        private double fullOrderDiscount;  //折扣
        /**
         * The two third-party numbers are free strings with no format check.
         */
        private String thirdCouponNo;//第三方优惠券编号
        private String thirdOrderNo;//第三方订单编号
        public long getCashierDiscountId() {
            return cashierDiscountId;
        }

        public void setCashierDiscountId(long cashierDiscountId) {
            this.cashierDiscountId = cashierDiscountId;
        }

        public String getCashierDiscountName() {
            return cashierDiscountName;
        }

        public void setCashierDiscountName(String cashierDiscountName) {
            this.cashierDiscountName = cashierDiscountName;
        }

        public long getCashierDiscountAmt() {
            return cashierDiscountAmt;
        }

        public void setCashierDiscountAmt(long cashierDiscountAmt) {
            this.cashierDiscountAmt = cashierDiscountAmt;
        }

        public long getCashierDiscountNum() {
            return cashierDiscountNum;
        }

        public void setCashierDiscountNum(long cashierDiscountNum) {
            this.cashierDiscountNum = cashierDiscountNum;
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

        public String getCashierCouponId() {
            return cashierCouponId;
        }

        public void setCashierCouponId(String cashierCouponId) {
            this.cashierCouponId = cashierCouponId;
        }

        public int getCashierDiscountType() {
            return cashierDiscountType;
        }

        public void setCashierDiscountType(int cashierDiscountType) {
            this.cashierDiscountType = cashierDiscountType;
        }

        public String getIsPartGoodsDiscount() {
            return isPartGoodsDiscount;
        }

        public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
            this.isPartGoodsDiscount = isPartGoodsDiscount;
        }

        public String getMchntCd() {
            return mchntCd;
        }

        public void setMchntCd(String mchntCd) {
            this.mchntCd = mchntCd;
        }

        public String getGroupPayType() {
            return groupPayType;
        }

        public void setGroupPayType(String groupPayType) {
            this.groupPayType = groupPayType;
        }

        public String getGroupPayChannel() {
            return groupPayChannel;
        }

        public void setGroupPayChannel(String groupPayChannel) {
            this.groupPayChannel = groupPayChannel;
        }

        public String getFullOrderDisType() {
            return fullOrderDisType;
        }

        public void setFullOrderDisType(String fullOrderDisType) {
            this.fullOrderDisType = fullOrderDisType;
        }

        public double getFullOrderDiscount() {
            return fullOrderDiscount;
        }

        public void setFullOrderDiscount(double fullOrderDiscount) {
            this.fullOrderDiscount = fullOrderDiscount;
        }

        public String getThirdCouponNo() {
            return thirdCouponNo;
        }

        public void setThirdCouponNo(String thirdCouponNo) {
            this.thirdCouponNo = thirdCouponNo;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
        }

        /**
         * True only when cashierDiscountType is exactly 3. Every other type, including the default
         * 0 of a new object, gives false.
         */
        public boolean isCustomDiscount() {
            return cashierDiscountType == 3;
        }

    }

    /**
     * CRM 优惠券优惠，和数据库表 t_mc_order_dis_info_coupon 对应
     */
    public static class OrderCouponInfoModel {
        /**
         * Each record links the order discount row through disInfoId to one coupon relation and
         * one coupon, with the amount it took off.
         */
        private long id;
        //折扣id
        private long disInfoId;
        //t_mc_merchant_coupon_relate表id
        private long couponRelateId;
        //t_mc_merchant_coupon表id
        private long couponId;
        //优惠金额(分)
        private long disSum;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getDisInfoId() {
            return disInfoId;
        }

        public void setDisInfoId(long disInfoId) {
            this.disInfoId = disInfoId;
        }

        public long getCouponRelateId() {
            return couponRelateId;
        }

        public void setCouponRelateId(long couponRelateId) {
            this.couponRelateId = couponRelateId;
        }

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public long getDisSum() {
            return disSum;
        }

        public void setDisSum(long disSum) {
            this.disSum = disSum;
        }
    }

    /**
     * 订单次卡折扣，用于存放对象 T_mc_order_card_relate
     */
    public static class OrderTimeCardModel {
        /**
         * disInfoId, userCardId and timesCardId are stored as given; only timesCardId has an
         * accessor here.
         */
        private long disInfoId;
        private long userCardId;  //员工我的次卡ID
        private long timesCardId;
        /**
         * goodsInfo holds the JSON text that getList parses, and list caches the parsed result.
         */
        private String goodsInfo="";
        private List<OrderTimeCardGoodsModel> list;
        public List<OrderTimeCardGoodsModel> getList() {
            // The null check means parsing runs only once; later calls return the cached list even
            // if goodsInfo has changed since.
            if(list==null){
                // The list is assigned before parsing starts, so a failure part-way keeps the
                // entries parsed so far, and later calls do not retry.
                list =new ArrayList<>();
                try {
                    // Text that is not a JSON array makes this constructor throw; the catch
                    // absorbs it and the list stays empty.
                    JSONArray jsonArray =new JSONArray(goodsInfo);
                    for(int i=0;i<jsonArray.length();i++){
                       // optJSONObject returns null for an element that is not an object. The next
                       // line then throws NullPointerException, which is also caught, so the loop
                       // stops at that element.
                       JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // Key "i" fills relateGoodsId and "t" fills count, and optLong gives 0
                        // when a key is missing or not numeric. For example,
                        // [{"i":12,"t":3},{"i":7}] yields (12,3) and then (7,0).
                        OrderTimeCardGoodsModel model =new OrderTimeCardGoodsModel(jsonObject.optLong("i"),jsonObject.optLong("t"));
                        list.add(model);
                    }
                }catch (Exception e){
                }
            }
            // Returns the cached mutable list, so adding to or removing from it changes what every
            // later call returns.
            return list;
        }

        public long getTimesCardId() {
            return timesCardId;
        }
    }

    /**
     * 次卡关联商品
     */
    public static class OrderTimeCardGoodsModel{
        private long relateGoodsId;
        private long count;

        /**
         * Both values arrive through the constructor, which getList calls with the parsed "i" and
         * "t" numbers; the setters below can overwrite them afterwards.
         */
        public OrderTimeCardGoodsModel(long relateGoodsId, long count) {
            this.relateGoodsId = relateGoodsId;
            this.count = count;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public long getRelateGoodsId() {
            return relateGoodsId;
        }

        public void setRelateGoodsId(long relateGoodsId) {
            this.relateGoodsId = relateGoodsId;
        }
    }
}
