/*
 * Adds tax and service-charge results to an order's discount result. needCalculate filters the
 * request's tax rules by holiday, weekday, time window, date range and goods, then caches the
 * survivors in a map keyed by charge type. calculate then works in this order: it turns each rule
 * with isCollTax "1" into a service-charge line, computes "02"-type rules per rule, and computes
 * the other tax types per goods with a combined rate. It then applies manual overrides, aligns
 * detail rows to their TaxInfo totals, splits special-group exemptions by diner type and backfills
 * per-line pre-tax amounts. A calculator built in final precision mode only rounds existing "01"
 * TaxInfo amounts, finding each rule in the map that filterRule left on the request. Shared spread
 * helpers push rounding differences onto TaxDetailInfo rows so that row sums match their
 * summaries.
 */
package com.talvatia.saas.order.client.tax;

import com.talvatia.saas.order.client.data.DinerInfo;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.tax.model.ManualModifyTaxData;
import com.talvatia.saas.order.client.tax.model.SpecialFreeTaxData;
import com.talvatia.saas.order.client.tax.model.TaxCalcInfo;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MD5Util;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 追加计算税费
 */
public class TaxCalculator implements OrderDisCalcInterface {

    /**
     * Fixed at construction. When true, needCalculate and calculate take the rounding-only path,
     * and no rule is filtered or computed.
     */
    private final boolean finalPrecisionMode;

    /**
     * Full calculation mode: rules are filtered and taxes computed from scratch.
     */
    public TaxCalculator() {
        this(false);
    }

    public TaxCalculator(boolean finalPrecisionMode) {
        this.finalPrecisionMode = finalPrecisionMode;
    }

    /**
     * 判断是否需要计算税费。
     *
     * 最终精度模式下，仅当已有含税类型的税费结果时才需要处理；
     * 否则先过滤税费规则，过滤后仍有规则时需要计算。
     *
     * @param reqData
     * @param rspData
     * @return
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // In final precision mode the rule list is left untouched; the answer depends only on
        // whether rspData already holds a TaxInfo of type "01".
        if (finalPrecisionMode) {
            return hasIncludedTax(rspData);
        }
        // 按有效期、星期、时间段、适用商品过滤税费规则
        filterRule(reqData);
        // filterRule removes rules from reqData's list in place, so this checks the filtered list.
        // filterRule returns at once when a rule map is already set, so a repeated call does not
        // filter again.
        return !CollectionUtil.isEmpty(reqData.getTaxRuleList());
    }

    /**
     * 计算税费。
     *
     * 最终精度模式下只对含税类型的税额按规则的小数位和抹零方式取整。
     *
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // Precision mode rounds the "01" tax amounts already in rspData and returns; all results
        // go into rspData, and the returned value is 0 on both paths.
        if (finalPrecisionMode) {
            applyIncludedTaxPrecision(reqData, rspData);
            return 0L;
        }
        LogUtil.info("TaxCalculator start reqData:", reqData);
        LogUtil.info("TaxCalculator start orderDisCalcRspData:", rspData);
        // Both totals start from the values rspData already holds, and this pass adds to them
        // instead of resetting them.
        long totalTax = rspData.getTotalTax();
        long totalExtraTax = rspData.getTotalExtraTax();
        // 先计算服务费，并将服务费作为额外的商品明细参与后续不含税类型的规则计算
        List<ItemDisDetailData> extraDetails = new ArrayList<>();
        // Rules with isCollTax "1" are handled first and removed through the iterator, so the
        // grouped pass below sees only the remaining rules. Because reqData's list is mutated,
        // these rules are gone from it after this call.
        for (Iterator<TaxRuleInfo> iterator = reqData.getTaxRuleList().iterator(); iterator.hasNext(); ) {
            TaxRuleInfo ruleInfo = iterator.next();
            // 服务费挂在单独的虚拟商品Id上，三方单号取服务费名称的md5
            if ("1".equals(ruleInfo.getIsCollTax())) {
                // Mode "extra" ignores the extra-goods list, so the base is only the rule's own
                // matching goods. This also adds the charge's own TaxInfo to taxList. A null
                // result, when no goods match or the rate is zero, builds no service line, but the
                // rule is still removed below.
                TaxCalcInfo taxCalcInfo = calcExcludedTax(reqData, rspData, ruleInfo, null, "extra");
                if (taxCalcInfo != null) {
                    totalTax += taxCalcInfo.getTaxAmt();
                    // Every collected charge adds to totalTax; only a charge of type "02" also
                    // adds to totalExtraTax.
                    if ("02".equals(ruleInfo.getTaxType())) {
                        totalExtraTax += taxCalcInfo.getTaxAmt();
                    }
                    // 构建服务费商品明细
                    ItemDisDetailData itemDisDetailData = new ItemDisDetailData();
                    itemDisDetailData.setGoodsId(reqData.getTmpGoodsId());
                    itemDisDetailData.setGoodsName(ruleInfo.getServiceChargeName());
                    itemDisDetailData.setGoodsPrice(taxCalcInfo.getTaxAmt());
                    itemDisDetailData.setCurrentGoodsPayAmt(taxCalcInfo.getTaxAmt());
                    itemDisDetailData.setActualDisPrice(taxCalcInfo.getTaxAmt());
                    itemDisDetailData.setGoodsNumber(1L);
                    // thirdDetailNo is the MD5 of the charge name, so rules with the same name
                    // yield lines with equal thirdDetailNo. isManualFree matches on this value, so
                    // a rule's free detail list can name a service line by this hash.
                    itemDisDetailData.setThirdDetailNo(MD5Util.md5(ruleInfo.getServiceChargeName()));
                    itemDisDetailData.setGoodsType("extra");
                    // promotionId carries the charge rule's rowId; addTaxDetail copies it into the
                    // row's taxTypeId for lines of goods type "extra".
                    itemDisDetailData.setPromotionId(ruleInfo.getRowId());
                    extraDetails.add(itemDisDetailData);
                }
                // Removed whether or not a charge was produced, so no collected rule reaches the
                // type-grouped pass.
                iterator.remove();
            }
        }

        if (CollectionUtil.isNotEmpty(reqData.getTaxRuleList())) {
            // Rules are grouped by taxType in a HashMap, so the order of groups is not fixed. Each
            // non-"02" group goes to calcIncludedTax as a whole, so rules of one included type
            // share a combined rate per goods.
            Map<String, List<TaxRuleInfo>> taxRuleMap = getTaxTypeMap(reqData.getTaxRuleList());
            Iterator<Map.Entry<String, List<TaxRuleInfo>>> iterator = taxRuleMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<TaxRuleInfo>> entry = iterator.next();
                String taxType = entry.getKey();
                List<TaxRuleInfo> taxRuleInfoList = entry.getValue();
                if ("02".equals(taxType)) {
                    // 计算不含税的配置
                    for (TaxRuleInfo taxRuleInfo : taxRuleInfoList) {
                        // Each "02" rule taxes its own matching goods plus every service line
                        // built above. For example, at 10%, goods worth 1000 plus a service line
                        // of 100 give a base of 1100 and about 110 of tax, before the rule's own
                        // rounding.
                        TaxCalcInfo taxCalcInfo = calcExcludedTax(reqData, rspData, taxRuleInfo, extraDetails, "excluded");
                        if (taxCalcInfo != null) {
                            totalTax += taxCalcInfo.getTaxAmt();
                            totalExtraTax += taxCalcInfo.getTaxAmt();
                        }
                    }
                } else {
                    // calcIncludedTax returns the running total with the taxAmount of every
                    // TaxInfo it built added, and it appends those TaxInfos to taxList itself.
                    totalTax = calcIncludedTax(reqData, rspData, taxRuleInfoList, totalTax);
                }
            }
        }

        // Totals are stored before the manual step because applyManualTaxModify reads and lowers
        // rspData's totals, not the local variables.
        rspData.setTotalExtraTax(totalExtraTax);
        rspData.setTotalTax(totalTax);

        // 在自动税费计算完成后，基于 ManualModifyTaxData 进行手动改税处理
        applyManualTaxModify(reqData, rspData);
        // 此处将detailInfo中的执行金额分摊矫正为和集合上的计算额一致
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            // Runs over every TaxInfo in taxList, including ones present before this call, so the
            // manual reductions just spread reach row sums that match each summary.
            alignDetailToTaxInfo(taxInfo);
        }
        // 按就餐人类型拆分特殊人群的免税金额
        splitElderlyDisabledFreeTax(reqData, rspData);
        // 为每个商品行设置 preTaxAmount（不含税金额）
        setPreTaxAmountForGoods(rspData);
        LogUtil.info("taxList:", rspData.getTaxList());
        LogUtil.info("specialFreeTaxList:", rspData.getSpecialFreeTaxList());

        // Always 0; the tax results are carried by rspData's totals and lists.
        return 0L;
    }

    /**
     * Returns false for a null response or an empty tax list; otherwise returns true at the first
     * TaxInfo whose type is "01".
     */
    private boolean hasIncludedTax(OrderDisCalcRspData rspData) {
        if (rspData == null || CollectionUtil.isEmpty(rspData.getTaxList())) {
            return false;
        }
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            if ("01".equals(taxInfo.getTaxType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a taxAmount of 1234, decimalNum "0" and a wiping method other than "01" give scale
     * -2 with DOWN, so 1200. The 34 difference moves into wipeZeroAmt, afterTaxAmt becomes
     * preTaxAmt + 1200, rspData's totalTax drops by 34, and the rows give up 34 in proportion.
     */
    private void applyIncludedTaxPrecision(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            if (!"01".equals(taxInfo.getTaxType())) {
                continue;
            }
            // The rule is looked up by the TaxInfo's taxTypeId in the charge-type map that
            // filterRule stored on reqData; a TaxInfo with no matching rule keeps its amount.
            TaxRuleInfo taxRuleInfo = findTaxRuleById(reqData, taxInfo.getTaxTypeId());
            if (taxRuleInfo == null) {
                continue;
            }
            long beforeRoundTaxAmount = taxInfo.getTaxAmount();
            long afterRoundTaxAmount = BigDecimal.valueOf(beforeRoundTaxAmount)
                .setScale(getTaxScale(taxRuleInfo), getTaxRoundingMode(taxRuleInfo)).longValue();
            // roundDiff is negative when HALF_UP rounds up, for example 1250 to 1300 at scale -2
            // gives -50. wipeZeroAmt then falls, and the rows and the order total rise by 50.
            long roundDiff = beforeRoundTaxAmount - afterRoundTaxAmount;
            if (roundDiff == 0) {
                continue;
            }
            taxInfo.setTaxAmount(afterRoundTaxAmount);
            taxInfo.setWipeZeroAmt(taxInfo.getWipeZeroAmt() + roundDiff);
            taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + afterRoundTaxAmount);
            distributeTaxRoundDiffToDetail(taxInfo.getTaxDetailInfoList(), roundDiff);
            rspData.setTotalTax(rspData.getTotalTax() - roundDiff);
            LogUtil.info(MessageFormat.format("applyIncludedTaxPrecision taxTypeId:{0}, decimalNum:{1}, zeroWipingMethod:{2}, beforeRoundTax:{3}, afterRoundTax:{4}, roundDiff:{5}",
                taxInfo.getTaxTypeId(), taxRuleInfo.getDecimalNum(), taxRuleInfo.getZeroWipingMethod(), beforeRoundTaxAmount, afterRoundTaxAmount, roundDiff));
        }
        // After rounding, every TaxInfo's rows are aligned again, and the per-diner-type split is
        // rebuilt from the rows' current free amounts.
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            alignDetailToTaxInfo(taxInfo);
        }
        splitElderlyDisabledFreeTax(reqData, rspData);
    }

    /**
     * Scans every charge-type list and returns the first rule whose non-null rowId equals the id.
     * It returns null when filterRule never stored a map or the map is empty.
     */
    private TaxRuleInfo findTaxRuleById(OrderDisReqData reqData, long taxTypeId) {
        Map<String, List<TaxRuleInfo>> taxRuleMap = reqData.getTaxRuleMap();
        if (taxRuleMap == null || taxRuleMap.isEmpty()) {
            return null;
        }
        for (List<TaxRuleInfo> taxRuleInfoList : taxRuleMap.values()) {
            if (CollectionUtil.isEmpty(taxRuleInfoList)) {
                continue;
            }
            for (TaxRuleInfo taxRuleInfo : taxRuleInfoList) {
                if (taxRuleInfo.getRowId() != null && taxRuleInfo.getRowId() == taxTypeId) {
                    return taxRuleInfo;
                }
            }
        }
        return null;
    }

    /**
     * Spreads roundDiff over rows with positive tax, in proportion to their tax, moving each share
     * from taxAmount into wipeZeroAmt. Example: a difference of 34 over rows of 600 and 634 gives
     * floor(34*600/1234)=16 to the first row and the remaining 18 to the last.
     */
    private void distributeTaxRoundDiffToDetail(List<TaxDetailInfo> taxDetailInfoList, long roundDiff) {
        if (CollectionUtil.isEmpty(taxDetailInfoList) || roundDiff == 0) {
            return;
        }
        // Ends up as the index of the last row with positive tax, which takes whatever the floored
        // shares leave. The total covers only positive rows, so rows at zero or below are
        // untouched.
        int maxTaxIndex = -1;
        long totalTaxAmount = 0L;
        for (int i = 0; i < taxDetailInfoList.size(); i++) {
            TaxDetailInfo taxDetailInfo = taxDetailInfoList.get(i);
            if (taxDetailInfo.getTaxAmount() > 0) {
                totalTaxAmount += taxDetailInfo.getTaxAmount();
                maxTaxIndex = i;
            }
        }
        if (totalTaxAmount <= 0 || maxTaxIndex < 0) {
            return;
        }
        long distributed = 0L;
        for (int i = 0; i < taxDetailInfoList.size(); i++) {
            TaxDetailInfo detail = taxDetailInfoList.get(i);
            if (detail.getTaxAmount() <= 0) {
                continue;
            }
            long item;
            if (i == maxTaxIndex) {
                item = roundDiff - distributed;
            } else {
                // RoundingMode.DOWN truncates toward zero, so for a negative roundDiff the shares
                // are also truncated toward zero and the last positive row absorbs the rest.
                item = BigDecimal.valueOf(roundDiff)
                    .multiply(BigDecimal.valueOf(detail.getTaxAmount()))
                    .divide(BigDecimal.valueOf(totalTaxAmount), 0, RoundingMode.DOWN)
                    .longValue();
                distributed += item;
            }
            detail.setTaxAmount(detail.getTaxAmount() - item);
            detail.setWipeZeroAmt(detail.getWipeZeroAmt() + item);
        }
    }

