/*
 * Computes item-level promotion discounts for an order as one step of the order discount
 * calculation. needCalculate gates the step on a positive current discountable amount and on goods
 * discounts not being limited. calculate turns the request's promotion list into typed parameter
 * objects in priority order, prepares gift rows, runs ItemDisCalcFactory over the response's
 * detail rows, and then copies the results back into the response and into the request's limit
 * settings. The detail rows are the state every step reads and changes, and the steps in calculate
 * depend on running in their current order.
 */
package com.talvatia.saas.order.client.goods;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisCalcFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.BargainItemDisParamData;
import com.talvatia.saas.order.client.itemDis.bargain.cross.CrossBargainSaleParamData;
import com.talvatia.saas.order.client.itemDis.bargain.multi.MultiBargainDisParamData;
import com.talvatia.saas.order.client.itemDis.bargain.rate.BargainRateItemDisParamData;
import com.talvatia.saas.order.client.itemDis.bargain.reduce.BargainReduceDisParamData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.itemDis.exchange.amt.AmtExchangeBuyDisParamData;
import com.talvatia.saas.order.client.itemDis.exchange.num.NumExchangeBuyParamData;
import com.talvatia.saas.order.client.itemDis.gift.BuyGiftItemDisParamData;
import com.talvatia.saas.order.client.itemDis.nth.NthItemDisParamData;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisParamData;
import com.talvatia.saas.order.client.itemDis.nth.cross.fixed.CrossNthFixedPriceParamData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品级优惠计算器
 */
public class GoodsDisCalculator implements OrderDisCalcInterface{

    /**
     * 商品级
     */
    private ItemDisCalcFactory itemDisCalcFactory = new ItemDisCalcFactory();

    /**
     * Skips the goods step when nothing is left to discount or when the request limits goods
     * discounts. For example, a current discount amount of 0 returns false before the limit flags
     * are read.
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // The response's current discountable amount is the upper bound this step can work
        // against; zero or negative means there is nothing left to reduce.
        long itemDisAmt = rspData.getCurrentDisAmt();
        //当前可优惠金额不大于0，不计算
        if (itemDisAmt <= 0){
            return false;
        }
        //判断禁止优惠
        if (reqData.getLimitDisTypeData().isLimitGoodsDis()){
            return false;
        }
        return true;
    }

    /**
     * Runs the whole goods step and returns the total item discount the factory produced, which
     * the response also receives through initDisDataByItemId.
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        //商品信息
        if (reqData.getPromotionList() == null){
            // getDisParamData sorts the promotion list in place, so a null list is replaced with
            // an empty one first. An empty list yields no parameters, and the factory then runs
            // with none.
            reqData.setPromotionList(new ArrayList<>(0));
        }
        //商品优惠参数信息
        List<ItemDisBaseParam> disParamData = getDisParamData(reqData);

        //计算参数
        ItemDisData itemDisData = getItemDisData(rspData);

        // Gift rows must be zero-priced, and their bought rows flagged, before the factory
        // calculates. Otherwise gifts would be charged or discounted like ordinary rows.
        initBuyGift(disParamData, itemDisData);

        // The factory applies every parameter object to the detail rows held by itemDisData and
        // records the reduction amount and the flags read back below.
        itemDisCalcFactory.calculate(itemDisData, disParamData);

        //重新初始化数据
        initDisDataByItemId(reqData, rspData, itemDisData, reqData.getLimitDisTypeData().isForbidSingleShareDiscount());
        //初始化可换促销商品信息
        initCanChangePromotion(rspData);

        // This is the same amount written into the response by rspData.setItemDisReduceAmt, so the
        // caller and the response agree.
        return itemDisData.getItemDisReduceAmt();
    }

    /**
     * 重新初始化数据
     */
    private void initDisDataByItemId(OrderDisReqData reqData, OrderDisCalcRspData rspData, ItemDisData itemDisData, boolean singleShareJoin) {

        // Copies the factory's results into the response. The last argument comes from the
        // request's forbid-single-share flag, so a true value marks discounted rows as
        // fixed-price.
        rspData.setItemDisReduceAmt(itemDisData.getItemDisReduceAmt());

        //明细
        rspData.setDetailDataList(itemDisData.getDetailDataList());

        // Exchange-buy data is copied only when the factory produced some, so a value already on
        // the response is not overwritten with null.
        ExchangeBuyActivityData exchangeBuyActivityData = itemDisData.getExchangeBuyActivityData();
        if (exchangeBuyActivityData != null){
            rspData.setExchangeBuyActivityData(exchangeBuyActivityData);
        }

        //不允许单品均摊，则所有参与优惠的商品按固定价格打，不能计算整单折扣
        if (singleShareJoin){
            // Discounted rows become fixed-price, and their discount total is added to the
            // response's fixed-price total, which keeps them out of whole-order discounts.
            setDisDataAsFixed(rspData, itemDisData);
        }

        //禁止单品优惠用券控制
        reqData.getLimitDisTypeData().setForbidItemDisCoupon(itemDisData.isForbidItemDisCoupon());
        //禁止单品优惠会员折扣控制
        reqData.getLimitDisTypeData().setForbidItemDisMember(itemDisData.isForbidItemDisMember());
    }

