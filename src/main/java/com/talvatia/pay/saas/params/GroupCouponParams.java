/*
 * Collects the coupons chosen when placing an order: an order number, a third-party order number,
 * a list of GroupCouponInfo entries to apply and a list of entries to remove. Each GroupCouponInfo
 * is filled through copyBean from either an order-service GroupPayDetail or a GroupPayModel.
 * copyBean also sets hasNum to the coupon count, and isOver reports when hasNum reaches zero.
 * equals, hashCode and getUuid all use one identity built from discount id, count, coupon id,
 * group-pay type, goods id and coupon goods id, so hash sets and list lookups treat entries that
 * match on these six fields as the same coupon.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 下单选择的优惠券信息
 */
public class GroupCouponParams {
    private long orderNo = 0;

    private String thirdOrderNo;

    /**
     * Starts at 1 and has no getter or setter in this class.
     */
    private int groupCouponVer = 1;

    /**
     * Both lists start empty rather than null, but the setters accept any list, including null.
     */
    private List<GroupCouponInfo> groupPayList = new ArrayList<>();

    private List<GroupCouponInfo> shouldDelGroupPayList = new ArrayList<>();

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public List<GroupCouponInfo> getGroupPayList() {
        return groupPayList;
    }

    public void setGroupPayList(List<GroupCouponInfo> groupPayList) {
        this.groupPayList = groupPayList;
    }

    public List<GroupCouponInfo> getShouldDelGroupPayList() {
        return shouldDelGroupPayList;
    }

    public void setShouldDelGroupPayList(List<GroupCouponInfo> shouldDelGroupPayList) {
        this.shouldDelGroupPayList = shouldDelGroupPayList;
    }

    /**
     * One selected coupon or cashier discount. Equality and the uuid ignore the name, amounts,
     * face value, channel and coupon number.
     */
    public static class GroupCouponInfo {

        /**
         * Zero until copyBean copies the coupon number from its source.
         */
        private long couponNo = 0;

        /**
         * 收银员优惠id
         */
        private long cashierDiscountId;
        /**
         * 收银员优惠名称
         */
        private String cashierDiscountName;
        /**
         * 优惠金额
         */
        private long cashierDiscountAmt;
        /**
         * 已有优惠数量
         */
        private int cashierDiscountNum;
        /**
         * 规格面值
         */
        private long faceValue;
        /**
         * 规格实收
         */
        private long actualReceipts;
        /**
         * 收银员优惠券id
         */
        private String cashierCouponId = "";
        /**
         * 优惠形式
         */
        private int cashierDiscountType;

        /**
         * One of the identity fields; only the GroupPayModel overload of copyBean sets it.
         */
        private String groupPayType;
        /**
         * 第三方优惠券号码
         */
        private String thirdCouponNo;

        /**
         * 优惠券渠道
         */
        private String groupPayChannel;

        /**
         * 美团优惠券编号
         */
        private long metuanCouponId;

        /**
         * goodsId
         */
        private long goodsId;
        /**
         * 菜品类型 1-餐饮商品 2-优惠券商品
         */
        private String dishGroupType;
        /**
         * 优惠商品id
         */
        private long couponDiscountId;

        /**
         * 是否更新过detail中的优惠券详情
         */
        private boolean updateCouponInfoDetail = false;


        /**
         * Starts empty and is replaced as a whole by setDisList; the getter returns this same
         * list, so edits made by callers change this object.
         */
        private List<DisDetailInfoModel> disList = new ArrayList<>();

        /**
         * Cached by getUuid on its first call and never cleared.
         */
        private String uuid;

        /** 已有的数量*/
        public int hasNum = 0;

        public long getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(long couponNo) {
            this.couponNo = couponNo;
        }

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

        public int getCashierDiscountNum() {
            return cashierDiscountNum;
        }

