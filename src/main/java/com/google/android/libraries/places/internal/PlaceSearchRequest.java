/*
 * Message type of seven int and long fields plus a field list, with enum verifiers in its message
 * info. The default instance is created and registered on class load and served by dispatchMethod.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class PlaceSearchRequest extends ProtoMessage<PlaceSearchRequest>
    implements MessageMarker {

  /**
   * Built before defaultInstance, since static initializers run in source order.
   */
  private static final com.google.android.libraries.places.internal.FieldInfo validator =
      new com.google.android.libraries.places.internal.EmptyFieldInfo();

  static final com.google.android.libraries.places.internal.PlaceSearchRequest defaultInstance =
      new com.google.android.libraries.places.internal.PlaceSearchRequest();

  private int width;

  private int height;

  private long timestamp;

  private long expiry;

  private int maxWidth;

  private int maxHeight;

  private int sizeCode;

  /**
   * Every instance begins with the list that emptyFieldList returns.
   */
  private FieldList entries = emptyFieldList();

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.PlaceSearchRequest.class, defaultInstance);
  }

  private PlaceSearchRequest() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Eleven entries: one ClosedEnumVerifier, which rejects every value, and two
        // UnknownEnumVerifier objects, which accept every value. The other eight match the eight
        // instance fields.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              ClosedEnumVerifier.instance,
              "",
              "",
              "",
              "",
              "",
              UnknownEnumVerifier.instance,
              "",
              UnknownEnumVerifier.instance
            });
      case 3:
        return new com.google.android.libraries.places.internal.PlaceSearchRequest();
      case 4:
        // PlaceSearchRequestBuilder takes a PhotoRequestSwitchMap that it never reads, so null is
        // passed.
        return new PlaceSearchRequestBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
