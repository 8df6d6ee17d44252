/*
 * Writes GasTermModel objects into an ObjectBox store. The static fields copy each property id
 * from GasTermModel_, and put hands the entity's values to the native cursor in two collect calls.
 * The nested Factory lets the store build a cursor per transaction. The key is read through the
 * shared id getter and written back after the put.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class GasTermModelCursor extends Cursor<GasTermModel> {
  private static final GasTermModel_.GasTermModelIdGetter ID_GETTER = GasTermModel_.__ID_GETTER;

  /**
   * Property ids are read once, at class load, from GasTermModel_, so a changed id there is picked
   * up here without edits.
   */
  private final static int __ID_termId = GasTermModel_.termId.id;
  private final static int __ID_parentTermId = GasTermModel_.parentTermId.id;
  private final static int __ID_tableNm = GasTermModel_.tableNm.id;
  private final static int __ID_tmUserCd = GasTermModel_.tmUserCd.id;
  private final static int __ID_tableSn = GasTermModel_.tableSn.id;
  private final static int __ID_areaId = GasTermModel_.areaId.id;
  private final static int __ID_goodsId = GasTermModel_.goodsId.id;
  private final static int __ID_tableState = GasTermModel_.tableState.id;

  public GasTermModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, GasTermModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(GasTermModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(GasTermModel entity) {
    String termId = entity.getTermId();
    // A null string is passed with property id 0, which leaves that slot out of the write. termId
    // and parentTermId start as empty strings, so they are skipped only when explicitly set to
    // null.
    int __id2 = termId != null ? __ID_termId : 0;
    String parentTermId = entity.getParentTermId();
    int __id3 = parentTermId != null ? __ID_parentTermId : 0;
    String tableNm = entity.getTableNm();
    int __id4 = tableNm != null ? __ID_tableNm : 0;
    String tmUserCd = entity.getTmUserCd();
    int __id5 = tmUserCd != null ? __ID_tmUserCd : 0;

    // PUT_FLAG_FIRST opens a multi-part put that holds the first four strings; 0 is passed as the
    // key because the key goes with the final call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, termId, __id3, parentTermId, __id4, tableNm, __id5, tmUserCd);

    String tableState = entity.getTableState();
    int __id9 = tableState != null ? __ID_tableState : 0;

    // The closing PUT_FLAG_COMPLETE call carries the entity's tableId as the key, together with
    // tableState and the three long fields. Every unused slot gets id 0 and a zero or null value.
    // The call returns the id under which the row was stored.
    long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
    __id9, tableState, 0, null, 0, null, 0, null,
    __ID_tableSn, entity.getTableSn(),
    __ID_areaId, entity.getAreaId(),
    __ID_goodsId, entity.getGoodsId(),
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the returned id back means a later put of the same object updates that row. With a
    // tableId of 0 the store picks the id: for example, 0 goes in, 12 comes out, and tableId
    // becomes 12.
    entity.setTableId(__assignedId);
    return __assignedId;
  }
  @Internal
  static final class Factory implements CursorFactory<GasTermModel> {
    @Override
    public Cursor<GasTermModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new GasTermModelCursor(tx, cursor, boxStore);
    }
  }
}
