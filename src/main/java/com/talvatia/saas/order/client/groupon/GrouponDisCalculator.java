/*
 * Applies groupon coupons to an order after earlier discounts, charging each coupon's deduction
 * against a fixed-price pool and a non-fixed-price pool. calculate runs calcGroupon, which maps
 * goodsId to item lines, sorts the groups and, for each group, narrows the usable goods with
 * setCalcInfo, works out each coupon's requested value and passes it to calcDetail;
 * constructDisData then totals the per-coupon results into rspData. State is shared by mutating
 * ItemDisDetailData fields (grouponCalcAmt, grouponDisNum, notJoinSplitAmt) and one
 * GrouponCalcInfo across all groups, so the sorted group order decides which goods and pools are
 * used up first.
 */
package com.talvatia.saas.order.client.groupon;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;

import java.text.MessageFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all working state lives in the request and response objects passed in.
 */
public class GrouponDisCalculator implements OrderDisCalcInterface {

    /**
     * 团购优惠信息
     *
     * @param reqData 参与参与优惠破单数据
     * @param rspData 参与优惠破单返回的数据
     * @return
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {

        if (reqData.getLimitDisTypeData().isLimitGroupPay()) { // 如果当前应该若优惠券类型，则不参与该优惠
            return false;
        }
        // Runs only when the user chose at least one groupon group.
        return CollectionUtil.isNotEmpty(reqData.getUserRequireDisData().getGroupPayList());
    }

    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        LogUtil.info("GrouponDisCalculator start reqData：", reqData);

        LogUtil.info("orderDisCalcRspData：", rspData);
        // Must run before constructDisData, which reads the cashierDiscountAmt that calcDetail
        // writes on each coupon.
        calcGroupon(reqData, rspData);

        constructDisData(reqData, rspData);
        LogUtil.info("GrouponDisCalculator end orderNo:" + reqData.getOrderNo() + "   orderDisCalcRspData：", rspData);

        // The result is the sum of the amounts actually deducted, which can be below the coupons'
        // face total when the pools cap them.
        return rspData.getGroupPayDisData().getGroupDisAmt();
    }

    /**
     * The fixed pool is seeded from the order's fixed-price total and the non-fixed pool from the
     * discountable amount outside fixed price; these totals shrink as coupons are applied and
     * limit every later group.
     */
    private void calcGroupon(OrderDisReqData reqData, OrderDisCalcRspData rspData) {

        // 初始化券金额信息
        GrouponCalcInfo grouponCalcInfo = new GrouponCalcInfo(rspData.getFixedPriceTotalAmt(),
                rspData.getCurrentDisAmtOutFixed());
        //原始全部商品信息
        Map<Long, List<ItemDisDetailData>> goodsMap = getGoodsMap(rspData);
        // 应用顺序排序
        Collections.sort(reqData.getUserRequireDisData().getGroupPayList());
        //团购组遍历

        for (GroupPayRequireData groupPayRequireData : reqData.getUserRequireDisData().getGroupPayList()) {

            // 设置缓存优惠金额
            Map<Long, List<ItemDisDetailData>> currentGoodsMap = setCalcInfo(grouponCalcInfo,
                    groupPayRequireData, goodsMap);

            // A group without coupons has still had its current pools reset by setCalcInfo but
            // deducts nothing.
            if (CollectionUtil.isNotEmpty(groupPayRequireData.getGroupPayInfoList())) {

                for (GroupPayDetail groupPayDetail : groupPayRequireData.getGroupPayInfoList()) {
                    // calAmt is the coupon's requested deduction before calcDetail caps it by the
                    // remaining pools.
                    long calAmt = 0;
                    // Coupons with a usage count of zero or less are skipped entirely, so
                    // calcDetail never records an amount for them.
                    if (groupPayDetail.getCashierDiscountNum() <= 0) {
                        continue;
                    }
                    // Type "2" is handled as a fixed-price coupon: its value comes from the
                    // matching item lines rather than from face value alone.
                    if ("2".equals(groupPayDetail.getDishGroupType())) {
                        //锁价券
                        List<ItemDisDetailData> goodsDetailList = goodsMap.get(groupPayDetail.getGoodsId());
                        // If no line has this goodsId, calAmt stays 0 and calcDetail records a
                        // deduction of 0.
                        if (CollectionUtil.isNotEmpty(goodsDetailList)) {
                            // 锁价券锁价券数量取整
                            long curNum = groupPayDetail.getCashierDiscountNum();
                            // curNum counts the coupons still unused; lines of the same goods are
                            // consumed in list order until it reaches 0.
                            for (ItemDisDetailData itemDisDetailData : goodsDetailList) {
                                //当前锁价券剩余能用张数大于0且当前商品为锁价
                                if (Math.max(curNum, 0) > 0 && itemDisDetailData.isFixedPriceGoods()) {
                                    // grouponDisNum was rounded up to whole units in getGoodsMap
                                    // and is only reduced by whole numbers, so this ceil keeps it
                                    // whole.
                                    long goodsNum = (long) Math.ceil(itemDisDetailData.getGrouponDisNum());

                                    // Lines already fully covered by earlier coupons have
                                    // grouponDisNum 0 and are skipped.
                                    if (Math.max(itemDisDetailData.getGrouponDisNum(), 0) > 0) {
                                        // All remaining units on this line are covered; e.g. 2
                                        // units at price 30 with 50 left in grouponCalcAmt add
                                        // min(60, 50) = 50.
                                        if (goodsNum <= curNum) {
                                            if (itemDisDetailData.isPackageGoods()) {
                                                calAmt += goodsNum * groupPayDetail.getFaceValue();
                                            } else {
                                                //锁价时商品按照当前价格计算金额，当前价格不足锁价后金额则修正为当前商品价格（非解锁）
                                                calAmt += Math.min(itemDisDetailData.getGoodsPrice() * goodsNum, itemDisDetailData.getGrouponCalcAmt());
                                            }

                                            // Reducing the unit count stops later coupons for the
                                            // same goods from covering these units again.
                                            itemDisDetailData.setGrouponDisNum(itemDisDetailData.getGrouponDisNum() - goodsNum);
                                            curNum -= goodsNum;
                                        } else {

                                            // Only curNum units are covered: e.g. 5 units left, 2
                                            // coupons, price 30 adds 60 (face value per coupon for
                                            // package goods).
                                            calAmt += (itemDisDetailData.isPackageGoods() ? groupPayDetail.getFaceValue()
                                                    : itemDisDetailData.getGoodsPrice()) * curNum;

                                            itemDisDetailData.setGrouponDisNum(itemDisDetailData.getGrouponDisNum() - curNum);
                                            curNum = 0;
                                        }
                                    }
                                }
                            }
                        } else {
                            // calAmt stays 0 for this coupon.
                            LogUtil.info("goodsDetailList is null");
                        }

                    } else {
                        // 非锁价券直接面值计算
                        calAmt = groupPayDetail.getFaceValue() * groupPayDetail.getCashierDiscountNum();
                    }

                    // 计算
                    calcDetail(grouponCalcInfo, groupPayRequireData, currentGoodsMap, groupPayDetail, calAmt, true, goodsMap);
                }
            }

        }

        // 券优惠信息返回
        rspData.setGrouponCalcInfo(grouponCalcInfo);
    }

