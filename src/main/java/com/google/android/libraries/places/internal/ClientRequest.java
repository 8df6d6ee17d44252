/*
 * Defines a message type whose single shared default instance is created when the class loads and
 * passed to registerDefaultInstance. dispatchMethod answers requests by method code, handing out
 * that instance, fresh empty instances, builders or the message info.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class ClientRequest extends ProtoMessage<ClientRequest> implements MessageMarker {

  /**
   * Declared before the static block, so static initialization creates this instance before
   * registerDefaultInstance receives it.
   */
  static final com.google.android.libraries.places.internal.ClientRequest defaultInstance =
      new com.google.android.libraries.places.internal.ClientRequest();

  private int flags;

  private com.google.android.libraries.places.internal.LocationInfo locationInfo;

  private com.google.android.libraries.places.internal.AddressInfo addressInfo;

  private com.google.android.libraries.places.internal.ContentMessage typeInfo;

  private com.google.android.libraries.places.internal.PriceInfo priceInfo;

  private com.google.android.libraries.places.internal.ClientInfo3 openingInfo;

  private com.google.android.libraries.places.internal.EmptyMessage2 viewportInfo;

  private com.google.android.libraries.places.internal.PhoneInfo phoneInfo;

  private com.google.android.libraries.places.internal.WebsiteInfo websiteInfo;

  private com.google.android.libraries.places.internal.HoursInfo hoursInfo;

  private com.google.android.libraries.places.internal.EventRecord accessibilityInfo;

  private com.google.android.libraries.places.internal.RatingInfo ratingInfo;

  private com.google.android.libraries.places.internal.AttributionInfo attributionInfo;

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.ClientRequest.class, defaultInstance);
  }

  /**
   * Private, so new instances come only from this class: the default instance and each call with
   * method code 4 (case 3).
   */
  private ClientRequest() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        // Answers 1 for every instance, whatever its fields hold.
        return (byte) 1;
      case 2:
        // The object table holds 13 entries, as many as the instance fields declared above.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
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
              "",
              ""
            });
      case 3:
        return new com.google.android.libraries.places.internal.ClientRequest();
      case 4:
        // The builder ignores its switch map argument, so null is passed here; every builder
        // starts from defaultInstance.
        return new ClientRequestBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
