/*
 * Applies a buy-and-get-free coupon by picking a calculator for the coupon's sub type and handing
 * it the order's detail lines, sorted by unit price with the highest first. The calculator map is
 * keyed by the coupon's sub type. "Require" is appended to the key when the parameter is in
 * require-coupon mode, so each sub type has its own calculator for each mode. Helper methods merge
 * detail lines of the same goods, compute a unit price that leaves out spec surcharges and extra
 * discounts, and decide which lines a coupon may touch. The descending sort is shared by all of
 * them.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeACaculator;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeACaculatorRequire;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeBCaculator;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeBCaculatorRequire;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyFreeCaclFatory;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买赠
 */
public class BuyFreeCalculator implements CalculatorFactory {
    /**
     * Keys are a sub type such as "04" or "05", with an optional "Require" suffix. A sub type with
     * no entry makes calculate do nothing for that coupon. The setter replaces the whole map.
     */
    public Map<String, BuyFreeCaclFatory> buyFreeCaclFatoryMap = null;

    public BuyFreeCalculator() {
        buyFreeCaclFatoryMap = new HashMap<>(5);
        buyFreeCaclFatoryMap.put("04", new BuyAFreeACaculator(true));
        buyFreeCaclFatoryMap.put("04Require", new BuyAFreeACaculatorRequire(true));

        buyFreeCaclFatoryMap.put("05", new BuyAFreeBCaculator(true));
        buyFreeCaclFatoryMap.put("05Require", new BuyAFreeBCaculatorRequire(true));
    }

    /**
     * 创建空的计算器映射，由调用方通过setBuyFreeCaclFatoryMap设置
     */
    public BuyFreeCalculator(boolean emptyMap) {
        buyFreeCaclFatoryMap = new HashMap<>(5);
    }

