/*
 * Builder over zzqg.zzb; zzqg's hook creates it with a null zzpv.
 */
package com.google.android.libraries.places.internal;

public final class zzqf extends zzagl implements zzahx {
  private zzqf() {
    super(zzqg.zzb);
  }

  zzqf(zzpv ignored) {
    super(zzqg.zzb);
  }
}
