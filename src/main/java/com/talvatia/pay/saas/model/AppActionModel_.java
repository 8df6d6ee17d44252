/*
 * Describes the AppActionModel entity to ObjectBox: its name, entity id 26, its eight properties
 * with their ordinals and ids, which property is the key, how to read that key and which cursor to
 * build. These static fields form one shared table that AppActionModelCursor reads for its
 * property ids.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class AppActionModel_ implements EntityInfo<AppActionModel> {

    public static final String __DB_NAME = "AppActionModel";

    public static final int __ENTITY_ID = 26;

    public static final String __ENTITY_NAME = "AppActionModel";

    public static final Class<AppActionModel> __ENTITY_CLASS = AppActionModel.class;

    public static final CursorFactory<AppActionModel> __CURSOR_FACTORY = new AppActionModelCursor.Factory();

    static final AppActionModelIdGetter __ID_GETTER = new AppActionModelIdGetter();

    /**
     * Must be created before the Property fields below, since each takes __INSTANCE and static
     * initializers run in text order; moved lower, they would receive null.
     */
    public static final AppActionModel_ __INSTANCE = new AppActionModel_();

    /**
     * Sized for the eight properties; the static block puts at index i the property whose ordinal
     * is i, so the size, the indexes and the ordinals must change together.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppActionModel>[] __ALL_PROPERTIES = new Property[8];


    /**
     * Arguments are owner, ordinal, property id, type and name; the extra true marks tableId as
     * the id property, stored under the name tableId.
     */
    public static final Property<AppActionModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    public static final Property<AppActionModel> actionType = new Property<>(__INSTANCE, 1, 2, int.class, "actionType");
    public static final Property<AppActionModel> talvatiaTableId = new Property<>(__INSTANCE, 2, 3, String.class, "talvatiaTableId");
    public static final Property<AppActionModel> actionId = new Property<>(__INSTANCE, 3, 4, String.class, "actionId");
    public static final Property<AppActionModel> msg = new Property<>(__INSTANCE, 4, 5, String.class, "msg");
    public static final Property<AppActionModel> cashierId = new Property<>(__INSTANCE, 5, 6, String.class, "cashierId");
    public static final Property<AppActionModel> actionTime = new Property<>(__INSTANCE, 6, 7, long.class, "actionTime");
    public static final Property<AppActionModel> json = new Property<>(__INSTANCE, 7, 8, String.class, "json");

    /**
     * Same object as tableId, handed out by getIdProperty.
     */
    public static final Property<AppActionModel> __ID_PROPERTY = tableId;

    static {
        // 赋值
        __ALL_PROPERTIES[0] = tableId;
        __ALL_PROPERTIES[1] = actionType;
        __ALL_PROPERTIES[2] = talvatiaTableId;
        __ALL_PROPERTIES[3] = actionId;
        __ALL_PROPERTIES[4] = msg;
        __ALL_PROPERTIES[5] = cashierId;
        __ALL_PROPERTIES[6] = actionTime;
        __ALL_PROPERTIES[7] = json;
    }

    @Override
    public Class<AppActionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Repeats the literal in __ENTITY_NAME, so both must change together.
        return "AppActionModel";
    }

    @Override
    public int getEntityId() {
        // Repeats the literal in __ENTITY_ID, so both must change together.
        return 26;
    }

    @Override
    public Property<AppActionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<AppActionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<AppActionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppActionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "AppActionModel";
    }


    static final class AppActionModelIdGetter implements IdGetter<AppActionModel> {
        @Override
        public long getId(AppActionModel object) {
            // Reads the key through the getter, so ObjectBox sees 0 for an object that was never
            // saved.
            return object.getTableId();
        }
    }
}