    @Override
    public void calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo) {
        // The key comes from getCaclType, so a coupon in require mode reaches only the "Require"
        // calculators.
        BuyFreeCaclFatory caclFatory = buyFreeCaclFatoryMap.get(getCaclType(caculatorCouponParam,userCouponInfo));
        if (caclFatory==null){
           return;
        }

        // Sorting a copy leaves the response's own list order untouched, while the calculator
        // receives the lines in descending unit-price order.
        List<ItemDisDetailData> detailDisDatas = new ArrayList<>(orderDisCalcRspData.getDetailDataList());
        sortDetailByAmtDsc(detailDisDatas);

        caclFatory.calcDisAmt(caculatorCouponParam,orderDisCalcRspData,detailDisDatas,userCouponInfo);
    }

    private String getCaclType(CaculatorCouponParam caculatorCouponParam,UserCouponInfo userCouponInfo){
        if (!caculatorCouponParam.isRequireCoupon()){
            return userCouponInfo.getSubFavbType();
        }else{
            return userCouponInfo.getSubFavbType()+"Require";
        }
    }

    /**
     * Orders lines by getSingleGoodsPriceExceptSpec, highest first, because b is read before a:
     * prices 300 and 500 come out with 500 first. The list is sorted in place and also returned.
     */
    private List<ItemDisDetailData> sortDetailByAmtDsc(List<ItemDisDetailData> detailDisDatas){

        Collections.sort(detailDisDatas, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData a, ItemDisDetailData b) {

                int top = Integer.parseInt(String.valueOf(b.getSingleGoodsPriceExceptSpec()));
                int bottom = Integer.parseInt(String.valueOf(a.getSingleGoodsPriceExceptSpec()));
                return top-bottom;
            }
        });

        return detailDisDatas;
    }

    public void setBuyFreeCaclFatoryMap(Map<String, BuyFreeCaclFatory> buyFreeCaclFatoryMap) {
        this.buyFreeCaclFatoryMap = buyFreeCaclFatoryMap;
    }

    /**
     * Collapses coupon-eligible lines into one entry per goods id. The first line seen for a goods
     * id is cloned, and the clone becomes the merged entry; a line whose clone fails is logged and
     * dropped. Each later line adds its pay amount, quantity, total spec surcharge and extra
     * discount to that entry. Example: two lines for goods 7, one with pay 1000, qty 2 and spec
     * 50, the other with pay 600, qty 1, spec 50 and extra discount 100, merge to pay 1600, qty 3
     * and spec 150.
     */
    public List<ItemDisDetailData> mergeGoods(List<ItemDisDetailData> orderDetailDatas){
        Map<Long,ItemDisDetailData> filterDetailDatas = new HashMap<>();

        for (ItemDisDetailData detailData : orderDetailDatas){
            if (!canUseCoupon(detailData)){
                continue;
            }

            ItemDisDetailData cachedDetail = filterDetailDatas.get(detailData.getGoodsId());
            if (cachedDetail==null){
                ItemDisDetailData detailCache;
                try{
                    detailCache = detailData.clone();
                }catch (Exception e){
                    LogUtil.error("detail data error:",detailData);
                    continue;
                }
                //商品支付金额为优惠后支付的金额，此处支付金额要加上商品规格
                detailCache.setSpecExtraPrice(MathUtil.multiplyNoScale(detailData.getSpecExtraPrice(),detailData.getGoodsNumber()).longValue());
                filterDetailDatas.put(detailData.getGoodsId(),detailCache);
                continue;
            }
            cachedDetail.setCurrentGoodsPayAmt(cachedDetail.getCurrentGoodsPayAmt() + detailData.getCurrentGoodsPayAmt());
            cachedDetail.setGoodsNumber(cachedDetail.getGoodsNumber() + detailData.getGoodsNumber());
            cachedDetail.setSpecExtraPrice(cachedDetail.getSpecExtraPrice() + MathUtil.multiplyNoScale(detailData.getSpecExtraPrice(),detailData.getGoodsNumber()).longValue());
            filterDetailDatas.put(detailData.getGoodsId(),cachedDetail);

            //最后一次设置已优惠金额
            cachedDetail.setGoodsExtraDisPrice(cachedDetail.getGoodsExtraDisPrice() + detailData.getGoodsExtraDisPrice());
        }

        // The map gives no useful order here; caclSingleGoodsAmt sorts the result by unit price
        // before it is returned.
        List<ItemDisDetailData> returnDatas = new ArrayList<>();

        for(Long goodsId : filterDetailDatas.keySet()){
            returnDatas.add(filterDetailDatas.get(goodsId));
        }

        caclSingleGoodsAmt(returnDatas);
        return returnDatas;
    }

    /**
     * Sets each entry's unit price to pay amount minus total spec surcharge minus extra discount,
     * divided by quantity and truncated to a whole number: (1600 - 150 - 100) / 3 = 450. Quantity
     * must not be zero, because BigDecimal division by zero throws. The list is then sorted with
     * the highest unit price first.
     */
    public void caclSingleGoodsAmt(List<ItemDisDetailData> detailData){

        for (ItemDisDetailData itemData : detailData){
            BigDecimal payAmt = new BigDecimal(itemData.getCurrentGoodsPayAmt());
            BigDecimal specAmt = new BigDecimal(itemData.getSpecExtraPrice());
            itemData.setSingleGoodsPriceExceptSpec(payAmt.subtract(specAmt).subtract(new BigDecimal(itemData.getGoodsExtraDisPrice())).divide(new BigDecimal(itemData.getGoodsNumber()),3,BigDecimal.ROUND_DOWN).longValue());
        }

        sortDetailByAmtDsc(detailData);
    }

    /**
     * As caclSingleGoodsAmt, for unmerged lines, which carry the spec surcharge per unit: the unit
     * price is the pay amount less the spec surcharge of the whole quantity, over the quantity.
     */
    protected void caclUnmergedSingleGoodsAmt(List<ItemDisDetailData> detailData){
        // The division keeps three decimals, rounded down, and longValue then drops them: 1001
        // over 2 gives 500.500, stored as 500.
        for (ItemDisDetailData itemData : detailData){
            itemData.setSingleGoodsPriceExceptSpec(new BigDecimal(itemData.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(itemData.getGoodsNumber()),3,BigDecimal.ROUND_DOWN).longValue());
        }

        sortDetailByAmtDsc(detailData);
    }

    public boolean canUseCoupon(ItemDisDetailData itemDetail){
        //如果折扣(不包括折扣类型3),则不可用
        if (itemDetail.isDiscounted() && itemDetail.getDiscountType()!=3){
            return false;
        }
        //如果是兑换换购商品,则不可用
        if (itemDetail.isExchangeBuyGoods()){
            return false;
        }

        // Lines with a zero goods discount price are also excluded from coupon use.
        if (itemDetail.getGoodsDisPrice() == 0){
            return false;
        }

        return true;
    }
}
