/*
 * Describes ProductPromotionModel to ObjectBox: its name and entity id, its eight persisted
 * properties, the cursor factory and an id getter. The static Property constants are shared by
 * queries and by ProductPromotionModelCursor, which reads their id fields to label the values it
 * writes. The EntityInfo getters only return these constants, so every caller sees the same
 * objects.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductPromotionModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductPromotionModel_ implements EntityInfo<ProductPromotionModel> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __DB_NAME = "ProductPromotionModel";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "ProductPromotionModel";

    public static final Class<ProductPromotionModel> __ENTITY_CLASS = ProductPromotionModel.class;

    public static final CursorFactory<ProductPromotionModel> __CURSOR_FACTORY = new ProductPromotionModelCursor.Factory();

    @Internal
    static final ProductPromotionModelIdGetter __ID_GETTER = new ProductPromotionModelIdGetter();

    public final static ProductPromotionModel_ __INSTANCE = new ProductPromotionModel_();

    /**
     * The Property arguments are entity, ordinal, property id, Java type and name, plus the isId
     * flag and column name for the id. Ordinals follow the array below, while property ids do not:
     * id has ordinal 0 but property id 6, and promotionId has ordinal 3 but property id 1.
     */
    public final static Property<ProductPromotionModel> id = new Property<>(__INSTANCE, 0, 6, long.class, "id", true, "id");

    public final static Property<ProductPromotionModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<ProductPromotionModel> recUpdTm = new Property<>(__INSTANCE, 2, 7, String.class, "recUpdTm");

    public final static Property<ProductPromotionModel> promotionId = new Property<>(__INSTANCE, 3, 1, long.class, "promotionId");

    public final static Property<ProductPromotionModel> promotionType = new Property<>(__INSTANCE, 4, 3, String.class, "promotionType");

    public final static Property<ProductPromotionModel> promotionMemo = new Property<>(__INSTANCE, 5, 4, String.class, "promotionMemo");

    public final static Property<ProductPromotionModel> json = new Property<>(__INSTANCE, 6, 5, String.class, "json");

    /**
     * check is a boolean property that the cursor writes as 1 or 0.
     */
    public final static Property<ProductPromotionModel> check = new Property<>(__INSTANCE, 7, 8, boolean.class, "check");

    /**
     * Entries are listed in ordinal order, 0 through 7, matching the second constructor argument
     * of each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProductPromotionModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        goodsId,
        recUpdTm,
        promotionId,
        promotionType,
        promotionMemo,
        json,
        check
    };

    public final static Property<ProductPromotionModel> __ID_PROPERTY = id;

    @Override
    public Class<ProductPromotionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ProductPromotionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductPromotionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductPromotionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductPromotionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * The cursor's getId and ObjectBox use this, so the id a put starts from is the plain long
     * returned by ProductPromotionModel.getId.
     */
    @Internal
    static final class ProductPromotionModelIdGetter implements IdGetter<ProductPromotionModel> {
        @Override
        public long getId(ProductPromotionModel object) {
            return object.getId();
        }
    }

}
