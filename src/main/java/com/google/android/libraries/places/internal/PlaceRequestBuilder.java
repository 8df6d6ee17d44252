/*
 * Builds PlaceRequest messages starting from PlaceRequest.defaultInstance; its
 * PlaceRequestSwitchMap argument is never read.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link PlaceRequest}. */
public final class PlaceRequestBuilder extends ProtoBuilder<PlaceRequest, PlaceRequestBuilder>
    implements MessageMarker {
  private PlaceRequestBuilder() {
    super(PlaceRequest.defaultInstance);
  }

  PlaceRequestBuilder(PlaceRequestSwitchMap switchMap) {
    super(PlaceRequest.defaultInstance);
  }
}
