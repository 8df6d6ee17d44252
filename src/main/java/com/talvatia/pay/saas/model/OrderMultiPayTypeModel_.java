/*
 * Describes the OrderMultiPayTypeModel entity to ObjectBox: its store name, entity id 20, its five
 * properties with their ids and types, the id property, the cursor factory and the id getter. The
 * store reads these static values through the getters below. OrderMultiPayTypeModelCursor takes
 * the property ids it writes with from the Property fields declared here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("all")
public final class OrderMultiPayTypeModel_ implements EntityInfo<OrderMultiPayTypeModel> {
    
    public final static String __DB_NAME = "OrderMultiPayTypeModel";
    public final static int __ENTITY_ID = 20;
    public final static String __ENTITY_NAME = "OrderMultiPayTypeModel";
    public final static Class<OrderMultiPayTypeModel> __ENTITY_CLASS = OrderMultiPayTypeModel.class;
    public final static CursorFactory<OrderMultiPayTypeModel> __CURSOR_FACTORY = new OrderMultiPayTypeModelCursor.Factory();

    final static OrderMultiPayTypeModelIdGetter __ID_GETTER = new OrderMultiPayTypeModelIdGetter();

    /**
     * __INSTANCE must be declared before the Property fields that are built with it, since Java
     * initialises static fields in source order.
     */
    public final static OrderMultiPayTypeModel_ __INSTANCE = new OrderMultiPayTypeModel_();

    /**
     * The arguments are the owning entity, the index in __ALL_PROPERTIES, the store model id, the
     * Java type and the name; the trailing true marks id as the id property that getIdProperty
     * returns.
     */
    public final static Property<OrderMultiPayTypeModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<OrderMultiPayTypeModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

    public final static Property<OrderMultiPayTypeModel> payAmt = new Property<>(__INSTANCE, 2, 3, long.class, "payAmt");

    /**
     * payType is the only String property, so it is the only one whose null case the cursor
     * handles; the long properties are always written.
     */
    public final static Property<OrderMultiPayTypeModel> payType = new Property<>(__INSTANCE, 3, 4, String.class, "payType");

    public final static Property<OrderMultiPayTypeModel> updateTime = new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");

    @SuppressWarnings("unchecked")
    public final static Property<OrderMultiPayTypeModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            payAmt,
            payType,
            updateTime
    };

    public final static Property<OrderMultiPayTypeModel> __ID_PROPERTY = id;

    @Override
    public Class<OrderMultiPayTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderMultiPayTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderMultiPayTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OrderMultiPayTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OrderMultiPayTypeModel> getIdGetter() {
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
     * Reads the key from getId(), the same value OrderMultiPayTypeModelCursor passes as the key on
     * put.
     */
    static final class OrderMultiPayTypeModelIdGetter implements IdGetter<OrderMultiPayTypeModel> {
        @Override
        public long getId(OrderMultiPayTypeModel object) {
            return object.getId();
        }
    }

}
