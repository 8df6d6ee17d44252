/*
 * Describes OrderOfflineExtModel to ObjectBox: its store name, entity id 19, its three properties
 * with ids 1 to 3, tableId as the id property, the cursor factory and the id getter.
 * OrderOfflineExtModelCursor reads its property ids from the Property fields here. The store uses
 * the getters below to find the class, the properties and the key.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("all")
public final class OrderOfflineExtModel_ implements EntityInfo<OrderOfflineExtModel> {

    public final static String __DB_NAME = "OrderOfflineExtModel";
    public final static int __ENTITY_ID = 19;
    public final static String __ENTITY_NAME = "OrderOfflineExtModel";
    public final static Class<OrderOfflineExtModel> __ENTITY_CLASS = OrderOfflineExtModel.class;
    public final static CursorFactory<OrderOfflineExtModel> __CURSOR_FACTORY = new OrderOfflineExtModelCursor.Factory();

    final static OrderOfflineExtModelIdGetter __ID_GETTER = new OrderOfflineExtModelIdGetter();

    /**
     * __INSTANCE must stay above the Property fields, which take it as their entity, because
     * static fields initialise in source order.
     */
    public final static OrderOfflineExtModel_ __INSTANCE = new OrderOfflineExtModel_();

    /**
     * The true flag makes tableId the id property; it is the same field the entity's getId
     * returns.
     */
    public final static Property<OrderOfflineExtModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<OrderOfflineExtModel> actionId = new Property<>(__INSTANCE, 1, 2, String.class, "actionId");

    public final static Property<OrderOfflineExtModel> orderVersion = new Property<>(__INSTANCE, 2, 3, long.class, "orderVersion");

    @SuppressWarnings("unchecked")
    public final static Property<OrderOfflineExtModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            actionId,
            orderVersion
    };

    public final static Property<OrderOfflineExtModel> __ID_PROPERTY = tableId;

    @Override
    public Class<OrderOfflineExtModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderOfflineExtModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderOfflineExtModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OrderOfflineExtModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OrderOfflineExtModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from getTableId, the same value the cursor uses as the put key.
     */
    static final class OrderOfflineExtModelIdGetter implements IdGetter<OrderOfflineExtModel> {
        @Override
        public long getId(OrderOfflineExtModel object) {
            return object.getTableId();
        }
    }

}
