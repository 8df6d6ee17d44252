/*
 * Enum verifier that accepts every integer, since isInRange returns true whatever value it gets.
 */
package com.google.android.libraries.places.internal;

/** Enum verifier used by {@link FilterOptions}. */
final class DeprecatedEnumVerifier implements EnumVerifier {
  static final EnumVerifier instance = new DeprecatedEnumVerifier();

  private DeprecatedEnumVerifier() {}

  @Override
  public boolean isInRange(int value) {
    return true;
  }
}
