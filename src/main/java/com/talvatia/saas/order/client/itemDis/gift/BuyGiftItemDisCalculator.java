/*
 * Applies the "buy x, get y" discount. When the gift goods are the same as the bought goods, both
 * the check and the gift count are delegated to BuyGiftSelfDisCalculator. Otherwise needCalculate
 * requires the bought goods to be free of part discounts, a positive start number, enough quantity
 * and some giftable stock. calculate then walks the giftable lines, zero-prices them until the
 * gift count is used up and splits the last line if needed. After that it marks the bought lines
 * as part-discounted by this promotion.
 */
package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

/**
 * 买赠：满x件赠送y件
 */
public class BuyGiftItemDisCalculator implements ItemDiscountCalculator<BuyGiftItemDisParamData> {

    /**
     * The default instance can be replaced through the setter at the end.
     */
    private BuyGiftSelfDisCalculator buyGiftSelfDisCalculator=new BuyGiftSelfDisCalculator();


    @Override
    public boolean needCalculate(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        //赠送自己（每满x个赠送y个）
        if (buyGiftParam.isGiftSelfGoods()) {
            return buyGiftSelfDisCalculator.needCalculate(itemDisData, buyGiftParam);
        }

        //赠送其他（满x个赠送指定商品y个）
        if (itemDisData.isGoodsAlreadyPartDiscount(buyGiftParam.getGoodsId())) {
            return false;
        }
        //起始数量无效
        if (buyGiftParam.getDisStartNumber() <= 0) {
            return false;
        }
        double goodsSize = itemDisData.getUnPartDisGoodsDetailSizeByNumber(buyGiftParam.getGoodsId());
        if (goodsSize < buyGiftParam.getDisStartNumber()) {
            return false;
        }
        double giftSize=itemDisData.getCanGiftedGoodsSize(buyGiftParam.getGiftGoodsId());
        // Nothing to give when no giftable quantity of the gift goods exists.
        return giftSize != 0;
    }

    @Override
    public void calculate(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        // calculate does not recheck the conditions, so it expects needCalculate to have returned
        // true first.
        double totalGiftNum = getGiftNum(itemDisData, buyGiftParam);
        List<ItemDisDetailData> canGiftGoodsList = itemDisData.getCanGiftedGoodsList(buyGiftParam.getGiftGoodsId());

        //给出赠品
        giftDetailData(itemDisData, canGiftGoodsList, totalGiftNum, buyGiftParam);
        //给原有商品添加活动
        setOriginalDataAsPartDis(itemDisData.getUnPartDisGoodsDetailList(buyGiftParam.getGoodsId()),
                buyGiftParam);
    }

    /**
     * 获取赠品数量
     */
    private double getGiftNum(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        //赠送自己（每满x个赠送y个）
        if (buyGiftParam.isGiftSelfGoods()) {
            return buyGiftSelfDisCalculator.getGiftSelfGoodsNum(itemDisData,buyGiftParam);
        }
        //赠送其他（满x个赠送指定商品y个）
        return (long) (itemDisData.getUnPartDisGoodsDetailSizeByNumber(buyGiftParam.getGoodsId())
                / buyGiftParam.getDisStartNumber())
                * buyGiftParam.getGiftGoodsNumber();
    }

    private void setOriginalDataAsPartDis(List<ItemDisDetailData> goodsDataList,
                                          BuyGiftItemDisParamData buyGiftParam) {
        for (ItemDisDetailData itemDisDetailData : goodsDataList) {
            itemDisDetailData.setPartDiscount(buyGiftParam);
        }
    }

    private void giftDetailData(ItemDisData itemDisData, List<ItemDisDetailData> canGiftGoodsList,
                                double totalGiftNum, BuyGiftItemDisParamData buyGiftParam) {
        double surplusGiftNum = totalGiftNum;//剩余赠品数量
        for (ItemDisDetailData detailData : canGiftGoodsList) {
            double goodsNum = detailData.getGoodsNumber();
            // For example, with 4 gifts and lines of 3 and 5 units, the first line is gifted
            // whole, leaving 1. The second line is then split.
            if (goodsNum <= surplusGiftNum) {
                surplusGiftNum = surplusGiftNum - goodsNum;
                giftSingleDetailData(itemDisData, detailData, buyGiftParam);
            } else {
                // The split yields a part with exactly the remaining gift quantity, which gets
                // gifted. replaceDetailData then puts the split parts into itemDisData, and the
                // loop stops because no gifts remain.
                ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(detailData, surplusGiftNum);
                giftSingleDetailData(itemDisData, splitFactory.getFixedNumData(), buyGiftParam);
                splitFactory.replaceDetailData(itemDisData);
                break;
            }
        }
    }

    private void giftSingleDetailData(ItemDisData itemDisData, ItemDisDetailData singleDetailData, BuyGiftItemDisParamData buyGiftParam) {
        itemDisData.initSingleDisBaseData(singleDetailData, buyGiftParam);
        // The price is zeroed after the base data has been initialised, so the gift line ends up
        // with a zero price.
        singleDetailData.setGoodsDisPrice(0L);//赠品价格为0
    }

    public void setBuyGiftSelfDisCalculator(BuyGiftSelfDisCalculator buyGiftSelfDisCalculator) {
        this.buyGiftSelfDisCalculator = buyGiftSelfDisCalculator;
    }
}
