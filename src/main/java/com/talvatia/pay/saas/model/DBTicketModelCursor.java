/*
 * Writes DBTicketModel instances into an ObjectBox store and reads back their ids. put hands the
 * fields to the native collector across three calls. The first call carries PUT_FLAG_FIRST and
 * opens the record, the second adds more fields, and the third carries PUT_FLAG_COMPLETE and
 * returns the key. That key is then written back into the entity. Factory lets the store create a
 * cursor for each transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DBTicketModel".
 */
public final class DBTicketModelCursor extends Cursor<DBTicketModel> {
    /**
     * Property ids come from the DBTicketModel_ meta class, so the slots used in put stay in step
     * with the entity's declared properties.
     */
    private static final DBTicketModel_.DBTicketModelIdGetter ID_GETTER = DBTicketModel_.__ID_GETTER;
    private final static int __ID_dbType = DBTicketModel_.dbType.id;
    private final static int __ID_escCmd = DBTicketModel_.escCmd.id;
    private final static int __ID_deviceType = DBTicketModel_.deviceType.id;
    private final static int __ID_ticketUuid = DBTicketModel_.ticketUuid.id;
    private final static int __ID_ticketType = DBTicketModel_.ticketType.id;
    private final static int __ID_printCount = DBTicketModel_.printCount.id;
    private final static int __ID_systemTime = DBTicketModel_.systemTime.id;
    private final static int __ID_actionId = DBTicketModel_.actionId.id;
    private final static int __ID_infoIds = DBTicketModel_.infoIds.id;
    private final static int __ID_fromAppSn = DBTicketModel_.fromAppSn.id;
    private final static int __ID_fromId = DBTicketModel_.fromId.id;
    private final static int __ID_state = DBTicketModel_.state.id;
    private final static int __ID_rspState = DBTicketModel_.rspState.id;


    public DBTicketModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBTicketModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBTicketModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBTicketModel entity) {
        String escCmd = entity.getEscCmd();
        // A null string passes property id 0, which tells the collector to skip that slot, so
        // nothing is stored for the property.
        int __id2 = escCmd != null ? __ID_escCmd : 0;
        String ticketUuid = entity.getTicketUuid();
        int __id3 = ticketUuid != null ? __ID_ticketUuid : 0;
        String ticketType = entity.getTicketType();
        int __id4 = ticketType != null ? __ID_ticketType : 0;
        String actionId = entity.getActionId();
        int __id5 = actionId != null ? __ID_actionId : 0;
        // Carries the four string slots; PUT_FLAG_FIRST marks this as the first call for the
        // entity, so the following calls add to the same record.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, __id2 != 0 ? escCmd : null, __id3, __id3 !=
                        0 ? ticketUuid : null, __id4, __id4 != 0 ? ticketType : null,
                __id5, __id5 != 0 ? actionId : null);
        String infoIds = entity.getInfoIds();
        int __id6 = infoIds != null ? __ID_infoIds : 0;
        String fromAppSn = entity.getFromAppSn();
        int __id7 = fromAppSn != null ? __ID_fromAppSn : 0;

        // Two string slots are followed by two empty ones, then systemTime and fromId as longs and
        // dbType, deviceType, printCount and state as ints; the trailing zero pairs are unused
        // slots.
        collect313311(cursor, 0, 0,
                __id6, __id6 != 0 ? infoIds : null,
                __id7, __id7 != 0 ? fromAppSn : null,
                0, null, 0, null,
                __ID_systemTime, entity.getSystemTime(),
                __ID_fromId, entity.getFromId(),
                __ID_dbType, entity.getDbType(),
                __ID_deviceType, entity.getDeviceType(),
                __ID_printCount, entity.getPrintCount(),
                __ID_state, entity.getState(),
                0, 0,
                0, 0);

        // Passing the entity's current id makes 0 insert a new record with a fresh key, and any
        // other value overwrite the record with that key. PUT_FLAG_COMPLETE ends the record begun
        // by the first call.
        long key = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_rspState, entity.getRspState(),
                0, 0, 0, 0,
                0, 0);
        // Writing the key back means a second put of the same object updates its record instead of
        // inserting a copy.
        entity.setId(key);
        return key;
    }

    /**
     * Registered with the store so each transaction can open its own cursor for this entity type.
     */
    static final class Factory implements CursorFactory<DBTicketModel> {
        @Override
        public Cursor<DBTicketModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBTicketModelCursor(tx, cursor, boxStore);
        }
    }
}