    /**
     * 计算含税
     *
     * @param reqData
     * @param rspData
     * @param taxRuleInfoList
     * @param totalTax
     * @return
     */
    private long calcIncludedTax(OrderDisReqData reqData, OrderDisCalcRspData rspData, List<TaxRuleInfo> taxRuleInfoList,
        long totalTax) {
        // 按商品ID分组商品明细，以ruleId组合分组税费详情
        Map<Long, List<ItemDisDetailData>> goodsMap = getGoodsMap(rspData);
        // taxInfoMap keeps one TaxInfo per rule rowId, shared by every goods the rule applies to.
        // taxRuleInfoMap records each rule that matched at least one goods, for getTaxInfos to
        // read exempt items from.
        Map<Long, TaxInfo> taxInfoMap = new HashMap<>();
        Map<Long, TaxRuleInfo> taxRuleInfoMap = new HashMap<>();
        // Collects the manually freed tax of this pass plus the exemption amounts worked out
        // later; it is added to rspData's totalFreeIncTaxAmt at the end.
        long totalFreeIncTaxAmt = 0L;
        Map<Long, SpecialFreeTaxData> specialFreeTaxMap = new HashMap<>();               // 建立特殊免征类型的免税信息数据

        // Keyed by combined rate plus the ordered rule ids, so all goods that share the same set
        // of matching rules feed one order-level aggregate in recalcTaxInfoByOrderAmt.
        Map<String, TaxCombinationAgg> combinationAggMap = new HashMap<>();
        // 遍历商品集合，一个商品的计算税费结果挂同一个商品ID
        for (Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()) {
            Long goodsId = entry.getKey();
            List<ItemDisDetailData> itemDisDetailDataList = entry.getValue();
            if (CollectionUtil.isEmpty(itemDisDetailDataList)) {
                continue;
            }
            // 筛选适用于当前商品的规则
            List<TaxRuleInfo> matchTaxRuleInfoList = new ArrayList<>();
            // 计算混合计算的税费规则综合税率
            BigDecimal taxRateDecimal = BigDecimal.ZERO;
            // Rates are summed as percentages. Example: rules at 6 and 4 give 10, which becomes
            // 0.100000 after division by 100 at six places, rounded down.
            for (TaxRuleInfo taxRuleInfo : taxRuleInfoList) {
                if ("1".equals(taxRuleInfo.getLimitGoods())) {
                    // 指定适配商品的
                    if (taxRuleInfo.getGoodsIdList().contains(goodsId)) {
                        matchTaxRuleInfoList.add(taxRuleInfo);
                        taxRuleInfoMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
                        taxRateDecimal = taxRateDecimal.add(taxRuleInfo.getTaxRate());
                    }
                } else {
                    matchTaxRuleInfoList.add(taxRuleInfo);
                    taxRuleInfoMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
                    taxRateDecimal = taxRateDecimal.add(taxRuleInfo.getTaxRate());
                }
            }

            // Goods matched by no rule get no tax rows and no preTaxAmount here;
            // setPreTaxAmountForGoods later falls back for them.
            if (CollectionUtil.isEmpty(matchTaxRuleInfoList)) {
                continue;
            }
            // 综合税率转为小数
            taxRateDecimal = taxRateDecimal.divide(BigDecimal.valueOf(100), 6, RoundingMode.DOWN);        // 保留6位小数避免精准度问题
            // 获取收费类型（全类型一致，按照第一个参数获取）
            String chargeType = matchTaxRuleInfoList.get(0).getChargeType();
            // The base for every rule on these lines follows the first matching rule's chargeType:
            // "02" is the original total, "03" is the current pay amount plus other actual amount,
            // "01" is the actual discount price, and any other value gives 0.
            for (ItemDisDetailData itemDisDetailData : itemDisDetailDataList) {
                // 根据收费类型计算含税的基数
                long taxAmount;
                if ("02".equals(chargeType)) {
                    taxAmount = itemDisDetailData.getGoodsTotalOrigAmt();
                } else if ("03".equals(chargeType)) {
                    taxAmount = itemDisDetailData.getCurrentGoodsPayAmt() + itemDisDetailData.getOtherActualAmt();
                } else if ("01".equals(chargeType)) {
                    taxAmount = itemDisDetailData.getActualDisPrice();
                } else {
                    taxAmount = 0;
                }

                // The gross base is divided by 1 + the combined rate with HALF_UP. Example: 1100
                // at 10% gives 1000, so the tax is 100; 1000 at 10% gives 909.09, which rounds to
                // 909, so the tax is 91.
                long preTaxActualPrice = BigDecimal.valueOf(taxAmount).divide(taxRateDecimal.add(BigDecimal.valueOf(1)), 0, RoundingMode.HALF_UP).longValue();
                // 设置不含税金额
                itemDisDetailData.setPreTaxAmount(preTaxActualPrice);
                // The pre-discount pre-tax amount uses the same combined rate on the goods'
                // original total.
                itemDisDetailData.setOrigPreTaxAmount(calcOrigPreTaxAmt(itemDisDetailData, taxRateDecimal));
                // 含税金额减去不含税金额，即应含的税额
                long taxAmountDiff = taxAmount - preTaxActualPrice;
                // totalCalcAmt sums the per-rule taxes that are not manually freed, including
                // special-exempt ones; totalFreeCalcAmt sums the manually freed ones. Together
                // they are checked against the expected tax below.
                long totalCalcAmt = 0L;

                long totalFreeCalcAmt = 0L;
                boolean freeRule = false;
                // 一个商品多个税费规则的场景
                TaxDetailInfo currentTaxDetail = null;
                // Both this flag and freeRule are overwritten by each rule in turn, so after the
                // loop they describe the last rule, the same rule whose row is currentTaxDetail.
                boolean manualFree = false;
                // The gross base is added to the combination once per line, not once per rule, so
                // the aggregate holds the goods' gross total for the rule set.
                accumulateCombinationTaxTotal(combinationAggMap, taxRateDecimal, matchTaxRuleInfoList, taxAmount);
                // Every rule taxes the same pre-tax base in goods mode, rounded HALF_UP to whole
                // units. Example: a base of 909 at 6% and 4% gives 54.54 to 55 and 36.36 to 36,
                // total 91.
                for (TaxRuleInfo taxRuleInfo : matchTaxRuleInfoList) {
                    freeRule = isFreeRule(itemDisDetailData, taxRuleInfo);
                    isSpecialFreeRule(taxRuleInfo);
                    // 按不含税基数 preTaxActualPrice 计算税额
                    TaxCalcInfo taxCalcInfo = calcTax(taxRuleInfo, preTaxActualPrice, "goods");
                    // Only rules that are free for this line add the line's gross base to the
                    // aggregate's free map, under their own rowId.
                    accumulateCombinationTaxFree(combinationAggMap, taxRateDecimal, matchTaxRuleInfoList, taxAmount, taxRuleInfo, freeRule);
                    // Only manual freeing counts toward totalFreeIncTaxAmt here. Rules with
                    // special exempt items add their tax to totalCalcAmt, even though their rows
                    // record it as free tax.
                    if (isManualFree(itemDisDetailData, taxRuleInfo)) {
                        totalFreeIncTaxAmt += taxCalcInfo.getTaxAmt();
                        totalFreeCalcAmt += taxCalcInfo.getTaxAmt();
                    } else {
                        totalCalcAmt += taxCalcInfo.getTaxAmt();
                    }

                    // 免征类型为 02（特殊人群免征，如老人残障等）的商品需要累计 SpecialFreeTaxData（按税费规则维度）
                    if (isSpecialGroupFreeRule(taxRuleInfo)) {
                        // One SpecialFreeTaxData per special-group rule is created when the rule
                        // first meets a goods line; its pre-tax total starts at zero and its goods
                        // list starts empty.
                        SpecialFreeTaxData specialFreeTaxData = specialFreeTaxMap.get(taxRuleInfo.getRowId());
                        if (specialFreeTaxData == null) {
                            specialFreeTaxData = new SpecialFreeTaxData();
                            specialFreeTaxData.setTaxTypeId(taxRuleInfo.getRowId());
                            specialFreeTaxData.setTaxType(taxRuleInfo.getTaxType());
                            specialFreeTaxData.setTaxTypeName(taxRuleInfo.getServiceChargeName());
                            specialFreeTaxData.setTaxRateCode(taxRuleInfo.getTaxRateCode());
                            specialFreeTaxData.setTaxRate(taxRuleInfo.getTaxRate());
                            specialFreeTaxData.setTaxExemptItems(taxRuleInfo.getTaxExemptItems());
                            specialFreeTaxData.setTotalPreTaxAmt(BigDecimal.ZERO);
                            // 适用商品ID集合
                            specialFreeTaxData.setGoodsIdList(new ArrayList<>());
                            specialFreeTaxMap.put(taxRuleInfo.getRowId(), specialFreeTaxData);
                        }
                        // Adds this line's pre-tax base, scaled by the exemption ratio, once for
                        // each special-group rule on the line.
                        accumulateSpecialFreePreTaxAmt(specialFreeTaxData, reqData, preTaxActualPrice, goodsId);
                    }

                    // A free rule records the pre-tax base as the row's free calculation base; a
                    // taxed rule records 0.
                    currentTaxDetail = addTaxDetail(itemDisDetailData, taxCalcInfo, taxRuleInfo, taxAmount, freeRule ? preTaxActualPrice : 0L);
                    manualFree = isManualFree(itemDisDetailData, taxRuleInfo);

                    // For a rule already seen, the goods id is added once and the unrounded tax
                    // and pre-tax base are summed. recalcTaxInfoByOrderAmt later resets these
                    // BigDecimal sums and rebuilds them from the order-level aggregates.
                    if (taxInfoMap.containsKey(taxRuleInfo.getRowId())) {
                        TaxInfo taxInfo = taxInfoMap.get(taxRuleInfo.getRowId());
                        List<Long> goodsIdList = taxInfo.getGoodsIdList();
                        if (!goodsIdList.contains(goodsId)) {
                            goodsIdList.add(goodsId);
                        }
                        taxInfo.setGoodsIdList(goodsIdList);
                        taxInfo.setIncludeTax(taxInfo.getIncludeTax().add(taxCalcInfo.getRealTaxAmt()));
                        if (freeRule) {
                            taxInfo.setFreeIncludeTax(taxInfo.getFreeIncludeTax().add(taxCalcInfo.getRealTaxAmt()));
                        }
                        taxInfo.setIncludeBeforeTax(taxInfo.getIncludeBeforeTax().add(taxCalcInfo.getBeforeTaxAmt()));
                        if (CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
                            taxInfo.getTaxDetailInfoList().add(currentTaxDetail);
                        }
                    } else {
                        // 新建税费记录
                        List<Long> goodsIdList = new ArrayList<>();
                        goodsIdList.add(goodsId);
                        List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();
                        taxDetailInfoList.add(currentTaxDetail);
                        // Totals of 0 are passed because, for type "01", constructTaxInfo fills
                        // the include fields from taxCalcInfo, and it checks the line for freeing.
                        TaxInfo taxInfo = constructTaxInfo(taxRuleInfo, 0L, 0L, taxCalcInfo, goodsIdList, taxDetailInfoList, itemDisDetailData);
                        taxInfoMap.put(taxRuleInfo.getRowId(), taxInfo);
                    }
                }
                // 复合型的税费计算时，因各税费上的金额因小数位导致的差异的尾差挂最后一条明细上
                long actAmt = totalCalcAmt + totalFreeCalcAmt;
                // Any gap between the expected tax (gross minus pre-tax) and the sum of the
                // rounded per-rule taxes goes onto the last rule's row. Example: a base of 909 at
                // 5% and 5% gives 45 and 45, total 90, so 1 is added to the last row.
                long diffAmt = taxAmountDiff - actAmt;
                if (diffAmt != 0 && currentTaxDetail != null) {
                    if (freeRule) {
                        currentTaxDetail.setFreeTaxAmount(currentTaxDetail.getFreeTaxAmount() + diffAmt);
                    } else {
                        currentTaxDetail.setTaxAmount(currentTaxDetail.getTaxAmount() + diffAmt);
                    }
                    // The same gap adds to the free total when the last rule freed this line
                    // manually, and otherwise to the line's taxed total, which becomes its
                    // includedTaxAmt.
                    if (manualFree) {
                        totalFreeIncTaxAmt += diffAmt;
                    } else {
                        totalCalcAmt += diffAmt;
                    }
                }
                // 当前商品按商品维度实际含税金额
                itemDisDetailData.setIncludedTaxAmt(totalCalcAmt);
            }
        }

        // Must run before getTaxInfos, which rounds includeTax, freeIncludeTax and
        // includeBeforeTax into the final amounts.
        recalcTaxInfoByOrderAmt(taxInfoMap, combinationAggMap);
        List<TaxInfo> taxInfoList = getTaxInfos(taxInfoMap, taxRuleInfoMap, reqData);

        // 累计含特殊免征类型的税费的免征金额
        for (TaxInfo taxInfo : taxInfoList) {
            // Exempt items are matched by substring. Rules containing "02" are reduced by the
            // diner ratio; "01"-only rules add their full free amount unchanged.
            if (StringUtil.isNotEmpty(taxInfo.getTaxExemptItems())
                && (taxInfo.getTaxExemptItems().contains("01") || taxInfo.getTaxExemptItems().contains("02"))) {
                if (taxInfo.getTaxExemptItems().contains("02")) {
                    // A diner with a goods limit selects the per-goods split. Otherwise any
                    // effective ratio, even zero, selects the order-wide split; with diners
                    // present but none eligible, the ratio is zero, so the free amount becomes 0
                    // and all of it becomes tax.
                    if (hasDinerGoodsLimit(reqData)) {
                        // 商品维度：按各商品适用的免税就餐人比例计算
                        totalFreeIncTaxAmt += applyExemptRatioByGoods(taxInfo, reqData);
                    } else if (getEffectiveExemptRatio(reqData) != null) {
                        // 订单维度：整单按比例计算，再按权重分摊到明细
                        totalFreeIncTaxAmt += applyExemptRatioByOrder(taxInfo, reqData);
                    } else {
                        totalFreeIncTaxAmt += taxInfo.getFreeTaxAmount();
                    }
                } else {
                    totalFreeIncTaxAmt += taxInfo.getFreeTaxAmount();
                }
            }
        }

        // 按商品维度处理明细行，确保 calcTaxAmt - preTaxAmt = taxAmount + freeTaxAmount + wipeZeroAmt
        Map<Long, List<TaxDetailInfo>> taxDetailByGoodsMap = new HashMap<>();
        // Rows of every included rule are regrouped by goods id, so the check below runs over all
        // rules applied to a goods together.
        for (TaxInfo taxInfo : taxInfoList) {
            if (CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
                for (TaxDetailInfo taxDetail : taxInfo.getTaxDetailInfoList()) {
                    Long goodsId = taxDetail.getGoodsId();
                    if (!taxDetailByGoodsMap.containsKey(goodsId)) {
                        taxDetailByGoodsMap.put(goodsId, new ArrayList<>());
                    }
                    taxDetailByGoodsMap.get(goodsId).add(taxDetail);
                }
            }
        }

        // 对每个商品的明细行进行精细差额分配
        for (Map.Entry<Long, List<TaxDetailInfo>> entry : taxDetailByGoodsMap.entrySet()) {
            List<TaxDetailInfo> details = entry.getValue();
            if (CollectionUtil.isEmpty(details)) {
                continue;
            }
            // 计算该商品的原应含税总额
            long origTaxedAmt = 0L;
            // The expected tax of a goods is the sum over its rows of calcTaxAmt minus preTaxAmt.
            // The rows' tax, free and wipe amounts must add up to this, and any shortfall or
            // excess is spread into the TAX field.
            for (TaxDetailInfo detail : details) {
                origTaxedAmt += detail.getCalcTaxAmt() - detail.getPreTaxAmt();
            }

            // 计算该商品当前分摊后的税额总和
            long actualTaxedAmt = 0L;
            for (TaxDetailInfo detail : details) {
                actualTaxedAmt += detail.getTaxAmount() + detail.getFreeTaxAmount() + detail.getWipeZeroAmt();
            }

            long balanceAmt = origTaxedAmt - actualTaxedAmt;

            if (balanceAmt != 0) {
                // 将差额平摊到该商品的明细行上
                distributeDiffEvenly(details, balanceAmt, DetailField.TAX);
            }
        }

        // The built TaxInfos are appended to taxList, after any TaxInfos for service charges and
        // "02" rules already there.
        rspData.getTaxList().addAll(taxInfoList);
        rspData.setTotalFreeIncTaxAmt(rspData.getTotalFreeIncTaxAmt() + totalFreeIncTaxAmt);
        // 将免税数据添加到 specialFreeTaxList
        for (SpecialFreeTaxData specialFreeTaxData : specialFreeTaxMap.values()) {
            // 四舍五入到小数点后0位
            BigDecimal totalPreTaxAmt = specialFreeTaxData.getTotalPreTaxAmt();
            // Ratio-scaled contributions are kept unrounded while they accumulate and are rounded
            // HALF_UP to a whole unit only here, once per rule.
            totalPreTaxAmt = totalPreTaxAmt.setScale(0, RoundingMode.HALF_UP);
            specialFreeTaxData.setTotalPreTaxAmt(totalPreTaxAmt);
        }
        rspData.getSpecialFreeTaxList().addAll(specialFreeTaxMap.values());

        // Adds each included TaxInfo's final taxAmount, after the exemption split, to the running
        // total passed in.
        for (TaxInfo taxInfo : taxInfoList) {
            totalTax += taxInfo.getTaxAmount();
        }
        return totalTax;
    }

