/*
 * Applies a goods-level coupon to an order according to its favbType code. Codes "00" to "05" each
 * go to their own calculator, and code "02", the goods-exchange coupon, is handled in this class.
 * The exchange path walks accountInfo's detail lines in list order and keeps only the lines the
 * coupon's goods limit admits. It then discounts whole units of each line until the coupon's unit
 * allowance runs out. In preview mode it only fills couponInfo; when accountInfo.isRequireCoupon()
 * is set, it also lowers each line's pay amount and records the used units in the shared
 * disDetailGoodsMap so later coupons see them.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon.NthCouponCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoodsCouponCalculator implements CalculatorFactory {

    private FavbCouponCalculator favbCouponCalculator = new FavbCouponCalculator();

    private FullCutCalculator fullCutCalculator = new FullCutCalculator();

    private StairCalculator stairCalculator = new StairCalculator();

    private NthCouponCalculator nthCouponCalculator = new NthCouponCalculator();

    private BuyFreeCalculator buyFreeCalculator = new BuyFreeCalculator();

    @Override
    public void calculate(CaculatorCouponParam accountInfo, OrderDisCalcRspData data, UserCouponInfo couponInfo) {
        String favbType = couponInfo.getFavbType();
        // A code outside "00" to "05" matches no case, so couponInfo and data are left unchanged.
        switch (favbType) {
            case "00":
                fullCutCalculator.caclGoodsFullCut(data, couponInfo,accountInfo);
                break;
            case "01":
                favbCouponCalculator.favbByGoods(data, couponInfo,accountInfo);
                break;
            case "02":
                exchangeGoods(couponInfo,data,accountInfo);
                break;
            case "03":
                stairCalculator.calcGoodsStairCoupon(data,couponInfo,accountInfo);
                break;
            case "04":
                nthCouponCalculator.calculate(accountInfo,data, couponInfo);
                break;
            case "05":
                buyFreeCalculator.calculate(accountInfo,data, couponInfo);
                break;
        }
    }

    /**
     * @Description
     * 计算兑换商品优惠
     **/
    private void exchangeGoods(UserCouponInfo couponInfo,OrderDisCalcRspData data, CaculatorCouponParam accountInfo){
        // There are two modes: the code below only reports what the coupon could do, while the
        // require-coupon path also applies the discount to the order's lines.
        if (accountInfo.isRequireCoupon()){
            exchangeGoodsRequireCoupon(couponInfo,data,accountInfo);
            return;
        }
        // Keyed by detailNo, this map holds the units this call has already discounted on a line,
        // so a repeated detailNo cannot go past the line's rounded-up quantity.
        Map<Long,Long> disGoodsGoodsMap = new HashMap<>();
        long couponCanDisSum = couponInfo.getCanDisCouponSum(accountInfo.isRequireCoupon());
        // The unit allowance covers every usable coupon: for example, disNum 2 per coupon with 3
        // usable coupons gives 6 units.
        long remainDisNum = couponInfo.getDisNum()*couponCanDisSum;
        long totalDisAmt = 0;
        long totalDisNum = 0;
        for(ItemDisDetailData detailData : accountInfo.getDetailDataList()){
            // A line is considered only when the coupon has no goods limit ("0") or carries a
            // goods id list; limit "1" then keeps the listed goods and limit "2" drops them.
            if ("0".equals(couponInfo.getGoodsLimit()) || !StringUtil.isEmpty(couponInfo.getGoodsId()) ){
                if (!detailData.isUseCoupon()){
                    continue;
                }
                // The id check splits the goods id list string on commas and compares whole ids.
                if ("1".equals(couponInfo.getGoodsLimit()) && !Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
                if ("2".equals(couponInfo.getGoodsLimit()) && Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
                // If disNum is 0, the allowance starts at 0 and the loop stops here, so
                // totalDisNum stays 0 and the division after the loop never runs.
                if (remainDisNum ==0){
                    break;
                }
                // A line already paid down to zero has nothing left to exchange.
                if (detailData.getCurrentGoodsPayAmt() == 0){
                    continue;
                }
                Long hasDisNum = disGoodsGoodsMap.get(detailData.getDetailNo()) == null ? 0 : disGoodsGoodsMap.get(detailData.getDetailNo());
                //明细还可使用上限
                long detailCanDisMax = (long) Math.ceil(detailData.getGoodsNumber()) - hasDisNum;
                // Cap the line's units at what the allowance still covers.
                if (detailCanDisMax >= remainDisNum){
                    detailCanDisMax = remainDisNum;
                }
                // The default value per unit is the line's pay amount without spec divided by its
                // quantity, cut to 3 decimals: 1000 over 3 units is 333.333, so 2 units give
                // 666.666, which is stored as 666.
                long disAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(detailData.getGoodsNumber()),3, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(detailCanDisMax)).longValue();
                MemberDisData md = data.getMemberDisData();
                // With no member discount, a zero member discount, or member type "04", the unit
                // value is the line's goodsDisPrice instead.
                if (md == null || md.getMemberDisAmt() == 0 || "04".equals(md.getMemberDisType())){
                    disAmt = new BigDecimal(detailData.getGoodsDisPrice()).multiply(new BigDecimal(detailCanDisMax)).longValue();
                }
                // Never exchange more than the line's pay amount without spec.
                if (disAmt > detailData.getGoodsPayAmtExceptSpec()){
                    disAmt = detailData.getGoodsPayAmtExceptSpec();
                }
                if (disAmt > 0){
                    // These are running sums on couponInfo; after the loop they are replaced by
                    // totalDisAmt and totalDisNum.
                    couponInfo.setDisAmt(couponInfo.getDisAmt() + disAmt);
                    couponInfo.setDisGoodsNum(couponInfo.getDisGoodsNum()+detailCanDisMax);
                    DisDetailInfo disDetailInfo = new DisDetailInfo();
                    disDetailInfo.setDetailNo(detailData.getDetailNo());
                    disDetailInfo.setDisAmt(disAmt);
                    totalDisAmt+=disAmt;
                    disDetailInfo.setDisGoodsNum(detailCanDisMax);
                    disGoodsGoodsMap.put(detailData.getDetailNo(),detailCanDisMax);
                    totalDisNum+=detailCanDisMax;
                    couponInfo.setDisDetailList(disDetailInfo);
                    remainDisNum = remainDisNum - detailCanDisMax;
                    couponInfo.getDisDetailNoList().add(detailData.getDetailNo());
                    if (remainDisNum == 0){
                        break;
                    }
                }
            }
        }
        // The final coupon fields hold only this call's totals.
        couponInfo.setDisGoodsNum(totalDisNum);
        couponInfo.setDisAmt(totalDisAmt);
        if (totalDisNum == 0){
            return;
        }
        // Coupons consumed is totalDisNum divided by disNum, rounded up: 3 units at disNum 2 take
        // 2 coupons.
        long disCouponNum = totalDisNum/couponInfo.getDisNum();
        disCouponNum = (totalDisNum%couponInfo.getDisNum()>0?disCouponNum+1:disCouponNum);
        couponInfo.setDisCouponSum(disCouponNum);
    }

    /**
     * @Description
     * 执行商品兑换优惠(只考虑使用该优惠且满足优惠条件的商品并依次匹配，计算优惠金额)
     **/
    private void exchangeGoodsRequireCoupon(UserCouponInfo couponInfo,OrderDisCalcRspData data,CaculatorCouponParam accountInfo){
        Map<Long,Long> disGoodsGoodsMap = new HashMap<>();
        // The allowance comes from the number of coupons the caller requires, not the usable
        // count: disNum 1 with 2 required coupons gives 2 units.
        long canUseNum = couponInfo.getDisNum()*couponInfo.getRequireCouponSum();
        long hasDisNum = 0;
        long totalDisAmt = 0;
        for(ItemDisDetailData detailData : accountInfo.getDetailDataList()){
            if ("0".equals(couponInfo.getGoodsLimit()) || !StringUtil.isEmpty(couponInfo.getGoodsId()) ){
                if (!detailData.isUseCoupon()){
                    continue;
                }
                if ("1".equals(couponInfo.getGoodsLimit()) && !Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
                if ("2".equals(couponInfo.getGoodsLimit()) && Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
                if (canUseNum ==0){
                    break;
                }
                if (detailData.getCurrentGoodsPayAmt() == 0){
                    continue;
                }
                //有几份数量
                long goodsNum = (long) Math.ceil(detailData.getGoodsNumber());

                // This map lives in accountInfo and is shared across coupons; it holds the units
                // of each detail already taken by earlier coupons. A new map is made when none
                // exists and is stored back once a discount is made.
                Map<Long,Long> disDetailGoodsNumMap = accountInfo.getDisDetailGoodsMap() == null ? new HashMap<Long,Long>():accountInfo.getDisDetailGoodsMap();
                Long possibleUseNum = disDetailGoodsNumMap.get(detailData.getDetailNo());
                if (possibleUseNum == null){
                    possibleUseNum = 0L;
                }
                //可能已使用
                goodsNum = goodsNum - (possibleUseNum==null?0:possibleUseNum);
                // Skip lines whose units are all taken by earlier coupons, for example quantity 2
                // with 2 units already used.
                if (goodsNum<=0){
                    continue;
                }
                // Cap the line's units at the remaining allowance.
                if (goodsNum>=canUseNum){
                    goodsNum = canUseNum;
                }

                long disAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(detailData.getGoodsNumber()),3, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(goodsNum)).longValue();
                MemberDisData md = data.getMemberDisData();
                if (md == null || md.getMemberDisAmt() == 0 || "04".equals(md.getMemberDisType())){
                    disAmt = new BigDecimal(detailData.getGoodsDisPrice()).multiply(new BigDecimal(goodsNum)).longValue();
                }

                if (disAmt > detailData.getGoodsPayAmtExceptSpec()){
                    disAmt = detailData.getGoodsPayAmtExceptSpec();
                }
                if (disAmt > 0){
                    couponInfo.setDisAmt(couponInfo.getDisAmt() + disAmt);
                    couponInfo.setDisGoodsNum(couponInfo.getDisGoodsNum()+goodsNum);
                    couponInfo.setDisCouponSum(1L);
                    DisDetailInfo disDetailInfo = new DisDetailInfo();
                    disDetailInfo.setDetailNo(detailData.getDetailNo());
                    disDetailInfo.setDisAmt(disAmt);
                    totalDisAmt+=disAmt;
                    disDetailInfo.setDisGoodsNum(goodsNum);
                    disGoodsGoodsMap.put(detailData.getDetailNo(),goodsNum);
                    hasDisNum+=goodsNum;
                    disDetailInfo.setFixedPriceGoods(detailData.isFixedPriceGoods());
                    couponInfo.setDisDetailList(disDetailInfo);
                    canUseNum = canUseNum - goodsNum;
                    // Record this coupon's units in the shared map so the next coupon in the same
                    // account sees fewer free units on this line.
                    possibleUseNum = possibleUseNum + goodsNum;
                    disDetailGoodsNumMap.put(detailData.getDetailNo(),possibleUseNum);
                    accountInfo.setDisDetailGoodsMap(disDetailGoodsNumMap);
                    // Lower this line's pay amount by the discount and count the units against it,
                    // so later coupons work from the reduced values.
                    GoodsPayAmtCalculator.calcPayAmt4Detail(detailData,disAmt);
                    detailData.setCoupondDisNum(goodsNum + detailData.getCoupondDisNum());
                    if ("02".equals(couponInfo.getFavbType()) && detailData.isFixedPriceGoods()){
                        //减去折扣价商品优惠
                        data.setFixedPriceTotalAmt(data.getFixedPriceTotalAmt() - disAmt);
                    }
                    //如果明细不是折扣价商品
                    if (!detailData.isFixedPriceGoods()){
                        // Only non-fixed-price lines pass their discount to setCurrentOrderAmt; a
                        // fixed-price line's discount was taken from fixedPriceTotalAmt just
                        // above.
                        accountInfo.setCurrentOrderAmt(disAmt);
                    }
                }
            }
        }
        // The coupon is marked selected even when no line was discounted.
        couponInfo.setHasSelected("1");
        couponInfo.setDisGoodsNum(hasDisNum);
        couponInfo.setDisAmt(totalDisAmt);
        if (hasDisNum == 0){
            return;
        }
        // Same rounding up as the preview path; this replaces the 1 set inside the loop.
        long disCouponNum = hasDisNum/couponInfo.getDisNum();
        disCouponNum = (hasDisNum%couponInfo.getDisNum()>0?disCouponNum+1:disCouponNum);
        couponInfo.setDisCouponSum(disCouponNum);
    }
}
