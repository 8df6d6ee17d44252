/*
 * Builder over zzps.zzb; zzps's hook creates it with a null zzpm.
 */
package com.google.android.libraries.places.internal;

public final class zzpn extends zzagl implements zzahx {
  private zzpn() {
    super(zzps.zzb);
  }

  zzpn(zzpm ignored) {
    super(zzps.zzb);
  }
}
