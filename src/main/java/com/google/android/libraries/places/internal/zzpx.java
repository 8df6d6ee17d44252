/*
 * Singleton zzags instance; the private constructor keeps zza the only one.
 */
package com.google.android.libraries.places.internal;

final class zzpx implements zzags {

  static final zzags zza = new zzpx();

  private zzpx() {
  }
}
