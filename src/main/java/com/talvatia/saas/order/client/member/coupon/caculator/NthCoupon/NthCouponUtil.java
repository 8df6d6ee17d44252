/*
 * Provides the eligibility check and the quota helpers used by the N-item coupon strategies. A
 * line is eligible unless it is exchange goods, fixed-price goods, or has a goods dis price of 0.
 * getCanUseGoodsSize serves the cross-category variants: it removes ineligible lines from the list
 * and sums the units of the lines that remain. getCanUseGoodsSizeSingle leaves the list intact and
 * sums units per goods id. It then divides each id's total by the coupon's start number, keeping
 * only the ids that reach it.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NthCouponUtil {

    /**
     * 商品是否可以使用N件优惠券
     */
    public static boolean canUseNFavbMCoupon(ItemDisDetailData detailData){
        //该商品是兑换品
        if( detailData.isExchangeBuyGoods() ){
            return false;
        }

        //该商品是特价商品
        if(detailData.isFixedPriceGoods()){
            return false;
        }

        // A line with a goods dis price of 0 is also excluded.
        if(detailData.getGoodsDisPrice() == 0 ){
            return false;
        }

        return true;
    }

    /**
     * 获取可参与优惠的商品总数量，并从列表中移除不可参与的商品
     */
    public static long getCanUseGoodsSize(List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo){
        long totalCanDisCnt = 0;

        Iterator<ItemDisDetailData> iterator = detailDataList.iterator();
        while(iterator.hasNext()){
            ItemDisDetailData detailData = iterator.next();
            //优惠券模板设定可以使用的商品
            if ("1".equals(userCouponInfo.getGoodsLimit())) {
                // Goods ids are matched as exact text against the comma-split list, so a space
                // next to a comma stops the id from matching.
                if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))) {
                    iterator.remove();
                    continue;
                }
            } else if ("2".equals(userCouponInfo.getGoodsLimit())) {

                // An exclusion list, where a listed id removes the line.
                if (Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))) {
                    iterator.remove();
                    continue;
                }
            }

            // The coupon's goods limit is checked first, then the line's own eligibility, and
            // either one failing removes the line.
            if( !canUseNFavbMCoupon(detailData)){
                iterator.remove();
                continue;
            }

            // Counts the full goods number, without subtracting units already claimed by another
            // coupon.
            totalCanDisCnt += new BigDecimal(detailData.getGoodsNumber()).longValue();
        }
        return totalCanDisCnt;
    }

    /**
     * 按商品获取可参与N件优惠的次数
     */
    public static Map<Long,Long> getCanUseGoodsSizeSingle(List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo){

        Map<Long,Long> canDisGoodsMap = new HashMap<>();

        Iterator<ItemDisDetailData> iterator = detailDataList.iterator();
        while(iterator.hasNext()){

            ItemDisDetailData detailData = iterator.next();

            // Lines are skipped rather than removed, so the caller's list is unchanged.
            if( !canUseNFavbMCoupon(detailData)){
                continue;
            }

            //优惠券模板设定可以使用的商品
            if ("1".equals(userCouponInfo.getGoodsLimit()) ){
                if(!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }else if ("2".equals(userCouponInfo.getGoodsLimit()) ) {

                if(Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }

            Long canDisGoodsCnt = canDisGoodsMap.get(detailData.getGoodsId());
            if (canDisGoodsCnt == null) {
                canDisGoodsCnt = 0L;
            }

            // Several lines with the same goods id add up, for example lines of 2 and 3 units give
            // 5.
            canDisGoodsMap.put(detailData.getGoodsId(), canDisGoodsCnt + (long) detailData.getGoodsNumber());
        }

        // No eligible goods gives an empty map, so every lookup by the caller misses.
        if (canDisGoodsMap.size() == 0) {
            return canDisGoodsMap;
        }

        long cnt = new BigDecimal(userCouponInfo.getDisStartNum()).longValue();

        //计算得到参与N件优惠的商品数量
        Map<Long, Long> disCntMap = new HashMap<Long, Long>();
        for (Map.Entry<Long, Long> disCntEntry : canDisGoodsMap.entrySet()) {

            Long goodsTotalNum = disCntEntry.getValue();

            // Ids below the start number are left out of the result entirely, rather than stored
            // as 0.
            if (goodsTotalNum < cnt) {
                continue;
            }

            // For example 5 units with a start number of 2 gives 2 discounted units for that id.
            long totalCanDisCnt = goodsTotalNum / cnt;
            disCntMap.put(disCntEntry.getKey(), totalCanDisCnt);
        }
        return disCntMap;
    }
}