    /**
     * 单张券优惠后计算相关金额
     *
     * @param grouponCalcInfo     券组计算信息
     * @param groupPayRequireData 当前券组
     * @param currentGoodsMap     当前券可用商品
     * @param groupPayDetail      当前券
     * @param beforeValue         当前券前金额
     * @param splitCurrentDisAmt  是否拆分当前的当前金额
     */
    public static void calcDetail(GrouponCalcInfo grouponCalcInfo, GroupPayRequireData groupPayRequireData, Map<Long,
            List<ItemDisDetailData>> currentGoodsMap, GroupPayDetail groupPayDetail, long beforeValue, boolean
                                          splitCurrentDisAmt, Map<Long, List<ItemDisDetailData>> goodLists) {

        //分摊前金额
        long splitBefore = grouponCalcInfo.getCurDisAmt();

        // Snapshot of the remaining pools; the differences after the update give how much each
        // pool paid for this coupon.
        long beforeFixed = grouponCalcInfo.getCurFixedAmt();
        long beforeNoFixed = grouponCalcInfo.getCurNonFixedAmt();

        // The group's flags are copied in for every coupon, because one GrouponCalcInfo serves all
        // groups.
        grouponCalcInfo.setGrouponConfig(groupPayRequireData.isFixGoodsCanDis(), groupPayRequireData.isCanOverDis());
        // 本券券差额计算
        if (grouponCalcInfo.isFixGoodsCanDis()) {
            // 锁价/非锁价可以用，总金额超上限，可以是一方超出
            // 差额 = 当前用券金额 - 剩余锁价金额
            long calcDis = beforeValue - grouponCalcInfo.getCurFixedAmt();
            // 当前锁价金额 = 用券金额>=剩余锁价金额 ? 0 ：剩余锁价金额 - 用券金额
            grouponCalcInfo.setCurFixedAmt(beforeValue >= grouponCalcInfo.getCurFixedAmt() ? 0 : grouponCalcInfo.getCurFixedAmt() - beforeValue);
            // Only the part above the fixed pool spills into the non-fixed pool: with 300 fixed,
            // 500 non-fixed and a value of 450, fixed drops to 0 and non-fixed to 350; a value of
            // 900 empties both and records 800.
            if (calcDis > 0) {
                // 非锁价金额 = 差额>=剩余非锁价金额 ? 0 ：剩余非锁价金额 - 差额金额
                grouponCalcInfo.setCurNonFixedAmt(calcDis >= grouponCalcInfo.getCurNonFixedAmt() ? 0 : grouponCalcInfo.getCurNonFixedAmt() - calcDis);
            }
        } else {
            //锁价不可用走非锁价金额
            grouponCalcInfo.setCurNonFixedAmt(beforeValue >= grouponCalcInfo.getCurNonFixedAmt() ? 0 : grouponCalcInfo.getCurNonFixedAmt() - beforeValue);
        }

        //记录券金额
        groupPayDetail.setCashierDiscountAmt(splitBefore - grouponCalcInfo.getCurDisAmt());

        //分摊后金额
        long afterFixed = beforeFixed - grouponCalcInfo.getCurFixedAmt();
        // afterFixed and afterNoFixed are the amounts this coupon took from each pool, not
        // balances.
        long afterNoFixed = beforeNoFixed - grouponCalcInfo.getCurNonFixedAmt();
        //总团购余额扣除
        grouponCalcInfo.setFixedAmt(grouponCalcInfo.getFixedAmt() - afterFixed);
        // The order-wide totals drop by the same amounts, so setCalcInfo caps later groups by what
        // is left.
        grouponCalcInfo.setNonFixedAmt(grouponCalcInfo.getNonFixedAmt() - afterNoFixed);
        // Each pool's share is taken from the usable lines in map iteration order, draining one
        // line's grouponCalcAmt before the next: a fixed share of 80 over lines of 50 and 50
        // leaves 0 and 20; a group using all goods has an empty map, so no line is reduced here.
        if (CollectionUtil.isNotEmpty(currentGoodsMap.keySet())) {
            Iterator<Long> iterator = currentGoodsMap.keySet().iterator();
            long splitFix = afterFixed;
            long splitNonFix = afterNoFixed;
            while (iterator.hasNext()) {
                Long goodsId = iterator.next();
                List<ItemDisDetailData> amtList = currentGoodsMap.get(goodsId);
                if (CollectionUtil.isNotEmpty(amtList)) {
                    for (ItemDisDetailData detailData : amtList) {
                        //商品用券金额
                        long amt = detailData.getGrouponCalcAmt();
                        // Fixed-price lines only absorb the fixed share and other lines only the
                        // non-fixed share.
                        if (detailData.isFixedPriceGoods() && splitFix > 0) {
                            detailData.setGrouponCalcAmt(amt - Math.min(splitFix, amt));
                            splitFix = splitFix > amt ? splitFix - amt : 0;
                        } else if (!detailData.isFixedPriceGoods() && splitNonFix > 0) {
                            detailData.setGrouponCalcAmt(amt - Math.min(splitNonFix, amt));
                            splitNonFix = splitNonFix > amt ? splitNonFix - amt : 0;
                        }
                    }
                }
            }
        }

        // calcGroupon always passes true, so this split runs for every applied coupon.
        if (splitCurrentDisAmt) {
            List<ItemDisDetailData> detailData = new ArrayList<>();
            // An empty map means the group covers all goods, so every order line is a candidate.
            if (CollectionUtil.isEmpty(currentGoodsMap)) {
                for (List<ItemDisDetailData> goodsList : goodLists.values()) {
                    detailData.addAll(goodsList);
                }
            } else {
                for (List<ItemDisDetailData> goodsList : currentGoodsMap.values()) {
                    detailData.addAll(goodsList);
                }
            }
            // 实际开票金额抵扣
            long disedAmt = groupPayDetail.getCashierDiscountNum() * groupPayDetail.getActualReceipts();
            // 非实际开票金额分摊
            long splitAmt = groupPayDetail.getCashierDiscountAmt() - disedAmt;
            // splitAmt is the deduction minus the invoiced part (count × actual receipts): a 500
            // deduction with 2 coupons at 150 leaves 200 to distribute.
            if ("2".equals(groupPayDetail.getDishGroupType())) {
                Iterator<ItemDisDetailData> iterator = detailData.iterator();
                while (iterator.hasNext()) {
                    ItemDisDetailData disDetailData = iterator.next();
                    // 锁价优惠只能分摊在锁价商品，非锁价商品不参与分摊
                    if (!disDetailData.isFixedPriceGoods()) {
                        // Removal affects only this local list; the goods maps keep the line.
                        iterator.remove();
                        continue;
                    }
                    // 本券已分摊商品，则不允许参与二次分摊
                    if (disDetailData.getNotJoinSplitAmt() > 0) {
                        continue;
                    }
                    // The coupon's own goods gets min(units, coupons) × actual receipts as
                    // notJoinSplitAmt, e.g. 3 units, 2 coupons and receipts of 150 give 300.
                    if (disDetailData.isFixedPriceGoods() && disDetailData.getGoodsId() == groupPayDetail.getGoodsId()) {//锁价本商品
                        // 商品分摊为本券用券数量*实际开票金额
                        long splitGoodsAmt = Math.min(disDetailData.getGoodsNumLong(), groupPayDetail.getCashierDiscountNum()) * groupPayDetail.getActualReceipts();
                        disDetailData.setNotJoinSplitAmt(splitGoodsAmt);
                    }
                }
            }

            // Hands the remaining split amount and the filtered lines to GoodsPayAmtCalculator to
            // distribute over the items.
            GoodsPayAmtCalculator.calcPayAmt(detailData, splitAmt, false);
        }
        // Placeholders are matched by index, so {9} takes the group type even though it is the
        // last argument.
        LogUtil.info(MessageFormat.format("券类型：{9}，券id：{0},券值：{1}，算前金额：{2}，算后金额：{3}，当前券抵扣总金额：{4}；当前券抵扣固价：{5}；当前券抵扣非固价：{6}；固价总余额：{7}；非固价总余额：{8}；",
                groupPayDetail.getDisId(), beforeValue, splitBefore, grouponCalcInfo.getCurDisAmt(),
                groupPayDetail.getCashierDiscountAmt(), afterFixed, afterNoFixed,
                grouponCalcInfo.getFixedAmt(), grouponCalcInfo.getNonFixedAmt(), groupPayRequireData.getGroupPayType()));
    }

