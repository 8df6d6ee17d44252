/*
 * Dispatches N-item coupon calculation. The coupon's sub type picks one of three strategies from a
 * map. The order's detail lines are copied and sorted by average unit price, ascending. The chosen
 * strategy then spends its quota in that order, so the cheapest units are discounted first.
 * Because the list is copied, strategies can remove lines without changing the response's own
 * list.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.CalculatorFactory;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  NthCouponCalculator implements CalculatorFactory {

    /**
     * Static, but filled only by the constructor, so calculate needs at least one instance to have
     * been constructed.
     */
    private static Map<String,NthCouponCaclFactory> nthCalculatorMap = null;

    public NthCouponCalculator() {
        nthCalculatorMap = new HashMap<>();
        nthCalculatorMap.put("01",new SingleNthFavbCaculator());
        nthCalculatorMap.put("02",new CrossNthFavbCaculator());
        nthCalculatorMap.put("03",new CrossNthPriceCaculator());
    }

    @Override
    public void calculate(CaculatorCouponParam couponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo) {

        NthCouponCaclFactory caclFactory = nthCalculatorMap.get(userCouponInfo.getSubFavbType());
        // An unknown sub type leaves the coupon info unchanged.
        if (caclFactory == null) {
            return;
        }

        // Only the list is copied, so the line objects are shared and any change made to a line is
        // visible through the response.
        List<ItemDisDetailData> detailDataList = new ArrayList(orderDisCalcRspData.getDetailDataList());
        sortByPriceAsc(detailDataList);
        caclFactory.calcDisAmt(couponParam,detailDataList,userCouponInfo);
    }

    private void sortByPriceAsc(List<ItemDisDetailData> detailDataList) {

        Collections.sort(detailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {

                //计算平均单价 进行 排序
                long price1 = o1.getGoodsNumLong() == 0 ? 0:o1.getCurrentGoodsPayAmt()/o1.getGoodsNumLong() ;
                // A line with zero quantity sorts as price 0.
                long price2 = o2.getGoodsNumLong() == 0 ? 0:o2.getCurrentGoodsPayAmt()/o2.getGoodsNumLong();
                // The difference of the two prices gives ascending order.
                return (int) (price1 - price2);
            }
        });
    }
}
