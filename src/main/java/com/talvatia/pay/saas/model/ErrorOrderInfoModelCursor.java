/*
 * Writes ErrorOrderInfoModel objects into ObjectBox through a native cursor, using the property
 * ids from ErrorOrderInfoModel_ and reading each object's id through that class's id getter.
 * Factory creates one cursor per transaction and cursor handle.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ErrorOrderInfoModelCursor extends Cursor<ErrorOrderInfoModel> {
    private static final ErrorOrderInfoModel_.ErrorOrderInfoModelIdGetter ID_GETTER = ErrorOrderInfoModel_.__ID_GETTER;

    private final static int __ID_actionId = ErrorOrderInfoModel_.actionId.id;
    private final static int __ID_extInfo = ErrorOrderInfoModel_.extInfo.id;

    public ErrorOrderInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ErrorOrderInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ErrorOrderInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ErrorOrderInfoModel entity) {
        String actionId = entity.getActionId();
        // A property id of 0 leaves the slot unused, so a null actionId or extInfo is not written.
        int __id4 = actionId != null ? __ID_actionId : 0;
        String extInfo = entity.getExtInfo();
        int __id5 = extInfo != null ? __ID_extInfo : 0;

        // Only the first two string slots carry data. Every other slot, including a third string
        // slot, is given id 0 with a null or zero value.
        long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, actionId, __id5, extInfo, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Copies the id that ObjectBox assigned back into the object, so a newly stored record
        // learns its id.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ErrorOrderInfoModel> {
        @Override
        public Cursor<ErrorOrderInfoModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ErrorOrderInfoModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
