/*
 * Describes the DBOrderModel entity to ObjectBox: names, entity id, one Property per stored field,
 * which one is the id, how to read it and how to create a cursor. DBOrderModelCursor takes the id
 * of each Property defined here and sends values under it, so the two must agree. The overridden
 * getters return the static fields unchanged.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {

    public static final String __DB_NAME = "DBOrderModel";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "DBOrderModel";

    public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;

    public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();

    @Internal
    static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();

    /**
     * Created ahead of the Property fields, which all take it; static fields are set in source
     * order, so moving it below them would hand them null.
     */
    public final static DBOrderModel_ __INSTANCE = new DBOrderModel_();

    /**
     * In each Property the first number is its index in __ALL_PROPERTIES and the second is the
     * property id the cursor sends; this one is also flagged as the id.
     */
    public final static Property<DBOrderModel> id = new Property<DBOrderModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Index and id differ for most fields: orderNo sits at index 1 but has id 9, so the position
     * in this list does not give the id.
     */
    public final static Property<DBOrderModel> orderNo = new Property<DBOrderModel>(__INSTANCE, 1, 9, long.class, "orderNo");

    public final static Property<DBOrderModel> timeCrt = new Property<DBOrderModel>(__INSTANCE, 2, 2, long.class, "timeCrt");

    public final static Property<DBOrderModel> name = new Property<DBOrderModel>(__INSTANCE, 3, 3, String.class, "name");

    public final static Property<DBOrderModel> cashier = new Property<DBOrderModel>(__INSTANCE, 4, 4, String.class, "cashier");

    /**
     * mechanicId has id 17, the highest here, though it sits at index 5.
     */
    public final static Property<DBOrderModel> mechanicId = new Property<DBOrderModel>(__INSTANCE, 5, 17, String.class, "mechanicId");

    public final static Property<DBOrderModel> totalAmt = new Property<DBOrderModel>(__INSTANCE, 6, 5, long.class, "totalAmt");

    public final static Property<DBOrderModel> totalCount = new Property<DBOrderModel>(__INSTANCE, 7, 6, double.class, "totalCount");

    public final static Property<DBOrderModel> productSize = new Property<DBOrderModel>(__INSTANCE, 8, 7, int.class, "productSize");

    public final static Property<DBOrderModel> tableTermId = new Property<DBOrderModel>(__INSTANCE, 9, 10, String.class, "tableTermId");

    public final static Property<DBOrderModel> type = new Property<DBOrderModel>(__INSTANCE, 10, 11, int.class, "type");

    public final static Property<DBOrderModel> thirdOrderNo = new Property<DBOrderModel>(__INSTANCE, 11, 12, String.class, "thirdOrderNo");

    public final static Property<DBOrderModel> lightTableId = new Property<DBOrderModel>(__INSTANCE, 12, 13, String.class, "lightTableId");

    public final static Property<DBOrderModel> lightTableName = new Property<DBOrderModel>(__INSTANCE, 13, 14, String.class, "lightTableName");

    public final static Property<DBOrderModel> cashierMemo = new Property<DBOrderModel>(__INSTANCE, 14, 15, String.class, "cashierMemo");

    public final static Property<DBOrderModel> guestsCount = new Property<DBOrderModel>(__INSTANCE, 15, 16, long.class, "guestsCount");

    /**
     * json comes last in the list yet has id 8.
     */
    public final static Property<DBOrderModel> json = new Property<DBOrderModel>(__INSTANCE, 16, 8, String.class, "json");

    /**
     * Order matches the indexes 0 to 16 given to the Property fields above.
     */
    @SuppressWarnings("unchecked") public final static Property<DBOrderModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            timeCrt,
            name,
            cashier,
            mechanicId,
            totalAmt,
            totalCount,
            productSize,
            tableTermId,
            type,
            thirdOrderNo,
            lightTableId,
            lightTableName,
            cashierMemo,
            guestsCount,
            json
    };

    public final static Property<DBOrderModel> __ID_PROPERTY = id;

    @Override
    public Class<DBOrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<DBOrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBOrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBOrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBOrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
        /**
         * Returns DBOrderModel's id field, the one that __ID_PROPERTY names.
         */
        @Override
        public long getId(DBOrderModel object) {
            return object.getId();
        }
    }

}
