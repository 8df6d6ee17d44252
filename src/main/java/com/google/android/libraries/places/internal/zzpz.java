/*
 * Builder over zzqa.zzb; zzqa's hook creates it with a null zzpv.
 */
package com.google.android.libraries.places.internal;

public final class zzpz extends zzagl implements zzahx {
  private zzpz() {
    super(zzqa.zzb);
  }

  zzpz(zzpv ignored) {
    super(zzqa.zzb);
  }
}
