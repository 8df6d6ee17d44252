/*
 * Computes times-card discounts for an order and stores them on the response as a
 * TimesCardDisData. calculate and optimumCalculate filter the member's cards against the requested
 * ones, copy the order lines into OrderGoodsInfo rows sorted by pay amount, and then walk the
 * cards in order, matching each card's related goods against those rows. One row list and one
 * detail-number-to-discount map are shared by all cards in a run, so quantities used and amounts
 * discounted by an earlier card limit what later cards can take. Only the required pass of
 * getCaclGoodsTimesMap writes discounts back into the request's detail lines. Every card ends up
 * in either the usable list or the disabled list.
 */
package com.talvatia.saas.order.client.member.timesCard;

import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.CaclTimesCardGoods;
import com.talvatia.saas.order.client.member.timesCard.data.CardsGoodsTimes;
import com.talvatia.saas.order.client.member.timesCard.data.GoodsTimes;
import com.talvatia.saas.order.client.member.timesCard.data.OrderGoodsInfo;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardCalcData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardRelateInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderDisCalcInterface with two entry points: calculate, for a request that names
 * cards, and optimumCalculate, which on a first query ranks each card's goods by order line
 * amount. The class has no fields, so all state lives in locals and in the request and response
 * objects passed through.
 */
public class TimesCardCalculator implements OrderDisCalcInterface {

    @Override
    public boolean needCalculate(final OrderDisReqData orderDisReqData, final OrderDisCalcRspData orderDisCalcRspData) {

        return !orderDisReqData.getLimitDisTypeData().isLimitTimesCard();
    }

    @Override
    public long calculate(final OrderDisReqData orderDisReqData, final OrderDisCalcRspData orderDisCalcRspData) {
        // With no requested cards there is nothing to apply, so 0 is returned and the response's
        // times card data is left untouched.
        if (CollectionUtil.isEmpty(orderDisReqData.getUserRequireDisData().getMemberRequireData()
                .getDisTimesCardList())) {
            System.out.println("指定使用次卡，次卡信息为空");
            return 0;
        }

        // require true makes the per-card pass deduct quantities, mark cards selected and write
        // discounts back into the request's detail lines.
        return caculatorTimesCard(orderDisReqData, orderDisCalcRspData, true);
    }

    public long optimumCalculate(final OrderDisReqData orderDisReqData, final OrderDisCalcRspData orderDisCalcRspData) {
        // On a follow-up query (isFirstQuery false) the normal pass runs with require false, so
        // nothing is deducted or written back to the request. Only the first query uses the
        // optimum pass.
        if (!orderDisReqData.getUserRequireDisData().getMemberRequireData()
                .isFirstQuery()) {
            return caculatorTimesCard(orderDisReqData, orderDisCalcRspData, false);
        }
        return optimumCalcTimesCard(orderDisReqData, orderDisCalcRspData);
    }

    /**
     * Runs each filtered card through getCaclGoodsTimesMap in list order and sorts it into the
     * usable or disabled list. It returns the sum of discount amounts (Da) of usable cards whose
     * calcData was marked selected, and stores the lists and totals on the response. It returns 0
     * without touching the response when the filter yields no cards.
     */
    private long caculatorTimesCard(final OrderDisReqData orderDisReqData,
                                    final OrderDisCalcRspData orderDisCalcRspData, boolean require) {
        List<TimesCardDisDetailData> timesCardList = new ArrayList<>();
        List<TimesCardDisDetailData> disableTimesCardList = new ArrayList<>();
        List<CardsGoodsTimes> cardGoodsJsonList = new ArrayList<>();
        // timesCardFilter flags which cards need calculation and copies the requested times and
        // goods onto the requested cards.
        List<TimesCardInfo> caculateCardList = timesCardFilter(orderDisReqData.getMemberInfo()
                        .getUserTimesCardList(),
                orderDisReqData.getUserRequireDisData().getMemberRequireData()
                        .getDisTimesCardList());
        if (CollectionUtil.isEmpty(caculateCardList)) {
            return 0;
        }
        // The same sorted copy is handed to every card, so quantities one card consumes are gone
        // for the next card.
        List<OrderGoodsInfo> goodsPriceSort = sortDetailByAmtDesc(orderDisReqData.getDetailDataList());
        // Maps a detail number to the discount already granted by earlier cards in this run.
        // getCaclGoodsTimesMap subtracts it from a line's pay amount, so the combined non-oil
        // discount on a line stays within what the line costs.
        Map<Long, Long> map = new HashMap<>();
        long disTotalCouponAmt = 0;
        long disTotalAmt = 0;
        for (TimesCardInfo info : caculateCardList) {

            TimesCardCalcData calcData = new TimesCardCalcData();
            calcData.setOrderGoodsList(goodsPriceSort);
            calcData.setRequire(require);
            calcData.setCard(info);
            TimesCardDisDetailData disCardData = buildDisCardData(info);
            // When times cards are limited, every card is listed as disabled and none is
            // calculated.
            if (orderDisReqData.getLimitDisTypeData().isLimitTimesCard()) {
                disableTimesCardList.add(disCardData);
                continue;
            }
            // Called before the needCaculator check because it also fills calcData's goods relate
            // rows, which the uncalculated branch still reports.
            Map<Long, CaclTimesCardGoods> timesMap = getCaclGoodsTimesMap(orderDisReqData, orderDisCalcRspData,
                    calcData, timesCardList, map);
            // A card whose needCaculator flag is false is listed as usable with its goods relate
            // rows only. No times or amounts are set on it, and it adds nothing to the totals.
            if (!info.isNeedCaculator()) {
                disCardData.setGoodsRelateList(calcData.getGoodsRelateList());
                timesCardList.add(disCardData);
                continue;
            }
            // An empty map means no order row produced a discount for this card, so it is
            // disabled.
            if (CollectionUtil.isEmpty(timesMap)) {
                disableTimesCardList.add(disCardData);
                continue;
            }

            CardsGoodsTimes cardGoodsJson = getCardGoodsJson(info, timesMap);
            // When TimesLimitFlag is "1", the reported times are capped by the card's total usable
            // times. For example, a total usable of 2 with 3 computed times reports 2. Otherwise
            // the computed total T is used as it is.
            disCardData.setDisTimes("1".equals(info.getTimesLimitFlag())
                    && info.getTotalUsableTimes().intValue() < cardGoodsJson.getT()
                    ? info.getTotalUsableTimes().intValue() : cardGoodsJson.getT());
            disCardData.setCardDisGoodsAmt(cardGoodsJson.getDa());
            disCardData.setCardCouponAmt(cardGoodsJson.getCa());
            disCardData.setRequireTimes(info.getRequireTimes());
            disCardData.setHasSelected(calcData.getHasSelect());
            disCardData.setGoodsRelateList(calcData.getGoodsRelateList());
            disCardData.setRequireGoodsDisList(info.getRequireGoodsDisList());
            // Zero times, including a cap from zero total usable times, puts the card in the
            // disabled list even though it matched goods.
            if (disCardData.getDisTimes() == 0) {
                disableTimesCardList.add(disCardData);
            } else {
                timesCardList.add(disCardData);
                // Only cards marked selected add to the order totals and the card goods list.
                // getCaclGoodsTimesMap sets this mark only when require is true.
                if ("1".equals(calcData.getHasSelect())) {
                    disTotalAmt += cardGoodsJson.getDa();
                    disTotalCouponAmt += cardGoodsJson.getCa();
                    cardGoodsJsonList.add(cardGoodsJson);
                }

            }
        }

        // The response's times card data is replaced, not merged, so a later call overwrites an
        // earlier one.
        TimesCardDisData disData = new TimesCardDisData();
        disData.setTimesCardDisGoodsAmt(disTotalAmt);
        disData.setTimesCardCouponAmt(disTotalCouponAmt);
        disData.setTimesCardList(timesCardList);
        disData.setDisableTimesCardList(disableTimesCardList);
        disData.setCardGoodsJsonList(cardGoodsJsonList);
        orderDisCalcRspData.setTimesCardDisData(disData);
        return disTotalAmt;
    }