    /**
     * Copies the rule list so that the aggregate keeps the rule order of the first goods that
     * created it; later goods with the same key reuse it.
     */
    private TaxCombinationAgg getOrCreateCombinationAgg(Map<String, TaxCombinationAgg> combinationAggMap,
        BigDecimal taxRateDecimal, List<TaxRuleInfo> taxRuleList) {
        String key = buildCombinationKey(taxRateDecimal, taxRuleList);
        TaxCombinationAgg agg = combinationAggMap.get(key);
        if (agg == null) {
            agg = new TaxCombinationAgg();
            agg.totalTaxRateDecimal = taxRateDecimal;
            agg.ruleList = new ArrayList<>(taxRuleList);
            combinationAggMap.put(key, agg);
        }
        return agg;
    }

    /**
     * Adds one line's gross base to its combination.
     */
    private void accumulateCombinationTaxTotal(Map<String, TaxCombinationAgg> combinationAggMap,
        BigDecimal taxRateDecimal, List<TaxRuleInfo> taxRuleList, long taxAmount) {
        getOrCreateCombinationAgg(combinationAggMap, taxRateDecimal, taxRuleList).totalCalcTaxAmt += taxAmount;
    }

    /**
     * Called once per rule on each line. Only a rule that is free for the line adds the line's
     * gross base, under that rule's rowId, in the aggregate's free map.
     */
    private void accumulateCombinationTaxFree(Map<String, TaxCombinationAgg> combinationAggMap,
        BigDecimal taxRateDecimal, List<TaxRuleInfo> taxRuleList, long taxAmount, TaxRuleInfo taxRuleInfo, boolean freeRule) {
        if (!freeRule) {
            return;
        }
        TaxCombinationAgg agg = getOrCreateCombinationAgg(combinationAggMap, taxRateDecimal, taxRuleList);
        Long freeCalcTaxAmt = agg.freeCalcTaxAmtMap.get(taxRuleInfo.getRowId());
        agg.freeCalcTaxAmtMap.put(taxRuleInfo.getRowId(), (freeCalcTaxAmt == null ? 0L : freeCalcTaxAmt) + taxAmount);
    }

    /**
     * Example: rules with rowIds 11 and 12 at a combined 0.100000 give the key "0.100000_11_12".
     * The same rules in another order form a different key.
     */
    private String buildCombinationKey(BigDecimal taxRateDecimal, List<TaxRuleInfo> taxRuleList) {
        StringBuilder sb = new StringBuilder();
        sb.append(taxRateDecimal.toPlainString());
        for (TaxRuleInfo taxRuleInfo : taxRuleList) {
            sb.append("_").append(taxRuleInfo.getRowId());
        }
        return sb.toString();
    }

