/*
 * Message type with a flags int, one location sub-message, three booleans and a string. Its
 * default instance is registered at class load, and dispatchMethod hands out that instance, new
 * instances and builders.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class SearchRequest2 extends ProtoMessage<SearchRequest2> implements MessageMarker {

  static final com.google.android.libraries.places.internal.SearchRequest2 defaultInstance =
      new com.google.android.libraries.places.internal.SearchRequest2();

  private int flags;

  private com.google.android.libraries.places.internal.LocationInfo nameInfo;

  private boolean openNow;

  private boolean verified;

  private boolean permanent;

  /**
   * Starts as an empty string rather than null in every instance.
   */
  private String text = "";

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.SearchRequest2.class, defaultInstance);
  }

  private SearchRequest2() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Six entries, matching the six instance fields.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              ""
            });
      case 3:
        return new com.google.android.libraries.places.internal.SearchRequest2();
      case 4:
        // Method 5 lands here and returns a SearchRequestBuilder2, whose switch map parameter is
        // never read.
        return new SearchRequestBuilder2(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
