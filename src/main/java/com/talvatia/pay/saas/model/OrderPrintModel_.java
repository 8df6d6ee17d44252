/*
 * Describes OrderPrintModel to ObjectBox: its store name, entity id 6, its five properties with
 * their model ids, tableId as the id property, the cursor factory and the id getter.
 * OrderPrintModelCursor copies each property id from here when writing. The store uses the getters
 * below to find the class, the properties and the key.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("all")
public final class OrderPrintModel_ implements EntityInfo<OrderPrintModel> {

    public final static String __DB_NAME = "OrderPrintModel";
    /**
     * Property ids 4, 5, 2, 6 and 11 come from the store model and do not follow the field order. They
     * must keep these values to keep reading existing data.
     */
    public final static int __ENTITY_ID = 6;
    public final static String __ENTITY_NAME = "OrderPrintModel";
    public final static Class<OrderPrintModel> __ENTITY_CLASS = OrderPrintModel.class;
    public final static CursorFactory<OrderPrintModel> __CURSOR_FACTORY = new OrderPrintModelCursor.Factory();

    final static OrderPrintModelIdGetter __ID_GETTER = new OrderPrintModelIdGetter();

    /**
     * __INSTANCE must be declared before the Property fields that take it as their entity, since
     * static fields initialise in source order.
     */
    public final static OrderPrintModel_ __INSTANCE = new OrderPrintModel_();

    /**
     * The second number is the index in __ALL_PROPERTIES and the third is the store model id, so
     * tableId is index 0 but id 4; the true flag marks it as the id property.
     */
    public final static Property<OrderPrintModel> tableId = new Property<>(__INSTANCE, 0, 4, long.class, "tableId", true, "tableId");

    public final static Property<OrderPrintModel> actionId = new Property<>(__INSTANCE, 1, 5, String.class, "actionId");

    public final static Property<OrderPrintModel> lastGoodsListJson = new Property<>(__INSTANCE, 2, 2, String.class, "lastGoodsListJson");

    public final static Property<OrderPrintModel> orderVersion = new Property<>(__INSTANCE, 3, 6, long.class, "orderVersion");

    /**
     * offlineVersion uses model id 11, and OrderPrintModelCursor sends it in the second long slot.
     */
    public final static Property<OrderPrintModel> offlineVersion = new Property<>(__INSTANCE, 4, 11, long.class, "offlineVersion");

    /**
     * The array is listed by index 0 to 4, not by model property id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderPrintModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            actionId,
            lastGoodsListJson,
            orderVersion,
            offlineVersion
    };

    public final static Property<OrderPrintModel> __ID_PROPERTY = tableId;

    @Override
    public Class<OrderPrintModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderPrintModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderPrintModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OrderPrintModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OrderPrintModel> getIdGetter() {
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
     * Reads the key from getTableId, the same value the cursor passes as the put key and replaces
     * after a put.
     */
    static final class OrderPrintModelIdGetter implements IdGetter<OrderPrintModel> {
        @Override
        public long getId(OrderPrintModel object) {
            return object.getTableId();
        }
    }

}
