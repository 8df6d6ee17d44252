/*
 * Builds PhotoDetail messages starting from PhotoDetail's static default instance; both
 * constructors ignore everything else, including the DetailSwitchMap argument.
 */
package com.google.android.libraries.places.internal;

/** Builder for {@link PhotoDetail}. */
public final class PhotoDetailBuilder
    extends ProtoBuilder<com.google.android.libraries.places.internal.PhotoDetail, PhotoDetailBuilder>
    implements MessageMarker {
  private PhotoDetailBuilder() {
    super(com.google.android.libraries.places.internal.PhotoDetail.defaultInstance);
  }

  PhotoDetailBuilder(DetailSwitchMap switchMap) {
    super(com.google.android.libraries.places.internal.PhotoDetail.defaultInstance);
  }
}
