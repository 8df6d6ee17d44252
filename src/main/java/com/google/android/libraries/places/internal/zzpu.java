/*
 * Holds the only zzpu instance as zza, typed as zzags.
 */
package com.google.android.libraries.places.internal;

final class zzpu implements zzags {

  static final zzags zza = new zzpu();

  private zzpu() {
  }
}
