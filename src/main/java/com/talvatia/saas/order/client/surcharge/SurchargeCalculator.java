/*
 * Computes order surcharges and adds each one to the order as a temporary goods line with a
 * negative id. needCalculate prunes the request's rule list in place and reports whether any rule
 * is left for the current mode. calculate then handles each matching rule in turn: it picks the
 * applicable goods, works out the amount, rounds it, splits it across those goods, and attaches
 * the per-goods details. It also appends the temporary line, raises the order totals and links tax
 * rules. Pre-tax mode handles every charge type except "06", and after-tax mode handles only "06".
 * Each mode uses its own id base. redistributeDiscountToDetails can be called later to push any
 * discount taken on a temporary line back onto the details.
 */
package com.talvatia.saas.order.client.surcharge;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.surcharge.model.SurchargeDetailInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MD5Util;
import com.talvatia.saas.order.client.util.MathUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 附加费订单计算器
 * <p>
 * 实现 OrderDisCalcInterface 接口，负责：
 * 1. 判断是否存在当前模式需要处理的规则（needCalculate）
 * 2. 过滤无效规则（节假日/星期/时间段/有效期）
 * 3. 逐条计算附加费金额
 * 4. 附加费分摊到各商品
 * 5. 构建临时商品并加入订单
 * 6. 联动设置税费规则
 * <p>
 * 计费方式：
 * - 01-定额：直接使用定额金额
 * - 02-定率：按计费名目计算 × 费率
 * <p>
 * 执行模式：
 * - afterTaxMode=false → 处理计费名目不为06的规则
 * - afterTaxMode=true  → 只处理计费名目为06的规则
 */
public class SurchargeCalculator implements OrderDisCalcInterface {

    /** 临时商品ID基准值，每个附加费规则递减1 */
    private long TMP_GOODS_ID_BASE = -900000000L;

    /** 是否为税后模式 */
    private boolean afterTaxMode;

    /** 默认为税前模式 */
    public SurchargeCalculator() {
        this.afterTaxMode = false;
    }

    /**
     * @param afterTaxMode true=只处理计费名目06的规则，false=处理其余规则
     */
    public SurchargeCalculator(boolean afterTaxMode) {
        this.afterTaxMode = afterTaxMode;
        if (afterTaxMode) {
            // Ids handed out in after-tax mode are counted down from this higher base, so they
            // never collide with pre-tax ids, which start at base -900000000. It also means every
            // pre-tax temporary id is below this base, so getApplicableGoods skips those lines as
            // well.
            TMP_GOODS_ID_BASE = -800000000L;
        }
    }

    // ====================================================================
    // OrderDisCalcInterface 接口实现
    // ====================================================================

    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // This removes rules from the request's own list, so it has to run before calculate;
        // calculate walks the list as it stands and never filters it again.
        filterExpiredRules(reqData);
        if (CollectionUtil.isEmpty(reqData.getSurchargeRuleList())) {
            return false;
        }

