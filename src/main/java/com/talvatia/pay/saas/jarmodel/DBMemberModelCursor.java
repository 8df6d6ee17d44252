/*
 * Writes a DBMemberModel into the ObjectBox store in one native collect call, passing each
 * property under the id it has in DBMemberModel_, and reports the entity's id from tableId. The
 * nested Factory is what the store uses to open cursors of this type.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBMemberModelCursor extends Cursor<DBMemberModel> {
    private final static DBMemberModel_.DBMemberModelIdGetter ID_GETTER = DBMemberModel_.__ID_GETTER;
    private final static int __ID_openId = DBMemberModel_.openId.id;
    private final static int __ID_orderNo = DBMemberModel_.orderNo.id;
    private final static int __ID_updateTime = DBMemberModel_.updateTime.id;
    private final static int __ID_json = DBMemberModel_.json.id;



    public DBMemberModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBMemberModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBMemberModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBMemberModel entity) {
        // A null string is sent with property id 0, so the store leaves that property out of the
        // record instead of storing it.
        String openId = entity.getOpenId();
        int __id1 = openId != null ? __ID_openId : 0;
        String json = entity.getJson();
        int __id2 = json != null ? __ID_json : 0;

        // The single call carries the current tableId, both strings, and orderNo and updateTime as
        // longs; the remaining zero and null pairs fill unused slots.
        long __otherId = collect313311(this.cursor, entity.getTableId(), 3, __id1, openId, __id2, json, 0, null, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_updateTime, entity.getUpdateTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back keeps the object in step with its stored record, so a later
        // put replaces that record.
        entity.setTableId(__otherId);


        return __otherId;
    }

    static final class Factory implements CursorFactory<DBMemberModel> {
        public Cursor<DBMemberModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBMemberModelCursor(tx, cursor, boxStore);
        }
    }
}
