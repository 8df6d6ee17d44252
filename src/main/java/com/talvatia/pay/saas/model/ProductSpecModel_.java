/*
 * Describes the ProductSpecModel entity to ObjectBox: its entity id and name, the six stored
 * properties, which one is the id, how to read that id from an object and which cursor factory to
 * use. Only specId, goodsId, specName, json, sort and isRequired are listed, so every other field
 * of ProductSpecModel, including the parsed items and counts, is not stored and must come from
 * parsing json again.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductSpecModel_ implements EntityInfo<ProductSpecModel> {
    public static final String __DB_NAME = "ProductSpecModel";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "ProductSpecModel";
    public static final Class<ProductSpecModel> __ENTITY_CLASS = ProductSpecModel.class;
    public static final CursorFactory<ProductSpecModel> __CURSOR_FACTORY = new ProductSpecModelCursor.Factory();

    static final ProductSpecModelIdGetter __ID_GETTER = new ProductSpecModelIdGetter();

    public static final ProductSpecModel_ __INSTANCE = new ProductSpecModel_();

    /**
     * Arguments are ordinal, property id, type, name, id flag and database name; specId is the id
     * property, and the cursor reads these ids when writing.
     */
    public static final Property<ProductSpecModel> specId = new Property<>(__INSTANCE, 0, 1, long.class, "specId", true, "specId");

    public static final Property<ProductSpecModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public static final Property<ProductSpecModel> specName = new Property<>(__INSTANCE, 2, 3, String.class, "specName");

    public static final Property<ProductSpecModel> json = new Property<>(__INSTANCE, 3, 4, String.class, "json");

    public static final Property<ProductSpecModel> sort = new Property<>(__INSTANCE, 4, 5, long.class, "sort");

    public static final Property<ProductSpecModel> isRequired = new Property<>(__INSTANCE, 5, 6, String.class, "isRequired");

    /**
     * Order matches the ordinals 0 to 5 given to each property above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductSpecModel>[] __ALL_PROPERTIES = new Property[]{
        specId,
        goodsId,
        specName,
        json,
        sort,
        isRequired
    };
    public static final Property<ProductSpecModel> __ID_PROPERTY = specId;

    @Override
    public Class<ProductSpecModel> getEntityClass() {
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
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<ProductSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * ID 获取器
     */
    static final class ProductSpecModelIdGetter implements IdGetter<ProductSpecModel> {
        /**
         * Reads the key through getSpecId, the same value the cursor passes as the id when
         * writing.
         */
        @Override
        public long getId(ProductSpecModel object) {
            return object.getSpecId();
        }
    }
}
