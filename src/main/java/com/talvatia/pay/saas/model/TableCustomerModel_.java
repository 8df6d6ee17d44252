/*
 * Describes the TableCustomerModel entity to ObjectBox: entity id 21, its seven properties, an id
 * getter over the primitive long id, and the factory that builds TableCustomerModelCursor. The
 * cursor reads each Property's id from here when it loads. __INSTANCE is declared before the
 * Properties that pass it, and __ALL_PROPERTIES and __ID_PROPERTY come after the fields they
 * reference.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TableCustomerModel_ implements EntityInfo<TableCustomerModel> {

    public static final String __DB_NAME = "TableCustomerModel";
    /**
     * getEntityId returns 21 as a literal; the two must agree.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "TableCustomerModel";
    public static final Class<TableCustomerModel> __ENTITY_CLASS = TableCustomerModel.class;

    public static final CursorFactory<TableCustomerModel> __CURSOR_FACTORY = new TableCustomerModelCursor.Factory();

    @Internal
    static final TableCustomerModelIdGetter __ID_GETTER = new TableCustomerModelIdGetter();

    public static final TableCustomerModel_ __INSTANCE = new TableCustomerModel_();

    /**
     * Each property here has an id one above its ordinal: id is ordinal 0 with id 1, and orderNo
     * is ordinal 4 with id 5.
     */
    public static final Property<TableCustomerModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<TableCustomerModel> tableTalvatiaId = new Property<>(__INSTANCE, 1, 2, String.class, "tableTalvatiaId");
    public static final Property<TableCustomerModel> openId = new Property<>(__INSTANCE, 2, 3, String.class, "openId");
    public static final Property<TableCustomerModel> phone = new Property<>(__INSTANCE, 3, 4, String.class, "phone");
    /**
     * The only non-string field besides id. The cursor always sends it under its real id through a
     * long slot, so it is written even when 0.
     */
    public static final Property<TableCustomerModel> orderNo = new Property<>(__INSTANCE, 4, 5, long.class, "orderNo");
    public static final Property<TableCustomerModel> json = new Property<>(__INSTANCE, 5, 6, String.class, "json");
    public static final Property<TableCustomerModel> disJson = new Property<>(__INSTANCE, 6, 7, String.class, "disJson");

    @SuppressWarnings("unchecked")
    public static final Property<TableCustomerModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            tableTalvatiaId,
            openId,
            phone,
            orderNo,
            json,
            disJson
    };

    public static final Property<TableCustomerModel> __ID_PROPERTY = id;

    @Override
    public Class<TableCustomerModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Same text as __ENTITY_NAME, __DB_NAME and getDbName; change them together.
        return "TableCustomerModel";
    }

    @Override
    public String getDbName() {
        return "TableCustomerModel";
    }

    @Override
    public int getEntityId() {
        return 21;
    }

    @Override
    public CursorFactory<TableCustomerModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TableCustomerModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<TableCustomerModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<TableCustomerModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class TableCustomerModelIdGetter implements IdGetter<TableCustomerModel> {

        @Override
        public long getId(TableCustomerModel object) {
            return object.getId();
        }
    }

}
