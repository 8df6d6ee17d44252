/*
 * Spreads a discount amount across order item details in proportion to each item's effective paid
 * amount (current paid amount minus the part excluded from splitting), lowering each item's
 * current paid amount in place. The public entry points filter the items into a new list, total
 * their effective amounts, sort that list ascending by current amount, compute a rounded share per
 * item into AllocationInfo records, apply the shares, and then push any rounding leftover onto
 * chosen items. Positive amounts go through calcPayAmt and adjustRoundingError. Negative wipe-zero
 * amounts go through reverseSplitAmt and adjustReverseError, which raise amounts instead. The item
 * objects are shared with the caller, so every change shows there, while the caller's list order
 * is not touched by these entry points.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商品分摊工具
 */
public class GoodsPayAmtCalculator {

    /**
     * 分摊金额
     * @param goodsDetails 参与商品
     * @param disAmt 待分摊金额
     */
    public static void calcPayAmt(List<ItemDisDetailData> goodsDetails, long disAmt) {
        // Defaults to excluding fixed-price items from the split.
        calcPayAmt(goodsDetails, disAmt, true);
    }
    /**
     * 分摊金额
     * @param goodsDetails 参与商品
     * @param disAmt       待分摊金额
     * @param filtFixGoods 是否过滤一口价商品
     */
    public static void calcPayAmt(List<ItemDisDetailData> goodsDetails, long disAmt, boolean filtFixGoods) {
        // The effective total is computed once, before sorting and before any amount changes, so
        // every item's ratio uses the same denominator.
        LogUtil.info("calcPayAmt disAmt  " + disAmt);
        // 1.实际支付金额大于0且非一口价(如果过滤) 的明细金额 (过滤) 支付金额为0的商品
        List<ItemDisDetailData> filterGoodsDetails = removeFixedGoods(goodsDetails, filtFixGoods);
        // Zero-amount items, and fixed-price items when filtFixGoods is true, are already excluded
        // at this point.
        if (filterGoodsDetails.isEmpty()) {
            LogUtil.info("没有可分摊的商品明细");
            return;
        }
        // 2.获取商品总金额
        long totalPayAmt = getTotalPayAmt(filterGoodsDetails);
        
        // 3.检查分摊金额是否合理
        if (disAmt > totalPayAmt) {
            // Capping keeps the split within what the items can give up; for example, 500 against
            // items totalling 300 splits only 300.
            LogUtil.info("分摊金额大于商品总金额，使用商品总金额作为上限");
            disAmt = totalPayAmt;
        }
        // A total of zero, where every item is fully excluded from splitting, also ends here
        // because the cap above sets disAmt to 0.
        if (disAmt <= 0) {
            LogUtil.info("分摊金额小于等于0，无需分摊");
            return;
        }
        
        // 4.按商品金额升序排序
        sortByGoodsPayAmtAsc(filterGoodsDetails);
        
        // 5.计算按比例分摊的金额（有效实际支付金额）
        List<AllocationInfo> allocations = new ArrayList<>();
        // The second cap below keeps this running total at or below disAmt, so the residue
        // computed later is zero or positive. Example: 10 over three items with effective 100 each
        // gives round(3.33)=3 each, a total of 9 and a residue of 1.
        long totalAllocated = 0L;
        for (ItemDisDetailData detail : filterGoodsDetails) {
            // 计算有效实际支付金额（进行拆分后的实际支付金额）
            long effectivePayAmt = Math.max(detail.getCurrentGoodsPayAmt() - detail.getNotJoinSplitAmt(), 0L);
            if (effectivePayAmt == 0) {
                // 如果有效实际支付金额为0，不分摊
                allocations.add(new AllocationInfo(detail, 0L));
                continue;
            }
            
            // 计算该商品应分摊的金额（按有效实际支付金额比例）
            double ratio = (double) effectivePayAmt / totalPayAmt;
            // Math.round can make the shares sum above disAmt; the cap below trims the overshoot
            // from the last items, which in ascending order are the largest.
            long shouldAllocate = Math.round(disAmt * ratio);
            
            // 确保不会分摊过多
            if (shouldAllocate > detail.getCurrentGoodsPayAmt()) {
                shouldAllocate = detail.getCurrentGoodsPayAmt();
            }

            // 确保不会分摊过多
            if (totalAllocated + shouldAllocate > disAmt) {
                shouldAllocate = disAmt - totalAllocated;
            }
            
            allocations.add(new AllocationInfo(detail, shouldAllocate));
            totalAllocated += shouldAllocate;
        }
        
        // 7.应用分摊金额
        for (AllocationInfo allocation : allocations) {
            // The residue step that follows sorts and adjusts these already reduced amounts.
            allocation.detailData.setCurrentGoodsPayAmt(allocation.detailData.getCurrentGoodsPayAmt() - allocation.reduceAmt);
        }
        
        // 8.检测并修正分摊误差
        long residue = disAmt - totalAllocated;
        if (residue != 0) {
            LogUtil.info("检测到分摊误差: " + residue);
            adjustRoundingError(allocations, residue);
        }
    }

