/*
 * Builds Timing messages from Timing.defaultInstance; it shares the DetailSwitchMap parameter type
 * with other builders and ignores the argument.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link Timing}. */
public final class TimingBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.Timing, TimingBuilder>
    implements MessageMarker {
  private TimingBuilder() {
    super(com.google.android.libraries.places.internal.Timing.defaultInstance);
  }

  TimingBuilder(DetailSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.Timing.defaultInstance);
  }
}
