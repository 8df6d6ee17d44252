/*
 * Shared zzags singleton that zzqr passes last among its schema objects.
 */
package com.google.android.libraries.places.internal;

final class zzqp implements zzags {

  static final zzags zza = new zzqp();

  private zzqp() {
  }
}
