/*
 * Builds PlaceSearchRequest messages from that class's default instance; its constructor argument,
 * a PhotoRequestSwitchMap, is never read.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link PlaceSearchRequest}. */
public final class PlaceSearchRequestBuilder
    extends ProtoBuilder<PlaceSearchRequest, PlaceSearchRequestBuilder>
    implements MessageMarker {
  private PlaceSearchRequestBuilder() {
    super(PlaceSearchRequest.defaultInstance);
  }

  PlaceSearchRequestBuilder(PhotoRequestSwitchMap switchMap) {
    super(PlaceSearchRequest.defaultInstance);
  }
}
