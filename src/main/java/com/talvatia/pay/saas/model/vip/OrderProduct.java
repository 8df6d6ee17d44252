/*
 * The price and discount state of one order line while coupons are applied to it.
 * getOrderProductModel builds it and fixes originCanDisAmt, the most that coupons may take off the
 * line. addUsedCoupon and addUsedSingleCoupon record each coupon's amount under its key, add it to
 * couponDisAmt and recompute currentCanUseDisAmt as the ceiling minus couponDisAmt.
 * removeUsedCoupon undoes one key, and clear resets all coupon state back to the ceiling. The
 * remaining amount can go negative, and getLoacelHandleAmt or setLoacelHandleAmt clamp it to zero.
 */
package com.talvatia.pay.saas.model.vip;

import android.util.ArrayMap;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class OrderProduct implements Cloneable {
    // ---- 基础信息 --

    public long detialNo;//订单 明细ID
    public long goodsId;
    public long goodsPrice;//商品  原价
    public String goodName;
    public double count;

    public boolean isFixPrice = false; //此单商品是否为固定价格，不参与各种优惠


    //会员价格
    public long vipPrice ;

    // --- 优惠金额 ---

    public long couponDisAmt = 0;

    /**
     * 当前剩余优惠金额
     */
    private long currentCanUseDisAmt = 0;

    /**
     * 支付金额
     */
    public long goodPayAmt;

    // . -- 变量
    /**
     * 原价
     */
    public long originPrice;
    public long totalDisAmt;
    public double disCount;
    /**
     * 本地处理中变量
     */
    public boolean isSingleDist = false;
    /**
     * Maps a coupon key to the amount it took off this line. couponDisAmt is kept as the running
     * total of these amounts.
     */
    private ArrayMap<Long, Long> everCouponDisAmtMap = new ArrayMap<>();
    //优惠券单张 选择数量
    private ArrayMap<Long, Double> everCouponCountMap = new ArrayMap<>();
    /**
     * Total quantity taken by single-item coupons. Each addUsedSingleCoupon adds to it and
     * removeUsedCoupon subtracts from it, and it never drops below zero on removal.
     */
    private double singleCouponDisCount = 0;

    /**
     * The discount ceiling, set only by getOrderProductModel or changleCanDisAmt. clear restores
     * currentCanUseDisAmt to this value.
     */
    private long originCanDisAmt;
    /**
     * Only coupon bookkeeping is reset here. Prices, count and the ceiling are left as they are.
     */
    public void clear() {
        everCouponDisAmtMap.clear();
        everCouponCountMap.clear();
        currentCanUseDisAmt = originCanDisAmt;
        couponDisAmt = 0;
        singleCouponDisCount = 0;
    }

    /**
     * Returns 0 when the ceiling is zero or less. For example, originPrice 1000, ceiling 800 and
     * couponDisAmt 300 give 300 + 200 = 500. A negative result becomes 0, and a result above
     * originPrice returns the ceiling instead.
     */
    public long getOverDisAmt() {
        if (originCanDisAmt > 0) {
            long overDisAmt = couponDisAmt + (originPrice - originCanDisAmt);
            overDisAmt = overDisAmt >= 0 ? overDisAmt : 0;
            if (overDisAmt > originPrice) {
                return originCanDisAmt;
            }
            return overDisAmt;
        }

        return 0;
    }

    /**
     * Adds amt to couponDisAmt and countDis to singleCouponDisCount. The coupon total is floored
     * at 0 before the remaining amount is recomputed. That remaining amount is not clamped, so
     * coupons above the ceiling leave it negative.
     */
    public void addUsedSingleCoupon(Long key, Long amt, double countDis) {

        everCouponDisAmtMap.put(key, amt);
        everCouponCountMap.put(key, countDis);
        couponDisAmt += amt;
        singleCouponDisCount += countDis;

        if (couponDisAmt < 0) {
            couponDisAmt = 0;
        }
        currentCanUseDisAmt = originCanDisAmt - couponDisAmt;

    }

    public double getSingleCouponDisCount() {
        // For example, a count of 3 with 1 unit already covered by single-item coupons leaves 2.
        // Over-use returns 0.
        double total = count - singleCouponDisCount;
        return total >= 0 ? total : 0;
    }

    /**
     * Works like addUsedSingleCoupon but records no quantity.
     */
    public void addUsedCoupon(Long key, Long amt) {

        everCouponDisAmtMap.put(key, amt);
        couponDisAmt += amt;
        if (couponDisAmt < 0) {
            couponDisAmt = 0;
        }
        currentCanUseDisAmt = originCanDisAmt - couponDisAmt;

    }

    public ArrayMap<Long, Long> getEverCouponDisAmtMap() {
        return everCouponDisAmtMap;
    }

    /**
     * An unknown key changes nothing. A key that is not a number makes Long.valueOf throw
     * NumberFormatException before any state changes. Both totals are clamped at 0 after the
     * subtraction.
     */
    public void removeUsedCoupon(String key) {

        // The maps are keyed by Long while key is a String, so key is converted to a Long first.
        Long longKey = Long.valueOf(key);
        if (everCouponDisAmtMap.containsKey(longKey)) {
            long amt = everCouponDisAmtMap.get(longKey);
            couponDisAmt -= amt;
            currentCanUseDisAmt = originCanDisAmt - couponDisAmt;
            everCouponDisAmtMap.remove(longKey);
        }

        if (everCouponCountMap.containsKey(longKey)) {
            double countAmt = everCouponCountMap.get(longKey);
            singleCouponDisCount -= countAmt;
            everCouponCountMap.remove(longKey);
        }

        if (couponDisAmt < 0) {
            couponDisAmt = 0;
        }
        if (singleCouponDisCount < 0) {
            singleCouponDisCount = 0;
        }
    }

    @Override
    public OrderProduct clone() throws CloneNotSupportedException {
        OrderProduct product = new OrderProduct();
        product.count = count;
        product.goodName = goodName;
        product.detialNo = detialNo;
        product.disCount = disCount;
        product.goodPayAmt = goodPayAmt;
        product.isFixPrice = isFixPrice;
        product.vipPrice = vipPrice;
        product.goodsPrice = goodsPrice;
        product.goodsId = goodsId;
        product.totalDisAmt = totalDisAmt;
        product.originPrice = originPrice;
        product.isSingleDist = isSingleDist;
        product.couponDisAmt = couponDisAmt;
        product.currentCanUseDisAmt = currentCanUseDisAmt;
        product.originCanDisAmt = originCanDisAmt;
        product.singleCouponDisCount = 0;
        return product;
    }


    /**
     * Sets the ceiling and the remaining amount to the same value and ignores couponDisAmt until
     * the next add or remove recomputes it.
     */
    public void changleCanDisAmt(long amt) {
        currentCanUseDisAmt = amt;
        originCanDisAmt = amt;
    }

    /**
     * Builds a line from an order product and sets its discount ceiling. If canUseHui is false,
     * the ceiling is 0 and the line is marked fixed price. For a member with a member price that
     * differs from goodsPrice on a line that is not single-discounted, the ceiling is vipPrice
     * times count, times tradeDis, passed through AmtHelps.preAmt with the order's cashier
     * discount. Otherwise the ceiling is tradeDis times goodsPayAmt.
     */
    public static OrderProduct getOrderProductModel(OrderProductModel productModel, OrderModel orderModel, double tradeDis, boolean isVip, boolean canUseHui) {
        OrderProduct product = new OrderProduct();
        product.count = productModel.getGoodsNumber();
        product.goodName = productModel.getGoodsName();
        product.detialNo = productModel.getDetailNo();
        product.disCount = productModel.getTotalDiscount();
        product.goodPayAmt = productModel.getGoodsPayAmt();
        product.vipPrice = productModel.getGoodsMemberPrice();
        product.goodsId = productModel.getGoodsId();
        product.goodsPrice = productModel.getGoodsPrice();
        product.totalDisAmt = productModel.getTotalDisAmt();
        product.originPrice = productModel.getTotalAmt();
        product.isSingleDist = productModel.isOnlyProductDis();
        product.couponDisAmt = 0;

        if (!canUseHui) {
            product.currentCanUseDisAmt = 0;
            product.isFixPrice = true;
        } else {
            product.isFixPrice = false;
            //没有会员的话，不加 价格
            if (isVip && !product.isSingleDist && product.goodsPrice != product.vipPrice) {
                //使用会员价来计算
                BigDecimal vipPrice = BigDecimal.valueOf(product.vipPrice);
                BigDecimal multiplyOld = vipPrice.multiply(BigDecimal.valueOf(product.count));
                // A tradeDis of exactly 1 skips the multiplication and leaves the amount
                // unchanged.
                if (tradeDis != 1) {
                    multiplyOld = BigDecimal.valueOf(tradeDis).multiply(multiplyOld);
                }
                BigDecimal multiply = multiplyOld;

                BigDecimal newDisAmt = BigDecimal.valueOf(orderModel.getTmCashierDiscount());
                product.currentCanUseDisAmt = AmtHelps.preAmt(multiply,newDisAmt).longValue();
            } else {
                // 取商品 最新价格
                BigDecimal thirdHuiDis = BigDecimal.valueOf(tradeDis);

                thirdHuiDis = thirdHuiDis.multiply(BigDecimal.valueOf(productModel.getGoodsPayAmt()));
                // longValue drops the fraction. For example, tradeDis 0.9 and goodsPayAmt 1005
                // give 904.5, which is stored as 904.
                product.currentCanUseDisAmt = thirdHuiDis.longValue();
            }
        }
        // Storing the starting value here lets clear and later recomputations measure from it.
        product.originCanDisAmt = product.currentCanUseDisAmt;
        return product;
    }


    /**
     * 当 剩余金额 为负责数量时，在此 方法中处理
     * @return
     */
    public long getLoacelHandleAmt() {
        // The clamp writes the field back, so a negative remaining amount is set to 0 for good,
        // not only in the returned value.
        if(currentCanUseDisAmt<0){
            currentCanUseDisAmt = 0;
        }
        return currentCanUseDisAmt;
    }

    public void setLoacelHandleAmt(long amt) {
        currentCanUseDisAmt = amt<0?0:amt;
    }

    @Override
    public String toString() {
        return "OrderProduct{" +
                "detialNo=" + detialNo +
                ", goodsId=" + goodsId +
                ", goodName='" + goodName + '\'' +
                I18nUtils.getString(R.string.d_shu_liang_count) + count +
                I18nUtils.getString(R.string.shang_pin_yuan_jia_b) + goodsPrice +
                I18nUtils.getString(R.string.d_hui_yuan_jia_vipprice) + vipPrice +
                I18nUtils.getString(R.string.d_gu_jia_shang_pin) + isFixPrice +
                I18nUtils.getString(R.string.d_yi_bei_you_hui_quan_di_kou_de_jin_e_coupondisamt) + couponDisAmt +
                I18nUtils.getString(R.string.d_ke_bei_you_hui_quan_di_kou_de_jin_e_currentcanusedisamt) + currentCanUseDisAmt +
                I18nUtils.getString(R.string.d_shi_fou_dan_pin_da_zhe_le_issingledist) + isSingleDist +
                ", originPrice=" + originPrice +
                ", goodPayAmt=" + goodPayAmt +
                ", totalDisAmt=" + totalDisAmt +
                ", disCount=" + disCount +
                '}';
    }
}