    /**
     * 设置固定价格商品信息
     */
    private void setDisDataAsFixed(OrderDisCalcRspData rspData, ItemDisData itemDisData) {
        // Walks all detail rows, and only rows the factory actually discounted are affected.
        List<ItemDisDetailData> detailDataList = itemDisData.getDetailDataList();
        long fixedPriceTotal = 0;
        for (ItemDisDetailData detailData : detailDataList){
            //没有优惠
            if (!detailData.isDiscounted()){
                continue;
            }
            detailData.setFixedPriceGoods(true);
            // Worked example: discounted rows with totals 300 and 200, plus an undiscounted row,
            // give fixedPriceTotal 500.
            fixedPriceTotal += detailData.getGoodsTotalDisAmt();
        }

        // Adds to the existing total rather than replacing it, so amounts set earlier are kept. An
        // existing 100 plus 500 becomes 600.
        rspData.setFixedPriceTotalAmt(rspData.getFixedPriceTotalAmt() + fixedPriceTotal);
    }

    /**
     * 获取商品明细信息
     */
    private ItemDisData getItemDisData(OrderDisCalcRspData rspData) {
        // Wraps the response's detail rows in a fresh ItemDisData. The factory and initBuyGift
        // read and change rows through this object, and initDisDataByItemId later hands its list
        // back to the response.
        ItemDisData itemDisData = new ItemDisData();

        //赋值明细
        itemDisData.setDetailDataList(rspData.getDetailDataList());

        return itemDisData;
    }

    /**
     * 获取商品优惠参数信息
     * @param reqData 请求数据
     */
    public List<ItemDisBaseParam> getDisParamData(OrderDisReqData reqData) {

        // Sorting uses GoodsPromotionData's own ordering and changes the request's list in place.
        // That order decides the order of the parameter objects handed to the factory.
        List<GoodsPromotionData> promotionList = reqData.getPromotionList();
        Collections.sort(promotionList);

        //初始化指定商品活动
        initAppointPromotion(reqData);

        List<ItemDisBaseParam> result = new ArrayList<>();

        // Each promotion is converted in list order. Types initDis does not handle return null,
        // are logged and skipped, so the result can be shorter than the input or empty.
        for (GoodsPromotionData promotionData : promotionList){
            ItemDisBaseParam itemDisBaseParam = initDis(promotionData);
            if (itemDisBaseParam == null){
                LogUtil.info("暂不支持" + promotionData.getPromotionType() + "类型促销活动");
                continue;
            }
            result.add(itemDisBaseParam);
        }


        return result;
    }

