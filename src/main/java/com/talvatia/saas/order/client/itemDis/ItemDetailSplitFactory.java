/*
 * Splits one item detail into a part holding exactly a fixed quantity and a part holding the rest,
 * so a promotion can cover only some units of a line. The constructor does all the work. If the
 * fixed quantity equals the detail's quantity, the original object itself becomes the fixed part
 * and nothing is split. Otherwise cloneData builds a new detail for the fixed part and shrinks the
 * original in place to become the remainder. Callers then pass an ItemDisData or
 * OrderDisCalcRspData to replaceDetailData to swap the original for both parts, and read the parts
 * through the getters.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 拆分出的子份数信息
 */
public class ItemDetailSplitFactory {
    /**
     * Quantity the fixed part must hold; it is compared with exact double equality against the
     * detail's quantity.
     */
    private double fixedNum;//固定份数
    /**
     * Kept as the object to remove from the list in replaceDetailData; after a split it has also
     * been mutated into the remainder.
     */
    private ItemDisDetailData originalData;//原来的商品数据，可能是子份数数据，也可能是原始商品数据
    private ItemDisDetailData fixedNumData;//固定份数数据
    /**
     * Null when no split happened, because only cloneData assigns it.
     */
    private ItemDisDetailData remainData;//剩余份数的

    public ItemDetailSplitFactory(ItemDisDetailData originalData, double fixedNum) {
        this.originalData = originalData;
        this.fixedNum = fixedNum;

        //如果总数和固定份数相等，则不需要拆份
        if (fixedNum == originalData.getGoodsNumber()) {
            this.fixedNumData = originalData;
            return;
        }

        //份数不相等时，拆份成固定份数和剩余份数两个子菜品
        cloneData();

    }

    private void cloneData() {
        //复制一个固定份数的子份数数据
        this.fixedNumData = cloneItemDisDetail(originalData);
        // The copy starts with the original's quantity and amounts, so the quantity is set first
        // and the pay amount is then recomputed from getGoodsTotalDisAmt for the new quantity.
        fixedNumData.setGoodsNumber(fixedNum);
        fixedNumData.setCurrentGoodsPayAmt(fixedNumData.getGoodsTotalDisAmt());//拆份后份数变更，重新计算金额
        fixedNumData.setSplitGoods(true);

        //原来如果是子份数，则取子份数的原始份数id
        if(originalData.getOriginalDetailNo()==0){
            fixedNumData.setOriginalDetailNo(originalData.getDetailNo());
        }else{
            fixedNumData.setOriginalDetailNo(originalData.getOriginalDetailNo());
        }

        //重新生成明细号
        fixedNumData.setDetailNo(Math.abs(UUID.randomUUID().hashCode()));

        //清除特殊加价
        fixedNumData.setGoodsExtraDisPrice(0);
        // Only the fixed part loses the special extra prices; the remainder keeps them.
        fixedNumData.setGoodsExtraPrice(0);

        //剩下的份数数据
        this.remainData = cloneItemDisDetail(originalData);
        // The original is changed in place. Example: a quantity of 5 with a fixedNum of 2 leaves 3
        // here, computed through MathUtil.minus with scale 3, and the fixed copy holds 2.
        originalData.setGoodsNumber(MathUtil.minus(originalData.getGoodsNumber(), fixedNum, 3).doubleValue());
        originalData.setCurrentGoodsPayAmt(originalData.getGoodsTotalDisAmt());
        // The remainder is the same object as originalData, so replaceSplitDetailData removes it
        // and then appends it again at the end of the list.
        remainData = originalData;

    }

    public ItemDisDetailData getFixedNumData() {
        return fixedNumData;
    }

    public ItemDisDetailData getRemainData() {
        return remainData;
    }

    /**
     * Reference identity is true only when the constructor took the no-split path.
     */
    public boolean isSameData() {
        return originalData == fixedNumData;
    }

    public void replaceDetailData(ItemDisData itemDisData) {
        if (isSameData()) {
            return;
        }
        // The list ends with the remainder followed by the fixed part, both at the end;
        // ItemDisCalcFactory re-sorts by queue number afterwards.
        itemDisData.replaceSplitDetailData(originalData, fixedNumData, remainData);
    }

