/*
 * Builds PlaceResponse messages from PlaceResponse.defaultInstance; the package constructor
 * ignores its PlaceResponseSwitchMap argument.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link PlaceResponse}. */
public final class PlaceResponseBuilder extends ProtoBuilder<PlaceResponse, PlaceResponseBuilder>
    implements MessageMarker {
  private PlaceResponseBuilder() {
    super(PlaceResponse.defaultInstance);
  }

  PlaceResponseBuilder(PlaceResponseSwitchMap switchMap) {
    super(PlaceResponse.defaultInstance);
  }
}
