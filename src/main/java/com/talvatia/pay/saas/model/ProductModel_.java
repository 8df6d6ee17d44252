/*
 * Describes the ProductModel entity to ObjectBox. It declares one Property descriptor for each
 * persisted field and collects them in __ALL_PROPERTIES in ordinal order. The EntityInfo methods
 * hand out that array along with the id property, the cursor factory, the id getter and the
 * entity's names and numeric id. The descriptors are static and shared, so all callers, including
 * code that builds queries on these fields, see the same objects. Static initialization order
 * matters: the instance comes first, then the properties, then the array and the id alias that
 * refer to them.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Holds only static metadata. The single __INSTANCE is what every Property points back to and what
 * EntityInfo callers work with.
 */
public final class ProductModel_ implements EntityInfo<ProductModel> {
    public static final String __DB_NAME = "ProductModel";
    /**
     * Entity id 7 identifies this entity within the ObjectBox model. getEntityId returns the same
     * literal, so the two must be changed together.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "ProductModel";
    public static final Class<ProductModel> __ENTITY_CLASS = ProductModel.class;
    /**
     * One factory object, returned by getCursorFactory, is shared by every caller that needs a
     * ProductModelCursor.
     */
    public static final CursorFactory<ProductModel> __CURSOR_FACTORY = new ProductModelCursor.Factory();
    static final ProductModelIdGetter __ID_GETTER = new ProductModelIdGetter();
    /**
     * This must stay above the property fields, because static initializers run in textual order
     * and a Property declared earlier would receive null as its entity.
     */
    public static final ProductModel_ __INSTANCE = new ProductModel_();
    /**
     * Each Property takes the entity, an ordinal (its position in __ALL_PROPERTIES, 0 to 55), a
     * model property id, the Java type and the name. Ordinals run consecutively while ids do not;
     * for example, parentGoodsId is ordinal 1 but id 30. goodsId also passes true to mark it as
     * the id property and repeats its name as the database name.
     */
    public static final Property<ProductModel> goodsId = new Property<>(__INSTANCE, 0, 1, long.class, "goodsId", true, "goodsId");
    public static final Property<ProductModel> parentGoodsId = new Property<>(__INSTANCE, 1, 30, long.class, "parentGoodsId");
    public static final Property<ProductModel> confSpecGoods = new Property<>(__INSTANCE, 2, 31, String.class, "confSpecGoods");
    public static final Property<ProductModel> relateGoodsId = new Property<>(__INSTANCE, 3, 28, long.class, "relateGoodsId");
    public static final Property<ProductModel> plateId = new Property<>(__INSTANCE, 4, 61, String.class, "plateId");
    public static final Property<ProductModel> barCode = new Property<>(__INSTANCE, 5, 2, String.class, "barCode");
    public static final Property<ProductModel> goodsPluCode = new Property<>(__INSTANCE, 6, 62, String.class, "goodsPluCode");
    public static final Property<ProductModel> goodsName = new Property<>(__INSTANCE, 7, 3, String.class, "goodsName");
    public static final Property<ProductModel> updateTime = new Property<>(__INSTANCE, 8, 4, String.class, "updateTime");
    public static final Property<ProductModel> takeOut = new Property<>(__INSTANCE, 9, 5, String.class, "takeOut");
    public static final Property<ProductModel> sellState = new Property<>(__INSTANCE, 10, 6, String.class, "sellState");
    public static final Property<ProductModel> appletSellState = new Property<>(__INSTANCE, 11, 76, String.class, "appletSellState");
    public static final Property<ProductModel> isSellOut = new Property<>(__INSTANCE, 12, 27, String.class, "isSellOut");
    public static final Property<ProductModel> requiredAttr = new Property<>(__INSTANCE, 13, 43, String.class, "requiredAttr");
    public static final Property<ProductModel> goodsDesc = new Property<>(__INSTANCE, 14, 7, String.class, "goodsDesc");
    /**
     * Prices, counts and limits such as this one are stored as double. Many yes/no-style fields
     * such as isSellOut are String, and only hasSpecRelate, isfinancialGroup and isWeighGoods are
     * boolean.
     */
    public static final Property<ProductModel> purchasePrice = new Property<>(__INSTANCE, 15, 73, double.class, "purchasePrice");
    public static final Property<ProductModel> articleNumber = new Property<>(__INSTANCE, 16, 51, String.class, "articleNumber");
    public static final Property<ProductModel> avgPurchasePrice = new Property<>(__INSTANCE, 17, 69, double.class, "avgPurchasePrice");
    public static final Property<ProductModel> saleCopiesLimit = new Property<>(__INSTANCE, 18, 64, double.class, "saleCopiesLimit");
    public static final Property<ProductModel> formulaType = new Property<>(__INSTANCE, 19, 46, String.class, "formulaType");
    public static final Property<ProductModel> goodsLogo = new Property<>(__INSTANCE, 20, 63, String.class, "goodsLogo");
    public static final Property<ProductModel> suppliers = new Property<>(__INSTANCE, 21, 52, String.class, "suppliers");
    public static final Property<ProductModel> tempGoods = new Property<>(__INSTANCE, 22, 32, String.class, "tempGoods");
    public static final Property<ProductModel> goodsCount = new Property<>(__INSTANCE, 23, 8, double.class, "goodsCount");
    public static final Property<ProductModel> specRelateCount = new Property<>(__INSTANCE, 24, 9, long.class, "specRelateCount");
    public static final Property<ProductModel> hasSpecRelate = new Property<>(__INSTANCE, 25, 10, boolean.class, "hasSpecRelate");
    public static final Property<ProductModel> isfinancialGroup = new Property<>(__INSTANCE, 26, 65, boolean.class, "isfinancialGroup");
    public static final Property<ProductModel> eatInState = new Property<>(__INSTANCE, 27, 11, String.class, "eatInState");
    public static final Property<ProductModel> markPrint = new Property<>(__INSTANCE, 28, 12, String.class, "markPrint");
    public static final Property<ProductModel> goodsSn = new Property<>(__INSTANCE, 29, 13, long.class, "goodsSn");
    public static final Property<ProductModel> stockType = new Property<>(__INSTANCE, 30, 14, String.class, "stockType");
    public static final Property<ProductModel> stockUnit = new Property<>(__INSTANCE, 31, 15, String.class, "stockUnit");
    public static final Property<ProductModel> isSellGoods = new Property<>(__INSTANCE, 32, 16, String.class, "isSellGoods");
    public static final Property<ProductModel> monthSaleCnt = new Property<>(__INSTANCE, 33, 57, double.class, "monthSaleCnt");
    public static final Property<ProductModel> isFormulaGoods = new Property<>(__INSTANCE, 34, 17, String.class, "isFormulaGoods");
    public static final Property<ProductModel> goodsNameEn = new Property<>(__INSTANCE, 35, 19, String.class, "goodsNameEn");
    public static final Property<ProductModel> goodsNameFullEn = new Property<>(__INSTANCE, 36, 20, String.class, "goodsNameFullEn");
    public static final Property<ProductModel> isOwnPurchase = new Property<>(__INSTANCE, 37, 22, String.class, "isOwnPurchase");
    public static final Property<ProductModel> isPackageGoods = new Property<>(__INSTANCE, 38, 26, String.class, "isPackageGoods");
    public static final Property<ProductModel> isShelfLife = new Property<>(__INSTANCE, 39, 38, String.class, "isShelfLife");
    public static final Property<ProductModel> isChangePrice = new Property<>(__INSTANCE, 40, 33, String.class, "isChangePrice");
    public static final Property<ProductModel> hasSplitFormula = new Property<>(__INSTANCE, 41, 34, String.class, "hasSplitFormula");
    public static final Property<ProductModel> hasFormula = new Property<>(__INSTANCE, 42, 18, String.class, "hasFormula");
    public static final Property<ProductModel> specialGoodsType = new Property<>(__INSTANCE, 43, 41, String.class, "specialGoodsType");
    public static final Property<ProductModel> goodsType = new Property<>(__INSTANCE, 44, 70, String.class, "goodsType");
    public static final Property<ProductModel> fixedPriceGoods = new Property<>(__INSTANCE, 45, 45, String.class, "fixedPriceGoods");
    public static final Property<ProductModel> isFirstOrder = new Property<>(__INSTANCE, 46, 66, String.class, "isFirstOrder");
    public static final Property<ProductModel> instantInput = new Property<>(__INSTANCE, 47, 67, String.class, "instantInput");
    public static final Property<ProductModel> priceDuration = new Property<>(__INSTANCE, 48, 74, long.class, "priceDuration");
    /**
     * The stored column is a String while the entity field is a List, and ListStringConverter
     * translates between them. The false and the repeated name mark it as a non-id property stored
     * under the same name.
     */
    public static final Property<ProductModel> stallsList = new Property<>(__INSTANCE, 49, 60, String.class, "stallsList", false, "stallsList",
            ListStringConverter.class, List.class);
    public static final Property<ProductModel> json = new Property<>(__INSTANCE, 50, 21, String.class, "json");
    public static final Property<ProductModel> typeId = new Property<>(__INSTANCE, 51, 71, String.class, "typeId");
    public static final Property<ProductModel> prePackageedAmt = new Property<>(__INSTANCE, 52, 72, long.class, "prePackageedAmt");
    public static final Property<ProductModel> isWeighGoods = new Property<>(__INSTANCE, 53, 39, boolean.class, "isWeighGoods");
    public static final Property<ProductModel> payRecordPayState = new Property<>(__INSTANCE, 54, 58, String.class, "payRecordPayState");
    /**
     * This uses the same converter arrangement as stallsList, so barCodeList is also persisted as
     * a single String column.
     */
    public static final Property<ProductModel> barCodeList = new Property<>(__INSTANCE, 55, 75, String.class, "barCodeList", false, "barCodeList",
            ListStringConverter.class, List.class);

