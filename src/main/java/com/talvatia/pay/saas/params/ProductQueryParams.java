/*
 * Carries the filter, paging and display options for a product lookup as mutable public fields
 * with defaults, so a caller can pick a constructor and then adjust any field directly. Each
 * constructor assigns only what it receives and leaves the rest at their initializers: type 0,
 * sceneType 0, no search text or count map, supplier "", every boolean off except showSpec,
 * screenProduct ALL_PRODUCT, pageIndex -1 and pageCount 50. toString prints all fourteen fields
 * for logging.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.constants.DataConstants;

import java.util.Map;

public class ProductQueryParams {
    /**
     * 分类ID
     */
    public long type = 0;
    /**
     * 搜索类容
     */
    public String seachText = null;
    /**
     * 场景类型 默认为0
     */
    public int sceneType = 0;
    /**
     * { 商品ID,数量 }
     */
    public Map<Long, Double> productCountMap = null;
    /**
     * 是否显示父类商品
     */
    public boolean showParentProduct = false;
    /**
     * 是否获取燃气计费类商品
     */
    public boolean gasProduct = false;
    /**
     * 是否返回商品规格信息
     */
    public boolean showSpec = true;
    /**
     * 供货商
     */
    public String supplier = "";
    /**
     * 是否退货给供货商
     */
    public boolean isRuternStockToSupplier = false;
    /**
     * 筛选商品参数
     */
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
    /**
     * 是否筛选有销量商品
     */
    public boolean screenSelloutProduct = false;
    /**
     * 是否根据商品销量进行排序
     */
    public boolean sortBySellCount = false;
    /**
     * 请求分页的页码
     */
    public int pageIndex = -1;
    /**
     * 每次请求商品的总条数
     */
    public int pageCount = 50;

    /**
     * Leaves every field at its default.
     */
    public ProductQueryParams() {
    }

    /**
     * Sets only the scene; category stays 0 and search text stays null.
     */
    public ProductQueryParams(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Category, scene and search text; supplier keeps its empty-string default.
     */
    public ProductQueryParams(long type, int sceneType, String seachText) {
        this.type = type;
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    public ProductQueryParams(int sceneType, String seachText) {
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * Supplier and count map are stored as passed, so a null supplier replaces the "" default, and
     * the map is the caller's own instance rather than a copy.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.supplier = supplier;
    }

    /**
     * Same as the five-argument form plus a screen filter; a null screenProduct overwrites the
     * ALL_PRODUCT default.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    /**
     * Sets the parent-product and gas-product flags; screenProduct is written back to ALL_PRODUCT,
     * the same value as its initializer.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap,
                              boolean showParentProduct, boolean gasProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        this.supplier = supplier;
    }

    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap,
                              boolean showParentProduct, boolean gasProduct, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    /**
     * Search text only; every other field keeps its default.
     */
    public ProductQueryParams(String seachText) {
        this.seachText = seachText;
    }

    @Override
    public String toString() {
        // seachText and supplier are wrapped in quotes, so a null prints as 'null' inside them and
        // an empty supplier as ''.
        return "ProductQueryParams{" +
                "type=" + type +
                ", seachText='" + seachText + '\'' +
                ", sceneType=" + sceneType +
                ", productCountMap=" + productCountMap +
                ", showParentProduct=" + showParentProduct +
                ", gasProduct=" + gasProduct +
                ", showSpec=" + showSpec +
                ", supplier='" + supplier + '\'' +
                ", isRuternStockToSupplier=" + isRuternStockToSupplier +
                ", screenProduct=" + screenProduct +
                ", screenSelloutProduct=" + screenSelloutProduct +
                ", sortBySellCount=" + sortBySellCount +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                '}';
    }
}
