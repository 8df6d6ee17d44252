/*
 * Computes whole-order discounts from either a cashier-entered amount or rate, or from configured
 * activities, and writes the results into the shared response object. needCalculate decides
 * whether to run. When asked to refresh, it first runs optimumCalculate to rank every valid
 * activity and may insert the best auto-selected one into the request list that calculate later
 * reads. calculate takes the cashier path when cashier data is present. Otherwise it filters the
 * requested activities by date and member rules, computes each activity's amount in list order and
 * passes each amount to GoodsPayAmtCalculator before the next activity is read.
 * verifyScteDiscountInfo separately checks whether a chosen set of activities can apply to a given
 * item list.
 */
package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.common.DisConstants;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.VerifyWholeDiscountReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.data.resp.VerifyWholeDiscountRsp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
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
 * 整单优惠计算器
 */
public class WholeOrderCalculator implements OrderDisCalcInterface {



    /**
     * Decides whether calculate should run. The refresh step comes first because it may add an
     * auto-selected activity to reqList, and the emptiness test further down then sees that
     * addition. A null activity list is replaced by a new empty list so the refresh can add to it
     * and attach it back to the request.
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<FullOrderDisRequireData> reqList = reqData.getUserRequireDisData().getFullOrderDisReq().getFullOrderDisList();
        if (reqList == null) {
            reqList = new ArrayList<>();
        }
        CashierDisRequireData cashierDisRequireData = reqData.getUserRequireDisData().getFullOrderDisReq().getCashierDisRequireData();
        // 如果需要更新选中的,刷新数据
        if (reqData.isReFreshFullOrderDis()) {
            reFreshFullOrderDisAndAutoSelected(reqData, rspData, reqList, cashierDisRequireData);
        }
        // With nothing left to discount there is no whole-order discount, even if the refresh
        // above already wrote optimal results into rspData.
        if (rspData.getCurrentDisAmt() <= 0) {
            return false;
        }
        LimitDisTypeData limitDisTypeData = reqData.getLimitDisTypeData();
        if (limitDisTypeData.isLimitWholeOrder()) {
            LogUtil.debug(reqData.getOrderNo() + "整单优惠,余额与整单折扣优惠是否同享 false");
            return false;
        }
        // Needs either at least one requested activity or cashier data; the sharing-switch checks
        // only matter when one of them exists.
        if (CollectionUtil.isEmpty(reqList) && cashierDisRequireData == null) {
            return false;
        }
        return isNeedCalcBySharedSwitch(limitDisTypeData, rspData);
    }

    /**
     * Returns the discount total for the order. The cashier path wins whenever cashier data is
     * present, and the activity list is then ignored.
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // 校验整单优惠请求数据
        if (!verifyWholeOrderDisData(reqData)) {
            return 0;
        }
        WholeOrderDisData wholeOrderDisData = new WholeOrderDisData();
        CashierDisRequireData cashierDisRequireData = reqData.getUserRequireDisData().getFullOrderDisReq().getCashierDisRequireData();
        // 1.收银台自定义优惠
        if (cashierDisRequireData != null) {
            return handleCashierDisRequireDis(cashierDisRequireData, rspData, wholeOrderDisData);
        }
        // 2.活动自定义优惠
        List<FullOrderDisRequireData> fullOrderDisRequireList = getFullOrderDisRequireList(reqData);
        if (CollectionUtil.isEmpty(fullOrderDisRequireList)) {
            return 0;
        }
        List<FullOrderDisData> fullOrderDisDataList;
        // handleRequireDiscountList is evaluated as an argument before getRequireAllWholeDisData
        // runs. The goods map therefore exists, and isPartGoodsDiscount flags are already set on
        // each request, by the time setWholeOrderDisData copies them.
        fullOrderDisDataList = getRequireAllWholeDisData(fullOrderDisRequireList, rspData, wholeOrderDisData, handleRequireDiscountList(fullOrderDisRequireList, rspData));
        wholeOrderDisData.setFullOrderDisList(fullOrderDisDataList);
        // Activity results are marked with cashier type 0, while the cashier path records 3.
        wholeOrderDisData.calculateDisCount(rspData.getCurrentDisAmt(), fullOrderDisDataList);
        wholeOrderDisData.setCashierDiscountType(0);
        if (CollectionUtil.isNotEmpty(fullOrderDisDataList)) {
            // 取第一个活动的不参与优惠金额
            rspData.setNotDisPriceTotalAmt(fullOrderDisDataList.get(0).getNotDisAmt());
        }
        // The returned value is the running total that setWholeOrderDisData accumulated, possibly
        // clamped by getRequireAllWholeDisData.
        rspData.setWholeOrderDisData(wholeOrderDisData);
        return wholeOrderDisData.getWholeOrderDisAmt();
    }


    /**
     * Ranks all configured activities without touching item pay amounts and stores the result as
     * the optimal data. It drops expired activities, maps each to its goods, computes each amount,
     * sorts by amount descending, keeps the first entry per ladder group, then picks the first
     * entry flagged as auto-selected. Example: amounts 800, 500 and 300, where 800 and 500 share a
     * group, leave 800 and 300. If only 300 is flagged "1", its amount becomes the whole-order
     * amount and its id the optimal id.
     */
    public void optimumCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<ScteDiscountInfo> scteDiscountInfo = getScteDiscountInfo(reqData);
        if (CollectionUtil.isEmpty(scteDiscountInfo)) {
            LogUtil.debug(reqData.getOrderNo() + "WholeOrderCalculator >> calculate >> discountInfList is null");
            return;
        }
        List<FullOrderDisData> fullOrderDisDataList;
        WholeOrderDisData allWholeDisData = getAllWholeDisData(scteDiscountInfo, rspData, handleDiscountList(scteDiscountInfo, rspData));
        fullOrderDisDataList = allWholeDisData.getFullOrderDisList();
        // An empty result still stores a data object with amount 0, so callers reading the optimal
        // data get a zero entry rather than nothing.
        if (CollectionUtil.isEmpty(fullOrderDisDataList)) {
            allWholeDisData.setWholeOrderDisAmt(0L);
            rspData.setWholeOrderDisData(allWholeDisData);
            return;
        }
        // 按优惠金额从大到小排序
        sortFullOrderDisList(fullOrderDisDataList);
        // Must run after sorting, because within a group the survivor is the first entry in the
        // sorted list, which is the one with the largest amount.
        filterLadderWleOrderDis(fullOrderDisDataList);
        FullOrderDisData isAutoSelected = getIsAutoSelected(fullOrderDisDataList);
        if (isAutoSelected == null) {
            allWholeDisData.setWholeOrderDisAmt(0L);
        } else {
            allWholeDisData.setOptimalDisId(isAutoSelected.getDisId());
            allWholeDisData.setWholeOrderDisAmt(isAutoSelected.getDisAmt());
        }
        // 设置最优的计算结果
        allWholeDisData.calculateDisCount(rspData.getCurrentDisAmt());
        rspData.setOptimalOrderDisData(allWholeDisData);
    }

    /**
     * 验证整单优惠是否能选中
     *
     * @param reqData
     */
    public VerifyWholeDiscountRsp verifyScteDiscountInfo(VerifyWholeDiscountReqData reqData) {
        // Checks a proposed activity set against a given item list. It sets canSelect true and the
        // summed amount only if every activity passes; any failure returns rsp as it was created.
        // Activities are applied in list order, and calcPayAmt is called once per accepted
        // activity before the next activity's totals are read from the same detail list.
        VerifyWholeDiscountRsp rsp = new VerifyWholeDiscountRsp();
        if (reqData == null || reqData.getFullOrderDisRequireData().isEmpty() || reqData.getFullOrderDisRequireData().size() == 0
                ) {
            return rsp;
        }
        if (reqData.getDetailDataList().isEmpty() || reqData.getDetailDataList().size() == 0) {
            LogUtil.debug("整单计算器 商品明细为空，无法选中");
            return rsp;
        }
        List<ItemDisDetailData> detailDataList = reqData.getDetailDataList();
        long currentDisAmt = 0;
        long fixedAmt = 0;
        // Sums current pay amounts overall and for fixed-price items. Example: items of 1000
        // (fixed) and 2500 give currentDisAmt 3500, fixedAmt 1000 and unFixedAmt 2500.
        for (ItemDisDetailData detailData : detailDataList) {
            if (detailData.isFixedPriceGoods()) {
                fixedAmt += detailData.getCurrentGoodsPayAmt();
            }
            currentDisAmt += detailData.getCurrentGoodsPayAmt();
        }
        // 剔除固价后的商品总价
        long unFixedAmt = currentDisAmt - fixedAmt;
        // 如果整单都是固价商品，判断此时能否选中整单打折
        if (fixedAmt == currentDisAmt) {
            // The condition is also true when every item pays 0, since both sums are then 0, so
            // handleFixed decides that case too.
            return handleFixed(reqData, rsp);
        }
        WholeOrderDisData wholeOrderDisData = new WholeOrderDisData();
        for (int i = 0; i < reqData.getFullOrderDisRequireData().size(); i++) {
            FullOrderDisRequireData fullOrderDisRequireData = reqData.getFullOrderDisRequireData().get(i);
            // An activity type outside the list rejects the whole set, not just this activity.
            if (!DisConstants.WholeOrder.WHOLE_DISCOUNT_LIST.contains(fullOrderDisRequireData.getDisType())) {
                LogUtil.debug("整单计算器 " + fullOrderDisRequireData.getDisId() + "抵扣类型不满足，无法选中");
                return rsp;
            }
            // unFixedAmt is computed once before the loop and does not change between activities.
            if (unFixedAmt <= 0) {
                LogUtil.debug("参与折扣金额为0是，折扣可以选中，满减不可选中！");
                return rsp;
            }

            List<Long> unDiscountGoodsIdList = fullOrderDisRequireData.getUnDiscountGoodsIdList();
            // Here the list holds excluded goods, so the join amount is the total minus excluded
            // and fixed-price items; a join amount of 0 rejects the set.
            GoodsTotalAmtData unFixedTotalPayAmt = getUnFixedTotalPayAmt(detailDataList, unDiscountGoodsIdList);
            if (unFixedTotalPayAmt.getJoinDisTotalAmt() <= 0) {
                LogUtil.debug("整单计算器 " + fullOrderDisRequireData.getDisId() + "抵扣前，参与活动的商品金额已经抵为0，无法选中");
                return rsp;
            }
            // 能否满足参与活动次数
            FullOrderDisData fullOrderDisData = checkFullOrderDisData(unFixedTotalPayAmt, fullOrderDisRequireData, wholeOrderDisData);
            // Null means the use count cannot be met or the type is not handled, and either case
            // rejects the set. The call has also already added this activity's amount to
            // wholeOrderDisData.
            if (fullOrderDisData == null) {
                return rsp;
            }
            // 抵扣掉整单的优惠金额
            removeNoDisGoods(reqData.getDetailDataList(), fullOrderDisData.getDisAmt(), unDiscountGoodsIdList, fullOrderDisRequireData);
        }
        rsp.setCanSelect(true);
        rsp.setDiscountAmt(wholeOrderDisData.getWholeOrderDisAmt());
        return rsp;
    }

    /**
     * 处理收银台自定义优惠
     *
     * @param cashierData
     * @param rspData
     * @param wholeOrderDisData
     * @return
     */
    private long handleCashierDisRequireDis(CashierDisRequireData cashierData, OrderDisCalcRspData rspData, WholeOrderDisData wholeOrderDisData) {
        // verifyCashierDisRequire runs first so the lowest-rate and cap limits are written into
        // cashierData before any amount is computed. Type "0" uses the entered amount capped by
        // the non-fixed goods total: 5000 against 3000 gives 3000. Type "1" applies disPrice
        // through calcAnyDisAmt. Any other type leaves disAmt at 0 and never calls
        // setWholeOrderDisData, so no cashier record is attached.
        verifyCashierDisRequire(cashierData);
        // 可用于整单优惠的商品总价
        long currentDisAmtOutFixed = rspData.getCurrentDisAmtOutFixed();
        // 实际可用于抵扣的金额
        long disAmt = 0;
        // 1. 是否设置折扣金额
        if ("0".equals(cashierData.getFullOrderDisType())) {
            disAmt = Math.min(cashierData.getDisAmt(), currentDisAmtOutFixed);
            setWholeOrderDisData(disAmt, cashierData, wholeOrderDisData);
        }
        // 2. 是否设置折扣
        if ("1".equals(cashierData.getFullOrderDisType())) {
            disAmt = calcAnyDisAmt(currentDisAmtOutFixed, cashierData.getDisPrice());
            // 如果是折扣类型优惠,则抵扣金额应该与可参与活动商品金额对比，取小的值
            if (cashierData.getDisPrice() <= 100) {
                // A disPrice above 100 skips this cap, and the computed amount is used as is.
                disAmt = Math.min(disAmt, currentDisAmtOutFixed);
            }
            setWholeOrderDisData(disAmt, cashierData, wholeOrderDisData);
        }
        // With a zero amount the item pay amounts are left alone, but the discount counts and type
        // 3 are still recorded so the response carries the cashier entry.
        if (0 == disAmt) {
            wholeOrderDisData.calculateDisCount(cashierData, rspData.getCurrentDisAmtOutFixed());
            wholeOrderDisData.setCashierDiscountType(3);
            rspData.setWholeOrderDisData(wholeOrderDisData);
            return disAmt;
        }
        GoodsPayAmtCalculator.calcPayAmt(rspData.getDetailDataList(), disAmt);
        wholeOrderDisData.calculateDisCount(cashierData, rspData.getCurrentDisAmtOutFixed());
        wholeOrderDisData.setCashierDiscountType(3);
        rspData.setWholeOrderDisData(wholeOrderDisData);
        return disAmt;
    }

    /**
     * 验证预处理之后的整单抵扣数据
     *
     * @param reqData
     * @return
     */
    private boolean verifyWholeOrderDisData(OrderDisReqData reqData) {
        // Passes when the request has the nested full-order data and at least one of an activity
        // list or cashier data; each missing level is logged separately.
        if (reqData.getUserRequireDisData() == null) {
            LogUtil.debug("WholeOrderCalculator userRequireDisData is null ");
            return false;
        }
        FullOrderDisReq fullOrderDisReq = reqData.getUserRequireDisData().getFullOrderDisReq();
        if (fullOrderDisReq == null) {
            LogUtil.debug("WholeOrderCalculator FullOrderDisReq is null ");
            return false;
        }
        if (CollectionUtil.isEmpty(fullOrderDisReq.getFullOrderDisList()) && fullOrderDisReq.getCashierDisRequireData() == null) {
            LogUtil.debug("WholeOrderCalculator FullOrderDisReq  fullOrderDisList&&cashierDisRequireData is null ");
            return false;
        }
        return true;
    }

    /**
     * 获取所有不包含固价商品的商品总金额
     *
     * @param detailDataList
     * @return
     */
    private GoodsTotalAmtData getUnFixedTotalPayAmt(List<ItemDisDetailData> detailDataList, List<Long> unDiscountGoodsIdList) {
        // Splits the items into fixed-price, excluded and joining amounts, where the list passed
        // in names the goods to exclude. Example: fixed 1000, excluded 500 and other 2000 give
        // currentDisAmt 3500 and joinDisTotalAmt 3500 - 500 - 1000 = 2000. Fixed-price items count
        // only as fixed, even if their id is in the list.
        GoodsTotalAmtData goodsTotalAmt = new GoodsTotalAmtData();
        for (ItemDisDetailData detailData : detailDataList) {
            if (detailData.isFixedPriceGoods()) {
                goodsTotalAmt.setFixedTotalAmt(goodsTotalAmt.getFixedTotalAmt() + detailData.getCurrentGoodsPayAmt());
            } else {
                if (unDiscountGoodsIdList.contains(detailData.getGoodsId())) {
                    goodsTotalAmt.setNoJoinDisTotalAmt(goodsTotalAmt.getNoJoinDisTotalAmt() + detailData.getCurrentGoodsPayAmt());
                }
            }
            goodsTotalAmt.setCurrentDisAmt(goodsTotalAmt.getCurrentDisAmt() + detailData.getCurrentGoodsPayAmt());
        }
        goodsTotalAmt.setJoinDisTotalAmt(goodsTotalAmt.getCurrentDisAmt() - goodsTotalAmt.getNoJoinDisTotalAmt() - goodsTotalAmt.getFixedTotalAmt());
        return goodsTotalAmt;
    }

    /**
     * 给可配置折扣商品剔除做处理，计算时处理掉不打折的商品，避免修改原优惠活动接口的数据
     *
     * @param scteDiscountInfoList 优惠计算算法数据
     * @return <促销活动ID, 参与促销活动的商品ID>
     */
    private Map<Long, List<Long>> handleDiscountList(List<ScteDiscountInfo> scteDiscountInfoList, OrderDisCalcRspData rspData) {
        // Builds the map from activity id to the goods ids that take part. Goods ids are collected
        // once each, in order of first appearance, so repeated lines of one goods count once.
        // Activities of types other than 03 and 04 all share the same list instance holding every
        // goods id.
        Map<Long, List<Long>> map = new HashMap<>();
        List<Long> goodsIdList = new ArrayList<>();
        for (ItemDisDetailData ordItemData : rspData.getDetailDataList()) {
            if (goodsIdList.contains(ordItemData.getGoodsId())) {
                continue;
            }
            goodsIdList.add(ordItemData.getGoodsId());
        }

        for (ScteDiscountInfo info : scteDiscountInfoList) {
            //非03、04类型，直接添加所有的商品ID
            if (!"03".equals(info.getDisType()) && !"04".equals(info.getDisType())) {
                map.put(info.getDisId(), goodsIdList);
                continue;
            }

            initDisGoodsList(map, goodsIdList, info);
        }
        return map;
    }

    /**
     * The exclusion list wins: the only-list is consulted only when the exclusion list is empty.
     * Example: goods [1, 2, 3] with exclusion [2] map to [1, 3], and since 2 is fewer than 3 the
     * activity is flagged "1" as a partial-goods discount. An only-list of [4] maps to an empty
     * list and is also flagged.
     */
    private void initDisGoodsList(Map<Long, List<Long>> map, List<Long> goodsIdList, ScteDiscountInfo info) {
        // 不参与折扣的商品
        List<Long> unDiscountGoodsIdList = info.getUnDiscountGoodsIdList();
        // 仅参与折扣的商品
        List<Long> onlyDiscountGoodsIdList = info.getOnlyDiscountGoodsIdList();
        if (CollectionUtil.isNotEmpty(unDiscountGoodsIdList)) {
            List<Long> idList = new ArrayList<>();
            for (Long goodsId : goodsIdList) {
                if (!unDiscountGoodsIdList.contains(goodsId)) {
                    idList.add(goodsId);
                }
            }
            map.put(info.getDisId(), idList);
            // 只有部分商品参与时做标记
            if (idList.size() < goodsIdList.size()) {
                info.setIsPartGoodsDiscount("1");
            }
            LogUtil.debug("折扣键位下不打折商品过滤");
        } else if (CollectionUtil.isNotEmpty(onlyDiscountGoodsIdList)) {
            List<Long> idList = new ArrayList<>();
            for (Long goodsId : goodsIdList) {
                if (onlyDiscountGoodsIdList.contains(goodsId)) {
                    idList.add(goodsId);
                }
            }
            map.put(info.getDisId(), idList);
            // 只有部分商品参与时做标记
            if (idList.size() < goodsIdList.size()) {
                info.setIsPartGoodsDiscount("1");
            }
            LogUtil.debug("折扣键位下不打折商品过滤");
        } else {
            LogUtil.debug("折扣键位下不打折商品过滤：无限制");
            map.put(info.getDisId(), goodsIdList);
        }
    }

    /**
     * 给可配置指定折扣商品剔除做处理，计算时处理掉不打折的商品，避免修改原优惠活动接口的数据
     *
     * @param fullOrderDisRequireList 优惠计算算法数据
     * @return <促销活动ID, 参与促销活动的商品ID>
     */
    private Map<Long, List<Long>> handleRequireDiscountList(List<FullOrderDisRequireData> fullOrderDisRequireList, OrderDisCalcRspData rspData) {
        // Applies the same mapping as handleDiscountList, but to requested activities, so the flag
        // lands on the request objects that setWholeOrderDisData later copies.
        Map<Long, List<Long>> map = new HashMap<>();
        List<Long> goodsIdList = new ArrayList<>();
        for (ItemDisDetailData ordItemData : rspData.getDetailDataList()) {
            if (goodsIdList.contains(ordItemData.getGoodsId())) {
                continue;
            }
            goodsIdList.add(ordItemData.getGoodsId());
        }
        for (FullOrderDisRequireData fullOrderDisRequireData : fullOrderDisRequireList) {
            //非03、04类型，直接添加所有的商品ID
            if (!"03".equals(fullOrderDisRequireData.getDisType()) && !"04".equals(fullOrderDisRequireData.getDisType())) {
                map.put(fullOrderDisRequireData.getDisId(), goodsIdList);
                continue;
            }

            initRequireDisGoodsList(map, goodsIdList, fullOrderDisRequireData);
        }
        return map;
    }

    /**
     * 初始化抵扣商品列表
     *
     * @param map
     * @param goodsIdList
     * @param fullOrderDisRequireData
     */
    private void initRequireDisGoodsList(Map<Long, List<Long>> map, List<Long> goodsIdList, FullOrderDisRequireData fullOrderDisRequireData) {
        // 不参与折扣的商品
        List<Long> unDiscountGoodsIdList = fullOrderDisRequireData.getUnDiscountGoodsIdList();
        // 仅参与折扣的商品
        List<Long> onlyDiscountGoodsIdList = fullOrderDisRequireData.getOnlyDiscountGoodsIdList();
        // Follows the same rules as initDisGoodsList: exclusion list first, then the only-list,
        // else every goods id; a shorter list flags the request with "1".
        if (CollectionUtil.isNotEmpty(unDiscountGoodsIdList)) {
            List<Long> idList = new ArrayList<>();
            for (Long goodsId : goodsIdList) {
                if (!unDiscountGoodsIdList.contains(goodsId)) {
                    idList.add(goodsId);
                }
            }
            map.put(fullOrderDisRequireData.getDisId(), idList);
            // 只有部分商品参与时做标记
            if (idList.size() < goodsIdList.size()) {
                fullOrderDisRequireData.setIsPartGoodsDiscount("1");
            }
            LogUtil.debug("指定折扣键位下不打折商品过滤");
        } else if (CollectionUtil.isNotEmpty(onlyDiscountGoodsIdList)) {
            List<Long> idList = new ArrayList<>();
            for (Long goodsId : goodsIdList) {
                if (onlyDiscountGoodsIdList.contains(goodsId)) {
                    idList.add(goodsId);
                }
            }
            map.put(fullOrderDisRequireData.getDisId(), idList);
            // 只有部分商品参与时做标记
            if (idList.size() < goodsIdList.size()) {
                fullOrderDisRequireData.setIsPartGoodsDiscount("1");
            }
            LogUtil.debug("指定折扣键位下不打折商品过滤");
        } else {
            LogUtil.debug("指定折扣键位下不打折商品过滤：无限制");
            map.put(fullOrderDisRequireData.getDisId(), goodsIdList);
        }
    }

    /**
     * 获取所有的有效整单优惠
     */
    private WholeOrderDisData getAllWholeDisData(List<ScteDiscountInfo> scteDiscountInfoList, OrderDisCalcRspData rspData
            , Map<Long, List<Long>> unDiscountGoodsIdList) {
        // Builds one candidate per passing activity without adding to any running total. The
        // threshold is checked twice: against the order's current amount, and against the join
        // plus fixed amount of this activity's goods. Example: current 5000, join 1500, fixed 1000
        // and a threshold of 3000 give totalAmt 2500, so the activity is skipped.
        WholeOrderDisData wholeOrderDisData = new WholeOrderDisData();
        List<FullOrderDisData> fullOrderDisList = new ArrayList<>();
        long currentDisAmt = rspData.getCurrentDisAmt();
        for (ScteDiscountInfo info : scteDiscountInfoList) {
            // The map value here lists the goods that join, and getTotalPayAmt treats its list
            // that way.
            GoodsTotalAmtData totalPayAmt = getTotalPayAmt(unDiscountGoodsIdList.get(info.getDisId()), rspData);
            if (currentDisAmt < info.getUseInitAmt() || !DisConstants.WholeOrder.WHOLE_DISCOUNT_LIST.contains(info.getDisType())) {
                continue;
            }
            // 如果存在部分可抵扣商品
            long totalAmt = totalPayAmt.getJoinDisTotalAmt() + totalPayAmt.getFixedTotalAmt();
            if (totalAmt < info.getUseInitAmt()) {
                continue;
            }
            FullOrderDisData fullOrderDisData = getWholeOrderDisData(totalPayAmt, info);
            if (fullOrderDisData != null) {
                // 不参与本次折扣的金额
                long notDisAmt = rspData.getCurrentDisAmt() - totalAmt;
                // This covers everything outside this activity's goods and the fixed-price items,
                // for example 5000 - 2500 = 2500 in the case above.
                fullOrderDisData.setNotDisAmt(notDisAmt);
                // 如果没有可参与的活动金额 则无须自动选择活动
                if (totalPayAmt.getJoinDisTotalAmt() == 0) {
                    // A candidate with no joinable amount stays listed but is marked "0", so
                    // getIsAutoSelected will never pick it.
                    fullOrderDisData.setIsAutoSelected("0");
                }
                fullOrderDisList.add(fullOrderDisData);
            }
        }
        wholeOrderDisData.setFullOrderDisList(fullOrderDisList);
        return wholeOrderDisData;
    }

    /**
     * 获取整单优惠金额
     */
    private FullOrderDisData getWholeOrderDisData(GoodsTotalAmtData goodsTotalAmt, ScteDiscountInfo info) {
        // 可以参与优惠的订单金额
        long joinDisTotalAmt = goodsTotalAmt.getJoinDisTotalAmt();
        // Returns null for any type other than 01 to 04, and the caller drops it. Types 01 and 03
        // take the activity's amount once, capped by the join amount. Types 02 and 04 apply
        // disPrice to the join amount through calcAnyDisAmt and cap the result only when disPrice
        // is at most 100.
        if ("01".equals(info.getDisType())) {
            return setWholeOrderDisData(Math.min(info.getDisAmt(), joinDisTotalAmt), info);
        } else if ("02".equals(info.getDisType())) {
            long disAmt = calcAnyDisAmt(joinDisTotalAmt, info.getDisPrice().doubleValue());
            // 如果是折扣类型优惠,则抵扣金额应该与可参与活动商品金额对比，取小的值
            disAmt = (info.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, joinDisTotalAmt) : disAmt;
            return setWholeOrderDisData(disAmt, info);
        } else if ("03".equals(info.getDisType())) {
            return setWholeOrderDisData(Math.min(info.getDisAmt(), joinDisTotalAmt), info);
        } else if ("04".equals(info.getDisType())) {
            long disAmt = calcAnyDisAmt(joinDisTotalAmt, info.getDisPrice().doubleValue());
            // 如果是折扣类型优惠,则抵扣金额应该与可参与活动商品金额对比，取小的值
            disAmt = (info.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, joinDisTotalAmt) : disAmt;
            return setWholeOrderDisData(disAmt, info);
        }
        return null;
    }

    /**
     * 活动抵扣后，把优惠金额分摊到参与该活动的商品
     *
     * @param rspData
     * @param payAmt
     * @param unDiscountGoodsIdList
     * @param fullOrderDisRequireData
     */
    private void remainRequireReduceAmt(OrderDisCalcRspData rspData, long payAmt, Map<Long, List<Long>> unDiscountGoodsIdList, FullOrderDisRequireData fullOrderDisRequireData) {
        // Sends the discount to every detail line whose goods id is in this activity's list,
        // including all lines of the same goods; an empty or missing list leaves amounts
        // untouched.
        List<Long> goodsIdList = unDiscountGoodsIdList.get(fullOrderDisRequireData.getDisId());
        if (CollectionUtil.isEmpty(goodsIdList)) {
            return;
        }
        ArrayList<ItemDisDetailData> ordItemDataList = new ArrayList<>();
        for (ItemDisDetailData ordItemData : rspData.getDetailDataList()) {
            if (goodsIdList.contains(ordItemData.getGoodsId())) {
                ordItemDataList.add(ordItemData);
            }
        }
        GoodsPayAmtCalculator.calcPayAmt(ordItemDataList, payAmt);
    }

    /**
     * Uses the opposite filter to remainRequireReduceAmt: lines whose goods id is in the list are
     * skipped, and every other line receives the amount.
     */
    private void removeNoDisGoods(List<ItemDisDetailData> detailDataList, long disAmt, List<Long> unDiscountGoodsIdList, FullOrderDisRequireData fullOrderDisRequireData) {
        ArrayList<ItemDisDetailData> ordItemDataList = new ArrayList<>();
        for (ItemDisDetailData ordItemData : detailDataList) {
            if (unDiscountGoodsIdList.contains(ordItemData.getGoodsId())) {
                continue;
            }
            ordItemDataList.add(ordItemData);
        }
        GoodsPayAmtCalculator.calcPayAmt(ordItemDataList, disAmt);

    }

    /**
     * 获取所有指定的整单优惠
     */
    private List<FullOrderDisData> getRequireAllWholeDisData(List<FullOrderDisRequireData> fullOrderDisRequireList, OrderDisCalcRspData rspData
            , WholeOrderDisData wholeOrderDisData, Map<Long, List<Long>> unDiscountGoodsIdList) {
        // Processes requested activities in list order, adding each amount to wholeOrderDisData
        // and sending it to the joining items before the next activity is read. Once the running
        // total reaches the non-fixed goods total, it is clamped to that value, and every later
        // activity is still listed but with amount 0. Example: limit 3000, first activity 2000,
        // second 1500; after the second, the running 3500 is clamped to 3000.
        List<FullOrderDisData> fullOrderDisList = new ArrayList<>();
        long currentDisAmt = rspData.getCurrentDisAmt();
        boolean isEnough = false;
        for (FullOrderDisRequireData fullOrderDisRequireData : fullOrderDisRequireList) {
            // 优惠已抵满可优惠金额，后续活动按0优惠
            if (isEnough) {
                // Zero entries are added without the threshold or type checks, so every activity
                // after the limit appears in the result.
                FullOrderDisData disData = setWholeOrderDisData(0, fullOrderDisRequireData, wholeOrderDisData);
                fullOrderDisList.add(disData);
                continue;
            }

            // Activities below the threshold or of an unlisted type are left out of the result
            // altogether. payAmt is the amount rspData gives for this activity's goods list, read
            // after the earlier activities' calcPayAmt calls.
            if (currentDisAmt < fullOrderDisRequireData.getUseInitAmt() || !DisConstants.WholeOrder.WHOLE_DISCOUNT_LIST.contains(fullOrderDisRequireData.getDisType())) {
                continue;
            }
            // 如果存在部分可抵扣商品
            long payAmt = rspData.getUnFixedTotalPayAmt(unDiscountGoodsIdList.get(fullOrderDisRequireData.getDisId()));
            FullOrderDisData fullOrderDisData = getFullOrderDisData(payAmt, fullOrderDisRequireData, wholeOrderDisData);
            if (fullOrderDisData == null) {
                continue;
            }
            // 不参与本次折扣的金额
            long notDisAmt = rspData.getCurrentDisAmt() - payAmt;
            fullOrderDisData.setNotDisAmt(notDisAmt);

            // 整单优惠不能超过总金额
            if (wholeOrderDisData.getWholeOrderDisAmt() >= rspData.getCurrentDisAmtOutFixed()) {
                wholeOrderDisData.setWholeOrderDisAmt(rspData.getCurrentDisAmtOutFixed());
                isEnough = true;
            }
            // The activity's full amount is spread to its goods, even on the pass that clamps the
            // running total.
            fullOrderDisList.add(fullOrderDisData);
            // 把该活动的优惠金额分摊到参与的商品
            remainRequireReduceAmt(rspData, fullOrderDisData.getDisAmt(), unDiscountGoodsIdList, fullOrderDisRequireData);
        }
        return fullOrderDisList;
    }

    /**
     * 获取整单优惠金额
     */
    private FullOrderDisData getFullOrderDisData(long payAmt, FullOrderDisRequireData fullOrderDisRequireData, WholeOrderDisData wholeOrderDisData) {
        // 可以参与优惠的订单金额
        if (0 == payAmt) {
            // A zero payAmt yields a zero entry, which keeps the activity in the list and still
            // counts toward the total as 0.
            FullOrderDisData fullOrderDisData = setWholeOrderDisData(0, fullOrderDisRequireData, wholeOrderDisData);
            fullOrderDisData.setDisNum(fullOrderDisRequireData.getDisNum());
            return fullOrderDisData;
        }
        if ("01".equals(fullOrderDisRequireData.getDisType())) {
            // initMaxDisNum may first lower the request's disNum, and then the per-use amount
            // times that count is capped by payAmt. Example: per-use 300, requested 5 uses, payAmt
            // 2000 and threshold 1000 drop disNum to 2, giving 600.
            initMaxDisNum(payAmt, fullOrderDisRequireData);
            // 单次优惠金额乘以优惠次数
            long disNum = MathUtil.multiply(fullOrderDisRequireData.getDisAmt(), fullOrderDisRequireData.getDisNum(), 0).longValue();
            FullOrderDisData fullOrderDisData = setWholeOrderDisData(Math.min(disNum, payAmt), fullOrderDisRequireData, wholeOrderDisData);
            fullOrderDisData.setDisNum(fullOrderDisRequireData.getDisNum());
            return fullOrderDisData;
        } else if ("02".equals(fullOrderDisRequireData.getDisType())) {
            // Rate types apply disPrice through calcAnyDisAmt and cap the result at payAmt only
            // when disPrice is at most 100.
            long disAmt = calcAnyDisAmt(payAmt, fullOrderDisRequireData.getDisPrice().doubleValue());
            // 如果是折扣类型优惠,则抵扣金额应该与可参与活动商品金额对比，取小的值
            disAmt = (fullOrderDisRequireData.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, payAmt) : disAmt;
            return setWholeOrderDisData(disAmt, fullOrderDisRequireData, wholeOrderDisData);
        } else if ("03".equals(fullOrderDisRequireData.getDisType())) {
            initMaxDisNum(payAmt, fullOrderDisRequireData);
            // 单次优惠金额乘以优惠次数
            long disNum = MathUtil.multiply(fullOrderDisRequireData.getDisAmt(), fullOrderDisRequireData.getDisNum(), 0).longValue();
            FullOrderDisData fullOrderDisData = setWholeOrderDisData(Math.min(disNum, payAmt), fullOrderDisRequireData, wholeOrderDisData);
            fullOrderDisData.setDisNum(fullOrderDisRequireData.getDisNum());
            return fullOrderDisData;
        } else if ("04".equals(fullOrderDisRequireData.getDisType())) {
            long disAmt = calcAnyDisAmt(payAmt, fullOrderDisRequireData.getDisPrice().doubleValue());
            // 如果是折扣类型优惠,则抵扣金额应该与可参与活动商品金额对比，取小的值
            disAmt = (fullOrderDisRequireData.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, payAmt) : disAmt;
            return setWholeOrderDisData(disAmt, fullOrderDisRequireData, wholeOrderDisData);
        }
        return null;
    }

    /**
     * 校验整单优惠数据(这些数据是原始数据,可参与活动的金额还是原始的)
     *
     * @param fullOrderDisRequireData
     * @return
     */
    private FullOrderDisData checkFullOrderDisData(GoodsTotalAmtData goodsTotalAmt, FullOrderDisRequireData fullOrderDisRequireData, WholeOrderDisData wholeOrderDisData) {
        // Checks the request against the raw totals and builds its entry, adding the amount to
        // wholeOrderDisData; null means the use count failed or the type is unknown. checkDisNum
        // lowers the join total by the per-use amount for each use, so the caps below read the
        // reduced figure rather than the original join amount.
        if ("01".equals(fullOrderDisRequireData.getDisType())) {
            // 能否满足参与活动次数
            if (checkDisNum(fullOrderDisRequireData, goodsTotalAmt)) {
                LogUtil.debug(fullOrderDisRequireData.getDisId() + ",次数" + fullOrderDisRequireData.getDisNum() + "超抵");
                return null;
            }
            // The amount recorded here is the per-use amount times the use count, capped by the
            // join amount; the per-use amount still comes from the activity in setWholeOrderDisData.
            long disAmt = Math.min(MathUtil.multiply(fullOrderDisRequireData.getDisAmt(), fullOrderDisRequireData.getDisNum(), 0).longValue(), goodsTotalAmt.getJoinDisTotalAmt());
            FullOrderDisData fullOrderDisData = setWholeOrderDisData(disAmt, fullOrderDisRequireData, wholeOrderDisData);
            fullOrderDisData.setDisNum(fullOrderDisRequireData.getDisNum());
            return fullOrderDisData;
        } else if ("02".equals(fullOrderDisRequireData.getDisType())) {
            long disAmt = calcAnyDisAmt(goodsTotalAmt.getJoinDisTotalAmt(), fullOrderDisRequireData.getDisPrice().doubleValue());
            disAmt = (fullOrderDisRequireData.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, goodsTotalAmt.getJoinDisTotalAmt()) : disAmt;
            return setWholeOrderDisData(disAmt, fullOrderDisRequireData, wholeOrderDisData);
        } else if ("03".equals(fullOrderDisRequireData.getDisType())) {
            // 单次优惠金额乘以优惠次数
            long disNum = MathUtil.multiply(fullOrderDisRequireData.getDisAmt(), fullOrderDisRequireData.getDisNum(), 0).longValue();
            // 能否满足参与活动次数
            if (checkDisNum(fullOrderDisRequireData, goodsTotalAmt)) {
                LogUtil.debug(fullOrderDisRequireData.getDisId() + ",次数" + fullOrderDisRequireData.getDisNum() + "超抵");
                return null;
            }
            FullOrderDisData fullOrderDisData = setWholeOrderDisData(Math.min(disNum, goodsTotalAmt.getJoinDisTotalAmt()), fullOrderDisRequireData, wholeOrderDisData);
            fullOrderDisData.setDisNum(fullOrderDisRequireData.getDisNum());
            return fullOrderDisData;
        } else if ("04".equals(fullOrderDisRequireData.getDisType())) {
            long disAmt = calcAnyDisAmt(goodsTotalAmt.getJoinDisTotalAmt(), fullOrderDisRequireData.getDisPrice().doubleValue());
            disAmt = (fullOrderDisRequireData.getDisPrice().doubleValue() <= 100) ? Math.min(disAmt, goodsTotalAmt.getJoinDisTotalAmt()) : disAmt;
            return setWholeOrderDisData(disAmt, fullOrderDisRequireData, wholeOrderDisData);
        }
        return null;
    }

    /**
     * 验证能否设置优惠次数
     *
     * @param fullOrderDisRequireData
     * @param goodsTotalAmt
     * @return true:没有选择优惠         false：选择优惠
     */
    private boolean checkDisNum(FullOrderDisRequireData fullOrderDisRequireData, GoodsTotalAmtData goodsTotalAmt) {
        // 可以参与优惠的订单金额
        long payAmt = goodsTotalAmt.getJoinDisTotalAmt();
        // Returns true when the use count cannot be met. Each use needs payAmt at or above the
        // threshold; payAmt then drops by the threshold, and the join total by the per-use amount.
        // Example: join 2500, threshold 1000, per-use 300 and three uses: the first use leaves
        // 1500, the second 500, and the third fails because 500 is below 1000. The goodsTotalAmt
        // passed in is changed by this call.
        int disNum = fullOrderDisRequireData.getDisNum();
        for (int i = 1; i <= disNum; i++) {
            if ((payAmt < fullOrderDisRequireData.getUseInitAmt())
            ) {
                LogUtil.debug(fullOrderDisRequireData.getDisId() + "第" + i + "次抵扣,不满足门槛，可参与门槛金额为" + payAmt);
                return true;
            }
            // The last use may exceed the remaining join total; only an earlier use that does not
            // fit fails.
            if (goodsTotalAmt.getJoinDisTotalAmt() < fullOrderDisRequireData.getDisAmt() && i != disNum) {
                LogUtil.debug(fullOrderDisRequireData.getDisId() + "第" + i + "次抵扣,剩余可抵扣金额为" + goodsTotalAmt.getJoinDisTotalAmt() + "，不足以参与下次抵扣！");
                return true;
            }
            payAmt = MathUtil.subtract(payAmt, fullOrderDisRequireData.getUseInitAmt()).longValue();
            // 剃掉当次可抵扣金额
            goodsTotalAmt.setJoinDisTotalAmt(MathUtil.subtract(goodsTotalAmt.getJoinDisTotalAmt(), fullOrderDisRequireData.getDisAmt()).longValue());
        }
        return false;
    }

    /**
     * 设置整单优惠json
     */
    private FullOrderDisData setWholeOrderDisData(long disAmt, FullOrderDisRequireData requireData, WholeOrderDisData wholeOrderDisData) {
        // Builds an activity entry and adds disAmt to the running total held by wholeOrderDisData,
        // so each call counts once toward the order. For types 01 and 03, when disAmt falls short
        // of per-use times count, a single use takes the whole amount. With more uses, the
        // remainder goes to lastDisAmt and actualDisNum is the quotient plus one. Example: per-use
        // 500, three uses and disAmt 1200; 1200 is below 1500, so lastDisAmt is 1200 % 500 = 200.
        FullOrderDisData fullOrderDisData = new FullOrderDisData();
        fullOrderDisData.setDisId(requireData.getDisId());
        fullOrderDisData.setDisAmt(disAmt);
        fullOrderDisData.setDisName(requireData.getDisName());
        fullOrderDisData.setDisPrice(requireData.getDisPrice());
        fullOrderDisData.setDisNum(requireData.getDisNum());
        fullOrderDisData.setIsPartGoodsDiscount(requireData.getIsPartGoodsDiscount());
        fullOrderDisData.setDisType(requireData.getDisType());
        fullOrderDisData.setActualDisNum(fullOrderDisData.getDisNum());
        // For rate types the single amount is the whole amount.
        if ("02".equals(requireData.getDisType()) || "04".equals(requireData.getDisType())) {
            fullOrderDisData.setSingleDisAmt(disAmt);
        }
        if ("01".equals(requireData.getDisType()) || "03".equals(requireData.getDisType())) {
            fullOrderDisData.setSingleDisAmt(requireData.getDisAmt());
            if (disAmt < fullOrderDisData.getSingleDisAmt() * fullOrderDisData.getDisNum()) {
                if (fullOrderDisData.getDisNum() == 1) {
                    fullOrderDisData.setSingleDisAmt(disAmt);
                }
                if (fullOrderDisData.getDisNum() > 1) {
                    int disNum = MathUtil.divide(disAmt, requireData.getDisAmt()).intValue();
                    fullOrderDisData.setLastDisAmt(disAmt % requireData.getDisAmt());
                    fullOrderDisData.setActualDisNum(disNum + 1);
                }
            }
        }
        wholeOrderDisData.setWholeOrderDisAmt(wholeOrderDisData.getWholeOrderDisAmt() + disAmt);
        return fullOrderDisData;
    }

    /**
     * 收银台自定义优惠
     *
     * @param disAmt
     * @param cashierData
     * @return
     */
    private CashierDisRequireData setWholeOrderDisData(long disAmt, CashierDisRequireData cashierData, WholeOrderDisData wholeOrderDisData) {
        // Unlike the activity overload, this one replaces the running total instead of adding to
        // it, since only one cashier entry is held per order.
        CashierDisRequireData disData = new CashierDisRequireData();
        disData.setDisAmt(disAmt);
        disData.setDisName(cashierData.getDisName());
        disData.setDisPrice(cashierData.getDisPrice());
        disData.setFullOrderDisType(cashierData.getFullOrderDisType());
        wholeOrderDisData.setWholeOrderDisAmt(disAmt);
        wholeOrderDisData.setCashierDisRequireData(disData);
        return disData;
    }

    /**
     * 设置整单优惠json
     */
    private FullOrderDisData setWholeOrderDisData(long disAmt, ScteDiscountInfo info) {
        // Does not touch any running total; optimumCalculate sets the total from the chosen entry.
        // isAutoSelected and disGroup are copied because getIsAutoSelected and
        // filterLadderWleOrderDis read them.
        FullOrderDisData fullOrderDisData = new FullOrderDisData();
        fullOrderDisData.setDisId(info.getDisId());
        fullOrderDisData.setDisAmt(disAmt);
        fullOrderDisData.setDisName(info.getDisName());
        fullOrderDisData.setDisPrice(info.getDisPrice());
        fullOrderDisData.setIsPartGoodsDiscount(info.getIsPartGoodsDiscount());
        // 是否自动勾选
        fullOrderDisData.setIsAutoSelected(info.getIsAutoSelected());
        // 阶梯满减的分组
        fullOrderDisData.setDisGroup(info.getDisGroup());
        fullOrderDisData.setDisType(info.getDisType());
        return fullOrderDisData;
    }


    /**
     * 根据是否可以与优惠同享计算
     *
     * @param limitDisTypeData
     * @param rspData
     * @return
     */
    private boolean isNeedCalcBySharedSwitch(LimitDisTypeData limitDisTypeData, OrderDisCalcRspData rspData) {
        // 未禁止权益优惠与整单优惠同享时直接计算
        if (!limitDisTypeData.isForbidUniteWholeBenefits()) {
            return true;
        }
        // Once sharing is forbidden, any positive member, coupon or points discount already on the
        // response blocks the whole-order discount. The checks run in that order, and the first
        // hit returns.
        if (rspData.getMemberDisData().getMemberDisAmt() > 0) {
            LogUtil.debug("禁止权益优惠和整单优惠同享，有会员价优惠不参与计算");
            return false;
        }
        // 有优惠券优惠时不参与计算
        if (rspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
            LogUtil.debug("禁止权益优惠和整单优惠同享，有优惠券优惠不参与计算");
            return false;
        }
        // 有积分优惠时不参与计算
        if (rspData.getIntegralDisData().getIntegralDisAmt() > 0) {
            LogUtil.debug("禁止权益优惠和整单优惠同享，有积分优惠不参与计算");
            return false;
        }
        return true;
    }

    /**
     * 按折扣计算金额
     *
     * @param amount  原始金额
     * @param disPrice
     * @return 计算结果
     */
    private long calcAnyDisAmt(long amount, double disPrice) {
        // disPrice is passed as a double to MathUtil.calcAnyDis, and rounding follows that method.
        return MathUtil.calcAnyDis(amount, disPrice);
    }

    /**
     * 计算商, 如果除数或商为0, 则返回1
     */
    private int calcQuotient(Object dividend, Object divisor) {
        // The divisor must be a Long at run time, since it is cast before the zero check; any
        // other type throws ClassCastException. Both a zero divisor and a zero quotient return 1,
        // so the result is never 0.
        if ((Long) divisor == 0) {
            return 1;
        }
        int quotient = MathUtil.divide(dividend, divisor, 0).intValue();
        return (quotient == 0) ? 1 : quotient;
    }

    /**
     * 整单优惠信息
     */
    private List<FullOrderDisRequireData> getFullOrderDisRequireList(OrderDisReqData reqData) {
        // filterExpired takes ScteDiscountInfo, so each request is converted first, and only the
        // fields copied in castScteDiscountInfo reach the checks. Removal goes through the
        // iterator and changes the request's own list.
        List<FullOrderDisRequireData> fullOrderDisList = reqData.getUserRequireDisData().getFullOrderDisReq().getFullOrderDisList();
        //从优惠列表中移除有效期外的活动
        Iterator<FullOrderDisRequireData> iterator = fullOrderDisList.iterator();
        while (iterator.hasNext()) {
            ScteDiscountInfo info = castScteDiscountInfo(iterator.next());
            if (filterExpired(info, reqData)) {
                iterator.remove();
            }
        }
        return fullOrderDisList;
    }

    /**
     * 转换为活动信息
     *
     * @param requireData
     * @return
     */
    private ScteDiscountInfo castScteDiscountInfo(FullOrderDisRequireData requireData) {
        // Builds a new info object from the fields filterExpired reads for date, time and expiry
        // rules, so the startTm and endTm that filterExpired rewrites land on the copy.
        ScteDiscountInfo info = new ScteDiscountInfo();
        info.setDisId(requireData.getDisId());
        info.setDisName(requireData.getDisName());
        info.setDisState(requireData.getDisState());
        info.setDisType(requireData.getDisType());
        info.setUseInitAmt(requireData.getUseInitAmt());
        info.setDisAmt(requireData.getDisAmt());
        info.setDisPrice(requireData.getDisPrice());
        info.setUnDiscountGoodsIdList(requireData.getUnDiscountGoodsIdList());
        info.setIsPartGoodsDiscount(requireData.getIsPartGoodsDiscount());
        info.setHasExpire(requireData.getHasExpire());
        info.setStartTime(requireData.getStartTime());
        info.setEndTime(requireData.getEndTime());
        info.setStartHours(requireData.getStartHours());
        info.setEndHours(requireData.getEndHours());
        info.setDayOfWeek(requireData.getDayOfWeek());
        info.setTimeRule(requireData.getTimeRule());
        info.setDayOfMonth(requireData.getDayOfMonth());
        info.setPauseDateList(requireData.getPauseDateList());
        info.setIsAvailableHoliday(requireData.getIsAvailableHoliday());
        info.setEffectiveTime(requireData.getEffectiveTime());
        info.setStartTm(requireData.getStartTm());
        info.setEndTm(requireData.getEndTm());
        info.setIsForever(requireData.getIsForever());
        return info;
    }


    /**
     * 符合优惠计算的活动
     */
    private List<ScteDiscountInfo> getScteDiscountInfo(OrderDisReqData reqData) {
        // Returns null when the request has no list, which optimumCalculate treats as empty.
        // Otherwise the request's list is filtered in place, so later lookups such as
        // getDiscountInfo see only the remaining activities.
        List<ScteDiscountInfo> discountInfList = reqData.getDiscountInfList();
        if (discountInfList == null) {
            return null;
        }
        //从优惠列表中移除有效期外的活动
        Iterator<ScteDiscountInfo> iterator = discountInfList.iterator();
        while (iterator.hasNext()) {
            ScteDiscountInfo info = iterator.next();
            if (filterExpired(info, reqData)) {
                iterator.remove();
            }
        }
        return discountInfList;
    }

    /**
     * 是否有效期内 true:不在有效期内，去除掉
     *
     * @param info
     * @param reqData
     * @return
     */
    private boolean filterExpired(ScteDiscountInfo info, OrderDisReqData reqData) {
        // Returns true to drop the activity. Member limits are checked before the no-expiry
        // shortcut, so they apply even to activities with hasExpire "0". Holidays, paused dates,
        // weekday or day-of-month rules, single or multi-period hours and finally the date range
        // follow, and the first failing rule returns.
        MemberInfo memberInfo = reqData.getMemberInfo();
        if (("1").equals(info.getVipLimitType()) && !reqData.isMember()) {
            return true;
        }
        if (("9").equals(info.getVipLimitType()) && !info.getLimitLevelList().contains(memberInfo.getMemberLevel())) {
            return true;
        }

        if (("0").equals(info.getHasExpire())) {
            return false;
        }
        //节假日不可用
        if (("0").equals(info.getIsAvailableHoliday()) && reqData.isHoliday()) {
            LogUtil.info("filterOrderDiscount 节假日不可用");
            return true;
        }
        //暂停日期不可用
        if (!CollectionUtil.isEmpty(info.getPauseDateList()) && info.getPauseDateList().contains(DateUtils.getCurrentDate())) {
            LogUtil.info("filterOrderDiscount 今天暂停活动");
            return true;
        }
        Date date = new Date();
        //星期是否匹配
        if (("1").equals(info.getTimeRule()) && StringUtil.isNotEmpty(info.getDayOfWeek())) {
            String weekOfDate = DateUtils.getWeekOfDate(date);
            // A value such as "[1,3,5]" loses its brackets and is split on commas. Entries are
            // compared as strings, so a space after a comma would stop that day from matching.
            List<String> dayOfWeek = Arrays.asList(info.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
            if (!dayOfWeek.contains(weekOfDate)) {
                LogUtil.info("filterOrderDiscount 活动Id:" + info.getDisId() + ";星期不符合：" + info.getDayOfWeek() + ",当前星期：" + weekOfDate);
                return true;
            }
        }
        //每月的几号是否匹配
        if (("2").equals(info.getTimeRule()) && StringUtil.isNotEmpty(info.getDayOfMonth())) {
            String currentDate = DateUtils.getCurrentDate("d");
            List<String> dayOfMonth = Arrays.asList(info.getDayOfMonth().replaceAll("\\[|\\]", "").split(","));
            if (!dayOfMonth.contains(currentDate)) {
                LogUtil.info("filterOrderDiscount 活动Id:" + info.getDisId() + ";每月几号不符合：" + info.getDayOfMonth() + ",当前几号：" + currentDate);
                return true;
            }
        }

        //时间点匹配
        if (StringUtil.isEmpty(info.getEffectiveTime()) && StringUtil.isNotEmpty(info.getStartHours()) && StringUtil.isNotEmpty(info.getEndHours())
                && !DateUtils.isInDate(date, new String[]{info.getStartHours(), info.getEndHours()}, "HHmm")) {
            // Reached only when no multi-period effectiveTime is set and the current time falls
            // outside the single HHmm start-end pair; with effectiveTime set, the next check
            // decides instead.
            LogUtil.info("filterOrderDiscount 活动Id:" + info.getDisId() + ";时间点不符合：" + info.getStartHours() + "-" + info.getEndHours() + ",当前时间点：" + date);
            return true;
        }

        //多段时间点匹配
        if (StringUtil.isNotEmpty(info.getEffectiveTime()) && checkMoreHoursCannotUse(info.getEffectiveTime(), date)) {
            LogUtil.info("filterOrderDiscount 活动Id:" + info.getDisId() + ";时间点不符合多段时间的任一时间段：" + info.getEffectiveTime() + ",当前时间点：" + date);
            return true;
        }
        // 日期匹配
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // startTm and endTm on info are overwritten from the Date fields when those are set. The
        // range is enforced only when isForever is "0" and both strings are non-empty.
        if (info.getStartTime() != null) {
            info.setStartTm(format.format(info.getStartTime()));
        }
        if (info.getEndTime() != null) {
            info.setEndTm(format.format(info.getEndTime()));
        }
        if ("0".equals(info.getIsForever())) {
            if (StringUtil.isNotEmpty(info.getStartTm()) && StringUtil.isNotEmpty(info.getEndTm()) &&
                    !DateUtils.compDate(info.getStartTm(), info.getEndTm(), DateUtils.getCurrentDate())) {
                LogUtil.info("filterOrderDiscount 活动Id:" + info.getDisId() + ";日期不符合：" + info.getStartTm() + "-" + info.getEndTm() + ",当前日期：" + DateUtils.getCurrentDate());
                return true;
            }
        }

        return false;

    }


    /**
     * Changes cashierData in place. For type "1", an active lowest rate above the entered disPrice
     * replaces it: lowestDis "80" with disPrice 70 becomes 80. For type "0", an active cap below
     * the entered amount replaces it: limitDis 2000 with disAmt 3000 becomes 2000. A non-numeric
     * lowestDis throws NumberFormatException.
     */
    private void verifyCashierDisRequire(CashierDisRequireData cashierData) {
        // 如果是折扣类型
        if ("1".equals(cashierData.getFullOrderDisType())) {
            if ("01".equals(cashierData.getLowestState()) && StringUtil.isNotEmpty(cashierData.getLowestDis())
                    && Double.parseDouble(cashierData.getLowestDis()) > cashierData.getDisPrice()) {
                cashierData.setDisPrice(Double.parseDouble(cashierData.getLowestDis()));
            }
        }
        // 如果是按金额直接抵扣,若有限额
        if ("0".equals(cashierData.getFullOrderDisType())) {
            if ("01".equals(cashierData.getLimitState()) && cashierData.getLimitDis() < cashierData.getDisAmt()) {
                cashierData.setDisAmt(cashierData.getLimitDis());
            }
        }
    }

    /**
     * 获取整单打折的固价商品的情况
     *
     * @param reqData
     * @param rsp
     * @return
     */
    private VerifyWholeDiscountRsp handleFixed(VerifyWholeDiscountReqData reqData, VerifyWholeDiscountRsp rsp) {
        // Used when every item is fixed-price. Any activity whose type is in
        // WHOLE_SUT_DISCOUNT_LIST rejects the set; otherwise the set can be selected with an
        // amount of 0.
        for (FullOrderDisRequireData fullOrderDisRequireData : reqData.getFullOrderDisRequireData()) {
            if (DisConstants.WholeOrder.WHOLE_SUT_DISCOUNT_LIST.contains(fullOrderDisRequireData.getDisType())) {
                LogUtil.debug("整单计算器 " + fullOrderDisRequireData.getDisId() + "纯固价商品不可选中整单打折");
                return rsp;
            }
        }
        rsp.setCanSelect(true);
        rsp.setDiscountAmt(0);
        return rsp;
    }


    /**
     * 当前时间不在任一时间段内时不可用，返回true
     *
     * @param effectiveTime 时间段[09:00-11:30,13:00-17:00]
     * @param nowTime
     * @return
     */
    private boolean checkMoreHoursCannotUse(String effectiveTime, Date nowTime) {
        // Splits the value on commas into periods, and each period on "-" into a start and end in
        // HH:mm; the first period containing the time stops the search. Example:
        // "09:00-11:30,13:00-17:00" at 12:00 matches neither period and returns true.
        String[] split = effectiveTime.split(",");
        boolean flag = false;
        for (String s : split) {
            String[] s1 = s.split("-");
            flag = DateUtils.isInDate(nowTime, s1, "HH:mm");
            if (flag) {
                break;
            }
        }
        return !flag;
    }

    /**
     * 同一阶梯满减分组只保留排在最前的活动
     *
     * @param fullOrderDisDataList
     */
    private void filterLadderWleOrderDis(List<FullOrderDisData> fullOrderDisDataList) {
        // Keeps the first entry per disGroup, comparing groups with equals; entries with a null
        // group count as one group, so only the first of them stays.
        List<Long> index = new ArrayList<>();
        Iterator<FullOrderDisData> iterator = fullOrderDisDataList.iterator();
        while (iterator.hasNext()) {
            FullOrderDisData fullOrderDisData = iterator.next();
            if (index.contains(fullOrderDisData.getDisGroup())) {
                iterator.remove();
                continue;
            }
            index.add(fullOrderDisData.getDisGroup());
        }
    }

    /**
     * 找出选中的活动
     *
     * @param fullOrderDisDataList
     * @return
     */
    private FullOrderDisData getIsAutoSelected(List<FullOrderDisData> fullOrderDisDataList) {
        // Returns the first entry flagged "1", which after sorting is the largest flagged amount,
        // or null if none is flagged.
        for (FullOrderDisData fullOrderDisData : fullOrderDisDataList) {
            if ("1".equals(fullOrderDisData.getIsAutoSelected())) {
                return fullOrderDisData;
            }
        }
        return null;
    }

    /**
     * 按优惠金额从大到小排序
     *
     * @param fullOrderDisDataList
     */
    private void sortFullOrderDisList(List<FullOrderDisData> fullOrderDisDataList) {
        // Sorts descending by disAmt so the largest amount comes first; Collections.sort is
        // stable, so ties keep their list order.
        Collections.sort(fullOrderDisDataList, new Comparator<FullOrderDisData>() {
            @Override
            public int compare(FullOrderDisData entity1, FullOrderDisData entity2) {
                return (int) (entity2.getDisAmt() - entity1.getDisAmt());
            }
        });
    }

    /**
     * 刷新整单优惠并自动选中活动
     *
     * @param reqData
     * @param rspData
     * @param reqList
     * @param cashierDisRequireData
     */
    private void reFreshFullOrderDisAndAutoSelected(OrderDisReqData reqData, OrderDisCalcRspData rspData, List<FullOrderDisRequireData> reqList, CashierDisRequireData cashierDisRequireData) {
        // Runs optimumCalculate, then adds the best auto-selected activity to the request only
        // when auto-select is allowed, nothing was requested and there is no cashier data. It also
        // stops when members may not share discounts and a member or coupon discount is already
        // present. The added request is a fresh conversion with one use, and the list is written
        // back so calculate finds it.
        this.optimumCalculate(reqData, rspData);
        if (reqData.isNotAutoSelectFullOrderDis()) {
            return;
        }
        if (!CollectionUtil.isEmpty(reqList)) {
            return;
        }
        if (cashierDisRequireData != null) {
            return;
        }
        //选择出一个活动
        List<FullOrderDisData> fullOrderDisDataList = rspData.getOptimalOrderDisData().getFullOrderDisList();
        if (CollectionUtil.isEmpty(fullOrderDisDataList)) {
            return;
        }
        //会员不同享优惠且已有会员或优惠券优惠时,无需选择整单优惠
        if ("0".equals(reqData.getMemberFlagData().getMemberShareDiscount())
                && (rspData.getMemberDisData().isDiscount() || rspData.getCouponDisData().getCouponTotalDisAmt() > 0)) {
            return;
        }
        for (FullOrderDisData fullOrderDisData : fullOrderDisDataList) {
            if (!"1".equals(fullOrderDisData.getIsAutoSelected())) {
                continue;
            }
            // The info is looked up in the request's list, which getScteDiscountInfo already
            // filtered; without a match the loop moves to the next flagged entry. At most one
            // activity is added.
            ScteDiscountInfo discountInfo = getDiscountInfo(fullOrderDisData.getDisId(), reqData.getDiscountInfList());
            // 如果当前可用选中，动态加入到活动请求集合，用于计算
            if (discountInfo != null) {
                reqList.add(copyDiscountInfo(discountInfo));
                reqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(reqList);
                // 不参与本次折扣的金额
                rspData.setNotDisPriceTotalAmt(fullOrderDisData.getNotDisAmt());
                break;
            }
        }
    }

    /**
     * 活动转换
     *
     * @param info
     * @return
     */
    public static FullOrderDisRequireData copyDiscountInfo(ScteDiscountInfo info) {
        // Converts an activity into a request with disNum fixed at 1, carrying the goods filters,
        // group lists and time rules that the calculation and filterExpired read.
        FullOrderDisRequireData requireData = new FullOrderDisRequireData();
        requireData.setDisId(info.getDisId());
        requireData.setDisName(info.getDisName());
        requireData.setDisState(info.getDisState());
        requireData.setDisType(info.getDisType());
        requireData.setUseInitAmt(info.getUseInitAmt());
        requireData.setDisAmt(info.getDisAmt());
        requireData.setDisPrice(info.getDisPrice());
        requireData.setIsPartGoodsDiscount(info.getIsPartGoodsDiscount());
        requireData.setUnDiscountGoodsIdList(info.getUnDiscountGoodsIdList());
        requireData.setOnlyDiscountGoodsIdList(info.getOnlyDiscountGoodsIdList());
        requireData.setIsLimitType(info.getIsLimitType());
        requireData.setParticipateGroupList(info.getParticipateGroupList());
        requireData.setNonParticipateGroupList(info.getNonParticipateGroupList());
        requireData.setFilterTypeGoodsList(info.getFilterTypeGoodsList());
        requireData.setDisNum(1);
        requireData.setTimeRule(info.getTimeRule());
        requireData.setDayOfWeek(info.getDayOfWeek());
        requireData.setDayOfMonth(info.getDayOfMonth());
        requireData.setPauseDateList(info.getPauseDateList());
        requireData.setStartHours(info.getStartHours());
        requireData.setEndHours(info.getEndHours());
        requireData.setStartTm(info.getStartTm());
        requireData.setEndTm(info.getEndTm());
        requireData.setStartTime(info.getStartTime());
        requireData.setEndTime(info.getEndTime());
        requireData.setHasExpire(info.getHasExpire());
        requireData.setIsForever(info.getIsForever());
        requireData.setIsAvailableHoliday(info.getIsAvailableHoliday());
        requireData.setEffectiveTime(info.getEffectiveTime());
        return requireData;
    }


    /**
     * Searches linearly by id and returns the first match, or null when none matches.
     */
    public ScteDiscountInfo getDiscountInfo(long discountId, List<ScteDiscountInfo> discountInfoList) {
        for (ScteDiscountInfo info : discountInfoList) {
            if (discountId == info.getDisId()) {
                return info;
            }
        }
        return null;
    }

    /**
     * 获取需要处理的金额总计
     *
     * @param unDiscountGoodsIdList
     * @param rspData
     * @return
     */
    public GoodsTotalAmtData getTotalPayAmt(List<Long> unDiscountGoodsIdList, OrderDisCalcRspData rspData) {
        // Unlike getUnFixedTotalPayAmt, the list here names the goods that join. Non-fixed lines
        // in the list add to the join amount, and the rest of the non-fixed total becomes noJoin.
        // Example: fixed 1000, listed 2000 and unlisted 500 give join 2000 and noJoin 3500 - 1000
        // - 2000 = 500.
        GoodsTotalAmtData goodsTotalAmt = new GoodsTotalAmtData();
        for (ItemDisDetailData detailData : rspData.getDetailDataList()) {
            if (detailData.isFixedPriceGoods()) {
                goodsTotalAmt.setFixedTotalAmt(goodsTotalAmt.getFixedTotalAmt() + detailData.getCurrentGoodsPayAmt());
            } else {
                if (unDiscountGoodsIdList.contains(detailData.getGoodsId())) {
                    goodsTotalAmt.setJoinDisTotalAmt(goodsTotalAmt.getJoinDisTotalAmt() + detailData.getCurrentGoodsPayAmt());
                }
            }
            goodsTotalAmt.setCurrentDisAmt(goodsTotalAmt.getCurrentDisAmt() + detailData.getCurrentGoodsPayAmt());
        }
        goodsTotalAmt.setNoJoinDisTotalAmt(goodsTotalAmt.getCurrentDisAmt() - goodsTotalAmt.getFixedTotalAmt() - goodsTotalAmt.getJoinDisTotalAmt());
        return goodsTotalAmt;
    }

    /**
     * 按可参与金额与门槛金额初始化最大优惠次数(商为0时取1)
     *
     * @param requireData
     */
    private void initMaxDisNum(long disablePrice, FullOrderDisRequireData requireData) {
        // Lowers the request's disNum to the number of thresholds that fit in the amount, never
        // below 1, and never raises it; a threshold of 0 leaves it unchanged. Example: amount
        // 2000, threshold 1000 and disNum 5 give 2, and an amount of 500 gives 1.
        if (requireData.getUseInitAmt() == 0) {
            return;
        }
        int maxDisNum = MathUtil.divide(disablePrice, requireData.getUseInitAmt()).intValue();
        maxDisNum = (maxDisNum == 0) ? 1 : maxDisNum;
        if (maxDisNum < requireData.getDisNum()) {
            requireData.setDisNum(maxDisNum);
        }
    }
}
