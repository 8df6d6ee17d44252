/*
 * Describes the PrintOrderTimeModel entity to ObjectBox. It gives the entity's names and id, the
 * four properties tableId, openId, updateTime and json, which of them is the id, and how to build
 * a cursor and read an id. The store and queries reach all of this through the shared __INSTANCE.
 * PrintOrderTimeModelCursor reads property ids from these constants when it writes.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PrintOrderTimeModel". Can be used for QueryBuilder and for referencing RelationInfo.
 */
public final class PrintOrderTimeModel_ implements EntityInfo<PrintOrderTimeModel> {
    // Leading underscores for static constants to avoid possible conflicts with property names.
    public static final String __ENTITY_NAME = "PrintOrderTimeModel";

    public static final String __DB_NAME = "PrintOrderTimeModel";

    public static final int __ENTITY_ID = 29;

    public static final Class<PrintOrderTimeModel> __ENTITY_CLASS = PrintOrderTimeModel.class;

    public static final CursorFactory<PrintOrderTimeModel> __CURSOR_FACTORY = new PrintOrderTimeModelCursor.Factory();

    static final PrintOrderTimeModelIdGetter __ID_GETTER = new PrintOrderTimeModelIdGetter();

    /**
     * This must stay above the Property constants, whose initializers pass it in. Java runs static
     * initializers in order, so declaring it later would hand those constants null.
     */
    public final static PrintOrderTimeModel_ __INSTANCE = new PrintOrderTimeModel_();

    /**
     * The arguments are the entity info, the property's position in __ALL_PROPERTIES, its property
     * id, type, name, an id flag and the database name; true marks tableId as the entity id.
     */
    public final static Property<PrintOrderTimeModel> tableId =
            new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<PrintOrderTimeModel> openId =
            new Property<>(__INSTANCE, 1, 2, String.class, "openId");

    public final static Property<PrintOrderTimeModel> updateTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "updateTime");

    public final static Property<PrintOrderTimeModel> json =
            new Property<>(__INSTANCE, 3, 4, String.class, "json");

    @SuppressWarnings("unchecked")
    public final static Property<PrintOrderTimeModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            openId,
            updateTime,
            json
    };

    public final static Property<PrintOrderTimeModel> __ID_PROPERTY = tableId;

    @Override
    public Class<PrintOrderTimeModel> getEntityClass() {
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
    public Property<PrintOrderTimeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PrintOrderTimeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PrintOrderTimeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintOrderTimeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public tableId field directly, the same field that the cursor's put writes the
     * assigned id into.
     */
    static final class PrintOrderTimeModelIdGetter implements IdGetter<PrintOrderTimeModel> {
        @Override
        public long getId(PrintOrderTimeModel object) {
            return object.tableId;
        }
    }
}
