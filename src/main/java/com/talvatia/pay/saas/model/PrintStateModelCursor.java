/*
 * An ObjectBox cursor for PrintStateModel. put sends state as the only string, and actionId, type
 * and printIndex as numbers, to the native collect call keyed by printId, then stores the returned
 * id through setPrintId. Factory and getId let the store create cursors and read ids.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated code.
 */
public final class PrintStateModelCursor extends Cursor<PrintStateModel> {
    private final static PrintStateModel_.PrintStateModelIdGetter ID_GETTER =
            PrintStateModel_.__ID_GETTER;

    /**
     * These ids come from PrintStateModel_, where state has property id 2 although it sits fourth
     * in the property list. The looked-up ids, not list positions, decide which slot each value
     * fills.
     */
    private final static int __ID_actionId = PrintStateModel_.actionId.id;
    private final static int __ID_type = PrintStateModel_.type.id;
    private final static int __ID_state = PrintStateModel_.state.id;
    private final static int __ID_printIndex = PrintStateModel_.printIndex.id;

    public PrintStateModelCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PrintStateModel_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<PrintStateModel> {
        @Override
        public Cursor<PrintStateModel> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            return new PrintStateModelCursor(tx, rawCursor, boxStore);
        }
    }

    @Override
    public final long getId(PrintStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public final long put(PrintStateModel entity) {
        // A null state passes id 0, so nothing is written for it.
        int __id2 = entity.getState() != null ? __ID_state : 0;
        long __assignedId = collect313311(cursor, entity.getPrintId(), 3, __id2, entity.getState(), 0,
                null, 0, null, 0, null,
                __ID_actionId, entity.getActionId(), __ID_type, entity.getType(), __ID_printIndex, entity.getPrintIndex(),
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        entity.setPrintId(__assignedId);
        return __assignedId;
    }

}
