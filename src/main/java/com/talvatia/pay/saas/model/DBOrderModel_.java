/*
 * ObjectBox metadata for DBOrderModel. It holds the entity name, entity id 14, one Property per
 * stored field, the id getter and the cursor factory in static fields, and the EntityInfo methods
 * return them. DBOrderModelCursor reads its property ids from these Property constants, which can
 * also be used in queries. __INSTANCE is initialised before the Property fields that take it as
 * their owner, so reordering these declarations would pass a null owner.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBOrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {

public static final String __DB_NAME = "DBOrderModel";

public static final int __ENTITY_ID = 14;

public static final String __ENTITY_NAME = "DBOrderModel";

public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;

/**
 * A single factory is shared by every cursor creation for this entity.
 */
public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();

static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();

public final static DBOrderModel_ __INSTANCE = new DBOrderModel_();

/**
 * The arguments are owner, ordinal, property id, type and name. The true flag marks id as the id
 * property, and the last argument gives its DB name.
 */
public final static Property<DBOrderModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public final static Property<DBOrderModel> timeCrt = new Property<>(__INSTANCE, 1, 2, long.class, "timeCrt");

public final static Property<DBOrderModel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

public final static Property<DBOrderModel> cashier = new Property<>(__INSTANCE, 3, 4, String.class, "cashier");

public final static Property<DBOrderModel> totalAmt = new Property<>(__INSTANCE, 4, 5, long.class, "totalAmt");

public final static Property<DBOrderModel> totalCount = new Property<>(__INSTANCE, 5, 6, double.class, "totalCount");

public final static Property<DBOrderModel> productSize = new Property<>(__INSTANCE, 6, 7, int.class, "productSize");

/**
 * Ordinal and property id differ here: tableTermId has ordinal 7 but id 9. Cursors use the id, not
 * the ordinal.
 */
public final static Property<DBOrderModel> tableTermId = new Property<>(__INSTANCE, 7, 9, String.class, "tableTermId");

public final static Property<DBOrderModel> type = new Property<>(__INSTANCE, 8, 10, int.class, "type");

/**
 * json has ordinal 9 but property id 8, so the ordering in this array is not the ID order.
 */
public final static Property<DBOrderModel> json = new Property<>(__INSTANCE, 9, 8, String.class, "json");

/**
 * Listed in ordinal order, 0 for id through 9 for json.
 */
@SuppressWarnings("unchecked")
public final static Property<DBOrderModel>[] __ALL_PROPERTIES = new Property[]{
id,
timeCrt,
name,
cashier,
totalAmt,
totalCount,
productSize,
tableTermId,
type,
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
public Property<DBOrderModel> getIdProperty() {
return __ID_PROPERTY;
}

@Override
public Property<DBOrderModel>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public int getEntityId() {
return __ENTITY_ID;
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

/**
 * Reads the public id field without going through getId.
 */
static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
    @Override
    public long getId(DBOrderModel object) {
        return object.id;
    }
}

}
