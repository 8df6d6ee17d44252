/*
 * Writes TQMatchRecord objects into an ObjectBox store through a transaction-bound cursor, using
 * property ids published by TQMatchRecord_. put sends the four nullable strings in one call, then
 * the seven numeric fields across two calls that each have four long slots. The last call, flagged
 * PUT_FLAG_COMPLETE, returns the id, which is stored back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TQMatchRecordCursor extends Cursor<TQMatchRecord> {
    @Internal
    static final class Factory implements CursorFactory<TQMatchRecord> {
        @Override
        public Cursor<TQMatchRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TQMatchRecordCursor(tx, cursor, boxStore);
        }
    }

    private static final TQMatchRecord_.TQMatchRecordIdGetter ID_GETTER = TQMatchRecord_.__ID_GETTER;

    /**
     * tableId's property id is 12 while its ordinal is 1; the cursor uses only the id, so this
     * value is 12.
     */
    private final static int __ID_tableId = TQMatchRecord_.tableId.id;
    private final static int __ID_player1Name = TQMatchRecord_.player1Name.id;
    private final static int __ID_player2Name = TQMatchRecord_.player2Name.id;
    private final static int __ID_player1Score = TQMatchRecord_.player1Score.id;
    private final static int __ID_player2Score = TQMatchRecord_.player2Score.id;
    private final static int __ID_player1Wins = TQMatchRecord_.player1Wins.id;
    private final static int __ID_player2Wins = TQMatchRecord_.player2Wins.id;
    private final static int __ID_ruleType = TQMatchRecord_.ruleType.id;
    private final static int __ID_totalRounds = TQMatchRecord_.totalRounds.id;
    private final static int __ID_timestamp = TQMatchRecord_.timestamp.id;
    private final static int __ID_roundRecordsJson = TQMatchRecord_.roundRecordsJson.id;

    public TQMatchRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TQMatchRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TQMatchRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TQMatchRecord entity) {
        String player1Name = entity.getPlayer1Name();
        // A null string gets slot id 0 and is skipped; only these four string fields can be left
        // unwritten, because the numeric ones always go out under their real ids.
        int __id2 = player1Name != null ? __ID_player1Name : 0;
        String player2Name = entity.getPlayer2Name();
        int __id3 = player2Name != null ? __ID_player2Name : 0;
        String ruleType = entity.getRuleType();
        int __id8 = ruleType != null ? __ID_ruleType : 0;
        String roundRecordsJson = entity.getRoundRecordsJson();
        int __id11 = roundRecordsJson != null ? __ID_roundRecordsJson : 0;
        
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id2, player1Name,
                __id3, player2Name,
                __id8, ruleType,
                __id11, roundRecordsJson);
        
        // The ints are widened into the four long slots of collect004000; the key 0 and flags 0
        // mean this call only adds values to the object begun above.
        collect004000(cursor, 0, 0,
                __ID_tableId, entity.getTableId(),
                __ID_timestamp, entity.getTimestamp(),
                __ID_player1Score, entity.getPlayer1Score(),
                __ID_player2Score, entity.getPlayer2Score());
        
        // getId() is a primitive long and is used as the key; 0 asks the store to assign an id.
        // The fourth slot pair, 0 and 0, is unused.
        long id = collect004000(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __ID_player1Wins, entity.getPlayer1Wins(),
                __ID_player2Wins, entity.getPlayer2Wins(),
                __ID_totalRounds, entity.getTotalRounds(),
                0, 0);
        
        entity.setId(id);
        return id;
    }
}
