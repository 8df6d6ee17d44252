/*
 * Rounding in the multi-piece bargain can leave a gap between the discounted prices times
 * quantities and the promotion total, and this code closes it. markUpAmtDiff sums the discounted
 * price times quantity of every detail under the promotion, compares that with the group total
 * times the number of complete groups, and adds the difference to the discounted price of a detail
 * with quantity 1. If no such detail exists, it first splits one unit off the first detail.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.List;

public class DiffAmtSupplementer {

    public void markUpAmtDiff(ItemDisData disData, MultiBargainDisParamData paramData) {
        List<ItemDisDetailData> detailList = disData.getDetailByPromotionId(paramData.getPromotionId());
        if (detailList.size() == 0) {
            return;
        }

        // Example: group total 1000, start number 3, one detail of quantity 3 priced at 333 sums
        // to 999 against 1000 expected, so the gap is 1.
        long diffAmt = getDiffAmt(detailList, paramData);
        if (diffAmt == 0) {
            return;
        }
        // The gap goes onto a quantity-1 detail because its price counts exactly once in the sum,
        // so adding the gap to its unit price changes the total by exactly the gap.
        ItemDisDetailData oneNumData = getOneNumDetailData(detailList);
        if (oneNumData == null) {
            oneNumData = splitOneNumDetailData(disData, detailList);
        }
        //差额补到数量为1的明细上
        oneNumData.setGoodsDisPrice(oneNumData.getGoodsDisPrice() + diffAmt);
    }

    private ItemDisDetailData splitOneNumDetailData(ItemDisData disData, List<ItemDisDetailData> detailList) {
        ItemDisDetailData detailData = detailList.get(0);
        // Cuts a quantity of 1.0 out of the first detail, and replaceDetailData puts the split
        // pieces into disData before the fixed one-unit piece is returned.
        ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(detailData, 1.0);
        splitFactory.replaceDetailData(disData);
        return splitFactory.getFixedNumData();
    }

    private long getDiffAmt(List<ItemDisDetailData> detailList, MultiBargainDisParamData paramData) {
        long markUpDisSum = 0;
        double sumNum = 0;
        for (ItemDisDetailData detailData : detailList) {
            markUpDisSum = markUpDisSum + sumGoodsDisAmtNum(detailData);
            sumNum = sumNum + detailData.getGoodsNumber();
        }

        // The cast drops incomplete groups: a summed quantity of 7 with a start number of 3 gives
        // 2 groups, so the expected total is twice the group total.
        long lastPromotionTotalAmt = paramData.getGoodsTotalDisAmt() * ((long) (sumNum / paramData.getDisStartNumber()));

        return lastPromotionTotalAmt - markUpDisSum;
    }

    public long sumGoodsDisAmtNum(ItemDisDetailData detailData) {
        // Quantity is a double, so the product is taken through MathUtil and longValue drops any
        // fraction.
        return MathUtil.multiplyNoScale(Long.valueOf(detailData.getGoodsDisPrice()), Double.valueOf(detailData.getGoodsNumber())).longValue();
    }

    private ItemDisDetailData getOneNumDetailData(List<ItemDisDetailData> detailList) {
        for (ItemDisDetailData detailData : detailList) {
            // Compares the exact quantity, so only details whose quantity is exactly 1 are
            // chosen.
            if (detailData.getGoodsNumber() == 1) {
                return detailData;
            }
        }
        return null;
    }

}