        /**
         * Part of equals, hashCode and the uuid. Changing it after the object is placed in a
         * HashSet, or after getUuid has run, leaves lookups and the cached uuid based on the old
         * value.
         */
        public void setCashierDiscountNum(int cashierDiscountNum) {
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

        public String getGroupPayType() {
            return groupPayType;
        }

        public void setGroupPayType(String groupPayType) {
            this.groupPayType = groupPayType;
        }

        public String getThirdCouponNo() {
            return thirdCouponNo;
        }

        public void setThirdCouponNo(String thirdCouponNo) {
            this.thirdCouponNo = thirdCouponNo;
        }

        public String getGroupPayChannel() {
            return groupPayChannel;
        }

        public void setGroupPayChannel(String groupPayChannel) {
            this.groupPayChannel = groupPayChannel;
        }

        public long getMetuanCouponId() {
            return metuanCouponId;
        }

        public void setMetuanCouponId(long metuanCouponId) {
            this.metuanCouponId = metuanCouponId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getDishGroupType() {
            return dishGroupType;
        }

        public void setDishGroupType(String dishGroupType) {
            this.dishGroupType = dishGroupType;
        }

        public long getCouponDiscountId() {
            return couponDiscountId;
        }

        public void setCouponDiscountId(long couponDiscountId) {
            this.couponDiscountId = couponDiscountId;
        }

        public boolean isUpdateCouponInfoDetail() {
            return updateCouponInfoDetail;
        }

        public void setUpdateCouponInfoDetail(boolean updateCouponInfoDetail) {
            this.updateCouponInfoDetail = updateCouponInfoDetail;
        }

        public List<DisDetailInfoModel> getDisList() {
            return disList;
        }

        public void setDisList(List<DisDetailInfoModel> disList) {
            this.disList = disList;
        }

        /**
         * True only when hasNum is exactly 0; a negative hasNum does not count as over.
         */
        public boolean isOver(){
            return hasNum==0;
        }

        /**
         * True only for dish type "2", the coupon-goods type in the field's documentation; null or
         * any other value gives false.
         */
        public boolean isCouponProduct(){
            return   "2".equals(dishGroupType);
        }

        /**
         * Checks whether the channel is in ProductConst's list of third-party coupon channels.
         */
        public boolean isThirdCoupon(){
            return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Uses getClass rather than instanceof, so an instance of a subclass is never equal to
            // a plain GroupCouponInfo.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            GroupCouponInfo that = (GroupCouponInfo) o;
            // Compares the six identity fields: discount id, count, goods id and coupon goods id
            // directly, and coupon id and group-pay type null-safely.
            return cashierDiscountId == that.cashierDiscountId &&
                    cashierDiscountNum == that.cashierDiscountNum &&
                    goodsId == that.goodsId &&
                    couponDiscountId == that.couponDiscountId &&
                    Objects.equals(cashierCouponId, that.cashierCouponId) &&
                    Objects.equals( groupPayType, that.groupPayType);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, so equal objects share a hash code.
            return Objects.hash(cashierDiscountId, cashierDiscountNum, cashierCouponId, groupPayType, goodsId, couponDiscountId);
        }

        /**
         * Builds the id once by joining the six identity fields with no separator, and later
         * setter calls do not rebuild it. Example: discount id 12, count 3, coupon id "A", type
         * "T", goods id 0 and coupon goods id 5 give "123AT05"; a null coupon id or type appears
         * as "null".
         */
        public String getUuid() {
            if(uuid==null){
                uuid = cashierDiscountId+""+cashierDiscountNum+cashierCouponId+groupPayType+goodsId+couponDiscountId;
            }
            return uuid;
        }

        /**
         * Fills this entry from an order-service detail; groupPayType, thirdCouponNo, disList and
         * updateCouponInfoDetail keep the values they had.
         */
        public void copyBean(GroupPayDetail groupPayModel){
            this.cashierDiscountId = groupPayModel.getDisId();
            this.cashierDiscountName = groupPayModel.getCashierDiscountName();
            // Narrows the source count to int and sets both the count and hasNum to it, so a fresh
            // copy is not over unless the count is 0.
            this.cashierDiscountNum = this.hasNum =(int) groupPayModel.getCashierDiscountNum();
            this.faceValue = groupPayModel.getFaceValue();
            this.actualReceipts = groupPayModel.getActualReceipts();
            this.cashierCouponId = groupPayModel.getCashierCouponId();
            this.cashierDiscountAmt = groupPayModel.getCashierDiscountAmt();
            this.groupPayChannel = groupPayModel.getGroupPayChannel();
            this.metuanCouponId = groupPayModel.getMetuanCouponId();
            this.goodsId = groupPayModel.getGoodsId();
            this.dishGroupType = groupPayModel.getDishGroupType();
            this.couponDiscountId = groupPayModel.getCouponDiscountId();
            // Any dish type other than "0", including null, resets the discount id to 0, so only
            // type "0" entries keep it. This also changes equals, hashCode and a uuid that has not
            // been built yet.
            if (!"0".equals(this.dishGroupType)) {
                this.cashierDiscountId = 0l;
            }
            couponNo = groupPayModel.getCouponNo();
        }

        /**
         * Same copy from a GroupPayModel, except that this overload also takes groupPayType and
         * reads the count directly as an int.
         */
        public void copyBean(GroupPayModel groupPayModel){
            this.groupPayType = groupPayModel.getGroupPayType();
            this.cashierDiscountId = groupPayModel.getCashierDiscountId();
            this.cashierDiscountName = groupPayModel.getCashierDiscountName();
            this.cashierDiscountNum =  this.hasNum=groupPayModel.getCashierDiscountNum();
            this.faceValue = groupPayModel.getFaceValue();
            this.actualReceipts = groupPayModel.getActualReceipts();
            this.cashierCouponId = groupPayModel.getCashierCouponId();
            this.cashierDiscountAmt = groupPayModel.getCashierDiscountAmt();
            this.groupPayChannel = groupPayModel.getGroupPayChannel();
            this.metuanCouponId = groupPayModel.getMetuanCouponId();
            this.goodsId = groupPayModel.getGoodsId();
            this.dishGroupType = groupPayModel.getDishGroupType();
            this.couponDiscountId = groupPayModel.getCouponDiscountId();
            // Same rule as the other overload: a dish type other than "0" sets the discount id to
            // 0.
            if (!"0".equals(this.dishGroupType)) {
                this.cashierDiscountId = 0l;
            }
            couponNo = groupPayModel.getCouponNo();
        }
    }
}
