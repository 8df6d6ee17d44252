/*
 * Verifier that accepts any int, because isInRange returns true for every value it is given.
 */
package com.google.android.libraries.places.internal;

/** Enum verifier used by {@link PlaceSearchRequest}. */
final class UnknownEnumVerifier implements EnumVerifier {
  static final EnumVerifier instance = new UnknownEnumVerifier();

  private UnknownEnumVerifier() {}

  @Override
  public boolean isInRange(int value) {
    return true;
  }
}
