/*
 * Verifier under which every int counts as in range, because isInRange always answers true.
 */
package com.google.android.libraries.places.internal;

/** Enum value verifier. */
final class LegacyEnumVerifier implements EnumVerifier {
  static final EnumVerifier instance = new LegacyEnumVerifier();

  private LegacyEnumVerifier() {}

  @Override
  public boolean isInRange(int value) {
    return true;
  }
}
