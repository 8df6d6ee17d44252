/*
 * Describes the DBTicketModel entity to ObjectBox: its name, entity id 11, every stored property,
 * the cursor factory and how an object's id is read. The static fields are built once when the
 * class loads, and the interface methods below only hand them back. Code that builds queries or
 * reads raw values through the `Property` constants depends on this table matching what is stored.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBTicketModel_ implements EntityInfo<DBTicketModel> {
  public static final String __DB_NAME = "DBTicketModel";
  
  /**
   * Entity id within the store's model. It is kept apart from the name, so renaming the class
   * alone does not change which stored entity it maps to.
   */
  public static final int __ENTITY_ID = 11;
  
  public static final String __ENTITY_NAME = "DBTicketModel";
  
  public static final Class<DBTicketModel> __ENTITY_CLASS = DBTicketModel.class;
  
  public static final CursorFactory<DBTicketModel> __CURSOR_FACTORY = new DBTicketModelCursor.Factory();
  
  static final DBTicketModelIdGetter __ID_GETTER = new DBTicketModelIdGetter();
  
  // Must be created before the properties below, which reference it
  public static final DBTicketModel_ __INSTANCE = new DBTicketModel_();

  /**
   * The constructor takes the owning entity info, the ordinal, the property id, the Java type and
   * the name. For `id`, the extra `true` marks it as the id property and the last argument is its
   * database name. The ordinal is the position in `__ALL_PROPERTIES`, and the property id
   * identifies the field in storage.
   */
  public static final Property<DBTicketModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * The ordinal and id differ here (ordinal 1, id 14), so the id cannot be taken as an array
   * index. Every other property has ordinal + 1 = id.
   */
  public static final Property<DBTicketModel> dbType = new Property<>(__INSTANCE, 1, 14, int.class, "dbType");
  public static final Property<DBTicketModel> escCmd = new Property<>(__INSTANCE, 2, 2, String.class, "escCmd");
  public static final Property<DBTicketModel> deviceType = new Property<>(__INSTANCE, 3, 3, int.class, "deviceType");
  public static final Property<DBTicketModel> ticketUuid = new Property<>(__INSTANCE, 4, 4, String.class, "ticketUuid");
  public static final Property<DBTicketModel> ticketType = new Property<>(__INSTANCE, 5, 5, String.class, "ticketType");
  public static final Property<DBTicketModel> printCount = new Property<>(__INSTANCE, 6, 6, int.class, "printCount");
  public static final Property<DBTicketModel> systemTime = new Property<>(__INSTANCE, 7, 7, long.class, "systemTime");
  public static final Property<DBTicketModel> actionId = new Property<>(__INSTANCE, 8, 8, String.class, "actionId");
  public static final Property<DBTicketModel> infoIds = new Property<>(__INSTANCE, 9, 9, String.class, "infoIds");
  public static final Property<DBTicketModel> fromAppSn = new Property<>(__INSTANCE, 10, 10, String.class, "fromAppSn");
  public static final Property<DBTicketModel> fromId = new Property<>(__INSTANCE, 11, 11, long.class, "fromId");
  public static final Property<DBTicketModel> state = new Property<>(__INSTANCE, 12, 12, int.class, "state");
  public static final Property<DBTicketModel> rspState = new Property<>(__INSTANCE, 13, 13, int.class, "rspState");
  
  /**
   * The order must follow the ordinals 0 to 13 given above, so `__ALL_PROPERTIES[n]` is the
   * property whose ordinal is n.
   */
  public static final Property<DBTicketModel>[] __ALL_PROPERTIES = new Property[]{
      id,
      dbType,
      escCmd,
      deviceType,
      ticketUuid,
      ticketType,
      printCount,
      systemTime,
      actionId,
      infoIds,
      fromAppSn,
      fromId,
      state,
      rspState
  };
  
  /**
   * `id` serves both as an ordinary property and as the key that `getIdProperty` reports.
   */
  public static final Property<DBTicketModel> __ID_PROPERTY = id;

  @Override
  public Class<DBTicketModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DBTicketModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DBTicketModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<DBTicketModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<DBTicketModel> getIdGetter() {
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
   * ObjectBox uses this to read an object's key, for example to decide whether a put inserts or
   * updates. It simply forwards to `getId` on the entity.
   */
  static final class DBTicketModelIdGetter implements IdGetter<DBTicketModel> {
    @Override
    public long getId(DBTicketModel object) {
      return object.getId();
    }
  }
}
