/*
 * Shared zzags singleton that zzps passes among its schema objects.
 */
package com.google.android.libraries.places.internal;

final class zzpo implements zzags {

  static final zzags zza = new zzpo();

  private zzpo() {
  }
}