    /**
     * 当前券组商品余额设置
     *
     * @param grouponCalcInfo     券组金额计算信息
     * @param groupPayRequireData 当前券组
     * @param goodsMap            全部商品余额集合
     * @return
     */
    public static Map<Long, List<ItemDisDetailData>> setCalcInfo(GrouponCalcInfo grouponCalcInfo, GroupPayRequireData groupPayRequireData, Map<Long, List<ItemDisDetailData>> goodsMap) {
        // Lines listed here are the same objects held in goodsMap, so calcDetail's changes reach
        // both maps.
        Map<Long, List<ItemDisDetailData>> currentGoodsMap = new HashMap<>();
        // Without an id list, type "01" limits the group to non-fixed-price lines; any other type
        // uses all goods and leaves the returned map empty.
        if (CollectionUtil.isEmpty(groupPayRequireData.getOptionalGoodsIdList())) {
            //全款商品
            if ("01".equals(groupPayRequireData.getOptionalGoodsType())) {
                //初始值清空
                grouponCalcInfo.clearCurAmt();
                for (Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()) {
                    if (CollectionUtil.isEmpty(entry.getValue())) {
                        continue;
                    }
                    List<ItemDisDetailData> itemAmtList = new ArrayList<>();
                    for (ItemDisDetailData itemAmt : entry.getValue()) {
                        // Fixed-price lines are left out, so for type "01" only the non-fixed pool
                        // is refilled.
                        if (itemAmt.isFixedPriceGoods()) {
                            continue;
                        }
                        itemAmtList.add(itemAmt);
                    }
                    if (itemAmtList.isEmpty()) {
                        continue;
                    }
                    currentGoodsMap.put(entry.getKey(), itemAmtList);
                    // A new entry wrapping only the filtered lines keeps fixed-price amounts out
                    // of the pools.
                    setCalcInfoAmt(grouponCalcInfo, new AbstractMap.SimpleEntry<>(entry.getKey(), itemAmtList));
                }
            } else {
                //本团购可以用全部商品
                grouponCalcInfo.initCurAmt();
            }

        } else {
            //初始值清空
            grouponCalcInfo.clearCurAmt();
            //本团购仅限指定商品可以用
            if ("02".equals(groupPayRequireData.getOptionalGoodsType())) {
                // Type "02" accepts only the listed goods ids; with a list and a type other than
                // "02" or "03", both pools stay 0 and the group's coupons deduct nothing.
                for (Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()) {
                    //当前优惠券非本商品不参与优惠
                    if (!groupPayRequireData.getOptionalGoodsIdList().contains(entry.getKey())) {
                        continue;
                    }

                    if (CollectionUtil.isEmpty(entry.getValue())) {
                        continue;
                    }
                    currentGoodsMap.put(entry.getKey(), entry.getValue());
                    setCalcInfoAmt(grouponCalcInfo, entry);
                }
            } else if ("03".equals(groupPayRequireData.getOptionalGoodsType())) {
                //本团购除指定商品其他商品可以用
                for (Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()) {
                    // Type "03" accepts every goods id except the listed ones.
                    if (groupPayRequireData.getOptionalGoodsIdList().contains(entry.getKey())) {
                        continue;
                    }
                    if (CollectionUtil.isEmpty(entry.getValue())) {
                        continue;
                    }
                    currentGoodsMap.put(entry.getKey(), entry.getValue());
                    setCalcInfoAmt(grouponCalcInfo, entry);
                }
            }
        }

        // Each pool is capped by the order-wide total still left, e.g. usable lines summing 600
        // with only 400 left give 400.
        grouponCalcInfo.setCurFixedAmt(Math.min(grouponCalcInfo.getFixedAmt(), grouponCalcInfo.getCurFixedAmt()));
        grouponCalcInfo.setCurNonFixedAmt(Math.min(grouponCalcInfo.getNonFixedAmt(), grouponCalcInfo.getCurNonFixedAmt()));
        return currentGoodsMap;
    }