    /**
     * Rebuilds each TaxInfo's include amounts from the order-level aggregates instead of the
     * per-line sums. Example: a gross of 2200 at 6%+4% gives a pre-tax amount of 2000 and tax of
     * 200; the first rule's share of 0.6 gives 120, and the last takes the rest, 80.
     */
    private void recalcTaxInfoByOrderAmt(Map<Long, TaxInfo> taxInfoMap, Map<String, TaxCombinationAgg> combinationAggMap) {
        if (CollectionUtil.isEmpty(combinationAggMap)) {
            return;
        }
        for (TaxInfo taxInfo : taxInfoMap.values()) {
            taxInfo.setIncludeTax(BigDecimal.ZERO);
            taxInfo.setIncludeBeforeTax(BigDecimal.ZERO);
            taxInfo.setFreeIncludeTax(BigDecimal.ZERO);
        }
        for (TaxCombinationAgg agg : combinationAggMap.values()) {
            // A combination with a zero or missing rate is skipped, so its TaxInfos keep the zero
            // amounts set above.
            if (agg.totalTaxRateDecimal == null || agg.totalTaxRateDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            BigDecimal rateDivisor = agg.totalTaxRateDecimal.add(BigDecimal.ONE);
            List<TaxRuleInfo> taxRuleList = agg.ruleList;
            long totalOrderAmt = BigDecimal.valueOf(agg.totalCalcTaxAmt)
                .divide(rateDivisor, 0, RoundingMode.HALF_UP)
                .longValue();
            long totalOrderTax = agg.totalCalcTaxAmt - totalOrderAmt;
            long assignedTax = 0L;
            long[] ruleTaxArr = new long[taxRuleList.size()];
            for (int i = 0; i < taxRuleList.size(); i++) {
                TaxRuleInfo taxRuleInfo = taxRuleList.get(i);
                // Each rule's share of the combined rate is truncated at six places, for example
                // 1/3 becomes 0.333333, so the last rule takes the remainder. That remainder is
                // clamped at zero.
                BigDecimal ruleRate = taxRuleInfo.getTaxRate()
                    .divide(BigDecimal.valueOf(100), 6, RoundingMode.DOWN)
                    .divide(agg.totalTaxRateDecimal, 6, RoundingMode.DOWN);
                if (i == taxRuleList.size() - 1) {
                    ruleTaxArr[i] = totalOrderTax - assignedTax;
                    if (ruleTaxArr[i] < 0) {
                        ruleTaxArr[i] = 0L;
                    }
                } else {
                    ruleTaxArr[i] = BigDecimal.valueOf(totalOrderTax)
                        .multiply(ruleRate)
                        .setScale(0, RoundingMode.HALF_UP)
                        .longValue();
                    assignedTax += ruleTaxArr[i];
                }
                // The share is still counted in assignedTax when the rule has no TaxInfo, so the
                // last rule's remainder stays correct.
                TaxInfo taxInfo = taxInfoMap.get(taxRuleInfo.getRowId());
                if (taxInfo == null) {
                    continue;
                }
                taxInfo.setIncludeTax(taxInfo.getIncludeTax().add(BigDecimal.valueOf(ruleTaxArr[i])));
                long freeCalcTaxAmt = getFreeCalcTaxAmt(agg.freeCalcTaxAmtMap, taxRuleInfo.getRowId());
                if (freeCalcTaxAmt > 0) {
                    // The free tax uses the combination's whole rate: a free gross of 1100 at 10%
                    // gives a free pre-tax amount of 1000 and free tax of 100. The free pre-tax
                    // amount is also added to the TaxInfo's order-level free base.
                    long orderPreTaxAmt = BigDecimal.valueOf(freeCalcTaxAmt)
                        .divide(rateDivisor, 0, RoundingMode.HALF_UP)
                        .longValue();
                    taxInfo.setFreeIncludeTax(taxInfo.getFreeIncludeTax().add(BigDecimal.valueOf(freeCalcTaxAmt - orderPreTaxAmt)));
                    taxInfo.setOrderFreeCalcTaxAmt(taxInfo.getOrderFreeCalcTaxAmt() + orderPreTaxAmt);
                }
                // Every rule in the combination receives the combination's full pre-tax total, and
                // a rule that spans several combinations sums them.
                taxInfo.setIncludeBeforeTax(taxInfo.getIncludeBeforeTax().add(BigDecimal.valueOf(totalOrderAmt)));
            }
        }
        for (Map.Entry<Long, TaxInfo> entry : taxInfoMap.entrySet()) {
            LogUtil.info(MessageFormat.format("recalcTaxInfoByOrderAmt taxTypeId:{0}, includeTax:{1}, freeIncludeTax:{2}, includeBeforeTax:{3}",
                entry.getKey(), entry.getValue().getIncludeTax(), entry.getValue().getFreeIncludeTax(), entry.getValue().getIncludeBeforeTax()));
        }
    }

    private long getFreeCalcTaxAmt(Map<Long, Long> freeCalcTaxAmtMap, Long taxTypeId) {
        Long value = freeCalcTaxAmtMap.get(taxTypeId);
        return value == null ? 0L : value;
    }

    /**
     * 计算不含税
     *
     * @param reqData
     * @param rspData
     * @param taxRuleInfo
     * @param extraGoods
     * @param mode
     * @return
     */
    private TaxCalcInfo calcExcludedTax(OrderDisReqData reqData, OrderDisCalcRspData rspData, TaxRuleInfo taxRuleInfo,
        List<ItemDisDetailData> extraGoods, String mode) {
        // getWaitingCalcGoods builds a fresh list each time, so appending the service lines does
        // not carry over to the next rule. Null is returned, and nothing is added to rspData, when
        // no line applies or the rate is zero.
        List<ItemDisDetailData> detailDataList = getWaitingCalcGoods(reqData, rspData, taxRuleInfo);
        if ("excluded".equals(mode) && CollectionUtil.isNotEmpty(extraGoods)) {
            detailDataList.addAll(extraGoods);
        }
        if (CollectionUtil.isEmpty(detailDataList)) {
            LogUtil.info(taxRuleInfo.getRowId() + "商品不适配，不计算");
            return null;
        }
        if (taxRuleInfo.getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
            LogUtil.info(taxRuleInfo.getRowId() + "税率为0，不计算");
            return null;
        }

        List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();
        // 服务费详情单独存放
        List<TaxDetailInfo> extraTaxDetailInfoList = new ArrayList<>();
        // 普通菜品详情单独存放
        List<TaxDetailInfo> orderTaxDetailInfoList = new ArrayList<>();
        isSpecialFreeRule(taxRuleInfo);
        // 当前的税费的免征类型由特殊群体
        boolean specialGroupFreeRule = isSpecialGroupFreeRule(taxRuleInfo);
        // 特殊群体（规则级别免征类型为02）的原始金额，用于按老弱残障折扣比例计算减免金额
        long specialGroupOriginAmt = 0L;
        // totalCalcAmt sums the bases of taxed lines and totalFreeAmt the bases of free lines.
        // Only totalCalcAmt is taxed at the summary level.
        long totalCalcAmt = 0L;
        long totalFreeAmt = 0L;
        for (ItemDisDetailData itemDisDetailData : detailDataList) {
            long taxAmount;
            if ("02".equals(taxRuleInfo.getChargeType())) {
                taxAmount = itemDisDetailData.getGoodsTotalOrigAmt();
            } else if ("03".equals(taxRuleInfo.getChargeType())) {
                taxAmount = itemDisDetailData.getCurrentGoodsPayAmt() + itemDisDetailData.getOtherActualAmt();
            } else if ("01".equals(taxRuleInfo.getChargeType())) {
                taxAmount = itemDisDetailData.getActualDisPrice();
            } else {
                taxAmount = 0;
            }
            // Each line is taxed in goods mode, rounded HALF_UP to whole units, and the tax is
            // added to the line's excludedTaxAmt. That field therefore sums across all excluded
            // rules, service lines included.
            TaxCalcInfo taxCalcInfo = calcTax(taxRuleInfo, taxAmount, "goods");
            itemDisDetailData.setExcludedTaxAmt(itemDisDetailData.getExcludedTaxAmt() + taxCalcInfo.getTaxAmt());
            boolean freeRule = isFreeRule(itemDisDetailData, taxRuleInfo);
            // 特殊群体免征按老弱残障折扣比例计算免征基数；其他免征类型免征基数为全额
            long freeCalcTaxAmt = freeRule
                    ? (specialGroupFreeRule ? applyExemptRatioKeepFull(taxAmount, reqData) : taxAmount)
                    : 0L;
            // A special-group rule stores the ratio-scaled base as the row's free base, falling
            // back to the full base when no ratio applies. Other free rules store the full base.
            TaxDetailInfo taxDetailInfo = addTaxDetail(itemDisDetailData, taxCalcInfo, taxRuleInfo, taxAmount, freeCalcTaxAmt);
            // 需要根据详情的商品类型细分
            if ("extra".equals(itemDisDetailData.getGoodsType())) {
                // Rows for service lines are kept apart so their tax can be spread onto the goods
                // rows' extraTaxAmt.
                extraTaxDetailInfoList.add(taxDetailInfo);
            } else {
                orderTaxDetailInfoList.add(taxDetailInfo);
            }
            taxDetailInfoList.add(taxDetailInfo);

            // 统计免征和计税的金额，在汇总税费结果上添加
            if (freeRule) {
                // Lines freed by a rule or manually count toward the free base, and their tax does
                // not enter the summary tax.
                totalFreeAmt += taxAmount;
            } else {
                totalCalcAmt += taxAmount;
            }

            // 累加特殊群体免征的原始金额（用于按老弱残障折扣比例计算免税总金额）
            if (specialGroupFreeRule) {
                specialGroupOriginAmt += taxAmount;
            }
        }
        // 按商品去重
        Set<Long> goodsIdList = new HashSet<>();
        // Goods ids are taken from every base line, service lines included.
        for (ItemDisDetailData itemDisDetailData : detailDataList) {
            goodsIdList.add(itemDisDetailData.getGoodsId());
        }
        // The summary tax uses the rule's precision and wiping method. Example: 12345 at 10% is
        // 1234.5; decimalNum "1" gives scale -1 with DOWN, so 1230, and wipeZeroAmt is 1234 - 1230
        // = 4.
        TaxCalcInfo taxCalcInfo = calcTax(taxRuleInfo, totalCalcAmt, "order");
        // 构建汇总的税费数据
        TaxInfo taxInfo = constructTaxInfo(taxRuleInfo, totalCalcAmt, totalFreeAmt, taxCalcInfo, new ArrayList<>(goodsIdList), taxDetailInfoList, null);
        // 将汇总结果的尾差平摊在明细行中，使得明细的金额与汇总项的金额一致
        distributeTaxDifference(taxInfo);
        // 将服务费明细上的税额分摊到普通商品明细
        distributeExtraTaxToGoods(orderTaxDetailInfoList, extraTaxDetailInfoList);
        // 记录免征前的原始总金额：免征金额 + 计税金额
        taxInfo.setOrgTaxAmount(taxInfo.getTaxAmount() + taxInfo.getFreeTaxAmount());
        // By this point the rows have been aligned to the summary and the service-charge tax
        // spread. The summary is appended to taxList, and its taxAmount also reaches the caller
        // through the returned taxCalcInfo.
        rspData.getTaxList().add(taxInfo);
        // 特殊群体免征时记录免税数据
        if (specialGroupFreeRule) {
            // For special-group rules, one SpecialFreeTaxData per rule is added. Its goods list is
            // the same deduplicated set used for the summary.
            SpecialFreeTaxData specialFreeTaxData = new SpecialFreeTaxData();
            specialFreeTaxData.setTaxTypeId(taxRuleInfo.getRowId());                             // 关联税费规则ID
            specialFreeTaxData.setTaxType(taxRuleInfo.getTaxType());
            specialFreeTaxData.setTaxTypeName(taxRuleInfo.getServiceChargeName());                // 税费类型名称 冗余税费名称
            specialFreeTaxData.setTaxRateCode(taxRuleInfo.getTaxRateCode());
            specialFreeTaxData.setTaxRate(taxRuleInfo.getTaxRate());
            specialFreeTaxData.setTaxExemptItems(taxRuleInfo.getTaxExemptItems()); // 免征类型
            // 按老弱残障折扣比例计算特殊群体免税的不含税总额
            BigDecimal totalPreTaxAmt = applyExemptRatioDecimal(specialGroupOriginAmt, reqData);
            // Kept as a decimal: in the diner-count path it has six places truncated, and in the
            // ratio path the scale of the product.
            specialFreeTaxData.setTotalPreTaxAmt(totalPreTaxAmt);
            specialFreeTaxData.setGoodsIdList(new ArrayList<>(goodsIdList));

            rspData.getSpecialFreeTaxList().add(specialFreeTaxData);
        }
        // The caller adds this taxAmt to its totals, so a rule whose lines are all free
        // contributes zero.
        return taxCalcInfo;
    }

    /**
     * Builds one row per line and rule. On a free line, the rounded tax goes into freeTaxAmount,
     * taxAmount is 0, and freeReason is "00" for manual freeing or otherwise the rule's exempt
     * items. On a taxed line, the rounded tax goes into taxAmount.
     */
    private TaxDetailInfo addTaxDetail(ItemDisDetailData goodsDetail, TaxCalcInfo taxCalcInfo,
        TaxRuleInfo taxRuleInfo, long calcTaxAmt, long freeCalcTaxAmt) {
        TaxDetailInfo taxDetailInfo = new TaxDetailInfo();
        // 以item为准，填充其基础信息
        taxDetailInfo.setDetailNo(goodsDetail.getDetailNo());
        taxDetailInfo.setLightThirdDetailNo(goodsDetail.getThirdDetailNo());
        taxDetailInfo.setThirdDetailNo(goodsDetail.getThirdDetailNo());
        taxDetailInfo.setGoodsId(goodsDetail.getGoodsId());
        taxDetailInfo.setGoodsName(goodsDetail.getGoodsName());
        taxDetailInfo.setCalcTaxAmt(calcTaxAmt);

        // 免征时 freeReason 赋值：人工免征为 00，否则取规则的免征类型
        if (isFreeRule(goodsDetail, taxRuleInfo)) {
            taxDetailInfo.setTaxAmount(0L);
            // The unrounded tax is rounded HALF_UP, for example 45.45 to 45 and 45.5 to 46.
            taxDetailInfo.setFreeTaxAmount(taxCalcInfo.getRealTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
            taxDetailInfo.setFreeCalcTaxAmt(freeCalcTaxAmt);
            if (!isManualFree(goodsDetail, taxRuleInfo)) {
                taxDetailInfo.setFreeReason(taxRuleInfo.getTaxExemptItems());
            } else {
                taxDetailInfo.setFreeReason("00");
            }
        } else {
            taxDetailInfo.setTaxAmount(taxCalcInfo.getRealTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
            taxDetailInfo.setFreeCalcTaxAmt(0L);
        }
        // 服务费明细关联其税费规则ID
        if ("extra".equals(goodsDetail.getGoodsType())) {
            taxDetailInfo.setTaxTypeId(goodsDetail.getPromotionId());
        }

        // preTaxAmt is the rounded base handed to calcTax: the pre-tax amount for included rules,
        // but the gross line amount for excluded rules.
        taxDetailInfo.setPreTaxAmt(taxCalcInfo.getBeforeTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
        taxDetailInfo.setGoodsNumber(goodsDetail.getGoodsNumber());
        return taxDetailInfo;
    }

    // 按商品ID分组，保持有序
    private Map<Long, List<ItemDisDetailData>> getGoodsMap(OrderDisCalcRspData rspData) {
        // LinkedHashMap keeps goods in the order of their first line. Lines of goods type
        // "CUS_NEW_TAXFEE" are left out, as in getWaitingCalcGoods.
        Map<Long, List<ItemDisDetailData>> goodsMap = new LinkedHashMap<>();
        for (ItemDisDetailData detailData : rspData.getDetailDataList()) {
            if ("CUS_NEW_TAXFEE".equals(detailData.getGoodsType())) {
                continue;
            }
            if (goodsMap.containsKey(detailData.getGoodsId())) {
                goodsMap.get(detailData.getGoodsId()).add(detailData);
            } else {
                List<ItemDisDetailData> itemDisDetailDataList = new ArrayList<>();
                itemDisDetailDataList.add(detailData);
                goodsMap.put(detailData.getGoodsId(), itemDisDetailDataList);
            }
        }
        return goodsMap;
    }

    private List<TaxInfo> getTaxInfos(Map<Long, TaxInfo> taxInfoMap, Map<Long, TaxRuleInfo> taxRuleInfoMap,
        OrderDisReqData reqData) {
        List<TaxInfo> taxInfoList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(taxInfoMap)) {
            for (Map.Entry<Long, TaxInfo> entry : taxInfoMap.entrySet()) {
                TaxInfo taxInfo = entry.getValue();
                // A TaxInfo that no free rule touched may hold no free amount; it is treated as
                // zero before rounding.
                if (taxInfo.getFreeIncludeTax() == null) {
                    taxInfo.setFreeIncludeTax(BigDecimal.ZERO);
                }
                // Both sums are rounded HALF_UP, and the free amount is capped at the tax.
                // Example: an includeTax of 120.4 becomes 120, a free amount of 130 is capped to
                // 120, and the tax is 0.
                long includeTaxAmt = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
                long freeIncludeTaxAmt = taxInfo.getFreeIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
                // 免征金额不超过含税金额
                if (freeIncludeTaxAmt > includeTaxAmt) {
                    freeIncludeTaxAmt = includeTaxAmt;
                }
                long taxAmt = includeTaxAmt - freeIncludeTaxAmt;
                TaxRuleInfo taxRuleInfo = taxRuleInfoMap.get(taxInfo.getTaxTypeId());
                // The pre-tax amount comes from the order-level sum, afterTaxAmt is that plus the
                // tax, and wipeZeroAmt is reset because included taxes are not wiped here.
                taxInfo.setPreTaxAmt(taxInfo.getIncludeBeforeTax().setScale(0, RoundingMode.HALF_UP).longValue());
                taxInfo.setTaxAmount(taxAmt);
                taxInfo.setFreeTaxAmount(freeIncludeTaxAmt);
                taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
                taxInfo.setWipeZeroAmt(0L);
                // Every rule with a TaxInfo was put into taxRuleInfoMap during the same matching
                // loop, so this lookup finds it.
                taxInfo.setTaxExemptItems(taxRuleInfo.getTaxExemptItems());
                // 仅对特殊人群（老弱残障）税费规则，按就餐人数比例调整免征基数
                long orderFreeCalcTaxAmt = taxInfo.getOrderFreeCalcTaxAmt();
                // When recalcTaxInfoByOrderAmt stored no order-level free base, the base is
                // rebuilt from the rows' free bases.
                if (orderFreeCalcTaxAmt <= 0 && CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
                    // 订单级免征基数缺失时，按明细累加
                    for (TaxDetailInfo taxDetailInfo : taxInfo.getTaxDetailInfoList()) {
                        orderFreeCalcTaxAmt += taxDetailInfo.getFreeCalcTaxAmt();
                    }
                }

                // The ratio is applied only when strictly between 0 and 1. Example: a base of 1000
                // with 1 of 4 diners eligible becomes 250; a ratio of 0 or 1 leaves the base as it
                // is.
                BigDecimal exemptRatio = getEffectiveExemptRatio(reqData);
                if (isSpecialGroupFreeRule(taxRuleInfo) && exemptRatio != null
                    && exemptRatio.compareTo(BigDecimal.ZERO) > 0 && exemptRatio.compareTo(BigDecimal.ONE) < 0) {
                    orderFreeCalcTaxAmt = applyExemptRatio(orderFreeCalcTaxAmt, reqData);
                }
                taxInfo.setFreeCalcTaxAmt(orderFreeCalcTaxAmt);

                // 将汇总尾差分摊到明细行
                distributeTaxDifference(taxInfo);

                // 计算免征前的原始总金额：免征金额 + 计税金额
                taxInfo.setOrgTaxAmount(taxInfo.getTaxAmount() + taxInfo.getFreeTaxAmount());

                // Each TaxInfo leaves here with its rows aligned to its totals and orgTaxAmount
                // set to tax plus free.
                taxInfoList.add(taxInfo);
            }
        }
        return taxInfoList;
    }

    /**
     * The rate is divided by 100 and truncated to six places, and realTaxAmt keeps the unrounded
     * product. Goods mode rounds HALF_UP to whole units; any other mode uses the rule's scale and
     * wiping method.
     */
    private TaxCalcInfo calcTax(TaxRuleInfo taxRuleInfo, long taxAmount, String mode) {
        TaxCalcInfo taxCalcInfo = new TaxCalcInfo();
        BigDecimal preTaxAmt = BigDecimal.valueOf(taxAmount);
        taxCalcInfo.setBeforeTaxAmt(preTaxAmt);
        BigDecimal actTaxAmt = preTaxAmt.multiply(taxRuleInfo.getTaxRate().divide(BigDecimal.valueOf(100), 6, RoundingMode.DOWN));
        taxCalcInfo.setRealTaxAmt(actTaxAmt);
        // wipeZeroAmt is the truncated tax minus the final tax. Goods mode can round up, for
        // example 45.6 becomes 46, which leaves a wipe of -1; a negative scale with DOWN leaves a
        // positive wipe.
        long wipeZeroAmt = actTaxAmt.setScale(0, RoundingMode.DOWN).longValue();
        // 商品维度按分四舍五入，其他按规则的小数位及抹零方式取整
        int decimalNum = 0;
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        if (!"goods".equals(mode)) {
            decimalNum = getTaxScale(taxRuleInfo);
            roundingMode = getTaxRoundingMode(taxRuleInfo);
        }
        long taxAmt = actTaxAmt.setScale(decimalNum, roundingMode).longValue();
        taxCalcInfo.setTaxAmt(taxAmt);
        taxCalcInfo.setWipeZeroAmt(wipeZeroAmt - taxAmt);
        return taxCalcInfo;
    }

    /**
     * 将服务费明细上的税额按 calcTaxAmt 权重分摊到普通商品明细的 extraTaxAmt 上，
     * 分摊合计与服务费税额不一致时再平摊差额。
     *
     * @param goodsDetailList
     * @param feeDetailInfoList
     */
    private void distributeExtraTaxToGoods(List<TaxDetailInfo> goodsDetailList, List<TaxDetailInfo> feeDetailInfoList) {
        // Returns without changes when either list is empty or the service rows carry no positive
        // tax.
        if (CollectionUtil.isEmpty(goodsDetailList) || CollectionUtil.isEmpty(feeDetailInfoList)) {
            return;
        }
        // 拟分摊总金额
        long totalDiffAmount = 0;
        long actDiffAmount = 0;
        for (TaxDetailInfo feeDetailInfo : feeDetailInfoList) {
            totalDiffAmount += feeDetailInfo.getTaxAmount();
        }
        if (totalDiffAmount <= 0L) {
            return;
        }
        // Overwrites each goods row's extraTaxAmt with its calcTaxAmt-weighted share. Example: a
        // service tax of 10 over weights of 600 and 400 gives 6 and 4.
        redistributeEvenlyByWeight(goodsDetailList, totalDiffAmount, DetailField.EXTRA_TAX);
        for (TaxDetailInfo taxDetailInfo : goodsDetailList) {
            actDiffAmount += taxDetailInfo.getExtraTaxAmt();
        }
        // Any remaining mismatch between the shares and the service tax is spread evenly over the
        // same rows.
        if (actDiffAmount != totalDiffAmount) {
            long diff = totalDiffAmount - actDiffAmount;
            distributeDiffEvenly(goodsDetailList, diff, DetailField.EXTRA_TAX);
        }
    }

    /**
     * 记录明细的原始税额与免征额后，将汇总与明细合计之间的税额、免征额、不含税金额差额平摊到明细行。
     *
     * @param taxInfo
     */
    private void distributeTaxDifference(TaxInfo taxInfo) {
        // orgTaxAmount and orgFreeTaxAmount are recorded before any adjustment, so they keep the
        // rows' own rounded values. Then the tax, free and pre-tax differences against the summary
        // are spread in that order.
        List<TaxDetailInfo> taxDetailInfoList = taxInfo.getTaxDetailInfoList();
        if (CollectionUtil.isEmpty(taxDetailInfoList)) {
            return;
        }
        for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
            // 记录原始税额及免征额
            taxDetailInfo.setOrgTaxAmount(taxDetailInfo.getTaxAmount());
            taxDetailInfo.setOrgFreeTaxAmount(taxDetailInfo.getFreeTaxAmount());
        }
        long preTaxAmt = 0;
        long thirdAmt = 0;
        for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
            thirdAmt += taxDetailInfo.getTaxAmount();
        }
        long freeAmt = 0;
        for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
            freeAmt += taxDetailInfo.getFreeTaxAmount();
        }
        // 将税额的尾差平摊到商品行上
        distributeDiffEvenly(taxDetailInfoList, taxInfo.getTaxAmount() - thirdAmt, DetailField.TAX);
        // 将免征额的尾差平摊到商品行上
        distributeDiffEvenly(taxDetailInfoList, taxInfo.getFreeTaxAmount() - freeAmt, DetailField.FREE_TAX);
        // 将不含税金额的尾差平摊到商品行上
        for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
            preTaxAmt += taxDetailInfo.getPreTaxAmt();
        }
        distributeDiffEvenly(taxDetailInfoList, taxInfo.getPreTaxAmt() - preTaxAmt, DetailField.PRE_TAX);
    }

    // 金额字段枚举，用于 getDetailField/setDetailField/distributeDiffEvenly/redistributeEvenlyByWeight
    private enum DetailField {
        PRE_TAX,
        TAX,
        FREE_TAX,
        FREE_CALC_TAX,
        SPECIAL_DIS,
        REG_DISC_TRANS,
        EXTRA_TAX
    }

    /**
     * Reads, and in setDetailField writes, the TaxDetailInfo amount named by a constant, so that
     * the spread helpers can work on any of these fields.
     */
    private static long getDetailField(TaxDetailInfo taxDetail, DetailField field) {
        switch (field) {
            case PRE_TAX:
                return taxDetail.getPreTaxAmt();
            case TAX:
                return taxDetail.getTaxAmount();
            case FREE_TAX:
                return taxDetail.getFreeTaxAmount();
            case FREE_CALC_TAX:
                return taxDetail.getFreeCalcTaxAmt();
            case SPECIAL_DIS:
                return taxDetail.getSpecialDisAmt();
            case REG_DISC_TRANS:
                return taxDetail.getRegDiscTransAmt();
            case EXTRA_TAX:
                return taxDetail.getExtraTaxAmt();
            default:
                return 0L;
        }
    }

    private static void setDetailField(TaxDetailInfo taxDetail, DetailField field, long value) {
        switch (field) {
            case PRE_TAX:
                taxDetail.setPreTaxAmt(value);
                break;
            case TAX:
                taxDetail.setTaxAmount(value);
                break;
            case FREE_TAX:
                taxDetail.setFreeTaxAmount(value);
                break;
            case FREE_CALC_TAX:
                taxDetail.setFreeCalcTaxAmt(value);
                break;
            case SPECIAL_DIS:
                taxDetail.setSpecialDisAmt(value);
                break;
            case REG_DISC_TRANS:
                taxDetail.setRegDiscTransAmt(value);
                break;
            case EXTRA_TAX:
                taxDetail.setExtraTaxAmt(value);
                break;
        }
    }

    /**
     * 将差额按明细行平摊到指定字段，负差额只从该字段为正的明细上扣减且不扣成负数
     *
     * @param taxDetailInfoList
     * @param diff
     * @param field 要调整的目标字段
     */
    private static void distributeDiffEvenly(List<TaxDetailInfo> taxDetailInfoList, long diff, DetailField field) {
        // A zero difference or an empty list changes nothing.
        if (diff == 0) {
            return;
        }
        if (CollectionUtil.isEmpty(taxDetailInfoList)) {
            return;
        }
        // A positive difference can go to every row. A negative one comes only from rows whose
        // field is positive and takes no more than each row holds, so no row goes below zero.
        int posNegSign = diff > 0 ? 1 : -1;
        long remain = Math.abs(diff);
        // 计算可以分摊的校正金额
        while (remain > 0) {
            int validDetailCount = 0;
            for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
                long amt = getDetailField(taxDetailInfo, field);
                if (posNegSign > 0 || amt > 0L) {
                    validDetailCount++;
                }
            }
            // With a negative difference, the loop stops once no row has a positive value left,
            // and the rest of the difference is not applied. Example: -5 over taxes of 3, 0 and 1
            // removes only 4.
            if (validDetailCount == 0) {
                break;
            }
            long validDetailCountLong = validDetailCount;
            long perAmt = remain / validDetailCountLong;
            long remainderAmt = remain % validDetailCountLong;
            long detailIndex = 0L;
            for (TaxDetailInfo detailInfo : taxDetailInfoList) {
                if (remain <= 0L) {
                    break;
                }
                long df = getDetailField(detailInfo, field);
                if (posNegSign < 0 && df <= 0L) {
                    continue;
                }
                // 余数按顺序逐条多分 1
                long item = perAmt + (detailIndex < remainderAmt ? 1 : 0);
                // When the remainder is smaller than the row count, shares of 0 are skipped
                // without advancing the index, so only the first rows in order receive a unit.
                if (item <= 0L) {
                    continue;
                }
                if (posNegSign < 0 && df < item) {
                    item = df;
                }
                setDetailField(detailInfo, field, df + posNegSign *

                    item);
                remain -= item;
                detailIndex++;
            }
        }

    }

    /**
     * 按 calcTaxAmt 权重将目标金额重新分配到指定字段
     */
    private static void redistributeEvenlyByWeight(List<TaxDetailInfo> taxDetailInfoList, long targetAmt, DetailField field) {
        // No cent tracking: the units left by flooring go to rows round-robin from the first.
        redistributeEvenlyByWeight(taxDetailInfoList, targetAmt, field, null);
    }

    /**
     * 按 calcTaxAmt 权重将目标金额重新分配到指定字段；不足的分数逐分补上，
     * 传入 extraCentLoad 时优先补给已补分数最少的明细并记录，否则按顺序轮转。
     */
    private static void redistributeEvenlyByWeight(List<TaxDetailInfo> taxDetailInfoList, long targetAmt, DetailField field,
        Map<TaxDetailInfo, Integer> extraCentLoad) {
        // Each row's field is overwritten by its share of targetAmt, weighted by calcTaxAmt; with
        // no positive total weight, the target is split equally. Example: 10 over three equal
        // weights gives 3, 3, 3, and the leftover unit goes to the first row, or to the least
        // loaded row when a load map is passed.
        if (CollectionUtil.isEmpty(taxDetailInfoList)) {
            return;
        }
        int n = taxDetailInfoList.size();

        long totalWeight = 0L;
        for (TaxDetailInfo t : taxDetailInfoList) {
            totalWeight += t.getCalcTaxAmt();
        }
        long[] arr = new long[n];
        long totalFloor = 0L;
        for (int i = 0; i < n; i++) {
            arr[i] = calcWeightedShare(targetAmt, taxDetailInfoList.get(i).getCalcTaxAmt(), totalWeight, n);
            totalFloor += arr[i];
        }
        // Flooring can leave the shares below the target, and the leftover units are handed out
        // one at a time.
        long shortfall = targetAmt - totalFloor;
        if (shortfall > 0) {
            for (long k = 0; k < shortfall; k++) {
                // 逐分补齐不足部分
                int extraIdx = extraCentLoad == null ? (int)(k % n) : findLeastLoadedIndex(taxDetailInfoList, extraCentLoad);
                // A passed load map records each unit handed out, so a later call sharing that map
                // spreads its units to other rows.
                arr[extraIdx] += 1;
                if (extraCentLoad != null) {
                    addExtraCentLoad(extraCentLoad, taxDetailInfoList.get(extraIdx), 1);
                }
            }
        } else if (shortfall < 0) {
            // 分配合计超出目标额时，兜底走平均扣减
            distributeDiffEvenly(taxDetailInfoList, shortfall, field);
        }

        // 写回字段
        for (int i = 0; i < n; i++) {
            // The computed shares replace the field on every row of the list.
            setDetailField(taxDetailInfoList.get(i), field, arr[i]);
        }

    }

    /**
     * Floor of target × base / total weight. Example: 10 × 600 / 1000 = 6; with no positive
     * weight, an equal split over the row count.
     */
    private static long calcWeightedShare(long targetAmt, long baseAmt, long totalWeight, int detailCount) {
        if (totalWeight > 0) {
            return BigDecimal.valueOf(targetAmt)
                .multiply(BigDecimal.valueOf(baseAmt))
                .divide(BigDecimal.valueOf(totalWeight), 0, RoundingMode.DOWN)
                .longValue();
        }
        return detailCount > 0 ? targetAmt / detailCount : 0L;
    }

    /**
     * Rows missing from the map count as zero, and on ties the earliest row wins.
     */
    private static int findLeastLoadedIndex(List<TaxDetailInfo> taxDetailInfoList, Map<TaxDetailInfo, Integer> extraCentLoad) {
        int minIdx = 0;
        int minCount = Integer.MAX_VALUE;
        for (int i = 0; i < taxDetailInfoList.size(); i++) {
            Integer count = extraCentLoad.get(taxDetailInfoList.get(i));
            int currentCount = count == null ? 0 : count;
            if (currentCount < minCount) {
                minCount = currentCount;
                minIdx = i;
            }
        }
        return minIdx;
    }

    private static void addExtraCentLoad(Map<TaxDetailInfo, Integer> extraCentLoad, TaxDetailInfo taxDetailInfo, int extraCent) {
        Integer count = extraCentLoad.get(taxDetailInfo);
        extraCentLoad.put(taxDetailInfo, (count == null ? 0 : count) + extraCent);
    }

    /**
     * 统计指定字段为正的明细中，各明细当前金额超出按 calcTaxAmt 权重应得份额的分数。
     */
    private static Map<TaxDetailInfo, Integer> countExtraCentLoad(List<TaxDetailInfo> taxDetailInfoList, DetailField field) {
        // IdentityHashMap keys each row by reference, so separate rows are tracked separately
        // whatever their equals does. Example: a free total of 7 over two equal weights floors to
        // 3 each, and a row holding 4 gets a load of 1.
        Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
        List<TaxDetailInfo> positiveTaxDetailInfoList = filterDetailsByPositive(taxDetailInfoList, field);
        if (CollectionUtil.isEmpty(positiveTaxDetailInfoList)) {
            return extraCentLoad;
        }
        long totalFieldAmt = 0L;
        long totalCalcAmt = 0L;
        for (TaxDetailInfo taxDetailInfo : positiveTaxDetailInfoList) {
            totalFieldAmt += getDetailField(taxDetailInfo, field);
            totalCalcAmt += taxDetailInfo.getCalcTaxAmt();
        }
        for (TaxDetailInfo taxDetailInfo : positiveTaxDetailInfoList) {
            long floorAmt = calcWeightedShare(totalFieldAmt, taxDetailInfo.getCalcTaxAmt(), totalCalcAmt, positiveTaxDetailInfoList.size());
            long extraAmt = getDetailField(taxDetailInfo, field) - floorAmt;
            if (extraAmt > 0) {
                addExtraCentLoad(extraCentLoad, taxDetailInfo, (int)extraAmt);
            }
        }
        return extraCentLoad;
    }

    /**
     * 将明细的税额、免征额、不含税金额合计对齐到 TaxInfo 上，差额通过 {@link #distributeDiffEvenly} 平摊。
     */
    private static void alignDetailToTaxInfo(TaxInfo taxInfo) {
        // Unlike distributeTaxDifference, this leaves the org amounts as they are and only moves
        // tax, free and pre-tax differences onto the rows.
        List<TaxDetailInfo> detailList = taxInfo.getTaxDetailInfoList();
        if (CollectionUtil.isEmpty(detailList)) {
            return;
        }
        long taxSum = 0L;
        for (TaxDetailInfo d : detailList) taxSum += d.getTaxAmount();
        long taxDiff = taxInfo.getTaxAmount() - taxSum;
        if (taxDiff != 0) distributeDiffEvenly(detailList, taxDiff, DetailField.TAX);

        long freeSum = 0L;
        for (TaxDetailInfo d : detailList) freeSum += d.getFreeTaxAmount();
        long freeDiff = taxInfo.getFreeTaxAmount() - freeSum;
        if (freeDiff != 0) distributeDiffEvenly(detailList, freeDiff, DetailField.FREE_TAX);

        long preSum = 0L;
        for (TaxDetailInfo d : detailList) preSum += d.getPreTaxAmt();
        long preDiff = taxInfo.getPreTaxAmt() - preSum;
        if (preDiff != 0) distributeDiffEvenly(detailList, preDiff, DetailField.PRE_TAX);
    }

    /**
     * 保证按明细维度的守恒：对每条明细执行
     * calcTaxAmt = preTaxAmt + taxAmount + freeTaxAmount + wipeZeroAmt + specialDisAmt
     * 以 preTaxAmt 补差。
     */
    private static void reconcileDetailConservation(List<TaxDetailInfo> details) {
        // Example: calcTaxAmt 1100 with pre-tax 1000, tax 95, free 0, wipe 0 and special discount
        // 3 sums to 1098, so the row's pre-tax becomes 1002.
        if (CollectionUtil.isEmpty(details)) {
            return;
        }
        for (TaxDetailInfo d : details) {
            long sum = d.getPreTaxAmt() + d.getTaxAmount() + d.getFreeTaxAmount()
                + d.getWipeZeroAmt() + d.getSpecialDisAmt();
            long diff = d.getCalcTaxAmt() - sum;
            if (diff != 0) {
                d.setPreTaxAmt(d.getPreTaxAmt() + diff);
            }
        }
    }

    /**
     * 返回指定字段金额为正的明细集合
     */
    private static List<TaxDetailInfo> filterDetailsByPositive(List<TaxDetailInfo> taxDetailInfoList, DetailField field) {
        // Returns a new list in the original order; for an empty input the list is empty.
        List<TaxDetailInfo> positiveList = new ArrayList<>();
        if (CollectionUtil.isEmpty(taxDetailInfoList)) {
            return positiveList;
        }
        for (TaxDetailInfo t : taxDetailInfoList) {
            long amt = getDetailField(t, field);
            if (amt > 0) {
                positiveList.add(t);
            }
        }
        return positiveList;
    }

    /**
     * 按税费类型汇集同一类型计算规则信息
     *
     * @param taxRuleInfoList
     * @return
     */
    private Map<String, List<TaxRuleInfo>> getTaxTypeMap(List<TaxRuleInfo> taxRuleInfoList) {
        // Rules keep their list order inside each type group.
        Map<String, List<TaxRuleInfo>> typeMap = new HashMap<>();
        for (TaxRuleInfo taxRuleInfo : taxRuleInfoList) {
            if (typeMap.containsKey(taxRuleInfo.getTaxType())) {
                typeMap.get(taxRuleInfo.getTaxType()).add(taxRuleInfo);
            } else {
                List<TaxRuleInfo> list = new ArrayList<>();
                list.add(taxRuleInfo);
                typeMap.put(taxRuleInfo.getTaxType(), list);
            }
        }
        return typeMap;
    }

    private TaxInfo constructTaxInfo(TaxRuleInfo taxRuleInfo,
        long totalCalculTaxAmt, long totalFreeCalTaxAmt, TaxCalcInfo taxCalcInfo,
        List<Long> goodsIdList, List<TaxDetailInfo> taxDetailInfoList, ItemDisDetailData goodsDetail) {
        // For type "01" the unrounded tax and base go into the include fields, and freeIncludeTax
        // is set only on a free line; with no line, only special exempt items make it free. For
        // other types, preTaxAmt is the free plus the taxed base. Example: 10000 taxed, 2000 free
        // and 1000 of tax give pre-tax 12000 and after-tax 11000.
        TaxInfo taxInfo = new TaxInfo();
        taxInfo.setTaxTypeId(taxRuleInfo.getRowId());
        taxInfo.setTaxType(taxRuleInfo.getTaxType());
        taxInfo.setTaxTypeName(taxRuleInfo.getServiceChargeName());
        taxInfo.setTaxRateCode(taxRuleInfo.getTaxRateCode());
        taxInfo.setTaxRate(taxRuleInfo.getTaxRate());
        taxInfo.setTaxAmount(taxCalcInfo.getTaxAmt());
        if ("01".equals(taxRuleInfo.getTaxType())) {
            taxInfo.setIncludeTax(taxCalcInfo.getRealTaxAmt());
            if (isFreeRule(goodsDetail, taxRuleInfo)) {
                taxInfo.setFreeIncludeTax(taxCalcInfo.getRealTaxAmt());
            }
            taxInfo.setIncludeBeforeTax(taxCalcInfo.getBeforeTaxAmt());
        } else {
            taxInfo.setPreTaxAmt(totalFreeCalTaxAmt + totalCalculTaxAmt);
            taxInfo.setAfterTaxAmt(totalCalculTaxAmt + taxCalcInfo.getTaxAmt());
        }
        taxInfo.setWipeZeroAmt(taxCalcInfo.getWipeZeroAmt());
        taxInfo.setGoodsIdList(goodsIdList);
        taxInfo.setTaxDetailInfoList(taxDetailInfoList);
        taxInfo.setIsCollTax(taxRuleInfo.getIsCollTax());
        return taxInfo;
    }

    /**
     * 小数点保留位
     *
     * @param taxRuleInfo
     * @return
     */
    private int getDecimalNum(TaxRuleInfo taxRuleInfo) {
        // Values above 2 are capped at 2, and values that are not numeric, including null, give 0
        // and log an error. Values below zero are not clamped.
        int dNum;
        try {
            dNum  = Integer.parseInt(taxRuleInfo.getDecimalNum());
            // 支援最多2位小数点
            if (dNum > 2) {
                dNum = 2;
            }
        } catch (NumberFormatException e) {
            dNum  = 0;
            LogUtil.error("税率保留小数配置异常" + taxRuleInfo.getDecimalNum());
        }
        return dNum;
    }

    /**
     * Wiping method "01" rounds HALF_UP; any other value, or a null rule, truncates.
     */
    private RoundingMode getTaxRoundingMode(TaxRuleInfo taxRuleInfo) {
        if (taxRuleInfo != null && "01".equals(taxRuleInfo.getZeroWipingMethod())) {
            // 支持四舍五入抹零
            return RoundingMode.HALF_UP;
        }
        return RoundingMode.DOWN;
    }

    /**
     * Decimal places are turned into a BigDecimal scale on the long amount: 2 gives scale 0 (no
     * rounding), 1 rounds to multiples of 10, and 0 to multiples of 100.
     */
    private int getTaxScale(TaxRuleInfo taxRuleInfo) {
        return getDecimalNum(taxRuleInfo) - 2;
    }

    private List<ItemDisDetailData> getWaitingCalcGoods(OrderDisReqData reqData, OrderDisCalcRspData rspData,
        TaxRuleInfo taxRuleInfo) {
        // A new list each call, skipping "CUS_NEW_TAXFEE" lines. Only limitGoods "1" restricts
        // lines to the rule's goods ids.
        List<ItemDisDetailData> detailDataList = new ArrayList<>();
        for (ItemDisDetailData goodsDetail : rspData.getDetailDataList()) {
            if ("CUS_NEW_TAXFEE".equals(goodsDetail.getGoodsType())) {
                continue;
            }
            if ("1".equals(taxRuleInfo.getLimitGoods())) {
                if (taxRuleInfo.getGoodsIdList().contains(goodsDetail.getGoodsId())) {
                    detailDataList.add(goodsDetail);
                }
            } else {
                detailDataList.add(goodsDetail);
            }
        }
        return detailDataList;
    }

    /**
     * A stored rule map shows that the rules were already filtered, so later calls return at once;
     * the map is stored even when no rule survives.
     */
    private void filterRule(OrderDisReqData reqData) {
        // 是否计算过滤
        if (reqData.getTaxRuleMap() != null) {
            return;
        } else if (CollectionUtil.isEmpty(reqData.getTaxRuleList())) {
            return;
        }
        // The order's goods ids come from the request's detail list, while the later tax
        // calculation reads the response's detail list.
        Set<Long> goodsIdSet = new HashSet<>();
        for (ItemDisDetailData detailData : reqData.getDetailDataList()) {
            goodsIdSet.add(detailData.getGoodsId());
        }
        // 按节假日、星期、时间段、有效日期过滤规则
        for (Iterator<TaxRuleInfo> iterator = reqData.getTaxRuleList().iterator(); iterator.hasNext(); ) {
            TaxRuleInfo rule = iterator.next();
            // Rules with hasExpire "0" skip every time check but still pass through the goods
            // filter below.
            if ("0".equals(rule.getHasExpire())) {
                continue;
            }
            if ("0".equals(rule.getIsAvailableHoliday()) && reqData.isHoliday()) {
                iterator.remove();
                continue;
            }
            Date now = new Date();
            // 是否按星期判定（周一~周日）
            if (StringUtil.isNotEmpty(rule.getDayOfWeek())) {
                String currentWeek = DateUtils.getWeekOfDate(now);
                // Square brackets are removed and the rest is split on commas, so "[a,b]" yields a
                // and b. Each entry must equal DateUtils' weekday string exactly, so a space after
                // a comma prevents a match.
                List<String> dayOfWeekArr = Arrays.asList(rule.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
                if (!dayOfWeekArr.contains(currentWeek)) {
                    LogUtil.info("filterRule 税费id：" + rule.getRowId() + ";星期不符合：" + rule.getDayOfWeek() + ",当前星期：" + currentWeek);
                    iterator.remove();
                    continue;
                }
            }
            // 是否按时间段判定（任一时间段满足条件即可）
            if (StringUtil.isNotEmpty(rule.getSellTime())) {
                // sellTime is a comma list of ranges, each split on "-" and checked in "HH:mm",
                // for example "10:00-14:00,17:00-21:00"; the rule stays when any one range
                // contains the current time.
                if (checkMoreHoursCannotUse(rule.getSellTime(), now)) {
                    LogUtil.info("filterRule 税费id：" + rule.getRowId() + ";时间段不符合多段时间的任一时间段：" + rule.getSellTime() + ",当前时间点："
                        + now);
                    iterator.remove();
                    continue;
                }
            }

            // 是否有有效起止时间限制，有的话进行过滤
            if ("0".equals(rule.getIsForever())
                && StringUtil.isNotEmpty(rule.getStartTm()) && StringUtil.isNotEmpty(rule.getEndTm())) {
                // The date range is checked only for rules with isForever "0" where both start and
                // end are present.
                if (!DateUtils
                    .compDate(rule.getStartTm(),
                        rule.getEndTm(), DateUtils.getCurrentDate())) {
                    LogUtil.info("filterRule 税费id：" + rule.getRowId() + ";日期不符合：" + rule.getStartTm() + "-" + rule.getEndTm() + ",当前日期："
                        + DateUtils.getCurrentDate());
                    iterator.remove();
                    continue;
                }
            }
        }
        // Every rule whose limitGoods is not "0" is kept only if its goods list is nonempty and
        // names at least one goods in the order.
        for (Iterator<TaxRuleInfo> iterator = reqData.getTaxRuleList().iterator(); iterator.hasNext(); ) {
            TaxRuleInfo rule = iterator.next();
            if ("0".equals(rule.getLimitGoods())) {
                // 不限商品的继续保留
                continue;
            }
            // 指定商品但未配置商品列表的规则剔除
            if (CollectionUtil.isEmpty(rule.getGoodsIdList())) {
                iterator.remove();
                continue;
            }
            // 当前订单中是否存在需要使用的商品
            boolean hasGoods = false;
            for (Long goodsId : goodsIdSet) {
                if (rule.getGoodsIdList().contains(goodsId)) {
                    hasGoods = true;
                    break;
                }
            }
            if (!hasGoods) {
                LogUtil.info("filterRule 税费id：" + rule.getRowId() + ";适用商品不符合：");
                iterator.remove();
            }
        }
        // The surviving rules are grouped by chargeType; findTaxRuleById in precision mode depends
        // on this map.
        Map<String, List<TaxRuleInfo>> taxRuleMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(reqData.getTaxRuleList())) {
            for (TaxRuleInfo taxRuleInfo : reqData.getTaxRuleList()) {
                if (taxRuleMap.containsKey(taxRuleInfo.getChargeType())) {
                    taxRuleMap.get(taxRuleInfo.getChargeType()).add(taxRuleInfo);
                } else {
                    List<TaxRuleInfo> taxRuleInfoList = new ArrayList<>();
                    taxRuleInfoList.add(taxRuleInfo);
                    taxRuleMap.put(taxRuleInfo.getChargeType(), taxRuleInfoList);
                }
            }
        }
        reqData.setTaxRuleMap(taxRuleMap);
    }

    /**
     * 多个时间段校验逻辑
     * @param sellTime
     * @param now
     * @return
     */
    private boolean checkMoreHoursCannotUse(String sellTime, Date now) {
        // Returns false at the first range that contains the time, and true, meaning unusable,
        // only when no range does.
        String[] sellTimeArr = sellTime.split(",");
        for (String str : sellTimeArr) {
            String[] startEndTime = str.split("-");
            if (DateUtils.isInDate(now, startEndTime, "HH:mm")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取老弱残障免征比例：有就餐人数据时按参与减免的就餐人数 / 总人数计算，
     * 否则使用订单级别的 oldWeakDisRatio。
     */
    private BigDecimal getEffectiveExemptRatio(OrderDisReqData reqData) {
        // Example: 1 eligible diner of 3 gives 0.333333, truncated. Diners present with none
        // eligible give zero, not null; without diner data the order's ratio is returned, which
        // may be null.
        if (reqData == null) {
            return null;
        }
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        int totalDinerCount = reqData.getTotalDinerCount();
        if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
            int freeDinerCount = countEligibleDiners(dinerInfoList);
            if (freeDinerCount <= 0) {
                return BigDecimal.ZERO; // 有就餐人数据但无人参与减免，比例为 0
            }
            return BigDecimal.valueOf(freeDinerCount).divide(BigDecimal.valueOf(totalDinerCount), 6, RoundingMode.DOWN);
        }
        return reqData.getOldWeakDisRatio();
    }

    /**
     * 统计参与减免的就餐人数，以 {@link DinerInfo#getDeductFreeIncTax()} 判定。
     */
    private int countEligibleDiners(List<DinerInfo> dinerInfoList) {
        // Counts diners whose deduct flag is true, whatever their type or goods limit.
        int count = 0;
        for (DinerInfo diner : dinerInfoList) {
            if (diner.getDeductFreeIncTax()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 判断是否有就餐人配置了适用商品限制
     */
    private boolean hasDinerGoodsLimit(OrderDisReqData reqData) {
        // True when any diner has a goods limit, which switches the special-group logic to the
        // per-goods path.
        if (reqData == null || CollectionUtil.isEmpty(reqData.getDinerInfoList())) {
            return false;
        }
        for (DinerInfo diner : reqData.getDinerInfoList()) {
            if (diner.hasGoodsLimit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按商品维度统计有效免税就餐人数：
     * - 就餐人参与减免 {@link DinerInfo#getDeductFreeIncTax()}
     * - 商品匹配 {@link DinerInfo#isGoodsApplicable(long)}
     */
    private int countEligibleDinersForGoods(List<DinerInfo> dinerInfoList, long goodsId) {
        // Counts diners who both deduct and apply to the goods; diners of every type count.
        int count = 0;
        for (DinerInfo diner : dinerInfoList) {
            if (!diner.getDeductFreeIncTax()) {
                continue;
            }
            if (!diner.isGoodsApplicable(goodsId)) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * 按商品维度计算免税金额：商品的有效免税人数 / 总人数 * 基数金额
     */
    private long applyGoodsExemptRatio(long baseAmt, OrderDisReqData reqData, long goodsId) {
        // Example: 1000 with 1 of 3 diners eligible for the goods gives 333, rounded HALF_UP. A
        // zero base stays zero, a non-positive total diner count keeps the full base, and no
        // eligible diner gives 0.
        if (baseAmt == 0) {
            return baseAmt;
        }
        int totalDinerCount = reqData.getTotalDinerCount();
        if (totalDinerCount <= 0) {
            return baseAmt;
        }
        int eligibleCount = countEligibleDinersForGoods(reqData.getDinerInfoList(), goodsId);
        if (eligibleCount <= 0) {
            return 0L;
        }
        return BigDecimal.valueOf(baseAmt)
            .multiply(BigDecimal.valueOf(eligibleCount))
            .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.HALF_UP)
            .longValue();
    }

    /**
     * 累加 SpecialFreeTaxData 的 totalPreTaxAmt，
     * 用于按老弱残障减免比例统计参与特殊群体免税的不含税金额。
     *
     * 如果就餐人配置了商品限制，按商品维度的就餐人比例累加；
     * 否则按整单的免征比例乘以金额累加。
     */
    private void accumulateSpecialFreePreTaxAmt(SpecialFreeTaxData specialFreeData, OrderDisReqData reqData,
        long preTaxActualPrice, Long goodsId) {
        // With goods limits, each line adds its rounded per-goods share and adds nothing when the
        // share is zero. Otherwise the unrounded ratio product is added, and a missing or
        // non-positive ratio counts as 1. Example: 909 at 0.5 adds 454.5.
        BigDecimal allocatedAmt;
        if (hasDinerGoodsLimit(reqData)) {
            // 商品维度：只累加当前商品所属就餐人的部分
            long goodsDisAmt = applyGoodsExemptRatio(preTaxActualPrice, reqData, goodsId);
            if (goodsDisAmt <= 0L) {
                return;
            }
            allocatedAmt = BigDecimal.valueOf(goodsDisAmt);
        } else {
            BigDecimal ratio = getEffectiveExemptRatio(reqData);
            if (ratio == null || ratio.compareTo(BigDecimal.ZERO) <= 0) {
                ratio = BigDecimal.ONE;
            }
            allocatedAmt = BigDecimal.valueOf(preTaxActualPrice).multiply(ratio);
        }
        BigDecimal current = specialFreeData.getTotalPreTaxAmt();
        specialFreeData.setTotalPreTaxAmt(current.add(allocatedAmt));
        List<Long> goodsIdList = specialFreeData.getGoodsIdList();
        if (!goodsIdList.contains(goodsId)) {
            goodsIdList.add(goodsId);
        }
    }
    /**
     * Example: an includeTax of 100.4 rounds to 100, a free amount of 100 with 1 of 4 diners
     * eligible becomes 25, and the tax becomes 75. The free, tax and free-base amounts are then
     * spread over the rows that carry positive free tax.
     */
    private long applyExemptRatioByOrder(TaxInfo taxInfo, OrderDisReqData reqData) {
        // 订单级别：整单按比例计算后按权重分摊到免征明细
        long freeFullAmt = applyExemptRatio(taxInfo.getFreeTaxAmount(), reqData);
        taxInfo.setFreeTaxAmount(freeFullAmt);
        long totalTaxAmt = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
        long newTaxAmt = totalTaxAmt - freeFullAmt;
        taxInfo.setTaxAmount(newTaxAmt);
        // Without rows only the summary amounts change.
        if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
            return freeFullAmt;
        }

        List<TaxDetailInfo> allFreeDetails = filterDetailsByPositive(taxInfo.getTaxDetailInfoList(), DetailField.FREE_TAX);
        // 免征计算基数：订单级缺失时按免征明细累加
        long totalOrderCalculAmt = taxInfo.getOrderFreeCalcTaxAmt();
        if (totalOrderCalculAmt <= 0L) {
            for (TaxDetailInfo taxDetailInfo : allFreeDetails) {
                totalOrderCalculAmt += taxDetailInfo.getFreeCalcTaxAmt();
            }
        }
        long freeCalcFullAmt = applyExemptRatio(totalOrderCalculAmt, reqData);
        // 免征额与税额共用尾差负载，使尾差在明细间均匀轮转
        Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
        redistributeEvenlyByWeight(allFreeDetails, freeFullAmt, DetailField.FREE_TAX, extraCentLoad);
        redistributeEvenlyByWeight(allFreeDetails, newTaxAmt, DetailField.TAX, extraCentLoad);
        // The free base is scaled by the same ratio and reweighted without the shared load map, so
        // its extra units go round-robin.
        redistributeEvenlyByWeight(allFreeDetails, freeCalcFullAmt, DetailField.FREE_CALC_TAX);
        return freeFullAmt;
    }

    /**
     * 商品维度处理老弱残障免征：
     * 按 goodsId 分组，每组按该商品的免税就餐人比例拆分税额与免征额
     */
    private long applyExemptRatioByGoods(TaxInfo taxInfo, OrderDisReqData reqData) {
        // The whole rounded includeTax is first spread as tax over the rows with free tax. Then
        // each goods splits its own tax total by its eligible-diner ratio. Example: 90 over two
        // rows with 1 of 3 eligible gives free 30 and tax 60, so each row holds tax 30 and free
        // 15.
        long totalTaxAmt = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();

        List<TaxDetailInfo> allDetails = filterDetailsByPositive(taxInfo.getTaxDetailInfoList(), DetailField.FREE_TAX);
        // With no free rows, the order-wide count ratio is used instead of per-goods ratios.
        if (CollectionUtil.isEmpty(allDetails)) {
            // 无免征明细，按整单级别处理
            long freeFullAmt = applyExemptRatio(taxInfo.getFreeTaxAmount(), reqData);
            taxInfo.setFreeTaxAmount(freeFullAmt);
            taxInfo.setTaxAmount(totalTaxAmt - freeFullAmt);
            return freeFullAmt;
        }
        // 先将全部含税金额按权重分摊到税额
        Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
        redistributeEvenlyByWeight(allDetails, totalTaxAmt, DetailField.TAX, extraCentLoad);
        // 按商品分组
        Map<Long, List<TaxDetailInfo>> detailsByGoods = new LinkedHashMap<>();
        for (TaxDetailInfo td : allDetails) {
            List<TaxDetailInfo> goodsList = detailsByGoods.get(td.getGoodsId());
            if (goodsList == null) {
                goodsList = new ArrayList<>();
                detailsByGoods.put(td.getGoodsId(), goodsList);
            }
            goodsList.add(td);
        }

        long freeFullAmt = 0L;
        long freeCalcFullAmt = 0L;
        for (List<TaxDetailInfo> goodsDetails : detailsByGoods.values()) {
            long goodsOrigFree = 0L;
            long goodsOrigCalcFree = 0L;
            // Keyed by reference, so each row keeps the tax it held before the split; the row's
            // free tax is that amount minus its new tax, floored at zero.
            Map<TaxDetailInfo, Long> oldTaxMap = new IdentityHashMap<>();
            // 记录当前商品各明细分摊到的税额，后续拆分为税额与免征额
            for (TaxDetailInfo td : goodsDetails) {
                long oldTax = td.getTaxAmount();
                oldTaxMap.put(td, oldTax);
                goodsOrigFree += oldTax;
                goodsOrigCalcFree += td.getFreeCalcTaxAmt();
            }
            // 计算当前商品的应该免征的额度
            long freeAmt = applyGoodsExemptRatio(goodsOrigFree, reqData, goodsDetails.get(0).getGoodsId());

            redistributeEvenlyByWeight(goodsDetails, goodsOrigFree - freeAmt, DetailField.TAX, extraCentLoad);
            for (TaxDetailInfo td : goodsDetails) {
                td.setFreeTaxAmount(Math.max(oldTaxMap.get(td) - td.getTaxAmount(), 0));
            }
            // 按比例修正免征计算基数
            long freeCalcFullAmtInGoods = applyGoodsExemptRatio(goodsOrigCalcFree,
                reqData, goodsDetails.get(0).getGoodsId());
            // The load map already used for tax is shared here, so the free base's extra units
            // also steer away from rows that have taken units before.
            redistributeEvenlyByWeight(goodsDetails, freeCalcFullAmtInGoods, DetailField.FREE_CALC_TAX, extraCentLoad);
            freeFullAmt += freeAmt;
            freeCalcFullAmt += freeCalcFullAmtInGoods;
        }

        taxInfo.setFreeTaxAmount(freeFullAmt);
        taxInfo.setTaxAmount(totalTaxAmt - freeFullAmt);
        taxInfo.setFreeCalcTaxAmt(freeCalcFullAmt);
        return freeFullAmt;
    }
    // 按免税就餐人比例（或 oldWeakDisRatio）计算免征金额
    private long applyExemptRatio(long originAmt, OrderDisReqData reqData) {
        // Example: 1000 with 1 of 4 diners eligible gives 250, truncated. With diners but none
        // eligible, the result is 0. Without diner data, a null ratio keeps the full amount, and
        // any other ratio multiplies and truncates, so a ratio of 0 gives 0.
        if (reqData == null || originAmt == 0) {
            return originAmt;
        }
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        int totalDinerCount = reqData.getTotalDinerCount();
        if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
            int freeDinerCount = countEligibleDiners(dinerInfoList);
            // 按就餐人计算：免征额 = 原始金额 × 有效免税就餐人数 / 总人数
            return BigDecimal.valueOf(originAmt)
                .multiply(BigDecimal.valueOf(freeDinerCount))
                .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.DOWN)
                .longValue();
        }
        // 无就餐人数据：直接使用老弱残障比例
        BigDecimal oldWeakDisRatio = reqData.getOldWeakDisRatio();
        if (oldWeakDisRatio == null) {
            return originAmt;
        }
        return BigDecimal.valueOf(originAmt).multiply(oldWeakDisRatio).setScale(0, RoundingMode.DOWN).longValue();
    }

    /**
     * 与 {@link #applyExemptRatio(long, OrderDisReqData)} 类似，但无人参与减免或 oldWeakDisRatio <= 0 时返回原金额。
     */
    private long applyExemptRatioKeepFull(long originAmt, OrderDisReqData reqData) {
        // The count and ratio math is the same as in applyExemptRatio, but no eligible diners, or
        // a ratio at or below zero, keep the full amount instead of returning less.
        if (reqData == null || originAmt == 0) {
            return originAmt;
        }
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        int totalDinerCount = reqData.getTotalDinerCount();
        if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
            int freeDinerCount = countEligibleDiners(dinerInfoList);
            if (freeDinerCount <= 0) {
                return originAmt;
            }
            return BigDecimal.valueOf(originAmt)
                .multiply(BigDecimal.valueOf(freeDinerCount))
                .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.DOWN)
                .longValue();
        }
        BigDecimal oldWeakDisRatio = reqData.getOldWeakDisRatio();
        if (oldWeakDisRatio == null || oldWeakDisRatio.compareTo(BigDecimal.ZERO) <= 0) {
            return originAmt;
        }
        return BigDecimal.valueOf(originAmt).multiply(oldWeakDisRatio).setScale(0, RoundingMode.DOWN).longValue();
    }

    /**
     * 返回按老弱残障比例调整后的 BigDecimal（保留小数），用于 SpecialFreeTaxData 的累加计算。
     */
    private BigDecimal applyExemptRatioDecimal(long originAmt, OrderDisReqData reqData) {
        // The count path keeps six places, truncated, and the ratio path returns the untruncated
        // product; no eligible diners or a non-positive ratio return the full amount.
        if (reqData == null || originAmt == 0) {
            return BigDecimal.valueOf(originAmt);
        }
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        int totalDinerCount = reqData.getTotalDinerCount();
        if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
            int freeDinerCount = countEligibleDiners(dinerInfoList);
            if (freeDinerCount <= 0) {
                return BigDecimal.valueOf(originAmt);
            }
            return BigDecimal.valueOf(originAmt)
                .multiply(BigDecimal.valueOf(freeDinerCount))
                .divide(BigDecimal.valueOf(totalDinerCount), 6, RoundingMode.DOWN);
        }
        BigDecimal oldWeakDisRatio = reqData.getOldWeakDisRatio();
        if (oldWeakDisRatio == null || oldWeakDisRatio.compareTo(BigDecimal.ZERO) <= 0) {
            return BigDecimal.valueOf(originAmt);
        }
        return BigDecimal.valueOf(originAmt).multiply(oldWeakDisRatio);
    }

    /**
     * 是否为特殊免征类型。
     *
     * 当 taxExemptItems 包含 01 或 02（特殊人群）时返回 true。
     */
    private boolean isSpecialFreeRule(TaxRuleInfo rule) {
        // A substring match, so any exempt-items text containing "01" or "02" counts, whatever
        // separators it uses.
        if (rule == null) return false;
        String taxExemptItems = rule.getTaxExemptItems();
        if (StringUtil.isEmpty(taxExemptItems)) return false;
        return taxExemptItems.contains("01") || taxExemptItems.contains("02");
    }

    /**
     * 是否为特殊群体（老弱残障）免征类型。
     *
     * 当 taxExemptItems 包含 02 时返回 true，用于 SpecialFreeTaxData 的累加及
     * 免征基数的比例调整。
     */
    private boolean isSpecialGroupFreeRule(TaxRuleInfo rule) {
        // Every rule that passes this check also passes isSpecialFreeRule, since both look for
        // "02".
        if (rule == null) {
            return false;
        }
        String taxExemptItems = rule.getTaxExemptItems();
        if (StringUtil.isEmpty(taxExemptItems)) {
            return false;
        }
        return taxExemptItems.contains("02");
    }

    /**
     * 是否免征：特殊免征类型或人工指定免征的明细
     */
    private boolean isFreeRule(ItemDisDetailData goodsDetail, TaxRuleInfo rule) {
        // A line is free under a rule when the rule has special exempt items or lists the line
        // manually.
        return isSpecialFreeRule(rule) || isManualFree(goodsDetail, rule);
    }
    /**
     * A null line is never manually free; otherwise the line's thirdDetailNo must appear in the
     * rule's free detail numbers.
     */
    private boolean isManualFree(ItemDisDetailData goodsDetail, TaxRuleInfo rule) {
        return goodsDetail != null && CollectionUtil.isNotEmpty(rule.getFreeTaxDetailNos())
            && rule.getFreeTaxDetailNos().contains(goodsDetail.getThirdDetailNo());
    }

    /**
     * 手动减免税费
     * 用于在自动税费计算完成后，应用手动改税
     */
    private void applyManualTaxModify(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // Entries with a null tax type id are ignored, and when an id repeats, the last entry
        // wins. Overrides apply to every TaxInfo in taxList, including service charges and
        // excluded taxes.
        List<ManualModifyTaxData> manualModifyTaxList = reqData.getManualModifyTaxList();
        if (CollectionUtil.isEmpty(manualModifyTaxList)) {
            return;
        }
        // 按税费规则ID构建改税Map
        Map<Long, ManualModifyTaxData> manualModifyMap = new HashMap<>();
        for (ManualModifyTaxData modifyData : manualModifyTaxList) {
            if (modifyData.getTaxTypeId() != null) {
                manualModifyMap.put(modifyData.getTaxTypeId(), modifyData);
            }
        }
        if (manualModifyMap.isEmpty()) {
            return;
        }
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            ManualModifyTaxData manualModifyData = manualModifyMap.get(taxInfo.getTaxTypeId());
            if (manualModifyData == null) {
                continue;
            }
            applyManualTaxModifyForTaxInfo(taxInfo, manualModifyData, rspData);
        }
    }

    private void applyManualTaxModifyForTaxInfo(TaxInfo taxInfo,
        ManualModifyTaxData manualModifyData, OrderDisCalcRspData rspData) {
        // Only reductions apply: a modified amount at or above the computed tax is ignored, and a
        // negative one is treated as zero. Example: a tax of 100 changed to 70 moves 30 into free,
        // lowers totalTax by 30, and lowers totalExtraTax for "02" or raises totalFreeIncTaxAmt
        // otherwise.
        long originalTaxAmt = taxInfo.getTaxAmount();
        long modifiedTaxAmt = Math.max(manualModifyData.getModifiedTaxAmt(), 0L);
        if (modifiedTaxAmt >= originalTaxAmt) {
            LogUtil.info("手动改税后的税额大于等于计算税额，不做处理 taxTypeId:" + taxInfo.getTaxTypeId()
                + ", originalTaxAmt:" + originalTaxAmt + ", modifiedTaxAmt:" + modifiedTaxAmt);
            return;
        }
        long manualFreeAmt = originalTaxAmt - modifiedTaxAmt;
        LogUtil.info(MessageFormat.format(
            "applyManualTaxModify taxTypeId:{0}, originalTaxAmt:{1}, modifiedTaxAmt:{2}, manualFreeAmt:{3}",
            taxInfo.getTaxTypeId(), originalTaxAmt, modifiedTaxAmt, manualFreeAmt));
        taxInfo.setTaxAmount(modifiedTaxAmt);
        taxInfo.setFreeTaxAmount(taxInfo.getFreeTaxAmount() + manualFreeAmt);
        rspData.setTotalTax(rspData.getTotalTax() - manualFreeAmt);
        if ("02".equals(taxInfo.getTaxType())) {
            rspData.setTotalExtraTax(rspData.getTotalExtraTax() - manualFreeAmt);
        } else {
            rspData.setTotalFreeIncTaxAmt(rspData.getTotalFreeIncTaxAmt() + manualFreeAmt);
        }
        // 将人工改税的免征金额分摊到税费明细上
        distributeManualFreeToDetail(taxInfo.getTaxDetailInfoList(), manualFreeAmt);
    }

    /**
     * 将人工改税产生的免征金额按税额比例分配到各项明细上，尾差挂最后一条有税额的明细
     */
    private void distributeManualFreeToDetail(List<TaxDetailInfo> taxDetailInfoList,
        long manualFreeAmt) {
        // Example: 30 over rows taxed 60 and 40 gives floor(30*60/100)=18 to the first and the
        // remaining 12 to the last positive row. Only rows with positive tax change, and each gets
        // freeReason "03".
        if (CollectionUtil.isEmpty(taxDetailInfoList) || manualFreeAmt <= 0) {
            return;
        }
        int maxTaxIndex = -1;
        long totalTaxAmount = 0L;
        for (int i = 0; i < taxDetailInfoList.size(); i++) {
            TaxDetailInfo taxDetail = taxDetailInfoList.get(i);
            totalTaxAmount += taxDetail.getTaxAmount();
            if (taxDetail.getTaxAmount() > 0) {
                maxTaxIndex = i;
            }
        }
        if (totalTaxAmount <= 0 || maxTaxIndex < 0) {
            return;
        }
        long distributed = 0L;
        for (int i = 0; i < taxDetailInfoList.size(); i++) {
            TaxDetailInfo detail = taxDetailInfoList.get(i);
            if (detail.getTaxAmount() <= 0) {
                continue;
            }
            long share;
            if (i == maxTaxIndex) {
                share = manualFreeAmt - distributed;
            } else {
                share = BigDecimal.valueOf(manualFreeAmt)
                    .multiply(BigDecimal.valueOf(detail.getTaxAmount()))
                    .divide(BigDecimal.valueOf(totalTaxAmount), 0, RoundingMode.DOWN)
                    .longValue();
                distributed += share;
            }
            // A row's tax is floored at zero, so its free amount can grow by more than the tax it
            // gives up when the remainder is larger.
            detail.setTaxAmount(Math.max(detail.getTaxAmount() - share, 0L));
            detail.setFreeTaxAmount(detail.getFreeTaxAmount() + share);
            detail.setFreeReason("03");
        }
    }

    /**
     * 扫一遍 taxList，对 freeReason 含 02 且有免征额的 detail，按 dinerInfoList 的 dinerType 拆出 typeFreeTaxAmtMap。
     * 类型计数按 detail.goodsId 过滤（{@link #countTypeForGoods}）。
     */
    private void splitElderlyDisabledFreeTax(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // Only rows with positive free tax and a freeReason containing "02" are split; rows freed
        // manually with "00" or "03" are skipped. Diner-type counts are cached per goods id, and
        // any map already on a row is replaced.
        List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
        if (CollectionUtil.isEmpty(dinerInfoList)) {
            return;
        }
        Map<Long, Map<String, Integer>> goodsTypeCountCache = new HashMap<>();
        for (TaxInfo taxInfo : rspData.getTaxList()) {
            if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
                continue;
            }
            for (TaxDetailInfo detail : taxInfo.getTaxDetailInfoList()) {
                if (detail.getFreeTaxAmount() <= 0) {
                    continue;
                }
                if (StringUtil.isEmpty(detail.getFreeReason())) {
                    continue;
                }
                if (!detail.getFreeReason().contains("02")) {
                    continue;
                }
                Map<String, Integer> typeCount = goodsTypeCountCache.get(detail.getGoodsId());
                if (typeCount == null) {
                    typeCount = countTypeForGoods(dinerInfoList, detail.getGoodsId());
                    goodsTypeCountCache.put(detail.getGoodsId(), typeCount);
                }
                int sumType = sumTypeCount(typeCount);
                if (sumType <= 0) {
                    continue;
                }
                detail.setTypeFreeTaxAmtMap(splitFreeTaxByType(detail.getFreeTaxAmount(), typeCount, sumType));
            }
        }
    }

    /**
     * 仅算 dinerInfoList 中"商品对该 goodsId 生效 AND deductFreeIncTax=true"的 dinerType 计数。
     * 排除商品级配置不匹配 / 不参与减免的就餐人。
     */
    private Map<String, Integer> countTypeForGoods(List<DinerInfo> dinerInfoList, long goodsId) {
        // LinkedHashMap keeps types in the order of each type's first eligible diner, and that
        // order decides which type takes the remainder.
        Map<String, Integer> typeCountMap = new LinkedHashMap<>();
        for (DinerInfo dinerInfo : dinerInfoList) {
            String type = dinerInfo.getDinerType();
            if (StringUtil.isEmpty(type)) {
                continue;
            }
            if (!dinerInfo.getDeductFreeIncTax()) {
                continue;
            }
            if (!dinerInfo.isGoodsApplicable(goodsId)) {
                continue;
            }
            Integer count = typeCountMap.get(type);
            typeCountMap.put(type, count == null ? 1 : count + 1);
        }
        return typeCountMap;
    }

    private int sumTypeCount(Map<String, Integer> typeCountMap) {
        int sum = 0;
        for (Integer count : typeCountMap.values()) {
            sum += count;
        }
        return sum;
    }

    /**
     * 末尾补差法：按 Map 迭代顺序（LinkedHashMap 保证就餐人顺序）最后一个 type 兜底，
     * 保证 sum(values) == freeTaxAmount 严格相等。
     */
    private Map<String, Long> splitFreeTaxByType(long freeFullAmt, Map<String, Integer> typeCountMap, int sumType) {
        // Example: a free amount of 100 with type counts A:2 and B:1 gives A floor(100*2/3)=66 and
        // B the remaining 34.
        Map<String, Long> result = new LinkedHashMap<>();
        List<String> types = new ArrayList<>(typeCountMap.keySet());
        long distributed = 0L;
        for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            int typeCount = typeCountMap.get(type);
            long share;
            if (i == types.size() - 1) {
                share = freeFullAmt - distributed;
            } else {
                share = BigDecimal.valueOf(freeFullAmt)
                    .multiply(BigDecimal.valueOf(typeCount))
                    .divide(BigDecimal.valueOf(sumType), 0, RoundingMode.DOWN)
                    .longValue();
                distributed += share;
            }
            result.put(type, share);
        }
        return result;
    }

    /**
     * 将优惠的税额减免金额分摊到全部税费明细行。
     */
    public static void distributeRegDiscTransToTaxDetail(TaxInfo taxInfo, long totalRegDiscTransAmt,
        long totalAdDiscAmt, OrderDisCalcRspData rspData) {
        // Passing null for the goods set spreads the discount over all rows.
        distributeRegDiscTransToTaxDetail(taxInfo, totalRegDiscTransAmt, totalAdDiscAmt, rspData, null);
    }

    /**
     * 将优惠的税额减免金额分摊到各明细行（仅针对优惠关联的商品），分摊后按明细维度执行守恒校准：
     * calcTaxAmt = preTaxAmt + taxAmount + freeTaxAmount + wipeZeroAmt + specialDisAmt
     *
     * @param taxInfo              税费汇总对象
     * @param totalRegDiscTransAmt 税额减免总金额
     * @param totalAdDiscAmt       减免总金额，不小于 totalRegDiscTransAmt
     * @param rspData             汇总数据
     * @param involvedGoodsIds    参与分摊的商品，为 null 时分摊到全部明细
     */
    public static void distributeRegDiscTransToTaxDetail(TaxInfo taxInfo, long totalRegDiscTransAmt, long totalAdDiscAmt,
        OrderDisCalcRspData rspData, Set<Long> involvedGoodsIds) {
        if (taxInfo == null) {
            return;
        }
        // Nothing changes when neither amount is positive. A total discount below the tax part is
        // raised to it, so the pre-tax part never goes negative.
        if (totalAdDiscAmt <= 0 && totalRegDiscTransAmt <= 0) {
            return;
        }
        if (totalAdDiscAmt < totalRegDiscTransAmt) {
            totalAdDiscAmt = totalRegDiscTransAmt;
        }
        List<TaxDetailInfo> details = taxInfo.getTaxDetailInfoList();
        if (CollectionUtil.isEmpty(details)) {
            return;
        }
        List<TaxDetailInfo> applicable = filterDetailsByGoodsIds(details, involvedGoodsIds);
        if (CollectionUtil.isEmpty(applicable)) {
            return;
        }
        // 分摊目标基于 applicable，而非全量 details
        List<TaxDetailInfo> preTaxDetails = filterDetailsByPositive(applicable, DetailField.PRE_TAX);
        // When no applicable row has a positive pre-tax or tax value, all applicable rows take
        // part instead.
        if (CollectionUtil.isEmpty(preTaxDetails)) {
            preTaxDetails = applicable;
        }
        List<TaxDetailInfo> taxDetails = filterDetailsByPositive(applicable, DetailField.TAX);
        if (CollectionUtil.isEmpty(taxDetails)) {
            taxDetails = applicable;
        }
        // 判断是否为全量分摊场景（involvedGoodsIds 为 null 或实际覆盖全部明细）
        boolean fullScope = applicable.size() == details.size();
        // For a full-scope spread the bases come from the summary; otherwise they come from the
        // selected rows' own sums.
        long totalTaxBase = fullScope ? taxInfo.getTaxAmount() : sumDetailField(taxDetails, DetailField.TAX);
        long totalPreTaxBase = fullScope ? taxInfo.getPreTaxAmt() : sumDetailField(preTaxDetails, DetailField.PRE_TAX);

        // 扣减税额
        taxInfo.setTaxAmount(taxInfo.getTaxAmount() - totalRegDiscTransAmt);
        // 减免总金额超出税额减免的部分从不含税金额中扣减
        long preTaxExtra = totalAdDiscAmt - totalRegDiscTransAmt;
        // Example: a tax discount of 10 within a total discount of 15 takes 10 from the tax and 5
        // from the pre-tax amount, which is floored at zero.
        if (preTaxExtra > 0) {
            taxInfo.setPreTaxAmt(Math.max(taxInfo.getPreTaxAmt() - preTaxExtra, 0));
        }
        // 同步累计到返回层（存在时）
        if (rspData != null) {
            // Only the order total tax is lowered; the extra-tax and free totals stay as they are.
            rspData.setTotalTax(rspData.getTotalTax() - totalRegDiscTransAmt);
        }
        // 先统计免征额已承担的尾差负载，再按权重重新分摊各字段
        redistributeEvenlyByWeight(preTaxDetails, totalRegDiscTransAmt, DetailField.REG_DISC_TRANS);
        // Loads are counted over all rows from their free tax before the special-discount and tax
        // spreads, so units those spreads hand out go first to rows that carry fewer extra
        // free-tax units.
        Map<TaxDetailInfo, Integer> freeExtraCentLoad = countExtraCentLoad(details, DetailField.FREE_TAX);
        redistributeEvenlyByWeight(preTaxDetails, totalAdDiscAmt, DetailField.SPECIAL_DIS, freeExtraCentLoad);
        redistributeEvenlyByWeight(taxDetails, Math.max(totalTaxBase - totalRegDiscTransAmt, 0L), DetailField.TAX, freeExtraCentLoad);
        // Example: a pre-tax base of 1000 with 5 of non-tax discount gives 995 to spread; a tax
        // base of 100 less 10 gives 90. Both are floored at zero.
        redistributeEvenlyByWeight(preTaxDetails, Math.max(totalPreTaxBase - preTaxExtra, 0L), DetailField.PRE_TAX);

        // 按明细维度守恒校准，尾差补到 preTaxAmt 上
        reconcileDetailConservation(details);
    }

    /**
     * 按 involvedGoodsIds 过滤明细集合
     * 如果 involvedGoodsIds 为 null，返回全部明细
     * 否则只包含 goodsId 在 involvedGoodsIds 中的明细
     */
    private static List<TaxDetailInfo> filterDetailsByGoodsIds(List<TaxDetailInfo> details, Set<Long> involvedGoodsIds) {
        // A null set returns the same list, so the caller sees the same size and treats the spread
        // as full scope.
        if (involvedGoodsIds == null) {
            return details;
        }
        List<TaxDetailInfo> applicable = new ArrayList<>();
        for (TaxDetailInfo d : details) {
            if (involvedGoodsIds.contains(d.getGoodsId())) {
                applicable.add(d);
            }
        }
        return applicable;
    }

    private static long sumDetailField(List<TaxDetailInfo> details, DetailField field) {
        long sum = 0L;
        for (TaxDetailInfo d : details) {
            sum += getDetailField(d, field);
        }
        return sum;
    }

    /**
     * 按折前原金额 GoodsTotalOrigAmt 除以 (1 + 综合税率) 计算折前不含税金额
     */
    private long calcOrigPreTaxAmt(ItemDisDetailData detailData, BigDecimal taxRateDecimal) {
        // Example: an original total of 1100 at a combined 0.1 gives 1000; a non-positive original
        // total gives 0.
        long origTotalAmt = detailData.getGoodsTotalOrigAmt();
        if (origTotalAmt <= 0) {
            return 0L;
        }
        return BigDecimal.valueOf(origTotalAmt)
            .divide(taxRateDecimal.add(BigDecimal.valueOf(1)), 0, RoundingMode.HALF_UP)
            .longValue();
    }

    /**
     * 为 calculate() 输出的全部商品明细行设置 preTaxAmount（不含税金额）
     *
     * 1. 优先从含税类型税费的明细中读取分摊后的 preTaxAmt
     * 2. 通过 detailNo 关联 ItemDisDetailData，回填到 preTaxAmount 字段
     */
    private void setPreTaxAmountForGoods(OrderDisCalcRspData rspData) {
        // Only rows of "01" TaxInfos are mapped; when several rules cover the same line, the row
        // read last sets the value.
        if (rspData == null || CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return;
        }
        // 建立 detailNo -> preTaxAmt 的映射（仅取含税类型的税费明细）
        Map<Long, Long> detailNoPreTaxMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(rspData.getTaxList())) {
            for (TaxInfo taxInfo : rspData.getTaxList()) {
                if (!"01".equals(taxInfo.getTaxType())) {
                    continue;
                }
                if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
                    continue;
                }
                for (TaxDetailInfo taxDetailInfo : taxInfo.getTaxDetailInfoList()) {
                    detailNoPreTaxMap.put(taxDetailInfo.getDetailNo(), taxDetailInfo.getPreTaxAmt());
                }
            }
        }
        for (ItemDisDetailData itemDisDetailData : rspData.getDetailDataList()) {
            if ("CUS_NEW_TAXFEE".equals(itemDisDetailData.getGoodsType())) {
                continue;
            }
            // 从映射获取分摊后的 preTaxAmt
            Long preTaxAmt = detailNoPreTaxMap.get(itemDisDetailData.getDetailNo());
            if (preTaxAmt != null) {
                itemDisDetailData.setPreTaxAmount(preTaxAmt);
            } else {
                // 未找到对应的税费明细，回退到折前原金额
                if (itemDisDetailData.getPreTaxAmount() == 0
                    && itemDisDetailData.getGoodsTotalOrigAmt() > 0) {
                    // A line with no included-tax row and no pre-tax amount yet falls back to its
                    // original total, so the full amount counts as pre-tax.
                    itemDisDetailData.setPreTaxAmount(itemDisDetailData.getGoodsTotalOrigAmt());
                }
            }
            // 未设置折前不含税金额时回退到折前原金额
            if (itemDisDetailData.getOrigPreTaxAmount() == 0
                && itemDisDetailData.getGoodsTotalOrigAmt() > 0) {
                itemDisDetailData.setOrigPreTaxAmount(itemDisDetailData.getGoodsTotalOrigAmt());
            }
        }
    }

    /**
     * 同一税费规则组合下的税费计算聚合数据，由 recalcTaxInfoByOrderAmt 按订单级别重算
     */
    private static class TaxCombinationAgg {
        /**
         * 该组合的税费规则列表
         */
        List<TaxRuleInfo> ruleList;
        /**
         * 该组合下所有商品的含税基数总和
         */
        long totalCalcTaxAmt;
        /**
         * = 各税费规则 taxRate 总和 / 100
         */
        BigDecimal totalTaxRateDecimal;
        /**
         * 该组合下参与免税计算的含税基数，按税费规则聚合
         * key = taxRuleInfo.getRowId()，value = 免征计算基数（含税金额）
         */
        Map<Long, Long> freeCalcTaxAmtMap = new HashMap<>();
    }
}
