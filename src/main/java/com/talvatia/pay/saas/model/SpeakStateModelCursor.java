/*
 * ObjectBox cursor that writes SpeakStateModel entities into their box. The constant property IDs
 * come from SpeakStateModel_, and the nested Factory is the one that class registers so the store
 * can create this cursor for a transaction. getId reads through the shared ID getter, and put
 * sends all three fields in one native collect call.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used to access the data of entity {@link com.talvatia.pay.saas.model.SpeakStateModel} in ObjectBox.
 */
public final class SpeakStateModelCursor extends Cursor<SpeakStateModel> {

    private final static SpeakStateModel_.SpeakStateModelIdGetter ID_GETTER
            = SpeakStateModel_.__ID_GETTER;

    private final static int __ID_actionId
            = SpeakStateModel_.actionId.id;
    private final static int __ID_type
            = SpeakStateModel_.type.id;
    private final static int __ID_state
            = SpeakStateModel_.state.id;

    public SpeakStateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakStateModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SpeakStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SpeakStateModel entity) {
        String state = entity.getState();
        // Property ID 0 tells the collect call to skip the slot, so a null state is written as
        // absent rather than as a value.
        int __id4 = state != null ? __ID_state : 0;
        long actionId = entity.getActionId();
        // The entity's current ID is passed in: 0 asks for a new ID, while a nonzero ID updates
        // that record.
        long id = collect313311(this.cursor, entity.getId(), 3,
                __id4, state, 0, null, 0, null, 0, null,
                __ID_actionId, actionId, __ID_type, entity.getType(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned ID is written back, so putting the same object again updates the record
        // instead of inserting a duplicate.
        entity.setId(id);
        return id;
    }

    /**
     * @internal
     */
    static final class Factory implements CursorFactory<SpeakStateModel> {
        @Override
        public Cursor<SpeakStateModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpeakStateModelCursor(tx, cursor, boxStore);
        }
    }
}
