/*
 * Static ObjectBox metadata for KDSNoticeModel: the entity name, entity id 22, one Property per
 * stored field, the id getter and the cursor factory, all returned through EntityInfo methods.
 * KDSNoticeModelCursor reads its property ids from here.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListToStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

public final class KDSNoticeModel_ implements EntityInfo<KDSNoticeModel> {
  public static final String __DB_NAME = "KDSNoticeModel";
  public static final int __ENTITY_ID = 22;
  public static final String __ENTITY_NAME = "KDSNoticeModel";
  public static final Class<KDSNoticeModel> __ENTITY_CLASS = KDSNoticeModel.class;

  public static final CursorFactory<KDSNoticeModel> __CURSOR_FACTORY = new KDSNoticeModelCursor.Factory();

  static final KDSNoticeModelIdGetter __ID_GETTER = new KDSNoticeModelIdGetter();

  /**
   * Declared before the Property fields because static fields initialise in order; moved below
   * them, each Property would receive null.
   */
  public static final KDSNoticeModel_ __INSTANCE = new KDSNoticeModel_();

  // Convenience constants for all properties
  public static final Property<KDSNoticeModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The arguments are the ordinal, then the property id (2 here), then the type and name;
   * KDSNoticeModelCursor passes that id to put.
   */
  public static final Property<KDSNoticeModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

  public static final Property<KDSNoticeModel> thridOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thridOrderNo");

  public static final Property<KDSNoticeModel> isShowInDesk = new Property<>(__INSTANCE, 3, 4, boolean.class, "isShowInDesk");

  /**
   * Stored as a String column, and ListToStringConverter turns it back into an ArrayList on load.
   */
  public static final Property<KDSNoticeModel> makeDishDetailList = new Property<>(__INSTANCE, 4, 5, String.class, "makeDishDetailList", false, "makeDishDetailList", ListToStringConverter.class, ArrayList.class);

  public static final Property<KDSNoticeModel> tableTalvatiaId = new Property<>(__INSTANCE, 5, 6, String.class, "tableTalvatiaId");

  /**
   * Listed in ordinal order, 0 to 5, matching the second constructor argument of each property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<KDSNoticeModel>[] __ALL_PROPERTIES = new Property[]{
      id,
      orderNo,
      thridOrderNo,
      isShowInDesk,
      makeDishDetailList,
      tableTalvatiaId
  };

  public static final Property<KDSNoticeModel> __ID_PROPERTY = id;

  /**
   * Reads the id through the entity's own getter; the cursor uses it via __ID_GETTER.
   */
  static final class KDSNoticeModelIdGetter implements IdGetter<KDSNoticeModel> {
    @Override
    public long getId(KDSNoticeModel entity) {
      return entity.getId();
    }
  }

  @Override
  public Class<KDSNoticeModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<KDSNoticeModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<KDSNoticeModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns a literal that must stay equal to __ENTITY_ID.
   */
  @Override
  public int getEntityId() {
    return 22;
  }

  @Override
  public IdGetter<KDSNoticeModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<KDSNoticeModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
}
