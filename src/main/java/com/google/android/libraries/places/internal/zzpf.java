/*
 * Shared zzags singleton that zzpg passes among its schema objects.
 */
package com.google.android.libraries.places.internal;

final class zzpf implements zzags {

  static final zzags zza = new zzpf();

  private zzpf() {
  }
}
