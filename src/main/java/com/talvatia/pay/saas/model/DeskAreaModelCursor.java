/*
 * Writes a `DeskAreaModel` into ObjectBox by handing its stored fields to the native cursor. `put`
 * gathers the non-null strings in one call and then the id and `areaSn` in a second call. It
 * writes the id that the store assigns back onto the entity. The property ids are copied from
 * `DeskAreaModel_` when the class loads.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DeskAreaModelCursor extends Cursor<DeskAreaModel> {
  /**
   * Shares the id getter from the entity info, so both places read the key the same way, through
   * `getAreaId`.
   */
  private static final DeskAreaModel_.DeskAreaModelIdGetter ID_GETTER = DeskAreaModel_.__ID_GETTER;
  
  private static final int __ID_areaName = DeskAreaModel_.areaName.id;
  private static final int __ID_areaSn = DeskAreaModel_.areaSn.id;
  private static final int __ID_areaState = DeskAreaModel_.areaState.id;
  private static final int __ID_eatingModel = DeskAreaModel_.eatingModel.id;
  private static final int __ID_json = DeskAreaModel_.json.id;
  
  public DeskAreaModelCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
    super(tx, cursorHandle, DeskAreaModel_.__INSTANCE, boxStoreForEntities);
  }
  
  @Override
  public final long getId(DeskAreaModel entity) {
    return ID_GETTER.getId(entity);
  }
  
  @Override
  public final long put(DeskAreaModel entity) {
    String areaName = entity.getAreaName();
    // A property id of 0 tells the collect call to skip that slot, so a null string is left out
    // instead of being written.
    int __id1 = areaName != null ? __ID_areaName : 0;
    String areaState = entity.getAreaState();
    int __id3 = areaState != null ? __ID_areaState : 0;
    String eatingModel = entity.getEatingModel();
    int __id5 = eatingModel != null ? __ID_eatingModel : 0;
    String json = entity.getJson();
    int __id6 = json != null ? __ID_json : 0;
    
    collect400000(cursor, 0, 1,
        __id1, areaName,
        __id3, areaState,
        __id5, eatingModel,
        __id6, json);
    
    // The string call passed key 0, and this call passes the real key. With an `areaId` of 0 the
    // store assigns a new id, and otherwise it updates that id. The zero slots after `areaSn` are
    // unused long slots.
    long __assignedId = collect004000(cursor, entity.getAreaId(), 2,
        __ID_areaSn, entity.getAreaSn(),
        0, 0, 0, 0,
        0, 0);
    // Writes the assigned id back so the caller's object holds the key that was actually stored.
    entity.setAreaId(__assignedId);
    
    return __assignedId;
  }
  
  /**
   * `DeskAreaModel_` uses this factory to create a cursor for each transaction.
   */
  static final class Factory implements CursorFactory<DeskAreaModel> {
    @Override
    public Cursor<DeskAreaModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DeskAreaModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
