/*
 * Describes the ProductPromotionModel entity to ObjectBox: its class, names, entity id, id getter,
 * cursor factory and seven stored properties. Each Property pairs an ordinal, its index in
 * __ALL_PROPERTIES, with a property id. The cursor passes the property id, not the ordinal, to its
 * collect calls: goodsId, with ordinal 1 and id 2, is written under id 2. Fields of
 * ProductPromotionModel not listed here are not stored.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductPromotionModel_ implements EntityInfo<ProductPromotionModel> {

    // Must be initialized before the properties below, which reference it
    @SuppressWarnings("unchecked")
    public final static ProductPromotionModel_ __INSTANCE = new ProductPromotionModel_();

    /**
     * The trailing true marks this as the id property, which __ID_PROPERTY also points to; its
     * ordinal is 0 but its property id is 6.
     */
    public final static Property<ProductPromotionModel> id = new Property<>(__INSTANCE, 0, 6, Long.TYPE, "id", true, "id");
    public final static Property<ProductPromotionModel> goodsId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "goodsId");
    public final static Property<ProductPromotionModel> recUpdTm = new Property<>(__INSTANCE, 2, 7, String.class, "recUpdTm");
    public final static Property<ProductPromotionModel> promotionId = new Property<>(__INSTANCE, 3, 1, Long.TYPE, "promotionId");
    public final static Property<ProductPromotionModel> promotionType = new Property<>(__INSTANCE, 4, 3, String.class, "promotionType");
    public final static Property<ProductPromotionModel> promotionMemo = new Property<>(__INSTANCE, 5, 4, String.class, "promotionMemo");
    public final static Property<ProductPromotionModel> json = new Property<>(__INSTANCE, 6, 5, String.class, "json");

    /**
     * Listed in ordinal order 0 to 6, so each property's ordinal equals its index in this array.
     */
    public final static Property<ProductPromotionModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            recUpdTm,
            promotionId,
            promotionType,
            promotionMemo,
            json
    };

    public final static Property<ProductPromotionModel> __ID_PROPERTY = id;

    public final static Class<ProductPromotionModel> __ENTITY_CLASS = ProductPromotionModel.class;

    /**
     * Returned by getCursorFactory; its createCursor builds a ProductPromotionModelCursor for the
     * given transaction.
     */
    public final static CursorFactory<ProductPromotionModel> __CURSOR_FACTORY = new ProductPromotionModelCursor.Factory();

    /**
     * Shared by getIdGetter and by the cursor's getId through ID_GETTER, so both read the id the
     * same way.
     */
    static final ProductPromotionModelIdGetter __ID_GETTER = new ProductPromotionModelIdGetter();

    public final static String __ENTITY_NAME = "ProductPromotionModel";

    public final static String __DB_NAME = "ProductPromotionModel";

    public final static int __ENTITY_ID = 8;

    @Override
    public Class<ProductPromotionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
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

    /**
     * Reads the id through ProductPromotionModel.getId, so it sees the value that put wrote back
     * with setId.
     */
    @SuppressWarnings("unchecked")
    static final class ProductPromotionModelIdGetter implements IdGetter<ProductPromotionModel> {
        @Override
        public long getId(ProductPromotionModel object) {
            return object.getId();
        }
    }

}
