package com.google.android.libraries.places.internal;

/** Enum verifier used by {@link PlaceSearchRequest} and {@link FilterOptions}. */
final class ClosedEnumVerifier implements EnumVerifier {
  static final EnumVerifier instance = new ClosedEnumVerifier();

  private ClosedEnumVerifier() {}

  @Override
  public boolean isInRange(int value) {
    return false;
  }
}
