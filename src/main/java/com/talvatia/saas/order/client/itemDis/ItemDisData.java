/*
 * Holds one order's item details while promotions are calculated and answers the queries
 * calculators make against them. These queries cover units of given goods still open to a partial
 * discount or a gift, the matching details, details waiting for an exchange-buy, and details
 * belonging to a promotion. Calculators change the list directly or through
 * replaceSplitDetailData. initForbidShareData raises the coupon and member bans, and no method
 * here lowers them. initItemDisReduceAmt is meant to run last: it sums the per-detail reductions
 * and refreshes activity prices and pay amounts.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemDisData implements Serializable {
    private static final long serialVersionUID = 5521666099725356263L;

    //商品折扣的详细信息
    private List<ItemDisDetailData> detailDataList = new ArrayList<>();

    //菜品营销总减差额
    private long itemDisReduceAmt;//菜品总营销总差额

    /**
     * Zero until initItemDisReduceAmt runs, and stale after later detail changes until it runs
     * again.
     */
    public long getItemDisReduceAmt() {
        return itemDisReduceAmt;
    }

    /**
     * Returns the live list, so callers change this order's details directly; ItemDisCalcFactory
     * sorts it in place.
     */
    public List<ItemDisDetailData> getDetailDataList() {
        return detailDataList;
    }

    /**
     * Marks the detail with the promotion and also raises the order-wide bans the promotion
     * carries.
     */
    public void initSingleDisBaseData(ItemDisDetailData detailData, ItemDisBaseParam disActivity) {
        detailData.initDisBaseData(disActivity);
        //还要计算券和会员禁用信息
        initForbidShareData(disActivity);
    }

    /**
     * Flags only go from false to true, so one promotion forbidding coupons is enough to ban them
     * for the whole order.
     */
    public void initForbidShareData(ItemDisBaseParam disActivity) {
        if (disActivity.isForbidCouponDis()) {
            forbidItemDisCoupon = true;
        }
        if (disActivity.isForbidMemberDis()) {
            forbidItemDisMember = true;
        }
    }

    /**
     * 指定的商品是否已经部分优惠
     *
     * @param goodsId 单品商品id
     * @return
     */
    public boolean isGoodsAlreadyPartDiscount(long goodsId) {
        // Returns true as soon as any detail with this goods id is marked part-discounted; in
        // every other case the method ends with false.
        for (ItemDisDetailData detailData : detailDataList) {
            if (detailData.getGoodsId() != goodsId) {
                continue;
            }
            if (detailData.isPartDiscount()) {
                return true;
            }
            if (detailData.isNotCalcGoodsDis() || detailData.isNotJoinPromotion()) {
                continue;
            }
            //等待换购的商品没有分摊之前，也是不可用的
            if (detailData.isExchangeBuyGoods()) {
                continue;
            }
        }
        return false;
    }

    /**
     * 获得待换购的商品列表
     *
     * @return
     */
    public List<ItemDisDetailData> getWaitExchangeBuyGoodsList() {
        // Keeps exchange-buy details that no promotion has discounted yet.
        List<ItemDisDetailData> dataList = new ArrayList<>();
        for (ItemDisDetailData p : detailDataList) {
            if (p.isDiscounted()) {
                continue;
            }
            if (!p.isExchangeBuyGoods()) {
                continue;
            }
            dataList.add(p);
        }
        return dataList;
    }

    /**
     * 获得未分摊的商品的份数
     *
     * @param goodsIdList
     * @return
     */
    public long getUnPartDisGoodsDetailSize(List<Long> goodsIdList) {
        // Sums per id, so an id listed twice is counted twice.
        long size = 0;
        for (Long goodsId : goodsIdList) {
            size += getUnPartDisGoodsDetailSize(goodsId);
        }
        return size;
    }

    public long getUnPartDisGoodsDetailSize(long goodsId) {
        long size = 0;
        for (ItemDisDetailData p : detailDataList) {
            if (p.getGoodsId() != goodsId) {
                continue;
            }
            if (!p.canPartItemDis()) {
                continue;
            }
            // Adds the long count from getGoodsNumLong, whereas the ByNumber variants below add
            // the raw double quantity.
            size += p.getGoodsNumLong();
        }
        return size;
    }

    public double getUnPartDisGoodsDetailSizeByNumber(List<Long> goodsIdList) {
        double size = 0;
        for (Long goodsId : goodsIdList) {
            size += getUnPartDisGoodsDetailSizeByNumber(goodsId);
        }
        return size;
    }

    public double getUnPartDisGoodsDetailSizeByNumber(long goodsId) {
        double size = 0;
        for (ItemDisDetailData p : detailDataList) {
            if (p.getGoodsId() != goodsId) {
                continue;
            }
            if (!p.canPartItemDis()) {
                continue;
            }
            size += p.getGoodsNumber();
        }
        return size;
    }

    /**
     * Bargain calculators get the same double sum as getUnPartDisGoodsDetailSizeByNumber.
     */
    public double getUnPartDisGoodsDetailSizeForBargain(long goodsId) {
        return getUnPartDisGoodsDetailSizeByNumber(goodsId);
    }

    public double getCanGiftedGoodsSize(long goodsId) {
        double size = 0;
        for (ItemDisDetailData p : detailDataList) {
            if (p.getGoodsId() != goodsId) {
                continue;
            }
            // Uses canBeGift instead of canPartItemDis, so the gift counts can differ from the
            // partial-discount counts for the same goods.
            if (!p.canBeGift()) {
                continue;
            }
            size += p.getGoodsNumber();
        }
        return size;
    }

    /**
     * 获得可满赠的菜品数量
     *
     * @param goodsIdList
     * @return
     */
    public double getCanGiftedGoodsSize(Collection<Long> goodsIdList) {
        // Like the list form above, a repeated id adds its count again.
        double size = 0;
        for (Long goodsId : goodsIdList) {
            size += getCanGiftedGoodsSize(goodsId);
        }
        return size;
    }

    public List<ItemDisDetailData> getCanGiftedGoodsList(long goodsId) {
        List<ItemDisDetailData> dataList = new ArrayList<>();
        for (ItemDisDetailData p : detailDataList) {
            if (p.getGoodsId() != goodsId) {
                continue;
            }
            if (!p.canBeGift()) {
                continue;
            }
            dataList.add(p);
        }
        return dataList;
    }

    /**
     * 获得未分摊的商品的详情
     *
     * @param goodsIdList
     * @return
     */
    public List<ItemDisDetailData> getUnPartDisGoodsDetailList(List<Long> goodsIdList) {
        List<ItemDisDetailData> dataList = new ArrayList<>();
        for (Long goodsId : goodsIdList) {
            dataList.addAll(getUnPartDisGoodsDetailList(goodsId));
        }
        return dataList;
    }

    /**
     * 获得未分摊的商品的详情
     *
     * @param goodsId
     * @return
     */
    public List<ItemDisDetailData> getUnPartDisGoodsDetailList(long goodsId) {
        List<ItemDisDetailData> dataList = new ArrayList<>();
        for (ItemDisDetailData p : detailDataList) {
            if (p.getGoodsId() != goodsId) {
                continue;
            }
            if (!p.canPartItemDis()) {
                continue;
            }
            dataList.add(p);
        }
        return dataList;
    }

    /**
     * 获得所有的菜品id的集合
     *
     * @return
     */
    public List<Long> getAllGoodsIdList() {
        List<Long> dataList = new ArrayList<>();
        for (ItemDisDetailData p : detailDataList) {
            // The long id is boxed and compared by equals, so each id appears once, in the order
            // it is first seen.
            if (dataList.contains(p.getGoodsId())) {
                continue;
            }
            dataList.add(p.getGoodsId());
        }
        return dataList;
    }

    /**
     * 获得未分摊的商品的详情
     *
     * @return
     */
    public List<ItemDisDetailData> getUnPartDisGoodsDetailList() {
        List<ItemDisDetailData> dataList = new ArrayList<>();
        for (ItemDisDetailData p : detailDataList) {
            if (!p.canPartItemDis()) {
                continue;
            }
            dataList.add(p);
        }
        return dataList;
    }

    public long getUnPartDisGoodsDetailSize() {
        long size = 0;
        for (ItemDisDetailData p : detailDataList) {
            if (!p.canPartItemDis()) {
                continue;
            }
            size += p.getGoodsNumLong();
        }
        return size;
    }

    /**
     * 删除对应菜品的详情
     *
     * @param detail
     */
    public void removeDetailData(ItemDisDetailData detail) {
        // List.remove(Object) removes only the first element equal to detail and does nothing if
        // none matches.
        detailDataList.remove(detail);
    }

    public void addDetailData(ItemDisDetailData detailData) {
        //份数为0的商品不加入
        if (detailData.getGoodsNumber() == 0) {
            return;
        }
        detailDataList.add(detailData);
    }

    public void replaceSplitDetailData(ItemDisDetailData originalData, ItemDisDetailData fixedNumData, ItemDisDetailData remainData) {
        // Both new parts land at the end of the list; callers re-sort by queue number to put them
        // back in place.
        removeDetailData(originalData);
        addDetailData(remainData);
        addDetailData(fixedNumData);
    }

    /**
     * 根据活动id获取对应的优惠详情
     *
     * @param promotionId
     * @return
     */
    public List<ItemDisDetailData> getDetailByPromotionId(long promotionId) {
        // Undiscounted details are skipped even if their promotionId matches.
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData detail : detailDataList) {
            if (!detail.isDiscounted()) {
                continue;
            }
            if (detail.getPromotionId() != promotionId) {
                continue;
            }
            list.add(detail);
        }
        return list;
    }

    public void initItemDisReduceAmt() {
        long amt = 0;
        for (ItemDisDetailData data : detailDataList) {
            // The total is the plain sum of every detail's own reduction, with no extra rounding.
            amt += data.getItemDisReduceAmt();
            //补偿商品优惠详情至最新的规则详情
            if (data.isItemDisActivity()) {
                // For item activity details, the activity price and pay amount are synced to the
                // final discounted price.
                data.setItemActivityPrice(data.getGoodsDisPrice());
                data.setCurrentGoodsPayAmt(data.getGoodsTotalDisAmt());
                if (data.getDiscountType() == 1) {
                    // For discount type 1, the cashier discount is the percentage of the list
                    // price, to 2 decimals. Example: a price of 1098 and a discounted price of 615
                    // give 61500 / 1098 = 56.01.
                    double rate = MathUtil.divide(data.getGoodsDisPrice() * 100, data.getGoodsPrice(), 2).doubleValue();
                    data.setGoodsCashierDiscount(rate);
                }
            }
        }
        itemDisReduceAmt = amt;
    }

    /**
     * 是否禁用券
     */
    private boolean forbidItemDisCoupon;

    /**
     * 是否禁用会员
     */
    private boolean forbidItemDisMember;

    //当前分摊的换购活动
    private ExchangeBuyActivityData exchangeBuyActivityData;

    public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
        // Replaces the list reference, so lists already returned by getDetailDataList no longer
        // track this order.
        this.detailDataList = detailDataList;
    }

    public ExchangeBuyActivityData getExchangeBuyActivityData() {
        return exchangeBuyActivityData;
    }

    public void setExchangeBuyActivityData(ExchangeBuyActivityData exchangeBuyActivityData) {
        // Holds the exchange-buy activity currently being applied.
        this.exchangeBuyActivityData = exchangeBuyActivityData;
    }

    public boolean isForbidItemDisCoupon() {
        return forbidItemDisCoupon;
    }

    public void setForbidItemDisCoupon(boolean forbidItemDisCoupon) {
        this.forbidItemDisCoupon = forbidItemDisCoupon;
    }

    public boolean isForbidItemDisMember() {
        return forbidItemDisMember;
    }

    public void setForbidItemDisMember(boolean forbidItemDisMember) {
        this.forbidItemDisMember = forbidItemDisMember;
    }
}