    /**
     * 最优查询计算，未指定次卡进行最优查询的计算
     */
    private long optimumCalcTimesCard(final OrderDisReqData orderDisReqData,
                                      final OrderDisCalcRspData orderDisCalcRspData) {
        List<TimesCardDisDetailData> timesCardList = new ArrayList<>();
        List<TimesCardDisDetailData> disableTimesCardList = new ArrayList<>();
        List<CardsGoodsTimes> cardGoodsJsonList = new ArrayList<>();
        Map<Long, Long> map = new HashMap<>();
        long disTotalAmt = 0;
        long disTotalCouponAmt = 0;
        // The rows are built before filtering because optimumTimesCardFilter ranks each card's
        // goods by these rows' pay amounts.
        List<OrderGoodsInfo> detailDataList = sortDetailByAmtDesc(orderDisReqData.getDetailDataList());
        List<TimesCardInfo> caculateCardList = optimumTimesCardFilter(orderDisReqData.getMemberInfo()
                        .getUserTimesCardList(),
                orderDisReqData.getUserRequireDisData().getMemberRequireData()
                        .getDisTimesCardList(), detailDataList);
        if (CollectionUtil.isEmpty(caculateCardList)) {
            return 0;
        }

        for (TimesCardInfo info : caculateCardList) {
            TimesCardCalcData calcData = new TimesCardCalcData();
            calcData.setOrderGoodsList(detailDataList);
            calcData.setCard(info);
            TimesCardDisDetailData disCardData = buildDisCardData(info);
            if (orderDisReqData.getLimitDisTypeData().isLimitTimesCard()) {
                disableTimesCardList.add(disCardData);
                continue;
            }
            Map<Long, CaclTimesCardGoods> timesMap = optimumCalcGoodsTimesMap(orderDisReqData, orderDisCalcRspData,
                    calcData, timesCardList, map);
            if (!info.isNeedCaculator()) {
                disCardData.setGoodsRelateList(calcData.getGoodsRelateList());
                timesCardList.add(disCardData);
                continue;
            }
            if (CollectionUtil.isEmpty(timesMap)) {
                disableTimesCardList.add(disCardData);
                continue;
            }
            CardsGoodsTimes cardGoodsJson = getCardGoodsJson(info, timesMap);
            disCardData.setDisTimes("1".equals(info.getTimesLimitFlag())
                    && info.getTotalUsableTimes().intValue() < cardGoodsJson.getT()
                    ? info.getTotalUsableTimes().intValue() : cardGoodsJson.getT());
            disCardData.setCardDisGoodsAmt(cardGoodsJson.getDa());
            disCardData.setCardCouponAmt(cardGoodsJson.getCa());
            disCardData.setRequireTimes(disCardData.getDisTimes());
            disCardData.setHasSelected(calcData.getHasSelect());
            disCardData.setGoodsRelateList(calcData.getGoodsRelateList());
            disCardData.setRequireGoodsDisList(info.getRequireGoodsDisList());

            if (disCardData.getDisTimes() == 0) {
                disableTimesCardList.add(disCardData);
            } else {
                timesCardList.add(disCardData);
                // Every goods entry in the card's map is created together with setting this mark,
                // so a card with nonzero times here has been marked selected.
                if ("1".equals(calcData.getHasSelect())) {
                    disTotalAmt += cardGoodsJson.getDa();
                    disTotalCouponAmt += cardGoodsJson.getCa();
                    cardGoodsJsonList.add(cardGoodsJson);
                }
            }
        }

        TimesCardDisData disData = new TimesCardDisData();
        disData.setTimesCardDisGoodsAmt(disTotalAmt);
        disData.setTimesCardCouponAmt(disTotalCouponAmt);
        disData.setTimesCardList(timesCardList);
        disData.setDisableTimesCardList(disableTimesCardList);
        disData.setCardGoodsJsonList(cardGoodsJsonList);
        orderDisCalcRspData.setTimesCardDisData(disData);
        return disTotalAmt;
    }

