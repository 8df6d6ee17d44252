/*
 * Supplies ObjectBox with the metadata for GasTermModel: stored name, entity id, the nine
 * properties, tableId as the key, an id getter and the cursor factory. GasTermModelCursor reads
 * its property ids from the Property constants here, and queries use the same constants to name
 * fields. All accessors hand back shared static values from the single __INSTANCE.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GasTermModel_ implements EntityInfo<GasTermModel> {

  public static final String __DB_NAME = "GasTermModel";

  public static final String __ENTITY_NAME = __DB_NAME;

  public static final int __ENTITY_ID = 17;

  public static final Class<GasTermModel> __ENTITY_CLASS = GasTermModel.class;

  public static final CursorFactory<GasTermModel> __CURSOR_FACTORY = new GasTermModelCursor.Factory();

  @Internal
  static final GasTermModelIdGetter __ID_GETTER = new GasTermModelIdGetter();

  /**
   * __INSTANCE must come before the Property fields, because static fields initialize in textual
   * order and every Property is built with it.
   */
  public static final GasTermModel_ __INSTANCE = new GasTermModel_();

  /**
   * The arguments are owner, ordinal, property id, type, name, id flag and stored name. Only
   * tableId sets the id flag, which marks it as the key.
   */
  public static final Property<GasTermModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

  /**
   * Ordinals run 0 to 8 and property ids run 1 to 9 in declaration order. The cursor passes the
   * property id, not the ordinal, to each collect call.
   */
  public static final Property<GasTermModel> termId = new Property<>(__INSTANCE, 1, 2, String.class, "termId");

  public static final Property<GasTermModel> parentTermId = new Property<>(__INSTANCE, 2, 3, String.class, "parentTermId");

  public static final Property<GasTermModel> tableNm = new Property<>(__INSTANCE, 3, 4, String.class, "tableNm");

  public static final Property<GasTermModel> tmUserCd = new Property<>(__INSTANCE, 4, 5, String.class, "tmUserCd");

  public static final Property<GasTermModel> tableSn = new Property<>(__INSTANCE, 5, 6, long.class, "tableSn");

  public static final Property<GasTermModel> areaId = new Property<>(__INSTANCE, 6, 7, long.class, "areaId");

  public static final Property<GasTermModel> goodsId = new Property<>(__INSTANCE, 7, 8, long.class, "goodsId");

  public static final Property<GasTermModel> tableState = new Property<>(__INSTANCE, 8, 9, String.class, "tableState");

  /**
   * The array follows the ordinals, so index i holds the property whose ordinal is i.
   */
  public static final Property<GasTermModel>[] __ALL_PROPERTIES = new Property[]{
      tableId,
      termId,
      parentTermId,
      tableNm,
      tmUserCd,
      tableSn,
      areaId,
      goodsId,
      tableState
  };

  public static final Property<GasTermModel> __ID_PROPERTY = tableId;

  @Override
  public Class<GasTermModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<GasTermModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<GasTermModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<GasTermModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<GasTermModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  static final class GasTermModelIdGetter implements IdGetter<GasTermModel> {
    @Override
    public long getId(GasTermModel object) {
      // GasTermModelCursor.getId delegates here, so the cursor and the store both read the key
      // from tableId.
      return object.getTableId();
    }
  }
}
