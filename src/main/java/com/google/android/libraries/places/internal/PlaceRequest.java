/*
 * Message type of 23 primitive fields (ints, longs, floats, doubles and booleans) with no
 * sub-messages. Class loading creates and registers the default instance, and dispatchMethod
 * serves requests from it by method code.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class PlaceRequest extends ProtoMessage<PlaceRequest> implements MessageMarker {

  static final com.google.android.libraries.places.internal.PlaceRequest defaultInstance =
      new com.google.android.libraries.places.internal.PlaceRequest();

  /**
   * All fields start at Java's zero values (0, 0.0 or false); the private constructor sets
   * nothing.
   */
  private int versionCode;

  private boolean clickable;

  private long startTime;

  private long endTime;

  private int retryCount;

  private float width;

  private float height;

  private boolean enabled;

  private float margin;

  private double ratio;

  private int limit;

  private long timeout;

  private float alpha;

  private float weight;

  private float scaleX;

  private float scaleY;

  private float padding;

  private float radius;

  private float offsetX;

  private float offsetY;

  private boolean selected;

  private boolean visible;

  private boolean focusable;

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.PlaceRequest.class, defaultInstance);
  }

  private PlaceRequest() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        // Returned whatever the fields hold.
        return (byte) 1;
      case 2:
        // There are 25 entries. The two OpenEnumVerifier objects, at the sixth and thirteenth
        // positions, accept every int, and the other 23 match the instance field count.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              OpenEnumVerifier.instance,
              "",
              "",
              "",
              "",
              "",
              "",
              OpenEnumVerifier.instance,
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              ""
            });
      case 3:
        return new com.google.android.libraries.places.internal.PlaceRequest();
      case 4:
        // Method 5 maps to case 4; the null resolves to the single one-argument constructor, whose
        // switch map parameter is never read.
        return new PlaceRequestBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
