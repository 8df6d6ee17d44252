/*
 * Single zzags instance held in zza; the private constructor allows no others.
 */
package com.google.android.libraries.places.internal;

final class zzpt implements zzags {

  static final zzags zza = new zzpt();

  private zzpt() {
  }
}
