/*
 * Holds a cached stock snapshot for one store id, with a list of entries for each goods id plus
 * flags and a last-update stamp.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存商品到本地的库存信息
 */
public class CacheStockData extends BaseModel {

    public long storeId = 0L;//所属门店id

    public List<StockCacheProduct> products = new ArrayList<>();//库存信息列表

    public long storeTm = 0L;//最后更新时间 戳

    public String name = "";

    public boolean isInStock = true ;//是否可以库存管理

    public boolean isStore = false;//是否为门店

    //保存之前判断，是否可以无需保存，即如果products 为空，那么不保存
    public boolean isCanUse() {
        // Returns false for an empty list; a null products list would throw NullPointerException
        // here.
        return !products.isEmpty();
    }

    //缓存商品的库存信息
    public static class StockCacheProduct extends BaseModel {

        /**
         * Stays 0 until filled; each entry holds the price, count and batch details for one goods
         * id.
         */
        public long goodsId = 0L;

        public double price;//缓存原价
        public double count;
        public String date;
        public String goodPurchaseType;
        public String batchSsn;
    }


}
