/*
 * Describes PosSettingModel to ObjectBox: its entity id 31 and name, one Property per stored
 * field, the id getter and the cursor factory. The store reads these through the EntityInfo
 * methods, and PosSettingModelCursor reads the property ids from here to tag the values it writes.
 * Every member is static and fixed, so this class keeps no per-object state.
 */
package com.talvatia.pay.saas.model;

public final class PosSettingModel_ implements io.objectbox.EntityInfo<PosSettingModel> {

    public static final String __DB_NAME = "PosSettingModel";
    public static final int __ENTITY_ID = 31;
    public static final String __ENTITY_NAME = "PosSettingModel";
    public static final Class<PosSettingModel> __ENTITY_CLASS = PosSettingModel.class;
    public static final io.objectbox.internal.CursorFactory<PosSettingModel> __CURSOR_FACTORY = new PosSettingModelCursor.Factory();
    @io.objectbox.annotation.apihint.Internal
    static final PosSettingModelIdGetter __ID_GETTER = new PosSettingModelIdGetter();
    /**
     * Declared before the properties because Java runs static initializers in source order; moved
     * after them, each Property would receive a null entity.
     */
    public static final PosSettingModel_ __INSTANCE = new PosSettingModel_();

    /**
     * Each Property gives its ordinal in the entity, its property id, type and name; ordinals run
     * 0 to 12 and ids 1 to 13, and only the id property passes true to mark it as the key.
     */
    public static final io.objectbox.Property<PosSettingModel> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<PosSettingModel> payMethod = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "payMethod");
    public static final io.objectbox.Property<PosSettingModel> envType = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "envType");
    public static final io.objectbox.Property<PosSettingModel> payId = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "payId");
    public static final io.objectbox.Property<PosSettingModel> thirdPayId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "thirdPayId");
    public static final io.objectbox.Property<PosSettingModel> apiKey = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "apiKey");
    public static final io.objectbox.Property<PosSettingModel> ip = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "ip");
    public static final io.objectbox.Property<PosSettingModel> port = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "port");
    public static final io.objectbox.Property<PosSettingModel> otherParams = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "otherParams");
    public static final io.objectbox.Property<PosSettingModel> account = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "account");
    public static final io.objectbox.Property<PosSettingModel> password = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "password");
    public static final io.objectbox.Property<PosSettingModel> serialPath = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "serialPath");
    public static final io.objectbox.Property<PosSettingModel> baudRate = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "baudRate");

    /**
     * Listed in ordinal order, matching the second constructor argument of each property, with
     * needSaveConfig absent since it is not stored.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<PosSettingModel>[] __ALL_PROPERTIES = (io.objectbox.Property<PosSettingModel>[]) new io.objectbox.Property<?>[]{
            id,
            payMethod,
            envType,
            payId,
            thirdPayId,
            apiKey,
            ip,
            port,
            otherParams,
            account,
            password,
            serialPath,
            baudRate
    };
    public static final io.objectbox.Property<PosSettingModel> __ID_PROPERTY = id;

    @Override
    public Class<PosSettingModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, so the two must change together.
        return "PosSettingModel";
    }

    @Override
    public String getEntityName() {
        return "PosSettingModel";
    }

    @Override
    public int getEntityId() {
        // Matches __ENTITY_ID; both must change together.
        return 31;
    }

    @Override
    public io.objectbox.Property<PosSettingModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<PosSettingModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PosSettingModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PosSettingModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class PosSettingModelIdGetter implements io.objectbox.internal.IdGetter<PosSettingModel> {
        @Override
        public long getId(PosSettingModel object) {
            return object.id;
        }
    }
}
