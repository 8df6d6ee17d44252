/*
 * Describes `DeskAreaModel` to ObjectBox: entity id 5, the six stored properties, the id property,
 * the cursor factory and the id getter. `DeskAreaModelCursor` reads its property ids from the
 * constants here, so a change to an id must stay in line with that cursor.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeskAreaModel_ implements EntityInfo<DeskAreaModel> {
  public static final String __DB_NAME = "DeskAreaModel";
  
  public static final int __ENTITY_ID = 5;
  
  public static final String __ENTITY_NAME = "DeskAreaModel";
  
  public static final Class<DeskAreaModel> __ENTITY_CLASS = DeskAreaModel.class;
  
  public static final CursorFactory<DeskAreaModel> __CURSOR_FACTORY = new DeskAreaModelCursor.Factory();
  
  static final DeskAreaModelIdGetter __ID_GETTER = new DeskAreaModelIdGetter();
  
  // Must be created before the properties below, which reference it
  public static final DeskAreaModel_ __INSTANCE = new DeskAreaModel_();

  /**
   * `areaId` is marked as the id property, named `areaId` in the database, so the area's own id is
   * the stored key.
   */
  public static final Property<DeskAreaModel> areaId = new Property<>(__INSTANCE, 0, 1, long.class, "areaId", true, "areaId");
  public static final Property<DeskAreaModel> areaName = new Property<>(__INSTANCE, 1, 2, String.class, "areaName");
  public static final Property<DeskAreaModel> areaSn = new Property<>(__INSTANCE, 2, 3, long.class, "areaSn");
  public static final Property<DeskAreaModel> areaState = new Property<>(__INSTANCE, 3, 4, String.class, "areaState");
  /**
   * The ordinal and id are out of step for `eatingModel` (ordinal 4, id 6) and `json` (ordinal 5,
   * id 5). Code must use `.id` for storage and the ordinal only for the array position.
   */
  public static final Property<DeskAreaModel> eatingModel = new Property<>(__INSTANCE, 4, 6, String.class, "eatingModel");
  public static final Property<DeskAreaModel> json = new Property<>(__INSTANCE, 5, 5, String.class, "json");
  
  /**
   * The order follows the ordinals 0 to 5. The derived fields of `DeskAreaModel`, such as
   * `minCostAmt`, have no entry here and are not stored on their own.
   */
  public static final Property<DeskAreaModel>[] __ALL_PROPERTIES = new Property[]{
      areaId,
      areaName,
      areaSn,
      areaState,
      eatingModel,
      json
  };
  
  public static final Property<DeskAreaModel> __ID_PROPERTY = areaId;

  @Override
  public Class<DeskAreaModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DeskAreaModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DeskAreaModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<DeskAreaModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<DeskAreaModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads the key through `getAreaId`, which returns the same value as the entity's `getId`
   * override.
   */
  static final class DeskAreaModelIdGetter implements IdGetter<DeskAreaModel> {
    @Override
    public long getId(DeskAreaModel object) {
      return object.getAreaId();
    }
  }
}
