/*
 * Builds PhotoRequest2 messages from its default instance; the PhotoRequestSwitchMap constructor
 * argument goes unread.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link PhotoRequest2}. */
public final class PhotoRequestBuilder extends ProtoBuilder<PhotoRequest2, PhotoRequestBuilder>
    implements MessageMarker {
  private PhotoRequestBuilder() {
    super(PhotoRequest2.defaultInstance);
  }

  PhotoRequestBuilder(PhotoRequestSwitchMap switchMap) {
    super(PhotoRequest2.defaultInstance);
  }
}
