/*
 * Describes the OrderModel entity to the ObjectBox database. A singleton EntityInfo exposes the
 * entity class, the database name and a numeric entity id. It also provides one Property
 * descriptor per persisted field, the cursor factory that reads and writes rows, and an id getter.
 * Static fields are built in declaration order, so __INSTANCE exists before the Property constants
 * that reference it. The property array and the id property are assembled last from those
 * constants. Queries name fields through the Property constants, while the box machinery reaches
 * the shared static values through the interface methods.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class OrderModel_ implements EntityInfo<OrderModel> {

  public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;
  public static final String __DB_NAME = "OrderModel";
  /**
   * Returned by getEntityId(); together with __ENTITY_NAME it identifies this entity in the
   * database model.
   */
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "OrderModel";

  /**
   * This single factory instance is what getCursorFactory() returns; the cursors it creates do the
   * field reads and writes for stored OrderModel objects.
   */
  public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();
  /**
   * Package-private id getter returned by getIdGetter(); it reads tableId, the same field that
   * __ID_PROPERTY describes.
   */
  static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();
  /**
   * This must be initialized before the Property constants below, because each one passes
   * __INSTANCE as its owning entity; moved after them, those properties would get a null owner.
   */
  public static final OrderModel_ __INSTANCE = new OrderModel_();

  /**
   * The arguments are the owning entity, the ordinal (0), the property id in the database model
   * (44), the Java type, the field name, the id flag and the database name. tableId is the only
   * property built with the id flag set, so it is the key that getId reads.
   */
  public static final Property<OrderModel> tableId = new Property<>(__INSTANCE, 0, 44, long.class, "tableId", true, "tableId");
  /**
   * Ordinals run from 0 to 47 in declaration order, but model ids do not follow them: orderNo has
   * ordinal 1 and id 1, while thirdOrderNo has ordinal 2 and id 45. An id therefore cannot be
   * derived from a property's position.
   */
  public static final Property<OrderModel> orderNo = new Property<>(__INSTANCE, 1, 1, long.class, "orderNo");
  public static final Property<OrderModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 45, String.class, "thirdOrderNo");
  public static final Property<OrderModel> parentOrderNo = new Property<>(__INSTANCE, 3, 49, String.class, "parentOrderNo");
  public static final Property<OrderModel> shopId = new Property<>(__INSTANCE, 4, 2, long.class, "shopId");
  public static final Property<OrderModel> tmTalvatiaId = new Property<>(__INSTANCE, 5, 3, String.class, "tmTalvatiaId");
  public static final Property<OrderModel> termName = new Property<>(__INSTANCE, 6, 4, String.class, "termName");
  public static final Property<OrderModel> orderType = new Property<>(__INSTANCE, 7, 5, String.class, "orderType");
  public static final Property<OrderModel> orderAmt = new Property<>(__INSTANCE, 8, 6, long.class, "orderAmt");
  public static final Property<OrderModel> orderDisAmt = new Property<>(__INSTANCE, 9, 7, long.class, "orderDisAmt");
  public static final Property<OrderModel> cashierDisAmt = new Property<>(__INSTANCE, 10, 22, long.class, "cashierDisAmt");
  public static final Property<OrderModel> payAmt = new Property<>(__INSTANCE, 11, 8, long.class, "payAmt");
  public static final Property<OrderModel> guestsCount = new Property<>(__INSTANCE, 12, 9, long.class, "guestsCount");
  public static final Property<OrderModel> userMemo = new Property<>(__INSTANCE, 13, 10, String.class, "userMemo");
  public static final Property<OrderModel> isAccountOrder = new Property<>(__INSTANCE, 14, 39, String.class, "isAccountOrder");
  public static final Property<OrderModel> mealCode = new Property<>(__INSTANCE, 15, 11, String.class, "mealCode");
  public static final Property<OrderModel> discountType = new Property<>(__INSTANCE, 16, 12, String.class, "discountType");
  public static final Property<OrderModel> discountTypeExtra = new Property<>(__INSTANCE, 17, 40, String.class, "discountTypeExtra");
  public static final Property<OrderModel> couponAmt = new Property<>(__INSTANCE, 18, 13, long.class, "couponAmt");
  public static final Property<OrderModel> memberDayDisAmt = new Property<>(__INSTANCE, 19, 41, long.class, "memberDayDisAmt");
  public static final Property<OrderModel> integralDeductionAmt = new Property<>(__INSTANCE, 20, 14, long.class, "integralDeductionAmt");
  public static final Property<OrderModel> expressAmt = new Property<>(__INSTANCE, 21, 15, long.class, "expressAmt");
  public static final Property<OrderModel> fullMinusAmt = new Property<>(__INSTANCE, 22, 16, long.class, "fullMinusAmt");
  public static final Property<OrderModel> integral = new Property<>(__INSTANCE, 23, 17, long.class, "integral");
  /**
   * crtTm is stored as a Date, while recUpdTm is a String with a separate Date property
   * recUpdTmDate (id 36) beside it; payTm, finshTm and payDeadlineTm remain Strings.
   */
  public static final Property<OrderModel> crtTm = new Property<>(__INSTANCE, 24, 18, Date.class, "crtTm");
  public static final Property<OrderModel> recUpdTm = new Property<>(__INSTANCE, 25, 20, String.class, "recUpdTm");
  public static final Property<OrderModel> recUpdTmDate = new Property<>(__INSTANCE, 26, 36, Date.class, "recUpdTmDate");
  public static final Property<OrderModel> payTm = new Property<>(__INSTANCE, 27, 35, String.class, "payTm");
  public static final Property<OrderModel> finshTm = new Property<>(__INSTANCE, 28, 19, String.class, "finshTm");
  public static final Property<OrderModel> payDeadlineTm = new Property<>(__INSTANCE, 29, 21, String.class, "payDeadlineTm");
  public static final Property<OrderModel> cashierId = new Property<>(__INSTANCE, 30, 23, String.class, "cashierId");
  public static final Property<OrderModel> channelType = new Property<>(__INSTANCE, 31, 24, String.class, "channelType");
  public static final Property<OrderModel> orderState = new Property<>(__INSTANCE, 32, 25, String.class, "orderState");
  public static final Property<OrderModel> expressState = new Property<>(__INSTANCE, 33, 26, String.class, "expressState");
  public static final Property<OrderModel> payType = new Property<>(__INSTANCE, 34, 27, String.class, "payType");
  public static final Property<OrderModel> mchntExpressCost = new Property<>(__INSTANCE, 35, 28, long.class, "mchntExpressCost");
  public static final Property<OrderModel> orderCancelReason = new Property<>(__INSTANCE, 36, 29, String.class, "orderCancelReason");
  public static final Property<OrderModel> isMealOrder = new Property<>(__INSTANCE, 37, 30, String.class, "isMealOrder");
  public static final Property<OrderModel> orderModel = new Property<>(__INSTANCE, 38, 50, String.class, "orderModel");
  /**
   * pendingOrder, mealConfirmOffline and canChooseCustomDis are the only boolean properties; the
   * rest are long, String or Date.
   */
  public static final Property<OrderModel> pendingOrder = new Property<>(__INSTANCE, 39, 31, boolean.class, "pendingOrder");
  public static final Property<OrderModel> notConfirmDishCount = new Property<>(__INSTANCE, 40, 37, long.class, "notConfirmDishCount");
  public static final Property<OrderModel> commentState = new Property<>(__INSTANCE, 41, 38, String.class, "commentState");
  public static final Property<OrderModel> json = new Property<>(__INSTANCE, 42, 32, String.class, "json");
  public static final Property<OrderModel> mealConfirmOffline = new Property<>(__INSTANCE, 43, 46, boolean.class, "mealConfirmOffline");
  public static final Property<OrderModel> invoiceState = new Property<>(__INSTANCE, 44, 33, String.class, "invoiceState");
  public static final Property<OrderModel> invoiceAmt = new Property<>(__INSTANCE, 45, 34, long.class, "invoiceAmt");
  public static final Property<OrderModel> canChooseCustomDis = new Property<>(__INSTANCE, 46, 47, boolean.class, "canChooseCustomDis");
  public static final Property<OrderModel> thirdIsBaskets = new Property<>(__INSTANCE, 47, 48, String.class, "thirdIsBaskets");

  @Override
  public Class<OrderModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<OrderModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Supplies the key of a stored object by calling getTableId; a null argument would throw
   * NullPointerException, so callers pass a real object.
   */
  static final class OrderModelIdGetter implements IdGetter<OrderModel> {

    @Override
    public long getId(OrderModel object) {
      return object.getTableId();
    }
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
   * Listed in ordinal order, so __ALL_PROPERTIES[i] has ordinal i. It is declared after every
   * Property constant because static initialization runs top to bottom; placed earlier, it would
   * be filled with nulls.
   */
  public static final Property<OrderModel>[] __ALL_PROPERTIES = new Property[]{
      tableId,
      orderNo,
      thirdOrderNo,
      parentOrderNo,
      shopId,
      tmTalvatiaId,
      termName,
      orderType,
      orderAmt,
      orderDisAmt,
      cashierDisAmt,
      payAmt,
      guestsCount,
      userMemo,
      isAccountOrder,
      mealCode,
      discountType,
      discountTypeExtra,
      couponAmt,
      memberDayDisAmt,
      integralDeductionAmt,
      expressAmt,
      fullMinusAmt,
      integral,
      crtTm,
      recUpdTm,
      recUpdTmDate,
      payTm,
      finshTm,
      payDeadlineTm,
      cashierId,
      channelType,
      orderState,
      expressState,
      payType,
      mchntExpressCost,
      orderCancelReason,
      isMealOrder,
      orderModel,
      pendingOrder,
      notConfirmDishCount,
      commentState,
      json,
      mealConfirmOffline,
      invoiceState,
      invoiceAmt,
      canChooseCustomDis,
      thirdIsBaskets
  };

  /**
   * Declared after tableId so that it refers to the already built descriptor; getIdProperty()
   * returns it.
   */
  public static final Property<OrderModel> __ID_PROPERTY = tableId;

}