    /**
     * 归零金额摊派
     * @param goodsDetails 参与商品
     * @param disAmt       待分摊金额
     */
    public static void calcWipeZeroSplitAmt(List<ItemDisDetailData> goodsDetails, long disAmt) {
        // The sign of disAmt picks the direction: positive removes money via calcPayAmt with
        // fixed-price items excluded, negative adds money via reverseSplitAmt, and zero changes
        // nothing.
        if (disAmt > 0) {
            calcPayAmt(goodsDetails, disAmt, true);
        } else if (disAmt == 0) {
            return;
        } else {
            reverseSplitAmt(goodsDetails, disAmt);
        }
    }

    /**
     * 负数 归零金额摊派
     * @param goodsDetails 参与商品
     * @param disAmt       待分摊金额
     */
    private static void reverseSplitAmt(List<ItemDisDetailData> goodsDetails, long disAmt) {
        // 1.排除不参与分摊的商品
        List<ItemDisDetailData> filterGoodsDetails = removeFixedGoods(goodsDetails, true);
        if (filterGoodsDetails.isEmpty()) {
            LogUtil.info("没有可反向分摊的商品明细");
            return;
        }
        
        // 2.获取商品总金额
        long totalPayAmt = getTotalPayAmt(filterGoodsDetails);
        // Unlike calcPayAmt, disAmt is not capped against the total here, so a negative amount is
        // spread in full.
        if (totalPayAmt <= 0) {
            LogUtil.info("商品总金额小于等于0，无法反向分摊");
            return;
        }
        
        // 3.按商品金额升序排序
        sortByGoodsPayAmtAsc(filterGoodsDetails);
        
        // 4.计算按比例分摊的金额（有效实际支付金额）
        List<AllocationInfo> allocations = new ArrayList<>();
        long totalAllocated = 0L;
        for (ItemDisDetailData detail : filterGoodsDetails) {
            // 计算有效实际支付金额（进行拆分后的实际支付金额）
            long effectivePayAmt = Math.max(detail.getCurrentGoodsPayAmt() - detail.getNotJoinSplitAmt(), 0L);
            if (effectivePayAmt == 0) {
                allocations.add(new AllocationInfo(detail, 0L));
                continue;
            }
            
            // 计算该商品应分摊的金额（按有效实际支付金额比例）
            double ratio = (double) effectivePayAmt / totalPayAmt;
            // With disAmt negative, each share is negative, and subtracting it later raises the
            // item's amount. Math.round rounds halves toward positive infinity, so -2.5 becomes
            // -2.
            long shouldAllocate = Math.round(disAmt * ratio);
            
            // 确保累计分摊不超过待分摊金额（负数方向）
            if (totalAllocated + shouldAllocate < disAmt) {
                shouldAllocate = disAmt - totalAllocated;
            }
            
            allocations.add(new AllocationInfo(detail, shouldAllocate));
            totalAllocated += shouldAllocate;
        }
        
        // 5.应用分摊金额
        for (AllocationInfo allocation : allocations) {
            allocation.detailData.setCurrentGoodsPayAmt(allocation.detailData.getCurrentGoodsPayAmt() - allocation.reduceAmt);
        }

        // 6.检测并修正反向分摊误差（负数时的特殊处理）
        long residue = disAmt - totalAllocated;
        if (residue != 0) {
            LogUtil.info("检测到反向分摊误差: " + residue);
            adjustReverseError(allocations,residue);
        }
    }
    
