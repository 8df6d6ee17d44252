/*
 * Computes an order-wide weak discount per diner category, then spreads it over the diners and the
 * goods lines. needCalculate runs the work only when the shop switch is on, diners exist, and
 * either the global rate or some diner's rate is positive. calculate first flags service-fee
 * surcharge lines as fixed-price so that later goods matching drops them, then builds a
 * TypeCalcContext. It computes each category's discount and per-diner amounts, corrects rounding
 * drift across categories and pushes the total onto goods. The context carries all state shared
 * between these steps, and the result is written into rspData, including an in-place update of the
 * inclusive VAT tax entry.
 */
package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.DinerInfo;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.ShopInfoReq;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.tax.TaxCalculator;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 特殊整单优惠：按就餐人类别计算弱优惠金额，并分摊至各就餐人及商品
 * <p>
 * 触发条件：
 * 店铺开启旧版弱优惠(isOldWeakDis为"1")、存在就餐人，且全局或就餐人级别折扣率大于0
 */
public class SpecialWholeDisCalculator implements OrderDisCalcInterface {
    /**
     * Reads only the request; rspData is not used here. A positive diner rate is enough on its
     * own, so a shop whose global rate is null or zero still qualifies when any diner carries a
     * positive rate.
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        ShopInfoReq shopInfoReq = reqData.getShopInfoReq();
        if (shopInfoReq == null) {
            return false;
        }
        // 旧版弱优惠开关未打开
        if (!"1".equals(shopInfoReq.getIsOldWeakDis())) {
            return false;
        }
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        if (CollectionUtil.isEmpty(dinerInfoList)) {
            return false;
        }
        // 全局弱优惠折扣率或就餐人级别折扣率只要有一个大于0就需要计算
        boolean shopRate = shopInfoReq.getOldWeakDis() != null && shopInfoReq.getOldWeakDis().compareTo(BigDecimal.ZERO) > 0;
        boolean dinerRate = hasDinerLevelRate(dinerInfoList);
        return shopRate || dinerRate;
    }

    /**
     * 判断就餐人列表中是否有任何就餐人配置了弱优惠率(大于0)
     *
     * @param dinerInfoList 就餐人列表
     * @return true-存在有弱优惠率的就餐人
     */
    private boolean hasDinerLevelRate(List<DinerInfo> dinerInfoList) {
        // Stops at the first diner with a positive rate; a null rate counts as no rate.
        for (DinerInfo dinerInfo : dinerInfoList) {
            if (dinerInfo.getDisRate() != null && dinerInfo.getDisRate().compareTo(BigDecimal.ZERO) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the whole-order discount in the same long units as the response amounts, or 0 when
     * no diner survives goods matching. Besides the return value it changes rspData: goods lines
     * get the fixed-price flag and pay amounts, the inclusive VAT tax entry gets its transfer and
     * special amounts, and a new SpecialWholeDisData is attached.
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        LogUtil.info(MessageFormat.format("SpecialWholeDisCalculator start, orderNo:{0}", reqData.getOrderNo()));

        int totalDinerCount = reqData.getTotalDinerCount();
        // A non-positive count from the request falls back to the raw diner list size, taken
        // before any filtering. For example, a count of 0 with four listed diners gives 4, and
        // that divisor stays 4 even if a diner is later dropped for unmatched goods.
        totalDinerCount = totalDinerCount <= 0 ? reqData.getDinerInfoList().size() : totalDinerCount;
        // Must run before buildContext. It flags service-fee lines as fixed-price, and
        // filterGoodsByIds skips such lines, so they never count toward any category's restricted
        // goods. Its return value is then subtracted from the discountable amount.
        long serviceFeeAmt = excludeServiceFeeSurchargeGoods(rspData);

        // 统计上下文
        TypeCalcContext ctx = buildContext(reqData, rspData, totalDinerCount, serviceFeeAmt);
        // Null means every diner was filtered out, so no SpecialWholeDisData is attached and the
        // tax entries are left as they are.
        if (ctx == null) {
            LogUtil.info("SpecialWholeDisCalculator end, no diner matched applicable goods");
            return 0L;
        }

        // 逐类型计算
        calcAndFillEachType(rspData, ctx);

        // 兜底修正
        long wholeOrderDisAmt = Math.max(ctx.totalDisAmt, 0L);
        // These clamps, like the one on the whole discount just above, keep a negative sum out of
        // the reported data and out of the tax-detail distribution below.
        long wholeRegDiscTaxAmt = Math.max(ctx.totalRegDiscTaxAmt, 0L);
        long wholeSpecialDisAmt = Math.max(ctx.totalRegDiscDisAmt, 0L);

        // 弱优惠金额分摊至商品
        if (wholeOrderDisAmt > 0L) {
            // Goods are touched only when the discount is positive; the log that follows reports
            // the base after the service fee was removed.
            distributeToGoods(rspData, ctx);
            LogUtil.info(MessageFormat.format("calcWeekDisAmt currentDisAmt:{0}, totalDinerCount:{1}, totalDisAmt:{2}, totalRegDiscTaxAmt:{3}",
                    ctx.currentDisAmt, totalDinerCount, wholeOrderDisAmt, wholeRegDiscTaxAmt));
        }

        // 封装结果到rspData
        SpecialWholeDisData disData = new SpecialWholeDisData();
        // The diner list stored here is the filtered one whose tax and sales fields were filled by
        // calcAndFillEachType, not the full request list.
        disData.setWholeOrderDisAmt(wholeOrderDisAmt);
        disData.setTypeDisAmtMap(ctx.typeDisAmtMap);
        disData.setDinerInfoList(ctx.dinerInfoList);
        disData.setRegDiscTransAmt(wholeRegDiscTaxAmt);
        disData.setSpecialDisAmt(wholeSpecialDisAmt);
        disData.setTypeRegDiscTaxMap(ctx.typeRegDiscTaxMap);
        rspData.setSpecialWholeDisData(disData);

        // 将RegDiscTransAmt/SpecialDisAmt分摊至含税VAT优惠范围内各商品的税明细，全范围时不限定商品
        if ((wholeRegDiscTaxAmt > 0L || wholeSpecialDisAmt > 0L) && ctx.inclusiveVatTaxInfo != null) {
            // A null goods set tells the tax calculator to spread over every goods line. The
            // collected ids are used only when no unrestricted category went through the VAT split
            // branch.
            Set<Long> applyGoodsIds = ctx.regDiscFullScope ? null : ctx.regDiscGoodsIds;
            TaxCalculator.distributeRegDiscTransToTaxDetail(ctx.inclusiveVatTaxInfo, wholeRegDiscTaxAmt,
                    wholeSpecialDisAmt, rspData, applyGoodsIds);
        }
        LogUtil.info(MessageFormat.format("SpecialWholeDisCalculator end, disReduceAmt:{0}, typeDisAmtMap:{1}, typeRegDiscTaxMap:{2}",
                wholeOrderDisAmt, ctx.typeDisAmtMap, ctx.typeRegDiscTaxMap));

        return wholeOrderDisAmt;
    }

    /**
     * Order matters here. Diners are filtered first, so categories and eligible counts are built
     * only from diners with at least one matching non-fixed-price line, while totalDinerCount
     * still comes from the caller. Returns null only when that filtered list is empty.
     */
    private TypeCalcContext buildContext(OrderDisReqData reqData, OrderDisCalcRspData rspData,
                                         int totalDinerCount, long serviceFeeAmt) {
        // 筛选适用商品范围内有数据的就餐人
        List<DinerInfo> dinerInfoList = filterUnmatchedDiners(reqData.getDinerInfoList(), rspData.getDetailDataList());
        if (CollectionUtil.isEmpty(dinerInfoList)) {
            return null;
        }

        // 就餐人类别与适用商品的对应关系
        Map<String, List<ItemDisDetailData>> typeGoodsMap = collectTypeApplicableGoods(dinerInfoList, rspData.getDetailDataList());

        TypeCalcContext ctx = new TypeCalcContext();
        ctx.dinerInfoList = dinerInfoList;
        ctx.typeGoodsMap = typeGoodsMap;
        // True when at least one category is fully restricted. This later switches
        // distributeToGoods from one pass over all goods to one pass per category, and it turns
        // off the remainder rule for free-tax shares.
        ctx.hasGoodsLimit = !typeGoodsMap.isEmpty();
        // Diners with a null category are left out of every group, so they receive no filled
        // amounts. They still count in totalDinerCount, so they shrink every category's share.
        ctx.typeGroupMap = groupByDinerType(dinerInfoList);
        ctx.eligibleDinerCount = countEligibleDiners(ctx.typeGroupMap);
        ctx.totalDinerCount = totalDinerCount;
        // Example: a discountable amount of 10500 with a 500 service-fee line gives a base of
        // 10000 for all per-diner and per-category splits.
        ctx.currentDisAmt = rspData.getCurrentDisAmt() - serviceFeeAmt;
        ctx.totalFreeIncTaxAmt = rspData.getTotalFreeIncTaxAmt();
        ctx.globalDisRate = reqData.getShopInfoReq().getOldWeakDis();
        // Null when no matching tax entry exists; this disables the VAT split branch and the final
        // tax-detail distribution.
        ctx.inclusiveVatTaxInfo = findInclusiveVatExemptTaxInfo(rspData);
        return ctx;
    }

    /**
     * 构建各就餐人类别与适用商品的对应关系
     * <ul>
     *   <li>各就餐人类别下所有就餐人都有商品限制：只有限制商品参与分摊</li>
     *   <li>各就餐人类别下只要有一人无商品限制(全商品范围)：该类别不放入结果，按全部商品参与弱优惠分摊</li>
     * </ul>
     *
     * @param dinerInfoList 筛选后的就餐人列表
     * @param goodsDetails  建议单商品明细
     * @return 就餐人类别→参与分摊的商品明细列表（仅含配置了明确类别的就餐人）
     */
    private Map<String, List<ItemDisDetailData>> collectTypeApplicableGoods(List<DinerInfo> dinerInfoList, List<ItemDisDetailData> goodsDetails) {
        // 第一轮遍历：收集各类别下限制商品并集 + 标记哪些类别存在无商品限制的就餐人
        Map<String, Set<Long>> typeGoodsIds = new LinkedHashMap<>();
        // A category lands here when any one of its diners has no goods limit. Such a category is
        // then left out of the result, even if other diners in it listed goods.
        Set<String> typesWithUnlimitedDiner = new HashSet<>();
        for (DinerInfo dinerInfo : dinerInfoList) {
            String dinerType = dinerInfo.getDinerType();
            // Diners without a category name take no part in the goods-scope map, so they are
            // never treated as restricted here.
            if (StringUtil.isEmpty(dinerType)) {
                continue;
            }
            if (!dinerInfo.hasGoodsLimit()) {
                typesWithUnlimitedDiner.add(dinerType);
                continue;
            }
            Set<Long> goodsIds = typeGoodsIds.get(dinerType);
            if (goodsIds == null) {
                goodsIds = new LinkedHashSet<>();
                typeGoodsIds.put(dinerType, goodsIds);
            }
            // Ids from every restricted diner in the category are merged, so the category covers
            // the union; for example, diners limited to {1,2} and {2,3} give {1,2,3}.
            goodsIds.addAll(dinerInfo.getGoodsIdList());
        }

        // 第二轮：同类别下有"无商品限制"就餐人 → 该类别不限制商品范围，
        // 此时应该将原rspData.getDetailDataList()中的所有商品款都参与弱优惠分摊
        Map<String, List<ItemDisDetailData>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Set<Long>> entry : typeGoodsIds.entrySet()) {
            if (typesWithUnlimitedDiner.contains(entry.getKey())) {
                continue;
            }
            // Filtering against the order lines drops fixed-price goods and ids absent from the
            // order, so the list holds only discountable lines present in this order.
            List<ItemDisDetailData> applicableGoods = filterGoodsByIds(goodsDetails, new ArrayList<>(entry.getValue()));
            result.put(entry.getKey(), applicableGoods);
        }
        return result;
    }

    /**
     * 过滤就餐人：仅保留"适用商品范围内有数据"的就餐人
     * <ul>
     *   <li>无商品限制的就餐人始终保留</li>
     *   <li>有商品限制但所有限制商品都不在 goodsDetails 中的就餐人跳过</li>
     * </ul>
     */
    private List<DinerInfo> filterUnmatchedDiners(List<DinerInfo> dinerInfoList, List<ItemDisDetailData> goodsDetails) {
        List<DinerInfo> result = new ArrayList<>();
        for (DinerInfo dinerInfo : dinerInfoList) {
            // 无商品限制，始终保留
            if (!dinerInfo.hasGoodsLimit()) {
                result.add(dinerInfo);
                continue;
            }
            // 匹配该就餐人限制商品款与订单商品款
            List<ItemDisDetailData> matchedGoods = filterGoodsByIds(goodsDetails, dinerInfo.getGoodsIdList());
            // A restricted diner is kept if at least one of its ids matches a non-fixed-price
            // line. Because the same filter is reused later, every restricted category built from
            // the survivors has a non-empty goods list.
            if (!CollectionUtil.isEmpty(matchedGoods)) {
                result.add(dinerInfo);
            } else {
                LogUtil.info(MessageFormat.format("filterUnmatchedDiners skip dinerType:{0}, goodsIdList:{1}",
                        dinerInfo.getDinerType(), dinerInfo.getGoodsIdList()));
            }
        }
        return result;
    }

    /**
     * 指定就餐人类别，在其限制的商品范围内，统计免税金额
     */
    private long sumTypeFreeIncTaxFromDetails(OrderDisCalcRspData rspData, String dinerType, List<ItemDisDetailData> applicableGoods) {
        // Returns 0 when the category has no goods or the response has no tax list.
        if (CollectionUtil.isEmpty(applicableGoods) || CollectionUtil.isEmpty(rspData.getTaxList())) {
            return 0L;
        }
        Set<Long> applicableGoodsIds = new HashSet<>();
        for (ItemDisDetailData d : applicableGoods) {
            applicableGoodsIds.add(d.getGoodsId());
        }
        long totalFreeIncTaxAmt = 0L;
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            // Only tax entries of type 01 are read. Within them, the free amount is looked up with
            // the category string itself as the key, so a detail whose map lacks this category
            // adds nothing.
            if (!"01".equals(taxInfo.getTaxType())) {
                continue;
            }
            if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
                continue;
            }
            for (TaxDetailInfo taxDetailInfo : taxInfo.getTaxDetailInfoList()) {
                // Details of goods outside the category's scope are skipped, so the sum covers
                // only the restricted goods.
                if (!applicableGoodsIds.contains(taxDetailInfo.getGoodsId())) {
                    continue;
                }
                Map<String, Long> typeFreeTaxAmtMap = taxDetailInfo.getTypeFreeTaxAmtMap();
                if (typeFreeTaxAmtMap == null) {
                    continue;
                }
                Long typeFreeTaxAmt = typeFreeTaxAmtMap.get(dinerType);
                if (typeFreeTaxAmt != null) {
                    totalFreeIncTaxAmt += typeFreeTaxAmt;
                }
            }
        }
        return totalFreeIncTaxAmt;
    }

    private Map<String, List<DinerInfo>> groupByDinerType(List<DinerInfo> dinerInfoList) {
        // LinkedHashMap keeps categories in first-appearance order. That order fixes the sequence
        // of the per-category loop, which category counts as last eligible, and the tie order in
        // the rounding correction.
        Map<String, List<DinerInfo>> typeGroupMap = new LinkedHashMap<>();
        for (DinerInfo dinerInfo : dinerInfoList) {
            String dinerType = dinerInfo.getDinerType();
            if (dinerType == null) {
                continue;
            }
            List<DinerInfo> list = typeGroupMap.get(dinerType);
            if (list == null) {
                list = new ArrayList<>();
                typeGroupMap.put(dinerType, list);
            }
            list.add(dinerInfo);
        }
        return typeGroupMap;
    }

    private int countEligibleDiners(Map<String, List<DinerInfo>> typeGroupMap) {
        // Counts diners, not categories, over the categories whose first diner deducts free tax.
        // For example, A (2 diners, deducting) and B (3 diners, not deducting) give 2. This count
        // is the divisor for splitting the order's total free amount.
        int count = 0;
        for (List<DinerInfo> dinerList : typeGroupMap.values()) {
            if (isDeductFreeIncTax(dinerList)) {
                count += dinerList.size();
            }
        }
        return count;
    }

    /**
     * 在 rspData 的 TaxList 中查找税类型为"01"、免税项包含"02"且税率大于0的税信息。
     *
     * @param rspData 建议单计算结果
     * @return 匹配到的 TaxInfo，未找到时返回 null
     */
    private TaxInfo findInclusiveVatExemptTaxInfo(OrderDisCalcRspData rspData) {
        // The first matching entry wins. The exempt-items check is a substring test on the raw
        // string.
        if (rspData == null || CollectionUtil.isEmpty(rspData.getTaxList())) {
            return null;
        }
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            if (!"01".equals(taxInfo.getTaxType())) {
                continue;
            }
            String taxExemptItems = taxInfo.getTaxExemptItems();
            if (StringUtil.isNotEmpty(taxExemptItems) && taxExemptItems.contains("02")
                    && taxInfo.getTaxRate() != null && taxInfo.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                return taxInfo;
            }
        }
        return null;
    }

    /**
     * 逐就餐人类别计算弱优惠金额并填充各就餐人的税拆分金额。
     * <p>
     * 处理流程：
     * <ol>
     *   <li>遍历就餐人类别，按人数占比计算类别级分摊基数和适用折扣率</li>
     *   <li>扣除免税金额的类别：从分摊基数中扣除类别免税金额后计算优惠金额</li>
     *   <li>存在含税VAT信息时：分摊基数按税率拆出不含税基数与VAT后计算优惠金额，并累计SpecialDisAmt</li>
     *   <li>调用 {@link #fillDinerAmountsForType} 将类别级汇总分摊至各就餐人</li>
     *   <li>汇总总优惠金额与精确值合计比对，不一致则通过 {@link #adjustTypeDisAmtByLargestRemainder} 修正</li>
     * </ol>
     *
     * @param rspData 建议单计算结果，含商品明细和税拆分信息
     * @param ctx     统计结果
     */
    private void calcAndFillEachType(OrderDisCalcRspData rspData, TypeCalcContext ctx) {
        TaxInfo inclusiveVatTaxInfo = ctx.inclusiveVatTaxInfo;
        BigDecimal inclusiveTaxRate = inclusiveVatTaxInfo == null ? null : inclusiveVatTaxInfo.getTaxRate();
        // 每位就餐人平均分摊的金额
        long perDinerTotal = ctx.totalDinerCount > 0 ? ctx.currentDisAmt / ctx.totalDinerCount : 0L;
        // The per-diner amount computed above truncates: a base of 1000 over 3 diners gives 333,
        // and the leftover unit is not assigned anywhere at that step.
        List<String> typeKeys = new ArrayList<>(ctx.typeGroupMap.keySet());
        // Index of the last category whose diners deduct free tax, or -1 if there is none; only
        // that category may take the remainder of the free amount.
        int lastEligibleIndex = findLastEligibleTypeIndex(ctx.typeGroupMap, typeKeys);

        // 初始化累计变量
        // 累计各类别精确值分摊后的结果，用于尾差矫正
        Map<String, BigDecimal> typeExactDisAmtMap = new LinkedHashMap<>();
        BigDecimal typeExactDisAmtTotal = BigDecimal.ZERO;
        // 已分摊给前面类别的免税金额，用于末位兜底
        long allocatedFreeIncTax = 0L;
        for (int i = 0; i < typeKeys.size(); i++) {
            String dinerType = typeKeys.get(i);
            List<DinerInfo> dinerList = ctx.typeGroupMap.get(dinerType);
            int typeCount = dinerList.size();
            // The category's slice of the base, rounded down. For example, base 1000 with 3 diners
            // in total and 2 in this category gives 1000×2/3 = 666.
            long typeShareAmt = calcTypeShare(ctx, dinerType, typeCount);
            // 分摊至类别的优惠金额
            long typeDisAmt;
            // 分摊至类别的新VAT补差
            long typeNewVat = 0L;
            // 分摊至类别的扣除免税金额
            long typeFreeIncTaxShare;
            // 类别含税金额
            long typeAmtWithVat;
            // 有商品限制的类别取分摊基数，否则按人均金额乘以人数
            long typeInclusiveAmt = ctx.typeGoodsMap.containsKey(dinerType) ? typeShareAmt : perDinerTotal * typeCount;
            // The two bases above can differ. With base 1001, 3 diners and 2 in an unrestricted
            // category, typeShareAmt is 2002/3 = 667, but typeInclusiveAmt is 333×2 = 666.
            boolean deductFreeIncTax = isDeductFreeIncTax(dinerList);
            if (deductFreeIncTax) {
                // A type with a goods limit takes its free amount from per-goods tax details for
                // its own type key; other deducting types take a share of the total by diner count,
                // the last one taking the remainder only when no type has a goods limit.
                if (ctx.typeGoodsMap.containsKey(dinerType)) {
                    // 有商品限制类型的扣除免税金额为该类型就餐人在指定商品范围内的总免税金额
                    List<ItemDisDetailData> applicableGoods = ctx.typeGoodsMap.get(dinerType);
                    // This amount comes from tax details, not from a count split, so it can exceed
                    // the category's share; the base below is clamped at 0 for that case.
                    typeFreeIncTaxShare = sumTypeFreeIncTaxFromDetails(rspData, dinerType, applicableGoods);
                } else {
                    // 无商品限制的就餐人，该类型金额按照总免税金额按类型就餐人数占比分摊
                    if (ctx.eligibleDinerCount <= 0) {
                        // Avoids dividing by zero in the proportional split below.
                        typeFreeIncTaxShare = 0L;
                    } else if (i == lastEligibleIndex && !ctx.hasGoodsLimit) {
                        // 末位兜底
                        typeFreeIncTaxShare = ctx.totalFreeIncTaxAmt - allocatedFreeIncTax;
                    } else {
                        // Proportional share, rounded down. Example: a total free amount of 100
                        // with 3 eligible diners gives a 1-diner category 33. A later unrestricted
                        // 2-diner category that is last eligible, with no category restricted,
                        // gets 100 − 33 = 67.
                        typeFreeIncTaxShare = BigDecimal.valueOf(ctx.totalFreeIncTaxAmt)
                                .multiply(BigDecimal.valueOf(typeCount))
                                .divide(BigDecimal.valueOf(ctx.eligibleDinerCount), 0, RoundingMode.DOWN)
                                .longValue();
                        allocatedFreeIncTax += typeFreeIncTaxShare;
                    }
                }
            } else {
                typeFreeIncTaxShare = 0L;
            }
            // The rate is the first diner's rate if positive, else the shop-wide rate. That shop
            // rate may be null, which yields a zero discount.
            BigDecimal typeDisRate = getTypeDisRate(dinerList, ctx.globalDisRate);
            BigDecimal typeDisAmtExact;
            long typeBase;
            if (deductFreeIncTax) {
                //  移除免税金额基数
                typeBase = Math.max(typeShareAmt - typeFreeIncTaxShare, BigDecimal.ZERO.longValue());
                // The rate is a pay percentage, so the discount is base×(100−rate)/100, kept at
                // six decimals and then rounded HALF_UP; for example, base 1000 at rate 90 gives
                // 100.
                typeDisAmtExact = calcTypeDisAmtExact(typeBase, typeDisRate);
                typeDisAmt = typeDisAmtExact.setScale(0, RoundingMode.HALF_UP).longValue();
                // In this branch the diners' tax-inclusive total stays the pre-discount amount,
                // while net sales are the base minus the discount and the free share is filled
                // separately.
                typeAmtWithVat = typeInclusiveAmt;
                // Saved so that the rounding correction can re-fill diners with an adjusted
                // discount without recomputing shares.
                ctx.typeFillParamMap.put(dinerType, new TypeFillParam(true, typeAmtWithVat, 0L, typeBase, typeFreeIncTaxShare));
                typeNewVat = 0L;
                fillDinerAmountsForType(dinerList, typeAmtWithVat, typeNewVat, Math.max(typeBase - typeDisAmt, 0L),
                        typeFreeIncTaxShare);
            } else {
                // VAT split branch, taken by a non-deducting category only when the response has
                // an inclusive VAT entry with a positive rate.
                if (inclusiveTaxRate != null && inclusiveTaxRate.compareTo(BigDecimal.ZERO) > 0) {
                    // The divisor is 1 + rate/100, with the rate part truncated to six decimals.
                    // Example: share 1100 at rate 10 gives divisor 1.1, base 1000 and new VAT 100;
                    // at a pay rate of 90 the discount is 100, so the filled inclusive amount is
                    // 900 + 100 = 1000.
                    BigDecimal taxDivisor = BigDecimal.ONE.add(inclusiveTaxRate.divide(BigDecimal.valueOf(100), 6, RoundingMode.DOWN));
                    // 含税金额拆出不含税基数
                    typeBase = BigDecimal.valueOf(typeShareAmt).divide(taxDivisor, 0, RoundingMode.HALF_UP).longValue();
                    typeNewVat = Math.max(typeShareAmt - typeBase, BigDecimal.ZERO.longValue());
                    typeDisAmtExact = calcTypeDisAmtExact(typeBase, typeDisRate);
                    typeDisAmt = typeDisAmtExact.setScale(0, RoundingMode.HALF_UP).longValue();
                    typeAmtWithVat = Math.max(typeBase - typeDisAmt, BigDecimal.ZERO.longValue()) + typeNewVat;
                    typeFreeIncTaxShare = 0L;
                    ctx.typeRegDiscTaxMap.put(dinerType, 0L);
                    // Discounts from this branch add up to totalRegDiscDisAmt. That total becomes
                    // SpecialDisAmt on the VAT entry and is spread over tax details in calculate.
                    ctx.totalRegDiscDisAmt += typeDisAmt;
                    // 收集含VAT优惠范围内的商品ID（供TaxCalculator接口调用精确指定优惠的商品款）
                    collectRegDiscGoodsIds(ctx, dinerType);
                    // A false flag tells the rounding correction to recompute this category's
                    // inclusive amount as net plus VAT, and to re-add its discount to
                    // totalRegDiscDisAmt.
                    ctx.typeFillParamMap.put(dinerType, new TypeFillParam(false, typeAmtWithVat, typeNewVat, typeBase, 0L));
                    fillDinerAmountsForType(dinerList, typeAmtWithVat, typeNewVat,
                            Math.max(typeBase - typeDisAmt, 0L), 0L);
                } else {
                    // Plain branch: no deduction and no usable VAT rate, so the discount applies
                    // to the full share.
                    typeDisAmtExact = calcTypeDisAmtExact(typeShareAmt, typeDisRate);
                    typeDisAmt = typeDisAmtExact.setScale(0, RoundingMode.HALF_UP).longValue();
                    typeAmtWithVat = typeInclusiveAmt;
                    typeNewVat = 0L;
                    typeBase = typeShareAmt;
                    typeFreeIncTaxShare = 0L;
                    // The flag is true here so that the rounding correction keeps typeInclusiveAmt
                    // fixed and leaves this category out of totalRegDiscDisAmt. That matches how
                    // this branch fills its diners now.
                    ctx.typeFillParamMap.put(dinerType, new TypeFillParam(true, typeInclusiveAmt, typeNewVat, typeBase, typeFreeIncTaxShare));
                    fillDinerAmountsForType(dinerList, typeInclusiveAmt, typeNewVat, Math.max(typeShareAmt - typeDisAmt, 0L),
                            typeFreeIncTaxShare);
                }
            }
            // Rounded per-category amounts are summed here. The exact values are kept alongside so
            // the total can be checked against the rounded sum of the exact amounts.
            ctx.typeDisAmtMap.put(dinerType, typeDisAmt);
            ctx.totalDisAmt += typeDisAmt;
            ctx.totalRegDiscTaxAmt += 0L;
            typeExactDisAmtMap.put(dinerType, typeDisAmtExact);
            typeExactDisAmtTotal = typeExactDisAmtTotal.add(typeDisAmtExact);
            LogUtil.info(MessageFormat.format(
                    "calcType dinerType:{0}, typeCount:{1}, typeShare:{2}, deductFreeIncTax:{3}, " +
                            "typeBase:{4}, typeDisRate:{5}, typeDisAmt:{6}, typeDisAmtExact:{7}, typeRegDiscTax:{8}",
                    dinerType, typeCount, typeShareAmt, deductFreeIncTax, typeBase, typeDisRate, typeDisAmt,
                    typeDisAmtExact, 0L));
        }

        // ===== 修正各类别求和 totalDisAmt 与整体计算 totalDisAmt 一致性 =====
        // 各类别各自 HALF_UP 取整后相加可能与整体精确计算不一致
        // 当不一致时，按最大余数法（Largest Remainder Method）调整直至两者一致
        long expectedTotalDisAmt = typeExactDisAmtTotal.setScale(0, RoundingMode.HALF_UP).longValue();
        // Exact amounts are never negative, so this clamp only mirrors the per-category floor at
        // zero.
        expectedTotalDisAmt = Math.max(expectedTotalDisAmt, 0L);
        if (expectedTotalDisAmt != ctx.totalDisAmt) {
            long oldTotalDisAmt = ctx.totalDisAmt;
            // The sort is a pairwise swap on the fractional part of each exact amount, descending,
            // so ties keep their insertion order. When the diff is positive, one unit is added to
            // each type from the front. When it is negative, one unit is taken from each type from
            // the back that was rounded up, so no type drops below its exact floor.
            adjustTypeDisAmtByLargestRemainder(ctx.typeDisAmtMap, typeExactDisAmtMap, expectedTotalDisAmt);
            // The context total is set straight to the expected value. The sync that follows is
            // needed because diner fields and totalRegDiscDisAmt still hold the pre-correction
            // amounts.
            ctx.totalDisAmt = expectedTotalDisAmt;
            syncTypeFillAndRegDiscDisAmt(ctx);
            LogUtil.info(MessageFormat.format("adjustTypeDisAmt corrected totalDisAmt from {0} to {1}, typeDisAmtMap:{2}",
                    oldTotalDisAmt, expectedTotalDisAmt, ctx.typeDisAmtMap));
        }

        // 回写含税VAT信息的 RegDiscTransAmt 和 SpecialDisAmt 金额
        if (inclusiveVatTaxInfo != null) {
            // Written after the correction so that SpecialDisAmt reflects the adjusted discounts.
            // This object is the entry taken from rspData's tax list, so the response itself
            // changes.
            inclusiveVatTaxInfo.setRegDiscTransAmt(ctx.totalRegDiscTaxAmt);
            inclusiveVatTaxInfo.setSpecialDisAmt(ctx.totalRegDiscDisAmt);
        }
    }

    /**
     * 计算单个类别的弱优惠分摊基数。
     * <p>
     * 计算规则：
     * <ol>
     *   <li>从 {@code typeGoodsMap} 查找该类别的适用商品列表：
     *       <ul>
     *         <li>无商品范围限制：取全局应计基础金额 {@code currentDisAmt}</li>
     *         <li>有商品范围限制：取限制的商品金额之和</li>
     *       </ul>
     *   </li>
     *   <li>将该金额按 {@code typeCount / totalDinerCount} 比例分摊给本类别</li>
     * </ol>
     *
     * @param ctx       统计结果
     * @param dinerType 就餐人类别标识
     * @param typeCount 该类别下的就餐人数
     * @return 该类别的分摊基数
     */
    private long calcTypeShare(TypeCalcContext ctx, String dinerType, int typeCount) {
        // Returns 0 when the divisor is not positive, so the division below never divides by zero.
        if (ctx.totalDinerCount <= 0) {
            return 0L;
        }
        // 无商品范围限制的就餐人，按全局应计金额分摊；有限制时，只用对应商品款金额之和分摊
        long typeShareBase = ctx.currentDisAmt;
        List<ItemDisDetailData> applicableGoods = ctx.typeGoodsMap.get(dinerType);
        // A restricted category splits the sum of its own goods' pay amounts instead of the order
        // base. For example, restricted goods worth 600 with 4 diners in total and 2 in the
        // category give 300.
        if (applicableGoods != null) {
            typeShareBase = sumCurrentGoodsPayAmt(applicableGoods);
        }
        return BigDecimal.valueOf(typeShareBase)
                .multiply(BigDecimal.valueOf(typeCount))
                .divide(BigDecimal.valueOf(ctx.totalDinerCount), 0, RoundingMode.DOWN)
                .longValue();
    }

    /**
     * 汇总商品列表中的本次应付金额
     *
     * @param goodsList 商品明细列表
     * @return 应付金额之和
     */
    private long sumCurrentGoodsPayAmt(List<ItemDisDetailData> goodsList) {
        long total = 0L;
        for (ItemDisDetailData goods : goodsList) {
            // Adds raw pay amounts with no fixed-price filter; callers pass lists already built by
            // filterGoodsByIds.
            total += goods.getCurrentGoodsPayAmt();
        }
        return total;
    }

    /**
     * 收集某个就餐人类别参与含VAT优惠的商品款ID
     */
    private void collectRegDiscGoodsIds(TypeCalcContext ctx, String dinerType) {
        // An unrestricted category sets regDiscFullScope. After that, calculate ignores the
        // collected ids and spreads over all goods.
        List<ItemDisDetailData> applicableGoods = ctx.typeGoodsMap.get(dinerType);
        if (applicableGoods != null) {
            // 有限制类型：收集其限商品ID
            for (ItemDisDetailData goods : applicableGoods) {
                ctx.regDiscGoodsIds.add(goods.getGoodsId());
            }
        } else {
            // 无商品限制类型就餐人：该类型可享受所有商品弱优惠
            ctx.regDiscFullScope = true;
        }
    }

    /**
     * 将各就餐人类别的弱优惠金额分摊到商品级别
     */
    private void distributeToGoods(OrderDisCalcRspData rspData, TypeCalcContext ctx) {
        // With no restricted category, the whole corrected total goes over all detail lines in one
        // call.
        if (!ctx.hasGoodsLimit) {
            GoodsPayAmtCalculator.calcPayAmt(rspData.getDetailDataList(), ctx.totalDisAmt, true);
            return;
        }

        // 每种就餐人类别独立优惠逻辑
        for (Map.Entry<String, Long> entry : ctx.typeDisAmtMap.entrySet()) {
            // Categories with a zero or negative discount are skipped. An unrestricted category
            // among restricted ones spreads its own amount over the full goods list, so a line can
            // receive amounts from several calls.
            long typeDisAmt = entry.getValue() == null ? 0L : entry.getValue();
            if (typeDisAmt <= 0L) {
                continue;
            }

            List<ItemDisDetailData> typeDetailDataList = ctx.typeGoodsMap.get(entry.getKey());
            if (typeDetailDataList == null) {
                // 无商品映射时使用全部商品
                typeDetailDataList = rspData.getDetailDataList();
            }
            GoodsPayAmtCalculator.calcPayAmt(typeDetailDataList, typeDisAmt, true);
        }
    }

    /**
     * 按比例计算扣除金额
     *
     * <p>弱优惠金额 = amount × (1 - discountRate / 100)，四舍五入取整</p>
     *
     * @param amount       原始金额
     * @param discountRate 金额折扣率
     * @return 扣除金额，不能超过原始金额
     */
    private long calcTypeDisAmt(long amount, BigDecimal discountRate) {
        if (discountRate == null || discountRate.compareTo(BigDecimal.ZERO) <= 0 || amount <= 0L) {
            return 0L;
        }
        BigDecimal disAmt = BigDecimal.valueOf(amount)
                .multiply(BigDecimal.valueOf(100).subtract(discountRate))
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
        return Math.max(Math.min(disAmt.longValue(), amount), 0L);
    }

    /**
     * 精确计算弱优惠金额
     *
     * <p>弱优惠金额 = amount × (1 - discountRate / 100)，保留6位小数</p>
     *
     * @param amount       原始金额
     * @param discountRate 金额折扣率
     * @return 扣除金额，不能超过原始金额
     */
    private BigDecimal calcTypeDisAmtExact(long amount, BigDecimal discountRate) {
        if (discountRate == null || discountRate.compareTo(BigDecimal.ZERO) <= 0 || amount <= 0L) {
            return BigDecimal.ZERO;
        }
        BigDecimal disAmt = BigDecimal.valueOf(amount)
                .multiply(BigDecimal.valueOf(100).subtract(discountRate))
                .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
        // A rate above 100 makes the formula negative, which the final max turns into zero; the
        // min caps the result at the amount.
        return disAmt.min(BigDecimal.valueOf(amount)).max(BigDecimal.ZERO);
    }

    /**
     * 最大余数法（Largest Remainder Method）调整各类别弱优惠金额
     * <p>
     * 当各类别 HALF_UP 取整后的 totalDisAmt 之和与整体精确计算不一致时，
     * 按各类别精确值的小数余数从大到小排序，依次 +1/-1，直至总和一致。
     * <p>
     * 典型案例：3个类别各 0.5 元，分别 round 得 1+1+1=3，
     * 但整体 round(0.5+0.5+0.5)=round(1.5)=2，差了1，
     * 余数均为 0.5，任取一个类别调整即可。
     *
     * @param typeDisAmtMap    各类别优惠金额（会被就地修改）
     * @param typeExactDisAmt  各类别精确优惠金额（保留6位小数）
     * @param expectedTotalDisAmt 期望总优惠金额
     */
    private void adjustTypeDisAmtByLargestRemainder(Map<String, Long> typeDisAmtMap,
                                                      Map<String, BigDecimal> typeExactDisAmt,
                                                      long expectedTotalDisAmt) {
        // 当前各类别之和
        long currentTotal = 0L;
        for (Long amt : typeDisAmtMap.values()) {
            // Null amounts count as zero in the current sum.
            currentTotal += (amt == null ? 0L : amt);
        }

        long diff = expectedTotalDisAmt - currentTotal;
        if (diff == 0L) {
            return;
        }

        // 按余数从大到小排序（降序）
        List<String> sortedKeys = new ArrayList<>(typeExactDisAmt.keySet());
        for (int i = 0; i < sortedKeys.size() - 1; i++) {
            for (int j = i + 1; j < sortedKeys.size(); j++) {
                // remainder(ONE) gives the fractional part because the exact amounts are never
                // negative.
                BigDecimal remI = typeExactDisAmt.get(sortedKeys.get(i)).remainder(BigDecimal.ONE);
                BigDecimal remJ = typeExactDisAmt.get(sortedKeys.get(j)).remainder(BigDecimal.ONE);
                if (remJ.compareTo(remI) > 0) {
                    String tmp = sortedKeys.get(i);
                    sortedKeys.set(i, sortedKeys.get(j));
                    sortedKeys.set(j, tmp);
                }
            }
        }

        // 差额 > 0：从余数最大的开始 +1；差额 < 0：从余数最小的开始 -1
        if (diff > 0) {
            // Example: exact amounts 0.4, 0.4 and 0.4 each round to 0, while round(1.2) = 1, so
            // the first sorted category gains 1. Each category gains at most one unit.
            for (int i = 0; i < diff && i < sortedKeys.size(); i++) {
                String key = sortedKeys.get(i);
                Long amt = typeDisAmtMap.get(key);
                typeDisAmtMap.put(key, (amt == null ? 0L : amt) + 1);
            }
        } else {
            long remaining = -diff;
            for (int i = sortedKeys.size() - 1; i >= 0 && remaining > 0; i--) {
                String key = sortedKeys.get(i);
                Long amt = typeDisAmtMap.get(key);
                long floor = typeExactDisAmt.get(key).setScale(0, RoundingMode.DOWN).longValue();
                // A category is reduced only if its rounded amount is above its truncated exact
                // value, that is, only if it was rounded up; otherwise the loop moves to the next
                // category toward the front.
                if (amt != null && amt > floor) {
                    typeDisAmtMap.put(key, amt - 1);
                    remaining--;
                }
            }
        }
    }

    /**
     * 在尾差矫正 typeDisAmtMap 后，按矫正后的优惠金额重新填充各就餐人字段，
     * 并重新累计未扣除免税金额类别的 totalRegDiscDisAmt。
     */
    private void syncTypeFillAndRegDiscDisAmt(TypeCalcContext ctx) {
        // The total is rebuilt from scratch over all categories rather than shifted by the
        // difference.
        ctx.totalRegDiscDisAmt = 0L;
        for (Map.Entry<String, Long> entry : ctx.typeDisAmtMap.entrySet()) {
            String dinerType = entry.getKey();
            TypeFillParam tf = ctx.typeFillParamMap.get(dinerType);
            if (tf == null) {
                continue;
            }
            long adjustedDisAmt = entry.getValue() == null ? 0L : entry.getValue();
            // Net sales are the saved base minus the corrected discount, floored at zero; each
            // branch used the same formula at the first fill.
            long adjustedTypeBase = Math.max(tf.typeBase - adjustedDisAmt, 0L);
            // For VAT-split categories the inclusive amount follows the corrected net amount. For
            // example, base 1000, VAT 100 and a discount corrected from 100 to 101 give 899 + 100
            // = 999.
            long adjustedTypeAmtWithVat = tf.deductFreeIncTax ? tf.typeInclusiveAmt : adjustedTypeBase + tf.typeNewVat;
            fillDinerAmountsForType(ctx.typeGroupMap.get(dinerType), adjustedTypeAmtWithVat, tf.typeNewVat,
                    adjustedTypeBase, tf.typeFreeIncTaxShare);
            if (!tf.deductFreeIncTax) {
                ctx.totalRegDiscDisAmt += adjustedDisAmt;
            }
        }
    }

    /**
     * 找出最后一个扣除免税金额的应兜底就餐人类别的下标
     */
    private int findLastEligibleTypeIndex(Map<String, List<DinerInfo>> typeGroupMap, List<String> typeKeys) {
        int lastEligibleIndex = -1;
        for (int i = 0; i < typeKeys.size(); i++) {
            List<DinerInfo> dinerList = typeGroupMap.get(typeKeys.get(i));
            if (isDeductFreeIncTax(dinerList)) {
                lastEligibleIndex = i;
            }
        }
        return lastEligibleIndex;
    }

    /**
     * 获取就餐人类别对应的优惠折扣率
     *
     * @param dinerList  该类别的就餐人列表
     * @param globalRate 全局弱优惠
     * @return 优惠比例，大于0时生效
     */
    private BigDecimal getTypeDisRate(List<DinerInfo> dinerList, BigDecimal globalRate) {
        if (CollectionUtil.isNotEmpty(dinerList)) {
            // Only the first diner's rate is read; a different rate on a later diner of the same
            // category is ignored.
            DinerInfo diner = dinerList.get(0);
            if (diner.getDisRate() != null && diner.getDisRate().compareTo(BigDecimal.ZERO) > 0) {
                return diner.getDisRate();
            }
        }
        return globalRate;
    }

    /**
     * 判断当前就餐人类别是否是扣除免税金额的类别
     * <ul>
     *     <li>扣除免税金额的类型：扣除免税金额后为基数，并进行优惠计算</li>
     *     <li>未扣除免税金额的类型：使用含VAT数据进行优惠计算</li>
     * </ul>
     *
     * @param dinerInfoList 就餐人列表
     * @return true-扣除免税VAT后进行计算 false-不扣除
     */
    private boolean isDeductFreeIncTax(List<DinerInfo> dinerInfoList) {
        // A null or empty list counts as not deducting.
        if (CollectionUtil.isEmpty(dinerInfoList)) {
            return false;
        }
        // 以类别内第一个就餐人的设置为准
        return dinerInfoList.get(0).getDeductFreeIncTax();
    }

    /**
     * 将就餐人类别分摊到的金额填充到类别内各个就餐人的字段中。
     * 各金额按人数均摊（整除），差额由最后一个就餐人兜底。
     *
     * @param dinerList      类别内的就餐人列表
     * @param typeAmtWithVat 类别含VAT金额总和
     * @param typeNewVat     类别分摊的新VAT补差总和
     * @param netSalesAmt    类别净销售金额总和
     * @param freeTaxAmt     类别免税金额总和
     */
    private void fillDinerAmountsForType(List<DinerInfo> dinerList, long typeAmtWithVat, long typeNewVat, long netSalesAmt, long freeTaxAmt) {
        int dinerNum = dinerList.size();
        if (dinerNum == 0) {
            return;
        }

        // 各就餐人分摊值
        long avgAmt = typeAmtWithVat / dinerNum;
        long avgNewVat = typeNewVat / dinerNum;
        long avgNetSalesAmt = netSalesAmt / dinerNum;
        long avgFreeTaxAmt = freeTaxAmt / dinerNum;

        // 预留尾数（最后一位就餐人的补充）
        long remainingAmtWithVat = typeAmtWithVat;
        long remainingNewVat = typeNewVat;
        long remainingNetSales = netSalesAmt;
        long remainingFreeTaxAmt = freeTaxAmt;

        for (int i = 0; i < dinerNum; i++) {
            DinerInfo diner = dinerList.get(i);
            long amtWithVat;
            long newVat;
            long netSales;
            long freeTax;
            // The last diner takes what the earlier ones left, so each category total is preserved
            // exactly.
            if (i == dinerNum - 1) {
                // 最后一个就餐人：余额兜底
                amtWithVat = remainingAmtWithVat;
                newVat = remainingNewVat;
                netSales = remainingNetSales;
                freeTax = remainingFreeTaxAmt;
            } else {
                amtWithVat = avgAmt;
                newVat = avgNewVat;
                netSales = avgNetSalesAmt;
                freeTax = avgFreeTaxAmt;
                remainingAmtWithVat -= amtWithVat;
                remainingNewVat -= newVat;
                remainingNetSales -= netSales;
                remainingFreeTaxAmt -= freeTax;
            }
            // The tax-exclusive amount is inclusive minus VAT minus free amount. In the deducting
            // branch VAT is zero, so it equals the inclusive share minus the free share.
            long taxExcAmt = amtWithVat - newVat - freeTax;
            diner.setTaxIncAmt(amtWithVat);
            diner.setTaxAmt(newVat);
            diner.setTaxExcAmt(taxExcAmt);
            diner.setNetSalesAmt(netSales);
            diner.setFreeTaxAmt(freeTax);
        }
    }

    /**
     * 排除服务费附加项，服务费不参与优惠
     */
    private long excludeServiceFeeSurchargeGoods(OrderDisCalcRspData rspData) {
        // Returns 0 and flags nothing when either list is empty or no surcharge has the
        // service-fee type.
        if (CollectionUtil.isEmpty(rspData.getSurchargeList()) || CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return 0L;
        }
        Set<Object> tmpGoodsIds = new HashSet<>();
        for (SurchargeInfo surchargeInfo : rspData.getSurchargeList()) {
            if ("CUS_SERVICE_FEE".equals(surchargeInfo.getSurchargeType())) {
                // Surcharges are linked to goods lines by their temporary goods id, which is
                // compared with each line's goodsId.
                tmpGoodsIds.add(surchargeInfo.getTmpGoodsId());
            }
        }
        if (tmpGoodsIds.isEmpty()) {
            return 0L;
        }
        long serviceFeeAmt = 0L;
        for (ItemDisDetailData goods : rspData.getDetailDataList()) {
            // The fixed-price flag stays on rspData's detail lines, so filterGoodsByIds skips
            // these lines for every diner and category.
            if (tmpGoodsIds.contains(goods.getGoodsId())) {
                serviceFeeAmt += goods.getCurrentGoodsPayAmt();
                // 服务费不参与优惠
                goods.setFixedPriceGoods(true);
            }
        }
        LogUtil.info(MessageFormat.format("excludeServiceFeeSurchargeGoods, serviceFeeAmt:{0}, tmpGoodsIds:{1}", serviceFeeAmt, tmpGoodsIds));
        return serviceFeeAmt;
    }

    /**
     * 按商品款ID集合过滤出匹配的ItemDisDetailData（排除固定价商品）
     */
    private List<ItemDisDetailData> filterGoodsByIds(List<ItemDisDetailData> goodsDetails, List<Long> goodsIdList) {
        List<ItemDisDetailData> result = new ArrayList<>();
        // Always returns a new list, which is empty for empty input.
        if (CollectionUtil.isEmpty(goodsDetails) || CollectionUtil.isEmpty(goodsIdList)) {
            return result;
        }
        Set<Long> idSet = new HashSet<>(goodsIdList);
        for (ItemDisDetailData goods : goodsDetails) {
            // Fixed-price lines, including service-fee lines flagged in calculate, are never
            // returned.
            if (goods.isFixedPriceGoods()) {
                continue;
            }
            if (idSet.contains(goods.getGoodsId())) {
                result.add(goods);
            }
        }
        return result;
    }

    // ==================== 类型字段模型 ====================

    /**
     * 统计结果上下文
     */
    private static class TypeCalcContext {
        /**
         * 参与优惠的当前金额（已扣除服务费）
         */
        long currentDisAmt;
        /**
         * 就餐人列表
         */
        List<DinerInfo> dinerInfoList;
        /**
         * 按类别分组的就餐人
         */
        Map<String, List<DinerInfo>> typeGroupMap;
        /**
         * 按类别分摊的优惠金额
         */
        Map<String, Long> typeDisAmtMap = new LinkedHashMap<>();
        /**
         * 按类别累计的含税VAT分摊金额
         */
        Map<String, Long> typeRegDiscTaxMap = new LinkedHashMap<>();

        /**
         * 类别→参与分摊的商品列表映射，仅含类别下所有就餐人都有商品限制的类别；
         * 不在映射中的类别可享受所有商品款优惠
         */
        Map<String, List<ItemDisDetailData>> typeGoodsMap;
        /**
         * 是否存在有商品限制的类别；存在时按各个类别分别将优惠金额分摊至商品款
         */
        boolean hasGoodsLimit;
        /**
         * Divisor for every category share and for the per-diner amount; it can exceed the number
         * of grouped diners.
         */
        int totalDinerCount;
        /**
         * 全局弱优惠折扣率
         */
        BigDecimal globalDisRate;
        /**
         * 本次计算总优惠金额（各类别汇总）
         */
        long totalDisAmt;
        /**
         * 本次计算总含税VAT转移金额
         */
        long totalRegDiscTaxAmt;
        /**
         * 订单含税免税总金额
         */
        long totalFreeIncTaxAmt;

        /**
         * 含税VAT类别的扣除金额总和，
         * 用于填充VAT SpecialDisAmt字段
         */
        long totalRegDiscDisAmt;
        /**
         * Entry found by findInclusiveVatExemptTaxInfo; its RegDiscTransAmt and SpecialDisAmt are
         * overwritten at the end of calcAndFillEachType.
         */
        TaxInfo inclusiveVatTaxInfo;
        /**
         * 参与含VAT优惠的商品ID集合
         */
        Set<Long> regDiscGoodsIds = new LinkedHashSet<>();
        /**
         * 标记是否无限制类型就餐人参与含VAT优惠
         */
        boolean regDiscFullScope;
        /**
         * 各类别填充参数，用于尾差矫正时同步更新 dinerInfoList 各就餐人字段
         */
        Map<String, TypeFillParam> typeFillParamMap = new LinkedHashMap<>();

        /**
         * 扣除免税金额类别的就餐人数
         */
        int eligibleDinerCount;
    }

    /**
     * 单个就餐人类别的分摊计算结果，用于尾差矫正时重新填充各就餐人字段
     */
    private static class TypeFillParam {
        /**
         * 是否扣除免税金额
         */
        boolean deductFreeIncTax;
        /**
         * 分摊至类别的含税金额
         */
        long typeInclusiveAmt;
        /**
         * 分摊至类别的新VAT金额
         */
        long typeNewVat;
        /**
         * 分摊至类别的弱优惠基数
         */
        long typeBase;
        /**
         * 分摊至类别的扣除免税VAT金额
         */
        long typeFreeIncTaxShare;

        TypeFillParam(boolean deductFreeIncTax, long typeInclusiveAmt, long typeNewVat, long typeBase, long typeFreeIncTaxShare) {
            this.deductFreeIncTax = deductFreeIncTax;
            this.typeInclusiveAmt = typeInclusiveAmt;
            this.typeNewVat = typeNewVat;
            this.typeBase = typeBase;
            this.typeFreeIncTaxShare = typeFreeIncTaxShare;
        }
    }
}
