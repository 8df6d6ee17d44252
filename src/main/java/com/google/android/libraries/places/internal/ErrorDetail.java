/*
 * Deprecated message type with five int fields. Its default instance is passed to
 * registerDefaultInstance at class load, and dispatchMethod serves that instance, fresh instances,
 * builders and the message info by method code.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
@Deprecated
public final class ErrorDetail extends ProtoMessage<ErrorDetail> implements MessageMarker {

  static final com.google.android.libraries.places.internal.ErrorDetail defaultInstance =
      new com.google.android.libraries.places.internal.ErrorDetail();

  private int flags;

  private int severity;

  private int code;

  private int level;

  private int subCode;

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.ErrorDetail.class, defaultInstance);
  }

  private ErrorDetail() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        // Returns 1 for any instance, regardless of field values.
        return (byte) 1;
      case 2:
        // The table holds five entries, as many as the instance fields.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              ""
            });
      case 3:
        return new com.google.android.libraries.places.internal.ErrorDetail();
      case 4:
        return new ErrorDetailBuilder(null);
      case 5:
        return defaultInstance;
      default:
        // Codes with no branch land here; for example, method 2 gives case 1 and returns null.
        return null;
    }
  }

}
