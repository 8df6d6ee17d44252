/*
 * Describes the DBMemberModel entity to ObjectBox: its names, entity id, one Property per field,
 * which property is the id, how to read the id and how to create a cursor. DBMemberModelCursor
 * takes each property's id from the fields here when it writes a record, and the overridden
 * getters just return the static fields.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 会员缓存
 */
public final class DBMemberModel_ implements EntityInfo<DBMemberModel> {

    public static final String __DB_NAME = "DBMemberModel";

    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "DBMemberModel";

    public static final Class<DBMemberModel> __ENTITY_CLASS = DBMemberModel.class;

    public static final CursorFactory<DBMemberModel> __CURSOR_FACTORY = new DBMemberModelCursor.Factory();

    @Internal
    static final DBMemberModelIdGetter __ID_GETTER = new DBMemberModelIdGetter();

    /**
     * Must be created before the Property fields below, since each of them takes this instance and
     * static fields are set in source order; moved lower, they would receive null.
     */
    public final static DBMemberModel_ __INSTANCE = new DBMemberModel_();

    /**
     * In every Property here the first number is its position in __ALL_PROPERTIES and the second
     * is the id the cursor sends; this one is also flagged as the id property.
     */
    public final static Property<DBMemberModel> tableId = new Property<DBMemberModel>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<DBMemberModel> openId = new Property<DBMemberModel>(__INSTANCE, 1, 2, String.class, "openId");

    public final static Property<DBMemberModel> orderNo = new Property<DBMemberModel>(__INSTANCE, 2, 3, long.class, "orderNo");

    public final static Property<DBMemberModel> updateTime = new Property<DBMemberModel>(__INSTANCE, 3, 4, long.class, "updateTime");

    public final static Property<DBMemberModel> json = new Property<DBMemberModel>(__INSTANCE, 4, 5, String.class, "json");

    /**
     * Listed in the same order as the index each Property was given, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBMemberModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            openId,
            orderNo,
            updateTime,
            json
    };

    public final static Property<DBMemberModel> __ID_PROPERTY = tableId;

    @Override
    public Class<DBMemberModel> getEntityClass() {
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
    public Property<DBMemberModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBMemberModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBMemberModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBMemberModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class DBMemberModelIdGetter implements IdGetter<DBMemberModel> {
        /**
         * Reads tableId, the field that __ID_PROPERTY names.
         */
        @Override
        public long getId(DBMemberModel object) {
            return object.getTableId();
        }
    }

}
