/*
 * Shared zzags singleton that zzpr passes among its schema objects.
 */
package com.google.android.libraries.places.internal;

final class zzpq implements zzags {

  static final zzags zza = new zzpq();

  private zzpq() {
  }
}
