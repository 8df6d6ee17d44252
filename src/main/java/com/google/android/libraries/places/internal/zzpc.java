/*
 * Shared zzags singleton that zzpd passes among its schema objects.
 */
package com.google.android.libraries.places.internal;

final class zzpc implements zzags {

  static final zzags zza = new zzpc();

  private zzpc() {
  }
}