    public void replaceDetailData(OrderDisCalcRspData rspData) {
        if (isSameData()) {
            return;
        }
        rspData.replaceSplitDetailData(originalData, fixedNumData, remainData);
    }

    /**
     * 下面是复制数据方法
     */
    private ItemDisDetailData cloneItemDisDetail(ItemDisDetailData srcData) {
        // Copies field by field. specList is rebuilt through cloneDetailSpec, while disCouponList
        // and packageDetailList are handed straight from the source getters to the setters.
        ItemDisDetailData data = new ItemDisDetailData();

        data.setDetailNo(srcData.getDetailNo());
        data.setPartDiscount(srcData.isPartDiscount());
        data.setDiscounted(srcData.isDiscounted());
        data.setDiscountType(srcData.getDiscountType());

        data.setPromotionType(srcData.getPromotionType());
        data.setPromotionId(srcData.getPromotionId());
        data.setPromotionName(srcData.getPromotionName());
        data.setGoodsId(srcData.getGoodsId());

        data.setGoodsName(srcData.getGoodsName());
        data.setGoodsPrice(srcData.getGoodsPrice());
        data.setGoodsNumber(srcData.getGoodsNumber());

        data.setGoodsDisPrice(srcData.getGoodsDisPrice());
        data.setFixedPriceGoods(srcData.isFixedPriceGoods());

        data.setOriginalSpecPrice(srcData.getOriginalSpecPrice());
        data.setSpecExtraPrice(srcData.getSpecExtraPrice());

        data.setGoodsMemberPrice(srcData.getGoodsMemberPrice());
        data.setGoodsMemberPoints(srcData.getGoodsMemberPoints());
        data.setSingleCouponDisAmt(srcData.getSingleCouponDisAmt());

        data.setCurrentGoodsPayAmt(srcData.getCurrentGoodsPayAmt());

        data.setItemActivityPrice(srcData.getItemActivityPrice());
        data.setGoodsMemberDisAmt(srcData.getGoodsMemberDisAmt());
        data.setIsPackageGoods(srcData.getIsPackageGoods());
        data.setDishCashierMemo(srcData.getDishCashierMemo());

        data.setCalcModel(srcData.getCalcModel());
        data.setPrePackageedAmt(srcData.getPrePackageedAmt());

        data.setGoodsExtraPrice(srcData.getGoodsExtraPrice());
        data.setGoodsExtraDisPrice(srcData.getGoodsExtraDisPrice());
        data.setQueueNum(srcData.getQueueNum());

        data.setSplitGoods(srcData.isSplitGoods());
        data.setOriginalDetailNo(srcData.getOriginalDetailNo());

        data.setGoodsCashierDiscount(srcData.getGoodsCashierDiscount());
        data.setNotCalcGoodsDis(srcData.isNotCalcGoodsDis());
        data.setNotJoinPromotion(srcData.isNotJoinPromotion());
        data.setIsExchangeBuyGoods(srcData.getIsExchangeBuyGoods());

        data.setDisCouponList(srcData.getDisCouponList());
        data.setPackageDetailList(srcData.getPackageDetailList());
        data.setSpecList(cloneDetailSpec(srcData.getSpecList()));
        data.setRelateGoodsId(srcData.getRelateGoodsId());
        return data;
    }

    /**
     * Always returns a new list of new spec objects, which is empty when CollectionUtil.isEmpty
     * reports the source empty, so the copy never shares spec entries with its source.
     */
    private List<ItemDetailSpecData> cloneDetailSpec(List<ItemDetailSpecData> srcList) {
        List<ItemDetailSpecData> list = new ArrayList<>();
        if (CollectionUtil.isEmpty(srcList)) {
            return list;
        }

        for (ItemDetailSpecData src : srcList) {
            ItemDetailSpecData specData = new ItemDetailSpecData();
            specData.setSpecName(src.getSpecName());
            specData.setSpecDetailDesc(src.getSpecDetailDesc());

            specData.setDetailExtraPrice(src.getDetailExtraPrice());
            specData.setMarkupType(src.getMarkupType());

            specData.setSpecAddPrice(src.getSpecAddPrice());
            list.add(specData);
        }
        return list;
    }

}
