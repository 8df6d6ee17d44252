/*
 * Describes the PrintStateModel entity to ObjectBox. It gives the entity's names and id, the five
 * properties, printId as the id property, the cursor factory and the id getter. Queries and the
 * store reach all of this through __INSTANCE. PrintStateModelCursor reads property ids from these
 * constants when it writes.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PrintStateModel". Can be used for QueryBuilder and for referencing RelationInfo.
 */
public final class PrintStateModel_ implements EntityInfo<PrintStateModel> {
    // Leading underscores for static constants to avoid possible conflicts with property names.
    public static final String __ENTITY_NAME = "PrintStateModel";

    public static final String __DB_NAME = "PrintStateModel";

    public static final int __ENTITY_ID = 10;

    public static final Class<PrintStateModel> __ENTITY_CLASS = PrintStateModel.class;

    public static final CursorFactory<PrintStateModel> __CURSOR_FACTORY = new PrintStateModelCursor.Factory();

    static final PrintStateModelIdGetter __ID_GETTER = new PrintStateModelIdGetter();

    /**
     * This must stay above the Property constants, whose static initializers pass it in; Java runs
     * them in order, so declaring it later would hand them null.
     */
    public final static PrintStateModel_ __INSTANCE = new PrintStateModel_();

    /**
     * printId is flagged as the entity id; it sits at position 0 with property id 1.
     */
    public final static Property<PrintStateModel> printId =
            new Property<>(__INSTANCE, 0, 1, long.class, "printId", true, "printId");

    /**
     * Property ids do not follow position here: actionId is 3, type 4, state 2 and printIndex 5,
     * while positions run from 0 to 4. Queries and the cursor go by these ids.
     */
    public final static Property<PrintStateModel> actionId =
            new Property<>(__INSTANCE, 1, 3, long.class, "actionId");

    public final static Property<PrintStateModel> type =
            new Property<>(__INSTANCE, 2, 4, int.class, "type");

    public final static Property<PrintStateModel> state =
            new Property<>(__INSTANCE, 3, 2, String.class, "state");

    public final static Property<PrintStateModel> printIndex =
            new Property<>(__INSTANCE, 4, 5, int.class, "printIndex");

    @SuppressWarnings("unchecked")
    public final static Property<PrintStateModel>[] __ALL_PROPERTIES = new Property[]{
            printId,
            actionId,
            type,
            state,
            printIndex
    };

    public final static Property<PrintStateModel> __ID_PROPERTY = printId;

    @Override
    public Class<PrintStateModel> getEntityClass() {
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
    public Property<PrintStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PrintStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PrintStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through getPrintId, matching the setPrintId call in the cursor's put.
     */
    static final class PrintStateModelIdGetter implements IdGetter<PrintStateModel> {
        @Override
        public long getId(PrintStateModel object) {
            return object.getPrintId();
        }
    }
}
