/*
 * Sorts lists of detail lines in place with Collections.sort. The sort key is the unit goodsPrice,
 * ascending or descending, or the truncated whole quantity, ascending. The sort is stable, so
 * lines with equal keys keep their relative order.
 */
package com.talvatia.saas.order.client.itemDis;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商品营销单品活动工具组件
 */
public class ItemDisUtil {

    public static void sortByPriceAsc(List<ItemDisDetailData> itemDisDetailDataList) {
        Collections.sort(itemDisDetailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData c1, ItemDisDetailData c2) {
                // The long difference is cast to int. For example, prices 300 and 200 give 100,
                // which places c1 after c2.
                return (int) (c1.getGoodsPrice() - c2.getGoodsPrice());
            }
        });
    }

    public static void sortByPriceDesc(List<ItemDisDetailData> itemDisDetailDataList) {
        Collections.sort(itemDisDetailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData c1, ItemDisDetailData c2) {
                return (int) (c2.getGoodsPrice()-c1.getGoodsPrice());
            }
        });
    }

    public static void sortByGoodsNumLongAsc(List<ItemDisDetailData> itemDisDetailDataList) {
        Collections.sort(itemDisDetailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData c1, ItemDisDetailData c2) {
                return (int) (c1.getGoodsNumLong() - c2.getGoodsNumLong());
            }
        });
    }
}
