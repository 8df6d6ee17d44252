/*
 * Shared algorithm for cross-goods Nth-item promotions: all listed goods IDs are pooled, and each
 * full block of disStartNumber units earns one unit at a special price that subclasses compute in
 * initGoodsDisPrice. needCalculate removes part-discounted details and checks that the pooled
 * remaining quantity reaches the start number. calculate sorts the remaining details by price and
 * chooses the units to discount, splitting a detail when only part of it qualifies. It then marks
 * every detail in the fetched list as part-discounted by this promotion.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDisUtil;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

public abstract class AbstractCrossNthCalculator<T extends AbstractCrossNthParamData> implements ItemDiscountCalculator<T> {

    @Override
    public boolean needCalculate(ItemDisData orderDisData, T nthItemDisParamData) {
        nthItemDisParamData.removePartDisDetail(orderDisData);
        return !(orderDisData.getUnPartDisGoodsDetailSizeByNumber(nthItemDisParamData.getGoodsIdList()) < nthItemDisParamData.getDisStartNumber());
    }

    @Override
    public void calculate(ItemDisData orderDisData, T nthItemDisParamData) {
        // Guards the divisions below, since a zero or negative start number would make the unit
        // counts meaningless.
        if (nthItemDisParamData.getDisStartNumber() <= 0) {
            return;
        }
        // 获取需要参与优惠的未优惠商品详情list
        List<ItemDisDetailData> detailList = orderDisData.getUnPartDisGoodsDetailList(nthItemDisParamData.getGoodsIdList());
        if (nthItemDisParamData.isDisSortDesc()) {
            ItemDisUtil.sortByPriceDesc(detailList);
        } else {
            ItemDisUtil.sortByPriceAsc(detailList);
        }
        // 特价商品个数，按商品数量算包含同规格的数量
        long disGoodsNum = (long) (orderDisData.getUnPartDisGoodsDetailSizeByNumber(nthItemDisParamData.getGoodsIdList()) / nthItemDisParamData.getDisStartNumber());
        if (disGoodsNum <= 0) {
            return;
        }

        double remain = 0;
        // 只要没优惠完，就继续去寻找commodityDetail来优惠
        for (int i = 0; i < detailList.size() && disGoodsNum > 0; i++) {
            // The descending branch carries leftover quantity from detail to detail and discounts
            // floor(remain / start) units of the current detail. For example, with start 2 and
            // details of 1, 1 and 3 units: the first gives nothing; the second reaches 2 and
            // discounts 1 unit; the third reaches 3, discounts 1 unit and leaves 1 over.
            if (nthItemDisParamData.isDisSortDesc()) {
                // 降序，先累加在取整，这样如果每个符合条件的商品个数不足第N份时不会损失
                remain += detailList.get(i).getGoodsNumber();
                long num = (long) (remain / nthItemDisParamData.getDisStartNumber());
                if (num > 0) {
                    // 累加后，有能满足的份数商品才特价
                    calcSingleDetailData(orderDisData, detailList.get(i), num, nthItemDisParamData);
                }
                remain = remain % nthItemDisParamData.getDisStartNumber();
                disGoodsNum -= num;
            } else {
                // The ascending branch discounts as many of the cheapest units as are still owed
                // and subtracts the count actually discounted. For example, if 2 units are owed
                // and the cheapest detail has 1 unit, the next detail supplies the other unit.
                disGoodsNum -= calcSingleDetailData(orderDisData, detailList.get(i), disGoodsNum, nthItemDisParamData);
            }
        }

        // 设置未特价的商品为部分优惠
        setUnDisGoodsAsPartDis(detailList, nthItemDisParamData);
    }

    private void setUnDisGoodsAsPartDis(List<ItemDisDetailData> unPartDisGoodsDetailList, T nthItemDisParamData) {
        for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
            detailData.setPartDiscount(nthItemDisParamData);
        }
    }

    // disGoodsNum 需要特价的商品个数
    private long calcSingleDetailData(ItemDisData orderDisData, ItemDisDetailData detailData, long disGoodsNum, T nthItemDisParamData) {
        // When the detail holds more units than are owed, it is split. Only the fixed-number part
        // is discounted, and the split replaces the original detail inside orderDisData. Otherwise
        // the whole detail is discounted and its full unit count is returned.
        if (disGoodsNum < detailData.getGoodsNumber()) {
            ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(detailData, (double) disGoodsNum);
            disSingleDetailData(orderDisData, splitFactory.getFixedNumData(), nthItemDisParamData);

            splitFactory.replaceDetailData(orderDisData);
            return disGoodsNum;
        }
        disSingleDetailData(orderDisData, detailData, nthItemDisParamData);
        return detailData.getGoodsNumLong();
    }

    private void disSingleDetailData(ItemDisData orderDisData, ItemDisDetailData detailData, T nthItemDisParamData) {

        // Base discount data is initialised before the special price is written onto the detail.
        orderDisData.initSingleDisBaseData(detailData, nthItemDisParamData);

        // 优惠后的特价分
        long disPrice = initGoodsDisPrice(detailData, nthItemDisParamData);
        detailData.setGoodsDisPrice(disPrice);
    }

    /**
     * Returns the discounted per-unit price, as a long, for one selected detail.
     */
    public abstract long initGoodsDisPrice(ItemDisDetailData detailData, T nthItemDisParamData);
}
