/*
 * Carries the filters, sorting and paging options for a product query as public mutable fields.
 * The constructors fill only the commonly varied fields: type, sceneType, seachText, supplier and
 * productCountMap, and in some overloads the parent/gas flags and screenProduct. Everything else
 * keeps its field default, and callers assign the rest directly. The is-methods derive simple
 * booleans from hasNormalStandard and sceneType, and toString prints a subset of the fields for
 * logging.
 */
package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.constants.DataConstants;

import java.util.List;
import java.util.Map;
import java.util.Set;
import com.talvatia.pay.saas.constants.AppConst;

//通过构造器设置参数
public class ProductQueryParams {
    /**
     * Kept as a string flag. Only the exact value "1" makes isAllProduct return true, and its null
     * default reads as false.
     */
    public String hasNormalStandard;
    public long type = 0;
    public String typeTempIdList = "";
    public String seachText = null;
    public int sceneType = 0;
    /**
     * Null by default; only the constructors that take a map set it.
     */
    public Map<Long, Double> productCountMap = null;
    public boolean showParentProduct = false;
    public boolean gasProduct = false;
    public boolean showSpec = true;
    public String supplier = "";
    public boolean isRuternStockToSupplier = false;
    /**
     * Defaults to ALL_PRODUCT; only the two overloads that take a SCREEN_PRODUCT argument change
     * it.
     */
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
    public boolean screenSelloutProduct = false;
    public boolean sortBySellCount = false;
    public boolean queryOnlySelloutProduct = false;
    public boolean queryOnlyMustGoods = false;
    /**
     * goodsIds and limitTypeIds have no initializer and stay null unless a caller assigns them.
     */
    public Set<Long> goodsIds;
    public boolean hasPKGProduct = true;
    public String shopId = "";
    public boolean isBindEcode = false;
    public boolean hasTempGoods = true;
    public List<Long> limitTypeIds;
    public String channelType = "01";
    public boolean sortByNew = false;
    public long levelProductId = 0;
    /**
     * Default paging is pageIndex -1 with pageCount 500; no constructor sets either one.
     */
    public int pageIndex = -1;
    public int pageCount = 500;

    public ProductQueryParams() {
    }

    /**
     * sceneType is compared against AppConst.ShopCartScenes values by isProductManager and
     * isStoreWineSceneType.
     */
    public ProductQueryParams(int sceneType) {
        this.sceneType = sceneType;
    }


    public ProductQueryParams(int sceneType, String seachText) {
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    public ProductQueryParams(long type, int sceneType, String seachText) {
        this.type = type;
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.supplier = supplier;
    }

    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct) {

        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        // Sets screenProduct to ALL_PRODUCT explicitly, which matches the field default, so
        // objects built with this overload start unscreened.
        this.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        this.supplier = supplier;
    }

    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    public ProductQueryParams(String seachText) {
        this.seachText = seachText;
    }


    public boolean isAllProduct() {
        // Comparing from the literal side keeps a null hasNormalStandard from throwing.
        return "1".equals(this.hasNormalStandard);
    }


    public boolean isProductManager() {
        return sceneType == AppConst.ShopCartScenes.PRODUCT_MANAGER;
    }

    public boolean isStoreWineSceneType() {
        return sceneType == AppConst.ShopCartScenes.STORE_WINE;
    }


    @Override
    public String toString() {
        // Only part of the state is printed. hasNormalStandard, queryOnlySelloutProduct,
        // queryOnlyMustGoods, goodsIds, hasPKGProduct, shopId, isBindEcode, hasTempGoods,
        // limitTypeIds, channelType and levelProductId are left out of the log text.
        return "ProductQueryParams{" +
                "type=" + type +
                ", typeTempIdList=" + typeTempIdList +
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
                ", sortByNew=" + sortByNew +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                '}';
    }
}
