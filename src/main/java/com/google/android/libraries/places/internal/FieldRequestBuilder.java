/*
 * Builds FieldRequest messages starting from FieldRequest's shared default instance. The
 * FieldRequestSwitchMap argument is ignored, which lets FieldRequest.dispatchMethod pass null.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link FieldRequest}. */
public final class FieldRequestBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.FieldRequest, FieldRequestBuilder>
    implements MessageMarker {
  private FieldRequestBuilder() {
    super(com.google.android.libraries.places.internal.FieldRequest.defaultInstance);
  }

  FieldRequestBuilder(FieldRequestSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.FieldRequest.defaultInstance);
  }
}
