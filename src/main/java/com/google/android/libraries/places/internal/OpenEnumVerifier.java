package com.google.android.libraries.places.internal;

/** Enum verifier used by {@link PlaceRequest}. */
final class OpenEnumVerifier implements EnumVerifier {
  static final EnumVerifier instance = new OpenEnumVerifier();

  private OpenEnumVerifier() {}

  @Override
  public boolean isInRange(int value) {
    return true;
  }
}