        // Returns true as soon as one surviving rule belongs to the current mode. A list that
        // holds only rules for the other mode gives false.
        for (SurchargeRuleInfo rule : reqData.getSurchargeRuleList()) {
            if (afterTaxMode && "06".equals(rule.getChargeType())) {
                return true;
            }
            if (!afterTaxMode && !"06".equals(rule.getChargeType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Processes each rule that matches the mode, then sets the response total to the sum of every
     * SurchargeInfo in the surcharge list. That list may already hold entries added earlier, for
     * example by the other mode. The returned value is always 0.
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        LogUtil.info(MessageFormat.format("SurchargeCalculator start afterTaxMode:{0}", afterTaxMode));

        List<SurchargeRuleInfo> surchargeRuleList = reqData.getSurchargeRuleList();
        // The counter is decremented before each use, so the first rule handled gets base-1, the
        // second base-2, and so on. Rules skipped for the other mode do not use up an id.
        long tmpGoodsId = this.TMP_GOODS_ID_BASE;

        // The list is read without a null check, so this relies on needCalculate having returned
        // true first.
        for (SurchargeRuleInfo rule : surchargeRuleList) {
            if ((afterTaxMode && !"06".equals(rule.getChargeType()))
                    || (!afterTaxMode && "06".equals(rule.getChargeType()))) {
                continue;
            }

            tmpGoodsId--;
            calcSingleSurcharge(reqData, rspData, rule, tmpGoodsId);
        }

        long totalSurchargeAmtSum = calcTotalSurchargeAmtSum(rspData);
        rspData.setTotalSurchargeAmt(totalSurchargeAmtSum);
        LogUtil.info("SurchargeCalculator start totalSurchargeAmt:" + totalSurchargeAmtSum + ", surchargeList:",
                rspData.getSurchargeList());

        return 0;
    }

    /**
     * 计算附加费总金额求和
     */
    private long calcTotalSurchargeAmtSum(OrderDisCalcRspData rspData) {
        long totalAmt = 0L;
        for (SurchargeInfo surcharge : rspData.getSurchargeList()) {
            // Adds up every surcharge in the list, including any added before this calculator ran,
            // not only the ones from this call.
            totalAmt += surcharge.getTotalAmt();
        }
        return totalAmt;
    }

    // ====================================================================
    // 核心计算方法
    // ====================================================================

    /**
     * 计算单条附加费
     */
    private void calcSingleSurcharge(OrderDisReqData reqData, OrderDisCalcRspData rspData,
                                     SurchargeRuleInfo rule, long tmpGoodsId) {
        // 1. 筛选适用商品
        List<ItemDisDetailData> applicableGoods = getApplicableGoods(rspData, rule);
        // If no goods qualify, the rule produces no SurchargeInfo, no temporary goods and no tax
        // linkage, but its id has already been consumed by the caller.
        if (CollectionUtil.isEmpty(applicableGoods)) {
            LogUtil.info(MessageFormat.format("附加费id:{0}, 无适用商品，跳过", rule.getRowId()));
            return;
        }

        long totalAmt;
        long rawAmt;

        // 2. 确定最终金额（手动金额优先）
        if (rule.getManualAmt() != null && rule.getManualAmt() > 0) {
            totalAmt = rule.getManualAmt();
            rawAmt = totalAmt;
            LogUtil.info(MessageFormat.format("附加费id:{0}, 使用手动金额:{1}", rule.getRowId(), totalAmt));
        } else if (!"02".equals(rule.getChargeMode())) {
            // Charge modes other than "02" (including unknown ones, which yield 0) are computed
            // unrounded and then rounded by applyPrecision. rawAmt keeps the unrounded figure so
            // the split and the rounding difference can be reconciled.
            rawAmt = calcTotalSurchargeAmt(rule, applicableGoods);
            totalAmt = applyPrecision(rawAmt, rule);
        } else {
            // calcByPercent already rounds to the configured decimals, so raw and final are equal
            // here and the rounding difference is zero.
            rawAmt = calcTotalSurchargeAmt(rule, applicableGoods);
            // 定率模式在计算时已按小数位处理
            totalAmt = rawAmt;
        }

        // A zero result, from a missing rate, zero base or non-positive defAmt, stops the rule
        // before anything is added to the response or the order.
        if (totalAmt <= 0) {
            LogUtil.info(MessageFormat.format("附加费id:{0}, 计算金额为0，跳过", rule.getRowId()));
            return;
        }

        // 3. 分摊到各商品
        List<SurchargeDetailInfo> detailList = distributeSurcharge(applicableGoods, rawAmt, rule);
        //精度处理
        this.applyPrecisionToDetails(detailList, rawAmt, totalAmt, rule);

        // 4. 构建SurchargeInfo
        SurchargeInfo surcharge = buildSurchargeInfo(rule, totalAmt, tmpGoodsId, applicableGoods, detailList);
        rspData.getSurchargeList().add(surcharge);

        // 5. 将分摊明细挂到原商品
        appendDetailToGoods(applicableGoods, detailList);

        // 6. 构建临时商品并加入订单
        addTmpGoodsToOrder(rspData, rule, totalAmt, tmpGoodsId);

        // 7. 联动税费规则
        if ("1".equals(rule.getIsCollTax()) && CollectionUtil.isNotEmpty(rule.getTaxRuleIdList())) {
            for (Long taxRuleId : rule.getTaxRuleIdList()) {
                appendToTaxRuleGoodsList(reqData, taxRuleId, tmpGoodsId);
            }
        } else {
            // 不联动税费规则，所有税费规则只计算原商品
            for (TaxRuleInfo taxRule : reqData.getTaxRuleList()) {
                taxRule.setLimitGoods("1");
            }
        }

        LogUtil.info(MessageFormat.format("附加费id:{0}, type:{1}, totalAmt:{2}, rawAmt:{3}, tmpGoodsId:{4}",
                rule.getRowId(), rule.getSurchargeType(), totalAmt, rawAmt, tmpGoodsId));
    }

    // ====================================================================
    // 商品筛选
    // ====================================================================

    /**
     * 获取附加费适用的商品列表
     */
    private List<ItemDisDetailData> getApplicableGoods(OrderDisCalcRspData rspData, SurchargeRuleInfo rule) {
        List<ItemDisDetailData> list = new ArrayList<>();

        for (ItemDisDetailData goods : rspData.getDetailDataList()) {
            // 跳过税费商品（CUS_NEW_TAXFEE类型）
            // 跳过临时商品
            if (goods.getGoodsType() != null
                    && (goods.getGoodsType().startsWith("CUS_NEW_TAXFEE") || goods.getGoodsId() < TMP_GOODS_ID_BASE)) {
                continue;
            }

            // 限制商品判断
            if ("1".equals(rule.getLimitGoods())) {
                if (CollectionUtil.isNotEmpty(rule.getGoodsIdList())) {
                    if (rule.getGoodsIdList().contains(goods.getGoodsId())) {
                        list.add(goods);
                    }
                }
            } else {
                // 不限商品
                list.add(goods);
            }
        }

        return list;
    }

    // ====================================================================
    // 金额计算
    // ====================================================================

    /**
     * 计算附加费总金额（未处理精度）
     */
    private long calcTotalSurchargeAmt(SurchargeRuleInfo rule, List<ItemDisDetailData> goodsList) {
        if ("02".equals(rule.getChargeMode())) {
            return calcByPercent(rule, goodsList);
        } else if ("01".equals(rule.getChargeMode())) {
            return calcByFixedAmt(rule, goodsList);
        }
        return 0L;
    }

    /**
     * 定率计算：计费名目合计 × 费率
     */
    private long calcByPercent(SurchargeRuleInfo rule, List<ItemDisDetailData> goodsList) {
        // A null, zero or negative rate yields 0, which makes calcSingleSurcharge skip the rule.
        if (rule.getSurchargeRate() == null || rule.getSurchargeRate().compareTo(BigDecimal.ZERO) <= 0) {
            return 0L;
        }

        // 计算计费基数（分）
        long baseAmt = 0L;
        for (ItemDisDetailData goods : goodsList) {
            baseAmt += getCalcBaseAmt(goods, rule.getChargeType());
        }

        if (baseAmt <= 0) {
            return 0L;
        }

        // 费率是万分比，需要除以10000
        // 结果：baseAmt * surchargeRate / 10000
        int decimalNum = getDecimalNum(rule);
        // Zero-wiping method "01" rounds half up. Any other value, including null, truncates.
        RoundingMode roundingMode = "01".equals(rule.getZeroWipingMethod()) ? RoundingMode.HALF_UP : RoundingMode.DOWN;

        BigDecimal baseYuan = BigDecimal.valueOf(baseAmt);
        // The base times the rate is divided by 10000 and kept to decimalNum places. Example: a
        // base of 12345 at rate 1000 gives 1234.5. With 0 decimals, HALF_UP gives 1235 and DOWN
        // gives 1234. The rounded quotient is then passed through MathUtil.yuan2Fen.
        BigDecimal resultYuan = baseYuan.multiply(rule.getSurchargeRate())
                .divide(BigDecimal.valueOf(10000), decimalNum, roundingMode);

        return MathUtil.yuan2Fen(resultYuan);
    }

    /**
     * 定额计算：用户设置的定额金额
     */
    private long calcByFixedAmt(SurchargeRuleInfo rule, List<ItemDisDetailData> goodsList) {
        long defAmt = rule.getDefAmt();
        if (defAmt <= 0) {
            return 0L;
        }

        // 按数量统计模式：金额 = 定额 * 商品数量合计
        if ("05".equals(rule.getChargeType())) {
            double totalNumber = 0;
            for (ItemDisDetailData goods : goodsList) {
                totalNumber += goods.getGoodsNumber();
            }
            return BigDecimal.valueOf(defAmt).multiply(BigDecimal.valueOf(totalNumber)).setScale(0 ,RoundingMode.DOWN).longValue();
        }

        // Every other charge type uses defAmt once for the whole rule, however many goods qualify.
        return defAmt;
    }

    /**
     * 获取计费基数（根据计费名目）
     */
    private long getCalcBaseAmt(ItemDisDetailData goods, String chargeType) {
        // Chooses the per-goods base for a charge type. Types other than 01, 02 and 06 fall back
        // to the actual discounted price, as 01 does.
        if ("01".equals(chargeType)) {
            // 01-门店价：使用商品实收金额（优惠后）
            return goods.getActualDisPrice();
        } else if ("02".equals(chargeType)) {
            // 02-原单价：使用商品原价总价
            return goods.getGoodsTotalOrigAmt();
        } else if ("06".equals(chargeType)) {
            // 06-商品+税：使用商品税前金额
            return goods.getOrigPreTaxAmount();
        }
        // 其他计费名目默认使用商品实收金额
        return goods.getActualDisPrice();
    }

    // ====================================================================
    // 分摊
    // ====================================================================

    /**
     * 将附加费总金额分摊到各商品
     */
    private List<SurchargeDetailInfo> distributeSurcharge(List<ItemDisDetailData> goodsList, long totalAmt,
                                                          SurchargeRuleInfo rule) {
        // Quantity type "05" is split per unit. Every other charge type is split in proportion to
        // an amount base.
        if ("05".equals(rule.getChargeType())) {
            // 数量模式：按 defAmt * goodsNumber 分摊
            return distributeByQuantity(goodsList, totalAmt, rule);
        } else {
            // 定率/定额模式：按计费基数占比分配
            return distributeByAmount(goodsList, totalAmt, rule);
        }
    }

    /**
     * 按数量分摊：每个商品金额 = defAmt * goodsNumber
     */
    private List<SurchargeDetailInfo> distributeByQuantity(List<ItemDisDetailData> goodsList, long totalAmt,
                                                           SurchargeRuleInfo rule) {
        List<SurchargeDetailInfo> details = new ArrayList<>();
        long defAmt = rule.getDefAmt();

        long allocatedAmt = 0;
        // Each goods except the last gets defAmt × its quantity, truncated. The last gets whatever
        // remains of totalAmt. Example: defAmt 150, quantities 2 and 3, total 750 → 300 and 450.
        // When totalAmt is a manual amount, the remainder is simply totalAmt minus the earlier
        // shares.
        for (int i = 0; i < goodsList.size(); i++) {
            ItemDisDetailData goods = goodsList.get(i);
            SurchargeDetailInfo detail = buildBaseDetail(goods, rule);

            long amt;
            if (i == goodsList.size() - 1) {
                // 最后一个商品用减法兜底，确保精度
                amt = totalAmt - allocatedAmt;
            } else {
                amt = BigDecimal.valueOf(defAmt).multiply(BigDecimal.valueOf(goods.getGoodsNumber())).setScale(0 ,RoundingMode.DOWN).longValue();
                allocatedAmt += amt;
            }

            detail.setSurchargeAmt(amt);
            detail.setOrgSurchargeAmt(amt);
            details.add(detail);
        }
        return details;
    }

    /**
     * 按计费基数占比分摊：每个商品占比 × 总金额
     */
    private List<SurchargeDetailInfo> distributeByAmount(List<ItemDisDetailData> goodsList, long totalAmt,
                                                         SurchargeRuleInfo rule) {
        List<SurchargeDetailInfo> details = new ArrayList<>();

        // 定额模式按原价总价作为分摊基数，其余按计费名目的计费基数
        boolean useOrigTotal = "01".equals(rule.getChargeMode());

        // 计算总基数（分）
        long baseTotal = 0L;
        for (ItemDisDetailData goods : goodsList) {
            baseTotal += useOrigTotal ? goods.getGoodsTotalOrigAmt() : getCalcBaseAmt(goods, rule.getChargeType());
        }

        long allocatedAmt = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            ItemDisDetailData goods = goodsList.get(i);
            SurchargeDetailInfo detail = buildBaseDetail(goods, rule);

            long amt;
            // Non-last goods get totalAmt × base / baseTotal, truncated, and the last gets the
            // remainder, so the shares always add up to totalAmt. Example: total 100 over bases
            // 300, 300 and 400 gives 30, 30 and 40.
            if (i == goodsList.size() - 1) {
                // 最后一个商品用减法兜底
                amt = totalAmt - allocatedAmt;
            } else {
                if (baseTotal > 0) {
                    long goodsBaseAmt = useOrigTotal ? goods.getGoodsTotalOrigAmt() : getCalcBaseAmt(goods, rule.getChargeType());
                    amt = BigDecimal.valueOf(totalAmt).multiply(BigDecimal.valueOf(goodsBaseAmt)).divide(BigDecimal.valueOf(baseTotal), 0 ,RoundingMode.DOWN).longValue();
                } else {
                    // If the bases add up to zero or less, the amount is split evenly. Example:
                    // 100 over three goods gives 33 and 33, and the last gets 34.
                    amt = totalAmt / goodsList.size();
                }
                allocatedAmt += amt;
            }

            detail.setSurchargeAmt(amt);
            // orgSurchargeAmt keeps this unrounded share permanently. Later discounts are weighted
            // by it, not by the rounded surchargeAmt.
            detail.setOrgSurchargeAmt(amt);
            details.add(detail);
        }

        return details;
    }

    /**
     * 构建基础的分摊明细
     */
    private SurchargeDetailInfo buildBaseDetail(ItemDisDetailData goods, SurchargeRuleInfo rule) {
        // Copies the goods identifiers and quantity, plus the rule's id and type. Amounts are set
        // later by the distribution methods.
        SurchargeDetailInfo detail = new SurchargeDetailInfo();
        detail.setDetailNo(goods.getDetailNo());
        detail.setThirdDetailNo(goods.getThirdDetailNo());
        detail.setGoodsId(goods.getGoodsId());
        detail.setGoodsName(goods.getGoodsName());
        detail.setGoodsNumber(goods.getGoodsNumber());
        detail.setSurchargeId(rule.getRowId());
        detail.setSurchargeType(rule.getSurchargeType());
        return detail;
    }

    // ====================================================================
    // 构建 SurchargeInfo
    // ====================================================================

    /**
     * 构建 SurchargeInfo 参与信息
     */
    private SurchargeInfo buildSurchargeInfo(SurchargeRuleInfo rule, long totalAmt, long tmpGoodsId,
                                             List<ItemDisDetailData> goodsList, List<SurchargeDetailInfo> details) {
        SurchargeInfo surcharge = new SurchargeInfo();
        surcharge.setSurchargeId(rule.getRowId());
        surcharge.setSurchargeName(rule.getServiceChargeName());
        surcharge.setSurchargeType(rule.getSurchargeType());
        surcharge.setTotalAmt(totalAmt);
        surcharge.setTmpGoodsId(tmpGoodsId);
        surcharge.setIsIncludeIncome(rule.getIsIncludeIncome());
        surcharge.setChargeMode(rule.getChargeMode());
        surcharge.setAllowDiscount(rule.getAllowDiscount());
        surcharge.setIsCollTax(rule.getIsCollTax());
        // The tax rule id list is stored as the same list reference the rule returns, not copied
        // here.
        surcharge.setTaxRuleIdList(rule.getTaxRuleIdList());

        // 记录适用商品ID
        Set<Long> goodsIdSet = new HashSet<>();
        for (ItemDisDetailData goods : goodsList) {
            goodsIdSet.add(goods.getGoodsId());
        }
        surcharge.setGoodsIdList(new ArrayList<>(goodsIdSet));

        surcharge.setDetailList(details);
        return surcharge;
    }

    // ====================================================================
    // 关联原商品
    // ====================================================================

    /**
     * 将附加费分摊明细挂到原商品的 surchargeDetailList
     */
    private void appendDetailToGoods(List<ItemDisDetailData> goodsList, List<SurchargeDetailInfo> details) {
        // 建立 detailNo → detail 的映射
        Map<Long, List<SurchargeDetailInfo>> detailMap = new HashMap<>();
        // Groups the details by detail number. Goods that share a detailNo each receive every
        // detail carrying that number.
        for (SurchargeDetailInfo detail : details) {
            List<SurchargeDetailInfo> detailsOfNo = detailMap.get(detail.getDetailNo());
            if (detailsOfNo == null) {
                detailsOfNo = new ArrayList<>();
                detailMap.put(detail.getDetailNo(), detailsOfNo);
            }
            detailsOfNo.add(detail);
        }

        for (ItemDisDetailData goods : goodsList) {
            List<SurchargeDetailInfo> matched = detailMap.get(goods.getDetailNo());
            if (CollectionUtil.isNotEmpty(matched)) {
                // Appends to the goods' existing list, so several rules add up their details on
                // the same goods. The list is expected to be non-null.
                goods.getSurchargeDetailList().addAll(matched);
            }
        }
    }

    // ====================================================================
    // 加入订单
    // ====================================================================

    /**
     * 构建临时商品并加入订单
     */
    private void addTmpGoodsToOrder(OrderDisCalcRspData rspData, SurchargeRuleInfo rule, long amount, long tmpGoodsId) {
        ItemDisDetailData tmpGoods = new ItemDisDetailData();
        tmpGoods.setGoodsId(tmpGoodsId);
        tmpGoods.setGoodsName(rule.getServiceChargeName());
        // The temporary line carries the full rounded amount as price, pay amount and actual
        // discounted price, with quantity 1.
        tmpGoods.setGoodsPrice(amount);
        tmpGoods.setCurrentGoodsPayAmt(amount);
        tmpGoods.setActualDisPrice(amount);
        tmpGoods.setGoodsNumber(1L);
        tmpGoods.setGoodsType(rule.getSurchargeType());
        // The third-party detail number is the MD5 of type_rowId, so the same rule always produces
        // the same value.
        tmpGoods.setThirdDetailNo(MD5Util.md5(rule.getSurchargeType() + "_" + rule.getRowId()));

        // 附加费遵守：不可用优惠券
        tmpGoods.setUseCoupon(false);

        // In after-tax mode the line is always fixed-price and excluded from discounts. In pre-tax
        // mode that applies unless allowDiscount is "01".
        if (afterTaxMode || !"01".equals(rule.getAllowDiscount())) {
            // 附加费遵守：不可打折 / 税费附加费：不可打折
            tmpGoods.setFixedPriceGoods(true);
            tmpGoods.setNotJoinDis(true);
        }

        rspData.addDetailData(tmpGoods);

        // The line is added to the detail list first and then its price is added to the running
        // order totals, which are not recomputed from the details.
        this.resetOrderAmt(tmpGoods, rspData);
    }

    /**
     * 重新计算订单金额
     */
    private void resetOrderAmt(ItemDisDetailData tmpGoods, OrderDisCalcRspData rspData) {

        // Original amount, pay amount and current discount base each go up by the full surcharge.
        // The fixed-price total goes up only for lines that cannot be discounted.
        rspData.setOrderOriginalAmt(rspData.getOrderOriginalAmt() + tmpGoods.getGoodsPrice());
        rspData.setOrderPayAmt(rspData.getOrderPayAmt() + tmpGoods.getGoodsPrice());
        if(tmpGoods.isFixedPriceGoods()){
            rspData.setFixedPriceTotalAmt(rspData.getFixedPriceTotalAmt() + tmpGoods.getGoodsPrice());
        }

        rspData.setCurrentDisAmt(rspData.getCurrentDisAmt() + tmpGoods.getGoodsPrice());
    }

    // ====================================================================
    // 税费联动
    // ====================================================================

    /**
     * 将附加费临时商品添加到指定税费规则的适用商品列表
     */
    private void appendToTaxRuleGoodsList(OrderDisReqData reqData, Long taxRuleId, long tmpGoodsId) {
        if (CollectionUtil.isEmpty(reqData.getTaxRuleList())) {
            return;
        }

        for (TaxRuleInfo taxRule : reqData.getTaxRuleList()) {
            // Only the first tax rule with a matching row id is updated. The rule becomes limited
            // to its goods list, so it must already list its real goods for those to stay taxed.
            if (taxRuleId.equals(taxRule.getRowId())) {
                if (taxRule.getGoodsIdList() == null) {
                    taxRule.setGoodsIdList(new ArrayList<>());
                }
                taxRule.getGoodsIdList().add(tmpGoodsId);
                taxRule.setLimitGoods("1");
                LogUtil.info(MessageFormat.format("附加费临时商品id:{0} 已添加到税费规则id:{1}的适用商品列表", tmpGoodsId, taxRuleId));
                break;
            }
        }
    }

    // ====================================================================
    // 规则过滤
    // ====================================================================

    /**
     * 过滤无效的附加费规则（节假日/星期/时间段/有效期）
     */
    private void filterExpiredRules(OrderDisReqData reqData) {
        if (CollectionUtil.isEmpty(reqData.getSurchargeRuleList())) {
            return;
        }

        Iterator<SurchargeRuleInfo> iterator = reqData.getSurchargeRuleList().iterator();
        while (iterator.hasNext()) {
            SurchargeRuleInfo rule = iterator.next();

            // 0-无限制，直接通过
            if ("0".equals(rule.getHasExpire())) {
                continue;
            }

            //------ 1-限制 ------

            // 1. 节假日过滤
            if ("0".equals(rule.getIsAvailableHoliday()) && reqData.isHoliday()) {
                LogUtil.info(MessageFormat.format("附加费id:{0}, 节假日不可用", rule.getRowId()));
                iterator.remove();
                continue;
            }

            // The current time is read once per rule and shared by the weekday and time-of-day
            // checks.
            Date date = new Date();

            // 2. 星期过滤
            if (StringUtil.isNotEmpty(rule.getDayOfWeek())) {
                String weekOfDate = DateUtils.getWeekOfDate(date);
                // Brackets are stripped and the value is split on commas. Entries are compared to
                // DateUtils.getWeekOfDate exactly, with no trimming, so each entry must match that
                // format character for character.
                List<String> dayOfWeekList = Arrays.asList(rule.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
                if (!dayOfWeekList.contains(weekOfDate)) {
                    LogUtil.info(MessageFormat.format("附加费id:{0}, 星期不符合:{1}, 当前星期:{2}",
                            rule.getRowId(), rule.getDayOfWeek(), weekOfDate));
                    iterator.remove();
                    continue;
                }
            }

            // 3. 时间段过滤
            if (StringUtil.isNotEmpty(rule.getSellTime())) {
                // The rule is dropped when the current time falls in none of its configured
                // ranges.
                if (this.checkMoreHoursCannotUse(rule.getSellTime(), date)) {
                    LogUtil.info(MessageFormat.format("附加费id:{0}, 时间段不符合:{1}", rule.getRowId(), rule.getSellTime()));
                    iterator.remove();
                    continue;
                }
            }

            // 4. 有效期过滤
            // 非永久有效且起止日期都配置时，判断当前日期是否在有效期内
            if ("0".equals(rule.getIsForever())) {
                if (StringUtil.isNotEmpty(rule.getStartTm()) && StringUtil.isNotEmpty(rule.getEndTm())) {
                    if (!DateUtils.compDate(rule.getStartTm(), rule.getEndTm(), DateUtils.getCurrentDate())) {
                        LogUtil.info(MessageFormat.format("附加费id:{0}, 不在有效期内:{1}~{2}, 当前:{3}",
                                rule.getRowId(), rule.getStartTm(), rule.getEndTm(), DateUtils.getCurrentDate()));
                        iterator.remove();
                    }
                }
            }
        }
    }

    // ====================================================================
    // 公共方法
    // ====================================================================

    /**
     * 将临时商品被打折的金额重新分摊回各真实商品的分摊明细
     * <p>
     * 按 orgSurchargeAmt 占比分摊临时商品被打折的金额回各 Detail 的 disSurchargeAmt
     */
    public void redistributeDiscountToDetails(OrderDisCalcRspData rspData) {
        // Meant to run after later calculators have changed the pay amounts of the temporary
        // lines. It does nothing for a null response or an empty surcharge list.
        if (rspData == null || CollectionUtil.isEmpty(rspData.getSurchargeList())) {
            return;
        }

        for (SurchargeInfo surcharge : rspData.getSurchargeList()) {
            // 找到临时商品
            ItemDisDetailData tmpGoods = findTmpGoodsById(rspData, surcharge.getTmpGoodsId());
            if (tmpGoods == null) {
                continue;
            }

            long currentGoodsPayAmt = tmpGoods.getCurrentGoodsPayAmt();
            // The discount is the original total minus what the temporary line now pays. Example:
            // total 1000 and pay 800 give 200 to push back. If nothing was discounted, or the pay
            // amount went up, the surcharge is skipped.
            long disAmt = surcharge.getTotalAmt() - currentGoodsPayAmt;
            if (disAmt <= 0) {
                continue;
            }

            // 收集该费用关联的所有 Detail（跨所有商品）
            List<SurchargeDetailInfo> details = collectApplicableDetails(rspData, surcharge);
            if (CollectionUtil.isEmpty(details)) {
                continue;
            }

            // 按 orgSurchargeAmt 占比分摊折扣
            distributeDiscountByOrgAmt(details, disAmt);

            LogUtil.info(MessageFormat.format("附加费id:{0}, 临时商品被打折, totalAmt:{1}, actualAmt:{2}, disAmt:{3}",
                    surcharge.getSurchargeId(), surcharge.getTotalAmt(), currentGoodsPayAmt, disAmt));
        }
    }

    /**
     * 根据临时商品ID找到对应的 ItemDisDetailData
     */
    private ItemDisDetailData findTmpGoodsById(OrderDisCalcRspData rspData, long goodsId) {
        if (CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return null;
        }
        for (ItemDisDetailData goods : rspData.getDetailDataList()) {
            // Returns the first line whose id matches, or null when no such line exists.
            if (goods.getGoodsId() == goodsId) {
                return goods;
            }
        }
        return null;
    }

    /**
     * 收集订单中所有属于该附加费的 Detail 明细（跨所有商品）
     */
    private List<SurchargeDetailInfo> collectApplicableDetails(OrderDisCalcRspData rspData, SurchargeInfo surcharge) {
        List<SurchargeDetailInfo> details = new ArrayList<>();
        if (surcharge.getSurchargeId() == null) {
            return details;
        }

        for (ItemDisDetailData goods : rspData.getDetailDataList()) {
            // The temporary line itself is skipped. Details are gathered from all other goods by
            // surcharge id, so the lookup does not depend on the stored goods id list.
            if (goods.getGoodsId() == surcharge.getTmpGoodsId()) {
                continue;
            }
            if (CollectionUtil.isNotEmpty(goods.getSurchargeDetailList())) {
                for (SurchargeDetailInfo detail : goods.getSurchargeDetailList()) {
                    if (surcharge.getSurchargeId().equals(detail.getSurchargeId())) {
                        details.add(detail);
                    }
                }
            }
        }
        return details;
    }

    /**
     * 按 orgSurchargeAmt 占比将 disAmt 分摊到各 Detail 的 disSurchargeAmt
     */
    private void distributeDiscountByOrgAmt(List<SurchargeDetailInfo> details, long disAmt) {
        long allocatedAmt = 0;
        long totalOrgAmt = 0L;
        for (SurchargeDetailInfo detail : details) {
            // Weights come from orgSurchargeAmt. If the total weight is zero or below, nothing is
            // changed.
            totalOrgAmt += detail.getOrgSurchargeAmt();
        }
        if (totalOrgAmt <= 0) {
            return;
        }

        for (int i = 0; i < details.size(); i++) {
            SurchargeDetailInfo detail = details.get(i);
            long share;
            // Each non-last detail gets a truncated share and the last gets the remainder, so the
            // shares add up to disAmt. Example: disAmt 200 over weights 300 and 700 gives 60 and
            // 140.
            if (i == details.size() - 1) {
                share = disAmt - allocatedAmt;
            } else {
                share = BigDecimal.valueOf(disAmt).multiply(BigDecimal.valueOf(detail.getOrgSurchargeAmt())).divide(BigDecimal.valueOf(totalOrgAmt), 0 , RoundingMode.DOWN).longValue();
                allocatedAmt += share;
            }
            // The share is subtracted from the current disSurchargeAmt, not from surchargeAmt, so
            // calling this again subtracts again.
            detail.setDisSurchargeAmt(detail.getDisSurchargeAmt() - share);
        }
    }

    /**
     * 对单个附加费的分摊结果进行精度处理
     * 各 Detail 的 surchargeAmt 先取 orgSurchargeAmt，精度差额计入最后一个 Detail
     */
    private void applyPrecisionToDetails(List<SurchargeDetailInfo> details, long rawAmt, long finalAmt, SurchargeRuleInfo rule) {
        // Resets each surchargeAmt to its unrounded share before the rounding difference is
        // applied.
        for(SurchargeDetailInfo detail : details){
            detail.setSurchargeAmt(detail.getOrgSurchargeAmt());
        }

        // The difference lands only on the last detail. Example: raw 1234 and final 1200 take 34
        // off the last share. This needs at least one detail, which the applicable-goods check
        // guarantees.
        long diffAmt = finalAmt - rawAmt;
        if (diffAmt != 0) {
            LogUtil.info(MessageFormat.format("附加费id:{0}, 精度差额分摊, rawAmt:{1}, finalAmt:{2}, diff:{3}",
                    rule.getRowId(), rawAmt, finalAmt, diffAmt));
            details.get(details.size() - 1).setSurchargeAmt(details.get(details.size() - 1).getSurchargeAmt() + diffAmt);
        }

        for(SurchargeDetailInfo detail : details){
            // disSurchargeAmt starts equal to the final share and is reduced later by
            // redistributeDiscountToDetails.
            detail.setDisSurchargeAmt(detail.getSurchargeAmt());
        }

    }

    /**
     * Converts the amount with MathUtil.fen2Yuan, rounds it to the configured decimals and
     * converts it back with yuan2Fen. For example, a yuan value of 12.35 at one decimal becomes
     * 12.4 with HALF_UP and 12.3 with DOWN. Nothing is logged when the amount is unchanged.
     */
    private long applyPrecision(long rawAmt, SurchargeRuleInfo rule) {
        int decimalNum = this.getDecimalNum(rule);

        BigDecimal decimal = MathUtil.fen2Yuan(rawAmt);
        BigDecimal decimalResult;
        if ("01".equals(rule.getZeroWipingMethod())) {
            decimalResult = decimal.setScale(decimalNum, RoundingMode.HALF_UP);
        } else {
            decimalResult = decimal.setScale(decimalNum, RoundingMode.DOWN);
        }
        long result = MathUtil.yuan2Fen(decimalResult);

        if (result != rawAmt) {
            LogUtil.info(MessageFormat.format("附加费精度处理, 原金额:{0}, 处理后:{1}, 抹零方式:{2}, 小数位:{3}",
                    rawAmt, result, rule.getZeroWipingMethod(), decimalNum));
        }
        return result;
    }


    /**
     * Values above 2 are capped at 2, and values below 0 are kept as they are. A value that cannot
     * be parsed, including null, which Integer.parseInt rejects with NumberFormatException, is
     * logged and treated as 0.
     */
    private int getDecimalNum(SurchargeRuleInfo rule) {
        int decimalNum = 0;
        try {
            decimalNum = Integer.parseInt(rule.getDecimalNum());
            if (decimalNum > 2) {
                decimalNum = 2;
            }
        } catch (NumberFormatException e) {
            LogUtil.error(MessageFormat.format("附加费保留小数配置异常:{0}", rule.getDecimalNum()));
        }
        return decimalNum;
    }

    /**
     * Returns true when the time cannot be used. The input is a comma-separated list of start-end
     * ranges such as 09:00-11:00,14:00-17:00, and each range is checked with the HH:mm pattern.
     * The result is false as soon as one range contains the date.
     */
    private boolean checkMoreHoursCannotUse(String sellTime, Date date) {
        String[] times = sellTime.split(",");
        for (String time : times) {
            String[] split = time.split("-");
            if (DateUtils.isInDate(date, split, "HH:mm")) {
                return false;
            }
        }
        return true;
    }
}
