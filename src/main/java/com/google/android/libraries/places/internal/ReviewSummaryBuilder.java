/*
 * Builds ReviewSummary messages, starting each from ReviewSummary.defaultInstance; the package
 * constructor accepts a DetailSwitchMap but does nothing with it.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link ReviewSummary}. */
public final class ReviewSummaryBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.ReviewSummary, ReviewSummaryBuilder>
    implements MessageMarker {
  private ReviewSummaryBuilder() {
    super(com.google.android.libraries.places.internal.ReviewSummary.defaultInstance);
  }

  ReviewSummaryBuilder(DetailSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.ReviewSummary.defaultInstance);
  }
}
