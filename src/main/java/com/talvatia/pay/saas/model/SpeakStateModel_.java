/*
 * ObjectBox metadata for SpeakStateModel, used by queries and by SpeakStateModelCursor for
 * property IDs and its factory. It declares four properties, id, actionId, type and state, each
 * with an ordinal and a property ID. The getters hand out the static singletons below. Static
 * fields initialize in source order, so __INSTANCE must stay above the Property fields that take
 * it as owner.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SpeakStateModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpeakStateModel_ implements EntityInfo<SpeakStateModel> {

    public static final String __DB_NAME = "SpeakStateModel";

    /**
     * Entity ID used by the store to match this class to its stored schema.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "SpeakStateModel";

    public static final Class<SpeakStateModel> __ENTITY_CLASS = SpeakStateModel.class;

    public static final CursorFactory<SpeakStateModel> __CURSOR_FACTORY = new SpeakStateModelCursor.Factory();

    static final SpeakStateModelIdGetter __ID_GETTER = new SpeakStateModelIdGetter();

    public final static SpeakStateModel_ __INSTANCE = new SpeakStateModel_();

    /**
     * The arguments are ordinal 0, property ID 1, a primitive long, the name, true to mark the ID,
     * and the DB name. The cursor's put fills this property from the entity's ID.
     */
    public final static Property<SpeakStateModel> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * The cursor passes property ID 2 as __ID_actionId when it writes this field.
     */
    public final static Property<SpeakStateModel> actionId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "actionId");

    public final static Property<SpeakStateModel> type = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "type");

    /**
     * The only nullable property, which is why the cursor's put checks it for null.
     */
    public final static Property<SpeakStateModel> state = new Property<>(__INSTANCE, 3, 4, String.class, "state");

    @SuppressWarnings("unchecked")
    public final static Property<SpeakStateModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            actionId,
            type,
            state
    };

    /**
     * Aliases id, so getIdProperty and queries on id refer to the same object.
     */
    public final static Property<SpeakStateModel> __ID_PROPERTY = id;

    @Override
    public Class<SpeakStateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SpeakStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SpeakStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpeakStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class SpeakStateModelIdGetter implements IdGetter<SpeakStateModel> {
        @Override
        public long getId(SpeakStateModel object) {
            // Returns the raw field value, so an entity that has never been put reports 0.
            return object.getId();
        }
    }

}