    /**
     * 团购中当前各商品总余额
     *
     * @param grouponCalcInfo 券组金额计算信息
     * @param entry           当前商品单品金额
     */
    public static void setCalcInfoAmt(GrouponCalcInfo grouponCalcInfo, Map.Entry<Long, List<ItemDisDetailData>> entry) {
        // Adds each line's remaining grouponCalcAmt to the matching pool; it adds to the current
        // values, so callers clear the pools first.
        for (ItemDisDetailData itemAmt : entry.getValue()) {
            //固定锁价计算，则为固定金额
            if (itemAmt.isFixedPriceGoods()) {
                grouponCalcInfo.setCurFixedAmt(grouponCalcInfo.getCurFixedAmt() + itemAmt.getGrouponCalcAmt());
            } else {
                //非固价金额计算
                grouponCalcInfo.setCurNonFixedAmt(grouponCalcInfo.getCurNonFixedAmt() + itemAmt.getGrouponCalcAmt());
            }
        }
    }

    /**
     * 商品列表转成商品Id：商品list的格式，便于计算
     *
     * @param orderDisCalcRspData 订单优惠计算返回信息
     * @return
     */
    public static Map<Long, List<ItemDisDetailData>> getGoodsMap(OrderDisCalcRspData orderDisCalcRspData) {
        // The working fields are reset here for every line: grouponCalcAmt to the current pay
        // amount and grouponDisNum to the quantity rounded up (2.5 becomes 3); calling it again
        // discards progress.
        Map<Long, List<ItemDisDetailData>> goodsMap = new HashMap<>();
        if (!CollectionUtil.isEmpty(orderDisCalcRspData.getDetailDataList())) {
            for (ItemDisDetailData itemDisDetailData : orderDisCalcRspData.getDetailDataList()) {
                itemDisDetailData.setGrouponCalcAmt(itemDisDetailData.getCurrentGoodsPayAmt());
                itemDisDetailData.setGrouponDisNum((long) Math.ceil(itemDisDetailData.getGoodsNumber()));
                if (goodsMap.containsKey(itemDisDetailData.getGoodsId())) {
                    goodsMap.get(itemDisDetailData.getGoodsId()).add(itemDisDetailData);
                } else {
                    List<ItemDisDetailData> detailDataList = new ArrayList<>();
                    detailDataList.add(itemDisDetailData);
                    goodsMap.put(itemDisDetailData.getGoodsId(), detailDataList);
                }
            }
        }
        return goodsMap;
    }

