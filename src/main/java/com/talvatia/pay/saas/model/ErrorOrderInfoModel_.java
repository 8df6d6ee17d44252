/*
 * Describes the ErrorOrderInfoModel entity to the ObjectBox store: its names, entity id, its three
 * properties, which property is the key, how to read a key from an object and how to build
 * cursors. Every accessor returns a static constant, so the one shared __INSTANCE serves all
 * callers.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ErrorOrderInfoModel_ implements EntityInfo<ErrorOrderInfoModel> {

  public static final String __DB_NAME = "ErrorOrderInfoModel";

  public static final String __ENTITY_NAME = __DB_NAME;

  public static final int __ENTITY_ID = 15;

  public static final Class<ErrorOrderInfoModel> __ENTITY_CLASS = ErrorOrderInfoModel.class;

  public static final CursorFactory<ErrorOrderInfoModel> __CURSOR_FACTORY = new ErrorOrderInfoModelCursor.Factory();

  @Internal
  static final ErrorOrderInfoModelIdGetter __ID_GETTER = new ErrorOrderInfoModelIdGetter();

  /**
   * __INSTANCE must be assigned before the Property fields below. Java runs static initializers in
   * textual order and each Property is built with __INSTANCE, so if it were moved lower they would
   * receive null.
   */
  public static final ErrorOrderInfoModel_ __INSTANCE = new ErrorOrderInfoModel_();

  /**
   * The arguments are owner, ordinal, property id, type, name, id flag and stored name. Ordinals
   * run 0 to 2 in declaration order, but the property ids are 3, 4 and 2, so the two numberings
   * must not be mixed up.
   */
  public static final Property<ErrorOrderInfoModel> tableId = new Property<>(__INSTANCE, 0, 3, long.class, "tableId", true, "tableId");

  public static final Property<ErrorOrderInfoModel> actionId = new Property<>(__INSTANCE, 1, 4, String.class, "actionId");

  public static final Property<ErrorOrderInfoModel> extInfo = new Property<>(__INSTANCE, 2, 2, String.class, "extInfo");

  public static final Property<ErrorOrderInfoModel>[] __ALL_PROPERTIES = new Property[]{
      tableId,
      actionId,
      extInfo
  };

  public static final Property<ErrorOrderInfoModel> __ID_PROPERTY = tableId;

  @Override
  public Class<ErrorOrderInfoModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<ErrorOrderInfoModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ErrorOrderInfoModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ErrorOrderInfoModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ErrorOrderInfoModel> getCursorFactory() {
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
  static final class ErrorOrderInfoModelIdGetter implements IdGetter<ErrorOrderInfoModel> {
    @Override
    public long getId(ErrorOrderInfoModel object) {
      // Reads the key straight from tableId, the same field __ID_PROPERTY names.
      return object.getTableId();
    }
  }
}