    /**
     * 调整反向分摊误差 - 对于负数分摊，只调整一个商品
     * @param allocations 已分摊的信息列表（按商品金额升序排列）
     * @param residue     误差值
     */
    private static void adjustReverseError(List<AllocationInfo> allocations, long residue) {
        // 优先调整第一个分摊金额为负数的商品
        for (AllocationInfo allocation : allocations) {
            // The list is in ascending order of amount, so the whole residue goes to the
            // lowest-priced item that received a share. Subtracting a negative residue raises that
            // item, by 1 in the -10 example.
            if (allocation.reduceAmt < 0) {
                allocation.detailData.setCurrentGoodsPayAmt(allocation.detailData.getCurrentGoodsPayAmt() - residue);
                return;
            }
        }
        
        // 如果没有找到负分摊金额，则调整第一个商品
        if (!allocations.isEmpty()) {
            // This is the fallback when no share was negative; reverseSplitAmt never calls this
            // with an empty list because it returns early on an empty filter.
            AllocationInfo firstAllocation = allocations.get(0);
            firstAllocation.detailData.setCurrentGoodsPayAmt(firstAllocation.detailData.getCurrentGoodsPayAmt() - residue);
        }
    }
    
    /**
     * 调整分摊误差 - 逐个商品按1分调整，直到误差消除
     * @param allocations 已分摊的信息列表
     * @param residue     误差值
     */
    private static void adjustRoundingError(List<AllocationInfo> allocations, long residue) {
        // When every allocation is zero, the items with a positive effective amount become the
        // candidates instead.
        if (allocations.isEmpty() || residue == 0) {
            return;
        }
        
        // 只调整实际参与了分摊的商品
        List<ItemDisDetailData> adjustCandidates = new ArrayList<>();
        // At first, only items that actually took a share are candidates.
        for (AllocationInfo allocation : allocations) {
            if (allocation.reduceAmt > 0) {
                adjustCandidates.add(allocation.detailData);
            }
        }
        if (adjustCandidates.isEmpty()) {
            for (AllocationInfo allocation : allocations) {
                if (allocation.detailData.getCurrentGoodsPayAmt() - allocation.detailData.getNotJoinSplitAmt() > 0) {
                    adjustCandidates.add(allocation.detailData);
                }
            }
        }
        
        if (adjustCandidates.isEmpty()) {
            return;
        }
        
        // 按金额降序排序，优先调整金额大的商品
        sortByGoodsPayAmtDesc(adjustCandidates);
        
        // 多轮分配误差，某一轮没有任何调整时停止
        long remainingError = residue;
        // Each round moves one unit per candidate, so a residue of 5 over two candidates takes
        // three rounds: 1 and 1, then 1 and 1, then 1 from the first. A positive residue skips
        // items already below 1, and a round that changes nothing ends the loop.
        while (remainingError != 0 && !adjustCandidates.isEmpty()) {
            boolean adjusted = false;
            for (ItemDisDetailData candidate : adjustCandidates) {
                if (remainingError == 0) break;

                if (remainingError > 0) {
                    // 正误差：需要减少金额
                    if (candidate.getCurrentGoodsPayAmt() >= 1) {
                        candidate.setCurrentGoodsPayAmt(candidate.getCurrentGoodsPayAmt() - 1);
                        remainingError -= 1;
                        adjusted = true;
                    }
                } else {
                    // 负误差：需要增加金额
                    candidate.setCurrentGoodsPayAmt(candidate.getCurrentGoodsPayAmt() + 1);
                    remainingError += 1;
                    adjusted = true;
                }
            }
            if (!adjusted) {
                LogUtil.info("无法完全消除分摊误差，剩余误差: " + remainingError);
                break;
            }
        }
        
        // 如果仍然有剩余误差，强制分配到金额最大的商品
        if (remainingError != 0) {
            LogUtil.info("分摊误差调整失败，剩余误差: " + remainingError);
            forceAdjustRemainingError(adjustCandidates, remainingError);
        }

    }
    /**
     * 强制调整剩余误差
     * @param adjustCandidates 可调整的商品列表
     * @param remainingError   剩余误差
     */
    private static void forceAdjustRemainingError(List<ItemDisDetailData> adjustCandidates, long remainingError) {
        // 如果还有剩余误差，强制分配到金额最大的商品
        if (adjustCandidates.isEmpty()) {
            return;
        }
        // Index 0 holds the largest amount because adjustRoundingError sorted the list descending
        // before calling. The result is clamped at zero rather than going negative.
        ItemDisDetailData mainProduct = adjustCandidates.get(0);
        long newAmount = mainProduct.getCurrentGoodsPayAmt() - remainingError;
        if (newAmount >= 0) {
            mainProduct.setCurrentGoodsPayAmt(newAmount);
        }else {
            mainProduct.setCurrentGoodsPayAmt(0L);
            LogUtil.info("商品金额被调整为0，存在数据异常");
        }
    }
    
