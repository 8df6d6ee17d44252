/*
 * Static ObjectBox metadata for ProductExpireModel: the entity name and id, three properties (id,
 * goodsId and json), the id getter and the cursor factory. Boxes and queries read these through
 * the EntityInfo methods, which return the same static values. The parsed time-limit fields are
 * not declared here, so only these three are persisted.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * EntityInfo for ProductExpireModel
 */
public final class ProductExpireModel_ implements EntityInfo<ProductExpireModel> {

    public static final String __DB_NAME = "ProductExpireModel";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ProductExpireModel";

    public static final Class<ProductExpireModel> __ENTITY_CLASS = ProductExpireModel.class;

    /** (Internal) CursorFactory to create Cursor instances for this entity. */
    public static final CursorFactory<ProductExpireModel> __CURSOR_FACTORY = new ProductExpireModelCursor.Factory();

    static final ProductExpireModelIdGetter __ID_GETTER = new ProductExpireModelIdGetter();

    public final static ProductExpireModel_ __INSTANCE = new ProductExpireModel_();

    /**
     * Ordinal 0 and property id 1; the true flag marks this as the id property, which is also
     * exposed as __ID_PROPERTY.
     */
    public static final Property<ProductExpireModel> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductExpireModel> goodsId =
        new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public static final Property<ProductExpireModel> json =
        new Property<>(__INSTANCE, 2, 3, String.class, "json");

    /**
     * Filled in the static block after the three Property fields are initialised, so the array
     * holds them in ordinal order 0, 1, 2.
     */
    public static final Property<ProductExpireModel>[] __ALL_PROPERTIES;

    public static final Property<ProductExpireModel> __ID_PROPERTY = id;

    static {
        __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            json
        };
    }

    @Override
    public Class<ProductExpireModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID.
        return 12;
    }

    @Override
    public String getEntityName() {
        return "ProductExpireModel";
    }

    @Override
    public String getDbName() {
        return "ProductExpireModel";
    }

    @Override
    public Property<ProductExpireModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductExpireModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductExpireModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductExpireModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the entity's own getter. ProductExpireModelCursor uses it to answer
     * getId.
     */
    static final class ProductExpireModelIdGetter implements IdGetter<ProductExpireModel> {
        @Override
        public long getId(ProductExpireModel entity) {
            return entity.getId();
        }
    }
}
