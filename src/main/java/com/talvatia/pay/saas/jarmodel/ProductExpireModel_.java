/*
 * Describes the stored ProductExpireModel entity to the ObjectBox runtime: its name, entity id,
 * its three persisted properties, and how to create a cursor for it and read an object's id. Every
 * EntityInfo getter returns one of the static constants. Queries, the cursor and the store
 * therefore share the same Property objects, so a QueryBuilder condition on goodsId or json refers
 * to the same property ids the cursor uses.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductExpireModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductExpireModel_ implements EntityInfo<ProductExpireModel> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __DB_NAME = "ProductExpireModel";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ProductExpireModel";

    public static final Class<ProductExpireModel> __ENTITY_CLASS = ProductExpireModel.class;

    /**
     * Gives the store the factory from ProductExpireModelCursor, so reads and writes of this
     * entity go through cursors of that type.
     */
    public static final CursorFactory<ProductExpireModel> __CURSOR_FACTORY = new ProductExpireModelCursor.Factory();

    @Internal
    static final ProductExpireModelIdGetter __ID_GETTER = new ProductExpireModelIdGetter();

    public final static ProductExpireModel_ __INSTANCE = new ProductExpireModel_();

    /**
     * This is the only property flagged as the id (the true argument). Its second number, 1, is
     * the property id, and ordinal 0 is its position in __ALL_PROPERTIES.
     */
    public final static Property<ProductExpireModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ProductExpireModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<ProductExpireModel> json = new Property<>(__INSTANCE, 2, 3, String.class, "json");

    @SuppressWarnings("unchecked")
    public final static Property<ProductExpireModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        goodsId,
        json
    };

    /**
     * Points to the same object as id, so getIdProperty and the public id constant can be used
     * interchangeably.
     */
    public final static Property<ProductExpireModel> __ID_PROPERTY = id;

    @Override
    public Class<ProductExpireModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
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

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id through the entity's own getId(), so the value the store sees is whatever that
     * getter returns.
     */
    @Internal
    static final class ProductExpireModelIdGetter implements IdGetter<ProductExpireModel> {
        @Override
        public long getId(ProductExpireModel object) {
            return object.getId();
        }
    }

}
