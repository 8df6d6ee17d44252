/*
 * Builds ErrorDetail messages from ErrorDetail's shared default instance. The package constructor
 * takes a DetailSwitchMap but never reads it, so ErrorDetail passes null.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link ErrorDetail}. */
public final class ErrorDetailBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.ErrorDetail, ErrorDetailBuilder>
    implements MessageMarker {
  private ErrorDetailBuilder() {
    super(com.google.android.libraries.places.internal.ErrorDetail.defaultInstance);
  }

  ErrorDetailBuilder(DetailSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.ErrorDetail.defaultInstance);
  }
}
