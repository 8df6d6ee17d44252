/*
 * Describes the TQMatchRecord entity to ObjectBox: entity id 30, its twelve properties, an id
 * getter over a primitive long and the factory for TQMatchRecordCursor. The cursor copies each
 * Property's id when it loads, so changing an id here changes where put writes that value. Static
 * fields must keep their order: __INSTANCE comes before the Properties that take it, and the
 * arrays come after the Properties they list.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TQMatchRecord_ implements EntityInfo<TQMatchRecord> {

    public static final String __DB_NAME = "TQMatchRecord";
    /**
     * getEntityId repeats 30 as a literal; keep the two equal.
     */
    public static final int __ENTITY_ID = 30;
    public static final String __ENTITY_NAME = "TQMatchRecord";
    public static final Class<TQMatchRecord> __ENTITY_CLASS = TQMatchRecord.class;

    public static final CursorFactory<TQMatchRecord> __CURSOR_FACTORY = new TQMatchRecordCursor.Factory();

    @Internal
    static final TQMatchRecordIdGetter __ID_GETTER = new TQMatchRecordIdGetter();

    public static final TQMatchRecord_ __INSTANCE = new TQMatchRecord_();

    /**
     * A primitive long, unlike StockSheetModel's boxed Long, so the id getter needs no null
     * mapping.
     */
    public static final Property<TQMatchRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 but property id 12. The ordinal fixes its place in __ALL_PROPERTIES, and 12 is the
     * id TQMatchRecordCursor writes the value under. From player1Name on, ordinal and id are
     * equal.
     */
    public static final Property<TQMatchRecord> tableId = new Property<>(__INSTANCE, 1, 12, long.class, "tableId");
    public static final Property<TQMatchRecord> player1Name = new Property<>(__INSTANCE, 2, 2, String.class, "player1Name");
    public static final Property<TQMatchRecord> player2Name = new Property<>(__INSTANCE, 3, 3, String.class, "player2Name");
    public static final Property<TQMatchRecord> player1Score = new Property<>(__INSTANCE, 4, 4, int.class, "player1Score");
    public static final Property<TQMatchRecord> player2Score = new Property<>(__INSTANCE, 5, 5, int.class, "player2Score");
    public static final Property<TQMatchRecord> player1Wins = new Property<>(__INSTANCE, 6, 6, int.class, "player1Wins");
    public static final Property<TQMatchRecord> player2Wins = new Property<>(__INSTANCE, 7, 7, int.class, "player2Wins");
    public static final Property<TQMatchRecord> ruleType = new Property<>(__INSTANCE, 8, 8, String.class, "ruleType");
    public static final Property<TQMatchRecord> totalRounds = new Property<>(__INSTANCE, 9, 9, int.class, "totalRounds");
    public static final Property<TQMatchRecord> timestamp = new Property<>(__INSTANCE, 10, 10, long.class, "timestamp");
    public static final Property<TQMatchRecord> roundRecordsJson = new Property<>(__INSTANCE, 11, 11, String.class, "roundRecordsJson");

    @SuppressWarnings("unchecked")
    public static final Property<TQMatchRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            tableId,
            player1Name,
            player2Name,
            player1Score,
            player2Score,
            player1Wins,
            player2Wins,
            ruleType,
            totalRounds,
            timestamp,
            roundRecordsJson
    };

    public static final Property<TQMatchRecord> __ID_PROPERTY = id;

    @Override
    public Class<TQMatchRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TQMatchRecord";
    }

    @Override
    public String getDbName() {
        return "TQMatchRecord";
    }

    @Override
    public int getEntityId() {
        return 30;
    }

    @Override
    public CursorFactory<TQMatchRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TQMatchRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<TQMatchRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<TQMatchRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns the primitive id unchanged, with no null case to handle.
     */
    @Internal
    static final class TQMatchRecordIdGetter implements IdGetter<TQMatchRecord> {

        @Override
        public long getId(TQMatchRecord object) {
            return object.getId();
        }
    }

}