    /**
     * Entries must stay in ordinal order, because each Property's ordinal is its index here. A new
     * field needs the next ordinal and an entry at that position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductModel>[] __ALL_PROPERTIES = new Property[]{
            goodsId,
            parentGoodsId,
            confSpecGoods,
            relateGoodsId,
            plateId,
            barCode,
            goodsPluCode,
            goodsName,
            updateTime,
            takeOut,
            sellState,
            appletSellState,
            isSellOut,
            requiredAttr,
            goodsDesc,
            purchasePrice,
            articleNumber,
            avgPurchasePrice,
            saleCopiesLimit,
            formulaType,
            goodsLogo,
            suppliers,
            tempGoods,
            goodsCount,
            specRelateCount,
            hasSpecRelate,
            isfinancialGroup,
            eatInState,
            markPrint,
            goodsSn,
            stockType,
            stockUnit,
            isSellGoods,
            monthSaleCnt,
            isFormulaGoods,
            goodsNameEn,
            goodsNameFullEn,
            isOwnPurchase,
            isPackageGoods,
            isShelfLife,
            isChangePrice,
            hasSplitFormula,
            hasFormula,
            specialGoodsType,
            goodsType,
            fixedPriceGoods,
            isFirstOrder,
            instantInput,
            priceDuration,
            stallsList,
            json,
            typeId,
            prePackageedAmt,
            isWeighGoods,
            payRecordPayState,
            barCodeList
    };

    /**
     * It is declared after goodsId so it refers to the already initialized descriptor.
     */
    public static final Property<ProductModel> __ID_PROPERTY = goodsId;

    @Override
    public Class<ProductModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ProductModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The DB (entity) name, which may be different from the Java (entity class) name (see {@link io.objectbox.annotation.Entity#nameInDb()}).
     */
    @Override
    public String getDbName() {
        // Returns a literal rather than __DB_NAME; both hold the same value, so a rename must
        // touch both.
        return "ProductModel";
    }

    @Override
    public int getEntityId() {
        // Returns a literal equal to __ENTITY_ID rather than reading the constant.
        return 7;
    }

    @Override
    public String getEntityName() {
        return "ProductModel";
    }

    /**
     * Reads the id straight from goodsId, so a null object throws NullPointerException and the id
     * reflects whatever value the entity currently holds.
     */
    static final class ProductModelIdGetter implements IdGetter<ProductModel> {
        @Override
        public long getId(ProductModel object) {
            return object.getGoodsId();
        }
    }

}
