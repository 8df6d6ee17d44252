/*
 * Describes the StockSheetModel entity to ObjectBox: its names, entity id 27, one Property for
 * each of its sixteen fields, the id getter and the cursor factory. StockSheetModelCursor copies
 * the property ids from here when it loads, and the store reaches that cursor through
 * getCursorFactory. The static fields depend on declaration order, because each Property takes
 * __INSTANCE and the arrays and aliases take Properties already built.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StockSheetModel_ implements EntityInfo<StockSheetModel> {

    public static final String __DB_NAME = "StockSheetModel";
    /**
     * getEntityId returns the same 27 as a literal, so both must change together.
     */
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "StockSheetModel";
    public static final Class<StockSheetModel> __ENTITY_CLASS = StockSheetModel.class;

    public static final CursorFactory<StockSheetModel> __CURSOR_FACTORY = new StockSheetModelCursor.Factory();

    @Internal
    static final StockSheetModelIdGetter __ID_GETTER = new StockSheetModelIdGetter();

    /**
     * Must stay above the Property fields: they pass __INSTANCE to their constructors and would
     * receive null if it were declared after them.
     */
    public static final StockSheetModel_ __INSTANCE = new StockSheetModel_();

    /**
     * Arguments are the entity info, the ordinal (position in __ALL_PROPERTIES), the property id
     * the cursor writes under, the Java type and the name. The id property also passes true and
     * its database name. Its type is a boxed Long, so it can be null.
     */
    public static final Property<StockSheetModel> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<StockSheetModel> mchntCd = new Property<>(__INSTANCE, 1, 2, String.class, "mchntCd");
    /**
     * Declared as int, yet StockSheetModelCursor writes it through a long slot of its final
     * collect call.
     */
    public static final Property<StockSheetModel> shopId = new Property<>(__INSTANCE, 2, 3, int.class, "shopId");
    public static final Property<StockSheetModel> shopName = new Property<>(__INSTANCE, 3, 4, String.class, "shopName");
    public static final Property<StockSheetModel> planNo = new Property<>(__INSTANCE, 4, 5, String.class, "planNo");
    public static final Property<StockSheetModel> takeStockNo = new Property<>(__INSTANCE, 5, 6, String.class, "takeStockNo");
    public static final Property<StockSheetModel> remark = new Property<>(__INSTANCE, 6, 7, String.class, "remark");
    public static final Property<StockSheetModel> status = new Property<>(__INSTANCE, 7, 8, String.class, "status");
    public static final Property<StockSheetModel> submitUser = new Property<>(__INSTANCE, 8, 9, String.class, "submitUser");
    public static final Property<StockSheetModel> createTime = new Property<>(__INSTANCE, 9, 10, String.class, "createTime");
    public static final Property<StockSheetModel> createTimeStr = new Property<>(__INSTANCE, 10, 11, String.class, "createTimeStr");
    public static final Property<StockSheetModel> crtUser = new Property<>(__INSTANCE, 11, 12, String.class, "crtUser");
    public static final Property<StockSheetModel> updateTime = new Property<>(__INSTANCE, 12, 13, String.class, "updateTime");
    public static final Property<StockSheetModel> updateTimeStr = new Property<>(__INSTANCE, 13, 14, String.class, "updateTimeStr");
    public static final Property<StockSheetModel> updUser = new Property<>(__INSTANCE, 14, 15, String.class, "updUser");
    public static final Property<StockSheetModel> goodsJson = new Property<>(__INSTANCE, 15, 16, String.class, "goodsJson");

    /**
     * Kept in ordinal order, so index i holds the property whose ordinal is i, from id at 0 to
     * goodsJson at 15.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StockSheetModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            mchntCd,
            shopId,
            shopName,
            planNo,
            takeStockNo,
            remark,
            status,
            submitUser,
            createTime,
            createTimeStr,
            crtUser,
            updateTime,
            updateTimeStr,
            updUser,
            goodsJson
    };

    public static final Property<StockSheetModel> __ID_PROPERTY = id;

    @Override
    public Class<StockSheetModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the same text as __ENTITY_NAME, __DB_NAME and getDbName; a rename has to touch
        // all of them.
        return "StockSheetModel";
    }

    @Override
    public String getDbName() {
        return "StockSheetModel";
    }

    @Override
    public int getEntityId() {
        return 27;
    }

    @Override
    public CursorFactory<StockSheetModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<StockSheetModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<StockSheetModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<StockSheetModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class StockSheetModelIdGetter implements IdGetter<StockSheetModel> {

        @Override
        public long getId(StockSheetModel object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
