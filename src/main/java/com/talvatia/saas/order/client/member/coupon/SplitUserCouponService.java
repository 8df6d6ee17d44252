/*
 * Screens a member's coupons against the current order before discounts are calculated, and sorts
 * the coupons that pass into calculation order. getUserCoupon and getRequireCouponInfo run the
 * same three checks on each coupon, in this order: the usable cycle (filterTimeAndWeek with
 * isLimitUseCycle), the threshold through canUseCoupon, and the goods count in filterNFavbMCoupon.
 * canUseCoupon hands each coupon to verifyBuyFreeGoods, filterOrderThreshold (which then calls
 * goodsInCoupon) or filterGoodsThreshold. A coupon that fails gets a limit code and message, is
 * removed from the member's coupon list and is appended to the member's disabled list, so both
 * lists on the member info change in place. cloneCouponResp and cloneRequireCouponResp then copy
 * the surviving coupon state into response rows.
 */
package com.talvatia.saas.order.client.member.coupon;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon.NthCouponUtil;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 拆分用户优惠券
 */
public class SplitUserCouponService {

    /**
     * Requires reqData.getMemberInfo() to be non-null. When the member has no coupons it returns a
     * new empty list early, leaving the disabled list and disabled sum untouched. Otherwise it
     * prunes the list returned by getUserCouponList through its iterator, so that list must
     * support remove. Every coupon that survives is marked for calculation.
     */
    protected List<UserCouponInfo> getUserCoupon(OrderDisReqData reqData, OrderDisCalcRspData respData) {
        // A null disabled list is replaced here and written back at the end, so coupons already
        // disabled keep their place and new rejections are appended after them.
        List<UserCouponInfo> disableCouponList = reqData.getMemberInfo().getDisableCouponList();
        if (disableCouponList == null) {
            disableCouponList = new ArrayList<>();
        }
        List<UserCouponInfo> userCouponList = reqData.getMemberInfo().getUserCouponList();
        if (CollectionUtil.isEmpty(userCouponList)) {
            return  new ArrayList<>();
        }
        Iterator<UserCouponInfo> iterator = userCouponList.iterator();

        // The week, the day of month and the time are read once before the loop, so every coupon
        // is judged against the same moment even if the loop crosses midnight.
        String nowWeek = DateUtils.getNowWeek();
        String dayOfMonth = DateUtils.getCurrentDate("d");
        Date now = new Date();

        while (iterator.hasNext()) {
            UserCouponInfo couponInfo = iterator.next();
            // Clearing the code and message first means a coupon that passes carries no reason
            // left from an earlier run; only a failing check writes them again.
            couponInfo.setLimitUseMsg("");
            couponInfo.setLimitUseCode("");
            // Each coupon gets its own shallow copy of the request's detail lines, so changes that
            // NthCouponUtil makes to the list structure cannot reach the next coupon, though the
            // line objects themselves are shared.
            List<ItemDisDetailData> detailDataList = new ArrayList<>(reqData.getDetailDataList());

            //根据星期与时间过滤
            if (!filterTimeAndWeek(couponInfo, respData, now, nowWeek, dayOfMonth)) {
                // Removing through the iterator avoids a ConcurrentModificationException. The
                // continue skips the later checks, so the member sees the code and message of the
                // first check that failed.
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            // Checks run in a fixed order (cycle, then threshold, then goods count), and each one
            // writes a limit code only when it fails, so reordering them changes which reason is
            // reported.
            if (!canUseCoupon(couponInfo, respData)) {
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            if (!filterNFavbMCoupon(couponInfo, detailDataList)) {
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            couponInfo.setNeedCaculator(true);
            // The rank from getSortSn is stored on the coupon so the comparator below can read it
            // without recomputing.
            couponInfo.setSortSn(getSortSn(couponInfo));
        }
        // Sorts by rank in ascending order, and within one rank by couponFee in descending order.
        // For two rank-3 coupons with fees 500 and 800, compare(500, 800) returns 800 - 500 = 300,
        // so the 800 coupon comes first.
        Collections.sort(userCouponList, new Comparator<UserCouponInfo>() {
            @Override
            public int compare(UserCouponInfo o1, UserCouponInfo o2) {
                if (o1.getSortSn() == o2.getSortSn()) {
                    return (int) (o2.getCouponFee() - o1.getCouponFee());
                }
                return o1.getSortSn() - o2.getSortSn();
            }
        });

        reqData.getMemberInfo().setDisableCouponList(disableCouponList);
        // The disabled sum is reset to zero on this path only; getRequireCouponInfo leaves it as
        // it was.
        reqData.getMemberInfo().setDisableCouponSum(0);
        return userCouponList;
    }

    /**
     * Returns true when the coupon may not be used today, and only the blocking branches set a
     * limit code. Any cycle value other than the three listed, including null, is treated as
     * unrestricted.
     */
    private boolean isLimitUseCycle(UserCouponInfo couponInfo, String nowWeek, String dayOfMonth) {
        //周期: 01不限周期 02按星期使用 03按自然日使用
        if ("01".equals(couponInfo.getUsableCycle())) {
            return false;
        } else if ("02".equals(couponInfo.getUsableCycle())) {
            // The coupon's week limit must contain the value returned by DateUtils.getNowWeek();
            // if it does not, limit code 800014 is set.
            if (!couponInfo.getWeekLimit().contains(nowWeek)) {
                couponInfo.setLimitUseCode("800014");
                couponInfo.setLimitUseMsg("\u5f53\u524d\u661f\u671f\u4e0d\u53ef\u7528");
                return true;
            }
        } else if ("03".equals(couponInfo.getUsableCycle())) {
            // An empty date list under cycle 03 means every day is allowed.
            if (StringUtil.isEmpty(couponInfo.getUsableDate())) {
                return false;
            }
            // Days are compared as whole strings, so they must be written in the same form as
            // DateUtils returns for pattern "d". With usableDate "1,15", the coupon passes on day
            // 15 and gets code 800015 on day 5.
            String[] papers = couponInfo.getUsableDate().split(",");
            for (String item: papers) {
                if (dayOfMonth.equals(item)) {
                    return false;
                }
            }
            couponInfo.setLimitUseCode("800015");
            couponInfo.setLimitUseMsg("\u5f53\u524d\u65e5\u671f\u4e0d\u53ef\u7528");
            return true;
        }
        return false;
    }

    /**
     * 获取用户叠加的卷
     * @param reqData 请求参数
     * @param respData 响应参数
     * @return 有效卷
     */
    protected List<UserCouponInfo> getRequireCouponInfo(OrderDisReqData reqData, OrderDisCalcRspData respData) {
        // Applies the same screening as getUserCoupon, but keeps coupons the member did not choose
        // in the list, marked as not needing calculation. Only the coupons the member chose are
        // flagged for calculation and selection.
        List<UserCouponInfo> disableCouponList = reqData.getMemberInfo().getDisableCouponList();
        if (disableCouponList == null) {
            disableCouponList = new ArrayList<>();
        }
        // The chosen coupons are indexed by mchntCouponId before the loop, so each coupon needs
        // one map lookup.
        Map<Long, DisCouponInfo> requireCouponList = getRequireCouponList(reqData);
        List<UserCouponInfo> userCouponList = reqData.getMemberInfo().getUserCouponList();
        if (CollectionUtil.isEmpty(userCouponList)) {
            return  new ArrayList<>();
        }
        Iterator<UserCouponInfo> iterator = userCouponList.iterator();

        String nowWeek = DateUtils.getNowWeek();
        String dayOfMonth = DateUtils.getCurrentDate("d");
        Date now = new Date();

        while (iterator.hasNext()) {
            UserCouponInfo couponInfo = iterator.next();
            couponInfo.setLimitUseMsg("");
            couponInfo.setLimitUseCode("");
            // The per-calculation counters are zeroed along with the message, so a coupon reused
            // across runs starts its discount count, amount and bought-goods count from nothing.
            couponInfo.setDisCouponSum(0L);
            couponInfo.setDisAmt(0L);
            couponInfo.setCacledBuyGoodsNum(0L);
            List<ItemDisDetailData> detailDataList = new ArrayList<>(reqData.getDetailDataList());

            //根据星期与时间过滤
            if (!filterTimeAndWeek(couponInfo, respData, now, nowWeek, dayOfMonth)) {
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            if (!canUseCoupon(couponInfo, respData)) {
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            if (!filterNFavbMCoupon(couponInfo, detailDataList)) {
                disableCouponList.add(couponInfo);
                iterator.remove();
                continue;
            }

            // An unchosen coupon that passes every check stays in the returned list with
            // needCaculator false. cloneRequireCouponResp then reports that coupon's couponFee
            // instead of a calculated amount.
            DisCouponInfo disCouponInfo = requireCouponList.get(couponInfo.getMchntCouponId());
            // 用户未选择该券
            if (disCouponInfo == null) {
                couponInfo.setNeedCaculator(false);
                couponInfo.setSortSn(getSortSn(couponInfo));
                continue;
            }

            // The requested count is copied from the member's selection, and hasSelected is set to
            // "1" only here, so an unchosen coupon keeps whatever value it already had.
            couponInfo.setRequireCouponSum(disCouponInfo.getRequireCouponSum());
            couponInfo.setNeedCaculator(true);
            couponInfo.setHasSelected("1");
            couponInfo.setSortSn(getSortSn(couponInfo));

        }
        Collections.sort(userCouponList, new Comparator<UserCouponInfo>() {
            @Override
            public int compare(UserCouponInfo o1, UserCouponInfo o2) {
                if (o1.getSortSn() == o2.getSortSn()) {
                    return (int) (o2.getCouponFee() - o1.getCouponFee());
                }
                return o1.getSortSn() - o2.getSortSn();
            }
        });

        // Unlike getUserCoupon, this path writes back the disabled list but leaves the disabled
        // sum unchanged.
        reqData.getMemberInfo().setDisableCouponList(disableCouponList);
        return userCouponList;

    }

    /**
     * Returns true for every favb type except "04". For that type it writes code 800016 or 800017
     * when the order's goods cannot meet the coupon.
     */
    private boolean filterNFavbMCoupon(UserCouponInfo couponInfo,
                                       List<ItemDisDetailData> detailDataList) {
        //n元购
        if (!"04".equals(couponInfo.getFavbType())) {
            return true;
        }

        // longValue drops any fractional part, so a start number of 2.5 becomes a threshold of 2.
        long disStartNum = new BigDecimal(couponInfo.getDisStartNum())
                .longValue();

        // Sub type "01" needs only a non-empty result from NthCouponUtil.getCanUseGoodsSizeSingle.
        // Every other sub type compares the usable goods count with the start number: with
        // disStartNum 3 and a count of 2, code 800017 is set.
        if ("01".equals(couponInfo.getSubFavbType())) {
            if (CollectionUtil.isEmpty(NthCouponUtil.getCanUseGoodsSizeSingle(detailDataList, couponInfo))) {
                couponInfo.setLimitUseCode("800016");
                couponInfo.setLimitUseMsg("\u8ba2\u5355\u5546\u54c1\u4e0d\u53ef\u7528");
                return false;
            }
            return true;
        } else if (NthCouponUtil.getCanUseGoodsSize(detailDataList, couponInfo)
                < disStartNum) {
            couponInfo.setLimitUseCode("800017");
            couponInfo.setLimitUseMsg("\u5546\u54c1\u6570\u91cf\u672a\u5230\u4f7f\u7528\u95e8\u69db");
            return false;
        }
        return true;
    }

    /**
     * A favb "04" coupon with no goods id is rejected here without setting a limit code, so it is
     * disabled with the blank code and message set by the caller's reset. All other coupons are
     * decided only by isLimitUseCycle.
     */
    private boolean filterTimeAndWeek(UserCouponInfo couponInfo,
                                      OrderDisCalcRspData respData,
                                      Date now,
                                      String nowWeek,
                                      String dayOfMonth) {
        //n元购无指定商品，限制生效
        if ("04".equals(couponInfo.getFavbType())) {
            if (StringUtil.isEmpty(couponInfo.getGoodsId())) {
                return false;
            }
        }
        return !isLimitUseCycle(couponInfo, nowWeek, dayOfMonth);
    }

    /**
     * Favb type "05" is always routed to verifyBuyFreeGoods, whatever its threshold type. For
     * other coupons, threshold type "02" goes to filterGoodsThreshold, and any other value,
     * including null, goes to filterOrderThreshold.
     */
    private boolean canUseCoupon(UserCouponInfo couponInfo, OrderDisCalcRspData respData) {
        // 买x送y
        if ("05".equals(
                couponInfo.getFavbType())) {
            return verifyBuyFreeGoods(respData, couponInfo);
        } else if (!"02"
                .equals(couponInfo.getThresholdType())) {
            //金额使用门槛
            return filterOrderThreshold(couponInfo, respData);
        } else {
            //商品使用门槛
            return filterGoodsThreshold(couponInfo, respData);
        }
    }

    /**
     * Sums currentGoodsPayAmt over lines that allow coupons and match goodsLimit: "1" counts
     * listed ids only, "2" counts unlisted ids only, and any other value counts every line. A
     * goods id is required even when goodsLimit ignores the list. With createPer 1000 and matched
     * lines paying 600 and 300, the total of 900 gets code 800020.
     */
    private boolean filterGoodsThreshold(UserCouponInfo couponInfo, OrderDisCalcRspData respData) {
        if (StringUtil.isEmpty(couponInfo.getGoodsId())) {
            couponInfo.setLimitUseCode("800018");
            couponInfo.setLimitUseMsg("\u5238\u65e0\u9002\u7528\u5546\u54c1");
            return false;
        }
        boolean hasGoods = false;
        long goodsPayAmt = 0;
        // Each line's numeric goodsId is turned into a string and compared whole against the
        // comma-split ids.
        List<String> goodsIds = Arrays.asList(couponInfo.getGoodsId().split(","));
        List<ItemDisDetailData> detailDataList = respData.getDetailDataList();
        for (ItemDisDetailData disDetailData: detailDataList) {

            if (!disDetailData.isUseCoupon()) {
                continue;
            }
            if (!"1".equals(couponInfo.getGoodsLimit())
                    && !"2".equals(couponInfo.getGoodsLimit())) {
                goodsPayAmt += disDetailData.getCurrentGoodsPayAmt();
                hasGoods = true;
            } else if ("1"
                    .equals(couponInfo.getGoodsLimit()) &&
                goodsIds.contains(
                        String.valueOf(disDetailData.getGoodsId()))) {
                    goodsPayAmt += disDetailData.getCurrentGoodsPayAmt();
                hasGoods = true;
            } else if ("2"
                    .equals(couponInfo.getGoodsLimit()) &&
                    !goodsIds.contains(
                            String.valueOf(disDetailData.getGoodsId()))) {
                goodsPayAmt += disDetailData.getCurrentGoodsPayAmt();
                hasGoods = true;
            }
        }
        if (!hasGoods) {
            couponInfo.setLimitUseCode("800019");
            couponInfo.setLimitUseMsg("\u6307\u5b9a\u5546\u54c1\u53ef\u7528\uff0c\u8ba2\u5355\u5546\u54c1\u4e0d\u53ef\u7528");
            return false;
        }
        // A createPer of zero or less means there is no minimum amount, so finding any matching
        // line is enough.
        if (couponInfo.getCreatePer() > 0 &&
                couponInfo.getCreatePer() > goodsPayAmt) {
            couponInfo.setLimitUseCode("800020");
            couponInfo.setLimitUseMsg("\u8ba2\u5355\u5185\u53ef\u7528\u5546\u54c1\u91d1\u989d\u672a\u5230\u95e8\u69db");
            return false;
        }
        return true;
    }

    /**
     * Favb type "02" measures the order's original amount minus the item discount: 5000 - 800 =
     * 4200, so a createPer of 5000 gets code 800021. Every other type uses the remaining amount
     * outside fixed-price goods. A coupon that passes its amount check must then pass
     * goodsInCoupon.
     */
    private boolean filterOrderThreshold(UserCouponInfo couponInfo, OrderDisCalcRspData respData) {
        if ("02".equals(couponInfo.getFavbType())) {
            //指定商品一口价只对指定商品计算
            if (!"0".equals(couponInfo.getGoodsLimit()) && StringUtil.isEmpty(couponInfo.getGoodsId())) {
                couponInfo.setLimitUseCode("800018");
                couponInfo.setLimitUseMsg("\u5238\u65e0\u9002\u7528\u5546\u54c1");
                return false;
            }

            //商品金额 = 下单金额 - 单品优惠
            long goodsRealAmt = respData.getOrderOriginalAmt() - respData.getItemDisReduceAmt();

            //订单金额为0且非一口价券，或未达使用门槛
            if ((goodsRealAmt == 0 && !"02".equals(couponInfo.getFavbType()))
                || goodsRealAmt < couponInfo.getCreatePer()) {
                couponInfo.setLimitUseCode("800021");
                couponInfo.setLimitUseMsg("\u8ba2\u5355\u91d1\u989d\u672a\u8fbe\u4f7f\u7528\u95e8\u69db");
                return false;
            }
        } else {
            // A remaining amount of zero rejects the coupon even when createPer is 0, so code
            // 800022 is set for any order with nothing left to discount.
            if (respData.getCurrentDisAmtOutFixed() == 0
                || respData.getCurrentDisAmtOutFixed() < couponInfo.getCreatePer()) {
                couponInfo.setLimitUseCode("800022");
                couponInfo.setLimitUseMsg("\u5176\u4ed6\u4f18\u60e0\u540e\u5269\u4f59\u91d1\u989d\u672a\u8fbe\u4f7f\u7528\u95e8\u69db");
                return false;
            }
        }
        // The amount check alone is not enough; the order must also hold a line the coupon applies
        // to.
        return goodsInCoupon(couponInfo, respData);
    }

    /**
     * Builds goodsCountMap from the order's eligible lines, then decides by sub type whether the
     * coupon's buy-and-free condition is met. All changes to the map are local to this call.
     */
    private boolean verifyBuyFreeGoods(OrderDisCalcRspData respData, UserCouponInfo couponInfo) {
        if (StringUtil.isEmpty(couponInfo.getGoodsId())
                || CollectionUtil.isEmpty(couponInfo.getFreeGoodsIdList())) {
            couponInfo.setLimitUseCode("800023");
            couponInfo.setLimitUseMsg("\u8d2d\u4e70\u6216\u8d60\u9001\u5546\u54c1\u4e3a\u7a7a");
            return false;
        }
        // Buy ids are compared as strings, while the free list is compared by Long, so the two
        // lists must not be checked the same way.
        List<String> buyGoodsIds = Arrays.asList(couponInfo.getGoodsId().split(","));
        List<ItemDisDetailData> detailDataList = respData.getDetailDataList();
        // Quantities are summed per goodsId, so the same goods spread over several lines counts as
        // one total.
        Map<Long, Double> goodsCountMap = new HashMap<>();
        //统计订单中各商品数量
        for (ItemDisDetailData disDetailData: detailDataList) {
            //过滤掉已享受其他优惠的、换购商品及无需支付的商品
            if ((disDetailData.isDiscounted()
                    && disDetailData.getDiscountType() != 3)
                || disDetailData.isExchangeBuyGoods()
                || disDetailData.getGoodsDisPrice() == 0
                || disDetailData.getCurrentGoodsPayAmt() <= 0) {
                // A line is skipped when another discount other than type 3 already applies, when
                // it is an exchange-buy item, or when it has no price or nothing left to pay.
                continue;
            }
            Double goodsNum = goodsCountMap.get(disDetailData.getGoodsId());
            if (goodsNum != null) {
                goodsCountMap.put(disDetailData.getGoodsId(), goodsNum + disDetailData.getGoodsNumber());
            } else {
                goodsCountMap.put(disDetailData.getGoodsId(), Double.valueOf(disDetailData.getGoodsNumber()));
            }
        }

        // 1：xx指定购买，满mm件指定商品免费
        long buyNum = 0;
        // Sub type "04" passes as soon as any goods in the buy or free list has a count strictly
        // greater than buyGoodsNum. With buyGoodsNum 2, a count of 3 passes and a count of 2 gets
        // code 800024.
        if ("04"
                .equals(couponInfo.getSubFavbType())) {
            //xx指定购买，满mm件指定商品免费
            for (Long goodsId: goodsCountMap.keySet()) {
                if (!buyGoodsIds.contains(String.valueOf(goodsId))
                    && !couponInfo.getFreeGoodsIdList().contains(goodsId)) {
                    continue;
                }
                Double goodsNum = goodsCountMap.get(goodsId);
                if (goodsNum == null) {
                    goodsNum = 0D;
                }
                if (goodsNum > couponInfo.getBuyGoodsNum()) {
                    return true;
                }
            }
            couponInfo.setLimitUseCode("800024");
            couponInfo.setLimitUseMsg("\u8ba2\u5355\u4e2d\u5546\u54c1\u672a\u8fbe\u4e70\u8d60\u6570\u91cf");
            return false;


        } else { //2：任意购买，满xx免费赠送mm件指定商品, 每一张卷都需要消耗掉订单中的免费商品

            // First reserves one free unit, preferring goods that are free but not in the buy
            // list. When several goods qualify, HashMap iteration order decides which one gives up
            // the unit.
            boolean hasFreeGoods = false;
            for (Long goodsId: goodsCountMap.keySet()) {
                // 当前免费商品不在购买范围内， 且本次订单有该免费赠送的
                if ((buyGoodsIds.contains(String.valueOf(goodsId))
                    || couponInfo.getFreeGoodsIdList().contains(goodsId))) {

                    Double goodsNum = goodsCountMap.get(goodsId);
                    if (goodsNum == null) {
                        goodsNum = 0D;
                    }
                    if (!couponInfo.getFreeGoodsIdList().contains(goodsId)
                            || buyGoodsIds.contains(String.valueOf(goodsId))) {
                        continue;
                    }

                    // Replacing the value of an existing key while iterating keySet is not a
                    // structural change, so the loop can continue safely; the break stops after a
                    // single unit is reserved.
                    goodsCountMap.put(goodsId, goodsNum - 1);
                    hasFreeGoods = true;
                    break;
                }

            }
            if (!hasFreeGoods) {
                // Falls back to free goods that are also in the buy list, so such a goods gives up
                // one unit to the gift before its purchases are counted.
                for (Long goodsId: goodsCountMap.keySet()) {
                    if ((buyGoodsIds.contains(String.valueOf(goodsId))
                            || couponInfo.getFreeGoodsIdList().contains(goodsId))) {

                        Double goodsNum = goodsCountMap.get(goodsId);
                        if (goodsNum == null) {
                            goodsNum = 0D;
                        }
                        //扣除免费商品的数量
                        if (!couponInfo.getFreeGoodsIdList().contains(goodsId)) {
                            continue;
                        }

                        goodsCountMap.put(goodsId, goodsNum - 1);
                        hasFreeGoods = true;
                        break;
                    }

                }
            }

            if (!hasFreeGoods) {
                couponInfo.setLimitUseCode("800024");
                couponInfo.setLimitUseMsg("\u8ba2\u5355\u4e2d\u5546\u54c1\u672a\u8fbe\u4e70\u8d60\u6570\u91cf");
                //免费商品数量都没达到，无需再计算
                return false;
            }
            // Adds up the buy-list quantities until they reach buyGoodsNum, and the result does
            // not depend on map order. With buyGoodsNum 3 and goods A in both lists with a count
            // of 4, A drops to 3 and the coupon passes; with a count of 3, A drops to 2 and the
            // coupon gets code 800024.
            for (Long goodsId: goodsCountMap.keySet()) {
                if (!buyGoodsIds.contains(String.valueOf(goodsId))) {
                    continue;
                }
                double canUseGoodsNum = couponInfo.getBuyGoodsNum() - buyNum;
                Double goodsNum = goodsCountMap.get(goodsId);
                if (goodsNum >= canUseGoodsNum) {
                    return true;
                } else {
                    goodsCountMap.put(goodsId, 0D);
                    // buyNum is a long, so this compound assignment narrows the sum and drops any
                    // fractional quantity.
                    buyNum += goodsNum;
                }
            }
            couponInfo.setLimitUseCode("800024");
            couponInfo.setLimitUseMsg("\u8ba2\u5355\u4e2d\u5546\u54c1\u672a\u8fbe\u4e70\u8d60\u6570\u91cf");
            return false;
        }
    }

    /**
     * GoodsLimit "0" passes at once, skipping the fixed-price check. An empty goods id fails
     * without a limit code. Lines that disallow coupons are ignored both when looking for a match
     * and in the fixed-price test. A goodsLimit other than "0", "1" or "2" never matches, so the
     * coupon gets code 800016.
     */
    private boolean goodsInCoupon(UserCouponInfo couponInfo,
                                  OrderDisCalcRspData respData) {

        if ("0".equals(couponInfo.getGoodsLimit())) {
            return true;
        }

        if (StringUtil.isEmpty(couponInfo.getGoodsId())) {
            return false;
        }

        // Here ids are split on commas and compared whole, as in filterGoodsThreshold.
        List<String> goodsIds = new ArrayList<>(Arrays.asList(couponInfo.getGoodsId().split(",")));

        List<ItemDisDetailData> detailDataList = respData.getDetailDataList();
        boolean hasGoods = false;
        boolean allFixedGoods = true;
        for (ItemDisDetailData disDetailData: detailDataList) {
            if (!disDetailData.isUseCoupon()) {
                continue;
            }
            if ("1"
                    .equals(couponInfo.getGoodsLimit()) &&
                    goodsIds.contains(
                            String.valueOf(disDetailData.getGoodsId()))) {
                hasGoods = true;
            } else if ("2"
                    .equals(couponInfo.getGoodsLimit()) &&
                    !goodsIds.contains(
                            String.valueOf(disDetailData.getGoodsId()))) {
                hasGoods = true;
            }
            // allFixedGoods stays true only if every line considered is fixed-price. Because
            // hasGoods is checked first, an order with no eligible lines reports 800016, not
            // 800025.
            if (!disDetailData.isFixedPriceGoods()) {
                allFixedGoods = false;
            }
        }

        if (!hasGoods) {
            couponInfo.setLimitUseCode("800016");
            couponInfo.setLimitUseMsg("\u8ba2\u5355\u5546\u54c1\u4e0d\u53ef\u7528");
            return false;
        } else if (allFixedGoods && !"02".equals(
                couponInfo.getFavbType())) {
            couponInfo.setLimitUseCode("800025");
            couponInfo.setLimitUseMsg("\u8ba2\u5355\u5185\u5168\u662f\u56fa\u4ef7");
            return false;
        }
        return hasGoods;

    }

    /**
     * A missing request block or member block yields an empty map, so every coupon counts as
     * unchosen. If two entries share a mchntCouponId, the later one wins.
     */
    private Map<Long, DisCouponInfo> getRequireCouponList(OrderDisReqData reqData) {
        Map<Long, DisCouponInfo> disCouponInfos = new HashMap<>();
        UserRequireDisData userRequireDisData = reqData.getUserRequireDisData();
        if (userRequireDisData == null) {
            return disCouponInfos;
        }
        // 会员指定卷
        MemberRequireData memberRequireData = userRequireDisData.getMemberRequireData();
        if (memberRequireData == null) {
            return disCouponInfos;
        }
        for (DisCouponInfo item: memberRequireData.getDisCouponList()) {
            disCouponInfos.put(item.getMchntCouponId(), item);
        }
        return disCouponInfos;
    }

    /**
     * Lower ranks sort first. Favb type "05" ranks 0, or 1 for sub type "05"; type "02" ranks 2;
     * types "01", "00" and "03" rank 3, 4 and 5 with goods ids, or 7, 8 and 9 without; type "04"
     * ranks 6; anything else ranks 99. For example, a "00" coupon with goods ranks 4, ahead of a
     * goods-less "01" at 7.
     */
    private int getSortSn(UserCouponInfo couponInfo) {
        if ("05"
                .equals(couponInfo.getFavbType())) {
            return "05"
                    .equals(couponInfo.getSubFavbType())? 1: 0;
        } else if ("02"
                .equals(couponInfo.getFavbType())) {
            return 2;
        } else if ("01"
                .equals(couponInfo.getFavbType())) {
            return StringUtil.isEmpty(couponInfo.getGoodsId())? 7: 3;
        } else if ("00"
                .equals(couponInfo.getFavbType())) {
            return StringUtil.isEmpty(couponInfo.getGoodsId())? 8: 4;
        }  else if ("03"
                .equals(couponInfo.getFavbType())) {
            return StringUtil.isEmpty(couponInfo.getGoodsId())? 9: 5;
        } else if ("04"
                .equals(couponInfo.getFavbType())) {
            return 6;
        }
        return 99;
    }


    /**
     * The row reports the calculated discount, but falls back to couponFee when the coupon was not
     * calculated or came out at 0. The discount count is taken from disNum for favb type "05" and
     * from disGoodsNum otherwise. requireCouponSum is taken from the used count, and the limit
     * code and message are copied to the row.
     */
    public List<CouponDisDetailData> cloneCouponResp(List<UserCouponInfo> userCouponInfos) {
        List<CouponDisDetailData> respDataList = new ArrayList<>();
        for (UserCouponInfo info: userCouponInfos) {
            CouponDisDetailData disDetailData = new CouponDisDetailData();
            disDetailData.setCouponDisAmt(info.getDisAmt());

            if (!info.isNeedCaculator() || info.getDisAmt() == 0) {
                disDetailData.setCouponDisAmt(info.getCouponFee());
            }
            disDetailData.setMchntCouponId(info.getMchntCouponId());

            disDetailData.setCouponName(info.getCouponName());
            disDetailData.setCouponType(info.getFavbType());
            disDetailData.setDisSum(info.getDisCouponSum());
            disDetailData.setHasSelected(info.getHasSelected());
            disDetailData.setTotalSum(info.getCouponSum());
            disDetailData.setWeekLimit(info.getWeekLimit());
            disDetailData.setCreatePer(info.getCreatePer());
            disDetailData.setCouponStairList(info.getCouponStairList());
            disDetailData.setDiscount(info.getDiscount());
            disDetailData.setMultiUse(info.getMultiUse());
            disDetailData.setDisNum(
                    "05"
                    .equals(info.getFavbType())?info.getDisNum():info.getDisGoodsNum());
            disDetailData.setShowSn(info.getShowSn());
            disDetailData.setRequireCouponSum(info.getDisCouponSum());
            disDetailData.setMaxDisAmt(info.getMaxDisAmt());
            // The goods flag is set only for coupons with goods ids; for the others it keeps the
            // row's default.
            if (StringUtil.isNotEmpty(info.getGoodsId())) {
                disDetailData.setGoodsCouponFlag("1");
            }
            disDetailData.setSubFavbType(info.getSubFavbType());
            disDetailData.setFixedPrice(info.getFixedPrice());
            disDetailData.setDisStartNum(info.getDisStartNum());
            disDetailData.setThresholdType(info.getThresholdType());
            disDetailData.setLimitUseMsg(info.getLimitUseMsg());
            disDetailData.setLimitUseCode(info.getLimitUseCode());
            disDetailData.setSingleOrderUseSum(info.getSingleOrderUseSum());
            respDataList.add(disDetailData);
        }
        return respDataList;
    }

    /**
     * Differs from cloneCouponResp in four ways. It falls back to couponFee only for coupons that
     * were not calculated, so a chosen coupon whose discount came out at 0 reports 0. It always
     * uses disGoodsNum, it copies the member's requested count, and it leaves out the limit code
     * and message.
     */
    public List<CouponDisDetailData> cloneRequireCouponResp(List<UserCouponInfo> userCouponInfos) {
        List<CouponDisDetailData> respDataList = new ArrayList<>();
        for (UserCouponInfo info: userCouponInfos) {
            CouponDisDetailData disDetailData = new CouponDisDetailData();
            disDetailData.setCouponDisAmt(info.getDisAmt());

            if (!info.isNeedCaculator()) {
                disDetailData.setCouponDisAmt(info.getCouponFee());
            }
            disDetailData.setMchntCouponId(info.getMchntCouponId());

            disDetailData.setCouponName(info.getCouponName());
            disDetailData.setCouponType(info.getFavbType());
            disDetailData.setDisSum(info.getDisCouponSum());
            disDetailData.setHasSelected(info.getHasSelected());
            disDetailData.setTotalSum(info.getCouponSum());
            disDetailData.setWeekLimit(info.getWeekLimit());
            disDetailData.setCreatePer(info.getCreatePer());
            disDetailData.setCouponStairList(info.getCouponStairList());
            disDetailData.setDiscount(info.getDiscount());
            disDetailData.setMultiUse(info.getMultiUse());
            disDetailData.setDisNum(info.getDisGoodsNum());
            disDetailData.setShowSn(info.getShowSn());
             disDetailData.setRequireCouponSum(info.getRequireCouponSum());
            disDetailData.setMaxDisAmt(info.getMaxDisAmt());
            if (StringUtil.isNotEmpty(info.getGoodsId())) {
                disDetailData.setGoodsCouponFlag("1");
            }
            disDetailData.setSubFavbType(info.getSubFavbType());
            disDetailData.setFixedPrice(info.getFixedPrice());
            disDetailData.setDisStartNum(info.getDisStartNum());
            disDetailData.setThresholdType(info.getThresholdType());
            disDetailData.setSingleOrderUseSum(info.getSingleOrderUseSum());
            respDataList.add(disDetailData);
        }
        return respDataList;
    }
}
