/*
 * Describes KDSNoticeModel to ObjectBox: entity id 18, its names, six properties with their stored
 * ids, which one is the id, how to read an id and how to create a cursor. KDSNoticeModelCursor
 * reads its property ids and id getter from here. The static block builds the Property objects,
 * each bound to __INSTANCE.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.utils.ListToStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

/**
 * ObjectBox
 */
public final class KDSNoticeModel_ implements EntityInfo<KDSNoticeModel> {
    public static final String __DB_NAME = "KDSNoticeModel";
    /**
     * getEntityId returns the literal 18 and getEntityName and getDbName return their own
     * literals, so changing one of these constants alone leaves the getters out of step.
     */
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "KDSNoticeModel";
    public static final Class<KDSNoticeModel> __ENTITY_CLASS = KDSNoticeModel.class;
    public static final CursorFactory<KDSNoticeModel> __CURSOR_FACTORY = new KDSNoticeModelCursor.Factory();
    static final KDSNoticeModel_.KDSNoticeModelIdGetter __ID_GETTER = new KDSNoticeModel_.KDSNoticeModelIdGetter();
    /**
     * Static initializers run in text order, so this is set before the static block below passes
     * it to each Property.
     */
    public static final KDSNoticeModel_ __INSTANCE = new KDSNoticeModel_();
    public static final Property<KDSNoticeModel> id;
    public static final Property<KDSNoticeModel> orderNo;
    public static final Property<KDSNoticeModel> thridOrderNo;
    public static final Property<KDSNoticeModel> isShowInDesk;
    public static final Property<KDSNoticeModel> makeDishDetailList;
    public static final Property<KDSNoticeModel> tableTalvatiaId;
    public static final Property<KDSNoticeModel>[] __ALL_PROPERTIES;
    public static final Property<KDSNoticeModel> __ID_PROPERTY;

    public KDSNoticeModel_() {

    }

    public Class<KDSNoticeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "KDSNoticeModel";
    }

    public int getEntityId() {
        return 18;
    }

    public Property<KDSNoticeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<KDSNoticeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<KDSNoticeModel> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<KDSNoticeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "KDSNoticeModel";
    }

    static {
        // The second argument is the position in __ALL_PROPERTIES, the third the stored property
        // id; passing true marks id as the id property.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        orderNo = new Property(__INSTANCE, 1, 2, Long.TYPE, "orderNo");
        thridOrderNo = new Property(__INSTANCE, 2, 3, String.class, "thridOrderNo");
        // Property ids need not follow declaration order: isShowInDesk uses 9 and tableTalvatiaId
        // uses 5. Changing one breaks the match with data already stored.
        isShowInDesk = new Property(__INSTANCE, 3, 9, Boolean.TYPE, "isShowInDesk");
        // Stored as a String: the converter class and the ArrayList entity type tell ObjectBox to
        // convert between the list and its stored form, which the cursor does in put.
        makeDishDetailList = new Property(__INSTANCE, 4, 8, String.class, "makeDishDetailList", false, "makeDishDetailList", ListToStringConverter.class, ArrayList.class);
        tableTalvatiaId = new Property(__INSTANCE, 5, 5, String.class, "tableTalvatiaId");
        // Entries follow the ordinals 0 to 5 given above.
        __ALL_PROPERTIES = new Property[]{id, orderNo, thridOrderNo, isShowInDesk, makeDishDetailList, tableTalvatiaId};
        __ID_PROPERTY = id;
    }

    static final class KDSNoticeModelIdGetter implements IdGetter<KDSNoticeModel> {
        KDSNoticeModelIdGetter() {
        }

        public long getId(KDSNoticeModel object) {
            return object.getId();
        }
    }
}