    /**
     * 初始化商品活动，不支持的类型返回null
     */
    private ItemDisBaseParam initDis(GoodsPromotionData promotionData) {
        // Builds the parameter object matching the promotion type code. Every handled case copies
        // the promotion id, uses the memo as the name, and sets each forbid flag when its
        // can-enjoy value equals "0". Unhandled codes fall to default and return null.
        ItemDisBaseParam result = null;
        switch (promotionData.getPromotionType()){
            case "02":
                BuyGiftItemDisParamData buyGiftParam = new BuyGiftItemDisParamData();
                buyGiftParam.setPromotionId(promotionData.getPromotionId());
                buyGiftParam.setPromotionName(promotionData.getPromotionMemo());
                buyGiftParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                buyGiftParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                // This case carries a single bought goods id plus a gift goods id and gift
                // quantity. initBuyGift later looks these up by promotion id.
                buyGiftParam.setGoodsId(promotionData.getGoodsId());
                //购买数量
                buyGiftParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                buyGiftParam.setGiftGoodsId(promotionData.getGiftGoodsId());
                buyGiftParam.setGiftGoodsNumber(promotionData.getGiftGoodsNumber().doubleValue());
                result = buyGiftParam;
                break;
            case "01":
                NthItemDisParamData nthItemParam = new NthItemDisParamData();
                nthItemParam.setPromotionId(promotionData.getPromotionId());
                nthItemParam.setPromotionName(promotionData.getPromotionMemo());
                nthItemParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                nthItemParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                //第几件
                nthItemParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                // The discount value goes through MathUtil.transDiscount before becoming a double.
                // The goods id list is copied into a new ArrayList so the parameter holds its own
                // list object.
                nthItemParam.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
                nthItemParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                result = nthItemParam;
                break;
            case "07":
                CrossNthItemDisParamData crossNthItemParam = new CrossNthItemDisParamData();
                crossNthItemParam.setPromotionId(promotionData.getPromotionId());
                crossNthItemParam.setPromotionName(promotionData.getPromotionMemo());
                crossNthItemParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                crossNthItemParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                //第几件
                crossNthItemParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                crossNthItemParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                crossNthItemParam.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
                // favRule is passed through unchanged, and only these cross cases set it.
                crossNthItemParam.setFavRule(promotionData.getFavRule());
                result = crossNthItemParam;
                break;
            case "16":
                CrossNthFixedPriceParamData crossNthFixedParam = new CrossNthFixedPriceParamData();
                crossNthFixedParam.setPromotionId(promotionData.getPromotionId());
                crossNthFixedParam.setPromotionName(promotionData.getPromotionMemo());
                crossNthFixedParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                crossNthFixedParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                //第几件
                crossNthFixedParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                crossNthFixedParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                //优惠金额
                crossNthFixedParam.setGoodsDisAmt(promotionData.getGoodsDisAmt());
                crossNthFixedParam.setFavRule(promotionData.getFavRule());
                result = crossNthFixedParam;
                break;
            case "04":
                //固定金额
                BargainItemDisParamData fixedParam = new BargainItemDisParamData();
                fixedParam.setPromotionId(promotionData.getPromotionId());
                fixedParam.setPromotionName(promotionData.getPromotionMemo());
                fixedParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                fixedParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                fixedParam.setGoodsId(promotionData.getGoodsId());
                fixedParam.setGoodsDisAmt(promotionData.getGoodsDisAmt());
                // The cashier limit is switched on only when the flag equals "4". The limit times
                // are converted with intValue here, while the "03" case passes the value straight
                // through.
                fixedParam.setOpenCashierLimit("4".equals(promotionData.getCashierLimitFlag()));
                fixedParam.setCashierLimitTimes(promotionData.getCashierLimitTimes().intValue());
                result = fixedParam;
                break;
            case "03":
                //折扣
                BargainRateItemDisParamData rateParam = new BargainRateItemDisParamData();
                rateParam.setPromotionId(promotionData.getPromotionId());
                rateParam.setPromotionName(promotionData.getPromotionMemo());
                rateParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                rateParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                rateParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                rateParam.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
                rateParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                rateParam.setOpenCashierLimit("4".equals(promotionData.getCashierLimitFlag()));
                rateParam.setCashierLimitTimes(promotionData.getCashierLimitTimes());
                result = rateParam;
                break;
            // Builds the same parameter class as case "03", but leaves the cashier limit fields
            // unset.
            case "21":
                //折扣
                BargainRateItemDisParamData bargainRateParam = new BargainRateItemDisParamData();
                bargainRateParam.setPromotionId(promotionData.getPromotionId());
                bargainRateParam.setPromotionName(promotionData.getPromotionMemo());
                bargainRateParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                bargainRateParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                bargainRateParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                bargainRateParam.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
                bargainRateParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                result = bargainRateParam;
                break;
            case "20":
                CrossBargainSaleParamData crossPromotionParam = new CrossBargainSaleParamData();
                crossPromotionParam.setPromotionId(promotionData.getPromotionId());
                crossPromotionParam.setPromotionName(promotionData.getPromotionMemo());
                crossPromotionParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                crossPromotionParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                //xx金额xx元购买商品
                crossPromotionParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                // The exchange goods map is passed by reference, so the parameter shares the map
                // object with the promotion data.
                crossPromotionParam.setExchangeGoodsMap(promotionData.getExchangeGoodsMap());
                result = crossPromotionParam;
                break;
            case "17":
                NumExchangeBuyParamData numParam = new NumExchangeBuyParamData();
                numParam.setPromotionId(promotionData.getPromotionId());
                numParam.setPromotionName(promotionData.getPromotionMemo());
                numParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                numParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                // isAllGoods equal to "1" sets allGoods. The goods id list is still copied
                // alongside it.
                numParam.setAllGoods("1".equals(promotionData.getIsAllGoods()));
                numParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                numParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                numParam.setExchangeGoodsMap(promotionData.getExchangeGoodsMap());
                numParam.setGiftGoodsNumber(promotionData.getGiftGoodsNumber().doubleValue());
                numParam.setEveryType(promotionData.getEveryType());
                result = numParam;
                break;
            case "18":
                AmtExchangeBuyDisParamData amtParam = new AmtExchangeBuyDisParamData();
                amtParam.setPromotionId(promotionData.getPromotionId());
                amtParam.setPromotionName(promotionData.getPromotionMemo());
                amtParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                amtParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                amtParam.setAllGoods("1".equals(promotionData.getIsAllGoods()));
                amtParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                amtParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                // For this case the parameter's goods discount amount is taken from the
                // promotion's disStartAmt, not from goodsDisAmt.
                amtParam.setGoodsDisAmt(promotionData.getDisStartAmt());
                amtParam.setExchangeGoodsMap(promotionData.getExchangeGoodsMap());
                amtParam.setGiftGoodsNumber(promotionData.getGiftGoodsNumber().doubleValue());
                amtParam.setEveryType(promotionData.getEveryType());
                result = amtParam;
                break;
            case "19":
                BargainReduceDisParamData reduceParam = new BargainReduceDisParamData();
                reduceParam.setPromotionId(promotionData.getPromotionId());
                reduceParam.setPromotionName(promotionData.getPromotionMemo());
                reduceParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                reduceParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                reduceParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                reduceParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                reduceParam.setGoodsDisAmt(promotionData.getGoodsDisAmt());
                result = reduceParam;
                break;
            case "09":
                MultiBargainDisParamData multiBargainParam = new MultiBargainDisParamData();
                multiBargainParam.setPromotionId(promotionData.getPromotionId());
                multiBargainParam.setPromotionName(promotionData.getPromotionMemo());
                multiBargainParam.setForbidCouponDis("0".equals(promotionData.getCanEnjoyCouponDis()));
                multiBargainParam.setForbidMemberDis("0".equals(promotionData.getCanEnjoyMemberDis()));
                multiBargainParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
                multiBargainParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
                // Here the promotion's goodsDisAmt becomes the parameter's goodsTotalDisAmt.
                multiBargainParam.setGoodsTotalDisAmt(promotionData.getGoodsDisAmt());
                result = multiBargainParam;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Prepares rows before the factory runs. It excludes package rows and calcModel "3" rows from
     * goods discounts. It also binds each gift row to its buy-gift parameter, or zeroes the gift
     * row's quantity when no such parameter was built.
     */
    private void initBuyGift(List<ItemDisBaseParam> disParamList, ItemDisData itemDisData) {
        List<ItemDisDetailData> detailDataList = itemDisData.getDetailDataList();

        for (ItemDisDetailData detailData : detailDataList){
            //套餐商品或计算模式为3的商品不计算商品优惠
            if (detailData.isPrePackageGoods() || "3".equals(detailData.getCalcModel())){
                detailData.setNotCalcGoodsDis(true);
            }
            // Rows that are not gifts only get the exclusion check above.
            if (!detailData.isGiftedGoods()){
                continue;
            }
            BuyGiftItemDisParamData buyGiftItemDisParamData = getBuyGiftItemDisParamData(disParamList, detailData.getPromotionId());
            if (buyGiftItemDisParamData == null){
                //赠送商品数量为0
                detailData.setGoodsNumber(0L);
                continue;
            }
            //对应的购买商品设置部分优惠
            for (ItemDisDetailData otherData : detailDataList){
                // Every non-gift row whose goods id equals the parameter's bought goods id gets
                // the parameter as a part discount. Several rows of the same goods are all
                // flagged.
                if (otherData.getGoodsId() == buyGiftItemDisParamData.getGoodsId() && !otherData.isGiftedGoods()){
                    otherData.setPartDiscount(buyGiftItemDisParamData);
                }
            }

            // Runs once per gift row, after the bought rows are flagged.
            giftSingleDetailData(itemDisData, detailData, buyGiftItemDisParamData);
        }
    }

    /**
     * Returns the first parameter with the given promotion id, cast to BuyGiftItemDisParamData, so
     * a match must be of that type. Otherwise it returns null.
     */
    private BuyGiftItemDisParamData getBuyGiftItemDisParamData(List<ItemDisBaseParam> disParamList, long promotionId) {
        for (ItemDisBaseParam itemDisParamData : disParamList){
            if (itemDisParamData.getPromotionId() == promotionId){
                return (BuyGiftItemDisParamData) itemDisParamData;
            }
        }

        return null;
    }

    private void giftSingleDetailData(ItemDisData itemDisData, ItemDisDetailData disDetailData, BuyGiftItemDisParamData buyGiftParam) {
        // Lets ItemDisData set up the gift row's discount base from the buy-gift parameter. The
        // price is then forced to 0, so the gift is free.
        itemDisData.initSingleDisBaseData(disDetailData, buyGiftParam);
        disDetailData.setGoodsDisPrice(0);
    }

    /**
     * Moves appointed promotions to the front. It uses sortSn as a temporary key, then clears it.
     * An empty or absent appointed list leaves the first sort unchanged.
     */
    private void initAppointPromotion(OrderDisReqData reqData) {
        List<AppointPromotionData> appointPromotionList = reqData.getAppointPromotionList();
        if (CollectionUtil.isEmpty(appointPromotionList)){
            return;
        }

        //这种做个临时排序
        List<GoodsPromotionData> promotionList = reqData.getPromotionList();
        //第一步，全部优惠排序，都为0
        promotionList.forEach(promotion -> promotion.setSortSn(0));

        //按指定商品活动排序
        int i = -1;
        // Appointed ids get decreasing keys in appointed-list order, and only the first matching
        // promotion per id is marked. Example: appointed [B, A] gives B -1 and A -2, while every
        // other promotion stays at 0.
        for (AppointPromotionData appointPromotionData : appointPromotionList){
            for (GoodsPromotionData promotionData : promotionList){

                if (appointPromotionData.getPromotionId() == promotionData.getPromotionId()){
                    // The post-decrement gives each matched promotion a unique negative key.
                    promotionData.setSortSn(i--);
                    break;
                }
            }
        }

        // Collections.sort is stable, so promotions that compare equal keep the order from the
        // first sort.
        Collections.sort(promotionList);

        //处理完毕再处理掉
        promotionList.forEach(promotion -> promotion.setSortSn(null));

    }

    /**
     * 初始化可换促销商品信息
     */
    private void initCanChangePromotion(OrderDisCalcRspData rspData) {
        // Reads the response's rows, which by now hold the factory's results.
        List<ItemDisDetailData> detailDataList = rspData.getDetailDataList();
        for (ItemDisDetailData itemDisDetailData : detailDataList){
            //赠品不参与换促销
            if (itemDisDetailData.isGiftedGoods() || itemDisDetailData.isExchangeBuyGoods()){
                continue;
            }

            //无优惠信息的商品可以换促销
            if (itemDisDetailData.isNotJoinPromotion()){
                // Rows marked as not joining a promotion can change promotion. They still fall
                // through to the checks below.
                itemDisDetailData.setCanChangePromotion(true);
            }

            //无优惠商品不处理
            if (itemDisDetailData.getPromotionId() == 0){
                // A promotion id of 0 ends the checks for that row. A negative id matches neither
                // branch below and leaves the flag as it is.
                continue;
            }

            //当前已有优惠，但未优惠，可以换促销
            if (itemDisDetailData.getPromotionId() > 0 && !itemDisDetailData.isDiscounted()){
                // The row has a promotion the factory did not apply, so it is free to switch.
                itemDisDetailData.setCanChangePromotion(true);
                continue;
            }

            // A discounted row may switch only if no row sharing its promotion id is undiscounted.
            // The row itself is discounted, so it never blocks itself.
            if (itemDisDetailData.getPromotionId() > 0 && itemDisDetailData.isDiscounted()){
                boolean haveOtherNoDis = false;
                for (ItemDisDetailData otherDisDetailData : detailDataList){
                    if (itemDisDetailData.getPromotionId() != otherDisDetailData.getPromotionId()){
                        continue;
                    }

                    if (otherDisDetailData.isDiscounted()){
                        continue;
                    }
                    // Example: promotion 7 on discounted row X and undiscounted row Y. Y is
                    // already marked by the check above. Y blocks X here, so X stays unmarked.
                    haveOtherNoDis = true;
                    break;
                }

                if (!haveOtherNoDis){
                    itemDisDetailData.setCanChangePromotion(true);
                }
            }
        }
    }

    /**
     * Exposes the factory so a caller can read it or replace it.
     */
    public ItemDisCalcFactory getItemDisCalcFactory() {
        return itemDisCalcFactory;
    }

    /**
     * Replaces the factory used by every later calculate call. Passing null makes calculate fail
     * at the factory call.
     */
    public void setItemDisCalcFactory(ItemDisCalcFactory itemDisCalcFactory) {
        this.itemDisCalcFactory = itemDisCalcFactory;
    }
}
