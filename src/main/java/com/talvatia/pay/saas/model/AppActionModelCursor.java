/*
 * Writes AppActionModel objects into an ObjectBox store. put sends four of the strings in one
 * native call, then sends json, time and type in a second call that completes the object and
 * returns its id. Property ids come from AppActionModel_, and the nested Factory lets the store
 * build this cursor for each transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class AppActionModelCursor extends Cursor<AppActionModel> {
    private static final AppActionModel_.AppActionModelIdGetter ID_GETTER = AppActionModel_.__ID_GETTER;

    private static final int __ID_actionType = AppActionModel_.actionType.id;
    private static final int __ID_talvatiaTableId = AppActionModel_.talvatiaTableId.id;
    private static final int __ID_actionId = AppActionModel_.actionId.id;
    private static final int __ID_msg = AppActionModel_.msg.id;
    private static final int __ID_cashierId = AppActionModel_.cashierId.id;
    private static final int __ID_actionTime = AppActionModel_.actionTime.id;
    private static final int __ID_json = AppActionModel_.json.id;


    public AppActionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppActionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppActionModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppActionModel entity) {
        String talvatiaTableId = entity.getTalvatiaTableId();
        // A property id of 0 tells the native call to skip that slot, so a null string is left
        // unset instead of written.
        int __id2 = talvatiaTableId != null ? __ID_talvatiaTableId : 0;
        String actionId = entity.getActionId();
        int __id3 = actionId != null ? __ID_actionId : 0;
        String msg = entity.getMsg();
        int __id4 = msg != null ? __ID_msg : 0;
        String cashierId = entity.getCashierId();
        int __id5 = cashierId != null ? __ID_cashierId : 0;
        // 先写入四个字符串属性
        collect400000(this.cursor, 0, 1, __id2, talvatiaTableId, __id3, actionId, __id4, msg, __id5, cashierId);
        String json = entity.getJson();
        int __id8 = json != null ? __ID_json : 0;
        // 写入剩余属性并提交，返回分配的id
        long tableId = collect313311(this.cursor,
                entity.getTableId(), 2,
                __id8, json,
                0, null,
                0, null,
                0, null,
                __ID_actionTime, entity.getActionTime(),
                __ID_actionType, entity.getActionType(),
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0
        );
        // Writes the stored id back so a later put updates the same record instead of inserting
        // again.
        entity.setTableId(tableId);
        return tableId;
    }

    static final class Factory implements CursorFactory<AppActionModel> {
        @Override
        public Cursor<AppActionModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppActionModelCursor(tx, cursor, boxStore);
        }
    }

}
