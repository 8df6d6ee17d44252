/*
 * Builder over zzqi.zzb; zzqi's hook creates it with a null zzpv.
 */
package com.google.android.libraries.places.internal;

public final class zzqh extends zzagl implements zzahx {
  private zzqh() {
    super(zzqi.zzb);
  }

  zzqh(zzpv ignored) {
    super(zzqi.zzb);
  }
}
