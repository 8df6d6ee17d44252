/*
 * Builds ClientRequest messages; both constructors hand ClientRequest's shared default instance to
 * ProtoBuilder, and the package constructor never reads its switch map argument.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link ClientRequest}. */
public final class ClientRequestBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.ClientRequest, ClientRequestBuilder>
    implements MessageMarker {
  private ClientRequestBuilder() {
    super(com.google.android.libraries.places.internal.ClientRequest.defaultInstance);
  }

  ClientRequestBuilder(ClientRequestSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.ClientRequest.defaultInstance);
  }
}