    /**
     * 计算精度
     * @param payAmt               支付金额
     * @param carryValue           小数累计位数
     * @param itemDisDetailData    商品明细
     * @return                     调整后的小数累计值
     */
    private static double calcPrecision(double payAmt, double carryValue, ItemDisDetailData itemDisDetailData) {
        // Adds the fractional part of payAmt to the carry. Once the carry reaches 1 and the item
        // still has at least 1, one unit is taken from the item and the carry drops by 1. Example:
        // payAmt 2.6 with carry 0.5 gives 1.1, the item loses 1, and 0.1 is returned.
        carryValue += (payAmt - (long) payAmt);
        if (carryValue >= 1 && itemDisDetailData.getCurrentGoodsPayAmt() - 1 >= 0) {
            // 取整减1，小数部分相加大于1减1
            itemDisDetailData.setCurrentGoodsPayAmt(itemDisDetailData.getCurrentGoodsPayAmt() - 1);
            carryValue -= 1;
        }
        return carryValue;
    }
    /**
     * 计算单个商品 支付金额
     * @param totalPayAmt       总实际支付金额（有效实际支付金额）
     * @param disAmt            待分摊金额
     * @param itemDisDetailData 商品明细
     * @return                  分摊掉的金额
     */
    private static double calcSinglePayAmt(long totalPayAmt, long disAmt, ItemDisDetailData itemDisDetailData) {
        // 1.所占比例 保留4位小数
        double singleGoodsProportion = MathUtil.divide3Scale(disAmt, totalPayAmt, 4).doubleValue();

        // 商品分摊金额 = 有效实际支付金额 * 所占比例，保留2位小数
        double singlePayAmt = MathUtil.multiply(Long.valueOf(Math.max(itemDisDetailData.getCurrentGoodsPayAmt() - itemDisDetailData.getNotJoinSplitAmt(), 0L)), Double.valueOf(singleGoodsProportion), 2).doubleValue();

        // 2.订单实际支付金额
        itemDisDetailData.setCurrentGoodsPayAmt(itemDisDetailData.getCurrentGoodsPayAmt() - (long) singlePayAmt);
        // The item loses only the truncated whole part of its share, while the full double is
        // returned with its fraction. Example: a share of 12.75 lowers the amount by 12 and
        // returns 12.75.
        return singlePayAmt;
    }
    /**
     * 检查移除商品
     * @param goodsDetails  待检测的商品
     * @param filtFixGoods  是否过滤一口价商品
     * @return              需要分摊的明细
     */
    private static List<ItemDisDetailData> removeFixedGoods(List<ItemDisDetailData> goodsDetails, boolean filtFixGoods) {
        // A new list is built, so later sorting does not reorder the caller's list. The condition
        // groups as (filtFixGoods && fixed) || amount == 0, so zero-amount items are dropped even
        // when fixed-price filtering is off.
        List<ItemDisDetailData> filterGoodsDetails = new ArrayList<>();
        for (ItemDisDetailData detailData : goodsDetails) {
            if (filtFixGoods && detailData.isFixedPriceGoods() || detailData.getCurrentGoodsPayAmt() == 0) {
                continue;
            }
            filterGoodsDetails.add(detailData);
        }
        return filterGoodsDetails;
    }

