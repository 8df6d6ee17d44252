/*
 * Runs each applicable coupon of an order through a calculator chosen by the coupon's type, then
 * writes the coupon results into the response. Calculation happens only when the parameter asks
 * for it. In that case a copy of the detail lines, sorted by unit price, is stored on the shared
 * parameter so every calculator sees the same order. Coupons are applied in list order, so earlier
 * coupons act first on the shared state. Afterwards the response is built in either require or
 * normal form, the coupon list is re-sorted by display order, the disabled coupons are added, and
 * the coupon total discount is returned.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.BuildInfoService;
import com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon.NthCouponCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券计算入口方法
 */
public class CouponDisCalcFactory {

    /**
     * Keyed by coupon type "00" to "05". One instance of each calculator serves every coupon
     * handled by this factory.
     */
    private Map<String,CalculatorFactory> calculatorMap = null;
    private BuildInfoService buildInfoService = new BuildInfoService();

    public CouponDisCalcFactory(){
        //优惠券计算工厂类
        calculatorMap = new HashMap<>();
        calculatorMap.put("00",new FullCutCalculator());
        calculatorMap.put("01",new FavbCouponCalculator());
        calculatorMap.put("02",new GoodsCouponCalculator());
        calculatorMap.put("03",new StairCalculator());
        calculatorMap.put("04",new NthCouponCalculator());
        calculatorMap.put("05",new BuyFreeCalculator());

    }

    /**
     * 调用大优惠对优惠券进行优惠
     * @param caculatorCouponParam
     * @param orderDisCalcRspData
     * @param userCouponInfos
     * @return
     */
    public long calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData orderDisCalcRspData, List<UserCouponInfo> userCouponInfos){
        if (caculatorCouponParam.isNeedCalc()){

            List<ItemDisDetailData> detailDataList = new ArrayList<>(orderDisCalcRspData.getDetailDataList());
            caculatorCouponParam.setDetailDataList(detailDataList);
            //按照单品价格降序排布
            sortDetailByGoodsAmt(detailDataList);

            for (UserCouponInfo userCouponInfo : userCouponInfos){
                if (!userCouponInfo.isNeedCaculator()){
                    continue;
                }

                //计算优惠券或者降价促销，订单金额大于0才进行后续逻辑
                if (!"02".equals(userCouponInfo.getFavbType())&&!"05".equals(userCouponInfo.getFavbType())  && caculatorCouponParam.getOrderAmt()<=0){
                    continue;
                }
                // A coupon that names goods ids always goes to the "02" calculator, whatever its
                // own type.
                calculatorMap.get(StringUtil.isEmpty(userCouponInfo.getGoodsId()) ?
                                    userCouponInfo.getFavbType() : "02")
                        .calculate(caculatorCouponParam,orderDisCalcRspData,userCouponInfo);
            }

        }

        //将优惠券信息写入到会返参数中来
        if (caculatorCouponParam.isRequireCoupon()){
           buildInfoService.buildRequireCouponDisData(userCouponInfos,orderDisCalcRspData);
        }else{
            buildInfoService.buildRespCouponDisData(userCouponInfos,orderDisCalcRspData,caculatorCouponParam);
        }

        // This runs after the response is built, so it changes only the order of the caller's
        // coupon list.
        sortListByShowSn(userCouponInfos);
        //设置不可用券列表
        buildInfoService.buildDisableCouponDisData(orderDisCalcRspData,caculatorCouponParam);
        return orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt();
    }

    /**
     * 按照单品价格降序，方便后续处理
     * @param detailDisDatas
     */
    private void sortDetailByGoodsAmt(List<ItemDisDetailData> detailDisDatas){

        // Unit price here is the pay amount excluding spec divided by quantity, truncated: 1001
        // over 2 gives 500. A zero quantity counts as price 0. Subtracting a's price from b's puts
        // the highest price first.
        Collections.sort(detailDisDatas, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData a, ItemDisDetailData b) {

                int bottom = a.getGoodsNumber()==0?0:new BigDecimal(a.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(a.getGoodsNumber()),3,BigDecimal.ROUND_DOWN).intValue();
                int top = b.getGoodsNumber()==0?0:new BigDecimal(b.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(b.getGoodsNumber()),3,BigDecimal.ROUND_DOWN).intValue();

                return top - bottom;
            }
        });
    }

    /*
    条款优惠顺序按照商家设置的优先级显示
     */
    private void sortListByShowSn(List<UserCouponInfo> couponInfos){

        if (CollectionUtil.isEmpty(couponInfos)){
            return;
        }
        Collections.sort(couponInfos, new Comparator<UserCouponInfo>() {
            @Override
            public int compare(UserCouponInfo a, UserCouponInfo b) {

                // Sorts by show number, lowest first, so a coupon with show number 1 comes before
                // one with 2.
                return a.getShowSn() - b.getShowSn();
            }
        });

    }
}
