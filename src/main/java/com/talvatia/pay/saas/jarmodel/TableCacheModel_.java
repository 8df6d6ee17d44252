/*
 * Describes TableCacheModel's schema to ObjectBox through static fields read by the EntityInfo
 * getters. These cover one Property per stored field, the id property, the names, the entity id
 * and the cursor factory. TableCacheModelCursor uses these property ids and the id getter when
 * writing, and queries can use the Property constants as field references. The transient
 * jsonObject has no property here.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TableCacheModel_ implements EntityInfo<TableCacheModel> {

    /**
     * Created first so each Property below can refer to it, since static fields initialize in
     * textual order.
     */
    public static final TableCacheModel_ __INSTANCE = new TableCacheModel_();

    /**
     * The arguments are the entity info, the property's index, its model id, its type and its
     * name; true marks id as the id property.
     */
    public static final Property<TableCacheModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<TableCacheModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

    public static final Property<TableCacheModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

    public static final Property<TableCacheModel> tableTalvatiaId = new Property<>(__INSTANCE, 3, 4, String.class, "tableTalvatiaId");

    public static final Property<TableCacheModel> openId = new Property<>(__INSTANCE, 4, 5, String.class, "openId");

    public static final Property<TableCacheModel> phone = new Property<>(__INSTANCE, 5, 6, String.class, "phone");

    public static final Property<TableCacheModel> isHeavy = new Property<>(__INSTANCE, 6, 7, boolean.class, "isHeavy");

    public static final Property<TableCacheModel> json = new Property<>(__INSTANCE, 7, 8, String.class, "json");

    /**
     * The order matches the indexes 0 to 7 given above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TableCacheModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderNo,
        thirdOrderNo,
        tableTalvatiaId,
        openId,
        phone,
        isHeavy,
        json
    };

    public static final Property<TableCacheModel> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    static final TableCacheModelIdGetter __ID_GETTER = new TableCacheModelIdGetter();

    /**
     * Reads the id through the entity's getter; the cursor's getId goes through here.
     */
    static final class TableCacheModelIdGetter implements IdGetter<TableCacheModel> {
        @Override
        public long getId(TableCacheModel entity) {
            return entity.getId();
        }
    }

    @Override
    public Property<TableCacheModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TableCacheModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<TableCacheModel> getEntityClass() {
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
    public CursorFactory<TableCacheModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<TableCacheModel> getIdGetter() {
        return __ID_GETTER;
    }

    public static final String __DB_NAME = "TableCacheModel";

    public static final String __ENTITY_NAME = "TableCacheModel";

    public static final Class<TableCacheModel> __ENTITY_CLASS = TableCacheModel.class;

    /**
     * Makes TableCacheModelCursor the cursor class for this entity.
     */
    public static final CursorFactory<TableCacheModel> __CURSOR_FACTORY = new TableCacheModelCursor.Factory();

    public static final int __ENTITY_ID = 24;
}
