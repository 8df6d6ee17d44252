/*
 * Holds one order line's pricing state for single-item promotion calculation: list, discounted,
 * spec, member and package amounts, along with the attached promotion's identity and the flags
 * that control eligibility. The derived getters combine these fields into line totals. Lines whose
 * calcModel is "1" or "2" use the stored package amounts. Other lines multiply a unit price plus
 * its spec price by the possibly fractional goodsNumber. The discountType and discounted fields
 * together decide which promotion reduction is reported. Promotion data is attached either through
 * initDisBaseData or through setPartDiscount(ItemDisBaseParam), and canPartItemDis and canBeGift
 * read the resulting flags.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.util.MathUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemDisDetailData implements Serializable, Cloneable {

    private static final long serialVersionUID = 5521666099724356263L;

    //营销活动信息
    private boolean partDiscount;
    /**
     * Set by initDisBaseData. While true, setPartDiscount(ItemDisBaseParam) does nothing and
     * canBeGift returns false.
     */
    private boolean discounted;
    private boolean isExchangeBuyGoods;
    private long promotionId;
    private String promotionType;
    /**
     * Only 1 and 4 are read here. With 4, getItemDisReduceAmt returns the total difference
     * whatever discounted holds. With 1, it needs discounted to be true. Any other value yields a
     * reduction of 0.
     */
    private int discountType;
    private String promotionName;

    /**
     * Unlike the other lists, this one starts as null until setDisCouponList is called.
     */
    private List<CouponDisDetailData> disCouponList;

    //普通商品计算信息
    private long detailNo;
    private long goodsId;
    private long goodsPrice;
    /**
     * A double, so fractional quantities pass straight into the multiplyNoScale products.
     * getGoodsNumLong truncates it where a whole count is needed.
     */
    private double goodsNumber;
    /**
     * Unit price after discount. getGoodsTotalDisAmt and getTotalDiscountedPrice pair it with
     * specExtraPrice, while the original-amount side pairs goodsPrice with originalSpecPrice.
     */
    private long goodsDisPrice;
    private long actualDisPrice;
    private long specExtraPrice;
    private boolean splitGoods;
    private boolean fixedPriceGoods;
    private boolean notJoinDis;

    //打包信息
    private List<ItemPackageDetailData> packageDetailList = new ArrayList<>();

    private long singleGoodsPriceExceptSpec;
    private long coupondDisNum;//	使用代金券数量

    private boolean isGiftedGoods;    //是否是赠品
    private long giftPromotionId;// 赠品活动Id
    private String isTempGoods;// 是否是临时商品
    private String isChangePrice;// 是否允许改价
    private String isPackageGoods;// 是否是打包明细
    private String specialGoodsType; //父订单商品明细特殊商品类型：04 餐盒
    private long originalDetailNo;//	原打包明细流水
    private String calcModel;//	统一打包计价方式： 1、2 为按打包金额计价
    private long prePackageedAmt;//	统一打包的商品金额
    private long preDisPackageedAmt;//	统一打包后的商品金额
    private long goodsExtraPrice;// 打包附加商品额
    private long goodsExtraDisPrice;// 打包优惠附加商品额


    private List<ItemDetailSpecData> specList = new ArrayList<>();
    /**
     * Defaults to true, so a line can use coupons unless it is explicitly turned off.
     */
    private boolean useCoupon = true;
    private long singleCouponDisAmt;
    private String goodsName; //商品名称
    private boolean avgMemPrice;
    /**
     * 会员相关消费总金额，总优惠，总积分
     */
    private long goodsMemberPrice;
    private long goodsMemberPoints;
    private long goodsMemberDisAmt;//会员优惠总金额

    private long currentGoodsPayAmt;//活动之后商品最后消费金额 该标识 用于过程处理 非入库字段

    private boolean notJoinPromotion;// 是否不参与客户端默认活动
    private String dishCashierMemo;// 收银台菜品备注
    private boolean notCalcGoodsDis;//是否不参与商品折扣

    private String goodsType;

    private long originalSpecPrice; //商品规格加价
    private long otherActualAmt;
    private double goodsCashierDiscount;
    private long itemActivityPrice;

    private boolean refundFlag;//商品是否退单

    private long relateGoodsId;

    private boolean canChangePromotion;

    private long grouponCalcAmt;//该商品参加团购的计算金额
    private long grouponDisNum;//团购批次
    private long notJoinSplitAmt;


    /**
     * Starts as an empty list, so the getter returns a non-null list unless the setter was given
     * null. The same holds for surchargeDetailList, specList and packageDetailList.
     */
    private List<TaxInfo> taxList = new ArrayList<>();//该商品对应的税信息
    private long includedTaxAmt;//该商品总额含的税金


    private long excludedTaxAmt;//独立于商品之外的税

    private String thirdDetailNo;
    private String secondOrderNo;

    private List<SurchargeDetailInfo> surchargeDetailList = new ArrayList<>();//该商品对应的附加费

    private long preTaxAmount;
    private long origPreTaxAmount;

    public long getOtherActualAmt() {
        return otherActualAmt;
    }

    public void setOtherActualAmt(long otherActualAmt) {
        this.otherActualAmt = otherActualAmt;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public long getSingleGoodsPriceExceptSpec() {
        return singleGoodsPriceExceptSpec;
    }

    public void setSingleGoodsPriceExceptSpec(long singleGoodsPriceExceptSpec) {
        this.singleGoodsPriceExceptSpec = singleGoodsPriceExceptSpec;
    }

    public long getCoupondDisNum() {
        return coupondDisNum;
    }

    public void setCoupondDisNum(long coupondDisNum) {
        this.coupondDisNum = coupondDisNum;
    }

    public boolean isExchangeBuyGoods() {
        return isExchangeBuyGoods;
    }

    /**
     * Reads the same field as isExchangeBuyGoods(). The two setters, setIsExchangeBuyGoods and
     * setExchangeBuyGoods, also write the same field.
     */
    public boolean getIsExchangeBuyGoods() {
        return isExchangeBuyGoods;
    }

    public void setIsExchangeBuyGoods(boolean isExchangeBuyGoods) {
        this.isExchangeBuyGoods = isExchangeBuyGoods;
    }

    public List<CouponDisDetailData> getDisCouponList() {
        return disCouponList;
    }

    public void setDisCouponList(List<CouponDisDetailData> disCouponList) {
        this.disCouponList = disCouponList;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    /**
     * 商品总原始金额 包含附加金额
     * getGoodsTotalOrigAmt
     *
     * @return long
     */
    public long getGoodsTotalOrigAmt() {
        long totalPrice;
        // Packaged lines take the stored pre-package amount as it is, without multiplying by
        // goodsNumber.
        if (isPrePackageGoods()) {
            totalPrice = prePackageedAmt + goodsExtraPrice;
        } else {
            // For example, goodsPrice 1000, originalSpecPrice 200, goodsNumber 2 and
            // goodsExtraPrice 50 give 1200 × 2 + 50 = 2450.
            totalPrice = MathUtil.multiplyNoScale(goodsPrice + originalSpecPrice, goodsNumber).longValue() + goodsExtraPrice;
        }
        return totalPrice;
    }

    /**
     * The discounted counterpart of getGoodsTotalOrigAmt. It uses goodsDisPrice plus
     * specExtraPrice, and preDisPackageedAmt plus goodsExtraDisPrice for packaged lines.
     */
    public long getGoodsTotalDisAmt() {
        long totalPrice;
        if (isPrePackageGoods()) {
            totalPrice = preDisPackageedAmt + goodsExtraDisPrice;
        } else {
            totalPrice = MathUtil.multiplyNoScale(goodsDisPrice + specExtraPrice, goodsNumber).longValue() + goodsExtraDisPrice;
        }
        return totalPrice;
    }

    /**
     * 根据外界传入的商品折后总金额 动态设置商品折后单价
     * initGoodsDisAmtByTotal
     *
     * @param goodsDisAmtTotal 商品折后总金额
     */
    public void initGoodsDisAmtByTotal(double goodsDisAmtTotal) {
        // Derives the unit discounted price from a line total, for example 1500 over goodsNumber 3
        // gives 500. The result is converted with longValue(), so any fractional part of the
        // quotient is not kept in goodsDisPrice.
        this.goodsDisPrice = MathUtil.divide(goodsDisAmtTotal, this.goodsNumber).longValue();
    }

    /**
     * 获取该商品享受营销活动优惠 **（不包含其它优惠 如会员折扣）**
     * getItemDisReduceAmt
     *
     * @return long
     */
    public long getItemDisReduceAmt() {
        long mGoodsPriceTotal = 0;
        long mGoodsDisPriceTotal = 0;
        //打包商品计算金额带入
        if (this.discountType == 4) {
            // With discountType 4, the reduction is original minus discounted. These totals leave
            // out the goodsExtraPrice and goodsExtraDisPrice amounts.
            if (isPrePackageGoods()) {
                mGoodsPriceTotal = this.prePackageedAmt;
                mGoodsDisPriceTotal = this.preDisPackageedAmt;
            } else {
                mGoodsPriceTotal = MathUtil.multiplyNoScale(goodsPrice + this.originalSpecPrice, goodsNumber).longValue();
                mGoodsDisPriceTotal = MathUtil.multiplyNoScale(goodsDisPrice + this.specExtraPrice, goodsNumber).longValue();
            }

            return mGoodsPriceTotal - mGoodsDisPriceTotal;
        }

        // Beyond this point, only discountType 1 with discounted set yields a non-zero reduction.
        if (this.discountType != 1) {
            return 0;
        }
        if (!this.discounted) {
            return 0;
        }
        //取两种算法差额的最大值
        long countA = MathUtil.multiplyNoScale(goodsPrice - goodsDisPrice, goodsNumber).longValue();
        // The unit difference times quantity and the difference of the two products are each
        // converted to long separately, so they can differ for fractional quantities. The larger
        // one is returned. With goodsPrice 1000, goodsDisPrice 800 and goodsNumber 2, both give
        // 400.
        long countB = MathUtil.multiplyNoScale(goodsPrice, goodsNumber).longValue()
                - MathUtil.multiplyNoScale(goodsDisPrice, goodsNumber).longValue();
        if (countB > countA) {
            return countB;
        } else {
            return countA;
        }
    }

    /*****会员价相关*****/

    public long getTotalGoodsMemberPrice() {
        // Fixed-price lines report 0 for the member price, the member discount and the member
        // points alike.
        if (isFixedPriceGoods())
            return 0;    //特价商品不计算会员价
        // Adds specExtraPrice to the member unit price before multiplying, so spec surcharges
        // count in the member total.
        return MathUtil.multiplyNoScale(goodsMemberPrice + specExtraPrice, goodsNumber).longValue();

    }

    public long getTotalGoodsMemberPriceDisAmt() {
        if (isFixedPriceGoods())
            return 0;    //特价商品不计算会员优惠
        long mGoodsPriceTotal;
        long mGoodsDisPriceTotal;
        // For packaged lines, the original side is the stored package amount, while the member
        // side is still the member unit price times quantity.
        if (isPrePackageGoods()) {
            mGoodsPriceTotal = this.prePackageedAmt;
            mGoodsDisPriceTotal = MathUtil.multiplyNoScale(goodsMemberPrice, goodsNumber).longValue();
        } else {
            // Spec prices are left out of both sides here, so the member discount covers the base
            // price only. For example, goodsPrice 1000, goodsMemberPrice 900 and goodsNumber 3
            // give 3000 − 2700 = 300.
            mGoodsPriceTotal = MathUtil.multiplyNoScale(goodsPrice, goodsNumber).longValue();
            mGoodsDisPriceTotal = MathUtil.multiplyNoScale(goodsMemberPrice, goodsNumber).longValue();
        }


        return mGoodsPriceTotal - mGoodsDisPriceTotal;
    }

    public long getTotalGoodsMemberPointAmt() {
        if (isFixedPriceGoods())
            return 0;    //特价商品不计算积分
        // Points per unit times quantity, converted with longValue().
        return MathUtil.multiplyNoScale(goodsMemberPoints, goodsNumber).longValue();
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }


    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public long getGoodsNumLong() {
        // The cast truncates toward zero, so 2.7 becomes 2. sortByGoodsNumLongAsc compares on this
        // value.
        return (long) this.goodsNumber;
    }

    /**
     * The long is widened to double, so it lands in the same field as the double overload.
     */
    public void setGoodsNumber(long goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public void setGoodsDisPrice(long goodsDisPrice) {
        this.goodsDisPrice = goodsDisPrice;
    }

    public long getActualDisPrice() {
        return actualDisPrice;
    }

    public void setActualDisPrice(long actualDisPrice) {
        this.actualDisPrice = actualDisPrice;
    }

    public boolean isPartDiscount() {
        return partDiscount;
    }

    public void setPartDiscount(boolean partDiscount) {
        this.partDiscount = partDiscount;
    }

    public void setPartDiscount(ItemDisBaseParam itemDisParam) {
        // A line that already carries a full discount keeps its promotion, and this call does not
        // overwrite it.
        if (this.isDiscounted())
            return;
        // Only the partial flag and the promotion identity are set. discounted and discountType
        // stay unchanged, so getItemDisReduceAmt still reports 0 unless they were set elsewhere.
        this.partDiscount = true;
        this.promotionId = itemDisParam.getPromotionId();
        this.promotionType = itemDisParam.getPromotionType();
        this.promotionName = itemDisParam.getPromotionName();
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public int getQueueNum() {
        return queueNum;
    }

    public void setQueueNum(int queueNum) {
        this.queueNum = queueNum;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Declared after its accessors. Field order has no effect on how it is used.
     */
    private int queueNum;

    public void initDisBaseData(ItemDisBaseParam disBaseParam) {
        // Sets both flags together with discountType 1. Afterwards isItemDisActivity is true and
        // getItemDisReduceAmt takes its discountType 1 branch.
        this.setPartDiscount(true);
        this.setDiscounted(true);
        this.setDiscountType(1);
        this.setPromotionId(disBaseParam.getPromotionId());
        this.setPromotionType(disBaseParam.getPromotionType());
        this.setPromotionName(disBaseParam.getPromotionName());
    }

    public boolean isFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(boolean fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public boolean isSplitGoods() {
        return splitGoods;
    }

    public void setSplitGoods(boolean splitGoods) {
        this.splitGoods = splitGoods;
    }

    public long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public void setGoodsMemberPrice(long goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getSingleCouponDisAmt() {
        return singleCouponDisAmt;
    }

    public void setSingleCouponDisAmt(long singleCouponDisAmt) {
        this.singleCouponDisAmt = singleCouponDisAmt;
    }

    public long getCurrentGoodsPayAmt() {
        return currentGoodsPayAmt;
    }

    public void setCurrentGoodsPayAmt(long currentGoodsPayAmt) {
        this.currentGoodsPayAmt = currentGoodsPayAmt;
    }


    /**
     * 是否单品打折或议价不包含会员价
     * isItemDisActivity
     *
     * @return boolean
     */
    public boolean isItemDisActivity() {
        // Requires discounted as well, so a discountType of 4 with discounted false counts here as
        // no activity, even though getItemDisReduceAmt still reports its difference.
        return this.discounted && (this.discountType == 1 || this.discountType == 4);
    }

    public long getItemActivityPrice() {
        return itemActivityPrice;
    }

    public void setItemActivityPrice(long itemActivityPrice) {
        this.itemActivityPrice = itemActivityPrice;
    }

    public long getGoodsMemberDisAmt() {
        return goodsMemberDisAmt;
    }

    public void setGoodsMemberDisAmt(long goodsMemberDisAmt) {
        this.goodsMemberDisAmt = goodsMemberDisAmt;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public List<ItemPackageDetailData> getPackageDetailList() {
        return packageDetailList;
    }

    public void setPackageDetailList(List<ItemPackageDetailData> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }

    public List<ItemDetailSpecData> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ItemDetailSpecData> specList) {
        this.specList = specList;
    }

    public boolean isPackageGoods() {
        // Compares with "1".equals, so a null flag means false. isChangePriceGoods and
        // isLunchBoxType use the same form.
        return "1".equals(isPackageGoods);
    }

    public long getGoodsPayAmtExceptSpec() {
        // Uses specExtraPrice, the spec price used on the discounted side, to remove the spec
        // share from the current pay amount.
        long mSpecTotalPrice = MathUtil.multiplyNoScale(specExtraPrice, goodsNumber).longValue();
        long price = ((currentGoodsPayAmt - mSpecTotalPrice) - goodsExtraDisPrice);
        // Floored at 0. For example, currentGoodsPayAmt 2500, specExtraPrice 100 × 2 and
        // goodsExtraDisPrice 300 give 2500 − 200 − 300 = 2000, and a negative result becomes 0.
        return price = price < 0 ? 0 : price;
    }

    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public boolean isNotCalcGoodsDis() {
        return notCalcGoodsDis;
    }

    public void setNotCalcGoodsDis(boolean notCalcGoodsDis) {
        this.notCalcGoodsDis = notCalcGoodsDis;
    }

    public long getOriginalDetailNo() {
        return originalDetailNo;
    }

    /**
     * 是否能够分摊
     * canPartItemDis
     *
     * @return boolean
     */
    public boolean canPartItemDis() {
        // A line already partially discounted is rejected, and so is one excluded from goods
        // discount or promotion, or marked as exchange-buy.
        if (this.isPartDiscount()) return false;
        if (this.isNotCalcGoodsDis()) return false;
        if (this.isNotJoinPromotion()) return false;
        if (this.isExchangeBuyGoods()) return false;
        return true;
    }

    /**
     * 是否可以赠送商品赠品
     * canBeGift
     *
     * @return boolean
     */
    public boolean canBeGift() {
        // Stricter than canPartItemDis in two ways: a full discount or fixed price also blocks
        // gifting, while the partial flag alone does not.
        if (this.isDiscounted()) {
            return false;
        }
        if (this.isFixedPriceGoods()) {
            return false;
        }
        if (this.isNotCalcGoodsDis()) {
            return false;
        }
        if (this.isNotJoinPromotion()) {
            return false;
        }
        if (this.isExchangeBuyGoods()) {
            return false;
        }
        return true;
    }

    public void setOriginalDetailNo(long originalDetailNo) {
        this.originalDetailNo = originalDetailNo;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public long getPreDisPackageedAmt() {
        return preDisPackageedAmt;
    }

    public void setPreDisPackageedAmt(long preDisPackageedAmt) {
        this.preDisPackageedAmt = preDisPackageedAmt;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public void setGoodsExtraPrice(long goodsExtraPrice) {
        this.goodsExtraPrice = goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
        this.goodsExtraDisPrice = goodsExtraDisPrice;
    }

    public boolean isPrePackageGoods() {
        // The calcModel values "1" and "2" switch every total above from unit arithmetic to the
        // stored package amounts.
        return "1".equals(calcModel) || "2".equals(calcModel);
    }

    @Override
    public ItemDisDetailData clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares all lists, such as specList
        // and taxList, with the original.
        return (ItemDisDetailData) super.clone();
    }

    public void setOriginalSpecPrice(long originalSpecPrice) {
        this.originalSpecPrice = originalSpecPrice;
    }

    public long getOriginalSpecPrice() {
        return originalSpecPrice;
    }

    public double getGoodsCashierDiscount() {
        return goodsCashierDiscount;
    }

    public void setGoodsCashierDiscount(double goodsCashierDiscount) {
        this.goodsCashierDiscount = goodsCashierDiscount;
    }

    public long getTotalDiscountedPrice() {
        long mGoodsDisPriceTotal;
        if (isPrePackageGoods()) {
            mGoodsDisPriceTotal = this.preDisPackageedAmt + this.goodsExtraDisPrice;
        } else {
            // Computes the same value as getGoodsTotalDisAmt.
            mGoodsDisPriceTotal = MathUtil.multiplyNoScale(goodsDisPrice + specExtraPrice, goodsNumber).longValue() + this.goodsExtraDisPrice;

        }
        return mGoodsDisPriceTotal;
    }

    public long getSinglePrice() {
        // Unit price with the original spec price added, not multiplied by quantity.
        long singlePrice = this.getGoodsPrice() + this.getOriginalSpecPrice();
        return singlePrice;
    }

    public void setExchangeBuyGoods(boolean exchangeBuyGoods) {
        isExchangeBuyGoods = exchangeBuyGoods;
    }

    public boolean isGiftedGoods() {
        return isGiftedGoods;
    }

    public void setGiftedGoods(boolean giftedGoods) {
        isGiftedGoods = giftedGoods;
    }

    public long getGiftPromotionId() {
        return giftPromotionId;
    }

    public void setGiftPromotionId(long giftPromotionId) {
        this.giftPromotionId = giftPromotionId;
    }

    public String getIsTempGoods() {
        return isTempGoods;
    }

    public void setIsTempGoods(String isTempGoods) {
        this.isTempGoods = isTempGoods;
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public boolean isChangePriceGoods() {
        // True if either flag is "1", so temporary goods count as price-changeable even when
        // isChangePrice is not set.
        return "1".equals(this.isChangePrice) || "1".equals(this.isTempGoods);
    }

    public boolean isLunchBoxType() {
        return "04".equals(this.specialGoodsType);
    }

    public boolean isNotJoinPromotion() {
        return notJoinPromotion;
    }

    public void setNotJoinPromotion(boolean notJoinPromotion) {
        this.notJoinPromotion = notJoinPromotion;
    }

    public boolean isCanChangePromotion() {
        return canChangePromotion;
    }

    public void setCanChangePromotion(boolean canChangePromotion) {
        this.canChangePromotion = canChangePromotion;
    }

    public long getGrouponCalcAmt() {
        return grouponCalcAmt;
    }

    public void setGrouponCalcAmt(long grouponCalcAmt) {
        this.grouponCalcAmt = grouponCalcAmt;
    }

    public long getGrouponDisNum() {
        return grouponDisNum;
    }

    public void setGrouponDisNum(long grouponDisNum) {
        this.grouponDisNum = grouponDisNum;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public boolean isRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(boolean refundFlag) {
        this.refundFlag = refundFlag;
    }

    public boolean isAvgMemPrice() {
        return avgMemPrice;
    }

    public void setAvgMemPrice(boolean avgMemPrice) {
        this.avgMemPrice = avgMemPrice;
    }

    public long getNotJoinSplitAmt() {
        return notJoinSplitAmt;
    }

    public void setNotJoinSplitAmt(long notJoinSplitAmt) {
        this.notJoinSplitAmt = notJoinSplitAmt;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public List<TaxInfo> getTaxList() {
        return taxList;
    }

    public void setTaxList(List<TaxInfo> taxList) {
        this.taxList = taxList;
    }

    public long getIncludedTaxAmt() {
        return includedTaxAmt;
    }

    public void setIncludedTaxAmt(long includedTaxAmt) {
        this.includedTaxAmt = includedTaxAmt;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isNotJoinDis() {
        return notJoinDis;
    }

    public void setNotJoinDis(boolean notJoinDis) {
        this.notJoinDis = notJoinDis;
    }

    public long getExcludedTaxAmt() {
        return excludedTaxAmt;
    }

    public void setExcludedTaxAmt(long excludedTaxAmt) {
        this.excludedTaxAmt = excludedTaxAmt;
    }

    public String getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setSecondOrderNo(String secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public List<SurchargeDetailInfo> getSurchargeDetailList() {
        return surchargeDetailList;
    }

    public void setSurchargeDetailList(List<SurchargeDetailInfo> surchargeDetailList) {
        this.surchargeDetailList = surchargeDetailList;
    }

    public long getPreTaxAmount() {
        return preTaxAmount;
    }

    public void setPreTaxAmount(long preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public long getOrigPreTaxAmount() {
        return origPreTaxAmount;
    }

    public void setOrigPreTaxAmount(long origPreTaxAmount) {
        this.origPreTaxAmount = origPreTaxAmount;
    }
}
