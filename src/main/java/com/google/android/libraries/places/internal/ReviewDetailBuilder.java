/*
 * Builds ReviewDetail messages from ReviewDetail's static default instance; the DetailSwitchMap
 * passed to the package constructor has no effect on the builder.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link ReviewDetail}. */
public final class ReviewDetailBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.ReviewDetail, ReviewDetailBuilder>
    implements MessageMarker {
  private ReviewDetailBuilder() {
    super(com.google.android.libraries.places.internal.ReviewDetail.defaultInstance);
  }

  ReviewDetailBuilder(DetailSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.ReviewDetail.defaultInstance);
  }
}