    private static long getTotalPayAmt(List<ItemDisDetailData> goodsDetails) {
        // 计算总实际支付金额（实际支付金额-不参与拆分金额）
        long totalPayAmt = 0L;
        for (ItemDisDetailData detailData : goodsDetails) {
            // Each effective amount is floored at zero, so an item whose excluded part exceeds its
            // current amount does not shrink the total.
            long effectivePayAmt = Math.max(detailData.getCurrentGoodsPayAmt() - detailData.getNotJoinSplitAmt(), 0L);
            totalPayAmt += effectivePayAmt;
        }
        return totalPayAmt;
    }

    /**
     * 剩余未摊派的金额
     *
     * @param goodsDetails 参与商品
     * @param residueAmt   剩余金额
     */
    private static void remainResidueAmt(List<ItemDisDetailData> goodsDetails, long residueAmt) {
        // Sorts the given list in place, largest amount first, then applies residueAmt to the
        // first item with a positive effective amount. If that would take the item below zero, the
        // item is set to zero and the rest carries on to the next item. Example: -60 over 50 and
        // 20 sets 50 to 0, carries -10, and lowers 20 to 10.
        sortByGoodsPayAmtDesc(goodsDetails);
        for (ItemDisDetailData detailData : goodsDetails) {
            // 跳过有效实际支付金额为0的商品
            long effectivePayAmt = Math.max(detailData.getCurrentGoodsPayAmt() - detailData.getNotJoinSplitAmt(), 0L);
            if (effectivePayAmt == 0) {
                continue;
            }
            if (detailData.getCurrentGoodsPayAmt() + residueAmt >= 0) {
                detailData.setCurrentGoodsPayAmt(detailData.getCurrentGoodsPayAmt() + residueAmt);
                break;
            }else {
                long curGoodsPayAmt = detailData.getCurrentGoodsPayAmt();
                detailData.setCurrentGoodsPayAmt(0L);
                residueAmt = residueAmt + curGoodsPayAmt;
            }

        }
    }
    /**
     * 按照商品实际支付金额 升序
     * @param watchList 待排序的商品
     */
    private static void sortByGoodsPayAmtAsc(List<ItemDisDetailData> watchList) {
        Collections.sort(watchList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
                // 按商品实际支付金额升序排列
                int result = (int) (o1.getCurrentGoodsPayAmt() - o2.getCurrentGoodsPayAmt());
                if (result != 0) {
                    return result;
                }
                return Long.compare(o1.getDetailNo(),o2.getDetailNo());
            }
        });
    }
    /**
     * 按商品实际支付金额降序
     * @param watchList 待排序的商品
     */
    private static void sortByGoodsPayAmtDesc(List<ItemDisDetailData> watchList) {
        Collections.sort(watchList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
                // 按商品实际支付金额降序排列
                int result = (int) (o2.getCurrentGoodsPayAmt() - o1.getCurrentGoodsPayAmt());
                if (result != 0) {
                    return result;
                }
                return Long.compare(o2.getDetailNo(),o1.getDetailNo());
            }
        });
    }

    public static void calcPayAmt4Detail(ItemDisDetailData itemDisDetailData, long oriDisAmt) {
        LogUtil.info("calcPayAmt4Detail disAmt  " + oriDisAmt);
        // Subtracts the whole amount from this one item, with no filtering, capping or rounding
        // step.
        itemDisDetailData.setCurrentGoodsPayAmt(itemDisDetailData.getCurrentGoodsPayAmt() - oriDisAmt);
    }

    /**
     * 分摊信息包装类
     */
    private static class AllocationInfo {
        /**
         * Pairs an item with the share subtracted from it. adjustRoundingError and
         * adjustReverseError pick their targets by the sign of reduceAmt.
         */
        ItemDisDetailData detailData;
        long reduceAmt;
        
        AllocationInfo(ItemDisDetailData detailData, long reduceAmt) {
            this.detailData = detailData;
            this.reduceAmt = reduceAmt;
        }
    }
}
