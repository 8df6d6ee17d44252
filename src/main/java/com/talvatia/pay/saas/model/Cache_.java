/*
 * Describes the Cache entity to ObjectBox: its database and entity names, entity id, cursor
 * factory and three stored properties, with mId as the id. ObjectBox reads these through the
 * EntityInfo getters, each of which returns one of the static constants. It uses the nested getter
 * to read an object's id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Cache_ implements EntityInfo<Cache> {

    public static final String __DB_NAME = "Cache";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "Cache";
    public static final Class<Cache> __ENTITY_CLASS = Cache.class;
    public static final CursorFactory<Cache> __CURSOR_FACTORY = new CacheCursor.Factory();
    static final CacheIdGetter __ID_GETTER = new CacheIdGetter();
    /**
     * __INSTANCE must be initialised before the Property fields below, because each of them is
     * built with it. Static fields run in text order, so moving it lower would hand them null.
     */
    public final static Cache_ __INSTANCE = new Cache_();
    public static final Property<Cache> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");
    public static final Property<Cache> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<Cache> data = new Property<>(__INSTANCE, 2, 3, byte[].class, "data");
    public static final Property<Cache>[] __ALL_PROPERTIES = new Property[]{
            mId,
            key,
            data
    };
    public static final Property<Cache> __ID_PROPERTY = mId;
    

    public Class<Cache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Property<Cache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Cache> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<Cache> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<Cache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Gives ObjectBox the id of a Cache object by reading its mId value.
     */
    static final class CacheIdGetter implements IdGetter<Cache> {
        public long getId(Cache object) {
            return object.getMId();
        }
    }

}
