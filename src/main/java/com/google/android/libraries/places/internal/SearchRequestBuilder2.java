/*
 * Builds SearchRequest2 messages from SearchRequest2.defaultInstance; the SearchRequestSwitchMap
 * argument exists only in the signature and is never read.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link SearchRequest2}. */
public final class SearchRequestBuilder2
    extends ProtoBuilder<com.google.android.libraries.places.internal.SearchRequest2, SearchRequestBuilder2>
    implements MessageMarker {
  private SearchRequestBuilder2() {
    super(com.google.android.libraries.places.internal.SearchRequest2.defaultInstance);
  }

  SearchRequestBuilder2(SearchRequestSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.SearchRequest2.defaultInstance);
  }
}
