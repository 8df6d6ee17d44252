/*
 * Shared zzags singleton that zzqr passes among its schema objects, before zzqp.
 */
package com.google.android.libraries.places.internal;

final class zzqq implements zzags {

  static final zzags zza = new zzqq();

  private zzqq() {
  }
}
