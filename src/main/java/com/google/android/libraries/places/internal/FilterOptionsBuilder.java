/*
 * Builds FilterOptions messages from FilterOptions' shared default instance. It reuses
 * FieldRequestSwitchMap as its constructor argument type, and that argument is never read.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link FilterOptions}. */
public final class FilterOptionsBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.FilterOptions, FilterOptionsBuilder>
    implements MessageMarker {
  private FilterOptionsBuilder() {
    super(com.google.android.libraries.places.internal.FilterOptions.defaultInstance);
  }

  FilterOptionsBuilder(FieldRequestSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.FilterOptions.defaultInstance);
  }
}
