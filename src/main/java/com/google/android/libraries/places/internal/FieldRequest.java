/*
 * Message type holding a flags int plus address, FilterOptions and location sub-messages. Class
 * loading creates its default instance and passes it to registerDefaultInstance, and
 * dispatchMethod answers method codes from it.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class FieldRequest extends ProtoMessage<FieldRequest> implements MessageMarker {

  static final com.google.android.libraries.places.internal.FieldRequest defaultInstance =
      new com.google.android.libraries.places.internal.FieldRequest();

  private int flags;

  private com.google.android.libraries.places.internal.AddressInfo addressInfo;

  /**
   * Holds a FilterOptions message; like the other sub-message fields, it is null in a newly
   * constructed instance.
   */
  private com.google.android.libraries.places.internal.FilterOptions geometry;

  private com.google.android.libraries.places.internal.LocationInfo locationInfo;

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.FieldRequest.class, defaultInstance);
  }

  private FieldRequest() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Four table entries, matching the four instance fields.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              ""
            });
      case 3:
        // Each call with method 4 yields a new, separate empty instance, unlike case 5, which
        // always returns the shared default.
        return new com.google.android.libraries.places.internal.FieldRequest();
      case 4:
        return new FieldRequestBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