    /**
     * 商品列表转成商品Id：商品list的格式，便于计算锁价使用
     *
     * @param orderDisCalcRspData 当前商品列表
     * @return
     */
    public static Map<Long, List<ItemDisDetailData>> getGoodsMap4Init(OrderDisCalcRspData orderDisCalcRspData) {
        // Same grouping by goodsId as getGoodsMap, but it leaves the lines' groupon working fields
        // as they are.
        Map<Long, List<ItemDisDetailData>> goodsMap = new HashMap<>();
        if (!CollectionUtil.isEmpty(orderDisCalcRspData.getDetailDataList())) {
            for (ItemDisDetailData itemDisDetailData : orderDisCalcRspData.getDetailDataList()) {
                if (goodsMap.containsKey(itemDisDetailData.getGoodsId())) {
                    goodsMap.get(itemDisDetailData.getGoodsId()).add(itemDisDetailData);
                } else {
                    List<ItemDisDetailData> detailDataList = new ArrayList<>();
                    detailDataList.add(itemDisDetailData);
                    goodsMap.put(itemDisDetailData.getGoodsId(), detailDataList);
                }
            }
        }
        return goodsMap;
    }

    /**
     * 设置返回参数
     *
     * @param reqData
     * @param rspData
     */
    private void constructDisData(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        GroupPayDisData groupPayDisData = new GroupPayDisData();

        // 团购优惠结果信息
        List<GroupPayDisInfo> groupList = new ArrayList<>();
        // totalDisAmt sums the amounts actually deducted, while allItemAmt sums face value ×
        // count: two 100 coupons capped to 150 give 150 and 200.
        long totalDisAmt = 0;
        long allItemAmt = 0;
        for (GroupPayRequireData payRequireData : reqData.getUserRequireDisData().getGroupPayList()) {
            GroupPayDisInfo groupDiscount = new GroupPayDisInfo();
            groupDiscount.setGroupPayType(payRequireData.getGroupPayType());
            groupDiscount.setGroupPayName(payRequireData.getGroupPayName());

            long itemAmt = 0;
            if (CollectionUtil.isNotEmpty(payRequireData.getGroupPayInfoList())) {
                for (GroupPayDetail groupPayDetailInfo : payRequireData.getGroupPayInfoList()) {
                    itemAmt += groupPayDetailInfo.getCashierDiscountAmt();
                    allItemAmt += groupPayDetailInfo.getFaceValue() * groupPayDetailInfo.getCashierDiscountNum();
                }
            }
            groupDiscount.setTotalDisAmt(itemAmt);
            // The coupon objects are passed on as they are, carrying the cashierDiscountAmt set by
            // calcDetail.
            groupDiscount.setGroupPayDetailList(payRequireData.getGroupPayInfoList());
            groupList.add(groupDiscount);

            totalDisAmt += groupDiscount.getTotalDisAmt();
        }
        groupPayDisData.setGroupDisAmt(totalDisAmt);
        groupPayDisData.setTotalFaceAmt(allItemAmt);
        groupPayDisData.setGroupPayDisList(groupList);

        // calculate returns the groupDisAmt stored here.
        rspData.setGroupPayDisData(groupPayDisData);
    }

}