    /**
     * 优化查询金额计算
     */
    private Map<Long, CaclTimesCardGoods> optimumCalcGoodsTimesMap(final OrderDisReqData orderDisReqData,
                                                                   final OrderDisCalcRspData orderDisCalcRspData, final TimesCardCalcData calcData,
                                                                   final List<TimesCardDisDetailData> timesCardList, final Map<Long, Long> map) {
        Map<Long, CaclTimesCardGoods> timesGoodsMap = new HashMap<>();

        Map<Long, Long> discountAmtMap = new HashMap<>();
        Map<Long, Long> disCardAmtMap = new HashMap<>();

        TimesCardInfo caralCurrentTimesCard = calcData.getCard();
        // This is the running remainder of the card's total usable times, or of its amount for
        // cards isOilCard accepts. It is decremented as rows are consumed across all related goods
        // of the card.
        long alreadyUseToal = caralCurrentTimesCard.getTotalUsableTimes().intValue();

        boolean isLimitTimesCard = false;
        // 有时间限制，或者有次数限制才有剩余次数限制，否者就是无限制
        if ("00".equals(caralCurrentTimesCard.getDisLimitCycle()) && "0".equals(caralCurrentTimesCard.getTimesLimitFlag())) {
            isLimitTimesCard = false;
        } else {
            isLimitTimesCard = true;
        }

        List<TimesCardRelateInfo> cardRelateList = caralCurrentTimesCard
                .getCardRelateList();
        List<OrderGoodsInfo> goodsList = calcData.getOrderGoodsList();
        Map<Long, GoodsDisTimes> timesMap = new HashMap<>();
        for (TimesCardRelateInfo relateInfo : cardRelateList) {
            // The goods allowance starts at the relate entry's usable times. On a limited card it
            // drops to the card remainder when that is smaller, and it always drops when
            // TimesLimitFlag is "0". For example, relate usable 5 with card remainder 3 gives 3.
            long alreadyRelateUseTotal = relateInfo.getUsableTimes();
            if (isLimitTimesCard && (alreadyUseToal < alreadyRelateUseTotal || "0".equals(caralCurrentTimesCard.getTimesLimitFlag()))) {
                alreadyRelateUseTotal = alreadyUseToal;
            }
            // The rows are in descending pay amount, so the most expensive matching lines are
            // consumed first.
            for (OrderGoodsInfo orderGoodsData : goodsList) {
                // 有次卡限制
                if ((isLimitTimesCard && alreadyUseToal <= 0)) {
                    break;
                }
                if (orderGoodsData.getRelateGoodsId().equals(relateInfo.getGoodsId())) {
                    // Cards isOilCard accepts are consumed by amount: each unit of remainder
                    // covers one unit of pay amount, and both times and discount grow by that same
                    // amount.
                    if (isOilCard(caralCurrentTimesCard.getCardType())) {
                        // Rows with no pay amount are skipped.
                        if (orderGoodsData.getCurrentGoodsPayAmt() > 0) {
                            if (alreadyUseToal <= 0) {
                                break;
                            }
                            long useAmt;
                            // For oil cards the usable total is treated as an amount, not a count.
                            // The amount used is the smaller of the line's pay amount and the
                            // card's remaining total. For example, pay 3000 against a total of 5000 uses
                            // 3000.
                            if (orderGoodsData.getCurrentGoodsPayAmt() < alreadyUseToal) {
                                useAmt = orderGoodsData.getCurrentGoodsPayAmt();
                            } else {
                                useAmt = alreadyUseToal;
                            }
                            alreadyUseToal -= useAmt;

                            // The shared map gains the full amount used, which later cards
                            // subtract from this line's pay amount.
                            Long discountAmt = map.get(orderGoodsData.getDetailNo());
                            if (discountAmt == null) {
                                discountAmt = 0l;
                            }
                            map.put(orderGoodsData.getDetailNo(), discountAmt + useAmt);

                            Long disCardAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                            if (disCardAmt == null) {
                                disCardAmt = 0l;
                            }
                            disCardAmtMap.put(orderGoodsData.getDetailNo(), disCardAmt + useAmt);

                            CaclTimesCardGoods timesCardGoods = timesGoodsMap.get(orderGoodsData.getRelateGoodsId());
                            if (timesCardGoods == null) {
                                timesCardGoods = new CaclTimesCardGoods();
                            }
                            timesCardGoods.setGoodsId(relateInfo.getGoodsId());
                            timesCardGoods.setCardGoodsPrice(relateInfo.getSiglePrice());
                            timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + useAmt);
                            timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + useAmt);
                            timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                            // A fresh GoodsDisTimes replaces any earlier one for the same relate
                            // goods id, so with several matching rows only the last row's amount
                            // is reported.
                            GoodsDisTimes goodsTimes = new GoodsDisTimes();
                            goodsTimes.setRelateGoodsId(orderGoodsData.getRelateGoodsId());
                            goodsTimes.setGoodsId(orderGoodsData.getGoodsId());
                            goodsTimes.setGoodsName(orderGoodsData.getGoodsName());
                            goodsTimes.setTotalTimes(caralCurrentTimesCard.getTotalUsableTimes().intValue());
                            goodsTimes.setCanUseTimes(useAmt);
                            goodsTimes.setDisTimes(useAmt);
                            timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                            calcData.setHasSelect("1");
                            // Fixed price goods lower the response's fixed price total by the
                            // amount the card covers.
                            if (orderGoodsData.isFixedPriceGoods()) {
                                orderDisCalcRspData.setFixedPriceTotalAmt(
                                        orderDisCalcRspData.getFixedPriceTotalAmt() - useAmt);
                            }
                        }
                    } else {
                        // Rows whose quantity an earlier card or relate entry already used up are
                        // skipped.
                        if (orderGoodsData.getGoodsNumLong() > 0) {

                            // canuseTimes starts as the row's whole remaining quantity. It is cut
                            // to the allowance further down only when the fast path does not
                            // apply.
                            long canuseTimes = orderGoodsData.getGoodsNumLong();
                            GoodsDisTimes goodsTimes = timesMap.get(orderGoodsData.getRelateGoodsId());
                            if (goodsTimes == null) {
                                goodsTimes = new GoodsDisTimes();
                            }
                            goodsTimes.setRelateGoodsId(orderGoodsData.getRelateGoodsId());
                            goodsTimes.setGoodsId(orderGoodsData.getGoodsId());
                            goodsTimes.setGoodsName(orderGoodsData.getGoodsName());
                            goodsTimes.setTotalTimes(relateInfo.getUsableTimes());
                            // CanUseTimes adds up, across matching rows, the units this card could
                            // cover according to getCanUseTimes, measured before any units are
                            // consumed.
                            goodsTimes.setCanUseTimes(goodsTimes.getCanUseTimes() + getCanUseTimes(orderGoodsData,
                                    alreadyRelateUseTotal, isLimitTimesCard));
                            if (canuseTimes != 0) {

                                CaclTimesCardGoods timesCardGoods = timesGoodsMap.get(orderGoodsData.getRelateGoodsId());
                                if (timesCardGoods == null) {
                                    timesCardGoods = new CaclTimesCardGoods();
                                }
                                timesCardGoods.setGoodsId(relateInfo.getGoodsId());
                                timesCardGoods.setCardGoodsPrice(relateInfo.getSiglePrice());
                                // This is the fast path, where the row's whole quantity equals the
                                // remaining allowance. The discount is then the row's pay amount
                                // minus what earlier cards already took, not real price times
                                // units. For example, pay 3000 with 500 already taken gives 2500.
                                if (canuseTimes == alreadyRelateUseTotal && canuseTimes == orderGoodsData.getGoodsNumLong()) {
                                    timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + canuseTimes);
                                    Long alreadyDiscountAmt = map.get(orderGoodsData.getDetailNo());
                                    if (alreadyDiscountAmt == null) {
                                        alreadyDiscountAmt = 0l;
                                    }
                                    long disTotalAmt = orderGoodsData.getCurrentGoodsPayAmt() - alreadyDiscountAmt;
                                    timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + disTotalAmt);
                                    // 实时扣减剩余商品数量
                                    orderGoodsData.setGoodsNum((orderGoodsData.getGoodsNum() - canuseTimes) < 0 ? 0
                                            : orderGoodsData.getGoodsNum() - canuseTimes);
                                    orderGoodsData.setGoodsNumLong(orderGoodsData.getGoodsNumLong() - canuseTimes);

                                    timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                                    // 生成每个指定商品对应的使用金额
                                    discountAmtMap.put(orderGoodsData.getDetailNo(), disTotalAmt);
                                    // The card value is the card goods price times this goods'
                                    // accumulated times on the card, not only this row's units.
                                    long useCardPayAmt = timesCardGoods.getDisTimes()
                                            * timesCardGoods.getCardGoodsPrice();
                                    Long alreadCardUseTotalAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                                    if (alreadCardUseTotalAmt == null) {
                                        alreadCardUseTotalAmt = 0l;
                                    }
                                    disCardAmtMap.put(orderGoodsData.getDetailNo(), useCardPayAmt + alreadCardUseTotalAmt);
                                    goodsTimes.setDisTimes(timesCardGoods.getDisTimes());
                                    timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                                    calcData.setHasSelect("1");
                                    // The whole row is covered, so its full goods pay amount
                                    // leaves the fixed price total.
                                    if (orderGoodsData.isFixedPriceGoods()) {
                                        orderDisCalcRspData.setFixedPriceTotalAmt(
                                                orderDisCalcRspData.getFixedPriceTotalAmt()
                                                        - orderGoodsData.getGoodsPayAmt());
                                    }
                                    alreadyRelateUseTotal = alreadyRelateUseTotal - canuseTimes;
                                    alreadyUseToal = alreadyUseToal - canuseTimes;
                                    // continue skips the partial path below because the remainders
                                    // have already been reduced.
                                    continue;
                                }
                                // On a limited card, the units are capped at the remaining
                                // allowance. For example, 3 units with an allowance of 2 use 2 and
                                // leave 1 on the row.
                                if (isLimitTimesCard && alreadyRelateUseTotal <= canuseTimes) {
                                    canuseTimes = alreadyRelateUseTotal;
                                }
                                // totalPayNum keeps the quantity before deduction for the fixed
                                // price check below.
                                long totalPayNum = orderGoodsData.getGoodsNumLong();
                                long realMcPrice = orderGoodsData.getRealPrice();
                                long leftGoodsNum = orderGoodsData.getGoodsNumLong() - canuseTimes;
                                // 实时扣减剩余商品数量
                                orderGoodsData.setGoodsNum((orderGoodsData.getGoodsNum() - canuseTimes) < 0 ? 0
                                        : orderGoodsData.getGoodsNum() - canuseTimes);
                                orderGoodsData.setGoodsNumLong(leftGoodsNum);
                                timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + canuseTimes);
                                // The discount is the real unit price times the units used, capped
                                // at what remains of the line's pay amount after earlier cards.
                                // For example, real price 1200 for 3 units gives 3600; pay 3000
                                // with 500 taken caps it at 2500.
                                long disTotalAmt = realMcPrice * canuseTimes;
                                Long alreadyDisAmt = map.get(orderGoodsData.getDetailNo());
                                if (alreadyDisAmt == null) {
                                    alreadyDisAmt = 0L;
                                }
                                long realCanUseAmt = orderGoodsData.getCurrentGoodsPayAmt() - alreadyDisAmt;
                                if (realCanUseAmt < disTotalAmt) {
                                    disTotalAmt = realCanUseAmt;
                                }
                                // 优惠金额不超过商品当前应付金额
                                if (disTotalAmt > orderGoodsData.getCurrentGoodsPayAmt()) {
                                    disTotalAmt = orderGoodsData.getCurrentGoodsPayAmt();
                                }
                                timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + disTotalAmt);
                                // The shared map now also records this card's share, so the next
                                // card's cap for this line is lower.
                                map.put(orderGoodsData.getDetailNo(), disTotalAmt + alreadyDisAmt);
                                timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                                // 生成每个指定商品对应的使用金额
                                discountAmtMap.put(orderGoodsData.getDetailNo(), disTotalAmt);
                                long useCardPayAmt = timesCardGoods.getDisTimes() * timesCardGoods.getCardGoodsPrice();
                                Long alreadCardUseTotalAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                                if (alreadCardUseTotalAmt == null) {
                                    alreadCardUseTotalAmt = 0l;
                                }
                                disCardAmtMap.put(orderGoodsData.getDetailNo(), useCardPayAmt + alreadCardUseTotalAmt);
                                goodsTimes.setDisTimes(timesCardGoods.getDisTimes());
                                timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                                alreadyRelateUseTotal = alreadyRelateUseTotal - canuseTimes;
                                alreadyUseToal = alreadyUseToal - canuseTimes;
                                calcData.setHasSelect("1");
                                if (orderGoodsData.isFixedPriceGoods()) {
                                    // When all units are covered, the full pay amount leaves the
                                    // fixed price total. Otherwise list price times units is
                                    // removed; for example, price 1000 with 2 of 3 units removes
                                    // 2000.
                                    if (canuseTimes >= totalPayNum) {
                                        orderDisCalcRspData.setFixedPriceTotalAmt(
                                                orderDisCalcRspData.getFixedPriceTotalAmt()
                                                        - orderGoodsData.getGoodsPayAmt());
                                    } else {
                                        long fixPayAmt = orderGoodsData.getGoodsPrice() * canuseTimes;
                                        orderDisCalcRspData.setFixedPriceTotalAmt(
                                                orderDisCalcRspData.getFixedPriceTotalAmt() - fixPayAmt);
                                    }
                                }
                            } else {
                                timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                            }
                        }
                    }
                }
            }
        }
        // Relate rows are appended to calcData in HashMap order, so their order in the response is
        // not defined.
        if (timesMap.size() > 0) {
            for (Long relateGoodsId : timesMap.keySet()) {
                GoodsDisTimes goodsTimes = timesMap.get(relateGoodsId);
                calcData.getGoodsRelateList().add(goodsTimes);
            }
        }

        return timesGoodsMap;
    }

    /**
     * Summarises one card's goods map into a CardsGoodsTimes. U and C carry the user card id and
     * card id, and Gt lists goods id and times per goods. Da sums the discount amounts, Ca sums
     * the coupon part and T sums the times.
     */
    private CardsGoodsTimes getCardGoodsJson(TimesCardInfo card,
                                             Map<Long, CaclTimesCardGoods> timesMap) {
        CardsGoodsTimes cardGoodsTimes = new CardsGoodsTimes();
        cardGoodsTimes.setU(card.getUserCardId());
        cardGoodsTimes.setC(card.getTimesCardId());
        cardGoodsTimes.setCardName(card.getCardName());
        List<GoodsTimes> gt = new ArrayList<>();
        long totalDisAmt = 0;
        long totalDisCouponAmt = 0;
        long totalDisTimes = 0;
        for (Map.Entry<Long, CaclTimesCardGoods> entry : timesMap.entrySet()) {
            CaclTimesCardGoods timesCardGoods = entry.getValue();
            totalDisAmt = totalDisAmt + timesCardGoods.getDisAmt();
            // 加油次卡不计算优惠金额同时折扣金额为0
            long disCouponAmt = isOilCard(card.getCardType()) ? 0 : (timesCardGoods.getDisAmt() -
                    timesCardGoods.getCardGoodsPrice() * timesCardGoods.getDisTimes());
            if (disCouponAmt < 0) {
                disCouponAmt = 0;
            }
            totalDisCouponAmt = totalDisCouponAmt + disCouponAmt;
            totalDisTimes = totalDisTimes + timesCardGoods.getDisTimes();
            GoodsTimes goodsTimes = new GoodsTimes();
            goodsTimes.setI(timesCardGoods.getGoodsId());
            goodsTimes.setT(timesCardGoods.getDisTimes());
            gt.add(goodsTimes);
        }
        cardGoodsTimes.setGt(gt);
        cardGoodsTimes.setDa(totalDisAmt);
        cardGoodsTimes.setCa(totalDisCouponAmt);
        cardGoodsTimes.setT(totalDisTimes);
        return cardGoodsTimes;
    }

    /**
     * 返回计算结果
     */
    private Map<Long, CaclTimesCardGoods> getCaclGoodsTimesMap(final OrderDisReqData orderDisReqData,
                                                               final OrderDisCalcRspData orderDisCalcRspData, final TimesCardCalcData calcData,
                                                               final List<TimesCardDisDetailData> timesCardList, final Map<Long, Long> map) {
        Map<Long, CaclTimesCardGoods> timesGoodsMap = new HashMap<>();

        Map<Long, Long> discountAmtMap = new HashMap<>();
        Map<Long, Long> disCardAmtMap = new HashMap<>();

        TimesCardInfo caralCurrentTimesCard = calcData.getCard();
        long alreadyUseToal = caralCurrentTimesCard.getTotalUsableTimes().intValue();

        boolean isLimitTimesCard = false;
        // 有时间限制，或者有次数限制才有剩余次数限制，否者就是无限制
        if ("00".equals(caralCurrentTimesCard.getDisLimitCycle()) && "0".equals(caralCurrentTimesCard.getTimesLimitFlag())) {
            isLimitTimesCard = false;
        } else {
            isLimitTimesCard = true;
        }
        // If the card names no goods, require is switched off for this card only, so it neither
        // deducts quantities nor writes back.
        Map<Long, Long> requireDisMap = getRequireDisGoods(caralCurrentTimesCard);
        if (calcData.isRequire() && requireDisMap.size() == 0) {
            calcData.setRequire(false);
        }
        List<TimesCardRelateInfo> cardRelateList = caralCurrentTimesCard
                .getCardRelateList();
        List<OrderGoodsInfo> goodsList = calcData.getOrderGoodsList();
        boolean require = calcData.isRequire();
        Map<Long, GoodsDisTimes> timesMap = new HashMap<>();
        for (TimesCardRelateInfo relateInfo : cardRelateList) {
            long alreadyRelateUseTotal = relateInfo.getUsableTimes();
            if (isLimitTimesCard && (alreadyUseToal < alreadyRelateUseTotal || "0".equals(caralCurrentTimesCard.getTimesLimitFlag()))) {
                // As in the optimum pass, the allowance is cut down to the card's running remainder.
                alreadyRelateUseTotal = alreadyUseToal;
            }
            for (OrderGoodsInfo orderGoodsData : goodsList) {
                if (orderGoodsData.getRelateGoodsId().equals(relateInfo.getGoodsId())) {
                    // Amount-based consumption works as in the optimum pass, and the per-line
                    // amount is also stored for the write-back at the end.
                    if (isOilCard(caralCurrentTimesCard.getCardType())) {
                        if (orderGoodsData.getCurrentGoodsPayAmt() > 0) {
                            if (alreadyUseToal <= 0) {
                                break;
                            }
                            long useAmt;
                            if (orderGoodsData.getCurrentGoodsPayAmt() < alreadyUseToal) {
                                useAmt = orderGoodsData.getCurrentGoodsPayAmt();
                            } else {
                                useAmt = alreadyUseToal;
                            }
                            alreadyUseToal -= useAmt;

                            Long discountAmt = map.get(orderGoodsData.getDetailNo());
                            if (discountAmt == null) {
                                discountAmt = 0l;
                            }
                            map.put(orderGoodsData.getDetailNo(), discountAmt + useAmt);
                            discountAmtMap.put(orderGoodsData.getDetailNo(), useAmt);

                            Long disCardAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                            if (disCardAmt == null) {
                                disCardAmt = 0l;
                            }
                            disCardAmtMap.put(orderGoodsData.getDetailNo(), disCardAmt + useAmt);

                            CaclTimesCardGoods timesCardGoods = timesGoodsMap.get(orderGoodsData.getRelateGoodsId());
                            if (timesCardGoods == null) {
                                timesCardGoods = new CaclTimesCardGoods();
                            }
                            timesCardGoods.setGoodsId(relateInfo.getGoodsId());
                            timesCardGoods.setCardGoodsPrice(relateInfo.getSiglePrice());
                            timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + useAmt);
                            timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + useAmt);
                            timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                            GoodsDisTimes goodsTimes = new GoodsDisTimes();
                            goodsTimes.setRelateGoodsId(orderGoodsData.getRelateGoodsId());
                            goodsTimes.setGoodsId(orderGoodsData.getGoodsId());
                            goodsTimes.setGoodsName(orderGoodsData.getGoodsName());
                            goodsTimes.setTotalTimes(caralCurrentTimesCard.getTotalUsableTimes().intValue());
                            goodsTimes.setCanUseTimes(useAmt);
                            goodsTimes.setDisTimes(useAmt);
                            timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                            // Selection and fixed price changes happen only in required mode,
                            // while the shared map and the remainders change either way.
                            if (require) {
                                calcData.setHasSelect("1");
                                if (orderGoodsData.isFixedPriceGoods()) {
                                    orderDisCalcRspData.setFixedPriceTotalAmt(
                                            orderDisCalcRspData.getFixedPriceTotalAmt() - useAmt);
                                }
                            }
                        }
                    } else {
                        if (orderGoodsData.getGoodsNumLong() > 0) {
                            // canUseNum is the number of units this card may take from the row. It
                            // is the row quantity, or the lower of that and the requested times
                            // when the card names goods. It is 0 when this goods was not
                            // requested.
                            long canUseNum = getGoodsNum(requireDisMap, orderGoodsData);
                            GoodsDisTimes goodsTimes = timesMap.get(orderGoodsData.getRelateGoodsId());
                            if (goodsTimes == null) {
                                goodsTimes = new GoodsDisTimes();
                            }
                            goodsTimes.setRelateGoodsId(orderGoodsData.getRelateGoodsId());
                            goodsTimes.setGoodsId(orderGoodsData.getGoodsId());
                            goodsTimes.setGoodsName(orderGoodsData.getGoodsName());
                            goodsTimes.setTotalTimes(relateInfo.getUsableTimes());
                            goodsTimes.setCanUseTimes(goodsTimes.getCanUseTimes() + getCanUseTimes(orderGoodsData,
                                    alreadyRelateUseTotal, isLimitTimesCard));
                            // Units are consumed only when some are allowed and the card's
                            // needCaculator flag is set; otherwise the row is only reported.
                            if (canUseNum != 0 && caralCurrentTimesCard.isNeedCaculator()) {

                                CaclTimesCardGoods timesCardGoods = timesGoodsMap.get(orderGoodsData.getRelateGoodsId());
                                if (timesCardGoods == null) {
                                    timesCardGoods = new CaclTimesCardGoods();
                                }
                                timesCardGoods.setGoodsId(relateInfo.getGoodsId());
                                timesCardGoods.setCardGoodsPrice(relateInfo.getSiglePrice());
                                // This is the same fast path as in the optimum pass: when the
                                // whole row equals the remaining allowance, the line's remaining
                                // pay amount becomes the discount.
                                if (canUseNum == alreadyRelateUseTotal && canUseNum == orderGoodsData.getGoodsNumLong()) {
                                    timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + canUseNum);
                                    Long alreadyDiscountAmt = map.get(orderGoodsData.getDetailNo());
                                    if (alreadyDiscountAmt == null) {
                                        alreadyDiscountAmt = 0l;
                                    }
                                    long disTotalAmt = orderGoodsData.getCurrentGoodsPayAmt() - alreadyDiscountAmt;
                                    timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + disTotalAmt);
                                    // require true 为实际计算，需要减扣数量
                                    if (require) {
                                        // 实时扣减剩余商品数量
                                        orderGoodsData.setGoodsNum(
                                                (orderGoodsData.getGoodsNum() - canUseNum) < 0 ? 0
                                                        : orderGoodsData.getGoodsNum() - canUseNum);
                                        orderGoodsData.setGoodsNumLong(orderGoodsData.getGoodsNumLong() - canUseNum);
                                        // The requested times for this goods drop by the units
                                        // used, floored at 0, so a later row of the same goods
                                        // gets only what is left. For example, requested 5 with 3
                                        // used leaves 2.
                                        Long goodsNum = requireDisMap.get(orderGoodsData.getRelateGoodsId());
                                        goodsNum = (null == goodsNum ? 0 : goodsNum - canUseNum < 0 ? 0 : goodsNum - canUseNum);
                                        requireDisMap.put(orderGoodsData.getRelateGoodsId(), goodsNum);

                                    }
                                    timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                                    // 生成每个指定商品对应的使用金额
                                    discountAmtMap.put(orderGoodsData.getDetailNo(), disTotalAmt);
                                    // Here the card value is this row's units times the card goods
                                    // price.
                                    long useCardPayAmt = canUseNum
                                            * timesCardGoods.getCardGoodsPrice();
                                    Long alreadCardUseTotalAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                                    if (alreadCardUseTotalAmt == null) {
                                        alreadCardUseTotalAmt = 0l;
                                    }
                                    disCardAmtMap.put(orderGoodsData.getDetailNo(), useCardPayAmt + alreadCardUseTotalAmt);
                                    goodsTimes.setDisTimes(timesCardGoods.getDisTimes());
                                    timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);

                                    if (require) {
                                        calcData.setHasSelect("1");
                                        if (orderGoodsData.isFixedPriceGoods()) {
                                            orderDisCalcRspData.setFixedPriceTotalAmt(
                                                    orderDisCalcRspData.getFixedPriceTotalAmt()
                                                            - orderGoodsData.getGoodsPayAmt());
                                        }
                                    }
                                    alreadyRelateUseTotal = alreadyRelateUseTotal - canUseNum;
                                    alreadyUseToal = alreadyUseToal - canUseNum;
                                    continue;
                                }
                                // Here the cap to the allowance depends on TimesLimitFlag not
                                // being "0", not on isLimitTimesCard.
                                if (!"0".equals(caralCurrentTimesCard.getTimesLimitFlag()) && alreadyRelateUseTotal <= canUseNum) {
                                    canUseNum = alreadyRelateUseTotal;
                                }
                                long totalPayNum = orderGoodsData.getGoodsNumLong();
                                long realMcPrice = orderGoodsData.getRealPrice();
                                long leftGoodsNum = orderGoodsData.getGoodsNumLong() - canUseNum;
                                if (require) {
                                    // 实时扣减剩余商品数量
                                    orderGoodsData.setGoodsNum((orderGoodsData.getGoodsNum() - canUseNum) < 0 ? 0
                                            : orderGoodsData.getGoodsNum() - canUseNum);
                                    orderGoodsData.setGoodsNumLong(leftGoodsNum);
                                    Long goodsNum = requireDisMap.get(orderGoodsData.getRelateGoodsId());
                                    goodsNum = (null == goodsNum ? 0 : goodsNum - canUseNum < 0 ? 0 : goodsNum - canUseNum);
                                    requireDisMap.put(orderGoodsData.getRelateGoodsId(), goodsNum);
                                }
                                timesCardGoods.setDisTimes(timesCardGoods.getDisTimes() + canUseNum);
                                // This is the same capped discount as in the optimum pass: real
                                // price times units, limited to the part of the line's pay amount
                                // not yet discounted.
                                long disTotalAmt = realMcPrice * canUseNum;
                                Long alreadyDisAmt = map.get(orderGoodsData.getDetailNo());
                                if (alreadyDisAmt == null) {
                                    alreadyDisAmt = 0L;
                                }
                                long realCanUseAmt = orderGoodsData.getCurrentGoodsPayAmt() - alreadyDisAmt;
                                if (realCanUseAmt < disTotalAmt) {
                                    disTotalAmt = realCanUseAmt;
                                }
                                // 优惠金额不超过商品当前应付金额
                                if (disTotalAmt > orderGoodsData.getCurrentGoodsPayAmt()) {
                                    disTotalAmt = orderGoodsData.getCurrentGoodsPayAmt();
                                }
                                timesCardGoods.setDisAmt(timesCardGoods.getDisAmt() + disTotalAmt);
                                map.put(orderGoodsData.getDetailNo(), disTotalAmt + alreadyDisAmt);
                                timesGoodsMap.put(orderGoodsData.getRelateGoodsId(), timesCardGoods);
                                // 生成每个指定商品对应的使用金额
                                discountAmtMap.put(orderGoodsData.getDetailNo(), disTotalAmt);
                                long useCardPayAmt = canUseNum * timesCardGoods.getCardGoodsPrice();
                                Long alreadCardUseTotalAmt = disCardAmtMap.get(orderGoodsData.getDetailNo());
                                if (alreadCardUseTotalAmt == null) {
                                    alreadCardUseTotalAmt = 0l;
                                }
                                disCardAmtMap.put(orderGoodsData.getDetailNo(), useCardPayAmt + alreadCardUseTotalAmt);
                                goodsTimes.setDisTimes(timesCardGoods.getDisTimes());
                                timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                                alreadyRelateUseTotal = alreadyRelateUseTotal - canUseNum;
                                alreadyUseToal = alreadyUseToal - canUseNum;

                                if (require) {
                                    calcData.setHasSelect("1");
                                    if (orderGoodsData.isFixedPriceGoods()) {
                                        if (canUseNum >= totalPayNum) {
                                            orderDisCalcRspData.setFixedPriceTotalAmt(
                                                    orderDisCalcRspData.getFixedPriceTotalAmt()
                                                            - orderGoodsData.getGoodsPayAmt());
                                        } else {
                                            long fixPayAmt = orderGoodsData.getGoodsPrice() * canUseNum;
                                            orderDisCalcRspData.setFixedPriceTotalAmt(
                                                    orderDisCalcRspData.getFixedPriceTotalAmt() - fixPayAmt);
                                        }
                                    }
                                    // 实时更新已计算次卡中该商品的可用次数
                                    for (TimesCardDisDetailData e : timesCardList) {
                                        List<GoodsDisTimes> row = e.getGoodsRelateList();
                                        for (GoodsDisTimes g : row) {
                                            if (g.getRelateGoodsId() == orderGoodsData.getRelateGoodsId().longValue()) {
                                                long canUseTime = g.getCanUseTimes() - canUseNum;
                                                g.setCanUseTimes(canUseTime < 0 ? 0 : canUseTime);
                                            }
                                        }
                                    }

                                }
                            } else {
                                timesMap.put(orderGoodsData.getRelateGoodsId(), goodsTimes);
                            }
                        }
                    }
                }
            }
        }
        if (timesMap.size() > 0) {
            for (Long relateGoodsId : timesMap.keySet()) {
                GoodsDisTimes goodsTimes = timesMap.get(relateGoodsId);
                calcData.getGoodsRelateList().add(goodsTimes);
            }
        }
        // 初次查询仅仅返回优惠结果
        if (!require) {

            return timesGoodsMap;
        }

        // 没有使用次数直接返回
        if (discountAmtMap.size() == 0) {
            return timesGoodsMap;
        }
        // 分配对应金额
        for (ItemDisDetailData details : orderDisReqData.getDetailDataList()) {
            Long disAmt = discountAmtMap.get(details.getDetailNo());
            if (disAmt != null && disAmt > 0) {
                // calcPayAmt4Detail applies the discount this card recorded for the line.
                // setOtherActualAmt then sets the line's other actual amount to this card's card
                // value.
                GoodsPayAmtCalculator.calcPayAmt4Detail(details, disAmt);
                Long cardAmt = disCardAmtMap.get(details.getDetailNo());
                if (cardAmt == null) {
                    cardAmt = 0l;
                }
                details.setOtherActualAmt(cardAmt);
            }
        }

        return timesGoodsMap;
    }

    /**
     * 获取次卡关联商品计算的次数
     *
     * @param detail              商品信息
     * @param alreadyRelateTotals 次卡关联商品剩余可用次数
     * @param isLimitTotal        是否有总数限制
     */
    private long getCanUseTimes(OrderGoodsInfo detail, long alreadyRelateTotals, boolean isLimitTotal) {
        // Unlimited cards can use every unit, while limited ones use at most the allowance. For
        // example, 3 units with an allowance of 2 gives 2.
        if (!isLimitTotal) {
            return detail.getGoodsNumLong();
        }
        return detail.getGoodsNumLong() <= alreadyRelateTotals ? detail.getGoodsNumLong() : alreadyRelateTotals;
    }

    /**
     * 有指定商品时取指定次数与商品数量中的较小值，否则取商品数量
     */
    private long getGoodsNum(final Map<Long, Long> requireDisMap, final OrderGoodsInfo goodsInfo) {
        // An empty or null map means the card names no goods, so every unit counts. A goods
        // missing from a non-empty map, or requested zero times, gets 0. For example, requested 5
        // with 2 units on the row gives 2.
        if (null == requireDisMap || requireDisMap.size() == 0) {
            return goodsInfo.getGoodsNumLong();
        }
        Long unitNum = requireDisMap.get(goodsInfo.getRelateGoodsId());
        if (null == unitNum || unitNum == 0) {
            return 0;
        }
        return unitNum > goodsInfo.getGoodsNumLong() ? goodsInfo.getGoodsNumLong() : unitNum;
    }

    /**
     * 获取次卡计算指定商品优惠关系
     */
    private Map<Long, Long> getRequireDisGoods(TimesCardInfo card) {
        // Duplicate entries for the same relate goods id are summed; for example, 2 and 3 give 5.
        // An empty result is read by getCaclGoodsTimesMap as no goods requested.
        Map<Long, Long> disGoodsMap = new HashMap<>();
        if (CollectionUtil.isEmpty(card.getRequireGoodsDisList())) {
            return disGoodsMap;
        }
        for (GoodsDisTimes unit : card.getRequireGoodsDisList()) {
            Long times = disGoodsMap.get(unit.getRelateGoodsId());
            if (times == null) {
                times = 0l;
            }
            disGoodsMap.put(unit.getRelateGoodsId(), unit.getDisTimes() + times);

        }
        return disGoodsMap;
    }

    private TimesCardDisDetailData buildDisCardData(final TimesCardInfo card) {
        // Copies a card's display fields into a fresh response row, turning a null user card id or
        // a null total usable times into 0. Times and amounts are filled in later by the
        // calculating loops.
        TimesCardDisDetailData detail = new TimesCardDisDetailData();
        detail.setTimesCardId(card.getTimesCardId());
        detail.setUserCardId(card.getUserCardId() == null ? 0l : card.getUserCardId().longValue());
        detail.setCardName(card.getCardName());
        detail.setTimesLimitFlag(card.getTimesLimitFlag());
        detail.setTotalTimes(card.getTotalUsableTimes() != null ? card.getTotalUsableTimes().longValue() : 0l);
        detail.setExpType(card.getExpType());
        detail.setExpTimeStr(card.getExpTimeStr());
        detail.setCardType(card.getCardType());
        return detail;
    }

    private List<TimesCardInfo> timesCardFilter(List<TimesCardInfo> userCardList, List<DisTimesCardInfo> disCardList) {
        // Returns a new list holding every member card. The card objects themselves are shared and
        // get their flags set in place. When no cards are requested, or the member has none, no
        // flags are set. Otherwise cards missing from the request are flagged needCaculator, and
        // requested cards take the requested times and goods, matched by times card id; with
        // duplicate ids the last request wins.
        List<TimesCardInfo> caculateList = new ArrayList<>();
        caculateList.addAll(userCardList);
        if (CollectionUtil.isEmpty(disCardList)) {
            return caculateList;
        }
        if (CollectionUtil.isEmpty(userCardList)) {
            return caculateList;
        }
        Map<Long, DisTimesCardInfo> disCardMap = new HashMap<>();
        for (DisTimesCardInfo info : disCardList) {
            disCardMap.put(info.getTimesCardId(), info);
        }
        for (TimesCardInfo tc : caculateList) {
            DisTimesCardInfo disTimesCardInfo = disCardMap.get(tc.getTimesCardId());
            if (disTimesCardInfo == null) {
                tc.setNeedCaculator(true);
            } else {
                tc.setRequireTimes(disTimesCardInfo.getRequireTimes());
                tc.setRequireGoodsDisList(disTimesCardInfo.getRequireGoodsDisList());
            }
        }
        return caculateList;
    }

    /**
     * 次卡最优查询
     */
    private List<TimesCardInfo> optimumTimesCardFilter(List<TimesCardInfo> userCardList, List<DisTimesCardInfo> disCardList,
                                                       List<OrderGoodsInfo> orderDetailList) {
        // Applies timesCardFilter first, then ranks each card's related goods by the highest pay
        // amount of any order row with that relate goods id, in descending order. Goods with no
        // matching row rank as 0.
        List<TimesCardInfo> caculateList = timesCardFilter(userCardList, disCardList);
        Map<Long, Long> pricesMap = new HashMap<>();
        // pricesMap keeps the largest row pay amount for each relate goods id. For example, rows
        // of 900 and 1500 keep 1500.
        for (OrderGoodsInfo info : orderDetailList) {
            Long price = pricesMap.get(info.getRelateGoodsId());
            if (price != null && info.getGoodsPayAmt() <= price) {
                continue;
            }
            pricesMap.put(info.getRelateGoodsId(), info.getGoodsPayAmt());
        }
        /**
         * 卡内优惠计算规则：
         * 1，先按能够使用商品金额，从大到小选择卡内商品
         */
        for (TimesCardInfo info : caculateList) {
            // The card's relate list is copied before sorting, and the card is then pointed at the
            // sorted copy.
            List<TimesCardRelateInfo> cardRelateInfos = new ArrayList<>(info.getCardRelateList());
            Collections.sort(cardRelateInfos, new Comparator<TimesCardRelateInfo>() {
                @Override
                public int compare(TimesCardRelateInfo o1, TimesCardRelateInfo o2) {
                    long price1 = pricesMap.containsKey(o1.getGoodsId()) ? pricesMap.get(o1.getGoodsId()) : 0;
                    long price2 = pricesMap.containsKey(o2.getGoodsId()) ? pricesMap.get(o2.getGoodsId()) : 0;
                    return (int) (price2 - price1);
                }

            });

            info.setCardRelateList(cardRelateInfos);
        }
        return caculateList;
    }

    /**
     * 商品根据支付金额降序排列
     */
    private List<OrderGoodsInfo> sortDetailByAmtDesc(List<ItemDisDetailData> detailList) {
        List<OrderGoodsInfo> detailDataList = new ArrayList<>();
        // Each detail is copied into a new OrderGoodsInfo, so the calculations consume the copies'
        // quantities rather than the request's. Both goodsPayAmt and currentGoodsPayAmt start from
        // the line's current pay amount.
        for (ItemDisDetailData detail : detailList) {
            OrderGoodsInfo orderGoodsInfo = new OrderGoodsInfo();
            orderGoodsInfo.setGoodsName(detail.getGoodsName());
            orderGoodsInfo.setGoodsNum(detail.getGoodsNumber());
            // Fractional quantities round up to whole units for times counting, so 2.5 becomes 3,
            // while goodsNum keeps the exact value.
            orderGoodsInfo.setGoodsNumLong((long) Math.ceil(detail.getGoodsNumber()));
            orderGoodsInfo.setGoodsPayAmt(detail.getCurrentGoodsPayAmt());
            orderGoodsInfo.setRealPrice(detail.getGoodsDisPrice());
            orderGoodsInfo.setRelateGoodsId(detail.getRelateGoodsId());
            orderGoodsInfo.setGoodsId(detail.getGoodsId());
            orderGoodsInfo.setDetailNo(detail.getDetailNo());
            orderGoodsInfo.setCurrentGoodsPayAmt(detail.getCurrentGoodsPayAmt());
            orderGoodsInfo.setFixedPriceGoods(detail.isFixedPriceGoods());
            orderGoodsInfo.setGoodsPrice(detail.getGoodsPrice());
            detailDataList.add(orderGoodsInfo);
        }
        Collections.sort(detailDataList, new Comparator<OrderGoodsInfo>() {
            @Override
            public int compare(OrderGoodsInfo o1, OrderGoodsInfo o2) {
                // A larger pay amount sorts first, which makes every card consume the most
                // expensive matching rows before cheaper ones.
                return (int) (o2.getGoodsPayAmt() - o1.getGoodsPayAmt());
            }
        });
        return detailDataList;
    }


    private boolean isOilCard(String type) {
        // Card types "01", "02" and "03" are consumed by amount instead of by count in both
        // calculation passes, and they report no coupon part.
        return "01".equals(type) || "02".equals(type) || "03".equals(type);
    }

}
